/*
 * Handles Firebase Cloud Messaging callbacks. onMessageReceived takes the title and body from the
 * notification part, may swap them for language-specific entries from the data part, and passes
 * them on inside the app as a local broadcast. createNotification posts a system notification that
 * opens NotificationCheckActivity with the payload, and saves that payload in shared preferences.
 * onNewToken stores each new registration token. mContext is set only in onMessageReceived, so
 * createNotification depends on that call having run first on the same instance.
 */
package com.vn.syderia.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.vn.syderia.R;
import com.vn.syderia.activity.NotificationCheckActivity;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;

import java.util.Map;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Serves as both the builder's channel and the id of the channel created on Android O and
     * later; the two must match for the notification to appear there.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10689";
    private Context mContext;
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        mContext = this;
        String contentTitle = "";
        try{
            // getNotification() returns null for data-only messages; the resulting exception is
            // caught and the title keeps its initial empty value.
            contentTitle = remoteMessage.getNotification().getTitle();
            DebugLog.loge("Title: "+contentTitle);
        }catch (Exception e){
            DebugLog.loge(e);
        }
        String body = "";
        try{
            // The body has the same fallback: a missing notification part leaves it as an empty
            // string.
            body = remoteMessage.getNotification().getBody();
            DebugLog.loge("Body: "+body);
        }catch (Exception e){
            DebugLog.loge(e);
        }

        // Check if message contains a data payload.
        JSONObject payloadObj = new JSONObject();
        try{
            Map<String, String> payload = remoteMessage.getData();
            if(payload != null){
                // Turning the data map into a JSONObject lets the lookups below use has() and the
                // JSON helper; if anything fails, the values read so far are kept.
                payloadObj = new JSONObject(payload);
                DebugLog.loge(payloadObj);
                // Vietnamese keeps the notification's own text. Otherwise title and body are
                // replaced by the "title_<lang>" and "content_<lang>" entries, e.g. language "en"
                // reads "title_en" and "content_en". Each is replaced only when its key is
                // present.
                if (!Utils.isVietnamese(mContext)) {
                    if (payloadObj.has("title_"+ Common.getLanguage(mContext))) {
                        contentTitle = UtilLibs.getStringInJsonObj(payloadObj,"title_"+ Common.getLanguage(mContext));
                    }
                    if (payloadObj.has("content_"+ Common.getLanguage(mContext))) {
                        body = UtilLibs.getStringInJsonObj(payloadObj,"content_"+ Common.getLanguage(mContext));
                    }
                }
            }
        }catch (Exception e){
            DebugLog.loge(e);
        }
        // Only receivers registered in this process through LocalBroadcastManager for the action
        // "NotificationReceiver" get the title and body; no system notification is posted here.
        Intent intent = new Intent("NotificationReceiver");
        intent.putExtra("contentTitle", contentTitle);
        intent.putExtra("contentMsg", body);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    void createNotification(String contentTitle,String msg, JSONObject payloadObj){
        // Unlike the local broadcast above, this broadcast is system-wide. The stored flag and
        // payload that follow let other code see later that a push arrived and read its data.
        sendBroadcast(new Intent(Common.Keys.NOTIFICATION_RECEIVED.toString()));
        SharedPreference.set(mContext,Common.Keys.NOTIFICATION_RECEIVED,"YES");
        SharedPreference.set(mContext, Common.Keys.PUSH_DATA_STORED,payloadObj.toString());
        DebugLog.loge("pushdata:\n"+payloadObj.toString());
        Intent intent = new Intent(mContext, NotificationCheckActivity.class);
        intent.putExtra(Common.Keys.PUSH_DATA_KEY.toString(), payloadObj.toString());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Android S and later require an explicit mutability flag, so FLAG_MUTABLE is used there
        // and FLAG_UPDATE_CURRENT on older versions.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0 , intent,
                Build.VERSION.SDK_INT>=Build.VERSION_CODES.S?PendingIntent.FLAG_MUTABLE:PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder notificationBuilder;
        // Before O, the builder is created without a channel id.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            notificationBuilder = new NotificationCompat.Builder(mContext,NOTIFICATION_CHANNEL_ID);
        }else{
            notificationBuilder = new NotificationCompat.Builder(mContext);
        }
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_round);
        notificationBuilder.setContentTitle(contentTitle)
                .setContentText(msg)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //only for Android Oreo and above
            CharSequence adminChannelName = Common.getStringRs(mContext,R.string.app_name);
            NotificationChannel adminChannel = new NotificationChannel(MyFirebaseMessagingService.NOTIFICATION_CHANNEL_ID,adminChannelName, NotificationManager.IMPORTANCE_HIGH);
            adminChannel.enableLights(true);
            adminChannel.setLightColor(android.graphics.Color.BLUE);
            adminChannel.enableVibration(true);
            adminChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationBuilder.setChannelId(MyFirebaseMessagingService.NOTIFICATION_CHANNEL_ID);
            // Creating a channel whose id already exists is allowed. The system keeps the existing
            // channel, so changing the light or vibration settings here does not affect a channel
            // that was already created.
            notificationManager.createNotificationChannel(adminChannel);
        }
        // The id is the current time in whole seconds. For example, 1,700,000,000,750 ms gives
        // 1,700,000,000, so two notifications posted within the same second share an id and the
        // second replaces the first.
        notificationManager.notify((int)(System.currentTimeMillis()/1000), notificationBuilder.build());
    }

    @Override
    public void onNewToken(String s) {
        DebugLog.loge(s);
        // The token is stored under FCM_TOKEN and overwrites any earlier one; this overload takes
        // no Context.
        SharedPreference.set(Common.Keys.FCM_TOKEN,s);
    }
}
