/*
 * Entry screen that reads the launch intent, sets static flags in Common and hands off to the
 * login screen. A non-blank "google.message_id" extra marks a launch from a push notification. A
 * "title_uk" extra equal to "Chat support" marks a chat notification. Common.isStartApp makes sure
 * LoginActivity is started only by the first launch in the process. Every path ends in finish, so
 * this screen never stays open.
 */
package com.vn.syderia.activity;

import android.content.Intent;
import android.os.Bundle;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;

import org.json.JSONObject;

@Layout(R.layout.activity_empty)
public class StartAppActivity extends BaseActivity {
    @Override
    public void onCreated() {
        DebugLog.loge("==============================");
        try {
            Intent intent = getIntent();

            if (intent.getData() != null) {
                DebugLog.loge(intent.getData());
            }
            final Bundle bundle = intent.getExtras();
            if (bundle != null) {
                Object obs = bundle.get("google.message_id");
                // bundle.get returns any type, so toString is used; a missing id becomes empty and
                // leaves the flag unset.
                String mes_id = (obs == null ? "" : obs.toString());
                if (!mes_id.trim().isEmpty()) {
                    Common.openFromNotification = true;
                    DebugLog.loge("openFromNotification: true");
                }

                // Every extra is logged after JSONObject.wrap makes it printable. Both the key and
                // the title value are compared ignoring case.
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    Object json = JSONObject.wrap(value);
                    DebugLog.loge(key + " => " + json);

                    if (key.equalsIgnoreCase("title_uk")) {
                        if (String.valueOf(json).equalsIgnoreCase("Chat support")) {
                            Common.openChatFromNotification = true;
                            DebugLog.loge("openChatFromNotification: true");
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A failure while reading extras is only logged, and the launch still goes on to the
            // login step.
            DebugLog.loge(e);
        }

        // The static flag starts login once per process; a later launch, e.g. from a tapped
        // notification while login is open, only records its extras above and closes.
        if (Common.isStartApp) {
            finish();
            return;
        }
        Common.isStartApp = true;

        Intent intent = new Intent(StartAppActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void screenChange() {

    }

    @Override
    public void onNewBackPressed() {

    }
}
