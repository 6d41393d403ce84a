/*
 * Runs once per process as the Application object: it keeps a static reference to itself, installs
 * MultiDex before anything else runs, then sets up ads, StrictMode, log upload and Firebase Cloud
 * Messaging in onCreate. Topic subscriptions and the token fetch are asynchronous, and the token
 * ends up in shared preferences for other code to read.
 */
package com.vn.syderia;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.SharedPreference;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;

import java.util.List;

public class BaseApplication extends Application {

    /**
     * Assigned at the start of onCreate, so getInstance returns null if called before the
     * application has been created.
     */
    private static BaseApplication mInstance;

    public static synchronized BaseApplication getInstance() {
        return mInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so classes in secondary dex files can be loaded
        // during the rest of startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        mInstance = this;

        DebugLog.loge("isDebuggable: " + Utils.isDebuggable());
        if (Utils.isDebuggable())
        {
            // Only debuggable builds register this test device ID, so ad requests from that device
            // get test ads.
            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                    .setTestDeviceIds(List.of(
                            "E13DC0E1AF8D2C4ECAD31FB5BE782575"))
                    .build());
        }

        // A builder with no detect calls gives a VM policy that detects nothing, replacing
        // whatever VM policy was set before.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        super.onCreate();

        Utils.upLog(getApplicationContext());

        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        FirebaseMessaging.getInstance().subscribeToTopic("android");
        FirebaseMessaging.getInstance().subscribeToTopic("all");
        // Every install joins "android" and "all"; debuggable builds also join "_testing".
        if (Utils.isDebuggable())
            FirebaseMessaging.getInstance().subscribeToTopic("_testing");
        // On success the token is stored under Common.Keys.FCM_TOKEN; a failure is only logged, so
        // any earlier stored token stays in place.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        String tokenResult = task.getResult();
                        DebugLog.logi(tokenResult);
                        SharedPreference.set(getApplicationContext(), Common.Keys.FCM_TOKEN, tokenResult);
                    }
                })
                .addOnFailureListener(e -> DebugLog.loge(e));
    }
}
