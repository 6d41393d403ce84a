/*
 * Base for the app's screens, running a fixed start sequence. onCreate applies the saved font
 * scale and sets the layout named by the subclass's @Layout annotation. It then calls created(),
 * which binds views, sets context, picks window bar colours by concrete subclass and finally calls
 * the subclass's onCreated. Subclasses also supply screenChange, run on configuration changes, and
 * onNewBackPressed, run for back presses. While resumed, a local receiver shows incoming notices,
 * and a nested uncaught-exception handler builds a crash report and offers to email it.
 */
package com.vn.syderia.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.activity.CheckPermissionActivity;
import com.google.android.gms.ads.MobileAds;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.LayoutBinder;
import com.pelsavik.utility.viewbinder.ViewBinder;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.DialogUtils;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Date;
import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity {

    public abstract void onCreated();
    public abstract void screenChange();
    public abstract void onNewBackPressed();
    /**
     * Reset to true in created(); the first onResume clears it and returns early, so the auth
     * check there runs only on later resumes.
     */
    boolean isCreating = true;
    /**
     * Assigned in created() and again in onResume if still null; before that it is null, which is
     * why the notice receiver falls back to BaseActivity.this.
     */
    public Context context;
    public Toolbar toolbar;
    public ActionBar actionbar;

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Android calls this only for configuration changes the activity handles itself; otherwise
        // the activity is recreated and screenChange is not called.
        screenChange();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Apply the saved font scale unless the app config turns it off.
        String config = Common.check_app_config(this, "set_default_font_scale");
        // A missing or blank setting counts as "yes", so scaling is on by default. Any other
        // value, such as "no", turns it off. The stored scale defaults to "1.0" when none is
        // saved.
        if (config.trim().isEmpty()) config = "yes";
        if (config.equals("yes")){
            Float screenScale = UtilLibs.parseFloat(SharedPreference.get(this, Common.Keys.SCREEN_SCALE, "1.0"));
            Utils.adjustFontScale(BaseActivity.this, screenScale );
        }

        if (this instanceof ViewImage2Activity){
            // FLAG_SECURE keeps this screen's content out of screenshots and off non-secure
            // displays.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Without a @Layout annotation no content view is set and created() is skipped, so the
        // subclass's onCreated never runs.
        Integer viewLayout = LayoutBinder.getViewLayout(this);
        if (viewLayout != null) {
            try {
                setContentView(viewLayout);
            } catch (Exception e) {
                DebugLog.loge(e);
                return;
            }
            created();
        }

        // The enabled callback takes every back press and hands it to onNewBackPressed, so each
        // subclass decides whether to pop a view, navigate or finish.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onNewBackPressed();
            }
        });
    }

    /**
     * The order matters: views are bound before onCreated uses them, and context is assigned
     * before the instanceof checks and before onCreated reads it.
     */
    void created() {
        isCreating = true;
        ViewBinder.bind(this);

        context = this;

        MobileAds.initialize(
                this,
                initializationStatus -> DebugLog.logi(initializationStatus));

        // The first matching branch wins. Only the final else branch sets the language and calls
        // Network.checkAuth, so the listed screens skip both steps at creation.
        if (context instanceof LoginActivity) {
            DebugLog.loge("LoginActivity");
            if(Common.isAllMotoApp(context)){
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
            }else {
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary2));
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary2));
            }
        } else if (context instanceof LanguageSettingsActivity) {
            DebugLog.loge("LanguageSettingsActivity");
            if(Common.isAllMotoApp(context)){
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
            }else {
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary2));
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary2));
            }
        } else if (context instanceof UpdateUserActivity) {
            DebugLog.loge("UpdateUserActivity");
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        } else if (context instanceof StartAppActivity) {
            DebugLog.loge("StartAppActivity");
        }else if (context instanceof PolicyActivity) {
            DebugLog.loge("PolicyActivity");
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        }else if (context instanceof BluetoothFunctionActivity) {
            DebugLog.loge("BluetoothFunctionActivity");
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        } else if (context instanceof BluetoothNewFunctionActivity || context instanceof CheckPermissionActivity ) {
            DebugLog.loge("BluetoothNewFunctionActivity");
            // These screens get a gradient window background with transparent status and
            // navigation bars over it.
            getWindow().setBackgroundDrawableResource(R.drawable.background_grandient_1);
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.transparent));
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.transparent));
        } else if (context instanceof ForumActivity || context instanceof CreatePostForumActivity || context instanceof ViewPostForumActivity) {
            DebugLog.loge("ForumActivity");
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorForum));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorForum));
        } else {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
            Utils.setLanguage(context, Common.getLanguage(context));
            Network.checkAuth(this);
        }
        onCreated();

    }
    /**
     * Handles "NotificationReceiver" broadcasts. On ChatSupportActivity it tells that screen's
     * chat view a message arrived; elsewhere it shows the "contentTitle" and "contentMsg" extras
     * in a bottom sheet. Any exception is caught and logged so a malformed notice does not crash
     * the screen.
     */
    private final BroadcastReceiver onNotice = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {

                String title = intent.getStringExtra("contentTitle");
                String message = intent.getStringExtra("contentMsg");
                if(BaseActivity.this.context != null && BaseActivity.this.context instanceof ChatSupportActivity){
                    ((ChatSupportActivity) BaseActivity.this.context).viewChatSupport.msgReceive();
                }else{
                    DialogUtils.showInfoBottomSheetDialog(BaseActivity.this.context == null?BaseActivity.this:BaseActivity.this.context, title, message, "OK", "", "", (res, st, in) -> {
                        DebugLog.loge(st);
                    });
                }
            } catch (Exception ex) {
                DebugLog.loge(ex);
            }
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        if(context == null){
            context = this;
        }
        // Unregistering first means repeated resumes leave a single registration rather than
        // stacking duplicate receivers.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onNotice);
        LocalBroadcastManager.getInstance(this).registerReceiver(onNotice, new IntentFilter("NotificationReceiver"));

        if(isCreating){
            isCreating = false;
            return;
        }

        // On resumes after the first, auth is rechecked on every screen except these three.
        if (context instanceof LoginActivity) {
            DebugLog.loge("LoginActivity");
        } else if (context instanceof UpdateUserActivity) {
            DebugLog.loge("UpdateUserActivity");
        } else if (context instanceof PolicyActivity) {
            DebugLog.loge("PolicyActivity");
        } else {
            Network.checkAuth(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Pairs with the registration in onResume, so notices are only handled between resume
            // and stop.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(onNotice);
        } catch (Exception ex) {
            DebugLog.loge(ex);
        }
    }

    /**
     * Returns "" both when there is no extras bundle and when the key is missing, so callers never
     * get null.
     */
    public String getStringFromBundle(String key) {
        String value = "";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            value = bundle.getString(key);
            if (value == null) {
                value = "";
            }
        }
        return value;
    }

    /**
     * Reapplies the saved language before launching cls. With isFinish true this screen also
     * closes, e.g. startActivity(HomeActivity.class, true) replaces the current screen.
     */
    public void startActivity(Class<?> cls, boolean isFinish) {
        Utils.setLanguage(context, Common.getLanguage(context));

        Intent intent = new Intent(context, cls);
        startActivity(intent);
        if (isFinish) {
            finish();
        }
    }

    /**
     * Uses the view with id toolbar as the action bar when the layout has one; the title is
     * cleared so only the layout's own title view shows text.
     */
    public void setupNavigationView() {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setTitle("");
        }
    }

    public boolean isTablet() {
        return Utils.isTablet(this);
    }

    /**
     * Logs "YES" or "NO" on every call as a side effect.
     */
    public boolean isLandscape() {
        int ori = getResources().getConfiguration().orientation;
        DebugLog.loge(ori == Configuration.ORIENTATION_LANDSCAPE ? "YES" : "NO");
        return ori == Configuration.ORIENTATION_LANDSCAPE;
    }


    /**
     * Builds a handler addressed to the recipients from Common.emailForErrorReport; this method
     * does not install it on any thread.
     */
    protected Thread.UncaughtExceptionHandler getUncaughtExceptionHandler() {
        String[] arrEmail = Common.emailForErrorReport();
        return new UnCaughtException(this, arrEmail);
    }

    public static class UnCaughtException implements Thread.UncaughtExceptionHandler {

        private final Context context;
        private final String[] mEmailForErrorReports;

        public UnCaughtException(Context context, String[] emails) {
            this.context = context;
            this.mEmailForErrorReports = emails;
        }

        /**
         * Device and build fields are appended after the locale. If the package lookup fails, a
         * note naming the package replaces the version and package lines.
         */
        private void addInformation(StringBuilder message) {
            message.append("Locale: ").append(Locale.getDefault()).append('\n');
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
                message.append("Version: ").append(pi.versionName).append('\n');
                message.append("Package: ").append(pi.packageName).append('\n');
            } catch (Exception e) {
                Log.e("CustomExceptionHandler", "Error", e);
                message.append("Could not create Version information for ").append(context.getPackageName());
            }
            message.append("Phone Model: ").append(android.os.Build.MODEL).append('\n');
            message.append("Android Version: ").append(android.os.Build.VERSION.RELEASE).append('\n');
            message.append("Board: ").append(android.os.Build.BOARD).append('\n');
            message.append("Brand: ").append(android.os.Build.BRAND).append('\n');
            message.append("Device: ").append(android.os.Build.DEVICE).append('\n');
            message.append("Host: ").append(android.os.Build.HOST).append('\n');
            message.append("ID: ").append(android.os.Build.ID).append('\n');
            message.append("Model: ").append(android.os.Build.MODEL).append('\n');
            message.append("Product: ").append(android.os.Build.PRODUCT).append('\n');
            message.append("Type: ").append(android.os.Build.TYPE).append('\n');
        }

        /**
         * The report holds a timestamp, device information and the full stack trace, and is always
         * logged. The mail dialog is offered only when the recipient array is non-null and
         * non-empty. Any Throwable raised while reporting is caught and logged, so the handler
         * itself does not throw.
         */
        @Override
        public void uncaughtException(@NonNull final Thread t, @NonNull Throwable e) {
            try {
                StringBuilder report = new StringBuilder();
                Date curDate = new Date();
                report.append("Error Report collected on : ").append(curDate).append('\n').append('\n');
                report.append("Informations :").append('\n');
                addInformation(report);
                report.append('\n').append('\n');
                report.append("Stack:\n");
                final Writer result = new StringWriter();
                final PrintWriter printWriter = new PrintWriter(result);
                e.printStackTrace(printWriter);
                report.append(result);
                printWriter.close();
                report.append('\n');
                report.append("****  End of current Report ***");
                DebugLog.loge("Error while sendErrorMail" + report);
                if (mEmailForErrorReports != null && mEmailForErrorReports.length > 0) {
                    sendErrorMail(report, mEmailForErrorReports);
                }

            } catch (Throwable ignored) {
                DebugLog.loge(ignored);
            }
        }

        /**
         * The dialog runs on a new thread. Looper.prepare gives that thread a message queue, and
         * Looper.loop then blocks processing it. Both buttons end the process with System.exit(0).
         * The positive button first opens an email chooser with the report as its body, which
         * needs context to be an Activity because of the cast.
         */
        private void sendErrorMail(StringBuilder errorContent, String[] emailForErrorReports) {

            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            new Thread() {
                @Override
                public void run() {
                    Looper.prepare();
                    builder.setTitle("Xin lỗi...!");
                    builder.setMessage("Rất tiếc, Ứng dụng đã bị dừng đột ngột do lỗi tính năng.");
                    builder.create();
                    builder.setNegativeButton("Bỏ qua", (dialog, which) -> System.exit(0));
                    builder.setPositiveButton("Gửi lỗi", (dialog, which) -> {
                        StringBuilder text = new StringBuilder()
                                .append(errorContent)
                                .append("\n\n");
                        ShareCompat.IntentBuilder.from((Activity) context)
                                .setType("message/rfc822")
                                .addEmailTo(emailForErrorReports)
                                .setSubject("App crashed!")
                                .setText(text)
                                .setChooserTitle("Gửi lỗi")
                                .startChooser();
                        System.exit(0);
                    });
                    builder.show();
                    Looper.loop();
                }
            }.start();

        }
    }
}
