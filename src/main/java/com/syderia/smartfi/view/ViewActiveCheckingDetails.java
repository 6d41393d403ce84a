/*
 * Shows the details of one active check as a list of rows and sends its command through the
 * Bluetooth activity that hosts it. The JSON object given at construction supplies everything: the
 * command parts sent on OK, and the unit, range, vehicle layout and byte selector used to read the
 * reply. The constructor wires the Back and OK buttons and fills the list once. Each later update
 * (initData, updateData or either updateStatus) clears the same row list, rebuilds it and
 * refreshes the adapter. calcResult turns a space-separated reply into an ActiveCheckingResult,
 * whose text and red flag become the status row.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.adapter.ActiveCheckingDetailsAdapter;
import com.syderia.smartfi.bean.DiagnoseData;
import com.syderia.smartfi.common.HexUtils;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Constants;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import java.util.ArrayList;

import org.json.JSONObject;

@Layout(R.layout.view_active_checking_details)
public class ViewActiveCheckingDetails extends BaseViewLayout {

    // Liên quan đến layout
    @BindView(R.id.lstView)
    RecyclerView lstView;

    /**
     * True until the first OK press. That press keeps the decoded status row; every later press
     * calls initData(false), which blanks the status to a single space before the command is
     * resent.
     */
    boolean firstClick = true;

    public String activity_title = "";
    /**
     * Rows shown by the list. Every update method clears and refills this same instance rather
     * than assigning a new list, and only the first fill creates the adapter from it.
     */
    ArrayList<JSONObject> arrayList = new ArrayList<>();
    /**
     * Created on the first fill; later fills call notifyDataSetChanged instead of setting a new
     * adapter.
     */
    ActiveCheckingDetailsAdapter adapter;
    /**
     * Configuration of this check, read by key. function, speed and data build the command;
     * result, example, unit, min, max, hang_xe and data_tmp shape the rows and how the reply is
     * decoded.
     */
    JSONObject data;


    /**
     * initView runs first: it installs the button listeners and builds the first rows from data.
     * checkLocale then sets the button labels.
     */
    public ViewActiveCheckingDetails(Context context, JSONObject data) {
        super(context);
        this.data = data;
        initView();
        checkLocale();
    }

    // Lang
    @Override
    public void checkLocale()
    {
        // Labels come from string resources on each call, so calling checkLocale again relabels
        // both buttons in the current language.
        Button btnOK = viewRoot.findViewById(R.id.btnOK);
        Button btnBack = viewRoot.findViewById(R.id.btnBack);

        btnOK.setText(Common.getStringRs(context, R.string.active_start));
        btnBack.setText(Common.getStringRs(context, R.string.back));
    }

    private void initView() {
        checkViewButton(400);

        // Back plays the press animation first and only then asks the host activity to go back. If
        // the context is any other type, nothing happens.
        viewRoot.findViewById(R.id.btnBack).setOnClickListener(v -> Utils.animationView(viewRoot.findViewById(R.id.btnBack), () -> {
            if(context instanceof BluetoothNewFunctionActivity) {
                ((BluetoothNewFunctionActivity) context).onNewBackPressed();
            }
        }));

        // Resetting here makes the first OK press after construction keep the decoded status.
        // initData(true) fills the rows before any command is sent.
        firstClick = true;
        initData(true);
        // OK rebuilds the rows, then builds the command from function, speed and data and sends it
        // through the host activity. btnOKClicked repeats these steps without the animation.
        viewRoot.findViewById(R.id.btnOK).setOnClickListener(v -> Utils.animationView(viewRoot.findViewById(R.id.btnOK), () -> {

            if(context instanceof BluetoothNewFunctionActivity) {
                BluetoothNewFunctionActivity context = (BluetoothNewFunctionActivity) this.context;

                // Called with the flag's old value, so the first press shows the status decoded
                // from data's result (or the start note) and later presses blank it.
                initData(firstClick);

                if (firstClick) {
                    firstClick = false;
                }

                String function = JsonUtils.getStringInJsonObj(data, "function");
                String speed = JsonUtils.getStringInJsonObj(data, "speed");
                // Only for the Kawasaki brand, the progress popup is shown before sending.
                if (Common.hangXe == Constants.HangXe.KAWASAKI) {
                    context.showPopupHandle.showProgress(true);
                }
                // An empty speed is replaced by the fixed string "10417" before DiagnoseData.toHex
                // builds the command.
                context.send(DiagnoseData.toHex(function, speed.isEmpty() ? "10417" : speed, JsonUtils.getStringInJsonObj(data, "data")));
            }
        }));
    }

    /**
     * Same steps as the OK listener, for code that triggers the check directly. It also flips
     * firstClick, so calls here and button presses share one first-press state.
     */
    public void btnOKClicked() {
        if (context instanceof BluetoothNewFunctionActivity) {

            initData(firstClick);

            if (firstClick) {
                firstClick = false;
            }

            BluetoothNewFunctionActivity context = (BluetoothNewFunctionActivity) this.context;

            String function = JsonUtils.getStringInJsonObj(data, "function");
            String speed = JsonUtils.getStringInJsonObj(data, "speed");
            if (Common.hangXe == Constants.HangXe.KAWASAKI) {
                context.showPopupHandle.showProgress(true);
            }
            context.send(DiagnoseData.toHex(function, speed.isEmpty() ? "10417" : speed, JsonUtils.getStringInJsonObj(data, "data")));
        }
    }

    /**
     * Rebuilds the rows from data. Time and condition rows appear unless the diagnose category is
     * "2"; the status row follows; a reference row is added only when example is non-empty. The
     * list therefore holds two to four rows.
     */
    public void initData(boolean isStart) {
        if (!arrayList.isEmpty()) {
            arrayList.clear();
        }
        // An empty or blank result yields an empty ActiveCheckingResult, whose trimmed text is
        // empty.
        ActiveCheckingResult result = calcResult(JsonUtils.getStringInJsonObj(data, "result"));
        String example = Utils.getStringFromJSONObject(context, data, "example");

        // The category comes from static state in Common, so the row set depends on whatever value
        // was set before this call.
        if (!Common.active_checking_diagnose_category.equals("2")) {
            arrayList.add(Common.initItem(Common.getStringRs(context, R.string.active_time), Common.getStringRs(context, R.string.active_time_content), ""));
            arrayList.add(Common.initItem(Common.getStringRs(context, R.string.active_condition), Common.getStringRs(context, R.string.active_condition_content_2), ""));
        }
        // With isStart true, the status is the decoded result, or the start note when that decodes
        // to empty text. With isStart false it is a single space, so the row stays present but
        // shows nothing.
        arrayList.add(Common.initItem(Common.getStringRs(context, R.string.active_status), isStart ? (result.getResult().isEmpty() ? Common.getStringRs(context, R.string.active_start_note) : result.getResult()) : " ", ""));

        if (!example.isEmpty()) {
            arrayList.add(Common.initItem(Common.getStringRs(context, R.string.active_reference), example, ""));
        }

        // The adapter is built once from arrayList. Later calls only notify it, because the rows
        // were refilled in place.
        if (adapter == null) {
            adapter = new ActiveCheckingDetailsAdapter(context, arrayList);
            lstView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces all rows with the caller's list. The parameter shadows the data field, so the
     * configuration object is left untouched. An empty list leaves the view with no rows.
     */
    public void updateData(ArrayList<JSONObject> data) {
        if (!arrayList.isEmpty()) {
            arrayList.clear();
        }
        arrayList.addAll(data);
        if (adapter == null) {
            adapter = new ActiveCheckingDetailsAdapter(context, arrayList);
            lstView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows a plain success or fail note as the status, with no red flag. The time, condition and
     * reference rows are the same as in initData.
     */
    public void updateStatus(boolean status) {

        if (!arrayList.isEmpty()) {
            arrayList.clear();
        }

        String example = Utils.getStringFromJSONObject(context, data, "example");

        if (!Common.active_checking_diagnose_category.equals("2")) {
            arrayList.add(Common.initItem(Common.getStringRs(context, R.string.active_time), Common.getStringRs(context, R.string.active_time_content), ""));
            arrayList.add(Common.initItem(Common.getStringRs(context, R.string.active_condition), Common.getStringRs(context, R.string.active_condition_content_2), ""));
        }
        arrayList.add(Common.initItem(Common.getStringRs(context, R.string.active_status), Common.getStringRs(context, status ? R.string.active_success_note : R.string.active_fail_note), ""));

        if (!example.isEmpty()) {
            arrayList.add(Common.initItem(Common.getStringRs(context, R.string.active_reference), Utils.getStringFromJSONObject(context, data, "example"), ""));
        }

        if (adapter == null) {
            adapter = new ActiveCheckingDetailsAdapter(context, arrayList);
            lstView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Decodes a raw reply with calcResult and shows it as the status. The parameter shadows the
     * field, so the configuration is read through this.data. The decoded red flag is passed as the
     * extra initItem argument.
     */
    public void updateStatus(String data) {
        if (!arrayList.isEmpty()) {
            arrayList.clear();
        }
        ActiveCheckingResult result = calcResult(data);
        String example = Utils.getStringFromJSONObject(context, this.data, "example");

        if (!Common.active_checking_diagnose_category.equals("2")) {
            arrayList.add(Common.initItem(Common.getStringRs(context, R.string.active_time), Common.getStringRs(context, R.string.active_time_content), ""));
            arrayList.add(Common.initItem(Common.getStringRs(context, R.string.active_condition), Common.getStringRs(context, R.string.active_condition_content_2), ""));
        }
        // Unlike initData, an empty decode is shown as empty text, not as the start note.
        arrayList.add(Common.initItem(Common.getStringRs(context, R.string.active_status), result.getResult(), "", result.isRed()));

        if (!example.isEmpty()) {
            arrayList.add(Common.initItem(Common.getStringRs(context, R.string.active_reference), Utils.getStringFromJSONObject(context, this.data, "example"), ""));
        }

        if (adapter == null) {
            adapter = new ActiveCheckingDetailsAdapter(context, arrayList);
            lstView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Status text plus a flag marking a reading outside its configured range. Both fields start as
     * empty text and false, so a result built by the no-argument or one-argument constructor is
     * never red.
     */
    public static class ActiveCheckingResult {
        private String result;
        private boolean red;

        public ActiveCheckingResult() {
            this.result = "";
            this.red = false;
        }

        /**
         * Builds a numeric reading: the text is data followed by unit, and red is decided only
         * when both min and max are non-empty. Example: with min "10" and max "50", a data string
         * that parses to 60 is above 50 and sets red; "60 " with unit "V" gives "60 V".
         */
        public ActiveCheckingResult(String data, String unit, String min, String max) {
            this.result = "";
            this.red = false;
            DebugLog.loge(data + "_" + min + "_" + max);
            if (!min.isEmpty() && !max.isEmpty()) {

                double dataDouble = UtilLibs.parseDouble(data);
                double minDouble = UtilLibs.parseDouble(min);
                double maxDouble = UtilLibs.parseDouble(max);
                DebugLog.loge(dataDouble + "_" + minDouble + "_" + maxDouble);

                // Out of the min..max range is shown in red
                red = dataDouble < minDouble || dataDouble > maxDouble;
            }

            // Set after the range check, whether or not that check ran.
            this.result = data + unit;
        }

        public ActiveCheckingResult(String result) {
            this.red = false;
            this.result = result;
        }

        /**
         * Trimmed on read, so the trailing space that callers append to numeric readings
         * disappears when unit is empty, and a blank result reads as empty.
         */
        public String getResult() {
            return result.trim();
        }

        public void setResult(String result) {
            this.result = result;
        }

        public boolean isRed() {
            return red;
        }

        public void setRed(boolean red) {
            this.red = red;
        }
    }

    /**
     * Decodes a space-separated reply into a status. hang_xe picks the byte layout, and data_tmp
     * picks which position to read and how: an ON/OFF test, a raw value, or a value reduced by 30
     * or 208 or halved. Any hang_xe or data_tmp not listed falls through to an empty, non-red
     * result.
     */
    ActiveCheckingResult calcResult(String result) //result: 00 01 02 03...
    {
        DebugLog.loge("data: " + data);
        DebugLog.loge("result: " + result);
        // A blank reply returns before splitting, so no positions are read.
        if (result.trim().isEmpty()) {
            return new ActiveCheckingResult();
        }
        String unit = Utils.getStringFromJSONObject(context, data, "unit");
        String min = Utils.getStringFromJSONObject(context, data, "min");
        String max = Utils.getStringFromJSONObject(context, data, "max");

        String hangXe = JsonUtils.getStringInJsonObj(data, "hang_xe");
        String data_tmp = JsonUtils.getStringInJsonObj(data, "data_tmp");
        // The reply is split on single spaces and converted to Long values, which are read by
        // fixed position below.
        String[] dataTmp = result.split(" ");
        Long dataTmpHex[] = HexUtils.convertData(dataTmp);

        // hang_xe must match one of these strings exactly. data_tmp is matched ignoring case, so
        // "1E" and "1e" select the same branch.
        switch (hangXe) {
            // These three share one layout: switch-type selectors test position 3 for non-zero,
            // and numeric ones read position 4.
            case "YAMAHA-1_2":
            case "YAMAHA_1":
            case "YAMAHA_2":

                if (data_tmp.equalsIgnoreCase("36")) {

                    // Comparing a Long with an int literal unboxes it, so this is a numeric test:
                    // any non-zero value reads as ON.
                    if (dataTmpHex[3] != 0) {
                        return new ActiveCheckingResult("ON");
                    } else {
                        return new ActiveCheckingResult("OFF");
                    }
                } else if (data_tmp.equalsIgnoreCase("24")) {

                    if (dataTmpHex[3] != 0) {
                        return new ActiveCheckingResult("ON");
                    } else {
                        return new ActiveCheckingResult("OFF");
                    }
                } else if (data_tmp.equalsIgnoreCase("1e")) {

                    if (dataTmpHex[3] != 0) {
                        return new ActiveCheckingResult("ON");
                    } else {
                        return new ActiveCheckingResult("OFF");
                    }
                } else if (data_tmp.equalsIgnoreCase("33")) {

                    if (dataTmpHex[3] != 0) {
                        return new ActiveCheckingResult("ON");
                    } else {
                        return new ActiveCheckingResult("OFF");
                    }
                } else if (data_tmp.equalsIgnoreCase("34")) {

                    if (dataTmpHex[3] != 0) {
                        return new ActiveCheckingResult("ON");
                    } else {
                        return new ActiveCheckingResult("OFF");
                    }
                } else if (data_tmp.equalsIgnoreCase("2d")) {

                    if (dataTmpHex[3] != 0) {
                        return new ActiveCheckingResult("ON");
                    } else {
                        return new ActiveCheckingResult("OFF");
                    }
                } else if (data_tmp.equalsIgnoreCase("43")) {
                    // Raw value plus a space. Unit and range come from data, so the range check
                    // may mark it red.
                    return new ActiveCheckingResult(DiagnoseData.parseLong(dataTmpHex[4]) + " ", unit, min, max);


                } else if (data_tmp.equalsIgnoreCase("3e")) {
                    return new ActiveCheckingResult(DiagnoseData.parseLong(dataTmpHex[4]) + " ", unit, min, max);

                } else if (data_tmp.equalsIgnoreCase("3d")) {
                    return new ActiveCheckingResult(DiagnoseData.parseLong(dataTmpHex[4]) + " ", unit, min, max);

                } else if (data_tmp.equalsIgnoreCase("5a")) {
                    // Inverted for this selector: a non-zero value reads as OFF.
                    if (dataTmpHex[4] != 0) {
                        return new ActiveCheckingResult("OFF");
                    } else {
                        return new ActiveCheckingResult("ON");
                    }

                } else if (data_tmp.equalsIgnoreCase("14")) {
                    if (dataTmpHex[4] != 0) {
                        return new ActiveCheckingResult("ON");
                    } else {
                        return new ActiveCheckingResult("OFF");
                    }
                } else if (data_tmp.equalsIgnoreCase("06")) {
                    // 30 is subtracted from the Long before parseLong. A value of 80 gives 50, and
                    // values below 30 give negatives.
                    return new ActiveCheckingResult(DiagnoseData.parseLong(dataTmpHex[4] - 30) + " ", unit, min, max);

                } else if (data_tmp.equalsIgnoreCase("05")) {
                    return new ActiveCheckingResult(DiagnoseData.parseLong(dataTmpHex[4] - 30) + " ", unit, min, max);


                }
                else if ((data_tmp.equalsIgnoreCase("01"))) {
                    // Integer division on the long: 81 gives 40, and the remainder is dropped.
                    return new ActiveCheckingResult(DiagnoseData.parseLong(dataTmpHex[4] / 2) + " ", unit, min, max);
                }

                else if (data_tmp.equalsIgnoreCase("03")) {
                    return new ActiveCheckingResult(DiagnoseData.parseLong(dataTmpHex[4] / 2) + " ", unit, min, max);
                }

                else if (data_tmp.equalsIgnoreCase("07")) {
                    return new ActiveCheckingResult(DiagnoseData.parseLong(dataTmpHex[4]) + " ", unit, min, max);

                }

                else if (data_tmp.equalsIgnoreCase("57")) {
                    return new ActiveCheckingResult(DiagnoseData.parseLong(dataTmpHex[4]) + " ", unit, min, max);

                }
                else if (data_tmp.equalsIgnoreCase("58")) {
                    return new ActiveCheckingResult(DiagnoseData.parseLong(dataTmpHex[4]) + " ", unit, min, max);

                }


                // Selectors not matched for this layout leave the switch and return the empty
                // result.
                break;

            // Switch-type selectors look at position 12 and numeric ones at position 14. 3e and 3d
            // have no branch here and decode to empty.
            case "YAMAHA_3":

                if (data_tmp.equalsIgnoreCase("36")) {

                    // byteValue keeps only the low 8 bits, so this matches any value whose low
                    // byte is -47 as a signed byte, such as 209. Every other value reads as OFF.
                    if (dataTmpHex[12].byteValue() == -47) {
                        return new ActiveCheckingResult("ON");
                    } else {
                        return new ActiveCheckingResult("OFF");
                    }
                } else if (data_tmp.equalsIgnoreCase("24")) {

                    if (dataTmpHex[12].byteValue() == -47) {
                        return new ActiveCheckingResult("ON");
                    } else {
                        return new ActiveCheckingResult("OFF");
                    }
                } else if (data_tmp.equalsIgnoreCase("1e")) {

                    if (dataTmpHex[12].byteValue() == -47) {
                        return new ActiveCheckingResult("ON");
                    } else {
                        return new ActiveCheckingResult("OFF");
                    }
                } else if (data_tmp.equalsIgnoreCase("33")) {

                    if (dataTmpHex[12].byteValue() == -47) {
                        return new ActiveCheckingResult("ON");
                    } else {
                        return new ActiveCheckingResult("OFF");
                    }
                } else if (data_tmp.equalsIgnoreCase("34")) {

                    if (dataTmpHex[12].byteValue() == -47) {
                        return new ActiveCheckingResult("ON");
                    } else {
                        return new ActiveCheckingResult("OFF");
                    }
                } else if (data_tmp.equalsIgnoreCase("2d")) {

                    if (dataTmpHex[12].byteValue() == -47) {
                        return new ActiveCheckingResult("ON");
                    } else {
                        return new ActiveCheckingResult("OFF");
                    }
                } else if (data_tmp.equalsIgnoreCase("5a")) {
                    if (dataTmpHex[12].byteValue() == -47) {
                        return new ActiveCheckingResult("ON");
                    } else {
                        return new ActiveCheckingResult("OFF");
                    }

                } else if (data_tmp.equalsIgnoreCase("14")) {
                    if (dataTmpHex[12].byteValue() == -47) {
                        return new ActiveCheckingResult("ON");
                    } else {
                        return new ActiveCheckingResult("OFF");
                    }

                } else if (data_tmp.equalsIgnoreCase("43")) {
                    // Unlike the other numeric branches, this skips DiagnoseData.parseLong and
                    // subtracts 208 directly: 213 gives "5 ", and 200 gives "-8 ".
                    return new ActiveCheckingResult((dataTmpHex[12] - 208) + " ", unit, min, max);

                } else if (data_tmp.equalsIgnoreCase("06")) {
                    // The numeric reading here comes from position 14, not from position 12 used
                    // by the switch tests above.
                    return new ActiveCheckingResult(DiagnoseData.parseLong(dataTmpHex[14] - 30) + " ", unit, min, max);

                } else if (data_tmp.equalsIgnoreCase("05")) {
                    return new ActiveCheckingResult(DiagnoseData.parseLong(dataTmpHex[14] - 30) + " ", unit, min, max);

                }
                else if ((data_tmp.equalsIgnoreCase("01"))) {
                    return new ActiveCheckingResult(DiagnoseData.parseLong(dataTmpHex[14] / 2) + " ", unit, min, max);
                }

                else if (data_tmp.equalsIgnoreCase("03")) {
                    return new ActiveCheckingResult(DiagnoseData.parseLong(dataTmpHex[14] / 2) + " ", unit, min, max);
                }

                else if (data_tmp.equalsIgnoreCase("07")) {
                    return new ActiveCheckingResult(DiagnoseData.parseLong(dataTmpHex[14]) + " ", unit, min, max);

                }


                else if (data_tmp.equalsIgnoreCase("57")) {
                    return new ActiveCheckingResult(DiagnoseData.parseLong(dataTmpHex[14]) + " ", unit, min, max);

                }
                else if (data_tmp.equalsIgnoreCase("58")) {
                    return new ActiveCheckingResult(DiagnoseData.parseLong(dataTmpHex[14]) + " ", unit, min, max);

                }

                break;

            // Mixed layout. The first six switch selectors test the low byte of position 3; 5a and
            // 14 test position 5 for non-zero; 43 reads position 3; the other numeric selectors
            // read position 5.
            case "YAMAHA_4":
                if (data_tmp.equalsIgnoreCase("36")) {

                    if (dataTmpHex[3].byteValue() == -47) {
                        return new ActiveCheckingResult("ON");
                    } else {
                        return new ActiveCheckingResult("OFF");
                    }
                } else if (data_tmp.equalsIgnoreCase("24")) {

                    if (dataTmpHex[3].byteValue() == -47) {
                        return new ActiveCheckingResult("ON");
                    } else {
                        return new ActiveCheckingResult("OFF");
                    }
                } else if (data_tmp.equalsIgnoreCase("1e")) {

                    if (dataTmpHex[3].byteValue() == -47) {
                        return new ActiveCheckingResult("ON");
                    } else {
                        return new ActiveCheckingResult("OFF");
                    }
                } else if (data_tmp.equalsIgnoreCase("33")) {

                    if (dataTmpHex[3].byteValue() == -47) {
                        return new ActiveCheckingResult("ON");
                    } else {
                        return new ActiveCheckingResult("OFF");
                    }
                } else if (data_tmp.equalsIgnoreCase("34")) {

                    if (dataTmpHex[3].byteValue() == -47) {
                        return new ActiveCheckingResult("ON");
                    } else {
                        return new ActiveCheckingResult("OFF");
                    }
                } else if (data_tmp.equalsIgnoreCase("2d")) {

                    if (dataTmpHex[3].byteValue() == -47) {
                        return new ActiveCheckingResult("ON");
                    } else {
                        return new ActiveCheckingResult("OFF");
                    }
                } else if (data_tmp.equalsIgnoreCase("5a")) {
                    // Inverted as in the first layout: non-zero means OFF.
                    if (dataTmpHex[5] != 0) {
                        return new ActiveCheckingResult("OFF");
                    } else {
                        return new ActiveCheckingResult("ON");
                    }

                } else if (data_tmp.equalsIgnoreCase("14")) {
                    if (dataTmpHex[5] != 0) {
                        return new ActiveCheckingResult("ON");
                    } else {
                        return new ActiveCheckingResult("OFF");
                    }

                } else if (data_tmp.equalsIgnoreCase("43")) {
                    // Same 208 offset as YAMAHA_3, but taken from position 3.
                    return new ActiveCheckingResult((dataTmpHex[3] - 208) + " ", unit, min, max);

                } else if (data_tmp.equalsIgnoreCase("06")) {
                    return new ActiveCheckingResult(DiagnoseData.parseLong(dataTmpHex[5] - 30) + " ", unit, min, max);

                } else if (data_tmp.equalsIgnoreCase("05")) {
                    return new ActiveCheckingResult(DiagnoseData.parseLong(dataTmpHex[5] - 30) + " ", unit, min, max);

                }
                else if ((data_tmp.equalsIgnoreCase("01"))) {
                    return new ActiveCheckingResult(DiagnoseData.parseLong(dataTmpHex[5] / 2) + " ", unit, min, max);
                }

                else if (data_tmp.equalsIgnoreCase("03")) {
                    return new ActiveCheckingResult(DiagnoseData.parseLong(dataTmpHex[5] / 2) + " ", unit, min, max);
                }

                else if (data_tmp.equalsIgnoreCase("07")) {
                    return new ActiveCheckingResult(DiagnoseData.parseLong(dataTmpHex[5]) + " ", unit, min, max);

                }


                else if (data_tmp.equalsIgnoreCase("57")) {
                    return new ActiveCheckingResult(DiagnoseData.parseLong(dataTmpHex[5]) + " ", unit, min, max);

                }
                else if (data_tmp.equalsIgnoreCase("58")) {
                    return new ActiveCheckingResult(DiagnoseData.parseLong(dataTmpHex[5]) + " ", unit, min, max);

                }
                break;
            default:
                break;
        }


        // Reached when hang_xe or data_tmp matched no branch. The empty text later shows as an
        // empty status, or as the start note in initData.
        return new ActiveCheckingResult();
    }

    /**
     * Left empty: resuming does not refresh the rows.
     */
    public void onResume() {

    }

    /**
     * Left empty: removal does nothing to the rows or the adapter.
     */
    public void onViewRemoved() {

    }
}
