/*
 * Runs the splash and sign-in screen. It fetches a remote config, picks an API domain, checks the
 * saved or current Firebase user with the backend, downloads and caches app data, then opens the
 * home, permission or profile-update screen, or shows the sign-in buttons. beginChecking starts
 * two things at once: a minimum splash timer (checkDuration) and the config request
 * (checkServerInfo). Both branches end in completeTask, which acts only once isRunSplashScreen and
 * isGetData are both true. Google and email/password sign-in both feed checkFirebaseUser, then
 * requestAuth, which tries each entry of domains in turn before routing to checkStoreUpdate,
 * getData/saveAppData or checkData. Shared flags (isRequestApi, isLogout, isUpdateApp,
 * isRegistered) link these asynchronous callbacks and decide whether completeTask navigates.
 */
package com.vn.syderia.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.credentials.Credential;
import androidx.credentials.CredentialManager;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;

import com.syderia.smartfi.activity.CheckPermissionActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.NetworkService;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.common.ApiCallback;
import com.pelsavik.utility.common.DateTimeUtils;
import com.pelsavik.utility.common.ErrorR;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClickAnimation;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.DialogUtils;
import com.vn.syderia.common.PermissionCheck;
import com.vn.syderia.common.SharedPreferenceSecure;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

@Layout(R.layout.activity_splash)
public class LoginActivity extends BaseActivity {

    /**
     * Visible only while setProgressBar receives a value strictly between 0 and 100; 0 and 100
     * both hide it.
     */
    @BindView(R.id.progressBar) ProgressBar progressBar;
    /**
     * Gets 300dp side margins in onCreated when running on a tablet in landscape, which keeps the
     * content centred.
     */
    @BindView(R.id.frBg) FrameLayout frBg;
    @BindView(R.id.frContent) FrameLayout frContent;

    /**
     * Shown about one second after start and hidden again by showLoginBtn.
     */
    @BindView(R.id.tvText) TextView tvText;
    /**
     * imgLogo is the animated splash logo; imgLogo2 takes its place when the policy box is checked
     * or when the password form is shown.
     */
    @BindView(R.id.imgLogo) ImageView imgLogo;
    @BindView(R.id.imgLogo2) ImageView imgLogo2;
    /**
     * Email/password form, made visible by checkShowBtn only when the server sent
     * show_login_by_password = YES.
     */
    @BindView(R.id.lnForm) LinearLayout lnForm;
    /**
     * Whole sign-in area: hidden while checks run, shown again by showLoginBtn.
     */
    @BindView(R.id.lnSignIn) LinearLayout lnSignIn;

    /**
     * Hint text is set at runtime by checkLocale, so it follows the app language rather than the
     * layout resource.
     */
    @BindView(R.id.tlPassword) TextInputLayout tlPassword;
    @BindView(R.id.edtEmail) TextInputEditText edtEmail;
    @BindView(R.id.edtPassword) TextInputEditText edtPassword;
    @BindView(R.id.btnSignIn) Button btnSignIn;

    /**
     * Labels for these views are also set at runtime by checkLocale.
     */
    @BindView(R.id.tvOr2) TextView tvOr2;
    @BindView(R.id.btnSignInEmail) Button btnSignInEmail;
    /**
     * Toggling this box shows or hides lnButton and swaps the two logos; the sign-in buttons are
     * reachable only while it is checked.
     */
    @BindView(R.id.cbPolicy) CheckBox cbPolicy;
    
    /**
     * Container of the sign-in buttons, gated by cbPolicy.
     */
    @BindView(R.id.lnButton) LinearLayout lnButton;

