/*
 * Splits a hex response into four fields: two decoded as text, an address kept as hex and a data
 * part kept as spaced hex bytes. The constructor regroups the input into two-character tokens,
 * drops the last two, then walks the rest, counting "2E" tokens to decide which field each
 * following token joins. The fields are set once here and then logged.
 */
package com.syderia.smartfi.bean;

import com.syderia.smartfi.common.HexUtils;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.UtilLibs;

import java.util.ArrayList;

public class OdoData {
    private String function;
    private String result;
    private String dataAddress;
    private String data;

    public OdoData(String res) {
        // Spaces are removed and the text is regrouped into pairs first, so an odd trailing
        // character is lost.
        ArrayList<String> arrData = UtilLibs.splitComme2(HexUtils.addHexSpace(res.replaceAll(" ","")), " ");
        StringBuilder function = new StringBuilder();
        StringBuilder result = new StringBuilder();
        StringBuilder dataAddress = new StringBuilder();
        StringBuilder data = new StringBuilder();
        int count = 0;

        // With fewer than two tokens nothing is removed and the loop runs over whatever is there.
        if (arrData.size() >= 2) {
            arrData.remove(arrData.size() - 1);
            arrData.remove(arrData.size() - 1);
        }

        // Example: 2E 41 2E 4F 2E 12 34 2E 05 06 plus two trailing tokens gives function bytes 41,
        // result bytes 4F, address 1234 and data "05 06". Tokens before the first 2E match no
        // branch and are dropped.
        for (String s : arrData) {
            // "2E" separates the fields; inside a short address it is kept as a data byte
            if (s.equals("2E")) {
                count++;

                // Exactly four hex characters count as a complete address. With any other length,
                // count returns to 3, so this 2E and the tokens after it join the address. Once
                // the address is closed, each further 2E makes count exceed 4 and is kept in data.
                if (count < 4 || (count == 4 && dataAddress.length() == 4))
                    continue;
                count = count == 4 ? 3 : count;
            }

            if (count == 1) {
                // pos1
                function.append(s);
            } else if (count == 2) {
                // pos2
                result.append(s);
            } else if (count == 3) {// addr
                // pos3
                dataAddress.append(s);
            } else if (count > 3) {
                // posdata
                data.append(s);
                data.append(" ");
            }
        }

        this.function = HexUtils.hexToString(function.toString());
        this.result = HexUtils.hexToString(result.toString());
        this.dataAddress = dataAddress.toString().trim();
        this.data = data.toString().trim();

        DebugLog.loge("DiagnoseData:\n" +
                "function: " + this.function + "\n" +
                "result: " + this.result + "\n" +
                "dataAdress: " + this.dataAddress + "\n" +
                "data: " + this.data);

    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getDataAdress() {
        return dataAddress;
    }

    public void setDataAddress(String dataAdress) {
        this.dataAddress = dataAdress;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
