/*
 * Lets the user copy the app's data folder to a server and bring it back, and keeps the auto
 * backup schedule in shared preferences. initView loads the saved schedule into the switch and
 * radio buttons and wires their listeners to rewrite the preference. It then calls getBackUpData,
 * which fetches the server's file list, remote folder and last backup time into listFile, url_path
 * and the time label. A backup picks eligible local files into listFileTmp, and startBackup
 * uploads them one at a time; each finished upload removes the head and recurses. A restore copies
 * listFile into the same listFileTmp, and startRestoring downloads and writes each file the same
 * way, with progress and results shown through the hosting activity's popup handler.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.service.Network;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.common.ApiCallback;
import com.pelsavik.utility.common.ErrorR;
import com.pelsavik.utility.other.FileUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

@Layout(R.layout.view_backup_and_restore_)
public class ViewBackupRestore extends BaseViewLayout {
    @BindView(R.id.btnBackup) Button btnBackup;
    @BindView(R.id.btnRestore) Button btnRestore;
    @BindView(R.id.tvLastBackup) TextView tvLastBackup;
    @BindView(R.id.tvTimeBackup) TextView tvTimeBackup;

    @BindView(R.id.tvSettingBackup) TextView tvSettingBackup;
    @BindView(R.id.tvAutoBackup) TextView tvAutoBackup;
    @BindView(R.id.swAutoBackup) SwitchMaterial swAutoBackup;
    @BindView(R.id.rbGroup) RadioGroup rbGroup;
    @BindView(R.id.rbOption1) RadioButton rbOption1;
    @BindView(R.id.rbOption2) RadioButton rbOption2;
    @BindView(R.id.rbOption3) RadioButton rbOption3;

    public String activity_title = "";

    /**
     * Remote folder from the last listing; downloadFile puts it between the base URL and each file
     * name.
     */
    String url_path = "";
    /**
     * Number of files picked for the current backup; startBackup divides by it to get the
     * percentage.
     */
    int countFileBackup = 0;
    /**
     * listFile holds the server's file names from the last listing, and listFileTmp is the work
     * queue shared by backup and restore, whose head is the file in flight.
     */
    ArrayList<String> listFile = new ArrayList<>(),
                    listFileTmp = new ArrayList<>();
    /**
     * Set only when the context is that activity; setPopupContent and setPercent skip their work
     * while it is null.
     */
    BluetoothNewFunctionActivity activity;
    /**
     * The backup button sets this to false; when a caller sets it to true before btnBackupClicked,
     * a finished backup shows a toast instead of a popup.
     */
    public boolean autoBackup; // true=auto backup

    public ViewBackupRestore(Context context) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity) {
            activity = (BluetoothNewFunctionActivity) context;
        }
        initView();
    }

    @Override
    public void checkLocale() {
        btnBackup.setText(Common.getStringRs(context,"backup_file"));
        btnRestore.setText(Common.getStringRs(context,"restore_file"));
        tvLastBackup.setText(Common.getStringRs(context,"latest_backup_file"));
        tvTimeBackup.setText(Common.getStringRs(context,"time_backup_file"));

        tvSettingBackup.setText(Common.getStringRs(context,"setting_backup_file"));
        tvAutoBackup.setText(Common.getStringRs(context,"auto_backup_file"));
        rbOption1.setText(Common.getStringRs(context,"monthly"));
        rbOption2.setText(Common.getStringRs(context,"weekly"));
        rbOption3.setText(Common.getStringRs(context,"daily"));
    }

    public void onResume() {
    }

    public void initView() {
        checkLocale();
        btnBackup.setOnClickListener(view -> Utils.animationView(btnBackup, () ->{
            autoBackup = false;
            btnBackupClicked();
        }));

        btnRestore.setOnClickListener(view -> Utils.animationView(btnRestore, this::btnRestoreClicked));

        // An empty string means auto backup is off, and the values written below are MONTHLY,
        // WEEKLY or DAILY. The saved state is applied before any listener is attached, so these
        // setChecked calls write nothing back.
        String autoBackupConfig = SharedPreference.get(context,Common.Keys.AUTO_BACK_UP_CONFIG,"");
        rbGroup.setVisibility(autoBackupConfig.isEmpty() ? GONE : VISIBLE);
        if (autoBackupConfig.isEmpty()){
            swAutoBackup.setChecked(false);
        }else {
            swAutoBackup.setChecked(true);
            switch (autoBackupConfig){
                case "MONTHLY":
                    rbOption1.setChecked(true);
                    break;
                case "WEEKLY":
                    rbOption2.setChecked(true);
                    break;
                case "DAILY":
                    rbOption3.setChecked(true);
                    break;
            }
        }

        // Turning the switch on stores the radio that is already checked; if none is, the
        // preference stays empty until one is picked. Turning it off clears the preference, and
        // the next initView reads that as off.
        swAutoBackup.setOnCheckedChangeListener((buttonView, isChecked) ->{
            rbGroup.setVisibility(isChecked ? VISIBLE : GONE);
            if (isChecked){
                if (rbOption1.isChecked())
                    SharedPreference.set(context,Common.Keys.AUTO_BACK_UP_CONFIG,"MONTHLY");
                else if (rbOption2.isChecked())
                    SharedPreference.set(context,Common.Keys.AUTO_BACK_UP_CONFIG,"WEEKLY");
                else if (rbOption3.isChecked())
                    SharedPreference.set(context,Common.Keys.AUTO_BACK_UP_CONFIG,"DAILY");
            }else {
                SharedPreference.set(context,Common.Keys.AUTO_BACK_UP_CONFIG,"");
            }
        });

        // Each radio writes its period only when it becomes checked, so the button being unchecked
        // in the same group change writes nothing.
        rbOption1.setOnCheckedChangeListener((buttonView, isChecked) -> {if(isChecked) SharedPreference.set(context,Common.Keys.AUTO_BACK_UP_CONFIG,"MONTHLY");});

        rbOption2.setOnCheckedChangeListener((buttonView, isChecked) ->{if(isChecked) SharedPreference.set(context,Common.Keys.AUTO_BACK_UP_CONFIG,"WEEKLY");});

        rbOption3.setOnCheckedChangeListener((buttonView, isChecked) -> {if(isChecked) SharedPreference.set(context,Common.Keys.AUTO_BACK_UP_CONFIG,"DAILY");});

        getBackUpData();
    }

    /**
     * Fetches the backup listing. On failure it shows the error popup and leaves url_path and
     * listFile unchanged, so a later restore uses the previous list.
     */
    void getBackUpData(){
        Network.get(context, Network.get_list_backup(),(result, data) -> {
            if (!result){
                activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context,"expected_error"));
                return;
            }
            JSONObject jsonObject  = JsonUtils.parseJsonObject(data);

            String time = JsonUtils.getStringInJsonObj(jsonObject,"last_time");
            // An empty last_time shows the no-data text; otherwise the label text is followed by
            // the time.
            tvTimeBackup.setText(time.isEmpty() ? Common.getStringRs(context,"no_data_backup") : Common.getStringRs(context,"time_backup_file") + " " + time);

            url_path = JsonUtils.getStringInJsonObj(jsonObject,"file_path");
            listFile.clear();
            listFile.addAll(JsonUtils.getListStringInJsonArray(JsonUtils.getJSONArrayFromJSONObject(jsonObject,"files")));
        });
    }

    /**
     * Records the start time as the last backup before any upload. It then queues each entry of
     * the app data folder except the two logs and the prefixed data files, and skips entries over
     * 300000000 bytes.
     */
    public void btnBackupClicked() {
        // upload file to server
        SharedPreference.set(context,Common.Keys.LAST_BACK_UP,""+System.currentTimeMillis());
        // Both are reset so a second run starts from zero; a missing or unreadable folder leaves
        // the queue empty, and the run ends at once with the success message.
        countFileBackup = 0;
        listFileTmp.clear();
        File folder = new File(FileUtils.getAppDataDir(context));
        if (folder.isDirectory()) {
            File[] listOfFiles = folder.listFiles();
            if (listOfFiles != null) {
                for (File file : listOfFiles) {
                    String fileName = UtilLibs.getFileNameAndExtension(file.getAbsolutePath());
                    DebugLog.loge(fileName);
                    // skip files that are too large to upload
                    if(file.length() > 300000000){
                        DebugLog.loge("file length " + (file.length()/30000000) + " MB > 10MB ignore!!");
                    }else if (!fileName.equals("log.log")
                            && !fileName.equals("crash.log")
                            && !fileName.startsWith("read_engine_data_")
                            && !fileName.startsWith("check_emission_data_")
                            && !fileName.startsWith("diagnose_advance_data_")
                            && !fileName.startsWith("upgrade_smart_tool")){
                        countFileBackup++;
                        listFileTmp.add(fileName);
                    }
                }
            }
        }
        activity.showPopupHandle.showPopup(Common.getStringRs(context,"loading_wait"));
        setPopupContent(Common.getStringRs(context,"loading_wait"));
        startBackup(true);
    }

    /**
     * Handles the queue head and recurses from the upload callback, so only one upload is in
     * flight at a time. A failed upload is logged and the run still moves on. isFirst is true only
     * for the first file of a run, which uploadFile sends as yes.
     */
    void startBackup(boolean isFirst) {
        if (listFileTmp.size() > 0) {
            // Share done before this upload: with 4 files queued it is 100 - 4*100/4 = 0, then 25,
            // 50 and 75. The empty queue ends the run without ever setting 100.
            int percent = 100 - listFileTmp.size() * 100/ countFileBackup;
            setPercent(percent);
            uploadFile(listFileTmp.get(0), isFirst, success -> {
                // The size check keeps the callback from removing from a queue that was cleared
                // meanwhile, for example by a restore started during the upload.
                if (listFileTmp.size() > 0) {
                    DebugLog.loge(listFileTmp.get(0) + " ==> success: " + success);
                    listFileTmp.remove(0);
                    startBackup(false);
                }
            });
        } else {
            // Refreshes the listing so a restore sees the files just uploaded.
            getBackUpData();
            activity.showPopupHandle.dismissDialog();
            if (autoBackup){
                Utils.showToast(context,Common.getStringRs(context,"backup_successful"));
            }else {
                activity.showPopupHandle.showPopup(Common.getStringRs(context,"backup_successful"));
            }
        }
    }

    /**
     * Restores whatever listFile held after the last successful listing; an empty list ends at
     * once with the no-data message.
     */
    void btnRestoreClicked() {
        listFileTmp.clear();
        listFileTmp.addAll(listFile);
        activity.showPopupHandle.showPopup(Common.getStringRs(context,"loading_wait"));
        setPopupContent(Common.getStringRs(context,"loading_wait"));
        startRestoring();
    }

    void startRestoring() {
        if (listFileTmp.size() > 0) {
            // Same formula as backup, over the listed count; with integer division, 3 files give
            // 0, 100 - 200/3 = 34, then 67.
            int percent = 100 - listFileTmp.size() * 100 / listFile.size();
            setPercent(percent);
            downloadFile(listFileTmp.get(0),success -> {
                if (listFileTmp.size() > 0) {
                    DebugLog.loge(listFileTmp.get(0) + " ==> success: " + success);
                    listFileTmp.remove(0);
                    startRestoring();
                }
            });
        } else {
            activity.showPopupHandle.dismissDialog();
            activity.showPopupHandle.showPopup(Common.getStringRs(context,listFile.size() > 0 ? "restore_successful": "no_data"));
        }
    }

    /**
     * Sends one file from the app data folder as a multipart part named file, along with the
     * first-file flag, user id and language. The listener gets true only when the call succeeds
     * and the JSON field data equals success; any other reply, or an exception while reading it,
     * gives false.
     */
    void uploadFile(String fileName, boolean first, OnDownloadingListener callback){
        DebugLog.loge(fileName);
        File file = new File(FileUtils.getAppDataDir(context) + File.separator + fileName);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        Network.getRetrofitCall().post(
                Network.upload_backup(),
                body,
                first ? "yes" : "no",
                Common.getFirebaseUserId(context),
                Common.getLanguage(context)
        ).enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, boolean isSuccess, int code, ResponseBody responseObj, String responseStr, String message, ErrorR error, boolean noNetwork) {
                try {
                    if (isSuccess){
                        JSONObject jsonObject = JsonUtils.parseJsonObject(responseObj.string());
                        boolean success = JsonUtils.getStringInJsonObj(jsonObject,"data").equals("success");
                        callback.result(success);
                    }else {
                        callback.result(false);
                    }
                } catch (Exception e) {
                    DebugLog.loge(e);
                    callback.result(false);
                }
            }
        });
    }

    /**
     * Fetches url_path/fileName from the base URL with the user id, access token and language. It
     * passes on the result of writeFile, or false on a failed call or an exception.
     */
    void downloadFile(String fileName,OnDownloadingListener callback){
        Network.getRetrofitCall().getFile(
                Network.BaseUrl + url_path + "/" + fileName,
                Common.getFirebaseUserId(context),
                Common.getAccessToken(context),
                Common.getLanguage(context)
        ).enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, boolean isSuccess, int code, ResponseBody responseObj, String responseStr, String message, ErrorR error, boolean noNetwork) {
                try {
                    if (isSuccess){
                        callback.result(writeFile(fileName,responseObj.bytes()));
                    }else {
                        callback.result(false);
                    }
                } catch (Exception e) {
                    DebugLog.loge(e);
                    callback.result(false);
                }
            }
        });
    }

    /**
     * Writes the bytes under the app data folder, replacing any existing content, and returns true
     * only after the write completes. A name that resolves outside that folder returns false, as
     * do a file that cannot be created and an IOException such as a missing subfolder.
     */
    boolean writeFile(String path, byte[] body) {
        try {
            File folder = new File(FileUtils.getAppDataDir(context) + File.separator);
            File file = new File(FileUtils.getAppDataDir(context) + File.separator + path);
            if (!isInsideFolder(folder, file)) {
                DebugLog.loge("invalid file name: " + path);
                return false;
            }

            boolean fileReady = file.exists() || file.createNewFile();
            if (fileReady){
                try (FileOutputStream outputStream = new FileOutputStream(file)) {
                    outputStream.write(body);
                }
                return true;
            }
        } catch (IOException e) {
            DebugLog.loge(e);
        }
        return false;
    }

    /**
     * Canonical paths resolve .. and symbolic links before comparing, and the loop then climbs the
     * file's ancestors, succeeding when one equals the folder. For example, a/b.txt has the folder
     * as its grandparent and passes, while ../x.txt climbs past it to the root and fails.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        File base = folder.getCanonicalFile();
        for (File f = file.getCanonicalFile().getParentFile(); f != null; f = f.getParentFile()) {
            if (f.equals(base)) {
                return true;
            }
        }
        return false;
    }

    void setPopupContent(String msg) {
        if (activity != null) {
            activity.showPopupHandle.setPopupContent(msg,false,true);
        }
    }

    void setPercent(int percent) {
        if (activity == null) {
            return;
        }
        activity.showPopupHandle.setPercent(percent);
    }

    /**
     * Completion callback for one upload or download; the boolean is only logged, and the queue
     * moves on either way.
     */
    interface OnDownloadingListener {
        void result(boolean success);
    }

    public void onViewRemoved() {

    }
}
