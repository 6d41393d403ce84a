/*
 * Builds hex request frames for diagnostic functions, splits hex reply frames into a function, a
 * result and data bytes, and turns those bytes into display strings for parameters. A request is
 * put together by toHex, which can look up the speed and type text for a function in a JSON table
 * read from SharedPreferenceSecure. A reply is parsed by the constructor. processData then walks a
 * parameter table read from SharedPreference, picks one calcValue method per entry from the global
 * Common settings and the entry's hang_xe tags, and returns ParameterEngineData rows. Both tables
 * are cached in static fields on first use and shared by every instance, and the Common fields
 * that processData reads must be set before it runs.
 */
package com.syderia.smartfi.bean;

import android.content.Context;

import com.syderia.smartfi.common.HexUtils;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Constants;
import com.vn.syderia.common.SharedPreferenceSecure;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each instance holds one parsed reply, while the static members build requests and cache tables
 * without needing an instance. The calcValue methods are instance methods, but they read only
 * their arguments and static Common state, never the instance fields.
 */
public class DiagnoseData {
    /**
     * function and result hold the text that HexUtils.hexToString gives for the tokens of the
     * first and second reply fields. data keeps the remaining tokens as one space-separated hex
     * string, which processData splits back into bytes by position.
     */
    private String function;
    private String result;
    private String data;
    /**
     * Null until getDiagnoseFunctionData first runs, and reloaded by that method only while it is
     * null.
     */
    static JSONObject diagnoseFunctionData;
    /**
     * Starts as an empty array rather than null so that getParameterEngineData can test its
     * length. It is reloaded from SharedPreference only while it has no elements, so an empty
     * stored table is read again on every processData call.
     */
    static JSONArray parameterEngineData = new JSONArray();

    /**
     * Lazily parses the function table stored under Common.Keys.SMART_TOOL_DIAGNOSE_FUNCTION.
     * toHex reads entries from the returned object, keyed either by the function name or by
     * function_param.
     */
    static JSONObject getDiagnoseFunctionData(Context context) {
        if (diagnoseFunctionData == null) {
            diagnoseFunctionData = JsonUtils.parseJsonObject(SharedPreferenceSecure.get(context, Common.Keys.SMART_TOOL_DIAGNOSE_FUNCTION, ""));
        }
        return diagnoseFunctionData;
    }

    /**
     * Builds a request with no parameter suffix, so the table lookup uses the bare function name
     * as its key.
     */
    public static String toHex(Context context, String function) {
        return toHex(context, function, "");
    }

    /**
     * Looks up the speed and type text for a function in the cached table and hands them to the
     * three-string toHex. param must not be null, because trim() is called on it, and a blank
     * param selects the bare function key.
     */
    public static String toHex(Context context, String function, String param) {
        // The trimmed param only decides whether to add a suffix, and the untrimmed param is what
        // gets appended. Function "READ" with param "2" gives key "READ_2", param "  " keeps
        // "READ", and param " 2" gives "READ_ 2".
        String key = param.trim().isEmpty() ? function : function + "_" + param;
        JSONObject jsonObject = JsonUtils.getJSONObjectFromJSONObject(getDiagnoseFunctionData(context), key);
        // A found entry supplies its "speed" and "data" strings, which become the speed and type
        // fields of the frame. The entry is logged before use.
        if (jsonObject != null) {
            DebugLog.loge(jsonObject);
            return toHex(function,
                    JsonUtils.getStringInJsonObj(jsonObject, "speed"),
                    JsonUtils.getStringInJsonObj(jsonObject, "data")
            );
        } else {
            // With no matching entry the frame is still built, passing empty speed and type
            // strings to the three-string toHex instead of reporting the missing key.
            return toHex(function, "", "");
        }
    }

    /**
     * Assembles 232E, the converted function, 2E, the converted speed, 2E, the type bytes and
     * 2E40, so 2E separates the fields. The closing 2E40 is two tokens, matching the two tokens
     * the constructor removes from the end of a reply.
     */
    public static String toHex(String function, String diagnose_speed, String diagnose_type) {
        function = HexUtils.stringToHex(function);
        diagnose_speed = HexUtils.intToHex(diagnose_speed);
        // Only spaces are removed before upper-casing, so "0a 1f" becomes "0A1F". Any other
        // character is copied into the frame unchanged.
        diagnose_type = diagnose_type.replaceAll(" ", "").toUpperCase();
        return "232E" + function + "2E" + diagnose_speed + "2E" + diagnose_type + "2E40";
    }

    /**
     * Variant for requests that carry an id and a save position. The function name goes through
     * HexUtils.stringToHex, but diagnose_id and save_position_number are inserted exactly as
     * given, with no conversion.
     */
    public static String toHex(String function, String diagnose_id,
                               String save_position_number, String diagnose_type) {
        function = HexUtils.stringToHex(function);
        diagnose_type = diagnose_type.replaceAll(" ", "").toUpperCase();
        return "232E" + function + "2E" + diagnose_id + "2E" + save_position_number + "2E" + diagnose_type + "2E40";
    }

    /**
     * Same as the four-string variant with one more field, param, placed straight after the
     * function. param, diagnose_id and save_position_number are copied unchanged, and only the
     * type loses its spaces and is upper-cased.
     */
    public static String toHex(String function, String param, String diagnose_id,
                               String save_position_number, String diagnose_type) {
        function = HexUtils.stringToHex(function);
        diagnose_type = diagnose_type.replaceAll(" ", "").toUpperCase();
        return "232E" + function + "2E" + param + "2E" + diagnose_id + "2E" + save_position_number + "2E" + diagnose_type + "2E40";
    }

