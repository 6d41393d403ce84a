/*
 * Shows one ViewChatSupport2 in frContent for the conversation given by the "id", "user_id" and
 * "name" extras, and reloads its data on each resume. The options menu shows a manage entry only
 * when the stored user info allows chat support, and that entry opens ChatSupportManagerActivity.
 * Both the back press and the toolbar back icon go to HomeActivity rather than the previous
 * screen. mStartForResult takes a Uri returned by a launched activity, copies it to a File through
 * FileUtils and hands it to the chat view for upload.
 */
package com.vn.syderia.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.other.FileUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.bean.UserInfo;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.ViewChatSupport2;

import java.io.File;

@Layout(R.layout.activity_content)
public class ChatSupport2Activity extends BaseActivity {
    @BindView(R.id.frContent)
    FrameLayout frContent;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    ViewChatSupport2 viewChatSupport;
    String data_id = "", user_id = "", data_name = "";


    @Override
    public void onCreated() {
        setupNavigationView();
        // This fixed title stays only when there are no extras; with a bundle it is replaced by
        // the "name" extra, even when that is empty.
        toolbar_title.setText("Chat support");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            data_id = bundle.getString("id");
            if (data_id == null) {
                data_id = "";
            }
            user_id = bundle.getString("user_id");
            if (user_id == null) {
                user_id = "";
            }

            data_name = bundle.getString("name");
            if (data_name == null) {
                data_name = "";
            }
            toolbar_title.setText(data_name);
        }

        // The view is created even without extras, in which case both ids are "".
        viewChatSupport = new ViewChatSupport2(context, data_id, user_id);
        frContent.addView(viewChatSupport);

    }


    @Override
    public void screenChange() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after creation, so the first display triggers getData too; the
        // null check skips the call when onCreated never ran.
        if(viewChatSupport != null){
            viewChatSupport.getData();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_chat_support, menu);
        UserInfo userInfo = Common.getUserInfo(context);
        // Whether the manage entry is visible depends only on isChat_support() of the user info
        // read when the menu is created.
        menu.findItem(R.id.action_manage).setVisible(userInfo.isChat_support());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_manage) {
            startActivity(new Intent(context, ChatSupportManagerActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onNewBackPressed() {
        // Back always opens HomeActivity and closes this screen, the same as the toolbar back icon
        // below.
        startActivity(new Intent(context, HomeActivity.class));
        finish();
    }

    @OnClick(R.id.imgBack)
    void backClicked() {
        startActivity(new Intent(context, HomeActivity.class));
        finish();
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. Only RESULT_OK results with data are handled. A null or
     * empty file, or any exception while copying, shows the expected_error toast instead of
     * uploading.
     */
    public ActivityResultLauncher<Intent> mStartForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() != null) {
                        try {
                            Uri uri = result.getData().getData();
                            File file = FileUtils.from(context, uri);
                            if (file != null && file.length() > 0) {
                                DebugLog.loge("file: " + file.getAbsolutePath() + " => " + file.length());
                                if (viewChatSupport != null)
                                    viewChatSupport.uploadFile(file);
                            } else {
                                Utils.showToast(context, Common.getStringRs(context, R.string.expected_error));
                            }
                        } catch (Exception ex) {
                            DebugLog.loge(ex);
                            Utils.showToast(context, Common.getStringRs(context, R.string.expected_error));
                        }
                    }
                }
            });


}