    /**
     * Kept so checkLocale can retitle the language item; null until onCreateOptionsMenu runs,
     * which checkLocale guards against.
     */
    Menu menu;
    /**
     * Legacy Google sign-in client. initGoogleSignInClient builds it in onCreated and rebuilds it
     * lazily if it is null when sign-in or signOut needs it.
     */
    GoogleSignInClient mGoogleSignInClient;
    /**
     * Chooses the Credential Manager path in btnSignInEmailClicked. It starts false, and only the
     * debug-only test menu item sets it to true.
     */
    boolean usingNewGoogleSignIn = false;
    CredentialManager credentialManager;
    /**
     * Receives the result of the legacy Google sign-in intent. On RESULT_OK the account's ID token
     * goes to checkGoogleAccount. A failed task or any other result code brings the sign-in
     * buttons back with error E01 or E02.
     */
    ActivityResultLauncher<Intent> mStartForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent intent = result.getData();
                    Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
                    try {
                        // getResult(ApiException.class) rethrows a sign-in failure as ApiException
                        // so it lands in the catch below instead of returning a null account.
                        GoogleSignInAccount account = task.getResult(ApiException.class);
                        checkGoogleAccount(account.getIdToken());
                    } catch (ApiException e) {
                        showLoginBtn();
                        DebugLog.loge("signInResult:failed code=" + e.getStatusCode());
                        DebugLog.loge(e);
                        DialogUtils.dismissCurrentDialog();
                        Utils.showDialogMessage(context, Common.getStringRs(context, R.string.expected_error) + " (E01)");
                    }
                } else {
                    showLoginBtn();
                    Utils.showDialogMessage(context, Common.getStringRs(context, R.string.expected_error) + " (E02)");
                }
            }
    );
    /**
     * True only between registering broadcastreceiver in onResume and unregistering it in onPause,
     * so onPause never unregisters a receiver it did not register.
     */
    boolean registerReceiver = false;
    /**
     * Registered only while the device is offline. Connectivity broadcasts arrive for both losing
     * and regaining a network, so the check below restarts the whole flow only once a connection
     * exists again.
     */
    BroadcastReceiver broadcastreceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(UtilLibs.isNetworkConnect(context)) {
                beginChecking();
            }
        }
    };
    /**
     * Receives the outcome of the Play in-app update flow started in checkStoreUpdate. Any result
     * other than RESULT_OK restarts the checks. As a field initializer it is registered during
     * construction, before the activity is started, as AndroidX requires.
     */
    ActivityResultLauncher<IntentSenderRequest> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
            result -> {
                if (result.getResultCode() != RESULT_OK) {
                    DebugLog.loge("activityResultLauncher NOT OK");
                    beginChecking();
                }
            });

    /**
     * Offline notice shown by onResume; its buttons open system settings or exit.
     */
    BottomSheetDialog dialogNetwork;
    /**
     * Set by checkData when the backend returned a user record; completeTask sends registered
     * users on, and the rest to profile update or the sign-in buttons.
     */
    boolean isRegistered = false;
    /**
     * Set from show_login_by_password in checkData and read by checkShowBtn.
     */
    boolean showLoginByPassword = false;
    JSONObject user_tmp = null;
    /**
     * Profile seed built in checkFirebaseUser from the Firebase phone number or email, marked as
     * verified. When the backend knows no such user, completeTask stores it as USER_DATA_TMP and
     * opens UpdateUserActivity.
     */
    JSONObject user_tmp_2 = null;
    /**
     * Server-provided texts and values, filled by checkData and read later by completeTask and the
     * popups it opens.
     */
    String lock_message = "";
    String over_login_message = "";
    String over_login_warning_message = "";
    String app_signature_error_msg = "";
    String lock_date = "";
    String current_date = "";
    String support_contact = "";
    /**
     * Number of device changes reported by the server and its limit. Above the limit, entry is
     * blocked; from 2 upward a one-time warning appears. The limit defaults to 10 when the server
     * value does not parse.
     */
    int count_change_device_id = 0;
    int count_change_device_locked = 10;
    /**
     * Checked in completeTask for VIP users: an empty list lets the user in directly; a single
     * entry must match this device's id.
     */
    ArrayList<JSONObject> devices = new ArrayList<>();
    /**
     * Set once saveAppData has stored a downloaded app-data file, so calcPercent maps checkData's
     * progress into the upper half of the bar.
     */
    boolean isSaveAppData = false;
    /**
     * Created lazily in checkStoreUpdate; onDestroy unregisters the install listener from it.
     */
    AppUpdateManager appUpdateManager;

    /**
     * Version-specific check key and data URL read from the config in offline mode by
     * checkDataOffline.
     */
    String keyGetData = "";
    String urlGetData = "";
    boolean requireLogin = false;
    /**
     * Timestamps used only for the duration logs and, for check_duration, for the skip-animation
     * decision in onCreated.
     */
    long check = 0, check_duration = 0;
    /**
     * Last install status reported by installStateUpdatedListener; -1 means none. onResume reads
     * it after the update flow returns, then resets it.
     */
    int installStatus = -1;
    /**
     * Must run on the main thread; background code reaches it through a main-looper Handler. A
     * value of 0 or 100 hides the bar. Any other value first dismisses the current dialog and then
     * shows the bar. For example, setProgressBar(5) after the config response removes a loading
     * dialog, while showLoginBtn passes 0 to hide the bar.
     */
    private void setProgressBar(int percent) {
        if (percent == 100 || percent == 0) {
            progressBar.setVisibility(View.GONE);
        } else {
            DialogUtils.dismissCurrentDialog();
            progressBar.setVisibility(View.VISIBLE);
        }
        progressBar.setProgress(percent);
    }

    /**
     * Tracks a flexible Play update. The status is stored for onResume; PENDING shows a loading
     * dialog, and DOWNLOADED dismisses it and calls completeUpdate, which makes Play Core install
     * the downloaded update and restart the app. The other states are only logged.
     */
    InstallStateUpdatedListener installStateUpdatedListener = state -> {
        installStatus = state.installStatus();
        if(state.installStatus() == InstallStatus.PENDING) {
            DebugLog.loge("installStatus: PENDING");
            DialogUtils.showProgressDialog(context, Common.getStringRs(context, R.string.loading));
        } else if(state.installStatus() == InstallStatus.DOWNLOADING) {
            long bytesDownloaded = state.bytesDownloaded();
            long totalBytesToDownload = state.totalBytesToDownload();
            // The zero check covers the moment before the total size is known. The product is
            // computed in long before the int cast, so large sizes do not overflow; for example,
            // 3,000,000 of 12,000,000 bytes gives 300,000,000 / 12,000,000 = 25.
            int percent = totalBytesToDownload == 0 ? 0 : (int) (bytesDownloaded*100/totalBytesToDownload);
            DebugLog.loge("installStatus: DOWNLOADING " + percent);
        } else if(state.installStatus() == InstallStatus.DOWNLOADED) {
            DebugLog.loge("installStatus: DOWNLOADED");
            DialogUtils.dismissCurrentDialog();
            if (appUpdateManager != null) {
                appUpdateManager.completeUpdate();
            }
        } else if(state.installStatus() == InstallStatus.INSTALLING) {
            DebugLog.loge("installStatus: INSTALLING");
        } else if(state.installStatus() == InstallStatus.INSTALLED) {
            DebugLog.loge("installStatus: INSTALLED");
        } else if(state.installStatus() == InstallStatus.FAILED) {
            DebugLog.loge("installStatus: FAILED");
        } else if(state.installStatus() == InstallStatus.CANCELED) {
            DebugLog.loge("installStatus: CANCELED");
        }
    };

    @Override
    public void screenChange() {
    }

    @Override
    public void onNewBackPressed() {
        DebugLog.loge("");
        finish();
    }
    @OnClickAnimation(value = R.id.btnSignIn)
    void btnSignInClicked() {
        DialogUtils.showProgressDialog(context, Common.getStringRs(context, R.string.loading));
        JSONObject params = new JSONObject();
        JsonUtils.putObject(params, "email", Utils.getStringEditText(edtEmail).trim());
        JsonUtils.putObject(params, "password", Utils.getStringEditText(edtPassword).trim());
        Network.postBase64(context, Network.authPass(), params, (success1, data1) -> {
            DialogUtils.dismissCurrentDialog();
            if (success1) {
                JSONObject json = JsonUtils.parseJsonObject(data1);
                // The success flag is compared as text, ignoring case, so only the string "true"
                // counts.
                if (JsonUtils.getStringInJsonObj(json, "success").equalsIgnoreCase("true")) {
                    String code_token = JsonUtils.getStringInJsonObj(json, "code_token");
                    if (!code_token.trim().isEmpty()) {
                        // Hides the form and shows the splash logo while the Firebase sign-in and
                        // later checks run.
                        lnSignIn.setVisibility(View.GONE);
                        imgLogo.setVisibility(View.VISIBLE);
                        Common.mDatabase(context).authSignInWithCustomToken(code_token, (success, user, error) -> {
                            if (success && user != null) {
                                // Cleared so the requestAuth call reached from checkFirebaseUser
                                // is not blocked by the in-flight guard left by an earlier
                                // attempt.
                                isRequestApi = false;
                                checkFirebaseUser(user);
                            } else {
                                showLoginBtn();
                                DialogUtils.showInfoBottomSheetDialog(context, "", Common.getStringRs(context, R.string.expected_error) + " (E15)", (confirmed, input, which) -> {
                                    DebugLog.loge(confirmed);
                                });
                            }
                        });
                    } else {
                        showLoginBtn();
                        DialogUtils.showInfoBottomSheetDialog(context, "", Common.getStringRs(context, R.string.expected_error) + " (E14)", (confirmed, input, which) -> {
                            DebugLog.loge(confirmed);
                        });
                    }
                } else {
                    showLoginBtn();
                    DialogUtils.showInfoBottomSheetDialog(context, "", Utils.getStringFromJSONObject(context, json, "msg"), (confirmed, input, which) -> {
                        DebugLog.loge(confirmed);
                    });
                }
            }
        });
    }
    
    @OnClickAnimation(value = R.id.btnSignInEmail)
    void btnSignInEmailClicked() {
        // Cleared so completeTask will navigate once this sign-in succeeds, instead of stopping at
        // the progress bar.
        isLogout = false;
        lnSignIn.setVisibility(View.GONE);
        if (usingNewGoogleSignIn) {
            DialogUtils.showProgressDialog(context, Common.getStringRs(context, R.string.loading));
            // The server client id makes the returned ID token usable for the Firebase credential
            // built in checkGoogleAccount; auto-select lets a single eligible account sign in
            // without a picker.
            GetGoogleIdOption googleIdOption = new GetGoogleIdOption.Builder()
                    .setServerClientId(context.getResources().getString(R.string.google_client_id))
                    .setAutoSelectEnabled(true)
                    .build();
            GetCredentialRequest request2 = new GetCredentialRequest.Builder()
                    .addCredentialOption(googleIdOption)
                    .build();
            
            // The signal only logs when cancelled; nothing here cancels it.
            CancellationSignal cancellationSignal = new CancellationSignal();
            cancellationSignal.setOnCancelListener(() -> DebugLog.loge("cancellationSignal"));
            Handler handler = new Handler(Looper.getMainLooper());
            // Credential Manager calls back on this single-thread executor, so every UI step in
            // the callback is posted to the main-looper handler.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            CredentialManagerCallback<GetCredentialResponse, GetCredentialException> credentialManagerCallback = new CredentialManagerCallback<GetCredentialResponse, GetCredentialException>(){
                @Override
                public void onResult(GetCredentialResponse getCredentialResponse) {
                    // The three failure branches map to separate codes: E02_1 when the Google
                    // token data cannot be parsed, E02_2 for a custom credential of another type,
                    // E02_3 for a non-custom credential.
                    Credential credential = getCredentialResponse.getCredential();
                    // Check if credential is of type Google ID
                    if (credential instanceof CustomCredential) {
                        // Create a Google ID Credential
                        if (GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(credential.getType())) {
                            try {
                                // createFrom reads the token out of the credential's data bundle
                                // and throws if the data does not hold one, which leads to E02_1.
                                GoogleIdTokenCredential googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.getData());
                                handler.post(() -> {
                                    checkGoogleAccount(googleIdTokenCredential.getIdToken());
                                });
                            } catch (Exception e) {
                                DebugLog.loge(e);
                                handler.post(() -> {
                                    showLoginBtn();
                                    Utils.showDialogMessage(context, Common.getStringRs(context, R.string.expected_error) + " (E02_1)");
                                });
                            }
                        } else {
                            // Catch any unrecognized credential type here.
                            handler.post(() -> {
                                showLoginBtn();
                                Utils.showDialogMessage(context, Common.getStringRs(context, R.string.expected_error) + " (E02_2)");
                            });
                        }
                    } else {
                        // Catch any unrecognized credential type here.
                        handler.post(() -> {
                            showLoginBtn();
                            Utils.showDialogMessage(context, Common.getStringRs(context, R.string.expected_error) + " (E02_3)");
                        });
                    }
                }
                @Override
                public void onError(GetCredentialException e) {
                    // Covers every request failure, including the user dismissing the account
                    // sheet; all of them show E01_1.
                    DebugLog.loge(e);
                    handler.post(() -> {
                        showLoginBtn();
                        Utils.showDialogMessage(context, Common.getStringRs(context, R.string.expected_error) + " (E01_1)");
                    });
                }
            };
            // A new manager is created for each tap; the field only keeps the latest one.
            credentialManager = CredentialManager.create(context);
            credentialManager.getCredentialAsync(
                    context,
                    request2,
                    cancellationSignal,
                    executor,
                    credentialManagerCallback
            );
        } else {
            // Builds the client only if it is still missing; onCreated normally creates it
            // already.
            if (mGoogleSignInClient == null) {
                initGoogleSignInClient();
            }
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            mStartForResult.launch(signInIntent);
        }
    }

    @Override
    public void onCreated() {
        // Start time for the duration measured near the end of this method.
        check_duration = System.currentTimeMillis();
        DebugLog.loge("=========================");
        if (context == null) {
            context = this;
        }
        isRequestApi = false;
        setupNavigationView();
        boolean isTablet = Utils.isTablet(context);
        // On tablets in landscape, 300dp of margin on each side narrows the layout; for example,
        // at a display density of 2.0 this is 600 px per side.
        if (isTablet && Utils.isLandscape(context)) {
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300f, context.getResources().getDisplayMetrics());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(px, 0, px, 0);
            frBg.setLayoutParams(layoutParams);
        }
        // isAllMotoApp chooses between the two primary colors for the content background.
        frContent.setBackgroundColor(Common.isAllMotoApp(context) ? UtilLibs.getColor(context, R.color.colorPrimary) : UtilLibs.getColor(context, R.color.colorPrimary2));
        
        //Get info device
        DisplayMetrics metrics = new DisplayMetrics();
        // Screen size in pixels is stored in preferences for other screens to read.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        SharedPreference.setInt(context, Common.Keys.SCREEN_WIDTH, metrics.widthPixels);
        SharedPreference.setInt(context, Common.Keys.SCREEN_HEIGHT, metrics.heightPixels);
        
        //animation logo App
        if (!SharedPreference.getBoolean(context, Common.Keys.SKIP_SPLASH_ANIMATION, false)) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(imgLogo, "alpha", 0f, 1f, 1f),
                    ObjectAnimator.ofFloat(imgLogo, "scaleX", 0.1f, 0.475f, 1.0f),
                    ObjectAnimator.ofFloat(imgLogo, "scaleY", 0.1f, 0.475f, 1.0f),
                    ObjectAnimator.ofFloat(imgLogo, "translationY", UtilLibs.convertDPtoPixel(context, 240), -60f, 0f));
            // A repeat count of 0 makes each child animator play exactly once.
            for(Animator animator : animatorSet.getChildAnimations()){
                if(animator instanceof ValueAnimator){
                    ((ValueAnimator) animator).setRepeatCount(0);
                    ((ValueAnimator) animator).setRepeatMode(ValueAnimator.RESTART);
                }
            }
            // All four property animations share the 2-second duration because they run together.
            animatorSet.setDuration(2000);
            animatorSet.start();
            DebugLog.loge("Animator start");
        } else {
            DebugLog.loge("Skip Animation!");
        }
        // The text appears after about a second, roughly halfway through the logo animation.
        new Handler().postDelayed(() -> {
            tvText.setVisibility(View.VISIBLE);
        }, 1001);
        DebugLog.loge("check duration total: " + (System.currentTimeMillis() - check_duration));
        
        // Clears any saved user record so a stale one cannot be used; checkData writes it again
        // when the server returns a user.
        SharedPreference.set(context, Common.Keys.USER_DATA, "");
        //CHECK LANGUAGE ------------------------------
        if (Common.isAllMotoApp(context)) {
            String saved_language = SharedPreference.get(context, Common.Keys.APP_LANGUAGE, "");
            DebugLog.loge("saved_language: " + saved_language);
            if (saved_language.isEmpty()) {  //Chưa cài đặt ngôn ngữ nào cho ứng dụng
                String system_language = Locale.getDefault().getLanguage();
                DebugLog.loge("system_language: " + system_language);
                try {
                    // Comparing with new Locale("vi").getLanguage() matches the code form the
                    // system returns for Vietnamese.
                    if (system_language.equals(new Locale("vi").getLanguage())) {
                        SharedPreference.set(context, Common.Keys.APP_LANGUAGE, "vi");
                        FirebaseMessaging.getInstance().subscribeToTopic("vi");
                    } else if (Arrays.asList("en", "km", "th", "ko", "ja", "fr", "zh", "ms", "lo", "my", "es", "pt").contains(system_language)) {
                        SharedPreference.set(context, Common.Keys.APP_LANGUAGE, system_language);
                        FirebaseMessaging.getInstance().subscribeToTopic("en");
                    } else {
                        SharedPreference.set(context, Common.Keys.APP_LANGUAGE, "en");
                        FirebaseMessaging.getInstance().subscribeToTopic("en");
                    }
                } catch (Exception e) { DebugLog.loge(e); }
            }
        }
        
        // If setup so far took more than 600 ms, the flag makes the next launch skip the logo
        // animation; for example, 750 ms gives true and 400 ms gives false.
        long check_total = System.currentTimeMillis() - check_duration;
        Common.skip_animation = check_total > 600;
        SharedPreference.setBoolean(context, Common.Keys.SKIP_SPLASH_ANIMATION, check_total > 600);
        
        // Applies the localized button and hint texts before the user can see the form.
        checkLocale();

        // Pressing Done on the password keyboard runs the same sign-in as the button; other editor
        // actions are not consumed.
        edtPassword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                btnSignInClicked();
                return true;
            }
            return false;
        });

        // The policy link opens PolicyActivity on top of this screen without finishing it.
        findViewById(R.id.btnPolicy).setOnClickListener(v -> context.startActivity(new Intent(context, PolicyActivity.class)));

        cbPolicy.setOnCheckedChangeListener((v, isChecked) -> {
            lnButton.setVisibility(isChecked ? View.VISIBLE : View.GONE);

            imgLogo.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            imgLogo2.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        // The legacy client is built up front because the flag is false when the activity is
        // created.
        if (!usingNewGoogleSignIn) {
            initGoogleSignInClient();
        }
        // Offline starts wait for onResume's dialog and the connectivity receiver, which calls
        // beginChecking once connected.
        if (UtilLibs.isNetworkConnect(context)) {
            beginChecking();
        }

        //Xử lý khi báo out
        boolean checkLogout = SharedPreference.getBoolean(context, Common.Keys.SPLASH_LOGOUT, false);
        // SPLASH_LOGOUT is a one-shot request from elsewhere in the app. It is cleared first so it
        // acts once, then signOut drops the saved auth data and both Firebase and Google sessions.
        if (checkLogout) {
            SharedPreference.setBoolean(context, Common.Keys.SPLASH_LOGOUT, false);

            signOut();
        }
    }

    /**
     * Requests an ID token for the server client id plus the email. The ID token is what
     * checkGoogleAccount turns into a Firebase credential.
     */
    void initGoogleSignInClient() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getResources().getString(R.string.google_client_id))
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    /**
     * Exchanges a Google ID token for a Firebase sign-in. The access token is passed as null
     * because only the ID token is used. On success it clears the request guard and continues with
     * that user; otherwise it shows the buttons with E03.
     */
    void checkGoogleAccount(String id_token) {
        DialogUtils.showProgressDialog(context, Common.getStringRs(context, R.string.loading));
        AuthCredential credential = GoogleAuthProvider.getCredential(id_token, null);
        Common.mDatabase(context).authSignIn(credential, (success, user, error) -> {
            if(success && user != null) {
                isRequestApi = false;
                checkFirebaseUser(user);
            } else {
                showLoginBtn();
                Utils.showDialogMessage(context, Common.getStringRs(context, R.string.expected_error) + " (E03)");
            }
        });
    }

    /**
     * Reapplies localized texts. Some strings are looked up by resource id and others by resource
     * name through Common.getStringRs. It runs at start, from showLoginBtn, and may run before the
     * menu exists, hence the null check.
     */
    void checkLocale() {
        tvOr2.setText(Common.getStringRs(context, R.string.or));
        cbPolicy.setText(Common.getStringRs(context, R.string.splash_policy));

        btnSignInEmail.setText(Common.getStringRs(context, "sign_in_by_google"));
        btnSignIn.setText(Common.getStringRs(context, "sign_in"));
        tlPassword.setHint(Common.getStringRs(context, "password"));
        
        if (menu != null) {
            menu.findItem(R.id.action_setting_language).setTitle(Common.getStringRs(context, "language_settings"));
        }
    }
    @Override
    protected void onResume() {
        super.onResume();

        if (context == null) {
            context = this;
        }
        if(!UtilLibs.isNetworkConnect(context)) {
            dialogNetwork = DialogUtils.showInfoBottomSheetDialog(context, "", Common.getStringRs(context, R.string.network_checking),
                    Common.getStringRs(context, R.string.popup_check_permission_btn_settings),
                    Common.getStringRs(context, R.string.popup_update_btn_exit), "", (confirmed, input, which) -> {
                if (confirmed) {
                    if (String.valueOf(input).equals("1")) {
                        startActivity(new Intent(Settings.ACTION_SETTINGS));
                        finish();
                    } else {
                        finish();
                    }
                }
            });
            // The flag is set together with registration so onPause knows to unregister.
            registerReceiver = true;
            registerReceiver(broadcastreceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        if (installStatus != -1) {
            if (installStatus == InstallStatus.FAILED) {
                Utils.showDialogMessage(context, Common.getStringRs(context, R.string.expected_error) + " (E16)");
            } else if (installStatus == InstallStatus.CANCELED) {
                Utils.showDialogMessage(context, Common.getStringRs(context, R.string.expected_error) + " (E17)");
            }
            // Reset so the same install status is not reported again on the next resume.
            installStatus = -1;
            showLoginBtn();
        }
    }

    /**
     * Restarts a full check. It clears the gates read by completeTask, then starts the splash
     * timer and the config request, which run concurrently. It is called from onCreated, the
     * connectivity receiver and the update-result launcher.
     */
    void beginChecking() {
        isRunSplashScreen = false;
        isGetData = false;
        isRegistered = false;
        checkDuration();
        checkServerInfo();
    }

    @Override
    protected void onPause() {
        try {
            if (registerReceiver) {
                unregisterReceiver(broadcastreceiver);
                registerReceiver = false;
            }
            DialogUtils.dismissCurrentDialog();
        } catch (Exception e) {
            DebugLog.logi(e);
        }
        
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        
        DebugLog.loge("_");
        Common.isStartApp = false;
    }

    @Override
    protected void onDestroy() {
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(installStateUpdatedListener);
        }
        super.onDestroy();
    }


    //region MENU
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Stores the menu for checkLocale. Optional icons are forced visible through MenuBuilder,
        // whose restricted method is wrapped in try. The test item is shown only in debuggable
        // builds.
        this.menu = menu;
        getMenuInflater().inflate(R.menu.menu_spash, menu);
        if (menu instanceof MenuBuilder) {
            MenuBuilder m = (MenuBuilder) menu;
            //icon fow show menu
            try {
                m.setOptionalIconsVisible(true);
            } catch (Exception e) {
                DebugLog.loge(e);
            }
        }
        menu.findItem(R.id.action_test).setVisible(Utils.isDebuggable());
        menu.findItem(R.id.action_setting_language).setTitle(Common.getStringRs(context, "language_settings"));
        return true;
    }
    //endregion

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.action_setting_language) {
            // Opens language settings with last_activity = "LoginActivity" in the extras and
            // finishes this screen, so a new splash is started if the user comes back.
            Intent intent = new Intent(context, LanguageSettingsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("last_activity", "LoginActivity");
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
            return true;
        } else if (item.getItemId() == R.id.action_test) {
            // The debug test item switches the next Google sign-in tap to the Credential Manager
            // path, then falls through to the default handling.
            usingNewGoogleSignIn = true;
        }
        return super.onOptionsItemSelected(item);
    }


    //region PROCESS   ====================================================
    void checkDuration() {
        // Enforces a minimum splash time: 2500 ms normally, or 100 ms when SKIP_WAIT_SPLASH was
        // set. The flag is cleared when the timer fires, so it shortens only one launch. The timer
        // then marks the splash as done and tries completeTask, which waits until the data gate is
        // also set.
        boolean skip_wait_splash = SharedPreference.getBoolean(context, Common.Keys.SKIP_WAIT_SPLASH, false);
        new Handler().postDelayed(() -> {
            isRunSplashScreen = true;
            SharedPreference.setBoolean(context, Common.Keys.SKIP_WAIT_SPLASH, false);
            completeTask();
        }, skip_wait_splash ? 100 : 2500);
    }

    /**
     * When true, completeTask only hides the progress bar; set by showLoginBtn and logout, cleared
     * when a new sign-in or auth request starts.
     */
    boolean isLogout = false;
    /**
     * When true, completeTask does nothing more because the update dialog has taken over.
     */
    boolean isUpdateApp = false;
    /**
     * Turning this off skips the remote config and goes straight to the user check with the
     * current domains.
     */
    boolean checkServerInfo = true;
    /**
     * Candidate API base URLs, tried in order by requestAuth; domainCheck is the index of the one
     * being tried.
     */
    JSONArray domains = new JSONArray();
    int domainCheck = 0;
    /**
     * Downloads the remote config from config_domain + config_url. With offline = yes it switches
     * to offline mode, stores firmware values and continues in checkDataOffline. With maintenance
     * false or no it continues to the user check. Any other maintenance value, including none at
     * all, shows the maintenance dialog. A parse error or a non-200 response falls back to the
     * user check with the domains as they are.
     */
    void checkServerInfo() {
        // Offline mode is reset on every run so it only holds while the latest config says so.
        Common.offline_mode = false;
        if (!checkServerInfo) {
            checkFirebaseUser(null);
            return;
        }
        setProgressBar(1);
        Retrofit retrofit = NetworkService.retrofit(context.getResources().getString(R.string.config_domain));
        NetworkService.RetrofitCall apiService = retrofit.create(NetworkService.RetrofitCall.class);
        Call<ResponseBody> call = apiService.get(context.getResources().getString(R.string.config_url));
        call.enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, boolean success, int code, ResponseBody t, String header, String error, ErrorR errorR, boolean show_error) {
                setProgressBar(5);
                if (code == HttpURLConnection.HTTP_OK) {
                    try {
                        JSONObject data = new JSONObject(t.string());
                        DebugLog.loge(data);
                        // Restarts the domain walk from the first candidate for this config.
                        domainCheck = 0;
                        
                        String domain = JsonUtils.getStringInJsonObj(data, "domain");
                        domains = JsonUtils.getJSONArrayFromJSONObject(data, "domains");
                        String offline = JsonUtils.getStringInJsonObj(data, "offline");
                        String domain_offline = JsonUtils.getStringInJsonObj(data, "domain_offline");
                        String maintenance = JsonUtils.getStringInJsonObj(data, "maintenance");
                        // Guarantees at least one candidate: if the config lists none, the single
                        // domain value is used, or the current Network.BaseUrl when that is empty
                        // too.
                        if (domains.length() == 0) {
                            if (domain.isEmpty()) {
                                domains.put(Network.BaseUrl);
                            } else {
                                domains.put(domain);
                            }
                        }
                        // A new main domain replaces the base URL in both Network classes.
                        // Clearing the cached retrofit and calling getRetrofitCall makes later
                        // calls use the new host.
                        if (!domain.isEmpty() && !Network.BaseUrl.equalsIgnoreCase(domain)) {
                            DebugLog.loge("new domain: " + domain);
                            Network.BaseUrl = domain;
                            Network.retrofit = null;
                            Network.getRetrofitCall();
                            
                            com.syderia.smartfi.service.Network.BaseUrl = domain;
                            com.syderia.smartfi.service.Network.retrofit = null;
                            com.syderia.smartfi.service.Network.getRetrofitCall();
                            
                        }
                        isRequestApi = false;
                        if (offline.equalsIgnoreCase("yes")) {
                            Common.offline_mode = true;
                            // An empty domain_offline falls back to a fixed default host, which
                            // becomes both the base and temporary base URL of both Network
                            // classes.
                            Network.BaseUrl = domain_offline.isEmpty() ? "https://allmoto.net" : domain_offline;
                            Network.BaseUrlTmp = domain_offline.isEmpty() ? "https://allmoto.net" : domain_offline;
                            Network.retrofit = null;
                            Network.getRetrofitCall();
                            
                            com.syderia.smartfi.service.Network.BaseUrl = domain_offline.isEmpty() ? "https://allmoto.net" : domain_offline;
                            com.syderia.smartfi.service.Network.BaseUrlTmp = domain_offline.isEmpty() ? "https://allmoto.net" : domain_offline;
                            com.syderia.smartfi.service.Network.retrofit = null;
                            com.syderia.smartfi.service.Network.getRetrofitCall();
                            
                            // Firmware values from the config are saved only in offline mode,
                            // where no backend call will provide them.
                            SharedPreference.set(context, Common.Keys.FIRMWARE_SMART_FI, JsonUtils.getStringInJsonObj(data, "fw_smart_fi"));
                            SharedPreference.set(context, Common.Keys.FIRMWARE_SMART_FI_2, JsonUtils.getStringInJsonObj(data, "fw_smart_fi_2"));
                            
                            SharedPreference.set(context, Common.Keys.FIRMWARE_SMART_FI_2_1_1, JsonUtils.getStringInJsonObj(data, "fw_smart_fi_2_1_1"));
                            SharedPreference.set(context, Common.Keys.FIRMWARE_SMART_FI_2_1_2, JsonUtils.getStringInJsonObj(data, "fw_smart_fi_2_1_2"));
                            
                            checkDataOffline(data);
                        } else if (maintenance.equalsIgnoreCase("false") || maintenance.equalsIgnoreCase("no")) {
                            Common.offline_mode = offline.equalsIgnoreCase("yes");
                            checkFirebaseUser(null);
                        } else {
                            // The localized maintenance notice is used when present, else the
                            // bundled text; confirming the exit button finishes the screen.
                            String maintenance_notice_uk = Utils.getStringFromJSONObject(context, data, "maintenance_notice_uk");
                            String msg = maintenance_notice_uk.isEmpty() ? getResources().getString(R.string.maintenance_notice) : maintenance_notice_uk;
                            DialogUtils.showAlertDialogButtonClicked(context,
                                    getResources().getString(R.string.note),
                                    msg,
                                    getResources().getString(R.string.popup_update_btn_exit), (result, input) -> {
                                if (result) finish();
                            });
                        }
                    } catch (Exception e) {
                        DebugLog.loge(e);
                        
                        // A config that cannot be parsed is treated like no config: the user check
                        // still runs with the existing domains.
                        checkFirebaseUser(null);
                    }
                } else {
                    checkFirebaseUser(null);
                }
            }
        });
    }
    /**
     * In-flight guard for requestAuth. It is set before the network call. It is cleared before
     * retrying another domain, and by each sign-in path before it calls checkFirebaseUser.
     */
    boolean isRequestApi = false;
    /**
     * Picks the identity sent to requestAuth. Saved AUTH_DATA with a non-empty firebase_user_id,
     * type and value wins. Otherwise the passed user (or, if null, Firebase's current user) is
     * used, sending the phone number if any, else the email. With no uid or no user, it sends
     * empty values, which still fetches config for a signed-out device.
     */
    void checkFirebaseUser(FirebaseUser firebaseUser) {
        setProgressBar(8);
        String auth_data = SharedPreference.get(context, Common.Keys.AUTH_DATA, "");
        JSONObject auth_obj = auth_data.isEmpty() ? null : JsonUtils.parseJsonObject(auth_data);
        if (auth_obj != null && !JsonUtils.getStringInJsonObj(auth_obj, "firebase_user_id").trim().isEmpty()
                && !JsonUtils.getStringInJsonObj(auth_obj, "type").trim().isEmpty()
                && !JsonUtils.getStringInJsonObj(auth_obj, "value").trim().isEmpty()) {
            DebugLog.loge(auth_obj);
            requestAuth(
                    JsonUtils.getStringInJsonObj(auth_obj, "firebase_user_id"),
                    JsonUtils.getStringInJsonObj(auth_obj, "type"),
                    JsonUtils.getStringInJsonObj(auth_obj, "value"));
        } else {
            FirebaseUser firebaseUser1 = firebaseUser == null ? Common.mDatabase(context).getCurrentUser() : firebaseUser;
            if (firebaseUser1 != null) {
                if (!firebaseUser1.getUid().isEmpty()) {
                    String phonenumber = firebaseUser1.getPhoneNumber() == null ? "" : firebaseUser1.getPhoneNumber();
                    if (!phonenumber.isEmpty()) {
                        user_tmp_2 = new JSONObject();
                        // The plus sign is stripped, so "+15550100" is sent as "15550100"; the
                        // same digits go into the profile seed.
                        JsonUtils.putObject(user_tmp_2, "phone_number", phonenumber.replaceAll("\\+", ""));
                        JsonUtils.putObject(user_tmp_2, "phone_number_verify", "1");
                        requestAuth(firebaseUser1.getUid(), "phone", phonenumber.replaceAll("\\+", ""));
                    } else {
                        String email = firebaseUser1.getEmail() == null ? "" : firebaseUser1.getEmail();
                        if (!email.isEmpty()) {
                            user_tmp_2 = new JSONObject();
                            JsonUtils.putObject(user_tmp_2, "email", email);
                            JsonUtils.putObject(user_tmp_2, "email_verify", "1");
                            requestAuth(firebaseUser1.getUid(), "email", email);
                        } else {
                            // A user with neither phone nor email is still sent by uid, with an
                            // empty type and value.
                            requestAuth(firebaseUser1.getUid(), "", "");
                        }
                    }
                } else {
                    requestAuth("", "", "");
                }
            } else {
                requestAuth("", "", "");
            }
        }
    }
    /**
     * Asks the backend about the user on the current candidate domain, then routes the result. An
     * empty entry or a failed call moves domainCheck forward and tries again. Once every candidate
     * has been tried it shows E18 and stops. Complete credentials are saved first so the next
     * launch can reuse them, and user-derived global state is reset before each attempt.
     */
    void requestAuth(String firebaseUserId, String type, String value) {
        if (domains.length() == 0) domains.put(Network.BaseUrl);
        // Stops the domain walk. For example, with 2 domains that both fail, domainCheck goes 0 →
        // 1 → 2, and the third call shows E18 instead of sending.
        if (domains.length() > 0 && domainCheck >= domains.length()) {
            DialogUtils.showInfoBottomSheetDialog(context, "",
                    Common.getStringRs(context, R.string.expected_error) + " (E18)", (confirmed, input, which) -> {
                        DebugLog.loge(confirmed);
                    });
            return;
        }
        // Only complete identities are persisted; checkFirebaseUser reuses them on the next start
        // before asking Firebase.
        if (!firebaseUserId.trim().isEmpty() && !type.trim().isEmpty() && !value.trim().isEmpty()) {
            JSONObject auth = new JSONObject();
            JsonUtils.putObject(auth, "firebase_user_id", firebaseUserId);
            JsonUtils.putObject(auth, "type", type);
            JsonUtils.putObject(auth, "value", value);
            SharedPreference.set(context, Common.Keys.AUTH_DATA, auth.toString());
        }
        // Resets ads, VIP and trial status so a previous user's state does not carry into this
        // check; checkData and Common.checkUserVip set them again.
        devices.clear();
        Common.showAds = true;
        Common.isUserVip = false;
        Common.isUserTrial = false;
        // The guard sits after the resets and persistence, so a duplicate call still updates those
        // but sends no second request.
        if (isRequestApi) return;
        isRequestApi = true;
        isGetData = false;
        String pkName = getPackageName();
        // Fallback version values, used only if the package lookup below throws.
        int versionCode = 84;
        String versionName = "4.2.4";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(pkName, 0);
            versionCode = pInfo.versionCode;
            versionName = pInfo.versionName;
        } catch (Exception e) {
            DebugLog.logi(e);
        }
    
        JSONObject params = new JSONObject();
        JsonUtils.putObject(params, "type", type);
        JsonUtils.putObject(params, "user_check", value);
        // The app signature goes with the request; checkData shows app_signature_error when the
        // server answers app_signature_failed = YES.
        JsonUtils.putObject(params, "app_signature", Utils.getSignature(context));
        JsonUtils.putObject(params, "mobile_os", "android");
        JsonUtils.putObject(params, "app_version_code", versionCode);
        JsonUtils.putObject(params, "app_version_name", versionName);
        JsonUtils.putObject(params, "firebase_uid", firebaseUserId);
        JsonUtils.putObject(params, "package_name", pkName.replaceAll(".dev", ""));
        JsonUtils.putObject(params, "device_id", Common.getDeviceId(context));
        JsonUtils.putObject(params, "firebase_token", SharedPreference.get(context, Common.Keys.FCM_TOKEN, ""));
    
        // Saved before the request, so FIREBASE_USER_ID reflects the latest attempt even if it
        // fails.
        SharedPreference.set(context, Common.Keys.FIREBASE_USER_ID, firebaseUserId);
        DebugLog.loge(params);
        isLogout = false;
        setProgressBar(9);
        check = System.currentTimeMillis();
        // Skips blank entries by recursing with the next index; the guard is cleared first so the
        // recursive call is not blocked.
        String domain = JsonUtils.getStringInJsonArray(domains, domainCheck);
        if (domain.trim().isEmpty()) {
            domainCheck++;
            isRequestApi = false;
            requestAuth(firebaseUserId, type, value);
            return;
        }
        // Copies of versionCode that the callback below can capture.
        int finalVersionCode = versionCode;
        int finalVersionCode1 = versionCode;
        // The whole parameter JSON is sent as a UTF-8, Base64-encoded string; the Firebase uid and
        // language also go as separate arguments.
        String data64 = new String(Base64.encodeBase64(params.toString().getBytes(StandardCharsets.UTF_8)));
        Network.getRetrofitCallCheck(domain.trim()).authV2(Network.authV2(), firebaseUserId, Common.getLanguage(context), data64).enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, boolean success, int code, ResponseBody t, String header, String error, ErrorR errorR, boolean show_error) {
                DebugLog.loge(code + " ==> " + success);
                if(success) {
                    JSONObject data = new JSONObject();
                    try {
                        // A body that cannot be parsed leaves data as an empty object, so every
                        // lookup below yields empty values.
                        data = JsonUtils.parseJsonObject(t.string());
                    } catch (Exception e) {
                        DebugLog.loge(e);
                    }
                    DebugLog.loge(data);
                    // A response containing result confirms this domain works; it becomes the base
                    // URL of both Network classes.
                    if (data.has("result")) {
                        if (!Network.BaseUrl.equalsIgnoreCase(domain)) {
                            DebugLog.loge("new domain: " + domain);
                            Network.BaseUrl = domain;
                            Network.retrofit = null;
                            Network.getRetrofitCall();
                            
                            com.syderia.smartfi.service.Network.BaseUrl = domain;
                            com.syderia.smartfi.service.Network.retrofit = null;
                            com.syderia.smartfi.service.Network.getRetrofitCall();
                        }
                    }
                    String result = JsonUtils.getStringInJsonObj(data, "result");
                    JSONObject new_user_info = JsonUtils.getJSONObjectFromJSONObject(data, "data");
                    DebugLog.loge(JsonUtils.getStringInJsonObj(new_user_info, "new_user_info"));
                    String url_app_data = JsonUtils.getStringInJsonObj(data, "url_app_data");
                    String check_update = JsonUtils.getStringInJsonObj(data, "check_update");
                    // check_update = yes goes through the Play update check first. Otherwise, the
                    // cached app data is reused only when its saved key equals the non-empty
                    // result. For example, saved "A" and result "A" goes straight to checkData,
                    // while result "B" downloads url_app_data first; saveAppData then stores the
                    // file's check_data_datetime as the new key.
                    if (check_update.equals("yes")) {
                        checkStoreUpdate(new_user_info, finalVersionCode1);
                    } else {
                        String version_code_for_check_data = SharedPreference.get(context, Common.Keys.APP_DATA_CHECK_KEY, "");
                        if (version_code_for_check_data.equalsIgnoreCase(result) && !result.isEmpty()) {
                            checkData(new_user_info, finalVersionCode);
                        } else {
                            getData(url_app_data, new_user_info, finalVersionCode);
                        }
                    }
                } else {
                    // A failed call clears the guard and moves on to the next candidate domain.
                    domainCheck++;
                    isRequestApi = false;
                    requestAuth(firebaseUserId, type, value);
                }
            }
        });
    }

    /**
     * Offline counterpart of the app-data check. The version is folded into a key name, so version
     * "4.2.4" with code 84 reads check_android_4_2_4_84 and data_android_4_2_4_84. A matching
     * non-empty stored key goes straight to CheckPermissionActivity. Otherwise the new key is
     * stored and the data is downloaded; getData then opens CheckPermissionActivity because
     * offline mode is on.
     */
    void checkDataOffline(JSONObject data) {
        String pkName = getPackageName();
        int versionCode = 84;
        String versionName = "4.2.4";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(pkName, 0);
            versionCode = pInfo.versionCode;
            versionName = pInfo.versionName;
        } catch (Exception e) {
            DebugLog.logi(e);
        }
        String name = versionName.replaceAll("\\.", "_") + "_" + versionCode;
        keyGetData = JsonUtils.getStringInJsonObj(data, "check_android_" + name);
        urlGetData = JsonUtils.getStringInJsonObj(data, "data_android_" + name);
        String key = SharedPreference.get(context, Common.Keys.APP_DATA_CHECK_KEY, "");
        if (key.equalsIgnoreCase(keyGetData) && !keyGetData.isEmpty()) {
            startActivity(CheckPermissionActivity.class, true);
        } else {
            SharedPreference.set(context, Common.Keys.APP_DATA_CHECK_KEY, keyGetData);
            getData(urlGetData, null, versionCode);
        }
    }
    /**
     * Asks Play Core whether an update exists. An available update runs the flexible flow if
     * allowed, else the immediate one; if neither is allowed it moves on to checkData. An update
     * already in progress is resumed as immediate. Any other availability, or a failed query,
     * continues to checkData. The flow's result returns to activityResultLauncher, which restarts
     * the checks if not accepted.
     */
    void checkStoreUpdate(JSONObject new_user_info, int versionCode) {
        DebugLog.loge("_");
        if (appUpdateManager == null) {
            appUpdateManager = AppUpdateManagerFactory.create(context);
        }
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                DebugLog.loge("updateAvailability: UPDATE_AVAILABLE");
                // Registered before the flow starts so download and install states reach
                // installStatus and trigger completeUpdate.
                appUpdateManager.registerListener(installStateUpdatedListener);
    
                if (activityResultLauncher == null) {
                    activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
                            result -> {
                                if (result.getResultCode() != RESULT_OK) {
                                    DebugLog.loge("activityResultLauncher NOT OK");
                                    checkData(new_user_info, versionCode);
                                }
                            });
                }
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    DebugLog.loge("UpdateType: FLEXIBLE");
                    appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            activityResultLauncher,
                            AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build());
                } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    DebugLog.loge("UpdateType: IMMEDIATE");
                    appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            activityResultLauncher,
                            AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build());
                } else {
                    checkData(new_user_info, versionCode);
                }
            } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                DebugLog.loge("updateAvailability: DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS");
                
                DebugLog.loge("UpdateType: IMMEDIATE");
                if (activityResultLauncher == null) {
                    activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
                            result -> {
                                if (result.getResultCode() != RESULT_OK) {
                                    DebugLog.loge("activityResultLauncher NOT OK");
                                    beginChecking();
                                }
                            });
                }
                appUpdateManager.registerListener(installStateUpdatedListener);
                appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        activityResultLauncher,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build());
            } else {
                DebugLog.loge("updateAvailability: " + appUpdateInfo.updateAvailability());
                checkData(new_user_info, versionCode);
            }
        }).addOnFailureListener(e -> checkData(new_user_info, versionCode));
        
    }
    /**
     * Resets the retry counter, then downloads and stores the app data. Afterwards it opens
     * CheckPermissionActivity in offline mode, or goes on to checkData otherwise. With a null
     * new_user_info, checkData returns at once.
     */
    void getData(String url, JSONObject new_user_info, int versionCode) {
        long check = System.currentTimeMillis();
        count_retry_save_app_data = 0;
        saveAppData( url, () -> {
            DebugLog.loge("check duration getAppData done:" + (System.currentTimeMillis() - check));
            if (Common.offline_mode) {
                startActivity(CheckPermissionActivity.class, true);
            } else {
                checkData(new_user_info, versionCode);
            }
        });
    }
    
    /**
     * Callback run on the main thread after saveAppData has stored everything.
     */
    interface SaveAppDataListener {
        void success();
    }
    int count_retry_save_app_data = 0;
    /**
     * Downloads the app-data JSON on a fresh single-thread executor and writes its sections to
     * preferences and to Common. Progress is posted from 10 to 50, and the listener is posted
     * after the last progress update, so the main-thread handler runs it last. A response that
     * does not parse as JSON is retried up to three attempts in all, then E19 is shown with the
     * sign-in buttons.
     */
    void saveAppData(String url, SaveAppDataListener listener) {
        DebugLog.loge("_");
        long check = System.currentTimeMillis();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            // shutdown only stops new submissions; this running task continues, and the thread
            // ends when it finishes.
            executor.shutdown();
            String result = Network.requestGet(context, url);
            JSONObject app_data = JsonUtils.parseJsonObject(result);
            if (app_data != null) {
                isSaveAppData = true;
                DebugLog.loge("set APP_DATA_CHECK_KEY: " + JsonUtils.getStringInJsonObj(app_data, "check_data_datetime"));
                // The file's own check_data_datetime becomes the cache key compared in requestAuth
                // and checkDataOffline on later starts.
                SharedPreference.set(context, Common.Keys.APP_DATA_CHECK_KEY, JsonUtils.getStringInJsonObj(app_data, "check_data_datetime"));
                
                
                handler.post(() -> setProgressBar(10));
                
                // Ads settings are overridden only when present. Values that do not parse fall
                // back to 2 icons and 5 content items.
                if (app_data.has("show_ads_on_list")) {
                    Common.showAdsList = JsonUtils.getStringInJsonObj(app_data, "show_ads_on_list").equals("1");
                }
                if (app_data.has("banner_ads_default")) {
                    Common.banner_ads_default = Utils.getStringFromJSONObject(context, app_data, "banner_ads_default");
                }
                if (app_data.has("config_ads_on_list_icon")) {
                    Common.configAdsListIcon = UtilLibs.parseInt(JsonUtils.getStringInJsonObj(app_data, "config_ads_on_list_icon"), 2);
                }
                if (app_data.has("config_ads_on_list_content")) {
                    Common.configAdsListContent = UtilLibs.parseInt(JsonUtils.getStringInJsonObj(app_data, "config_ads_on_list_content"), 5);
                }
                
                SharedPreference.set(context, Common.Keys.HOME_CATEGORY_URL, JsonUtils.getStringInJsonObj(app_data, "home_category_url"));
                SharedPreference.set(context, Common.Keys.LIST_MOTO_DATA, JsonUtils.getStringInJsonObj(app_data, "list_moto"));
                SharedPreference.set(context, Common.Keys.LIST_OTO_DATA, JsonUtils.getStringInJsonObj(app_data, "list_oto"));
                SharedPreference.set(context, Common.Keys.LIST_OTO_URL, JsonUtils.getStringInJsonObj(app_data, "list_oto_url"));
                
                //Dữ liệu ---------------------
                SharedPreference.set(context, Common.Keys.REQUEST_SUPPORT_CONTENT, JsonUtils.getStringInJsonObj(app_data, "request_support_content"));
                SharedPreference.set(context, Common.Keys.REQUEST_SUPPORT_CONTENT_SMART_FI, JsonUtils.getStringInJsonObj(app_data, "request_support_content_smartfi"));
                //--------------------------------------------------
                SharedPreferenceSecure.set(context, Common.Keys.SMART_TOOL_DATA, JsonUtils.getStringInJsonObj(app_data, "smart_tool_data"));
                SharedPreferenceSecure.set(context, Common.Keys.SMART_TOOL_FUNCTION_CATEGORY, JsonUtils.getStringInJsonObj(app_data, "smart_tool_function_category"));
                handler.post(() -> setProgressBar(20));
                SharedPreference.set(context, Common.Keys.SMART_TOOL_VERSION, JsonUtils.getStringInJsonObj(app_data, "smart_tool_version"));
                SharedPreference.set(context, Common.Keys.SMART_TOOL_VOICE_COMMAND, JsonUtils.getStringInJsonObj(app_data, "smart_tool_voice_command"));
                SharedPreference.set(context, Common.Keys.MOTORCYCLE_CATAGORY, JsonUtils.getStringInJsonObj(app_data, "motorcycle_catagory"));
                SharedPreference.set(context, Common.Keys.LIST_MARKET_V2, JsonUtils.getStringInJsonObj(app_data, "list_market_v2"));
                
                //Dữ liệu cho module ECM ---------------------
                handler.post(() -> setProgressBar(25));
                SharedPreference.set(context, Common.Keys.LIST_ECM_FREE, JsonUtils.getStringInJsonObj(app_data, "list_ecm_free"));
                SharedPreference.set(context, Common.Keys.LIST_ECM_KEIHIN, JsonUtils.getStringInJsonObj(app_data, "list_ecm_keihin"));
                
                SharedPreference.set(context, Common.Keys.LIST_ECM_TEST_FUNCTION, JsonUtils.getStringInJsonObj(app_data, "list_ecm_test_function"));
                SharedPreference.set(context, Common.Keys.LIST_ECM_TEST_DATA, JsonUtils.getStringInJsonObj(app_data, "list_ecm_test_data"));
                //---------------------------------------------
                SharedPreference.set(context, Common.Keys.PARAMETER_ENGINE_DATA, JsonUtils.getStringInJsonObj(app_data, "parameter_engine_data"));
                SharedPreference.set(context, Common.Keys.DIAGNOSE_SMART_FUNCTION_DATA, UtilLibs.getStringInJsonObj(app_data, "smart_tool_diagnose_advance_function"));
                SharedPreference.set(context, Common.Keys.DIAGNOSE_SMART_PARAMETER_DATA, UtilLibs.getStringInJsonObj(app_data, "smart_tool_diagnose_advance_parameter_data"));
                
                SharedPreference.set(context, Common.Keys.GROUP_VEHICLE_DATA, JsonUtils.getStringInJsonObj(app_data, "smart_tool_diagnose_advance_group_vehicle"));
                SharedPreference.set(context, Common.Keys.GROUP_VEHICLE_DATA_SMART_DIAGNOSE, JsonUtils.getStringInJsonObj(app_data, "smart_tool_diagnose_advance_group_vehicle_2"));
                SharedPreference.set(context, Common.Keys.PARAMETER_ENGINE_ADVANCE_DATA, JsonUtils.getStringInJsonObj(app_data, "smart_tool_diagnose_advance_parameter_engine_data"));
                
                SharedPreferenceSecure.set(context, Common.Keys.ACTIVE_CHECKING_DIAGNOSE, JsonUtils.getStringInJsonObj(app_data, "active_checking_diagnose"));
                
                SharedPreference.set(context, Common.Keys.LIST_VIDEO_DATA, JsonUtils.getStringInJsonObj(app_data, "list_video"));
                
                SharedPreference.set(context, Common.Keys.LIST_COURSE_PRICE, JsonUtils.getStringInJsonObj(app_data, "list_course_price"));
                SharedPreference.set(context, Common.Keys.LIST_COURSE_CATEGORY, JsonUtils.getStringInJsonObj(app_data, "list_course_category"));
                SharedPreference.set(context, Common.Keys.LIST_COURSE_CATEGORY_URL, JsonUtils.getStringInJsonObj(app_data, "list_course_category_url"));
                
                SharedPreference.set(context, Common.Keys.LIST_DISTRIBUTOR, JsonUtils.getStringInJsonObj(app_data, "danh_sach_dai_ly"));
                SharedPreference.set(context, Common.Keys.LIST_SMART_TOOL_PACKAGE, JsonUtils.getStringInJsonObj(app_data, "danh_sach_goi_may"));
                
                // The bluetooth_error array is stored as JSON text.
                SharedPreference.set(context, Common.Keys.BLUETOOTH_ERROR, UtilLibs.getJSONArrayFromJSONObject(app_data, "bluetooth_error").toString());
                
                handler.post(() -> setProgressBar(30));
                
                SharedPreference.set(context, Common.Keys.LIST_MOTO_NEW_DATA, JsonUtils.getStringInJsonObj(app_data, "list_motorcycle_new_data"));
                handler.post(() -> setProgressBar(35));
                
                DebugLog.loge("check duration saveAppData 2:" + (System.currentTimeMillis() - check));
                
                
                // Prefers the ready-made message map. Otherwise it builds one from the array,
                // keying each item both as SMART_TOOL_MESSAGE_<id> and as KEY_<lowercased
                // key_str>. For example, id 7 with key_str ERR_A is stored under
                // SMART_TOOL_MESSAGE_7 and KEY_err_a. A later item with the same key replaces an
                // earlier one. An empty array stores "".
                if (app_data.has("smart_tool_message_new")) {
                    DebugLog.loge("smart_tool_message_new");
                    JSONObject smart_tool_message_new = JsonUtils.getJSONObjectFromJSONObject(app_data, "smart_tool_message_new");
                    Common.smartToolMessageData = smart_tool_message_new;
                    SharedPreference.set(context, Common.Keys.SMART_TOOL_MESSAGE, Common.smartToolMessageData.toString());
                } else {
                    JSONArray smart_tool_message = JsonUtils.getJSONArrayFromJSONObject(app_data, "smart_tool_message");
                    if (smart_tool_message.length() > 0) {
                        JSONObject smart_tool_message_new = new JSONObject();
                        for (int i = 0; i < smart_tool_message.length(); i++) {
                            JSONObject item = JsonUtils.getJSONObjectFromJSONArray(smart_tool_message, i);
                            String key_str = JsonUtils.getStringInJsonObj(item, "key_str");
                            JsonUtils.putObject(smart_tool_message_new, "SMART_TOOL_MESSAGE_" + JsonUtils.getStringInJsonObj(item, "id"), item);
                            if (!key_str.trim().isEmpty()) {
                                JsonUtils.putObject(smart_tool_message_new, "KEY_" + key_str.toLowerCase(), item);
                            }
                        }
                        Common.smartToolMessageData = smart_tool_message_new;
                        SharedPreference.set(context, Common.Keys.SMART_TOOL_MESSAGE, smart_tool_message_new.toString());
                    } else {
                        SharedPreference.set(context, Common.Keys.SMART_TOOL_MESSAGE, "");
                    }
                }
                handler.post(() -> setProgressBar(40));
                
                DebugLog.loge("check duration saveAppData 3:" + (System.currentTimeMillis() - check));
                // Same pattern for images, keyed by lowercased img_key; an empty array stores "".
                if (app_data.has("smart_tool_images_new")) {
                    DebugLog.loge("smart_tool_images_new");
                    JSONObject smart_tool_images_new = JsonUtils.getJSONObjectFromJSONObject(app_data, "smart_tool_images_new");
                    Common.smartToolImageData = smart_tool_images_new;
                    SharedPreference.set(context, Common.Keys.SMART_TOOL_IMAGE, Common.smartToolImageData.toString());
                } else {
                    JSONArray smart_tool_images = JsonUtils.getJSONArrayFromJSONObject(app_data, "smart_tool_images");
                    if (smart_tool_images.length() > 0) {
                        JSONObject images_new = new JSONObject();
                        for (int i = 0; i < smart_tool_images.length(); i++) {
                            JSONObject item = JsonUtils.getJSONObjectFromJSONArray(smart_tool_images, i);
                            JsonUtils.putObject(images_new, JsonUtils.getStringInJsonObj(item, "img_key").toLowerCase(), item);
                        }
                        Common.smartToolImageData = images_new;
                        SharedPreference.set(context, Common.Keys.SMART_TOOL_IMAGE, images_new.toString());
                    } else {
                        SharedPreference.set(context, Common.Keys.SMART_TOOL_IMAGE, "");
                    }
                }
                
                DebugLog.loge("check duration saveAppData 4:" + (System.currentTimeMillis() - check));
                // Diagnose functions are keyed by function, with _type appended when a type is
                // set; for example, function read with type abs becomes read_abs.
                if (app_data.has("smart_tool_diagnose_function_new")) {
                    DebugLog.loge("smart_tool_diagnose_function_new");
                    JSONObject diagnose_function = JsonUtils.getJSONObjectFromJSONObject(app_data, "smart_tool_diagnose_function_new");
                    SharedPreferenceSecure.set(context, Common.Keys.SMART_TOOL_DIAGNOSE_FUNCTION, diagnose_function.toString());
                } else {
                    JSONArray smart_tool_diagnose_function = JsonUtils.getJSONArrayFromJSONObject(app_data, "smart_tool_diagnose_function");
                    if (smart_tool_diagnose_function.length() > 0) {
                        JSONObject diagnose_function = new JSONObject();
                        for (int i = 0; i < smart_tool_diagnose_function.length(); i++) {
                            JSONObject item = JsonUtils.getJSONObjectFromJSONArray(smart_tool_diagnose_function, i);
                            String function = JsonUtils.getStringInJsonObj(item, "function");
                            String type = JsonUtils.getStringInJsonObj(item, "type");
                            if (!type.trim().isEmpty()) {
                                function += "_" + type;
                            }
                            JsonUtils.putObject(diagnose_function, function, item);
                        }
                        SharedPreferenceSecure.set(context, Common.Keys.SMART_TOOL_DIAGNOSE_FUNCTION, diagnose_function.toString());
                    } else {
                        SharedPreferenceSecure.set(context, Common.Keys.SMART_TOOL_DIAGNOSE_FUNCTION, "");
                    }
                }
                SharedPreference.set(context, Common.Keys.CUSTOM_REMAP_READ_ENGINE_CONFIG_DATA, JsonUtils.getJSONArrayFromJSONObject(app_data, "custom_remap_read_engine_config").toString());

                // Remap configs are keyed by name; an empty list stores "" so stale data is not
                // kept.
                JSONArray custom_remap_config = JsonUtils.getJSONArrayFromJSONObject(app_data, "custom_remap_config");
                if (custom_remap_config.length() > 0) {
                    JSONObject custom_remap_config_data = new JSONObject();
                    for (int i = 0; i < custom_remap_config.length(); i++) {
                        JSONObject item = JsonUtils.getJSONObjectFromJSONArray(custom_remap_config, i);
                        JsonUtils.putObject(custom_remap_config_data, JsonUtils.getStringInJsonObj(item, "name"), item);
                    }
                    SharedPreference.set(context, Common.Keys.CUSTOM_REMAP_CONFIG_DATA, custom_remap_config_data.toString());
                } else {
                    SharedPreference.set(context, Common.Keys.CUSTOM_REMAP_CONFIG_DATA, "");
                }
                
                DebugLog.loge("check duration saveAppData 5:" + (System.currentTimeMillis() - check));
                handler.post(() -> setProgressBar(50));
                // Posted after the 50% update so the next step starts with the bar already there.
                handler.post(listener::success);
            } else {
                count_retry_save_app_data++;
                // The first and second failures retry (count 1, 2); the third (count 3) stops and
                // reports E19 on the main thread.
                if (count_retry_save_app_data >= 3) {
                    handler.post(() -> {
                        showLoginBtn();
                        DialogUtils.showInfoBottomSheetDialog(context, "",
                                Common.getStringRs(context, R.string.expected_error) + " (E19)", (confirmed, input, which) -> {
                                    DebugLog.loge(confirmed);
                                });
                    });
                } else {
                    saveAppData(url, listener);
                }
            }
        });
    }
    /**
     * After a download the bar's lower half is already used, so checkData's steps map into 50–100;
     * for example, 20 → 60, 80 → 90, 100 → 100. Without a download the percent passes through
     * unchanged.
     */
    int calcPercent(int percent) {
        return isSaveAppData ? 50 + (percent / 2) : percent;
    }
    /**
     * Applies the user/config block from the auth response on a background thread and ends in
     * completeTask, logout, the update dialog or the signature dialog. A null block (offline path)
     * returns at once. UI work goes through the main-looper handler.
     */
    void checkData(JSONObject new_user_info, int versionCode) {
        if (new_user_info == null) return;

        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            executor.shutdown();
            handler.post(() -> setProgressBar(calcPercent(20)));
            DebugLog.loge("check duration1_0: " + (System.currentTimeMillis() - check));

            // Only the exact text YES enables the password form.
            showLoginByPassword = JsonUtils.getStringInJsonObj(new_user_info, "show_login_by_password").equals("YES");
            over_login_message = Utils.getStringFromJSONObject(context, new_user_info, "message_over_login");
            over_login_warning_message = Utils.getStringFromJSONObject(context, new_user_info, "message_over_login_warning");
            app_signature_error_msg = Utils.getStringFromJSONObject(context, new_user_info, "app_signature_error");
            // Defaults: 0 device changes and a limit of 10 when the values do not parse.
            count_change_device_id = UtilLibs.parseInt(JsonUtils.getStringInJsonObj(new_user_info, "count_change_device_id"), 0);
            count_change_device_locked = UtilLibs.parseInt(JsonUtils.getStringInJsonObj(new_user_info, "count_change_device_locked"), 10);
            devices = new ArrayList<>();
            // Shared unread-notification count for other screens.
            Common.unreadNotification = UtilLibs.parseInt(JsonUtils.getStringInJsonObj(new_user_info, "unread_notification"));

            Common.useNewList = JsonUtils.getStringInJsonObj(new_user_info, "use_new_list").equalsIgnoreCase("YES");
            
            // Same ads overrides as saveAppData; when both provide them, the user block, applied
            // later, wins.
            if (new_user_info.has("show_ads_on_list")) {
                Common.showAdsList = JsonUtils.getStringInJsonObj(new_user_info, "show_ads_on_list").equals("1");
            }
            if (new_user_info.has("banner_ads_default")) {
                Common.banner_ads_default = Utils.getStringFromJSONObject(context, new_user_info, "banner_ads_default");
            }
            if (new_user_info.has("config_ads_on_list_icon")) {
                Common.configAdsListIcon = UtilLibs.parseInt(JsonUtils.getStringInJsonObj(new_user_info, "config_ads_on_list_icon"), 2);
            }
            if (new_user_info.has("config_ads_on_list_content")) {
                Common.configAdsListContent = UtilLibs.parseInt(JsonUtils.getStringInJsonObj(new_user_info, "config_ads_on_list_content"), 5);
            }
            
            // A failed signature check blocks entry. Both confirmed choices finish the screen, and
            // input "1" also opens the store listing.
            String app_signature_failed = JsonUtils.getStringInJsonObj(new_user_info, "app_signature_failed");
            if (app_signature_failed.equals("YES")) {
                DialogUtils.showInfoBottomSheetDialog(context, "", app_signature_error_msg,
                        Common.getStringRs(context, R.string.popup_update_btn_store),
                        Common.getStringRs(context, R.string.popup_update_btn_exit), "", (confirmed, input, which) -> {
                            if (confirmed) {
                                finish();
                                if (String.valueOf(input).equals("1")) {
                                    Utils.gotoStore(context, "com.vn.syderia");
                                }
                            }
                        });
            } else {

                handler.post(() -> setProgressBar(calcPercent(30)));

                DebugLog.loge("check duration1_1: " + (System.currentTimeMillis() - check));

                // The whole block is stored as ALLMOTO_CONFIG for use after this screen.
                SharedPreferenceSecure.set(context, Common.Keys.ALLMOTO_CONFIG, new_user_info.toString());
                
                handler.post(() -> setProgressBar(calcPercent(40)));
                SharedPreferenceSecure.set(context, Common.Keys.LIST_COURSE_CATEGORY_ACTIVE, JsonUtils.getStringInJsonObj(new_user_info, "list_course_active"));

                handler.post(() -> setProgressBar(calcPercent(50)));
                DebugLog.loge("check duration1_2: " + (System.currentTimeMillis() - check));
                
                // The remap values here overwrite what saveAppData stored under the same keys.
                SharedPreference.set(context, Common.Keys.CUSTOM_REMAP_READ_ENGINE_CONFIG_DATA, JsonUtils.getJSONArrayFromJSONObject(new_user_info, "custom_remap_read_engine_config").toString());

                JSONArray custom_remap_config = JsonUtils.getJSONArrayFromJSONObject(new_user_info, "custom_remap_config");
                if (custom_remap_config.length() > 0) {
                    JSONObject custom_remap_config_data = new JSONObject();
                    for (int i = 0; i < custom_remap_config.length(); i++) {
                        JSONObject item = JsonUtils.getJSONObjectFromJSONArray(custom_remap_config, i);
                        JsonUtils.putObject(custom_remap_config_data, JsonUtils.getStringInJsonObj(item, "name"), item);
                    }
                    SharedPreference.set(context, Common.Keys.CUSTOM_REMAP_CONFIG_DATA, custom_remap_config_data.toString());
                } else {
                    SharedPreference.set(context, Common.Keys.CUSTOM_REMAP_CONFIG_DATA, "");
                }
                
                // The Shindengen ECU list is stored only in debuggable builds.
                if (Utils.isDebuggable()) {
                    SharedPreference.set(context, Common.Keys.LIST_ECM_SHIDENGEN, JsonUtils.getStringInJsonObj(new_user_info, "list_ecm_shindengen"));
                }

                handler.post(() -> setProgressBar(calcPercent(60)));
                DebugLog.loge("check duration1_3: " + (System.currentTimeMillis() - check));

                handler.post(() -> setProgressBar(calcPercent(80)));
                DebugLog.loge("check duration1_4: " + (System.currentTimeMillis() - check));

                support_contact = JsonUtils.getStringInJsonObj(new_user_info, "support_contact");
                SharedPreference.set(context, Common.Keys.SUPPORT_CONTACT, support_contact);

                String v_c_a = JsonUtils.getStringInJsonObj(new_user_info, "v_c_a");
                String install_manual_version = JsonUtils.getStringInJsonObj(new_user_info, "install_manual_version");
                String link_apk = JsonUtils.getStringInJsonObj(new_user_info, "link_apk");
                // current_date is used for the lock check in showPopupLockAccount and for VIP
                // status in Common.checkUserVip.
                current_date = JsonUtils.getStringInJsonObj(new_user_info, "current_date");

                DebugLog.loge("check duration1_5: " + (System.currentTimeMillis() - check));

                // A required version above the installed code forces the update dialog and stops
                // routing. When install_manual_version equals that version, the update button
                // opens a web link instead of the store. For example, v_c_a 90, installed 84 and
                // install_manual_version 90 open BaseUrl + "/" + link_apk.
                if (UtilLibs.checkIntValue(v_c_a) > versionCode) {
                    handler.post(() -> setProgressBar(calcPercent(99)));
                    isUpdateApp = true;
                    handler.post(() -> setProgressBar(calcPercent(100)));

                    handler.post(() -> showUpdateApp(UtilLibs.parseInt(install_manual_version) == UtilLibs.checkIntValue(v_c_a), link_apk)); //Vào mạng để update ứng dụng
                } else {
                    //region FUNCTION ---------------------------------
                    handler.post(() -> setProgressBar(calcPercent(85)));
                    isUpdateApp = false;
                    // The first element of new_user_info is the user record. A logout of "1"
                    // forces logout. Otherwise the record is saved, its lock data read and VIP
                    // status computed. An empty array means the backend knows no user.
                    JSONArray new_user_info_arr = UtilLibs.getJSONArrayFromJSONObject(new_user_info, "new_user_info");
                    if (new_user_info_arr.length() > 0) {
                        JSONObject userinfo = JsonUtils.getJSONObjectFromJSONArray(new_user_info_arr, 0);
                        boolean logout = JsonUtils.getStringInJsonObj(userinfo, "logout").equals("1");
                        if (logout) {
                            isGetData = false;
                            handler.post(this::logout);
                        } else {
                            SharedPreference.set(context, Common.Keys.USER_DATA, userinfo.toString());
                            // HTML is stripped so the lock text shows as plain text in the bottom
                            // sheet.
                            lock_message = Utils.removeHtml(Utils.getStringFromJSONObject(context, userinfo, "lock_message"));
                            lock_date = Utils.checkDateFromServer(UtilLibs.getStringInJsonObj(userinfo, "lock_date"));
                            
                            handler.post(() -> setProgressBar(calcPercent(90)));
                            Common.checkUserVip(userinfo,current_date);

                            isRegistered = true;
                            isGetData = true;
                            // Both data gates are set before completeTask is posted; it still
                            // waits for the splash timer.
                            handler.post(this::completeTask);
                        }
                    } else {
                        isRegistered = false;
                        isGetData = true;
                        // An unknown user also completes, so completeTask can offer profile
                        // creation or sign-in.
                        handler.post(this::completeTask);
                    }
                    //endregion ---------------------------------

                }
            }
        });
    }

    /**
     * The two gates of completeTask: the data step and the minimum splash timer. Each finishing
     * branch calls completeTask, and only the second to finish gets past the check.
     */
    boolean isGetData = false;
    boolean isRunSplashScreen = false;
    /**
     * Decides where the user goes once both gates are open. A logout only hides the bar, and a
     * pending update does nothing. Offline mode asks before opening CheckPermissionActivity.
     * Registered users pass the lock, device-count and VIP device checks before entering.
     * Unregistered users go to profile update with a seed, or back to the sign-in buttons.
     */
    void completeTask() {
        DebugLog.loge("=============");
        DebugLog.loge("check duration2: " + (System.currentTimeMillis() - check));
        DebugLog.loge("check duration total: " + (System.currentTimeMillis() - check_duration));
        
        DebugLog.loge("isLogout: " + isUpdateApp);
        DebugLog.loge("isUpdateApp: " + isUpdateApp);
        DebugLog.loge("isLogout: " + isLogout);
        if (isLogout) {
            setProgressBar(100);
        } else if (isUpdateApp) {
            // the update dialog takes over from here
        } else {
            DebugLog.loge("isGetData: " + isGetData);
            DebugLog.loge("isRunSplashScreen: " + isRunSplashScreen);
            // The sign-in area stays hidden even while waiting for the other gate.
            lnSignIn.setVisibility(View.GONE);
            if (isRunSplashScreen && isGetData) {
                setProgressBar(100);
                DialogUtils.dismissCurrentDialog();
                // In offline mode, which == 1 continues to CheckPermissionActivity; any other
                // confirmed choice exits.
                if (Common.offline_mode) {
                    DialogUtils.showInfoBottomSheetDialog(context,
                            Common.getStringRs(context, R.string.warning),
                            Common.getStringRs(context, R.string.enter_offline_mode), "OK",
                            Common.getStringRs(context, R.string.popup_update_btn_exit), "", (confirmed, input, which) -> {
                                if (confirmed) {
                                    if (which == 1) {
                                        startActivity(CheckPermissionActivity.class, true);
                                    } else {
                                        finish();
                                    }
                                }
                            });
                } else {
                    if (isRegistered) {
                        DebugLog.loge(lock_message);
                        // Continues when there is no lock message, or when the lock date has
                        // passed; otherwise the lock popup stays and the method ends.
                        boolean result = lock_message.trim().isEmpty() || !showPopupLockAccount();
                        if (result) {
                            // Past the limit, for example 11 changes against a limit of 10, entry
                            // is blocked with the over-login message on isAllMotoApp; other builds
                            // continue below.
                            if (count_change_device_id > count_change_device_locked) {
                                
                                if (Common.isAllMotoApp(context)) {
                                    DialogUtils.showInfoBottomSheetDialog(context,
                                            Common.getStringRs(context, R.string.warning),
                                            over_login_message,
                                            Common.getStringRs(context, R.string.popup_update_btn_exit), "", "", (confirmed, input, which) -> {
                                                if (confirmed) {
                                                    finish();
                                                }
                                            });
                                    return;
                                }
                            } else {
                                if (Common.isAllMotoApp(context)) {
                                    boolean show_warning = false;
                                    // The warning shows once per distinct text: the shown text is
                                    // saved and compared. For example, with 2 changes a new
                                    // message is shown, and the same text on the next launch is
                                    // skipped.
                                    boolean was_show = over_login_warning_message.equals(SharedPreference.get(context, Common.Keys.MESSAGE_OVER_LOGIN, ""));
                                    if (count_change_device_id >= 2 && !was_show) {
                                        show_warning = true;
                                    }
                                    if (show_warning) {
                                        DebugLog.loge("check duration3: " + (System.currentTimeMillis() - check));
                                        SharedPreference.set(context, Common.Keys.MESSAGE_OVER_LOGIN, over_login_warning_message);
                                        DialogUtils.showInfoBottomSheetDialog(context,
                                                Common.getStringRs(context, R.string.warning),
                                                over_login_warning_message,
                                                Common.getStringRs(context, R.string.ok), "", "", (confirmed, input, which) -> {
                                                    if (confirmed) {
                                                        Common.checkUserVip(JsonUtils.parseJsonObject(SharedPreference.get(context, Common.Keys.USER_DATA, "")),current_date);
                                                        // Destination after every check: HomeActivity on
                                                        // isAllMotoApp, CheckPermissionActivity otherwise.
                                                        // VIP status is recomputed from the saved record
                                                        // first.
                                                        startActivity(Common.isAllMotoApp(context) ? HomeActivity.class : CheckPermissionActivity.class, true);
                                                    }
                                                });
                                        return;
                                    }
                                }
                            }
                            
                            // VIP users get a device check. An empty list enters directly; a
                            // single device must match this device's id; any other case signs out
                            // with the over-login message.
                            if (Common.isUserVip) {
                                if (devices.isEmpty()) {
                                    DebugLog.loge("check duration3: " + (System.currentTimeMillis() - check));
                                    Common.checkUserVip(JsonUtils.parseJsonObject(SharedPreference.get(context, Common.Keys.USER_DATA, "")),current_date);
                                    startActivity(Common.isAllMotoApp(context) ? HomeActivity.class : CheckPermissionActivity.class, true);
                                } else if (devices.size() == 1) {
                                    JSONObject device = devices.get(0);
                                    if (JsonUtils.getStringInJsonObj(device, "device_id").equals(Common.getDeviceId(context))) {
                                        Common.checkUserVip(JsonUtils.parseJsonObject(SharedPreference.get(context, Common.Keys.USER_DATA, "")),current_date);
                                        startActivity(Common.isAllMotoApp(context) ? HomeActivity.class : CheckPermissionActivity.class, true);
                                    } else {
                                        showPopupOverLogin();
                                    }
                                } else {
                                    showPopupOverLogin();
                                }
                            } else {
                                DebugLog.loge("check duration3: " + (System.currentTimeMillis() - check));
                                Common.checkUserVip(JsonUtils.parseJsonObject(SharedPreference.get(context, Common.Keys.USER_DATA, "")),current_date);
                                startActivity(Common.isAllMotoApp(context) ? HomeActivity.class : CheckPermissionActivity.class, true);
                            }
                        }
                    } else {
                        // An unknown user with a profile seed (user_tmp first, then the
                        // phone/email seed) goes to UpdateUserActivity. With no seed, saved auth
                        // is cleared and the sign-in buttons shown.
                        if (isRunSplashScreen && isGetData) {
                            if (user_tmp == null) {
                                if (user_tmp_2 == null) {
                                    SharedPreference.set(context, Common.Keys.AUTH_DATA, "");
                                    showLoginBtn();
                                } else {
                                    SharedPreference.set(context, Common.Keys.USER_DATA_TMP, user_tmp_2.toString());
                                    startActivity(UpdateUserActivity.class, true);
                                }
                            } else {
                                SharedPreference.set(context, Common.Keys.USER_DATA_TMP, user_tmp.toString());
                                startActivity(UpdateUserActivity.class, true);
                            }
                        } else {
                            DebugLog.loge("isGetData: " + isGetData);
                            DebugLog.loge("isRunSplashScreen: " + isRunSplashScreen);
                        }
                    }
                }
            }
        }
    }
    /**
     * Shows the update prompt on the UI thread, after dismissing any current dialog. Input "1"
     * updates: via the web link when result is true, or by finishing and opening the store
     * listing. Any other confirmed choice exits.
     */
    void showUpdateApp(boolean result, String link) {
        runOnUiThread(() -> {
            String btn_update = Common.getStringRs(context, R.string.popup_update_btn_update);
            String btn_exit = Common.getStringRs(context, R.string.popup_update_btn_exit);
            DialogUtils.dismissCurrentDialog();
            DialogUtils.showInfoBottomSheetDialog(LoginActivity.this, "", Common.getStringRs(context, R.string.popup_update_message),
                    btn_update, btn_exit, "", (confirmed, input, which) -> {
                if (confirmed) {
                    if (String.valueOf(input).equals("1")) {
                        if (result) {
                            Utils.openWebsite(context, Network.BaseUrl + "/" + link);
                        } else {
                            finish();
                            Utils.gotoStore(context, "com.vn.syderia");
                        }
                    } else {
                        finish();
                    }
                }
            });
        });
    }
    /**
     * Returns true and shows a blocking exit popup when a lock date is set and the server's
     * current date is before it, or when either date fails to parse. An empty lock date or
     * 0000-00-00 means no lock and returns false. The lock date is parsed as its day at 00:00:00;
     * current_date uses slashes in its date part.
     */
    boolean showPopupLockAccount() {
        boolean result = false;
        if (!lock_date.trim().isEmpty() && !lock_date.equals("0000-00-00")) {
            Date lockDate = Utils.getDateFromServer(lock_date + " 00:00:00", "yyyy-MM-dd HH:mm:ss");
            Date currentDate = Utils.getDateFromServer(current_date, "yyyy/MM/dd HH:mm:ss");
            if (lockDate != null && currentDate != null) {
                DebugLog.loge(DateTimeUtils.formatDate(currentDate, "yyyy-MM-dd HH:mm:ss") + " ?? " + DateTimeUtils.formatDate(lockDate, "yyyy-MM-dd HH:mm:ss"));
                // A lock date still in the future shows the popup; once the current date reaches
                // it, the account is treated as unlocked.
                if (currentDate.before(lockDate)) {
                    result = true; //before==SHOW
                }
            } else {
                // Dates that cannot be parsed are treated as locked.
                result = true;
            }
        }
        DebugLog.loge(result);
        DebugLog.loge(lock_date);
        if (result) {
            DebugLog.loge(lock_message);
            DialogUtils.showInfoBottomSheetDialog(context, Common.getStringRs(context, R.string.warning), lock_message, Common.getStringRs(context, R.string.popup_update_btn_exit), "", "", (confirmed, input, which) -> {
                if (confirmed) {
                    finish();
                }
            });
        }
        return result;
    }

    /**
     * Ends a session rejected for too many devices: signs out, clears the stored uid and user
     * record, shows the sign-in buttons and the over-login message.
     */
    void showPopupOverLogin() {
        signOut();
        SharedPreference.set(context, Common.Keys.FIREBASE_USER_ID, "");
        SharedPreference.set(context, Common.Keys.USER_DATA, "");
        showLoginBtn();
        DialogUtils.showInfoBottomSheetDialog(context, Common.getStringRs(context, R.string.warning),
                over_login_message, Common.getStringRs(context, R.string.ok), "", "", (confirmed, input, which) -> {
                    DebugLog.loge(confirmed);
                });
    }

    /**
     * Returns the screen to the sign-in state. isLogout is set so a completeTask still pending
     * will not navigate. The bar is hidden with 0 and the splash text removed. On Android 13 (API
     * 33) and later it also asks for the notification permission, which is runtime-granted from
     * that version.
     */
    void showLoginBtn() {
        isLogout = true;
        DebugLog.loge("lnSignIn VISIBLE");
        checkShowBtn();
        setProgressBar(0);
        lnSignIn.setVisibility(View.VISIBLE);
        tvText.setVisibility(View.GONE);
        checkLocale();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { //Android 13
            PermissionCheck.checkAndRequestPermission(context, Manifest.permission.POST_NOTIFICATIONS);
        }
    }
    /**
     * The password form appears only when the server enabled it, replacing the big logo with the
     * small one.
     */
    void checkShowBtn() {
        if (showLoginByPassword) {
            imgLogo.setVisibility(View.GONE);
            imgLogo2.setVisibility(View.VISIBLE);
            lnForm.setVisibility(View.VISIBLE);
        } else {
            imgLogo.setVisibility(View.VISIBLE);
            imgLogo2.setVisibility(View.GONE);
        }
    }

    /**
     * Server-ordered logout. Saved auth is cleared before the request so the next check does not
     * reuse it. After the logout call, whatever its result, the uid is cleared, the sign-in
     * buttons shown and the local sessions ended.
     */
    void logout() {
        isLogout = true;
        SharedPreference.set(context, Common.Keys.AUTH_DATA, "");
        DebugLog.loge("_");
        DialogUtils.showProgressDialog(context, Common.getStringRs(context, R.string.loading));
        Network.get(context, Network.logout(), (success, data) -> {
            DialogUtils.dismissCurrentDialog();
            SharedPreference.set(context, Common.Keys.FIREBASE_USER_ID, "");
            showLoginBtn();
            signOut();
        });
    }

    /**
     * Ends local sessions. It clears saved auth and signs out of Firebase. It signs out of Google
     * only when an account was last signed in, rebuilding the client if needed; the result is only
     * logged.
     */
    void signOut() {
        SharedPreference.set(context, Common.Keys.AUTH_DATA, "");
        Common.mDatabase(context).authSignOut();
        if (GoogleSignIn.getLastSignedInAccount(this) != null) {
            if (mGoogleSignInClient == null) {
                initGoogleSignInClient();
            }
            mGoogleSignInClient.signOut().addOnCompleteListener(this, task -> DebugLog.loge(task.isSuccessful()));
        }
    }

}