    /**
     * Tokens before the first 2E are dropped, tokens between the first and second 2E form the
     * function, and those between the second and third form the result. Everything after the third
     * 2E goes to data. For "23 2E AA BB 2E CC 2E 01 02 2E 40", the function comes from "AABB", the
     * result from "CC", and data is "01 02".
     */
    public DiagnoseData(String in) {
        in = in.replaceAll(" ", "");
        in = HexUtils.addHexSpace(in);
        // Stripping every space and then letting HexUtils.addHexSpace re-space the text means the
        // split does not depend on how the caller spaced the reply.
        ArrayList<String> list = UtilLibs.splitComme2(in, " ");

        StringBuilder builderFunction = new StringBuilder();
        StringBuilder builderResult = new StringBuilder();
        StringBuilder builderData = new StringBuilder();
        // The last two tokens are removed without checking their value. A reply that does not end
        // with such a two-token tail therefore loses its last two tokens from data, and a reply
        // with fewer than two tokens is kept whole.
        if (list.size() >= 2) {
            list.remove(list.size() - 1);
            list.remove(list.size() - 1);
        }

        // count_2e counts separator tokens seen so far, and only the first three are skipped as
        // separators. Later 2E tokens fall through to the data branch because count_2e is then
        // above 2, so a data byte equal to 2E is kept instead of starting a new field.
        int count_2e = 0;
        for (String s : list) {
            // The match is exact and case-sensitive, so only the upper-case token "2E" counts as a
            // separator.
            if (s.equals("2E")) {
                count_2e++;
                if (count_2e <= 3) continue;
            }
            // While count_2e is still 0, as for the leading 23, no branch matches and the token is
            // discarded.
            if (count_2e == 1) {
                builderFunction.append(s);
            } else if (count_2e == 2) {
                builderResult.append(s);
            } else if (count_2e > 2) {
                builderData.append(s);
                // Data tokens are rejoined with single spaces and the trailing space is trimmed
                // below. processData can then split on " " and index bytes from 0, starting at the
                // first token after the third separator.
                builderData.append(" ");
            }
        }
        // The function and result fields are turned back into text, while data stays as hex tokens
        // for the numeric decoding in processData. All three values are logged.
        function = HexUtils.hexToString(builderFunction.toString());
        result = HexUtils.hexToString(builderResult.toString());
        data = builderData.toString().trim();
        DebugLog.loge(
                "DiagnoseData:" +
                        "\nfunction: " + function +
                        "\nresult: " + result +
                        "\ndata: " + data
        );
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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Treats a long as tenths, so 125 gives "12.5" and 100 gives "10.0". Callers apply their scale
     * factor first with long arithmetic, so any integer division in it has already dropped the
     * fraction: (512 / 25) is 20 and prints "2.0".
     */
    public static String parseDouble(Long number) {
        return String.valueOf(number / 10.0);
    }

    /**
     * Formats a double to one decimal with String.format and no explicit Locale, so the decimal
     * separator follows the device's default locale. 1.24 gives "1.2".
     */
    public static String parseData(Double number) {
        return String.format("%.1f", number);
    }

    /**
     * Plain decimal text of a long with no tenths scaling. Negative values keep their own minus
     * sign.
     */
    public static String parseLong(Long number) {
        return String.valueOf(number);
    }


    /**
     * One row of decoded output. key is the table entry's function name, value is the computed
     * display string, and data is the table entry itself as processData passes it. A row can be
     * written out with toJson and rebuilt with the String constructor.
     */
    public static class ParameterEngineData {
        public String key;
        public String value;
        public boolean selected;
        public JSONObject data;
        public JSONObject groupData;
        public JSONObject advanceData;
        /**
         * Set only by the constructor that takes a status and by setStatus. toJson does not write
         * it and the JSON constructor does not read it, so it is lost in a round trip.
         */
        public String status;

        /**
         * The constructor processData uses. groupData, advanceData and status stay null, and
         * selected keeps its default of false.
         */
        public ParameterEngineData(String key, String value, JSONObject data) {
            this.key = key;
            this.value = value;
            this.data = data;
        }

        public ParameterEngineData(String key, String value, JSONObject data, JSONObject groupData, JSONObject advanceData) {
            this.key = key;
            this.value = value;
            this.data = data;
            this.groupData = groupData;
            this.advanceData = advanceData;
        }

        public ParameterEngineData(String key, String value, JSONObject data, JSONObject advanceData, String status) {
            this.key = key;
            this.value = value;
            this.data = data;
            this.advanceData = advanceData;
            this.status = status;
        }

        /**
         * Rebuilds a row from text made by toJson. The three nested objects are read as strings
         * and parsed again because toJson stores them as their toString() text. status is left
         * null.
         */
        public ParameterEngineData(String json) {
            JSONObject jsonObject = JsonUtils.parseJsonObject(json);
            this.key = JsonUtils.getStringInJsonObj(jsonObject, "key");
            this.value = JsonUtils.getStringInJsonObj(jsonObject, "value");
            // selected becomes true only when the stored text equals "true".
            this.selected = JsonUtils.getStringInJsonObj(jsonObject, "selected").equals("true");
            this.data = JsonUtils.parseJsonObject(JsonUtils.getStringInJsonObj(jsonObject, "data"));
            this.groupData = JsonUtils.parseJsonObject(JsonUtils.getStringInJsonObj(jsonObject, "group_data"));
            this.advanceData = JsonUtils.parseJsonObject(JsonUtils.getStringInJsonObj(jsonObject, "advance_data"));
        }

        /**
         * Always writes key, value and selected, and writes each nested object only when it is
         * non-null. Nested objects are stored as strings rather than as JSON objects, which is the
         * form the JSON constructor expects.
         */
        public String toJson(){
            JSONObject jsonObject = new JSONObject();
            JsonUtils.putObject(jsonObject, "key", key);
            JsonUtils.putObject(jsonObject, "value", value);
            JsonUtils.putObject(jsonObject, "selected", selected);
            if (data != null)
                JsonUtils.putObject(jsonObject, "data", data.toString());
            if (groupData != null)
                JsonUtils.putObject(jsonObject, "group_data", groupData.toString());
            if (advanceData != null)
                JsonUtils.putObject(jsonObject, "advance_data", advanceData.toString());
            return jsonObject.toString();
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public JSONObject getData() {
            return data;
        }

        public void setData(JSONObject data) {
            this.data = data;
        }

        public JSONObject getGroupData() {
            return groupData;
        }

        public void setGroupData(JSONObject groupData) {
            this.groupData = groupData;
        }

        public JSONObject getAdvanceData() {
            return advanceData;
        }

        public void setAdvanceData(JSONObject advanceData) {
            this.advanceData = advanceData;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * Tags the frame layout for calcValueHonda and calcValuePiaggo. processData picks HONDA_1 for
     * Common.lxhd 1, HONDA_2 for 4 and HONDA_3 for 7 (the last only outside emission mode). It
     * picks PIAGGIO_PGN when Common.piaggo_pgn is set and PIAGGIO_MIU otherwise.
     */
    public enum HangXeFunction {
        HONDA_1, HONDA_2, HONDA_3,
        PIAGGIO_MIU, PIAGGIO_PGN
    }

    /**
     * Returns the table stored under Common.Keys.PARAMETER_ENGINE_DATA. It is loaded only while
     * the cached array is empty, so a non-empty table is parsed once and then reused.
     */
    static JSONArray getParameterEngineData(Context context) {
        if (parameterEngineData.length() == 0) {
            parameterEngineData = JsonUtils.parseJsonArray(SharedPreference.get(context, Common.Keys.PARAMETER_ENGINE_DATA, ""));
        }
        return parameterEngineData;
    }

    /**
     * Decodes this reply's data bytes into one ParameterEngineData per matching table entry, in
     * table order. emission_parameter switches to the emission tags, and lxhd_piaggo is passed to
     * calcValuePiaggo as its lxhd, separate from Common.lxhd. An entry whose tags match is added
     * even when the chosen calcValue method has no case for its key, and its value is then the
     * empty string.
     */
    public ArrayList<ParameterEngineData> processData(Context context, boolean emission_parameter, int lxhd_piaggo) {
        long time = System.currentTimeMillis();
        // data[0] is the first token after the third separator, and every index in the calcValue
        // methods counts from there.
        Long[] data = HexUtils.convertData(getData().split(" "));
        // This local shadows the static field of the same name and holds the cached array returned
        // by getParameterEngineData.
        JSONArray parameterEngineData = getParameterEngineData(context);
        ArrayList<ParameterEngineData> list = new ArrayList<>();
        for (int i = 0; i < parameterEngineData.length(); i++) {
            JSONObject jsonObject = JsonUtils.getJSONObjectFromJSONArray(parameterEngineData, i);
            // hang_xe is tested with contains, so one entry can list several tags in one string
            // and match more than one setting. key comes from the entry's "function" field and
            // selects the switch case in the chosen calcValue method.
            String hang_xe = JsonUtils.getStringInJsonObj(jsonObject, "hang_xe");
            String key = JsonUtils.getStringInJsonObj(jsonObject, "function");
            // In emission mode only Constants.HangXe.HONDA, YAMAHA and PIAGGIO produce rows, and
            // any other Common.hangXe value leaves the list empty.
            if (emission_parameter) {
                if (Common.hangXe == Constants.HangXe.HONDA) {
                    // CAN frames use calcValueHondaCan with no lxhd check. Otherwise Common.lxhd
                    // must be 1 or 4, so in emission mode an lxhd of 7 adds nothing.
                    if (Common.using_can) {
                        if (hang_xe.contains("HONDA_EMISSION_CAN"))
                            list.add(new ParameterEngineData(key, calcValueHondaCan(key, data), jsonObject));
                    } else {
                        if ((Common.lxhd == 1) && hang_xe.contains("HONDA_EMISSION_1")) {
                            list.add(new ParameterEngineData(key, calcValueHonda(context, key, data, HangXeFunction.HONDA_1), jsonObject));
                        } else if ((Common.lxhd == 4) && hang_xe.contains("HONDA_EMISSION_2")) {
                            list.add(new ParameterEngineData(key, calcValueHonda(context, key, data, HangXeFunction.HONDA_2), jsonObject));
                        }
                    }
                } else if (Common.hangXe == Constants.HangXe.YAMAHA) {
                    // These are three separate ifs, but their yamaha_type conditions exclude each
                    // other, so at most one calculation runs per entry. Types other than 3 and 4
                    // use calcValueYamaha12, type 3 uses calcValueYamaha3, and type 4 uses
                    // calcValueYamahaCan.
                    if (Common.yamaha_type != 3 && Common.yamaha_type != 4) {
                        if ((hang_xe.contains("YAMAHA_EMISSION_1") || hang_xe.contains("YAMAHA_EMISSION_2") || hang_xe.contains("YAMAHA_EMISSION-1_2")))
                            list.add(new ParameterEngineData(key, calcValueYamaha12(context, key, data), jsonObject));
                    }
                    if ((Common.yamaha_type == 3 && hang_xe.contains("YAMAHA_EMISSION_3"))) {
                        list.add(new ParameterEngineData(key, calcValueYamaha3(context, key, data), jsonObject));
                    }
                    if ((Common.yamaha_type == 4 && hang_xe.contains("YAMAHA_EMISSION_4"))) {
                        list.add(new ParameterEngineData(key, calcValueYamahaCan(key, data), jsonObject));
                    }
                } else if (Common.hangXe == Constants.HangXe.PIAGGIO) {
                    // Under Common.using_can only entries tagged PIAGGIO_EMISSION_CAN_MIU count.
                    // Otherwise Common.piaggo_pgn chooses both the tag and the HangXeFunction
                    // passed on.
                    if (Common.using_can) {
                        if(hang_xe.contains("PIAGGIO_EMISSION_CAN_MIU")){
                            list.add(new ParameterEngineData(key, calcValuePiaggoMiuCan(context, key, data), jsonObject));
                        }
                    } else {
                        if (!Common.piaggo_pgn && hang_xe.contains("PIAGGIO_EMISSION_MIU")) {
                            list.add(new ParameterEngineData(key, calcValuePiaggo(context, key, data,HangXeFunction.PIAGGIO_MIU, lxhd_piaggo), jsonObject));
                        } else if (Common.piaggo_pgn && hang_xe.contains("PIAGGIO_EMISSION_PGN")) {
                            list.add(new ParameterEngineData(key, calcValuePiaggo(context, key, data, HangXeFunction.PIAGGIO_PGN, lxhd_piaggo), jsonObject));
                        }
                    }
                }
            } else {
                // Outside emission mode, engine decoding runs when Common.system is "engine" or
                // the current function is "BATTERY_SENSOR", and ABS decoding runs when system is
                // "abs". Any other system value adds nothing in this branch.
                if (Common.hangXe == Constants.HangXe.HONDA) {
                    if (Common.system.equals("engine") || Common.current_function.equals("BATTERY_SENSOR")) {
                        if (Common.using_can) {
                            if (hang_xe.contains("HONDA_CAN"))
                                list.add(new ParameterEngineData(key, calcValueHondaCan(key, data), jsonObject));
                        } else {
                            // Common.lxhd 1, 4 and 7 map to HONDA_1, HONDA_2 and HONDA_3, and any
                            // other lxhd adds no engine row.
                            if ((Common.lxhd == 1) && hang_xe.contains("HONDA_1")) {
                                list.add(new ParameterEngineData(key, calcValueHonda(context, key, data, HangXeFunction.HONDA_1), jsonObject));
                            } else if ((Common.lxhd == 4) && hang_xe.contains("HONDA_2")) {
                                list.add(new ParameterEngineData(key, calcValueHonda(context, key, data, HangXeFunction.HONDA_2), jsonObject));
                            } else if ((Common.lxhd == 7) && hang_xe.contains("HONDA_3")) {
                                list.add(new ParameterEngineData(key, calcValueHonda(context, key, data, HangXeFunction.HONDA_3), jsonObject));
                            }
                        }
                    } else if (Common.system.equals("abs")) {
                        if (hang_xe.contains("HONDA_ABS"))
                            list.add(new ParameterEngineData(key, calcValueHondaAbs(key, data), jsonObject));
                    }
                } else if (Common.hangXe == Constants.HangXe.YAMAHA) {
                    if (Common.system.equals("engine") || Common.current_function.equals("BATTERY_SENSOR")) {
                        if (Common.yamaha_type != 3 && Common.yamaha_type != 4) {
                            if (hang_xe.contains("YAMAHA_1_2"))
                                list.add(new ParameterEngineData(key, calcValueYamaha12(context, key, data), jsonObject));
                        }
                        if ((Common.yamaha_type == 3 && hang_xe.contains("YAMAHA_3"))) {
                            list.add(new ParameterEngineData(key, calcValueYamaha3(context, key, data), jsonObject));
                        }
                        if ((Common.yamaha_type == 4 && hang_xe.contains("YAMAHA_4")) && (hang_xe.contains("YAMAHA_4"))) {
                            list.add(new ParameterEngineData(key, calcValueYamahaCan(key, data), jsonObject));
                        }
                    } else if (Common.system.equals("abs")) {
                        if (hang_xe.contains("YAMAHA_ABS"))
                            list.add(new ParameterEngineData(key, calcValueYamahaAbs(key, data), jsonObject));
                    }
                } else if (Common.hangXe == Constants.HangXe.KYMCO) {
                    // The HangXe values from here to the PIAGGIO branch need only their name in
                    // hang_xe and ignore Common.system, so the same rows appear for every system
                    // setting.
                    if (hang_xe.contains("KYMCO"))
                        list.add(new ParameterEngineData(key, calcValueKymco(key, data), jsonObject));
                } else if (Common.hangXe == Constants.HangXe.SUZUKI) {
                    if (hang_xe.contains("SUZUKI"))
                        list.add(new ParameterEngineData(key, calcValueSuzuki(context, key, data), jsonObject));
                } else if (Common.hangXe == Constants.HangXe.SYM) {
                    if (hang_xe.contains("SYM"))
                        list.add(new ParameterEngineData(key, calcValueSym(key, data), jsonObject));
                } else if (Common.hangXe == Constants.HangXe.KAWASAKI) {
                    if (hang_xe.contains("KAWASAKI"))
                        list.add(new ParameterEngineData(key, calcValueKawasaki(key, data), jsonObject));
                } else if (Common.hangXe == Constants.HangXe.PIAGGIO) {
                    // With Common.using_can the CAN method is used whatever Common.system holds.
                    // The engine and abs checks below apply only to non-CAN frames.
                    if (Common.using_can) {
                        if (hang_xe.contains("PIAGGIO_CAN_MIU")){
                            list.add(new ParameterEngineData(key, calcValuePiaggoMiuCan(context, key, data), jsonObject));
                        }
                    } else {
                        if (Common.system.equals("engine") || Common.current_function.equals("BATTERY_SENSOR")) {
                            // piaggio_ecm_type 1 keeps the MIU/PGN split, and any other value
                            // decodes entries tagged PIAGGIO_AC19 with calcValuePiaggoAC19.
                            if (Common.piaggio_ecm_type == 1) {
                                if (!Common.piaggo_pgn && hang_xe.contains("PIAGGIO_MIU")) {
                                    list.add(new ParameterEngineData(key, calcValuePiaggo(context, key, data, HangXeFunction.PIAGGIO_MIU, lxhd_piaggo), jsonObject));
                                } else if (Common.piaggo_pgn && hang_xe.contains("PIAGGIO_PGN")) {
                                    list.add(new ParameterEngineData(key, calcValuePiaggo(context, key, data, HangXeFunction.PIAGGIO_PGN, lxhd_piaggo), jsonObject));
                                }
                            } else {
                                if (hang_xe.contains("PIAGGIO_AC19")) {
                                    list.add(new ParameterEngineData(key, calcValuePiaggoAC19(key, data), jsonObject));
                                }
                            }
                        } else if (Common.system.equals("abs")) {
                            // Common.piaggo_abs_type 1 and 2 select calcValuePiaggoAbs1 and
                            // calcValuePiaggoAbs2, and any other type adds no ABS rows.
                            if (Common.piaggo_abs_type == 1 && hang_xe.contains("PIAGGIO_ABS_1")) {
                                list.add(new ParameterEngineData(key, calcValuePiaggoAbs1(key, data), jsonObject));
                            } else if (Common.piaggo_abs_type == 2 && hang_xe.contains("PIAGGIO_ABS_2")) {
                                list.add(new ParameterEngineData(key, calcValuePiaggoAbs2(key, data), jsonObject));
                            }
                        }
                    }
                }
            }
        }
        // Logs the milliseconds spent on the whole decode, measured from the time taken at entry.
        DebugLog.loge((System.currentTimeMillis() - time) + "ms");
        return list;
    }

    /**
     * Maps a key to a display value for yamaha_type 4 frames. Any key without a return, whether it
     * is listed with a bare break or not listed at all, ends at the final empty-string return. The
     * highest index read is data[38], for KEY_10.
     */
    String calcValueYamahaCan(String key, Long[] data) {
        switch (key) {
            case "PARAMETER_KEY_01":
                // Two bytes read high byte first: data[5] = 7 and data[6] = 208 give 7 * 256 + 208
                // = 2000.
                return parseLong((data[5] * 256 + data[6]));
            case "PARAMETER_KEY_02":
                // 5 * data[8] is shown in tenths, so each step is 0.5: data[8] = 21 gives 105 and
                // "10.5".
                return parseDouble(5 * data[8]);
            case "PARAMETER_KEY_03":
                // Offset by 30 and may go negative: data[10] = 110 gives "80", and 20 gives "-10".
                return parseLong((data[10] - 30));
            case "PARAMETER_KEY_04":
                return parseDouble(5 * data[14]);
            case "PARAMETER_KEY_05":
                // Multiplication happens before the long division: data[18] = 1 gives 39 / 2 = 19,
                // and 100 gives 1950.
                return parseLong(39 * data[18] / 2);
            case "PARAMETER_KEY_04_2":
                return parseLong(39 * data[13] / 2);
            case "PARAMETER_KEY_06":
                return parseLong(data[21] - 30);
            case "PARAMETER_KEY_07":
                return parseLong(data[22] - 30);
            case "PARAMETER_KEY_08":
                return parseLong(data[23] / 2);
            case "PARAMETER_KEY_09": {
                // value only picks the branch. data[12] = 13 gives value 130 / 7 = 18, which is
                // not above 18, so 10 * 13 / 7 = 18 prints "1.8". data[12] = 14 gives value 20,
                // which switches to 5 * 14 / 7 = 10 and prints "1.0".
                long value = 10 * data[12] / 7;
                return value > 18 ? parseDouble(5 * data[12] / 7) : parseDouble(10 * data[12] / 7);
            }
            case "PARAMETER_KEY_10":
                // Centred on 128, with Java division truncating toward zero: data[38] = 153 gives
                // 97 * 25 / 25 = 97, 103 gives -97, and 129 gives 97 / 25 = 3.
                return parseLong(97 * (data[38] - 128) / 25);
            case "PARAMETER_KEY_11":
                // From here most keys only break and fall to the empty-string return. Only KEY_12,
                // KEY_27, KEY_28, KEY_29 and KEY_57 further down compute a value.
                break;
            case "PARAMETER_KEY_12":
                return parseLong(data[7]);
            case "PARAMETER_KEY_13":
                break;
            case "PARAMETER_KEY_14":
                break;
            case "PARAMETER_KEY_15":
                break;
            case "PARAMETER_KEY_16":
                break;
            case "PARAMETER_KEY_17":
                break;
            case "PARAMETER_KEY_18":
                break;
            case "PARAMETER_KEY_19":
                break;
            case "PARAMETER_KEY_20":
                break;
            case "PARAMETER_KEY_21":
                break;
            case "PARAMETER_KEY_22":
                break;
            case "PARAMETER_KEY_23":
                break;
            case "PARAMETER_KEY_24":
                break;
            case "PARAMETER_KEY_25":
                break;
            case "PARAMETER_KEY_26":
                break;
            case "PARAMETER_KEY_27":
                return parseLong(data[31]);
            case "PARAMETER_KEY_28":
                return parseLong(data[26] / 2);
            case "PARAMETER_KEY_29":
                return parseLong(39 * data[20] / 2);
            case "PARAMETER_KEY_30":
                break;
            case "PARAMETER_KEY_31":
                break;
            case "PARAMETER_KEY_32":
                break;
            case "PARAMETER_KEY_33":
                break;
            case "PARAMETER_KEY_34":
                break;
            case "PARAMETER_KEY_35":
                break;
            case "PARAMETER_KEY_36":
                break;
            case "PARAMETER_KEY_37":
                break;
            case "PARAMETER_KEY_38":
                break;
            case "PARAMETER_KEY_39":
                break;
            case "PARAMETER_KEY_40":
                break;
            case "PARAMETER_KEY_41":
                break;
            case "PARAMETER_KEY_42":
                break;
            case "PARAMETER_KEY_43":
                break;
            case "PARAMETER_KEY_44":
                break;
            case "PARAMETER_KEY_45":
                break;
            case "PARAMETER_KEY_46":
                break;
            case "PARAMETER_KEY_47":
                break;
            case "PARAMETER_KEY_48":
                break;
            case "PARAMETER_KEY_49":
                break;
            case "PARAMETER_KEY_50":
                break;
            case "PARAMETER_KEY_51":
                break;
            case "PARAMETER_KEY_52":
                break;
            case "PARAMETER_KEY_53":
                break;
            case "PARAMETER_KEY_54":
                break;
            case "PARAMETER_KEY_55":
                break;
            case "PARAMETER_KEY_56":
                break;
            case "PARAMETER_KEY_57":
                return parseDouble(5 * data[11]);
            case "PARAMETER_KEY_58":
                break;
            case "PARAMETER_KEY_59":
                break;
            case "PARAMETER_KEY_60":
                break;
            case "PARAMETER_KEY_61":
                break;
            case "PARAMETER_KEY_62":
                break;
            case "PARAMETER_KEY_63":
                break;
            case "PARAMETER_KEY_64":
                break;
            case "PARAMETER_KEY_65":
                break;
            case "PARAMETER_KEY_66":
                break;
            case "PARAMETER_KEY_67":
                break;
            case "PARAMETER_KEY_68":
                break;
            case "PARAMETER_KEY_69":
                break;
            case "PARAMETER_KEY_70":
                break;
            case "PARAMETER_KEY_71":
                break;
            case "PARAMETER_KEY_72":
                break;
            case "PARAMETER_KEY_73":
                break;
            case "PARAMETER_KEY_74":
                break;
            case "PARAMETER_KEY_74_2":
                break;
            case "PARAMETER_KEY_75":
                break;
            case "PARAMETER_KEY_76":
                break;
            case "PARAMETER_KEY_77":
                break;
            case "PARAMETER_KEY_78":
                break;
            case "PARAMETER_KEY_79":
                break;
            case "PARAMETER_KEY_80":
                break;
            case "PARAMETER_KEY_81":
                break;
            case "PARAMETER_KEY_82":
                break;
            case "PARAMETER_KEY_83":
                break;
            case "PARAMETER_KEY_84":
                break;
            case "PARAMETER_KEY_85":
                break;
            case "PARAMETER_KEY_86":
                break;
            case "PARAMETER_KEY_87":
                break;
        }
        return "";
    }

    /**
     * Decodes CAN frames chosen by processData in both emission and normal mode. KEY_80 reads up
     * to data[202], so it throws ArrayIndexOutOfBoundsException on an array with fewer than 203
     * entries. Unlisted keys and keys that only break return the empty string.
     */
    String calcValueHondaCan(String key, Long[] data) {
        switch (key) {
            case "PARAMETER_KEY_01":
                return parseLong((data[6] * 256 + data[7]));
            case "PARAMETER_KEY_02":
                // The division by 25 is long division done before parseDouble, so 500 gives 20 and
                // "2.0", and 524 also gives "2.0" because the remainder of 24 is dropped.
                return parseDouble((data[34] * 256 + data[35]) / 25);
            case "PARAMETER_KEY_03":
                // data[36] - 128 is shown in tenths, so 148 gives "2.0" and 108 gives "-2.0". The
                // sign comes from the subtraction itself, whereas calcValueHonda prefixes "-" to a
                // magnitude.
                return parseDouble(data[36] - 128);
            case "PARAMETER_KEY_04":
                return parseDouble(5 * data[11]);
            case "PARAMETER_KEY_04_2":
                // 195 * data[9] / 10 is shown as a whole number, so data[9] = 100 gives "1950".
                // calcValueHonda's KEY_04_2 prints the same scale through parseDouble, as
                // "1950.0".
                return parseLong(195 * data[9] / 10);
            case "PARAMETER_KEY_05":
                return parseLong(195 * data[70] / 10);
            case "PARAMETER_KEY_06":
                // Offset by 40 and may be negative: data[20] = 130 gives "90", and 30 gives "-10".
                // KEY_07 applies the same offset to data[25].
                return parseLong(data[20] - 40);
            case "PARAMETER_KEY_06_2":
                return parseLong(195 * data[19] / 10);
            case "PARAMETER_KEY_07":
                return parseLong(data[25] - 40);
            case "PARAMETER_KEY_07_2":
                return parseLong(195 * data[23] / 10);
            case "PARAMETER_KEY_08":
                return parseLong(data[27]);
            case "PARAMETER_KEY_08_2":
                return parseLong(195 * data[26] / 10);
            case "PARAMETER_KEY_09":
                return parseDouble(data[30]);
            case "PARAMETER_KEY_10":
                // The subtraction comes after the division: data[71] = 200 gives 7800 / 50 = 156
                // and then 56. 129 gives 0, and 128 gives 99 - 100 = -1.
                return parseLong(39 * data[71] / 50 - 100);
            case "PARAMETER_KEY_11":
                break;
            case "PARAMETER_KEY_12":
                return parseLong(data[31]);
            case "PARAMETER_KEY_13":
                // KEY_13, KEY_14, KEY_18 and KEY_77 all ask HexUtils.checkByte about data[49],
                // with masks 32, 8, 1 and 2 respectively.
                return (HexUtils.checkByte(data, 49, (byte) 32) ? "ON" : "OFF");
            case "PARAMETER_KEY_14":
                return (HexUtils.checkByte(data, 49, (byte) 8) ? "ON" : "OFF");
            case "PARAMETER_KEY_15":
                return (HexUtils.checkByte(data, 179, (byte) 1) ? "ON" : "OFF");
            case "PARAMETER_KEY_16":
                return (HexUtils.checkByte(data, 179, (byte) 3) ? "ON" : "OFF");
            case "PARAMETER_KEY_17":
                break;
            case "PARAMETER_KEY_18":
                return (HexUtils.checkByte(data, 49, (byte) 1) ? "ON" : "OFF");
            case "PARAMETER_KEY_19":
                return parseLong(data[37]);
            case "PARAMETER_KEY_20":
                break;
            case "PARAMETER_KEY_21":
                break;
            case "PARAMETER_KEY_22":
                break;
            case "PARAMETER_KEY_23":
                break;
            case "PARAMETER_KEY_24":
                break;
            case "PARAMETER_KEY_25":
                break;
            case "PARAMETER_KEY_26":
                break;
            case "PARAMETER_KEY_27":
                break;
            case "PARAMETER_KEY_28":
                break;
            case "PARAMETER_KEY_29":
                break;
            case "PARAMETER_KEY_30":
                break;
            case "PARAMETER_KEY_31":
                break;
            case "PARAMETER_KEY_32":
                return (HexUtils.checkByte(data, 94, (byte) 1) ? "ON" : "OFF");
            case "PARAMETER_KEY_33":
                break;
            case "PARAMETER_KEY_34":
                break;
            case "PARAMETER_KEY_35":
                break;
            case "PARAMETER_KEY_36":
                break;
            case "PARAMETER_KEY_37":
                break;
            case "PARAMETER_KEY_38":
                break;
            case "PARAMETER_KEY_39":
                break;
            case "PARAMETER_KEY_40":
                break;
            case "PARAMETER_KEY_41":
                break;
            case "PARAMETER_KEY_42":
                break;
            case "PARAMETER_KEY_43":
                break;
            case "PARAMETER_KEY_44":
                break;
            case "PARAMETER_KEY_45":
                break;
            case "PARAMETER_KEY_46":
                break;
            case "PARAMETER_KEY_47":
                break;
            case "PARAMETER_KEY_48":
                break;
            case "PARAMETER_KEY_49":
                break;
            case "PARAMETER_KEY_50":
                break;
            case "PARAMETER_KEY_51":
                break;
            case "PARAMETER_KEY_52":
                break;
            case "PARAMETER_KEY_53":
                break;
            case "PARAMETER_KEY_54":
                break;
            case "PARAMETER_KEY_55":
                break;
            case "PARAMETER_KEY_56":
                break;
            case "PARAMETER_KEY_57":
                break;
            case "PARAMETER_KEY_58":
                break;
            case "PARAMETER_KEY_59":
                break;
            case "PARAMETER_KEY_60":
                break;
            case "PARAMETER_KEY_61":
                break;
            case "PARAMETER_KEY_62":
                return (HexUtils.checkByte(data, 53, (byte) 1) ? "ON" : "OFF");
            case "PARAMETER_KEY_63":
                break;
            case "PARAMETER_KEY_64":
                break;
            case "PARAMETER_KEY_65":
                break;
            case "PARAMETER_KEY_66":
                break;
            case "PARAMETER_KEY_67":
                break;
            case "PARAMETER_KEY_68":
                break;
            case "PARAMETER_KEY_69":
                break;
            case "PARAMETER_KEY_70":
                break;
            case "PARAMETER_KEY_71":
                break;
            case "PARAMETER_KEY_72":
                break;
            case "PARAMETER_KEY_73":
                break;
            case "PARAMETER_KEY_74":
                break;
            case "PARAMETER_KEY_74_2":
                break;
            case "PARAMETER_KEY_75":
                break;
            case "PARAMETER_KEY_76":
                break;
            case "PARAMETER_KEY_77":
                // Uses the literal strings "SHORT" and "OPEN", not the str_short and str_open
                // resources that calcValueHonda uses for KEY_17.
                return (HexUtils.checkByte(data, 49, (byte) 2) ? "SHORT" : "OPEN");
            case "PARAMETER_KEY_78":
                break;
            case "PARAMETER_KEY_79":
                break;
            case "PARAMETER_KEY_80":
                // A three-byte value with data[199] as the top byte and data[201] and data[202]
                // below it, so data[200] is not read. data[199] = 1 with the other two at 0 gives
                // 65536.
                return parseLong(data[199] * 65536 + data[201] * 256 + data[202]);
            case "PARAMETER_KEY_81":
                // 20 * data[33] / 52 truncates: 130 gives 2600 / 52 = 50.
                return parseLong(20 * data[33] / 52);
            case "PARAMETER_KEY_82":
                // 2 * data[137] / 5 is shown in tenths: 125 gives 50 and "5.0".
                return parseDouble(2 * data[137] / 5);
            case "PARAMETER_KEY_83":
                return (HexUtils.checkByte(data, 53, (byte) 2) ? "ON" : "OFF");
            case "PARAMETER_KEY_84":
                break;
            case "PARAMETER_KEY_85":
                break;
            case "PARAMETER_KEY_86":
                break;
            case "PARAMETER_KEY_87":
                break;
        }
        return "";
    }

    /**
     * Decodes non-CAN frames for the HONDA_1, HONDA_2 and HONDA_3 layouts. Within each key,
     * function picks the layout and Common.ishybrid shifts the index. For many keys the non-hybrid
     * byte is one position after the hybrid one (data[15] against data[14] for KEY_04), though
     * KEY_01 and KEY_05 move further. A layout with no branch breaks to the empty-string return,
     * except for KEY_07 and KEY_07_2, which end with "N/A".
     */
    String calcValueHonda(Context context, String key, Long[] data, HangXeFunction function) {
        switch (key) {
            case "PARAMETER_KEY_01":
                // Two bytes, high byte first: data[9] and data[10] for hybrid frames, data[12] and
                // data[13] otherwise. For example, 12 and 128 give 3200.
                if (function == HangXeFunction.HONDA_1 || function == HangXeFunction.HONDA_2 || function == HangXeFunction.HONDA_3) {
                    if (Common.ishybrid)
                        return parseLong((data[9] * 256 + data[10]));
                    else
                        return parseLong((data[12] * 256 + data[13]));
                }
                break;
            // HONDA_1 divides the two-byte value by 25 before tenths scaling, so 500 prints "2.0".
            // HONDA_2 and HONDA_3 apply the same formula to data[23] and data[24], with no hybrid
            // split.
            case "PARAMETER_KEY_02":
                if (function == HangXeFunction.HONDA_1) {
                    if (Common.ishybrid)
                        return parseDouble((data[25] * 256 + data[26]) / 25);
                    else
                        return parseDouble((data[26] * 256 + data[27]) / 25);
                } else if (function == HangXeFunction.HONDA_2 || function == HangXeFunction.HONDA_3) {
                    return parseDouble((data[23] * 256 + data[24]) / 25);
                }
                break;
            case "PARAMETER_KEY_03":
                // Signed values print as "-" plus a positive magnitude. Hybrid HONDA_1 halves the
                // distance from 128: data[27] = 140 gives "0.6", and 120 gives "-0.4". Non-hybrid
                // HONDA_1, HONDA_2 and HONDA_3 multiply it by 5: 130 gives "1.0", 126 gives
                // "-1.0", and 128 takes the >= branch as "0.0".
                if (function == HangXeFunction.HONDA_1) {
                    if (Common.ishybrid)
                        if (data[27] >= 128)
                            return parseDouble((data[27] - 128) / 2);
                        else
                            return "-" + parseDouble((128 - data[27]) / 2);
                    else if (data[28] >= 128)
                        return parseDouble(5 * (data[28] - 128));
                    else
                        return "-" + parseDouble(5 * (128 - data[28]));
                } else if (function == HangXeFunction.HONDA_2 || function == HangXeFunction.HONDA_3) {
                    if (data[25] >= 128)
                        return parseDouble(5 * (data[25] - 128));
                    else
                        return "-" + parseDouble(5 * (128 - data[25]));
                }
                break;
            case "PARAMETER_KEY_04":
                if (function == HangXeFunction.HONDA_1 || function == HangXeFunction.HONDA_2 || function == HangXeFunction.HONDA_3) {
                    if (Common.ishybrid)
                        return parseDouble(5 * data[14]);
                    else
                        return parseDouble(5 * data[15]);
                }
                break;
            case "PARAMETER_KEY_04_2":
                if (function == HangXeFunction.HONDA_1 || function == HangXeFunction.HONDA_2 || function == HangXeFunction.HONDA_3) {
                    // Tenths scaling is applied to 195 * data, so a non-hybrid data[14] of 100
                    // prints "1950.0". All three layouts share these indexes.
                    if (Common.ishybrid)
                        return parseDouble(195 * data[13]);
                    else
                        return parseDouble(195 * data[14]);
                }
                break;
            case "PARAMETER_KEY_05":
                // Only HONDA_1 and HONDA_2 answer this key, and HONDA_3 breaks to the empty
                // string. Hybrid HONDA_1 reads data[54], non-hybrid HONDA_1 reads data[45], and
                // HONDA_2 reads data[59], each as 195 * byte / 10, so 100 gives 1950.
                if (function == HangXeFunction.HONDA_1) {
                    if (Common.ishybrid)
                        return parseLong(195 * data[54] / 10);
                    else
                        return parseLong(195 * data[45] / 10);
                } else if (function == HangXeFunction.HONDA_2) {
                    return parseLong(195 * data[59] / 10);
                }
                break;
            case "PARAMETER_KEY_06":
                if (function == HangXeFunction.HONDA_1 || function == HangXeFunction.HONDA_3) {
                    // Below 40 the result is built as "-" plus 40 - byte: data[16] = 30 gives
                    // "-10", and 40 gives "0" through the >= branch.
                    if (Common.ishybrid) {
                        if (data[16] >= 40)
                            return parseLong(data[16] - 40);
                        else
                            return "-" + parseLong(40 - data[16]);
                    } else if (data[17] >= 40)
                        return parseLong(data[17] - 40);
                    else
                        return "-" + parseLong(40 - data[17]);
                } else if (function == HangXeFunction.HONDA_2) {
                    // HONDA_2 reads data[17], and moves four bytes to data[21] only when
                    // Common.xethat equals 4. With that shift, data[21] = 65 gives "25".
                    int offset = 17;
                    if (Common.xethat > 0)
                        if (Common.xethat == 4) {
                            offset += 4;
                        }

                    if (data[offset] >= 40)
                        return parseLong(data[offset] - 40);
                    else
                        return "-" + parseLong(40 - data[offset]);
                }
                break;
            case "PARAMETER_KEY_06_2":
                if (function == HangXeFunction.HONDA_1 || function == HangXeFunction.HONDA_3) {
                    if (Common.ishybrid)
                        return parseLong(195 * data[15] / 10);
                    else
                        return parseLong(195 * data[16] / 10);
                } else if (function == HangXeFunction.HONDA_2) {
                    // Same xethat rule for the companion value, with the shift added before the
                    // base of 16, so it reads data[16] or data[20]. The result is 195 * byte / 10,
                    // so 10 gives 195.
                    int offset = 0;
                    if (Common.xethat > 0)
                        if (Common.xethat == 4) {
                            offset += 4;
                        }
                    offset += 16;
                    return parseLong(195 * data[offset] / 10);
                }
                break;
            case "PARAMETER_KEY_07":
                if (function == HangXeFunction.HONDA_1) {
                    if (Common.ishybrid)
                        if (data[18] >= 40)
                            return parseLong(data[18] - 40);
                        else
                            return "-" + parseLong(40 - data[18]);
                    else if (data[19] >= 40)
                        return parseLong(data[19] - 40);
                    else
                        return "-" + parseLong(40 - data[19]);
                } else if (function == HangXeFunction.HONDA_2) {
                    // HONDA_2 reports "N/A" when both data[18] and data[19] have all eight low
                    // bits set, because Long.byteValue keeps only the low byte and 255 narrows to
                    // -1. Otherwise it reads the same hybrid or non-hybrid byte as HONDA_1.
                    if (data[18].byteValue() == -1 && data[19].byteValue() == -1) {
                        return "N/A";
                    }
                    if (Common.ishybrid)
                        if (data[18] >= 40)
                            return parseLong(data[18] - 40);
                        else
                            return "-" + parseLong(40 - data[18]);
                    else if (data[19] >= 40)
                        return parseLong(data[19] - 40);
                    else
                        return "-" + parseLong(40 - data[19]);
                } else if (function == HangXeFunction.HONDA_3) {
                    if (Common.ishybrid)
                        if (data[18] >= 40)
                            return parseLong(data[18] - 40);
                        else
                            return "-" + parseLong(40 - data[18]);
                    else if (data[19] >= 40)
                        return parseLong(data[19] - 40);
                    else
                        return "-" + parseLong(40 - data[19]);
                }
                // A function value other than the three HONDA layouts returns "N/A" here instead
                // of the empty string.
                return "N/A";
            case "PARAMETER_KEY_07_2":
                if (function == HangXeFunction.HONDA_1) {
                    if (Common.ishybrid)
                        return parseLong(195 * data[17] / 10);
                    else
                        return parseLong(195 * data[18] / 10);
                } else if (function == HangXeFunction.HONDA_2) {
                    // The same test on both bytes as KEY_07 guards the HONDA_2 companion value, so
                    // both rows show "N/A" together.
                    if (data[18].byteValue() == -1 && data[19].byteValue() == -1) {
                        return "N/A";
                    }
                    if (Common.ishybrid)
                        return parseLong(195 * data[17] / 10);
                    else
                        return parseLong(195 * data[18] / 10);
                } else if (function == HangXeFunction.HONDA_3) {
                    if (Common.ishybrid)
                        return parseLong(195 * data[17] / 10);
                    else
                        return parseLong(195 * data[18] / 10);
                }
                return "N/A";
            case "PARAMETER_KEY_08":
                if (function == HangXeFunction.HONDA_1 || function == HangXeFunction.HONDA_3) {
                    if (Common.ishybrid)
                        return parseLong(data[20]);
                    else
                        return parseLong(data[21]);
                }
                break;
            case "PARAMETER_KEY_08_2":
                if (function == HangXeFunction.HONDA_1 || function == HangXeFunction.HONDA_3) {
                    if (Common.ishybrid)
                        return parseLong(195 * data[19] / 10);
                    else
                        return parseLong(195 * data[20] / 10);
                }
                break;
            case "PARAMETER_KEY_09":
                if (function == HangXeFunction.HONDA_1) {
                    if (Common.ishybrid)
                        return parseDouble(data[23]);
                    else
                        return parseDouble(data[24]);
                } else if (function == HangXeFunction.HONDA_2 || function == HangXeFunction.HONDA_3) {
                    return parseDouble(data[22]);
                }
                break;
            case "PARAMETER_KEY_10":
                if (function == HangXeFunction.HONDA_1) {
                    // 39 * byte / 50 is compared with 100, and below 100 the distance is printed
                    // with a "-" prefix: data[55] = 150 gives 117 and "17", and 100 gives 78 and
                    // "-22". Hybrid frames read data[55] and non-hybrid frames data[46], the same
                    // bytes KEY_49 uses.
                    if (Common.ishybrid) {
                        if (39 * data[55] / 50 >= 100)
                            return parseLong(39 * data[55] / 50 - 100);
                        else return "-" + parseLong(100 - 39 * data[55] / 50);
                    } else {
                        if (39 * data[46] / 50 >= 100)
                            return parseLong(39 * data[46] / 50 - 100);
                        else return "-" + parseLong(100 - 39 * data[46] / 50);
                    }
                } else if (function == HangXeFunction.HONDA_2) {
                    // HONDA_2 reads data[41] when Common.is_custom_remap_new is set and data[60]
                    // otherwise, with the same arithmetic.
                    if(Common.is_custom_remap_new){
                        if (39 * data[41] / 50 >= 100)
                            return parseLong(39 * data[41] / 50 - 100);
                        else return "-" + parseLong(100 - 39 * data[41] / 50);
                    } else {
                        if (39 * data[60] / 50 >= 100)
                            return parseLong(39 * data[60] / 50 - 100);
                        else return "-" + parseLong(100 - 39 * data[60] / 50);
                    }
                }
                break;
            case "PARAMETER_KEY_11":
            // KEY_11 and KEY_11_2 share one body. HONDA_1 always gives "N/A", HONDA_2 applies the
            // 39/50 formula to data[26], and HONDA_3 breaks to the empty string.
            case "PARAMETER_KEY_11_2":
                if (function == HangXeFunction.HONDA_1) {
                    return "N/A";
                } else if (function == HangXeFunction.HONDA_2) {
                    return 39 * data[26] / 50 >= 100 ? parseLong(39 * data[26] / 50 - 100) : "-" + parseLong(100 - 39 * data[26] / 50);
                }

                break;
            case "PARAMETER_KEY_12":
                if (function == HangXeFunction.HONDA_1) {
                    if (Common.ishybrid)
                        return parseLong(data[24]);
                    else
                        return parseLong(data[25]);
                } else if (function == HangXeFunction.HONDA_2) {
                    // 255 in data[113] is shown as "N/A". The comparison unboxes the Long, and any
                    // other value is printed unchanged.
                    return data[113] != 255 ? parseLong(data[113]) : "N/A";
                }
                break;
            case "PARAMETER_KEY_13":
                if (function == HangXeFunction.HONDA_1) {
                    if (Common.ishybrid)
                        return (HexUtils.checkByte(data, 71, (byte) 1) ? "ON" : "OFF");
                    else
                        return (HexUtils.checkByte(data, 64, (byte) 1) ? "ON" : "OFF");
                } else if (function == HangXeFunction.HONDA_2) {
                    return (HexUtils.checkByte(data, 44, (byte) 1) ? "ON" : "OFF");
                } else if (function == HangXeFunction.HONDA_3) {
                    // HONDA_3 checks mask 0x80 of data[39] here, while KEY_27 below prints the low
                    // seven bits of the same byte.
                    return (HexUtils.checkByte(data, 39, (byte) 0x80) ? "ON" : "OFF");
                }
                break;
            case "PARAMETER_KEY_14":
                if (function == HangXeFunction.HONDA_1) {
                    if (Common.ishybrid)
                        return (HexUtils.checkByte(data, 70, (byte) 4) ? "ON" : "OFF");
                    else
                        return (HexUtils.checkByte(data, 60, (byte) 2) ? "ON" : "OFF");
                } else if (function == HangXeFunction.HONDA_2) {
                    return (HexUtils.checkByte(data, 40, (byte) 2) ? "ON" : "OFF");
                }
                break;
            case "PARAMETER_KEY_15":
                if (function == HangXeFunction.HONDA_1) {
                    if (Common.ishybrid)
                        return (HexUtils.checkByte(data, 67, (byte) 32) ? "ON" : "OFF");
                    else
                        return (HexUtils.checkByte(data, 60, (byte) 32) ? "ON" : "OFF");
                } else if (function == HangXeFunction.HONDA_2) {
                    return (HexUtils.checkByte(data, 40, (byte) 32) ? "ON" : "OFF");
                }
                break;
            case "PARAMETER_KEY_16":
                if (function == HangXeFunction.HONDA_1) {
                    // The mask is 144 (0x90) cast to byte, which is -112 as a Java byte, and that
                    // signed value is what checkByte receives.
                    if (Common.ishybrid)
                        return (HexUtils.checkByte(data, 71, (byte) 144) ? "ON" : "OFF");
                    else
                        return (HexUtils.checkByte(data, 64, (byte) 144) ? "ON" : "OFF");
                } else if (function == HangXeFunction.HONDA_2) {
                    return (HexUtils.checkByte(data, 44, (byte) 144) ? "ON" : "OFF");
                }
                break;
            case "PARAMETER_KEY_17":
                if (function == HangXeFunction.HONDA_1) {
                    // Returns text from the str_short or str_open resources through
                    // Common.getStringRs, which is why this method takes a context.
                    if (Common.ishybrid)
                        return HexUtils.checkByte(data, 67, (byte) 4) ? Common.getStringRs(context,R.string.str_short) : Common.getStringRs(context, R.string.str_open);
                    else
                        return HexUtils.checkByte(data, 60, (byte) 4) ? Common.getStringRs(context,R.string.str_short) : Common.getStringRs(context, R.string.str_open);
                } else if (function == HangXeFunction.HONDA_2) {
                    return HexUtils.checkByte(data, 40, (byte) 4) ? Common.getStringRs(context,R.string.str_short) : Common.getStringRs(context, R.string.str_open);
                }
                break;
            case "PARAMETER_KEY_18":
                if (function == HangXeFunction.HONDA_1) {
                    // Any byte of 128 or more reads "ON" for HONDA_1 and HONDA_2. HONDA_3 instead
                    // asks HexUtils.checkByte about mask 0x80 of data[70].
                    if (Common.ishybrid)
                        return data[84] >= 128 ? "ON" : "OFF";
                    else
                        return data[79] >= 128 ? "ON" : "OFF";
                } else if (function == HangXeFunction.HONDA_2) {
                    return data[74] >= 128 ? "ON" : "OFF";
                } else if (function == HangXeFunction.HONDA_3) {
                    return (HexUtils.checkByte(data, 70, (byte) 0x80) ? "ON" : "OFF");
                }
                break;
            case "PARAMETER_KEY_19":
                if (function == HangXeFunction.HONDA_1) {
                    if (Common.ishybrid)
                        return parseLong(data[28]);
                    else
                        return parseLong(data[29]);
                }
                break;
            case "PARAMETER_KEY_20":
                if (function == HangXeFunction.HONDA_2) {
                    // Integer division by 16 keeps the upper four bits, so every byte from 64 to
                    // 79 (0x40 to 0x4F) reads "ON"; for example, 69 / 16 = 4.
                    return data[44] / 16 == 4 ? "ON" : "OFF";
                }
                break;
            case "PARAMETER_KEY_21":
                break;
            case "PARAMETER_KEY_22":
                break;
            case "PARAMETER_KEY_23":
                break;
            case "PARAMETER_KEY_24":
                break;
            case "PARAMETER_KEY_25":
                break;
            case "PARAMETER_KEY_26":
                break;
            case "PARAMETER_KEY_27":
                if (function == HangXeFunction.HONDA_3) {
                    // & 127 clears the top bit, so data[39] = 133 gives 5.
                    return parseLong(data[39] & 127);
                }
                break;
            case "PARAMETER_KEY_28":
                break;
            case "PARAMETER_KEY_29":
                break;
            case "PARAMETER_KEY_30":
                break;
            case "PARAMETER_KEY_31":
                break;
            case "PARAMETER_KEY_32":
                if (function == HangXeFunction.HONDA_1) {
                    // Hybrid frames report any non-zero data[56] as "ON", while non-hybrid HONDA_1
                    // frames always give "N/A".
                    if (Common.ishybrid)
                        return (data[56] == 0) ? "OFF" : "ON";
                    else
                        return "N/A";
                }
                break;
            case "PARAMETER_KEY_33":
                break;
            case "PARAMETER_KEY_34":
                break;
            case "PARAMETER_KEY_35":
                break;
            case "PARAMETER_KEY_36":
                break;
            case "PARAMETER_KEY_37":
                break;
            case "PARAMETER_KEY_38":
                break;
            case "PARAMETER_KEY_39":
                break;
            case "PARAMETER_KEY_40":
                break;
            case "PARAMETER_KEY_41":
                break;
            case "PARAMETER_KEY_42":
                break;
            case "PARAMETER_KEY_43":
                break;
            case "PARAMETER_KEY_44":
                break;
            case "PARAMETER_KEY_45":
                break;
            case "PARAMETER_KEY_46":
                break;
            case "PARAMETER_KEY_47":
                break;
            case "PARAMETER_KEY_48":
                break;
            case "PARAMETER_KEY_49":
                // Prints a number around 14.7 followed by a resource label, using data[55] for
                // hybrid frames and data[46] otherwise. At or above 128, 100 * (d - 128) / 87 is
                // added to 147: 215 gives "24.7" and 129 gives "14.8", both with emission_less,
                // while 128 gives "14.7" with emission_typical. Below 128, 100 * (128 - d) / 87 is
                // subtracted, so 41 gives "4.7" and 127 gives "14.6", both with emission_extra.
                if (function == HangXeFunction.HONDA_1) {
                    if (Common.ishybrid)
                        if (data[55] >= 128) {
                            if ((100 * (data[55] - 128) / 87) > 0) {
                                return parseDouble(100 * (data[55] - 128) / 87 + 147) + " " + Common.getStringRs(context, R.string.emission_less);
                            } else if ((100 * (data[55] - 128) / 87) == 0){
                                return parseDouble(100 * (data[55] - 128) / 87 + 147) + " " + Common.getStringRs(context, R.string.emission_typical);
                            } else {
                                return parseDouble(100 * (data[55] - 128) / 87 + 147) + " " + Common.getStringRs(context, R.string.emission_extra);
                            }
                        } else {
                            if ((100 * (128 - data[55]) / 87) > 0) {
                                return parseDouble(147 - (100 * (128 - data[55]) / 87)) + " " + Common.getStringRs(context, R.string.emission_extra);
                            } else if ((100 * (128 - data[55]) / 87) == 0){
                                return parseDouble(147 - (100 * (128 - data[55]) / 87)) + " " + Common.getStringRs(context, R.string.emission_typical);
                            } else {
                                return parseDouble(147 - (100 * (128 - data[55]) / 87)) + " " + Common.getStringRs(context, R.string.emission_less);
                            }
                        }
                    else if (data[46] >= 128) {
                        if ((100 * (data[46] - 128) / 87) > 0) {
                            return parseDouble(100 * (data[46] - 128) / 87 + 147) + " " + Common.getStringRs(context, R.string.emission_less);
                        } else if ((100 * (data[46] - 128) / 87) == 0){
                            return parseDouble(100 * (data[46] - 128) / 87 + 147) + " " + Common.getStringRs(context, R.string.emission_typical);
                        } else {
                            return parseDouble(100 * (data[46] - 128) / 87 + 147) + " " + Common.getStringRs(context, R.string.emission_extra);
                        }
                    }  else {
                        if ((100 * (128 - data[46]) / 87) > 0) {
                            return parseDouble(147 - (100 * (128 - data[46]) / 87)) + " " + Common.getStringRs(context, R.string.emission_extra);
                        } else if ((100 * (128 - data[46]) / 87) == 0){
                            return parseDouble(147 - (100 * (128 - data[46]) / 87)) + " " + Common.getStringRs(context, R.string.emission_typical);
                        } else {
                            return parseDouble(147 - (100 * (128 - data[46]) / 87)) + " " + Common.getStringRs(context, R.string.emission_less);
                        }
                    }
                } else if (function == HangXeFunction.HONDA_2) {
                    // HONDA_2 applies the same arithmetic and labels to data[60], and HONDA_3
                    // breaks to the empty string.
                    if (data[60] >= 128) {
                        if ((100 * (data[60] - 128) / 87) > 0) {
                            return parseDouble(100 * (data[60] - 128) / 87 + 147) + " " + Common.getStringRs(context, R.string.emission_less);
                        } else if ((100 * (data[60] - 128) / 87) == 0){
                            return parseDouble(100 * (data[60] - 128) / 87 + 147) + " " + Common.getStringRs(context, R.string.emission_typical);
                        } else {
                            return parseDouble(100 * (data[60] - 128) / 87 + 147) + " " + Common.getStringRs(context, R.string.emission_extra);
                        }
                    } else {
                        if ((100 * (128 - data[60]) / 87) > 0) {
                            return parseDouble(147 - (100 * (128 - data[60]) / 87)) + " " + Common.getStringRs(context, R.string.emission_extra);
                        } else if ((100 * (128 - data[60]) / 87) == 0){
                            return parseDouble(147 - (100 * (128 - data[60]) / 87)) + " " + Common.getStringRs(context, R.string.emission_typical);
                        } else {
                            return parseDouble(147 - (100 * (128 - data[60]) / 87)) + " " + Common.getStringRs(context, R.string.emission_less);
                        }
                    }
                }


                break;
            case "PARAMETER_KEY_50":
                break;
            case "PARAMETER_KEY_51":
                break;
            case "PARAMETER_KEY_52":
                break;
            case "PARAMETER_KEY_53":
                break;
            case "PARAMETER_KEY_54":
                break;
            case "PARAMETER_KEY_55":
                break;
            case "PARAMETER_KEY_56":
                break;
            case "PARAMETER_KEY_57":
                break;
            case "PARAMETER_KEY_58":
                break;
            case "PARAMETER_KEY_59":
                break;
            case "PARAMETER_KEY_60":
                break;
            case "PARAMETER_KEY_61":
                break;
            case "PARAMETER_KEY_62":
                break;
            case "PARAMETER_KEY_63":
                break;
            case "PARAMETER_KEY_64":
                break;
            case "PARAMETER_KEY_65":
                break;
            case "PARAMETER_KEY_66":
                break;
            case "PARAMETER_KEY_67":
                break;
            case "PARAMETER_KEY_68":
                break;
            case "PARAMETER_KEY_69":
                break;
            case "PARAMETER_KEY_70":
                break;
            case "PARAMETER_KEY_71":
                break;
            case "PARAMETER_KEY_72":
                break;
            case "PARAMETER_KEY_73":
                break;
            case "PARAMETER_KEY_74":
                break;
            case "PARAMETER_KEY_74_2":
                break;
            case "PARAMETER_KEY_75":
                break;
            case "PARAMETER_KEY_76":
                break;
            case "PARAMETER_KEY_77":
                break;
            case "PARAMETER_KEY_78":
                break;
            case "PARAMETER_KEY_79":
                break;
            case "PARAMETER_KEY_80":
                break;
            case "PARAMETER_KEY_81":
                break;
            case "PARAMETER_KEY_82":
                break;
            case "PARAMETER_KEY_83":
                break;
            case "PARAMETER_KEY_84":
                break;
            case "PARAMETER_KEY_85":
                break;
            case "PARAMETER_KEY_86":
                break;
            case "PARAMETER_KEY_87":
                // Only hybrid HONDA_1 computes this: KEY_87 prints 5 * data[12] in tenths and
                // KEY_87_2 prints 195 * data[11] in tenths. Non-hybrid frames give "N/A".
                if (function == HangXeFunction.HONDA_1) {
                    if (Common.ishybrid)
                        return parseDouble(5 * data[12]);
                    else
                        return "N/A";
                }
                break;
            case "PARAMETER_KEY_87_2":
                if (function == HangXeFunction.HONDA_1) {
                    if (Common.ishybrid)
                        return parseDouble(195 * data[11]);
                    else
                        return "N/A";
                }
                break;
        }
        return "";
    }

    /**
     * ABS decoding for processData's abs branch. Only KEY_66 to KEY_77 and KEY_74_2 return values,
     * and every other key gives the empty string.
     */
    String calcValueHondaAbs(String key, Long[] data) {
        switch (key) {
            case "PARAMETER_KEY_66":
                // 4 * (data[11] - 2) / 3 truncates toward zero: 32 gives 40, and 0 gives -8 / 3 =
                // -2.
                return parseLong(4 * (data[11] - 2) / 3);
            case "PARAMETER_KEY_67":
                return parseLong(4 * (data[12] - 2) / 3);
            case "PARAMETER_KEY_68":
                // KEY_68 to KEY_71 check mask 0xff at data[34], data[36], data[35] and data[37] in
                // that order, so KEY_69 reads the byte after KEY_70's.
                return HexUtils.checkByte(data, 34, (byte) 0xff) ? "ON" : "OFF";
            case "PARAMETER_KEY_69":
                return HexUtils.checkByte(data, 36, (byte) 0xff) ? "ON" : "OFF";
            case "PARAMETER_KEY_70":
                return HexUtils.checkByte(data, 35, (byte) 0xff) ? "ON" : "OFF";
            case "PARAMETER_KEY_71":
                return HexUtils.checkByte(data, 37, (byte) 0xff) ? "ON" : "OFF";
            case "PARAMETER_KEY_72":
                // Zero means "ON" for KEY_72, KEY_73, KEY_74_2 and KEY_77, while KEY_75 is the
                // other way round, with zero meaning "OFF".
                return data[16] == 0 ? "ON" : "OFF";
            case "PARAMETER_KEY_73":
                return data[32] == 0 ? "ON" : "OFF";
            case "PARAMETER_KEY_74":
                // data[18], and data[19] for KEY_76, are shown in tenths, so 55 gives "5.5".
                return parseDouble(data[18]);
            case "PARAMETER_KEY_74_2":
                return data[15] == 0 ? "ON" : "OFF";
            case "PARAMETER_KEY_75":
                return data[33] == 0 ? "OFF" : "ON";
            case "PARAMETER_KEY_76":
                return parseDouble(data[19]);
            case "PARAMETER_KEY_77":
                return data[17] == 0 ? "ON" : "OFF";
        }
        return "";
    }

    /**
     * Returns the empty string for every key, so rows picked through the YAMAHA_ABS tag always
     * have an empty value.
     */
    String calcValueYamahaAbs(String key, Long[] data) {
        return "";
    }

    /**
     * Decodes frames for yamaha_type values other than 3 and 4. Most keys treat 255 in their byte
     * as no reading and return "N/A" before any arithmetic, but KEY_01 and KEY_49 have no such
     * check.
     */
    String calcValueYamaha12(Context context, String key, Long[] data) {
        switch (key) {
            case "PARAMETER_KEY_01":
                // 50 * data[1] with no 255 test, so 30 gives 1500 and 255 gives 12750.
                return parseLong((50 * data[1]));
            case "PARAMETER_KEY_02":
                return data[10] == 255 ? "N/A" : parseDouble(5 * data[10]);
            case "PARAMETER_KEY_03":
                return data[16] == 255 ? "N/A" : parseLong(data[16] - 30);
            case "PARAMETER_KEY_04":
                return data[22] == 255 ? "N/A" : parseLong(data[22] / 2);
            case "PARAMETER_KEY_05":
                return data[34] == 255 ? "N/A" : parseLong(20 * data[34]);
            case "PARAMETER_KEY_06":
                return data[52] == 255 ? "N/A" : parseLong(data[52] - 30);
            case "PARAMETER_KEY_07":
                return data[58] == 255 ? "N/A" : parseLong(data[58] - 30);
            case "PARAMETER_KEY_08":
                return data[28] == 255 ? "N/A" : parseLong(data[28] / 2);
            case "PARAMETER_KEY_09":
                // 40 * data[46] / 53 is shown in tenths: 159 gives 6360 / 53 = 120 and "12.0".
                return data[46] == 255 ? "N/A" : parseDouble(40 * data[46] / 53);
            case "PARAMETER_KEY_10":
                // Centred on 128 like calcValueYamahaCan's KEY_10, but read from data[40]: 153
                // gives 97, and 103 gives -97.
                return data[40] == 255 ? "N/A" : parseLong(97 * (data[40] - 128) / 25);
            case "PARAMETER_KEY_11":
                break;
            case "PARAMETER_KEY_12":
                return data[76] == 255 ? "N/A" : parseLong(data[76]);
            case "PARAMETER_KEY_13":
                break;
            case "PARAMETER_KEY_14":
                break;
            case "PARAMETER_KEY_15":
                break;
            case "PARAMETER_KEY_16":
                break;
            case "PARAMETER_KEY_17":
                break;
            case "PARAMETER_KEY_18":
                break;
            case "PARAMETER_KEY_19":
                break;
            case "PARAMETER_KEY_20":
                break;
            case "PARAMETER_KEY_21":
                break;
            case "PARAMETER_KEY_22":
                break;
            case "PARAMETER_KEY_23":
                break;
            case "PARAMETER_KEY_24":
                break;
            case "PARAMETER_KEY_25":
                break;
            case "PARAMETER_KEY_26":
                return data[82] == 255 ? "N/A" : parseLong(data[82]);
            case "PARAMETER_KEY_27":
                return data[88] == 255 ? "N/A" : parseLong(data[88]);
            case "PARAMETER_KEY_28":
                return data[106] == 255 ? "N/A" : parseLong(data[106] / 2);
            case "PARAMETER_KEY_29":
                return data[100] == 255 ? "N/A" : parseLong(39 * data[100] / 2);
            case "PARAMETER_KEY_30":
                break;
            case "PARAMETER_KEY_31":
                break;
            case "PARAMETER_KEY_32":
                break;
            case "PARAMETER_KEY_33":
                break;
            case "PARAMETER_KEY_34":
                break;
            case "PARAMETER_KEY_35":
                break;
            case "PARAMETER_KEY_36":
                break;
            case "PARAMETER_KEY_37":
                break;
            case "PARAMETER_KEY_38":
                break;
            case "PARAMETER_KEY_39":
                break;
            case "PARAMETER_KEY_40":
                break;
            case "PARAMETER_KEY_41":
                break;
            case "PARAMETER_KEY_42":
                break;
            case "PARAMETER_KEY_43":
                break;
            case "PARAMETER_KEY_44":
                break;
            case "PARAMETER_KEY_45":
                break;
            case "PARAMETER_KEY_46":
                break;
            case "PARAMETER_KEY_47":
                break;
            case "PARAMETER_KEY_48":
                break;
            case "PARAMETER_KEY_49":
                // Uses the same data[34] byte as KEY_05. 56 * d / 5 is truncated, subtracted from
                // 1766, and divided by 10. data[34] = 25 gives 148 and "14.8" with emission_less;
                // 26 gives 1475 / 10 = 147 and "14.7" typical; 27 gives 146 and "14.6" extra.
                if ((1766 - 56 * data[34] / 5) / 10 > 147) {
                    return parseDouble((1766 - 56 * data[34] / 5) / 10) + " " + Common.getStringRs(context, R.string.emission_less);
                } else if ((1766 - 56 * data[34]/5) / 10 == 147){
                    return parseDouble((1766 - 56 * data[34] / 5) / 10) + " " + Common.getStringRs(context, R.string.emission_typical);
                } else {
                    return parseDouble((1766 - 56 * data[34] / 5) / 10) + " " + Common.getStringRs(context, R.string.emission_extra);
                }
            case "PARAMETER_KEY_50":
                break;
            case "PARAMETER_KEY_51":
                break;
            case "PARAMETER_KEY_52":
                break;
            case "PARAMETER_KEY_53":
                break;
            case "PARAMETER_KEY_54":
                break;
            case "PARAMETER_KEY_55":
                break;
            case "PARAMETER_KEY_56":
                break;
            case "PARAMETER_KEY_57":
                return data[94] == 255 ? "N/A" : parseLong(data[94] / 2);
            case "PARAMETER_KEY_58":
                break;
            case "PARAMETER_KEY_59":
                break;
            case "PARAMETER_KEY_60":
                break;
            case "PARAMETER_KEY_61":
                break;
            case "PARAMETER_KEY_62":
                break;
            case "PARAMETER_KEY_63":
                break;
            case "PARAMETER_KEY_64":
                break;
            case "PARAMETER_KEY_65":
                break;
            case "PARAMETER_KEY_66":
                break;
            case "PARAMETER_KEY_67":
                break;
            case "PARAMETER_KEY_68":
                break;
            case "PARAMETER_KEY_69":
                break;
            case "PARAMETER_KEY_70":
                break;
            case "PARAMETER_KEY_71":
                break;
            case "PARAMETER_KEY_72":
                break;
            case "PARAMETER_KEY_73":
                break;
            case "PARAMETER_KEY_74":
                break;
            case "PARAMETER_KEY_74_2":
                break;
            case "PARAMETER_KEY_75":
                break;
            case "PARAMETER_KEY_76":
                break;
            case "PARAMETER_KEY_77":
                break;
            case "PARAMETER_KEY_78":
                break;
            case "PARAMETER_KEY_79":
                break;
            case "PARAMETER_KEY_80":
                break;
            case "PARAMETER_KEY_81":
                break;
            case "PARAMETER_KEY_82":
                break;
            case "PARAMETER_KEY_83":
                break;
            case "PARAMETER_KEY_84":
                break;
            case "PARAMETER_KEY_85":
                break;
            case "PARAMETER_KEY_86":
                break;
            case "PARAMETER_KEY_87":
                break;
            // Listed after KEY_87 but matched the same way. With Common.is_custom_remap_new it
            // reads data[34], the byte KEY_05 uses, and otherwise data[70]. Both paths treat 255
            // as "N/A" and scale by 20, so 50 gives 1000.
            case "PARAMETER_KEY_04_2":
               if(Common.is_custom_remap_new) {
                   if (data[34] == 255) return "N/A";
                   return parseLong(20 * data[34]);
               } else {
                   return data[70] == 255 ? "N/A" : parseLong(20 * data[70]);
               }
        }
        return "";
    }

    /**
     * Decodes yamaha_type 3 frames, reading up to data[36]. Only KEY_29 checks for a 255 sentinel.
     */
    String calcValueYamaha3(Context context, String key, Long[] data) {
        switch (key) {
            case "PARAMETER_KEY_01":
                // Two bytes, high byte first: data[11] = 10 and data[12] = 0 give 2560.
                return parseLong((data[11] * 256 + data[12]));
            case "PARAMETER_KEY_02":
                return parseDouble(5 * data[14]);
            case "PARAMETER_KEY_03":
                return parseLong(data[15] - 30);
            case "PARAMETER_KEY_04":
                return parseDouble(5 * data[19]);
            case "PARAMETER_KEY_05":
                return parseLong(20 * data[22]);
            case "PARAMETER_KEY_04_2":
                return parseLong(20 * data[18]);
            case "PARAMETER_KEY_06":
                return parseLong(data[25] - 30);
            case "PARAMETER_KEY_07":
                return parseLong(data[26] - 30);
            case "PARAMETER_KEY_08":
                return parseLong(data[27] / 2);
            case "PARAMETER_KEY_09":
                // 11 * data[17] / 15 is truncated before the offset of 10 is added, all in tenths:
                // 150 gives 110 + 10 = 120 and "12.0", and 0 gives "1.0".
                return parseDouble(11 * data[17] / 15 + 10);
            case "PARAMETER_KEY_10":
                return parseLong(97 * (data[33] - 128) / 25);
            case "PARAMETER_KEY_11":
                break;
            case "PARAMETER_KEY_12":
                return parseLong(data[13]);
            case "PARAMETER_KEY_13":
                break;
            case "PARAMETER_KEY_14":
                break;
            case "PARAMETER_KEY_15":
                break;
            case "PARAMETER_KEY_16":
                break;
            case "PARAMETER_KEY_17":
                break;
            case "PARAMETER_KEY_18":
                break;
            case "PARAMETER_KEY_19":
                break;
            case "PARAMETER_KEY_20":
                break;
            case "PARAMETER_KEY_21":
                break;
            case "PARAMETER_KEY_22":
                break;
            case "PARAMETER_KEY_23":
                break;
            case "PARAMETER_KEY_24":
                break;
            case "PARAMETER_KEY_25":
                break;
            case "PARAMETER_KEY_26":
                // Builds text from the letter P followed by the HexUtils.longToHex text of
                // data[35] and then of data[36].
                return "P" + HexUtils.longToHex(data[35]) + HexUtils.longToHex(data[36]);
            case "PARAMETER_KEY_27":
                return parseLong(data[34]);
            case "PARAMETER_KEY_28":
                return parseLong(data[29] / 2);
            case "PARAMETER_KEY_29":
                // Shows 255 as "N/A"; otherwise it prints 39 * data[24] / 2, so 100 gives 1950.
                return data[24] == 255 ? "N/A" : parseLong(39 * data[24] / 2);
            case "PARAMETER_KEY_30":
                break;
            case "PARAMETER_KEY_31":
                break;
            case "PARAMETER_KEY_32":
                break;
            case "PARAMETER_KEY_33":
                break;
            case "PARAMETER_KEY_34":
                break;
            case "PARAMETER_KEY_35":
                break;
            case "PARAMETER_KEY_36":
                break;
            case "PARAMETER_KEY_37":
                break;
            case "PARAMETER_KEY_38":
                break;
            case "PARAMETER_KEY_39":
                break;
            case "PARAMETER_KEY_40":
                break;
            case "PARAMETER_KEY_41":
                break;
            case "PARAMETER_KEY_42":
                break;
            case "PARAMETER_KEY_43":
                break;
            case "PARAMETER_KEY_44":
                break;
            case "PARAMETER_KEY_45":
                break;
            case "PARAMETER_KEY_46":
                break;
            case "PARAMETER_KEY_47":
                break;
            case "PARAMETER_KEY_48":
                break;
            case "PARAMETER_KEY_49":
                // Same arithmetic and labels as calcValueYamaha12's KEY_49, but read from
                // data[22], the byte that KEY_05 multiplies by 20 in this layout.
                if ((1766 - 56 * data[22] / 5) / 10 > 147) {
                    return parseDouble((1766 - 56 * data[22] / 5) / 10) + " " + Common.getStringRs(context, R.string.emission_less);
                } else if ((1766 - 56 * data[22]/5) / 10 == 147){
                    return parseDouble((1766 - 56 * data[22] / 5) / 10) + " " + Common.getStringRs(context, R.string.emission_typical);
                } else {
                    return parseDouble((1766 - 56 * data[22] / 5) / 10) + " " + Common.getStringRs(context, R.string.emission_extra);
                }
            case "PARAMETER_KEY_50":
                break;
            case "PARAMETER_KEY_51":
                break;
            case "PARAMETER_KEY_52":
                break;
            case "PARAMETER_KEY_53":
                break;
            case "PARAMETER_KEY_54":
                break;
            case "PARAMETER_KEY_55":
                break;
            case "PARAMETER_KEY_56":
                break;
            case "PARAMETER_KEY_57":
                return parseDouble(5 * data[16]);
            case "PARAMETER_KEY_58":
                break;
            case "PARAMETER_KEY_59":
                break;
            case "PARAMETER_KEY_60":
                break;
            case "PARAMETER_KEY_61":
                break;
            case "PARAMETER_KEY_62":
                break;
            case "PARAMETER_KEY_63":
                break;
            case "PARAMETER_KEY_64":
                break;
            case "PARAMETER_KEY_65":
                break;
            case "PARAMETER_KEY_66":
                break;
            case "PARAMETER_KEY_67":
                break;
            case "PARAMETER_KEY_68":
                break;
            case "PARAMETER_KEY_69":
                break;
            case "PARAMETER_KEY_70":
                break;
            case "PARAMETER_KEY_71":
                break;
            case "PARAMETER_KEY_72":
                break;
            case "PARAMETER_KEY_73":
                break;
            case "PARAMETER_KEY_74":
                break;
            case "PARAMETER_KEY_74_2":
                break;
            case "PARAMETER_KEY_75":
                break;
            case "PARAMETER_KEY_76":
                break;
            case "PARAMETER_KEY_77":
                break;
            case "PARAMETER_KEY_78":
                break;
            case "PARAMETER_KEY_79":
                break;
            case "PARAMETER_KEY_80":
                break;
            case "PARAMETER_KEY_81":
                break;
            case "PARAMETER_KEY_82":
                break;
            case "PARAMETER_KEY_83":
                break;
            case "PARAMETER_KEY_84":
                break;
            case "PARAMETER_KEY_85":
                break;
            case "PARAMETER_KEY_86":
                break;
            case "PARAMETER_KEY_87":
                break;
        }
        return "";
    }

    /**
     * Decodes non-CAN frames for the MIU and PGN layouts. Each key answers only for particular
     * lxhd values (from processData's lxhd_piaggo), most branches also test miu, and any other
     * combination breaks to the empty string. In the unbraced nested ifs, an else binds to the
     * nearest if, which is the miu test, not the lxhd test.
     */
    String calcValuePiaggo(Context context, String key, Long[] data, HangXeFunction function, int lxhd) {
        boolean miu = function == HangXeFunction.PIAGGIO_MIU;

        switch (key) {
            case "PARAMETER_KEY_01":
                if (lxhd == 1) {
                    if (miu) {
                        return parseLong((data[11] * 256 + data[12]));
                    } else {
                        // PGN reads a two-byte period at data[37] and data[38] and divides it into
                        // 15000000 only when it is strictly between 0 and 0xffff. That test also
                        // keeps the long division from throwing ArithmeticException on zero. 7500
                        // gives 2000, and 0 or 0xffff gives "0".
                        return (data[37] * 256 + data[38]) < 0xffff && ((data[37] * 256 + data[38]) != 0) ? parseLong((15000000 / (data[37] * 256 + data[38]))) : "0";
                    }
                }
                break;
            case "PARAMETER_KEY_02":
                if (lxhd == 1) {
                    if (miu) {
                        // MIU divides the two-byte value at data[53] and data[54] by 50, and PGN
                        // divides data[51] and data[52] by 98, both before tenths scaling. For
                        // MIU, 1000 gives 20 and "2.0".
                        return parseDouble((data[53] * 256 + data[54]) / 50);
                    } else {
                        return parseDouble((data[51] * 256 + data[52]) / 98);
                    }
                }
                break;
            case "PARAMETER_KEY_03":
                if (lxhd == 1) {
                    if (miu) {
                        return parseDouble(data[40]);
                    } else {
                        // PGN halves the distance from 40 and prefixes "-" below 40: 50 gives "5",
                        // 30 gives "-5", and 41 gives 1 / 2, printed as "0".
                        return data[78] >= 40 ? parseLong(((data[78] - 40) / 2)) : "-" + parseLong((40 - data[78]) / 2);
                    }
                }
                break;
            case "PARAMETER_KEY_04":
                if (lxhd == 1) {
                    if (miu) {
                        return parseDouble(256 * data[25] + data[26]);
                    } else {
                        return parseLong(data[24]);
                    }
                }

                break;
            case "PARAMETER_KEY_05":
                if (lxhd == 1) {
                    if (miu) {
                        return parseLong((data[67] * 256 + data[68]));
                    } else {
                        // PGN multiplies before dividing: data[91] = 50 gives 50 * 98 / 5 = 980.
                        return parseLong((data[91] * 98 / 5));
                    }
                }

                break;
            case "PARAMETER_KEY_06":
                if (lxhd == 1) {
                    if (miu) {
                        return data[96] >= 40 ? parseLong((data[96] - 40)) : "-" + parseLong((40 - data[96]));
                    } else {
                        // Subtracts 32 and splits the result by nibble: tens come from (d - 32) /
                        // 16, plus five eighths of the low nibble. data[11] = 82 (0x52) gives 3,
                        // so 30, plus 5 * 2 / 8 = 1, for 31. KEY_07 repeats this for lxhd 2, and
                        // calcValuePiaggoAC19 applies it to data[59].
                        return parseLong(10 * ((data[11] - 32) / 16) + 5 * (data[11] % 16) / 8);
                    }
                }

                break;
            case "PARAMETER_KEY_07":
                if (lxhd == 2) {
                    if (miu) {
                        return data[12] >= 40 ? parseLong((data[12] - 40)) : "-" + parseLong((40 - data[12]));
                    } else {
                        return parseLong(10 * ((data[11] - 32) / 16) + 5 * (data[11] % 16) / 8);
                    }
                }
                break;
            case "PARAMETER_KEY_09":
                // Two independent unbraced ifs. lxhd 1 with MIU prints data[110] + 1 in tenths, so
                // 49 gives "5.0", and lxhd 2 with PGN prints data[24] in tenths. Other
                // combinations reach the break.
                if (lxhd == 1)
                    if (miu) {
                        return parseDouble(data[110] + 1);
                    }
                if (lxhd == 2)
                    if (!miu) {
                        return parseDouble(data[24]);
                    }
                break;
            case "PARAMETER_KEY_10":
                if (lxhd == 1) {
                    if (miu) {
                        // MIU treats data[81] as a sign flag. 0 prints data[82] in tenths, and any
                        // other value prints "-" with 256 - data[82], so data[82] = 246 gives
                        // "-1.0".
                        if (data[81] == 0) {
                            return parseDouble(data[82]);
                        } else {
                            return "-" + parseDouble(256 - data[82]);
                        }
                    } else {
                        // PGN compares data[104] with 128 strictly: 140 gives "12", and 120 gives
                        // "-8".
                        if (data[104] > 128)
                            return parseLong(data[104] - 128);
                        else
                            return "-" + parseLong(128 - data[104]);
                    }
                }
                break;
            case "PARAMETER_KEY_11":
                break;
            case "PARAMETER_KEY_12":
                // lxhd 4 PGN divides the two-byte value at data[11] and data[12] by 4, so 4000
                // gives 1000.
                if (lxhd == 4)
                    if (!miu)
                        return parseLong(((data[11] * 256 + data[12]) / 4));
                break;
            case "PARAMETER_KEY_13":
                if (lxhd == 2)
                    if (!miu)
                        return data[37] == 1 ? "ON" : "OFF";
                break;
            case "PARAMETER_KEY_14":
                // The else belongs to the inner miu test, so for lxhd 2 MIU reads data[81] and PGN
                // reads data[63], each "ON" only when the byte equals 1. Other lxhd values break.
                if (lxhd == 2)
                    if (miu)
                        return data[81] == 1 ? "ON" : "OFF";
                    else
                        return data[63] == 1 ? "ON" : "OFF";
                break;
            case "PARAMETER_KEY_15":
                // For lxhd 5 only PGN answers. KEY_15, KEY_38, KEY_39, KEY_55 and KEY_56 check
                // mask 0xff at data[24], data[11], data[50], data[37] and data[63], and KEY_40 and
                // KEY_41 turn checks at data[76] and data[89] into resource text.
                if (lxhd == 5)
                    if (!miu)
                        return HexUtils.checkByte(data, 24, (byte) 0xff) ? "ON" : "OFF";
                break;
            case "PARAMETER_KEY_16":
                break;
            case "PARAMETER_KEY_17":
                break;
            case "PARAMETER_KEY_18":
                break;
            case "PARAMETER_KEY_19":
                if (lxhd == 2)
                    if (miu)
                        return parseLong(data[54]);
                break;
            case "PARAMETER_KEY_19_2":
                if (lxhd == 2)
                    if (!miu)
                        return data[50] == 1 ? "ON" : "OFF";
                break;
            case "PARAMETER_KEY_20":
                break;
            case "PARAMETER_KEY_21":
                // lxhd 3 MIU divides the two-byte value by 50 before tenths scaling, so 1000 gives
                // "2.0".
                if (lxhd == 3)
                    if (miu)
                        return parseDouble(((data[11] * 256 + data[12]) / 50));
                break;
            case "PARAMETER_KEY_22":
                if (lxhd == 2)
                    if (miu)
                        return parseLong(data[40]);
                break;
            case "PARAMETER_KEY_23":
                if (lxhd == 2)
                    if (!miu)
                        return data[89] == 8 ? "OFF" : "ON";
                if (lxhd == 3)
                    if (miu)
                        return (data[52].byteValue() == (byte) 0x84) ? "ON" : "OFF";
                break;
            case "PARAMETER_KEY_23_2":
                if (lxhd == 2)
                    if (miu)
                        return data[68] == 0 ? "OFF" : (data[68] == 5) || (data[54] == 7) ? "ON" : "RUN";
                break;
            case "PARAMETER_KEY_24":
                if (lxhd == 2)
                    if (miu) {
                        // 1 maps to str_close and 2 to str_fully_open, and every other value,
                        // including 0, maps to str_open. calcValuePiaggoMiuCan applies the same
                        // mapping to data[116].
                        return data[94] == 1 ? Common.getStringRs(context,R.string.str_close) : data[94] == 2 ? Common.getStringRs(context,R.string.str_fully_open) : Common.getStringRs(context,R.string.str_open);
                    }
                break;
            case "PARAMETER_KEY_25":
                if (lxhd == 2)
                    if (miu) {
                        return data[107] == 0 ? Common.getStringRs(context,R.string.yes) : Common.getStringRs(context,R.string.no);
                    }
                break;
            case "PARAMETER_KEY_26":
                break;
            case "PARAMETER_KEY_27":
                break;
            case "PARAMETER_KEY_28":
                // The two layouts answer this key from different bytes. lxhd 2 MIU prints the
                // two-byte value at data[25] and data[26] in tenths, while lxhd 3 PGN prints
                // data[51] and data[52] divided by 10 as a whole number.
                if (lxhd == 2)
                    if (miu)
                        return parseDouble((256 * data[25] + data[26]));
                if (lxhd == 3)
                    if (!miu)
                        return parseLong(((data[51] * 256 + data[52]) / 10));
                break;
            case "PARAMETER_KEY_29":
                break;
            case "PARAMETER_KEY_30":
                // The else pairs with the miu test. lxhd 1 MIU prints data[26] in tenths, while
                // PGN prints (data[65] - 40) / 2, so 60 gives 10.
                if (lxhd == 1)
                    if(miu)
                        return parseDouble(data[26]);
                    else
                        return parseLong(((data[65] - 40) / 2));
                break;
            case "PARAMETER_KEY_31":
                if (lxhd == 3)
                    if (miu)
                        return parseLong(data[39]);
                if (lxhd == 2)
                    if (!miu) { // Not MIU
                        // Values 0 to 4 of data[76] are printed as they are, and 5 or more are
                        // shown as "0".
                        if(data[76]<5)
                            return parseLong(data[76]);
                        else return "0";
                    }
                break;
            case "PARAMETER_KEY_32":
                break;
            case "PARAMETER_KEY_33":
                if (lxhd == 4)
                    if (!miu)
                        return HexUtils.checkByte(data, 51, (byte) 0xff) ? Common.getStringRs(context,R.string.yes) : Common.getStringRs(context,R.string.no);
                break;
            case "PARAMETER_KEY_34":
                // KEY_33 to KEY_36 check mask 0xff at data[51], data[64], data[77] and data[90],
                // thirteen bytes apart. A match reads yes for KEY_33 but "OFF" for KEY_34 to
                // KEY_36.
                if (lxhd == 4)
                    if (!miu)
                        return HexUtils.checkByte(data, 64, (byte) 0xff) ? "OFF" : "ON";
                break;
            case "PARAMETER_KEY_35":
                if (lxhd == 4)
                    if (!miu)
                        return HexUtils.checkByte(data, 77, (byte) 0xff) ? "OFF" : "ON";
                break;
            case "PARAMETER_KEY_36":
                if (lxhd == 4)
                    if (!miu)
                        return HexUtils.checkByte(data, 90, (byte) 0xff) ? "OFF" : "ON";
                break;
            case "PARAMETER_KEY_37":
                if (lxhd == 4)
                    if (!miu) {
                        if (data[103] == 1)
                            return "OFF";
                        else return "NO";
                    }
                break;
            case "PARAMETER_KEY_38":
                if (lxhd == 5)
                    if (!miu)
                        return HexUtils.checkByte(data, 11, (byte) 0xff) ? "ON" : "OFF";
                break;
            case "PARAMETER_KEY_39":
                if (lxhd == 5)
                    if (!miu)
                        return HexUtils.checkByte(data, 50, (byte) 0xff) ? "ON" : "OFF";
                break;
            case "PARAMETER_KEY_40":
                if (lxhd == 5)
                    if (!miu)
                        return HexUtils.checkByte(data, 76, (byte) 0xff) ? Common.getStringRs(context, R.string.str_reverse) : Common.getStringRs(context, R.string.str_forward);
                break;
            case "PARAMETER_KEY_41":
                if (lxhd == 5)
                    if (!miu)
                        return HexUtils.checkByte(data, 89, (byte) 0xff) ? Common.getStringRs(context,R.string.yes) : Common.getStringRs(context,R.string.no);
                break;
            case "PARAMETER_KEY_42":
                break;
            case "PARAMETER_KEY_43":
                if (lxhd == 3)
                    if (!miu) {
                        // The two-byte value is divided by 100 before tenths scaling, so 1000
                        // gives 10 and "1.0".
                        return parseDouble(((data[11] * 256 + data[12]) / 100));
                    }
                break;
            case "PARAMETER_KEY_44":
                if (lxhd == 3)
                    if (!miu) {
                        return parseLong(data[25]);
                    }
                break;
            case "PARAMETER_KEY_45":
                // For lxhd 3 the else pairs with the miu test: MIU checks mask 0x80 of data[65],
                // and PGN checks mask 0x10 of data[38]. KEY_46, KEY_51, KEY_53 and KEY_54 check
                // other masks of those same two bytes.
                if (lxhd == 3)
                    if (miu)
                        return HexUtils.checkByte(data, 65, (byte) 0x80) ? Common.getStringRs(context,R.string.yes) : Common.getStringRs(context,R.string.no);
                    else
                        return HexUtils.checkByte(data, 38, (byte) 0x10) ? Common.getStringRs(context,R.string.yes) : Common.getStringRs(context,R.string.no);
                break;
            case "PARAMETER_KEY_46":
                if (lxhd == 3)
                    if (miu)
                        return HexUtils.checkByte(data, 65, (byte) 0x40) ? Common.getStringRs(context,R.string.yes) : Common.getStringRs(context,R.string.no);
                    else
                        return HexUtils.checkByte(data, 38, (byte) 0x20) ? Common.getStringRs(context,R.string.yes) : Common.getStringRs(context,R.string.no);
                break;
            case "PARAMETER_KEY_47":
                break;
            case "PARAMETER_KEY_48":
                break;
            case "PARAMETER_KEY_49":
                if (lxhd == 1)
                    if (miu) {
                        // For MIU, a zero data[81] takes the upper side. The > 0 test holds for
                        // any data[82] of 1 or more, which adds 100 * data[82] / 247 to 147, so 25
                        // gives "15.7" with emission_less, while 0 gives "14.7" typical. A
                        // non-zero data[81] subtracts 100 * (256 - data[82]) / 247 instead, so 231
                        // gives "13.7" with emission_extra.
                        if (data[81]==0) {
                            if (100 * (data[82]) / 87 > 0) {
                                return parseDouble(100 * (data[82]) / 247 + 147) + " " + Common.getStringRs(context, R.string.emission_less);
                            } else {
                                return parseDouble(100 * (data[82]) / 247 + 147) + " " + Common.getStringRs(context, R.string.emission_typical);
                            }
                        } else {
                            return parseDouble(147 - (100 * ((256 - data[82])) / 247)) + " " + Common.getStringRs(context, R.string.emission_extra);
                        }
                    } else {
                        // PGN is centred on 128 in data[104] with the same 100 / 247 scale: 153
                        // gives "15.7" with less, 128 gives "14.7" typical, and 103 gives "13.7"
                        // extra.
                        if (data[104]>128) {
                            return parseDouble(100 * (data[104] - 128) / 247 + 147) + " " + Common.getStringRs(context, R.string.emission_less);
                        } else if (data[104]==128){
                            return parseDouble(100 * (data[104] - 128) / 247 + 147) + " " + Common.getStringRs(context, R.string.emission_typical);
                        } else {
                            return parseDouble(147 - (100 * (128 - data[104]) / 247)) + " " + Common.getStringRs(context, R.string.emission_extra);
                        }

                    }
                break;
            case "PARAMETER_KEY_50":
                break;
            case "PARAMETER_KEY_51":
                // For lxhd 3, a checkByte match on mask 0x40 of data[38] gives no for PGN. That is
                // the opposite mapping from the MIU branch and from KEY_53 and KEY_54.
                if (lxhd == 3)
                    if (miu)
                        return HexUtils.checkByte(data, 65, (byte) 0x02) ? Common.getStringRs(context,R.string.yes) : Common.getStringRs(context,R.string.no);
                    else
                        return HexUtils.checkByte(data, 38, (byte) 0x40) ? Common.getStringRs(context, R.string.no) : Common.getStringRs(context, R.string.yes);
                break;
            case "PARAMETER_KEY_52":
                if (lxhd == 2)
                    if (!miu)
                        return parseLong(((25 * data[102]) / 3) + 500);
                break;
            case "PARAMETER_KEY_53":
                if (lxhd == 3)
                    if (!miu)
                        return HexUtils.checkByte(data, 38, (byte) 0x80) ? Common.getStringRs(context,R.string.yes) : Common.getStringRs(context,R.string.no);
                break;
            case "PARAMETER_KEY_54":
                if (lxhd == 3)
                    if (!miu)
                        return HexUtils.checkByte(data, 38, (byte) 0x08) ? Common.getStringRs(context,R.string.yes) : Common.getStringRs(context,R.string.no);
                break;
            case "PARAMETER_KEY_55":
                if (lxhd == 5)
                    if (!miu)
                        return HexUtils.checkByte(data, 37, (byte) 0xff) ? "ON" : "OFF";
                break;
            case "PARAMETER_KEY_56":
                if (lxhd == 5)
                    if (!miu)
                        return HexUtils.checkByte(data, 63, (byte) 0xff) ? Common.getStringRs(context,R.string.yes) : Common.getStringRs(context,R.string.no);
                break;
            case "PARAMETER_KEY_57":
                break;
            case "PARAMETER_KEY_58":
                if (lxhd == 4)
                    if (!miu)
                        return HexUtils.checkByte(data, 38, (byte) 0xff) ? Common.getStringRs(context, R.string.str_close_loop) : Common.getStringRs(context,R.string.str_open_loop);
                break;
            case "PARAMETER_KEY_59":
                if (lxhd == 4)
                    if (!miu)
                        return (data[25] > 80) ? "-" + parseLong(((data[25] - 80) / 2)) : parseLong(((80 - data[25]) / 2));
                break;
            case "PARAMETER_KEY_60":
                break;
            case "PARAMETER_KEY_61":
                break;
            case "PARAMETER_KEY_62":
                break;
            case "PARAMETER_KEY_63":
                break;
            case "PARAMETER_KEY_64":
                break;
            case "PARAMETER_KEY_65":
                break;
            case "PARAMETER_KEY_66":
                break;
            case "PARAMETER_KEY_67":
                break;
            case "PARAMETER_KEY_68":
                break;
            case "PARAMETER_KEY_69":
                break;
            case "PARAMETER_KEY_70":
                break;
            case "PARAMETER_KEY_71":
                break;
            case "PARAMETER_KEY_72":
                break;
            case "PARAMETER_KEY_73":
                break;
            case "PARAMETER_KEY_74":
                break;
            case "PARAMETER_KEY_74_2":
                break;
            case "PARAMETER_KEY_75":
                break;
            case "PARAMETER_KEY_76":
                break;
            case "PARAMETER_KEY_77":
                break;
            case "PARAMETER_KEY_78":
                break;
            case "PARAMETER_KEY_79":
                break;
            case "PARAMETER_KEY_80":
                break;
            case "PARAMETER_KEY_81":
                break;
            case "PARAMETER_KEY_82":
                break;
            case "PARAMETER_KEY_83":
                break;
            case "PARAMETER_KEY_84":
                break;
            case "PARAMETER_KEY_85":
                break;
            case "PARAMETER_KEY_86":
                break;
            case "PARAMETER_KEY_87":
                break;
        }
        return "";
    }

    /**
     * Decodes frames for piaggio_ecm_type values other than 1. Only the six listed keys return
     * text, and anything else gives the empty string.
     */
    String calcValuePiaggoAC19(String key, Long[] data) {
        switch (key) {
            case "PARAMETER_KEY_01": {
                // Two bytes, high byte first, are divided into 15000000, and the zero test also
                // keeps the long division from throwing ArithmeticException. A period of 5000
                // gives 3000.
                long period = data[13] * 256 + data[14];
                // 0xffff and 0 both mean no valid period reading
                return parseLong(period == 0xffff || period == 0 ? 0 : 15000000 / period);
            }
            case "PARAMETER_KEY_03":
                return parseLong(data[44]);
            case "PARAMETER_KEY_07":
                // Same nibble formula as calcValuePiaggo's KEY_06, applied to data[59], so 82
                // (0x52) gives 31.
                return parseLong(10 * ((data[59] - 32) / 16) + 5 * (data[59] % 16) / 8);

            case "PARAMETER_KEY_09":
                return parseDouble(data[74]);

            case "PARAMETER_KEY_04_3":
                return parseLong(data[29]);
            case "PARAMETER_KEY_19_2":
                // "ON" only when data[89] is exactly 128; any other value, including 129, reads
                // "OFF".
                return data[89] == 128 ? "ON" : "OFF";
        }
        return "";
    }

    /**
     * Decodes CAN frames when Common.using_can is set, in both emission and normal mode. Indexes
     * reach data[181] for KEY_78, and unlisted keys give the empty string.
     */
    String calcValuePiaggoMiuCan(Context context, String key, Long[] data) {
        switch (key) {
            case "PARAMETER_KEY_01":
                // Two bytes, high byte first: 3 and 232 give 1000.
                return parseLong((data[4] * 256 + data[5]));
            case "PARAMETER_KEY_02":
                // The two-byte value is printed in tenths with no further division, so 1 and 244
                // (500) give "50.0".
                return parseDouble((data[28] * 256 + data[29]));
            case "PARAMETER_KEY_03":
                return parseDouble(data[21]);
            case "PARAMETER_KEY_04":
                return parseDouble(data[12] * 256 + data[13]);
            case "PARAMETER_KEY_05":
                return parseLong(data[36] * 256 + data[37]);
            case "PARAMETER_KEY_06":
                // Offset by 40, with the sign coming from plain subtraction, so 30 gives "-10".
                return parseLong(data[53] - 40);
            case "PARAMETER_KEY_07":
                return parseLong(data[69] - 40);
            case "PARAMETER_KEY_08":
                // The two-byte value is divided by 10 and shown as a whole number, so 1234 gives
                // 123.
                return parseLong((data[44] * 256 + data[45]) / 10);
            case "PARAMETER_KEY_09":
                return parseDouble(data[61]);
            case "PARAMETER_KEY_12":
                return parseLong((data[156]));
            case "PARAMETER_KEY_14":
                // A checkByte match on mask 2 of data[108] reads "OFF". This is the opposite of
                // KEY_39 and KEY_65, which read a match as "ON".
                return HexUtils.checkByte(data, 108, (byte) 2) ? "OFF" : "ON";
            case "PARAMETER_KEY_16":
                return HexUtils.checkByte(data, 124, (byte) 1) ? Common.getStringRs(context,R.string.yes) : Common.getStringRs(context,R.string.no);
            case "PARAMETER_KEY_19":
                return parseLong(data[93]);
            case "PARAMETER_KEY_22":
                return parseLong(data[85]);
            case "PARAMETER_KEY_24":
                return data[116] == 1 ? Common.getStringRs(context,R.string.str_close) : data[116] == 2 ? Common.getStringRs(context,R.string.str_fully_open) : Common.getStringRs(context,R.string.str_open);
            case "PARAMETER_KEY_28":
                return parseLong(((data[76] * 256 + data[77]) / 10));
            case "PARAMETER_KEY_30":
                return parseDouble(data[141]);
            case "PARAMETER_KEY_31":
                return parseLong(data[148]);
            case "PARAMETER_KEY_39":
                return HexUtils.checkByte(data, 172, (byte) 1) ? "ON" : "OFF";
            case "PARAMETER_KEY_51":
                return HexUtils.checkByte(data, 164, (byte) 1) ? Common.getStringRs(context,R.string.yes) : Common.getStringRs(context,R.string.no);
            case "PARAMETER_KEY_52":
                return parseLong(((data[132] * 256 + data[133])));
            case "PARAMETER_KEY_65":
                return HexUtils.checkByte(data, 100, (byte) 1) ? "ON" : "OFF";
            case "PARAMETER_KEY_78":
                // KEY_78 reads the highest bytes used here, data[180] and data[181], high byte
                // first.
                return parseLong((data[180] * 256 + data[181]));
        }
        return "";
    }

    /**
     * Reads ABS bits from data[16] with masks directly rather than through HexUtils.checkByte.
     * data[16] = 0xC1 has the 0x80, 0x40 and 0x01 bits set, so KEY_70, KEY_68 and KEY_73 read
     * "ON", and KEY_69, KEY_71 and KEY_72 read "OFF".
     */
    String calcValuePiaggoAbs1(String key, Long[] data) {
        switch (key) {
            case "PARAMETER_KEY_66":
                return parseLong(data[13]);
            case "PARAMETER_KEY_67":
                return parseLong(data[14]);
            case "PARAMETER_KEY_68":
                return (data[16] & 0x40) != 0 ? "ON" : "OFF";
            case "PARAMETER_KEY_69":
                return (data[16] & 0x10) != 0 ? "ON" : "OFF";
            case "PARAMETER_KEY_70":
                return (data[16] & 0x80) != 0 ? "ON" : "OFF";
            case "PARAMETER_KEY_71":
                return (data[16] & 0x20) != 0 ? "ON" : "OFF";
            case "PARAMETER_KEY_72":
                return (data[16] & 0x02) != 0 ? "ON" : "OFF";
            case "PARAMETER_KEY_73":
                return (data[16] & 0x01) != 0 ? "ON" : "OFF";
            case "PARAMETER_KEY_74":
                // 4 * data[15] / 5 is shown in tenths, so 125 gives 100 and "10.0".
                return parseDouble(4 * data[15] / 5);
        }
        return "";
    }

    /**
     * Only KEY_66 is decoded for abs type 2, printing data[13] as calcValuePiaggoAbs1 does; every
     * other key gives the empty string.
     */
    String calcValuePiaggoAbs2(String key, Long[] data) {
        switch (key) {
            case "PARAMETER_KEY_66":
                return parseLong(data[13]);
        }
        return "";
    }

    /**
     * Decodes frames for this HangXe value in normal mode. Most values are two-byte fields, high
     * byte first, scaled with long arithmetic before formatting. KEY_10, KEY_11 and unlisted keys
     * give the empty string.
     */
    String calcValueKymco(String key, Long[] data) {
        switch (key) {
            case "PARAMETER_KEY_01":
                return parseLong((data[50] * 256 + data[51]));
            case "PARAMETER_KEY_02":
                return parseDouble((data[64] * 256 + data[65]) / 25);
            case "PARAMETER_KEY_03":
                // 234 * data[18] / 5 - 2996 is divided by 10 and then shown in tenths: 100 gives
                // 4680 - 2996 = 1684, then 168 and "16.8".
                return parseDouble((234 * data[18] / 5 - 2996) / 10);
            case "PARAMETER_KEY_04":
                return parseDouble(5 * data[78]);
            case "PARAMETER_KEY_04_2":
                // The two-byte value times 5, so 1 and 144 (400) give 2000.
                return parseLong(((data[86] * 256 + data[87]) * 5));
            case "PARAMETER_KEY_19_3":
                // A 117 / 25 scale shown in tenths: 200 gives 23400 / 25 = 936 and "93.6".
                return parseDouble(((data[23] * 256 + data[24]) * 117) / 25);
            case "PARAMETER_KEY_05":
                // Multiplies before dividing, so 1000 gives 24000 / 5 = 4800.
                return parseLong((data[83] * 256 + data[84]) * 24 / 5);
            case "PARAMETER_KEY_06":
                return parseLong((data[60] - 40));
            case "PARAMETER_KEY_07":
                return parseLong((data[77] - 40));
            case "PARAMETER_KEY_08":
                return parseLong((data[34] * 256 + data[35]) / 10);
            case "PARAMETER_KEY_09":
                // 6 * (data[82] + 72) / 10, then tenths: 128 gives 1200 / 10 = 120 and "12.0".
                return parseDouble((6 * (data[82] + 72)) / 10);
            case "PARAMETER_KEY_10":
                break;
            case "PARAMETER_KEY_11":
                break;
            case "PARAMETER_KEY_27":
                return parseLong((data[11]));
            case "PARAMETER_KEY_29":
                // A 44 / 900 scale shown in tenths: 4000 gives 176000 / 900 = 195 and "19.5".
                return parseDouble((data[9] * 256 + data[10]) * 44 / 900);
            case "PARAMETER_KEY_32":
                return data[25] > 296 ? "ON" : "OFF";
            case "PARAMETER_KEY_50":
                return parseDouble((data[62] * 256 + data[63]) / 25);
            case "PARAMETER_KEY_52":
                // Zero prints "0", and any positive value is offset by 1536, so 64 gives 1600.
                return data[55] > 0 ? parseLong(data[55] + 1536) : "0";
            case "PARAMETER_KEY_64":
                // 3 * data[17] / 4 is shown in tenths, so 100 gives 75 and "7.5".
                return parseDouble(3 * data[17] / 4);
        }
        return "";
    }


    /**
     * Decodes frames for this HangXe value in normal mode. KEY_16, KEY_29_2, KEY_60, KEY_61,
     * KEY_63 and KEY_65 ask HexUtils.checkByte about different masks of data[80].
     */
    String calcValueSuzuki(Context context, String key, Long[] data) {
        switch (key) {
            case "PARAMETER_KEY_01":
                // data[24] * 62, so 50 gives 3100.
                return parseLong((data[24] * 62));
            case "PARAMETER_KEY_03":
                // data[48] / 4 is truncated before tenths scaling: 100 gives "2.5", and 103 also
                // gives "2.5".
                return parseDouble(data[48] / 4);
            case "PARAMETER_KEY_04":
                return parseLong(data[26] / 2);
            case "PARAMETER_KEY_05":
                // The division comes first, so the value moves in steps of 100: data[32] = 12
                // gives 200, and 14 still gives 200.
                return parseLong(data[32] / 5 * 100);
            case "PARAMETER_KEY_06":
                return parseLong(data[28] - 40);
            case "PARAMETER_KEY_07":
                return parseLong(data[29] - 40);
            case "PARAMETER_KEY_08":
                return parseLong(data[27] / 2);
            case "PARAMETER_KEY_09":
                // Offset by 32 and shown in tenths: 152 gives "12.0", and 30 gives "-0.2".
                return parseDouble(data[31] - 32);
            case "PARAMETER_KEY_10":
                break;
            case "PARAMETER_KEY_11":
                break;
            case "PARAMETER_KEY_12":
                return parseLong((data[23]));
            case "PARAMETER_KEY_13":
                break;
            case "PARAMETER_KEY_14":
                break;
            case "PARAMETER_KEY_15":
                break;
            case "PARAMETER_KEY_16":
                return HexUtils.checkByte(data, 80, (byte) 0x20) ? "ON" : "OFF";
            case "PARAMETER_KEY_17":
                break;
            case "PARAMETER_KEY_18":
                break;
            case "PARAMETER_KEY_19":
                return parseLong(2 * data[36]);
            case "PARAMETER_KEY_20":
                break;
            case "PARAMETER_KEY_21":
                break;
            case "PARAMETER_KEY_22":
                // 2 * data[56] / 5, so 100 gives 40.
                return parseLong((2 * data[56] / 5));
            case "PARAMETER_KEY_23":
                break;
            case "PARAMETER_KEY_24":
                break;
            case "PARAMETER_KEY_25":
                break;
            case "PARAMETER_KEY_26":
                break;
            case "PARAMETER_KEY_27":
                break;
            case "PARAMETER_KEY_28":
                break;
            case "PARAMETER_KEY_29":
                break;
            case "PARAMETER_KEY_29_2":
                return HexUtils.checkByte(data, 80, (byte) 0x80) ? "ON" : "OFF";
            case "PARAMETER_KEY_30":
                break;
            case "PARAMETER_KEY_31":
                break;
            case "PARAMETER_KEY_32":
                break;
            case "PARAMETER_KEY_33":
                break;
            case "PARAMETER_KEY_34":
                break;
            case "PARAMETER_KEY_35":
                break;
            case "PARAMETER_KEY_36":
                break;
            case "PARAMETER_KEY_37":
                break;
            case "PARAMETER_KEY_38":
                break;
            case "PARAMETER_KEY_39":
                break;
            case "PARAMETER_KEY_40":
                break;
            case "PARAMETER_KEY_41":
                break;
            case "PARAMETER_KEY_42":
                break;
            case "PARAMETER_KEY_43":
                break;
            case "PARAMETER_KEY_44":
                break;
            case "PARAMETER_KEY_45":
                break;
            case "PARAMETER_KEY_46":
                break;
            case "PARAMETER_KEY_47":
                break;
            case "PARAMETER_KEY_48":
                break;
            case "PARAMETER_KEY_49":
                break;
            case "PARAMETER_KEY_50":
                break;
            case "PARAMETER_KEY_51":
                break;
            case "PARAMETER_KEY_52":
                // 13 * data[35], so 20 gives 260.
                return parseLong(13 * (data[35]));
            case "PARAMETER_KEY_53":
                break;
            case "PARAMETER_KEY_54":
                break;
            case "PARAMETER_KEY_55":
                break;
            case "PARAMETER_KEY_56":
                break;
            case "PARAMETER_KEY_57":
                break;
            case "PARAMETER_KEY_58":
                break;
            case "PARAMETER_KEY_59":
                break;
            case "PARAMETER_KEY_60":
                return HexUtils.checkByte(data, 80, (byte) 0x10) ? "ON" : "OFF";
            case "PARAMETER_KEY_61":
                return HexUtils.checkByte(data, 80, (byte) 0x02) ? "ON" : "OFF";
            case "PARAMETER_KEY_62":
                return HexUtils.checkByte(data, 78, (byte) 0x04) ? "ON" : "OFF";
            // KEY_63 and KEY_65 check the same mask 0x04 of data[80]. KEY_63 answers "ON" or
            // "OFF", while KEY_65 answers with the good or str_bad resource text.
            case "PARAMETER_KEY_63":
                return HexUtils.checkByte(data, 80, (byte) 0x04) ? "ON" : "OFF";
            case "PARAMETER_KEY_64":
                break;
            case "PARAMETER_KEY_65":
                return HexUtils.checkByte(data, 80, (byte) 0x04) ? Common.getStringRs(context,R.string.good) : Common.getStringRs(context,R.string.str_bad);
            case "PARAMETER_KEY_66":
                break;
            case "PARAMETER_KEY_67":
                break;
            case "PARAMETER_KEY_68":
                break;
            case "PARAMETER_KEY_69":
                break;
            case "PARAMETER_KEY_70":
                break;
            case "PARAMETER_KEY_71":
                break;
            case "PARAMETER_KEY_72":
                break;
            case "PARAMETER_KEY_73":
                break;
        }
        return "";
    }

    /**
     * Decodes frames for this HangXe value in normal mode. KEY_13, KEY_17 and KEY_32 read data[30]
     * in different ways, and KEY_07 and KEY_19 return "NA", spelled without the slash used in the
     * other methods, when their byte is zero.
     */
    String calcValueSym(String key, Long[] data) {
        switch (key) {
            case "PARAMETER_KEY_01":
                // The two-byte value at data[14] and data[15] times 5, so 1 and 144 (400) give
                // 2000.
                return parseLong((5 * (data[14] * 256 + data[15])));
            case "PARAMETER_KEY_02":
                // Zero prints "0"; otherwise 10 + 2 * data[25] is shown in tenths, so 20 gives 50
                // and "5.0".
                return data[25] > 0 ? parseDouble(10 + 2 * data[25]) : "0";
            case "PARAMETER_KEY_03":
                // 5 * (data[26] - 56) is shown in tenths: 60 gives "2.0", and 50 gives "-3.0".
                return parseDouble(5 * (data[26] - 56));
            case "PARAMETER_KEY_04":
                break;
            case "PARAMETER_KEY_04_2":
                // Ten times the two-byte value at data[17] and data[18], so 1 and 44 (300) give
                // 3000.
                return parseLong((10 * ((data[17] * 256) + data[18])));
            case "PARAMETER_KEY_04_3":
                return parseLong(data[16]);
            case "PARAMETER_KEY_05":
                return parseLong((10 * ((data[28] * 256) + data[29])));
            case "PARAMETER_KEY_06":
                // Uses data[20] when it is non-zero and falls back to data[21] otherwise, both
                // offset by 40: data[20] = 0 with data[21] = 100 gives 60.
                return data[20] > 0 ? parseLong((data[20] - 40)) : parseLong((data[21] - 40));
            case "PARAMETER_KEY_07":
                return data[23] > 0 ? parseLong((data[23] - 40)) : "NA";
            case "PARAMETER_KEY_08":
                return parseLong((data[19] / 2));
            case "PARAMETER_KEY_09":
                return parseDouble(data[27]);
            case "PARAMETER_KEY_10":
                break;
            case "PARAMETER_KEY_11":
                break;
            case "PARAMETER_KEY_12":
                break;
            case "PARAMETER_KEY_13":
                // % 16 keeps the low nibble, so 26 (0x1A) and 10 (0x0A) both read "ON" here.
                // KEY_17 tests the high nibble, so there 26 reads "ON" and 10 reads "OFF"; KEY_32
                // accepts exactly 26 or 10.
                return (data[30] % 16 == 10) ? "ON" : "OFF";
            case "PARAMETER_KEY_14":
                break;
            case "PARAMETER_KEY_15":
                break;
            case "PARAMETER_KEY_16":
                break;
            case "PARAMETER_KEY_17":
                return (data[30] / 16 == 0) ? "OFF" : "ON";
            case "PARAMETER_KEY_18":
                break;
            case "PARAMETER_KEY_19":
                return data[34] > 0 ? parseLong((data[34])) : "NA";
            case "PARAMETER_KEY_20":
                break;
            case "PARAMETER_KEY_21":
                break;
            case "PARAMETER_KEY_22":
                break;
            case "PARAMETER_KEY_23":
                break;
            case "PARAMETER_KEY_24":
                break;
            case "PARAMETER_KEY_25":
                break;
            case "PARAMETER_KEY_26":
                break;
            case "PARAMETER_KEY_27":
                return parseLong((data[13]));
            case "PARAMETER_KEY_28":
                return parseLong(data[22] / 2);
            case "PARAMETER_KEY_29":
                break;
            case "PARAMETER_KEY_30":
                break;
            case "PARAMETER_KEY_31":
                break;
            case "PARAMETER_KEY_32":
                return (data[30] == 26 || data[30] == 10) ? "ON" : "OFF";
            case "PARAMETER_KEY_33":
                break;
            case "PARAMETER_KEY_34":
                break;
            case "PARAMETER_KEY_35":
                break;
            case "PARAMETER_KEY_36":
                break;
            case "PARAMETER_KEY_37":
                break;
            case "PARAMETER_KEY_38":
                break;
            case "PARAMETER_KEY_39":
                break;
            case "PARAMETER_KEY_40":
                break;
            case "PARAMETER_KEY_41":
                break;
            case "PARAMETER_KEY_42":
                break;
            case "PARAMETER_KEY_43":
                break;
            case "PARAMETER_KEY_44":
                break;
            case "PARAMETER_KEY_45":
                break;
            case "PARAMETER_KEY_46":
                break;
            case "PARAMETER_KEY_47":
                break;
            case "PARAMETER_KEY_48":
                break;
            case "PARAMETER_KEY_49":
                break;
            case "PARAMETER_KEY_50":
                break;
            case "PARAMETER_KEY_51":
                break;
            case "PARAMETER_KEY_52":
                return parseLong((5 * ((data[31] * 256) + data[32])));
        }
        return "";
    }

    /**
     * Common.kawasaki_type 1 picks one frame layout, and any other value picks a second layout
     * whose indexes are often two or three bytes lower. Values are built as doubles and formatted
     * by parseData to one decimal, so fractions survive unless a long division happens first.
     */
    String calcValueKawasaki(String key, Long[] data) {
        switch (key) {
            case "PARAMETER_KEY_01":
                // The two-byte value is divided by 16d, a double, so no fraction is lost: 256
                // gives 16.0, and times 6.25 that is "100.0".
                return Common.kawasaki_type == 1 ? parseData(6.25 * ((data[49] * 256 + data[50]) / 16d)) : parseData(6.25 * ((data[47] * 256 + data[48]) / 16d));
            case "PARAMETER_KEY_04":
                // Type 1 scales a two-byte value by 0.975 / 200, while the other type divides
                // data[6] alone by 2.55, so 255 gives "100.0".
                return Common.kawasaki_type == 1 ? parseData(((data[6] * 256) + data[7]) * 0.975 / 200) : parseData((data[6]) / 2.55d);
            case "PARAMETER_KEY_04_2":
                // data[153] / 16 is long division, so type 1 keeps only the upper nibble: 53
                // (0x35) gives 3 and then 936.0.
                return Common.kawasaki_type == 1 ? parseData((data[153] / 16) * 312.0) : parseData((double) data[150]);
            case "PARAMETER_KEY_06":
                // data[24] - 48 is a long, but dividing it by 1.6 makes the result a double: 88
                // gives 40 / 1.6 = 25 plus 0.625 * (88 % 16) = 5, so "30.0". The other type
                // offsets data[22] by 40.
                return Common.kawasaki_type == 1 ? parseData((data[24] - 48) / 1.6 + 0.625 * (data[24] % 16)) : parseData((double) (data[22] - 40));
            case "PARAMETER_KEY_07":
                return Common.kawasaki_type == 1 ? parseData((data[32] - 48) / 1.6 + 0.625 * (data[32] % 16)) : parseData((double) (data[30] - 40));
            case "PARAMETER_KEY_08":
                // Type 1 divides the two-byte value at data[15] and data[16] by 518d, while the
                // other type shows data[14] unscaled.
                return Common.kawasaki_type == 1 ? parseData((((data[15] * 256) + data[16]) / 518d)) : parseData((double) data[14]);
            case "PARAMETER_KEY_09":
                return Common.kawasaki_type == 1 ? parseData(1.25 * (data[58] / 16d)) : parseData(1.25 * (data[56] / 16d));
            case "PARAMETER_KEY_10":
                break;
            case "PARAMETER_KEY_11":
                break;
            case "PARAMETER_KEY_12":
                return Common.kawasaki_type == 1 ? parseData(((data[74] * 256) + data[75]) * 0.975 / 2) : parseData((double) data[72]);
            case "PARAMETER_KEY_13":
                break;
            case "PARAMETER_KEY_14":
                break;
            case "PARAMETER_KEY_15":
                // The nested ternary reads as kawasaki_type == 1 ? check of data[99] : check of
                // data[96]. In both cases a checkByte match on mask 0x01 gives "ON".
                return Common.kawasaki_type == 1 ? HexUtils.checkByte(data, 99, (byte) 0x01) ? "ON" : "OFF" : HexUtils.checkByte(data, 96, (byte) 0x01) ? "ON" : "OFF";
            case "PARAMETER_KEY_16":
                break;
            case "PARAMETER_KEY_17":
                break;
            case "PARAMETER_KEY_18":
                break;
            case "PARAMETER_KEY_19":
                break;
            case "PARAMETER_KEY_20":
                break;
            case "PARAMETER_KEY_21":
                break;
            case "PARAMETER_KEY_22":
                break;
            case "PARAMETER_KEY_23":
                break;
            case "PARAMETER_KEY_24":
                break;
            case "PARAMETER_KEY_25":
                break;
            case "PARAMETER_KEY_26":
                break;
            case "PARAMETER_KEY_27":
                break;
            case "PARAMETER_KEY_28":
                return Common.kawasaki_type == 1 ? parseData(((data[40] * 256) + data[41]) / 518d) : parseData((data[38] * 256 + data[39]) / 518d);
            case "PARAMETER_KEY_29":
                break;
            case "PARAMETER_KEY_30":
                break;
            case "PARAMETER_KEY_31":
                break;
            case "PARAMETER_KEY_32":
                break;
            case "PARAMETER_KEY_33":
                break;
            case "PARAMETER_KEY_34":
                break;
            case "PARAMETER_KEY_35":
                break;
            case "PARAMETER_KEY_36":
                break;
            case "PARAMETER_KEY_37":
                break;
            case "PARAMETER_KEY_38":
                break;
            case "PARAMETER_KEY_39":
                break;
            case "PARAMETER_KEY_40":
                break;
            case "PARAMETER_KEY_41":
                break;
            case "PARAMETER_KEY_42":
                break;
            case "PARAMETER_KEY_43":
                break;
            case "PARAMETER_KEY_44":
                break;
            case "PARAMETER_KEY_45":
                break;
            case "PARAMETER_KEY_46":
                break;
            case "PARAMETER_KEY_84":
                return Common.kawasaki_type == 1 ? parseLong(((data[66]))) : parseLong((data[64]));
            case "PARAMETER_KEY_85":
                // data / 16 is long division before the 0.31 factor, so 64 gives 4 * 0.31 = 1.24
                // and "1.2".
                return Common.kawasaki_type == 1 ? parseData((data[98] / 16) * 0.31) : parseData((data[95] / 16) * 0.31);
            case "PARAMETER_KEY_86":
                // The outer kawasaki_type test picks which byte is compared with 128: data[108]
                // for type 1 and data[105] otherwise. A value of 128 or more reads "ON".
                return Common.kawasaki_type == 1 ? (data[108] >= 128) ? "ON" : "OFF" : (data[105] >= 128) ? "ON" : "OFF";
        }
        return "";
    }
}
