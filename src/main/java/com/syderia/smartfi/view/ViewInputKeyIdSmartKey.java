/*
 * Lets the user type a smart-key id, checks its length for the brand in Common.hangXe, and passes
 * it to the host activity's popup flow. The constructor stores the host activity and the function
 * JSON, then initView sets the brand's length limit, the labels and the click handlers. Pressing
 * OK stores the zero-padded id in Common.smart_key_id_input and calls runInputKey, which picks a
 * popup by brand, jack string and the data's "type". It then appends the typed id to a JSON log
 * file named per brand and jack. showPopupListFile reads that same file back so an entry can be
 * copied into the field or deleted.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.common.DialogUtils;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.other.FileUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Constants;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.view_input_keyid_smartkey)
public class ViewInputKeyIdSmartKey extends BaseViewLayout {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvText2)
    TextView tvText2;
    @BindView(R.id.tvText3)
    TextView tvText3;
    @BindView(R.id.edtContent)
    EditText edtContent;
    public String activity_title = "";
    /**
     * Set only when the context is a BluetoothNewFunctionActivity, otherwise null; the back, OK,
     * guide and review handlers then do nothing, while the history list still opens.
     */
    BluetoothNewFunctionActivity activity;
    /**
     * Function description from the caller; its "type" value selects the popup branch in
     * runInputKey, and it is passed on unchanged to ViewReviewKeyId.
     */
    JSONObject data;
    /**
     * Copy of data's "type", read again on each OK press and inside runInputKey.
     */
    String function;
    public ViewInputKeyIdSmartKey(Context context,JSONObject data) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity) {
            activity = (BluetoothNewFunctionActivity) context;
        }
        this.data = data;
        // Called last, so the handlers it installs see activity and data already assigned.
        initView();
    }
    public void onResume() {

    }
    public void onViewRemoved() {

    }
    @Override
    public void checkLocale() {
        Button btnOK = viewRoot.findViewById(R.id.btnOK);
        btnOK.setText(Common.getStringRs(context, R.string.ok));
        Button btnBack = viewRoot.findViewById(R.id.btnBack);
        btnBack.setText(Common.getStringRs(context, R.string.back));

        TextView tvText2 = viewRoot.findViewById(R.id.tvText2);
        tvText2.setText(Common.getStringRs(context, R.string.question_have_key));

        TextView tvText3 = viewRoot.findViewById(R.id.tvText3);
        tvText3.setText(Common.getStringRs(context, "history_input_keyid"));

        TextView tvViewReadKey = viewRoot.findViewById(R.id.tvViewReadKey);
        tvViewReadKey.setText(Common.getStringRs(context, "keyid_read_history"));

        TextView tvTitle = viewRoot.findViewById(R.id.tvTitle);
        tvTitle.setText(Common.getStringRs(context, R.string.keyid_original));

        EditText edtContent = viewRoot.findViewById(R.id.edtContent);
        edtContent.setHint(Common.getStringRs(context, R.string.keyid_value_hint));
    }
    public void initView() {
        checkViewButton(400);
        // Yamaha allows 6 characters, Suzuki 4, and Honda or any other brand 9; runInputKey
        // demands exactly these lengths for the three named brands.
        if(Common.hangXe== Constants.HangXe.YAMAHA){
            edtContent.setFilters(new InputFilter[] { new InputFilter.LengthFilter (6) });
        }
        else if(Common.hangXe== Constants.HangXe.SUZUKI){
            edtContent.setFilters(new InputFilter[] { new InputFilter.LengthFilter (4) });
        }
        else {
            edtContent.setFilters(new InputFilter[] { new InputFilter.LengthFilter (9) });
        }
        viewRoot.findViewById(R.id.btnBack).setOnClickListener(view -> {
            Utils.animationView(view,()->{
                if(activity!=null) activity.onNewBackPressed();
            });

        });
        checkLocale();
        // The length filter is already installed here, so a stored id longer than the brand's
        // limit is cut to that limit when it is prefilled.
        if (Common.is_insert_key_id){
            edtContent.setText(JsonUtils.getStringInJsonObj(Common.data_keyid,"keyid"));

        }
        viewRoot.findViewById(R.id.btnOK).setOnClickListener(view -> {
            Utils.animationView(view,()->{
                if (activity!=null){
                    // Rejecting blank input first means convertKeyId never gets an empty string
                    // and no log entry is written.
                    if(edtContent.getText().toString().trim().isEmpty()){
                        UtilLibs.showToast(context, Common.getStringRs(context, "toast_enter_keyid"));
                        return;
                    }
                    function = JsonUtils.getStringInJsonObj(data,"type");
                    DebugLog.loge("Fucntion: "+function);
                    // The padded form is stored before runInputKey runs, e.g. typed "123456"
                    // becomes "010203040506".
                    Common.smart_key_id_input = convertKeyId(edtContent.getText().toString().trim());
                    runInputKey();
                    // The entry is logged after runInputKey returns, whether or not its length
                    // check passed; for brand HONDA and jack id 5 the file is
                    // "honda_5_save_input_keyid.log" in the app data directory.
                    File mLogFile = new File(FileUtils.getAppDataDir(context) + File.separator + Common.hangXe.name().toLowerCase() + "_" + Common.smart_key_jack_id + "_" + "save_input_keyid.log");
                    // A non-empty file is parsed and extended, otherwise a new one-element array
                    // is written; each entry keeps the trimmed typed id, not the padded one, plus
                    // the current epoch milliseconds.
                    if(mLogFile.exists()&&mLogFile.length()!=0){
                        JSONArray array = JsonUtils.parseJsonArray(FileUtils.readFromFileInSDCard(mLogFile.getAbsolutePath()));
                        JSONObject object = new JSONObject();
                        JsonUtils.putObject(object, "title", edtContent.getText().toString().trim());
                        JsonUtils.putObject(object, "date_time", System.currentTimeMillis());
                        array.put(object);
                        FileUtils.writeToFileInSDCard(mLogFile.getAbsolutePath(), array.toString());
                    }else {
                        JSONArray array = new JSONArray();
                        JSONObject object = new JSONObject();
                        JsonUtils.putObject(object, "title", edtContent.getText().toString().trim());
                        JsonUtils.putObject(object, "date_time", System.currentTimeMillis());
                        array.put(object);
                        FileUtils.writeToFileInSDCard(mLogFile.getAbsolutePath(), array.toString());
                    }
                }
            });

        });
        // Shows the brand's key-id guide image; brands other than Honda, Yamaha and Suzuki get no
        // popup.
        viewRoot.findViewById(R.id.tvText2).setOnClickListener(view -> {
            Utils.animationView(view,()->{
                if (activity!=null){
                    if(Common.hangXe== Constants.HangXe.HONDA){
                        activity.showPopupHandle.showPopupImage("",Common.getStringRs(context,"keyid_guide"),"keyid_honda",Common.getStringRs(activity,R.string.ok),"","");
                    }
                    else if(Common.hangXe== Constants.HangXe.YAMAHA){
                        activity.showPopupHandle.showPopupImage("",Common.getStringRs(context,"keyid_guide"),"keyid_yamaha",Common.getStringRs(activity,R.string.ok),"","");
                    }
                    else if(Common.hangXe== Constants.HangXe.SUZUKI){
                        activity.showPopupHandle.showPopupImage("",Common.getStringRs(context,"keyid_guide"),"keyid_suzuki",Common.getStringRs(activity,R.string.ok),"","");
                    }
                }
            });

        });
        viewRoot.findViewById(R.id.tvViewReadKey).setOnClickListener(view -> {
            Utils.animationView(view,()->{
                if (activity!=null){
                    // Opens the review screen with the same function data.
                    activity.showViewHandle.showView(new ViewReviewKeyId(context,data),data);
                }
            });

        });
        viewRoot.findViewById(R.id.tvText3).setOnClickListener(view -> {
            // The history list does not depend on activity, so it opens even when activity is
            // null.
            Utils.animationView(view,this::showPopupListFile);
        });
    }
    /**
     * Checks the trimmed input length for the brand, showing a toast and returning on a mismatch;
     * otherwise it shows a popup with a message key, an image name built from a prefix, the
     * lowercased brand and the jack string, OK and cancel labels, and a tag for the next step.
     * Brands and "type" values not listed below show nothing; activity must be non-null, which the
     * OK handler ensures.
     */
    public void runInputKey(){
        // Re-read here so the method also works when called outside the OK handler.
        function = JsonUtils.getStringInJsonObj(data,"type");
        if(Common.hangXe== Constants.HangXe.HONDA){
            if(edtContent.getText().toString().trim().length()!=9){
                UtilLibs.showToast(context, Common.getStringRs(context, "toast_wrong_enter_keyid"));
                return;
            }
            // Jacks "scu_1_33" and "scu_1_39" get tag KEYID_ADD_KEY_ON_FOB_HONDA1 and image
            // "on_key_honda_scu_1_33" or "on_key_honda_scu_1_39".
            if(Common.smart_key_jack_str.equals("scu_1_33")||Common.smart_key_jack_str.equals("scu_1_39")){
                activity.showPopupHandle.showPopupImage("",Common.getStringRs(context,"on_fob_new_honda"),"on_key_"+Common.hangXe.name().toLowerCase()+"_"+Common.smart_key_jack_str,
                        Common.getStringRs(activity,R.string.ok),Common.getStringRs(activity,R.string.cancel),"KEYID_ADD_KEY_ON_FOB_HONDA1");
            }
            else if (Common.smart_key_jack_str.equals("scu_2_20")) {
                // Same arguments as the final else branch, so every other Honda jack also gets tag
                // KEYID_ADD_KEY_ON_FOB_HONDA2.
                activity.showPopupHandle.showPopupImage("", Common.getStringRs(context, "on_fob_new_honda"), "on_key_" + Common.hangXe.name().toLowerCase() + "_" + Common.smart_key_jack_str,
                        Common.getStringRs(activity, R.string.ok), Common.getStringRs(activity, R.string.cancel), "KEYID_ADD_KEY_ON_FOB_HONDA2");
            }
            else {
                activity.showPopupHandle.showPopupImage("",Common.getStringRs(context,"on_fob_new_honda"),"on_key_"+Common.hangXe.name().toLowerCase()+"_"+Common.smart_key_jack_str,
                        Common.getStringRs(activity,R.string.ok),Common.getStringRs(activity,R.string.cancel),"KEYID_ADD_KEY_ON_FOB_HONDA2");
            }
        }
        else if(Common.hangXe== Constants.HangXe.YAMAHA){
            if(edtContent.getText().toString().trim().length()!=6){
                UtilLibs.showToast(context, Common.getStringRs(context, "toast_wrong_enter_keyid"));
                return;
            }
            // For jack "scu_1_12", the lost, read and view functions and add_new_key share one tag
            // but use different messages; off_key uses the "off_key_" image prefix, e.g.
            // "off_key_yamaha_scu_1_12".
            if(Common.smart_key_jack_str.equals("scu_1_12")){
                if(function.equalsIgnoreCase("lost_key")||function.equalsIgnoreCase("read_key_id")||function.equalsIgnoreCase("lost_code")||function.equalsIgnoreCase("view_key_id")){
                    activity.showPopupHandle.showPopupImage("",Common.getStringRs(context,"on_fob_new_yamaha"),"on_key_"+Common.hangXe.name().toLowerCase()+"_"+Common.smart_key_jack_str,
                            Common.getStringRs(activity,R.string.ok),Common.getStringRs(activity,R.string.cancel),"KEYID_ADD_KEY_OFF_FOB_YAMAHA");
                }
                else if (function.equalsIgnoreCase("add_new_key")) {
                    activity.showPopupHandle.showPopupImage("", Common.getStringRs(context, "on_fob_new_off_fob_old_yamaha"), "on_key_" + Common.hangXe.name().toLowerCase() + "_" + Common.smart_key_jack_str,
                            Common.getStringRs(activity, R.string.ok), Common.getStringRs(activity, R.string.cancel), "KEYID_ADD_KEY_OFF_FOB_YAMAHA");
                }
                else if (function.equalsIgnoreCase("off_key")) {
                    activity.showPopupHandle.showPopupImage("", Common.getStringRs(context, "off_fob_yamaha"), "off_key_" + Common.hangXe.name().toLowerCase() + "_" + Common.smart_key_jack_str,
                            Common.getStringRs(activity, R.string.ok), Common.getStringRs(activity, R.string.cancel), "OFF_KEY_OFF_FOB_YAMAHA");
                }
            }
            else {
                // Other Yamaha jacks get a separate tag for the lost/read group, for add_new_key,
                // and for the 2022 and steering variants.
                if(function.equalsIgnoreCase("lost_key")||function.equalsIgnoreCase("lost_code")||function.equalsIgnoreCase("read_key_id")){
                    activity.showPopupHandle.showPopupImage("",Common.getStringRs(context,"on_fob_new_yamaha"),"on_key_"+Common.hangXe.name().toLowerCase()+"_"+Common.smart_key_jack_str,
                            Common.getStringRs(activity,R.string.ok),Common.getStringRs(activity,R.string.cancel),"KEYID_ADD_KEY_OFF_FOB_TMAX2");
                }
                else if (function.equalsIgnoreCase("add_new_key")) {
                    activity.showPopupHandle.showPopupImage("", Common.getStringRs(context, "on_fob_new_yamaha"), "on_key_" + Common.hangXe.name().toLowerCase() + "_" + Common.smart_key_jack_str,
                            Common.getStringRs(activity, R.string.ok), Common.getStringRs(activity, R.string.cancel), "KEYID_ADD_KEY_OFF_FOB_TMAX");
                }else if (function.equalsIgnoreCase("lost_key_tmax_2022") || function.equalsIgnoreCase("read_key_id_steering")) {
                    activity.showPopupHandle.showPopupImage("", Common.getStringRs(context, "on_fob_new_yamaha"), "on_key_" + Common.hangXe.name().toLowerCase() + "_" + Common.smart_key_jack_str,
                            Common.getStringRs(activity, R.string.ok), Common.getStringRs(activity, R.string.cancel), "KEYID_ADD_KEY_OFF_FOB_TMAX_2022");
                }
            }
        }
        else if(Common.hangXe== Constants.HangXe.SUZUKI){
            // Suzuki takes 4 characters and reuses the Yamaha "on_fob_new_yamaha" message with its
            // own tags.
            if(edtContent.getText().toString().trim().length()!=4){
                UtilLibs.showToast(context, Common.getStringRs(context, "toast_wrong_enter_keyid"));
                return;
            }
            if(function.equalsIgnoreCase("lost_key")||function.equalsIgnoreCase("lost_code")||function.equalsIgnoreCase("read_key_id")){
                activity.showPopupHandle.showPopupImage("",Common.getStringRs(context,"on_fob_new_yamaha"),"on_key_"+Common.hangXe.name().toLowerCase()+"_"+Common.smart_key_jack_str,
                        Common.getStringRs(activity,R.string.ok),Common.getStringRs(activity,R.string.cancel),"KEYID_MISS_KEY_ON_FOB_SUZUKI");
            }
            else if (function.equalsIgnoreCase("add_new_key")) {
                activity.showPopupHandle.showPopupImage("", Common.getStringRs(context, "on_fob_new_yamaha"), "on_key_" + Common.hangXe.name().toLowerCase() + "_" + Common.smart_key_jack_str,
                        Common.getStringRs(activity, R.string.ok), Common.getStringRs(activity, R.string.cancel), "KEYID_ADD_KEY_OFF_FOB_SUZUKI");
            }
        }
    }
    /**
     * Builds the history list from the same per-brand, per-jack log file. Items are sorted by
     * their stored date_time value, newest first. An empty list shows a "no_data" toast
     * instead of the dialog.
     */
    private void showPopupListFile() {
        // Display items built by buildItem; each keeps the raw date_time string used for sorting
        // and for deletion.
        ArrayList<JSONObject> listData = new ArrayList<>();
        File mLogFile = new File(FileUtils.getAppDataDir(context) + File.separator + Common.hangXe.name().toLowerCase() + "_" + Common.smart_key_jack_id + "_" + "save_input_keyid.log");
        JSONArray listAll = null;
        if(mLogFile.exists()||mLogFile.length()!=0){
            listAll = JsonUtils.parseJsonArray(FileUtils.readFromFileInSDCard(mLogFile.getAbsolutePath()));
            if(listAll.length()>0) {
                for (int i = 0; i < listAll.length(); i++) {
                    JSONObject jsonObject = JsonUtils.getJSONObjectFromJSONArray(listAll, i);
                    String title = JsonUtils.getStringInJsonObj(jsonObject, "title");
                    String description = UtilLibs.getDateTime(JsonUtils.getStringInJsonObj(jsonObject, "date_time"), "dd/MM/yyyy HH:mm");
                    // The id is the entry's index in file order, taken before the sort below
                    // reorders the list.
                    listData.add(buildItem(listData.size(), title, description, JsonUtils.getStringInJsonObj(jsonObject, "date_time"), "true"));
                }
            }
        }
        if (listData.size() > 0) {
            // optLong turns the stored date_time string into a number, so entries with "2000" and
            // "1000" are listed as "2000" first.
            listData.sort((item1, item2) -> {
                return Long.compare(item2.optLong("date_time"), item1.optLong("date_time"));
            });
        }
        // Separate copy because listAll is reassigned above and so cannot be captured by the
        // lambda, which needs an effectively final variable.
        JSONArray list2 = listAll;
        if(listData.size()>0){
            DialogUtils.showDialogListSearch2(context, Common.getStringRs(context, R.string.list_file), "", listData, -1, (isSelect, isDelete, item, position) -> {
                if (isSelect) {
                    // Copies the entry's stored raw id back into the field, where the brand's
                    // length filter applies again.
                    JSONObject dataFile = listData.get(position);
                    String keyId = JsonUtils.getStringInJsonObj(dataFile, "title");
                    edtContent.setText(keyId);
                } else if (isDelete) {
                    // Deletion matches on the date_time string and removes only the first file
                    // entry that matches, then rewrites the whole file; listData is not changed
                    // here.
                    String path = JsonUtils.getStringInJsonObj((JSONObject) item, "date_time");
                    for (int i = 0; i < list2.length(); i++) {
                        String path_2 = JsonUtils.getStringInJsonObj(JsonUtils.getJSONObjectFromJSONArray(list2, i), "date_time");
                        if (path.equals(path_2)) {
                            list2.remove(i);
                            boolean isSuccess = FileUtils.writeToFileInSDCard(mLogFile.getAbsolutePath(), list2.toString());
                            UtilLibs.showToast(context, Common.getStringRs(context, isSuccess ? "delete_data_success" : "delete_data_fail"));
                            break;
                        }
                    }
                }
            });
        } else {
            UtilLibs.showToast(context, Common.getStringRs(context,"no_data"));
        }
    }
    /**
     * Packs one dialog row; is_show_delete is stored as the string passed in, "true" for every
     * history row.
     */
    JSONObject buildItem(int id, String title, String description, String dateTime, String isShowDelete) {
        JSONObject item = new JSONObject();
        JsonUtils.putObject(item, "id", id);
        JsonUtils.putObject(item, "title", title);
        JsonUtils.putObject(item, "description", description);
        JsonUtils.putObject(item, "date_time", dateTime);
        JsonUtils.putObject(item, "is_show_delete", isShowDelete);
        return item;
    }
    // Prefixes every character of the key id with "0"
    String convertKeyId(String str){
        // The result is twice as long as the input, e.g. "AB12" gives "0A0B0102".
        char chars[] = str.toCharArray();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < chars.length; i++) {
            builder.append("0"+chars[i]);
        }
        return builder.toString();
    }
}
