/*
 * Entry screen for a push notification. It clears the stored push data, reads the payload string
 * from the launch intent only to log it, then opens LoginActivity and closes itself.
 */
package com.vn.syderia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.SharedPreference;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;

public class NotificationCheckActivity extends Activity {
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        context = this;
        // The stored push payload is reset to "" before anything else runs.
        SharedPreference.set(this, Common.Keys.PUSH_DATA_STORED, "");
        String safeStringFromNotification = getCheckingValueFromNotify(getIntent());
        DebugLog.loge(safeStringFromNotification);
        startActivity(new Intent(context, LoginActivity.class));
        finish();
    }

    /**
     * Returns the PUSH_DATA_KEY extra. It returns "" for a null intent, no extras, a missing key
     * or any exception. When the key is absent, every extra is logged as key:value instead.
     */
    public static String getCheckingValueFromNotify(Intent intent) {
        String safeString = "";
        if (intent == null) {
            return safeString;
        }
        try {
            final Bundle extras = intent.getExtras();
            if (extras != null) {
                if (extras.containsKey(Common.Keys.PUSH_DATA_KEY.toString())) {
                    safeString = getStringFromBundle(extras, Common.Keys.PUSH_DATA_KEY.toString());
                } else {
                    for (String strKey : extras.keySet()) {
                        DebugLog.loge(strKey + ":" + getStringFromBundle(extras, strKey));
                    }
                }
            }
        } catch (Exception a_e) {
            DebugLog.loge(a_e);
        }
        return safeString;
    }

    /**
     * Returns the string under the field, or "" when the field is absent or reading it throws.
     */
    static String getStringFromBundle(final Bundle a_extras, final String a_field) {

        if (a_extras.containsKey(a_field)) {
            try {
                return a_extras.getString(a_field);
            } catch (Exception a_e) {
                DebugLog.loge(a_e);
            }
        }
        return "";
    }
}
