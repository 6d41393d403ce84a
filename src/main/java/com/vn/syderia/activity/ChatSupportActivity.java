/*
 * Hosts the support chat screen: a ViewChatSupport fills the content frame, and this activity adds
 * the toolbar title, upload of a picked file, a full-screen image preview overlay and a
 * once-a-second poll for new messages. onResume reloads the view with its last_id and starts
 * polling only when last_id is non-empty. onPause cancels the timer. Each poll compares the
 * server's latest message id with last_id and asks the view to reload when they differ. Back
 * closes an open preview first; otherwise it returns to HomeActivity.
 */
package com.vn.syderia.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.other.FileUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;
import com.vn.syderia.view.CustomPhotoView;
import com.vn.syderia.view.ViewChatSupport;

import java.io.File;

import org.json.JSONObject;

@Layout(R.layout.activity_content)
public class ChatSupportActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.frContent)
    FrameLayout frContent;
    @BindView(R.id.imgAvatarTmp)
    public ImageView imgAvatarTmp;
    @BindView(R.id.imgPreview)
    public CustomPhotoView imgPreview;
    @BindView(R.id.tvImageName)
    TextView tvImageName;


    /**
     * Chat view created in onCreated; the methods below read its last_id, contact_id, myName,
     * avtData, avt_url and edtContent.
     */
    ViewChatSupport viewChatSupport;
    /**
     * Polling timer. At most one runs, because checkMsgRealTime cancels the previous timer and
     * onPause cancels and clears it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set false in onResume and true in onPause.
     */
    boolean isActivityPause = false;

    @Override
    public void onCreated() {
        setupNavigationView();
        toolbar_title.setText(Common.getStringRs(context, R.string.support));
        viewChatSupport = new ViewChatSupport(context);
        frContent.addView(viewChatSupport);
    }


    @Override
    public void screenChange() {}

    public void setToolbarTitle(String title){
        toolbar_title.setText(title);
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * the Activity Result API requires. Only a RESULT_OK result carrying an Intent is handled: its
     * content Uri is turned into a File and passed to the chat view for upload.
     */
    public ActivityResultLauncher<Intent> mStartForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        try {
                            Uri mImageUri = data.getData();
                            File file = FileUtils.from(context, mImageUri);
                            // A missing or zero-length file is rejected with the generic error
                            // toast, and no upload is started.
                            if(file == null || file.length() <= 0){
                                Utils.showToast(context, Common.getStringRs(context, R.string.expected_error));
                                return;
                            }
                            DebugLog.loge("file: " + file.getAbsolutePath() + " => " + file.length());
                            if(viewChatSupport != null){
                                viewChatSupport.uploadFile(file);
                            }
                        } catch (Exception ex) {
                            // Any exception thrown while resolving the file or starting the upload
                            // ends in the same generic error toast.
                            DebugLog.loge(ex);
                            Utils.showToast(context, Common.getStringRs(context, R.string.expected_error));
                        }
                    }
                }
            });

    @Override
    protected void onResume() {
        super.onResume();
        isActivityPause = false;
        if(viewChatSupport != null){
            viewChatSupport.getData(viewChatSupport.last_id);
            viewChatSupport.onResume();
            // Polling needs a known last message id. With an empty last_id no timer runs until a
            // later resume finds one.
            if(!viewChatSupport.last_id.isEmpty()) checkMsgRealTime();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityPause = true;
        if(viewChatSupport != null) viewChatSupport.onPause();
        // Stops the timer so no polls fire while the screen is in the background; onResume can
        // create a new one.
        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @OnClick(R.id.toolbar_back)
    void backClicked() {
        // Goes to HomeActivity explicitly instead of using the back stack, then closes this
        // screen.
        startActivity(new Intent(context, HomeActivity.class));
        finish();
    }

    @Override
    public void onNewBackPressed(){
        // An open image preview takes the first back press; only a second press leaves the screen.
        if(findViewById(R.id.frViewImage).getVisibility() == View.VISIBLE){
            imgBack3Click();
            return;
        }
        startActivity(new Intent(context, HomeActivity.class));
        finish();
    }

    /**
     * Cancels any running timer first so there is a single poll loop, then starts one lasting
     * 2073600000 ms, which is 24 days at 1000 ms per tick.
     */
    public void checkMsgRealTime(){
        DebugLog.loge("starting...");
        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        //task chay ngam mỗi giây 1 lan
        countDownTimer = new CountDownTimer(2073600000L, 1000) {
            public void onTick(long millisUntilFinished) {
                if(viewChatSupport == null) return;
                // Without a contact id there is nothing to query, so this tick is skipped.
                if(viewChatSupport.contact_id.trim().isEmpty()) return;
                String link = Network.checkLastMessage(viewChatSupport.contact_id);

                Network.get(context, link, (success, data) -> {
                    if(success){
                        JSONObject res = JsonUtils.parseJsonObject(data);
                        String check_value = JsonUtils.getStringInJsonObj(res, "data");

                        // The response's data field holds the latest message id. For example,
                        // server "58" against last_id "57" calls getData with "58". A failed
                        // request is ignored until the next tick.
                        if(!check_value.equals(viewChatSupport.last_id)){
                            viewChatSupport.getData(JsonUtils.getStringInJsonObj(res, "data"));
                        }
                    }
                });
            }

            // When the 24-day timer runs out, a new one is started, so polling goes on until
            // onPause cancels it.
            public void onFinish() {
                checkMsgRealTime();
                DebugLog.loge("_");
            }
        }.start();
    }

    @OnClick(R.id.bgImageView)
    void bgClick() {
        findViewById(R.id.frViewImage).setVisibility(View.GONE);
    }

    @OnClick(R.id.toolbar_back3)
    void imgBack3Click() {
        findViewById(R.id.frViewImage).setVisibility(View.GONE);
    }

    /**
     * Shows the overlay with the image, a caption with the name and dateTime on a second line, and
     * a 38 dp avatar for the sender.
     */
    public void showPreview(String filename, String imageUrl, String support_email, String name, String dateTime) {
        findViewById(R.id.frViewImage).setVisibility(View.VISIBLE);
        Utils.displayImage(imgPreview, imageUrl);
        DebugLog.loge(filename);
        // This literal marker name is replaced with the current user's name taken from the chat
        // view.
        if(name.equals("[_YOUR_NAME_]")) name = viewChatSupport.myName;
        tvImageName.setText(name + "\n" + dateTime);

        // avtData maps a support email to an avatar file name under avt_url, giving the path "/" +
        // avt_url + "/" + file. A missing entry or an empty email falls back to
        // icon_avatar_empty.png.
        if(!support_email.isEmpty()){
            DebugLog.loge("support_email: " + support_email);
            String check_avt_tmp = JsonUtils.getStringInJsonObj(viewChatSupport.avtData, support_email);
            DebugLog.loge("check_avt: " + check_avt_tmp);
            if(!check_avt_tmp.isEmpty()) Utils.displayImageAvatar(imgAvatarTmp, "/" + viewChatSupport.avt_url + "/" + check_avt_tmp, UtilLibs.convertDPtoPixel(context, 38));
            else Utils.displayImageAvatar(imgAvatarTmp, "/" + viewChatSupport.avt_url + "/" + "icon_avatar_empty.png", UtilLibs.convertDPtoPixel(context, 38));
        }else Utils.displayImageAvatar(imgAvatarTmp, "/" + viewChatSupport.avt_url + "/" + "icon_avatar_empty.png", UtilLibs.convertDPtoPixel(context, 38));
    }

    public void hideKeyboard(){
        // Does nothing before the chat view exists.
        if(viewChatSupport == null) return;
        Utils.hideKeyboard(context, viewChatSupport.edtContent);
    }
}
