/*
 * Shows one image, fetched by id, in a zoomable photo view. getData puts a request in the shared
 * static Network.call and decrypts the reply's "data" field with AesNew. It parses that as JSON
 * and either hands the base64 "content" to imgView or shows a dialog whose confirm button leaves
 * the screen, or, for a blocked account, restarts at login. The high-quality preference is read
 * twice: once to send to the server and once to choose between displayImage and loadDataByGlide.
 * onViewRemoved ends the view's work by cancelling through Network and asking for a garbage
 * collection.
 */
package com.vn.syderia.view;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.common.AesNew;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.common.ErrorR;
import com.pelsavik.utility.common.JsonCallback;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.activity.BaseActivity;
import com.vn.syderia.activity.LoginActivity;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.DialogUtils;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Full-screen zoomable image fetched by id. The progress overlay stays up until a response or a
 * failure that was not a cancel has been handled.
 */
@Layout(R.layout.view_image_view_2)
public class ViewImageView2 extends BaseViewLayout {
    /**
     * initView uses both bound views right after super(context), so binding has to be done by the
     * time the superclass constructor returns.
     */
    @BindView(R.id.imgView)
    CustomPhotoView imgView;
    @BindView(R.id.viewProgress)
    FrameLayout viewProgress;

    public String activity_title = "";

    public ViewImageView2(Context context) {
        super(context);
        initView();
    }

    public void initView(){
        viewProgress.setVisibility(View.VISIBLE);
        // Sets the zoom levels: medium at 3x, maximum at 6x.
        imgView.setMaximumScale(6f);
        imgView.setMediumScale(3f);
    }

    public void rotate(){
        if (imgView!=null) imgView.rotateImage();
    }

