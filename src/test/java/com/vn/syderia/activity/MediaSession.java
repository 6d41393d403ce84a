package com.vn.syderia.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.vn.syderia.common.SharedPreferenceSecure;
import com.vn.syderia.AppHost;
import com.vn.syderia.common.Common;
import com.vn.syderia.service.Network;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;

import server.AppServer;

/**
 * Signs Anna in as LoginActivity does after user/auth_v2 and get_app_data: the same preference keys,
 * filled from the server stand-in's answers, and the API host taken from its server info.
 */
final class MediaSession {
    private MediaSession() {}

    static void signIn(AppServer server, String uid, String email) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Network.BaseUrl = server.baseUrl();
        Network.retrofit = null;
        for (String flag : new String[]{"showDialogError", "showDialogErrorAccessToken"}) {
            Field f = Network.class.getDeclaredField(flag);
            f.setAccessible(true);
            f.setBoolean(null, false);
        }
        JSONObject device = new JSONObject().put("type", "email").put("user_check", email).put("mobile_os", "android")
                .put("app_version_code", 84).put("firebase_uid", uid).put("device_id", Common.getDeviceId(context));
        JSONObject auth = new JSONObject(read(server, "user/auth_v2", uid,
                Base64.getEncoder().encodeToString(device.toString().getBytes(StandardCharsets.UTF_8)))).getJSONObject("data");
        SharedPreferenceSecure.set(context, Common.Keys.ALLMOTO_CONFIG, auth.toString());
        JSONObject user = auth.getJSONArray("new_user_info").getJSONObject(0);
        SharedPreference.set(context, Common.Keys.AUTH_DATA,
                new JSONObject().put("firebase_user_id", uid).put("type", "email").put("value", email).toString());
        SharedPreference.set(context, Common.Keys.FIREBASE_USER_ID, uid);
        SharedPreference.set(context, Common.Keys.USER_DATA, user.toString());
        Common.unreadNotification = auth.optInt("unread_notification");
        Common.checkUserVip(user, auth.optString("current_date"));
        JSONObject appData = new JSONObject(read(server, "get_app_data?version_code=84", uid, null));
        SharedPreference.set(context, Common.Keys.LIST_COURSE_PRICE, JsonUtils.getStringInJsonObj(appData, "list_course_price"));
        SharedPreference.set(context, Common.Keys.LIST_COURSE_CATEGORY, JsonUtils.getStringInJsonObj(appData, "list_course_category"));
        SharedPreference.set(context, Common.Keys.LIST_COURSE_CATEGORY_URL, JsonUtils.getStringInJsonObj(appData, "list_course_category_url"));
        SharedPreference.set(context, Common.Keys.LIST_DISTRIBUTOR, JsonUtils.getStringInJsonObj(appData, "danh_sach_dai_ly"));
        SharedPreference.set(context, Common.Keys.LIST_VIDEO_DATA, JsonUtils.getStringInJsonObj(appData, "list_video"));
        SharedPreference.set(context, Common.Keys.REQUEST_SUPPORT_CONTENT, JsonUtils.getStringInJsonObj(appData, "request_support_content"));
    }

    static Activity follow(Activity current, long millis) {
        return AppHost.follow(current, millis);
    }

    /** The text of every TextView shown under the view, one a line. */
    static String texts(android.view.View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof android.widget.TextView && view.isShown()) sb.append(((android.widget.TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) sb.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        return sb.toString();
    }

    /** Starts an activity of the app with the given intent and follows it. */
    static Activity open(Class<? extends Activity> type, long millis) {
        return follow(AppHost.start(new Intent(RuntimeEnvironment.getApplication(), type)), millis);
    }

    private static String read(AppServer server, String path, String uid, String userData) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/" + path).openConnection();
        c.setRequestProperty("X-Allmoto-User-Token", uid);
        if (userData != null) c.setRequestProperty("X-Allmoto-User-Data", userData);
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
