/*
 * Screen panel where the user types an ECM ID, checks it and views a reference document. Each
 * accepted ID is appended to a JSON array string in shared preferences and shown as a tappable row
 * in lnLogEcm. The same array is read back on construction, so the log survives restarts, and
 * clearing empties both the rows and the stored array. Checking and starting are passed on to the
 * hosting BluetoothFunctionActivity. loadView picks PDF or image display by file extension, and
 * PDFs are downloaded through Retrofit and rendered when the callback arrives.
 */
package com.vn.syderia.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.textfield.TextInputEditText;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.common.ApiCallback;
import com.pelsavik.utility.common.ErrorR;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.OnClick;
import com.pelsavik.utility.viewbinder.ViewBinder;
import com.vn.syderia.R;
import com.vn.syderia.activity.BluetoothFunctionActivity;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.DialogUtils;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.ResponseBody;

import org.json.JSONArray;

import retrofit2.Call;

public class ViewCheckEcmID extends FrameLayout {
    Context context;
    View rootView;

    @BindView(R.id.progressBar)
    FrameLayout progressBar;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.edtECMID)
    TextInputEditText edtECMID;

    @BindView(R.id.lnLogEcm)
    LinearLayout lnLogEcm;

    @BindView(R.id.pdfView)
    PDFView pdfView;

    @BindView(R.id.imgView)
    PhotoView imgView;

    BluetoothFunctionActivity activity;

    public ViewCheckEcmID(Context context) {
        super(context);
        this.context = context;
        // The context must be a BluetoothFunctionActivity, or this cast throws ClassCastException;
        // the button handlers call back into it.
        this.activity = (BluetoothFunctionActivity) context;
        initView();
    }

    private void initView(){
        rootView = LayoutInflater.from(context).inflate(R.layout.view_check_ecm_id, null);
        addView(rootView);

        // Binding uses rootView, so the @BindView fields and @OnClick handlers point at views
        // inside the inflated layout; lnLogEcm is used right after.
        ViewBinder.bind(this, rootView);

        // Rebuilds the log from the stored JSON array, one row per entry in stored order. An empty
        // value, or a string that fails to parse, leaves the log empty without error.
        String content = SharedPreference.get(context, Common.Keys.LIST_ECM_ID_STORED, "");
        if(!content.trim().isEmpty()){
            try {
                JSONArray jsonArray = new JSONArray(content);
                if(jsonArray.length() > 0){
                    for(int i = 0 ; i < jsonArray.length() ; i++){
                        lnLogEcm.addView(genTextView(jsonArray.get(i).toString()));
                    }
                }
            }catch (Exception ignore){

            }
        }
    }

    public void loadView(boolean isPresent, String url) {
        // btnStart is shown only when isPresent is true.
        findViewById(R.id.btnStart).setVisibility(isPresent ? VISIBLE : GONE);
        String ext = UtilLibs.getExtension(url);
        // The extension alone chooses the viewer: "pdf" in any letter case shows pdfView, and
        // anything else, including no extension, shows the image view.
        pdfView.setVisibility(ext.equalsIgnoreCase("pdf") ? VISIBLE : GONE);
        imgView.setVisibility(ext.equalsIgnoreCase("pdf") ? GONE : VISIBLE);

        if(ext.equalsIgnoreCase("pdf")){
            progressBar.setVisibility(VISIBLE);
            // Only the PDF path is prefixed with Network.BaseUrl; the image branch passes url
            // unchanged. The progress bar shown here is hidden in viewFile's callback.
            viewFile(Network.BaseUrl + url);
        }else {
            Utils.displayImage(imgView, url);
        }
    }

    @OnClick(R.id.btnChecking)
    void btnCheckingClicked(){
        String ecm = edtECMID.getText().toString().trim();

        // The numeric check runs before the length checks, so values above 268435456 are rejected
        // first, then an empty entry, then any entry over 9 characters. Only input that passes all
        // three is logged and sent.
        Long ecm_long_value =  UtilLibs.checkLongValue(ecm);
        if(ecm_long_value > 268435456){
            Utils.showToast(context, Common.getStringRs(context, R.string.ecmid_incorrect));
            return;
        }
        if(ecm.length() < 1) {
            Utils.showToast(context, "ECMID " + Common.getStringRs(context, R.string.not_input));
            return;
        }
        if(ecm.length() > 9) {
            Utils.showToast(context, Common.getStringRs(context, "input_max_9_numbers"));
            return;
        }
        // The ID is stored and shown before the activity is called, whatever the activity then
        // does with it. A repeated ID is logged again.
        saveLog(ecm);
        lnLogEcm.addView(genTextView(ecm));
        activity.btnCheckingClicked(ecm);
        try {
            // The scroll is posted so it runs after the new row has been laid out; scrolling at
            // once would stop short of that row.
            scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
        } catch (Exception ex) {
            DebugLog.loge(ex);
        }
    }

    @OnClick(R.id.btnStart)
    void btnStartClicked(){
        activity.btnStartClicked();
    }

    @OnClick(R.id.btnClearLog)
    void btnClearLogClicked(){
        // Clears both the rows on screen and the stored array; the empty string is treated as no
        // entries by initView and saveLog.
        lnLogEcm.removeAllViews();
        SharedPreference.set(context, Common.Keys.LIST_ECM_ID_STORED, "");
    }

    /**
     * Builds one log row. Tapping it copies its ID back into edtECMID so it can be checked again.
     */
    TextView genTextView(String content) {
        TextView tv = new TextView(context);
        tv.setText(content);
        tv.setTextSize(18);
        tv.setPadding(10, 10, 10, 10);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(layoutParams);

        tv.setOnClickListener(v -> {
            edtECMID.setText(content);
        });

        return tv;
    }

    public void onResume() {
    }

    void saveLog(String str){
        // Read-modify-write of the stored array, with the new ID appended at the end. If the
        // stored value does not parse, the exception is swallowed and nothing is saved, so the
        // on-screen row and the stored log can differ.
        String content = SharedPreference.get(context, Common.Keys.LIST_ECM_ID_STORED, "");
        try {
            JSONArray jsonArray = new JSONArray();
            if(!content.trim().isEmpty()){
                jsonArray = new JSONArray(content);
            }
            jsonArray.put(str);
            SharedPreference.set(context, Common.Keys.LIST_ECM_ID_STORED, jsonArray.toString());
        }catch (Exception ignore){

        }
    }

    void viewFile(String url){
        // Only the file name is URL-encoded; the directory part is kept as is. For example,
        // ".../docs/a b.pdf" becomes ".../docs/a%20b.pdf".
        String urlNoneFile = getUrlWithoutFileName(url);
        String fileName = UtilLibs.getFileNameAndExtension(url);

        try {
            // URLEncoder uses form encoding, where a space becomes "+", so "+" is swapped for
            // "%20" to suit a URL path. UTF-8 support is required on every Java platform, so the
            // catch is not expected to run.
            urlNoneFile += URLEncoder.encode(fileName, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }

        // Sends the Firebase user ID and language from Common with the request. enqueue returns at
        // once, and the result arrives in onResponse.
        Call<ResponseBody> call2 = Network.getRetrofitCall().getFile(urlNoneFile, Common.getFirebaseUserId(context), Common.getLanguage(context));
        call2.enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, boolean isSuccess, int code, ResponseBody raw, String data, String message, ErrorR err, boolean isNetwork) {
                DialogUtils.dismissCurrentDialog();
                try {
                    // The progress bar is hidden before opening, so it does not stay up if opening
                    // fails; any exception, including one from the body stream, is only logged.
                    // pdfView is replaced by whatever openPdf returns.
                    progressBar.setVisibility(GONE);
                    pdfView = Utils.openPdf(context, pdfView, raw.byteStream());
                }catch (Exception e){
                    DebugLog.loge(e);
                }
            }
        });
    }

    String getUrlWithoutFileName(String url) {
        String rs = "";
        try {
            int lastSlashIndex = url.lastIndexOf('/');
            if (lastSlashIndex > 0) {
                rs = url.substring(0, lastSlashIndex + 1);
            }
        } catch (Exception e) {
            DebugLog.loge(e);
        }

        return rs;
    }
}