    /**
     * Sends id and view_type with the user id, a millisecond timestamp, the app language and the
     * high-quality flag as the string "true" or "false". The result arrives in the callback, so
     * the overlay is shown here and hidden there.
     */
    public void getData(String id, String view_type){
        viewProgress.setVisibility(View.VISIBLE);
        String high_quality = String.valueOf(SharedPreference.getBoolean(context, Common.Keys.HIGH_QUALITY_IMAGE, false));
        // Start time for the two logged durations, measured from before the request is queued.
        long check = System.currentTimeMillis();
        // Network.call is a static field, so a later getData replaces it and only the newest
        // request stays reachable through it.
        Network.call = Network.getRetrofitCall().viewImage(Common.getFirebaseUserId(context), String.valueOf(System.currentTimeMillis()),id,view_type, Utils.getAppLang(context), high_quality);
        Network.call.enqueue(new JsonCallback<ResponseBody>() {
            @Override
            public void onSuccess(int responseCode, JSONObject json) {
                // Any code other than 200 skips parsing and goes to the generic error dialog in
                // the else branch.
                if (responseCode == 200) {
                    DebugLog.loge("check duration: "+(System.currentTimeMillis()-check));
                    DebugLog.loge(json);
                    // The payload is encrypted, so "data" is decrypted first and the plain text is
                    // then parsed as a JSON object.
                    String s = AesNew.decrypt(context, JsonUtils.getStringInJsonObj(json,"data"));
                    DebugLog.loge(s);
                    JSONObject obj = JsonUtils.parseJsonObject(s);
                    DebugLog.loge(obj);
                    DebugLog.loge("check duration 2: "+(System.currentTimeMillis()-check));
                    // Both limits come from app config as strings; a missing or non-numeric value
                    // parses to 0.
                    String vip_limit_warning_count = Common.check_app_config(context,"vip_limit_warning_count");
                    String vip_limit_warning_count_step = Common.check_app_config(context,"vip_limit_warning_count_step");
                    int count_check = UtilLibs.parseInt(JsonUtils.getStringInJsonObj(obj,"count_check"),0);
                    int vip_limit_count = UtilLibs.parseInt(vip_limit_warning_count,0);
                    int vip_limit_step = UtilLibs.parseInt(vip_limit_warning_count_step,0);
                    DebugLog.loge("count_check: "+count_check);
                    DebugLog.loge("vip_limit_warning_count: "+vip_limit_count);
                    DebugLog.loge("vip_limit_warning_count_step: "+vip_limit_step);
                    // a missing or zero step disables the warning
                    if (count_check>=vip_limit_count && vip_limit_step>0 && count_check%vip_limit_step==0){
                        DialogUtils.showInfoBottomSheetDialog(context, Common.getStringRs(context, R.string.warning), Utils.getStringFromJSONObject(context, obj, "msg"), (type, data, pos) -> {
                            if (type) {
                                DebugLog.logi(data);
                            }
                        });
                    }
                    // Only the exact string "true" counts as success; a missing or other value
                    // goes to the warning dialog.
                    if (JsonUtils.getStringInJsonObj(obj, "success").equals("true")) {
                        String s1 = JsonUtils.getStringInJsonObj(obj, "content");
                        if (s1.isEmpty()){
                            UtilLibs.showToast(context, Common.getStringRs(context, R.string.invalid_data));
                        } else {
                            try {
                                // Base64 with DEFAULT flags; malformed input throws, and the catch
                                // below shows the error dialog whose confirm leaves the screen.
                                byte[] b = decodeBase64(s1);
                                imgView.setData(b);
                                // Reads the preference again at display time instead of reusing
                                // high_quality.
                                if (SharedPreference.getBoolean(context, Common.Keys.HIGH_QUALITY_IMAGE, false)) {
                                    imgView.displayImage();
                                } else {
                                    imgView.loadDataByGlide();
                                }
                            } catch (Exception e){
                                DebugLog.loge(e);
                                DialogUtils.showInfoBottomSheetDialog(context, Common.getStringRs(context, R.string.info), Common.getStringRs(context, R.string.expected_error), (type, data, pos) -> {
                                    if (type) {
                                        onBackPress();
                                    }
                                });
                            }
                        }
                    }else{
                        DialogUtils.showInfoBottomSheetDialog(context, Common.getStringRs(context, R.string.warning), Utils.getStringFromJSONObject(context, obj, "msg"), (type, data, pos) -> {
                            if (type) {
                                // When "block" is "true", LoginActivity starts with NEW_TASK and
                                // CLEAR_TASK, which clears the task's back stack. Any other value
                                // just leaves this screen.
                                if (JsonUtils.getStringInJsonObj(obj, "block").equals("true")) {
                                    //open login
                                    Intent i = new Intent(context, LoginActivity.class);
                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    context.startActivity(i);
                                } else {
                                    onBackPress();
                                }
                            }
                        });
                    }
                }else{
                    DialogUtils.showInfoBottomSheetDialog(context, Common.getStringRs(context, R.string.info), Common.getStringRs(context, R.string.expected_error), (type, data, pos) -> {
                        if (type) {
                            onBackPress();
                        }
                    });
                }
                // Runs after every onSuccess branch, so the overlay also goes away when only a
                // dialog is showing.
                viewProgress.setVisibility(View.GONE);
            }

            @Override
            public void onFailed(Call<ResponseBody> call, ErrorR errorR) {
                // A cancelled request leaves the overlay up and shows no dialog.
                if(call.isCanceled()){
                    DebugLog.loge("REQUEST_CANCELED");
                } else {
                    viewProgress.setVisibility(View.GONE);
                    DialogUtils.showInfoBottomSheetDialog(context, Common.getStringRs(context, R.string.info), Common.getStringRs(context, R.string.expected_error), (type, data, pos) -> {
                        if (type) {
                            onBackPress();
                        }
                    });
                }
            }
        });

    }

    /**
     * Returns null for blank or whitespace-only text instead of decoding it.
     */
    byte[] decodeBase64(String base64){
        if (base64.trim().isEmpty()) return null;
        return Base64.decode(base64, Base64.DEFAULT);
    }

    /**
     * Hands the back action to the host activity; BluetoothNewFunctionActivity is checked first,
     * and any other context does nothing.
     */
    void onBackPress(){
        if (context instanceof BluetoothNewFunctionActivity){
            ((BluetoothNewFunctionActivity) context).onNewBackPressed();
        }else{
            if (context instanceof BaseActivity){
                ((BaseActivity) context).onNewBackPressed();
            }
        }
    }

    public void onResume() {

    }

    @Override
    public void checkLocale() {

    }

    /**
     * Asks Network to cancel its current request, then requests a garbage collection; an error
     * from that is only logged.
     */
    public void onViewRemoved() {
        Network.cancelCurrentRequest();
        try {
            Runtime.getRuntime().gc();
        } catch (Exception e){
            DebugLog.loge(e);
        }
    }

}
