/*
 * Shows the support-manager chat screen: a ViewChatSupportManage fills the content frame. On
 * creation, the current user's id, full name and stored FCM token are posted to the
 * token-registration endpoint, with using_web set to "no". The back button and the toolbar back
 * button both simply close the screen.
 */
package com.vn.syderia.activity;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.bean.UserInfo;
import com.vn.syderia.common.Common;
import com.vn.syderia.service.Network;
import com.vn.syderia.view.ViewChatSupportManage;

import org.json.JSONObject;

@Layout(R.layout.activity_content)
public class ChatSupportManagerActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.frContent)
    FrameLayout frContent;

    ViewChatSupportManage viewChatSupportManage;

    @Override
    public void onCreated() {
        setupNavigationView();
        toolbar_title.setText("Quản lý Chat support");
        viewChatSupportManage = new ViewChatSupportManage(context);
        frContent.addView(viewChatSupportManage);

        UserInfo userInfo = Common.getUserInfo(context);
        JSONObject para = new JSONObject();
        // The values come from the saved UserInfo. The token defaults to an empty string when none
        // is stored.
        JsonUtils.putObject(para, "user_id", userInfo.getUser_id());
        JsonUtils.putObject(para, "using_web", "no");
        JsonUtils.putObject(para, "support_name", userInfo.getFull_name());
        JsonUtils.putObject(para, "token", SharedPreference.get(context, Common.Keys.FCM_TOKEN, ""));
        Network.post2(context, Network.registerFcmToken(), para, (success, data) -> {
            // Only a successful response is logged. A failure is ignored and does not block the
            // screen.
            if(success){
                DebugLog.loge(data);
            }
        });
    }

    @Override
    public void screenChange() {}

    @OnClick(R.id.toolbar_back)
    void backClicked() {
        finish();
    }

    @Override
    public void onNewBackPressed(){
        finish();
    }
}
