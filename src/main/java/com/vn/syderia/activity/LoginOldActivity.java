/*
 * Runs the launch screen that doubles as the sign-in screen. On creation it plays a logo animation
 * and settles the app language, then asks a config endpoint which API domain, offline mode or
 * maintenance state applies. checkAppData compares a server data key with the one cached in
 * preferences and downloads and stores the full app data through getData and saveAppData only when
 * they differ; it may first divert to an in-app store update. checkFirebaseUser then picks an
 * identity (saved auth data, or the signed-in user's phone or email), requestAuth posts it, and
 * checkData stores the reply on a worker thread while posting progress to the main thread.
 * completeTask is the join point: it acts only once both the splash timer (isRunSplashScreen) and
 * the auth reply (isGetData) are in, and then opens the home, permission or profile screen or
 * shows the sign-in buttons, which re-enter the same flow through loadData.
 */
package com.vn.syderia.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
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
import com.vn.syderia.common.DataOffline;
import com.vn.syderia.common.DialogUtils;
import com.vn.syderia.common.PermissionCheck;
import com.vn.syderia.common.SharedPreferenceSecure;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

@Layout(R.layout.activity_splash)
public class LoginOldActivity extends BaseActivity {

    @BindView(R.id.lnSignIn)
    LinearLayout lnSignIn;

    @BindView(R.id.imgLogo)
    ImageView imgLogo;

    @BindView(R.id.imgLogo2)
    ImageView imgLogo2;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.tvText)
    TextView tvText;

    @BindView(R.id.btnSignInEmail)
    Button btnSignInEmail;

    @BindView(R.id.cbPolicy)
    CheckBox cbPolicy;

    @BindView(R.id.frContent)
    FrameLayout frContent;

    @BindView(R.id.frBg)
    FrameLayout frBg;

    @BindView(R.id.tvOr2)
    TextView tvOr2;

    /**
     * Created anew on every Credential Manager sign-in attempt in btnSignInEmailClicked; it is not
     * used anywhere else.
     */
    CredentialManager credentialManager;

    @BindView(R.id.lnForm)
    LinearLayout lnForm;

    @BindView(R.id.edtEmail)
    TextInputEditText edtEmail;

    @BindView(R.id.edtPassword)
    TextInputEditText edtPassword;

    @BindView(R.id.tlPassword)
    TextInputLayout tlPassword;

    @BindView(R.id.btnSignIn)
    Button btnSignIn;

    @BindView(R.id.lnButton)
    LinearLayout lnButton;

    /**
     * Selects the Google sign-in path: false uses the GoogleSignInClient intent flow, true uses
     * Credential Manager. It starts false and becomes true only through the action_test menu item,
     * which onCreateOptionsMenu shows only when Utils.isDebuggable() is true. While it is false,
     * onCreated builds the legacy client up front.
     */
    boolean usingNewGoogleSignIn = false;
    /**
     * True while broadcastreceiver is registered by onResume. onPause checks it so that it
     * unregisters only a receiver that was actually registered.
     */
    boolean registerReceiver = false;
    /**
     * Set by checkData when the auth reply carries a user record, and cleared when
     * checkAppData(boolean) restarts the sequence. completeTask uses it to choose between the
     * registered-user path and the profile-or-sign-in path.
     */
    boolean isRegistered = false;
    boolean usingCustomOtp = false;

    /**
     * Taken from the auth reply's show_login_by_password == "YES". checkShowBtn reveals the
     * email/password form lnForm only when it is true.
     */
    boolean showLoginByPassword = false;
    boolean showLoginByPhoneAll = false;
    boolean showLoginByPhoneInternational = false;

    JSONObject user_tmp = null;
    /**
     * Filled by checkFirebaseUser with the Firebase user's phone number or email, flagged as
     * verified with "1". When the server returns no user record, completeTask stores it as
     * USER_DATA_TMP and opens UpdateUserActivity; when it is still null, the saved auth data is
     * cleared and the sign-in buttons appear instead.
     */
    JSONObject user_tmp_2 = null;
    Dialog dialogVerifyPhone;
    BottomSheetDialog dialogNetwork;
    /**
     * The *_message strings are server texts read in checkData and shown later by completeTask and
     * the popups. They stay empty until an auth reply arrives.
     */
    String lock_message = "";
    String over_login_message = "";
    String over_login_warning_message = "";
    String app_signature_error_msg = "";
    /**
     * lock_date and current_date are both server strings, and showPopupLockAccount compares them
     * to decide whether the account is still locked. current_date is also passed to
     * Common.checkUserVip.
     */
    String lock_date = "";
    String current_date = "";
    String support_contact = "";
    /**
     * Compared in completeTask against count_change_device_locked. With the default limit of 10, a
     * count of 11 gets the blocking over-login dialog, while a count from 2 to 10 gets the
     * one-time warning. Both checks run only in the AllMoto app.
     */
    int count_change_device_id = 0;
    int count_change_device_locked = 10;
    /**
     * completeTask's VIP branch lets the user through when this list is empty, or when it holds
     * exactly one entry whose device_id matches this device. Otherwise it calls
     * showPopupOverLogin. requestAuth clears the list and checkData replaces it.
     */
    ArrayList<JSONObject> devices = new ArrayList<>();
    /**
     * Becomes true as soon as saveAppData starts. From then on calcPercent maps auth-phase
     * progress into the 50–100 band, because the app-data phase already used 10–50.
     */
    boolean isSaveAppData = false;
    /**
     * Start time taken in onCreated. It is used for elapsed-time logs and, further down, to decide
     * whether the next launch skips the splash animation.
     */
    long check_duration = 0;

    /**
     * -1 means no install event has been recorded. Otherwise it holds the last status from
     * installStateUpdatedListener; onResume reports FAILED as E16 and CANCELED as E17, resets the
     * field to -1, and shows the sign-in buttons.
     */
    int installStatus = -1;
    GoogleSignInClient mGoogleSignInClient;
    Menu menu;

    /**
     * Receives the legacy Google sign-in result. RESULT_OK leads to checkGoogleAccount with the
     * account's ID token. Any other result code shows the buttons again with error E02, and an
     * ApiException while reading the account gives E01. The (Exx) suffixes on the generic message
     * tell the failure points apart.
     */
    ActivityResultLauncher<Intent> mStartForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
                    try {
                        // Google Sign In was successful, authenticate with Firebase
                        GoogleSignInAccount account = task.getResult(ApiException.class);
                        // The ID token is present because initGoogleSignInClient calls
                        // requestIdToken with the google_client_id resource.
                        checkGoogleAccount(account.getIdToken());
                    } catch (ApiException e) {
                        // Google Sign In failed, update UI appropriately
                        showLoginBtn();
                        DebugLog.loge("signInResult:failed code=" + e.getStatusCode());
                        DebugLog.loge(e);
                        // Dismisses any progress dialog still showing before the error dialog
                        // opens.
                        DialogUtils.dismissCurrentDialog();
                        Utils.showDialogMessage(context, Common.getStringRs(context, R.string.expected_error) + " (E01)");
                    }
                } else {
                    showLoginBtn();
                    Utils.showDialogMessage(context, Common.getStringRs(context, R.string.expected_error) + " (E02)");
                }
            });

    /**
     * Registered only while the device is offline (see onResume). As soon as a connectivity
     * broadcast finds the network up, it restarts the whole check sequence through beginChecking.
     */
    BroadcastReceiver broadcastreceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (UtilLibs.isNetworkConnect(context)) {
                beginChecking();
            }
        }
    };
    /**
     * Receives the result of the store update flow started in checkStoreUpdate. A result other
     * than RESULT_OK, such as the user declining the update, restarts the check sequence so that
     * the app continues on the current version.
     */
    ActivityResultLauncher<IntentSenderRequest> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(), result -> {
                if (result.getResultCode() != RESULT_OK) {
                    DebugLog.loge("activityResultLauncher NOT OK");
                    beginChecking();
                }
            }
    );
    /**
     * Created lazily in checkStoreUpdate. onDestroy unregisters the listener from it only if it
     * exists.
     */
    AppUpdateManager appUpdateManager;
    /**
     * Records every install status in installStatus so that onResume can report failure or
     * cancellation after the update UI returns. PENDING shows a loading dialog. DOWNLOADED
     * dismisses that dialog and calls completeUpdate so the downloaded update is installed.
     */
    InstallStateUpdatedListener installStateUpdatedListener = state -> {
        installStatus = state.installStatus();
        if (state.installStatus() == InstallStatus.PENDING) {
            DebugLog.loge("installStatus: PENDING");
            DialogUtils.showProgressDialog(context, Common.getStringRs(context, R.string.loading));
        } else if (state.installStatus() == InstallStatus.DOWNLOADING) {
            long bytesDownloaded = state.bytesDownloaded();
            long totalBytesToDownload = state.totalBytesToDownload();
            int ver = 0;
            if (totalBytesToDownload != 0) {
                // Multiplies before dividing and in long arithmetic to keep precision and avoid
                // overflow. For example, 3,000,000 of 12,000,000 bytes gives 300,000,000 /
                // 12,000,000 = 25. A total of 0 leaves ver at 0 instead of dividing by zero.
                ver = (int) ((bytesDownloaded * 100) / totalBytesToDownload);
            }
            DebugLog.loge("installStatus: DOWNLOADING " + ver);
        } else if (state.installStatus() == InstallStatus.DOWNLOADED) {
            DebugLog.loge("installStatus: DOWNLOADED");
            DialogUtils.dismissCurrentDialog();
            if (appUpdateManager != null) appUpdateManager.completeUpdate();
        } else if (state.installStatus() == InstallStatus.INSTALLING) {
            DebugLog.loge("installStatus: INSTALLING");
        } else if (state.installStatus() == InstallStatus.INSTALLED) {
            DebugLog.loge("installStatus: INSTALLED");
        } else if (state.installStatus() == InstallStatus.FAILED) {
            DebugLog.loge("installStatus: FAILED");
        } else if (state.installStatus() == InstallStatus.CANCELED) {
            DebugLog.loge("installStatus: CANCELED");
        }
    };

    /**
     * Both 0 and 100 hide the bar: 0 is used by showLoginBtn and 100 at the end of the flow. Any
     * value in between shows the bar and dismisses the current progress dialog, so the bar and the
     * dialog do not show at the same time. For example, checkServerInfo's setProgressBar(1)
     * replaces any loading dialog with the bar.
     */
    private void setProgressBar(int progress) {
        if (progress == 100 || progress == 0) {
            progressBar.setVisibility(View.GONE);
        } else {
            DialogUtils.dismissCurrentDialog();
            progressBar.setVisibility(View.VISIBLE);
        }
        progressBar.setProgress(progress);
    }

    @Override
    public void onNewBackPressed() {
        DebugLog.loge("");
        finish();
    }

    @OnClickAnimation(R.id.btnSignIn)
    void btnSignInClicked() {
        DialogUtils.showProgressDialog(context, Common.getStringRs(context, R.string.loading));
        JSONObject args = new JSONObject();
        JsonUtils.putObject(args, "email", Utils.getStringEditText(edtEmail).trim());
        JsonUtils.putObject(args, "password", Utils.getStringEditText(edtPassword).trim());
        Network.postBase64(context, Network.authPass(), args, (ok, results) -> {
            DialogUtils.dismissCurrentDialog();
            if (ok) {
                JSONObject json = JsonUtils.parseJsonObject(results);
                if (JsonUtils.getStringInJsonObj(json, "success").equalsIgnoreCase("true")) {
                    String code_token = JsonUtils.getStringInJsonObj(json, "code_token");
                    if (!code_token.trim().isEmpty()) {
                        // Swaps the sign-in panel for the logo while the token sign-in runs,
                        // matching the look of the automatic check sequence.
                        lnSignIn.setVisibility(View.GONE);
                        imgLogo.setVisibility(View.VISIBLE);
                        Common.mDatabase(context).authSignInWithCustomToken(code_token, (ok1, user, error) -> {
                            if (ok1 && user != null) {
                                // Clears the in-flight guard so that requestAuth, reached through
                                // loadData, is not skipped because of an earlier request.
                                isRequestApi = false;
                                loadData(user);
                            } else {
                                showLoginBtn();
                                DialogUtils.showInfoBottomSheetDialog(context, "", Common.getStringRs(context, R.string.expected_error) + " (E15)", (ok11, option, which) -> DebugLog.loge(ok11));
                            }
                        });
                    } else {
                        showLoginBtn();
                        DialogUtils.showInfoBottomSheetDialog(context, "", Common.getStringRs(context, R.string.expected_error) + " (E14)", (ok11, option, which) -> DebugLog.loge(ok11));
                    }
                } else {
                    showLoginBtn();
                    DialogUtils.showInfoBottomSheetDialog(context, "", Utils.getStringFromJSONObject(context, json, "msg"), (ok1, option, which) -> DebugLog.loge(ok1));
                }
            }
        });
    }

    @OnClickAnimation(R.id.btnSignInEmail)
    void btnSignInEmailClicked() {
        isLogout = false;
        lnSignIn.setVisibility(View.GONE);
        if (usingNewGoogleSignIn) {
            DialogUtils.showProgressDialog(context, Common.getStringRs(context, R.string.loading));
            // Instantiates a Google ID Option
            GetGoogleIdOption googleIdOption = new GetGoogleIdOption.Builder()
                    .setServerClientId(context.getResources().getString(R.string.google_client_id))
                    .setAutoSelectEnabled(true)
                    .build();

            GetCredentialRequest request = new GetCredentialRequest.Builder()
                    .addCredentialOption(googleIdOption)
                    .build();

            CancellationSignal cancellationSignal = new CancellationSignal();
            cancellationSignal.setOnCancelListener(() -> DebugLog.loge("cancellationSignal"));
            Handler handler = new Handler(Looper.getMainLooper());
            // The Credential Manager callbacks run on this single worker thread. Every UI step in
            // them is therefore posted through handler to the main looper.
            ExecutorService executor = Executors.newSingleThreadExecutor();

            credentialManager = CredentialManager.create(context);
            credentialManager.getCredentialAsync(
                    context, request,
                    cancellationSignal,
                    executor,
                    new CredentialManagerCallback<GetCredentialResponse, GetCredentialException>() {
                        @Override
                        public void onResult(GetCredentialResponse result) {
                            Credential credential = result.getCredential();
                            // Only a CustomCredential of the Google ID token type is accepted.
                            // E02_1 means the token data could not be parsed, E02_2 another custom
                            // credential type, E02_3 a non-custom credential, and E01_1 (in
                            // onError) a failed or cancelled request.
                            if (credential instanceof CustomCredential) {
                                if (GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(credential.getType())) {
                                    try {
                                        // Use googleIdTokenCredential and extract the ID to validate and
                                        // authenticate on your server.
                                        GoogleIdTokenCredential googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.getData());
                                        // The token goes to checkGoogleAccount on the main thread,
                                        // the same entry point as the legacy intent flow.
                                        handler.post(() -> checkGoogleAccount(googleIdTokenCredential.getIdToken()));
                                    } catch (Exception e) {
                                        DebugLog.loge(e);
                                        handler.post(() -> {
                                            showLoginBtn();
                                            Utils.showDialogMessage(context, Common.getStringRs(context, R.string.expected_error) + " (E02_1)");
                                        });
                                    }
                                } else {
                                    handler.post(() -> {
                                        showLoginBtn();
                                        Utils.showDialogMessage(context, Common.getStringRs(context, R.string.expected_error) + " (E02_2)");
                                    });
                                }
                            } else {
                                handler.post(() -> {
                                    showLoginBtn();
                                    Utils.showDialogMessage(context, Common.getStringRs(context, R.string.expected_error) + " (E02_3)");
                                });
                            }
                        }

                        @Override
                        public void onError(GetCredentialException e) {
                            DebugLog.loge(e);
                            handler.post(() -> {
                                showLoginBtn();
                                Utils.showDialogMessage(context, Common.getStringRs(context, R.string.expected_error) + " (E01_1)");
                            });
                        }
                    }
            );
        } else {
            // The client may be missing when the flow switched paths after onCreated, for example
            // after the test menu item, so it is built on demand here.
            if (mGoogleSignInClient == null) {
                initGoogleSignInClient();
            }
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            mStartForResult.launch(signInIntent);
        }
    }

    @Override
    public void onCreated() {
        // Timestamp from which the splash-animation decision and the duration logs measure.
        check_duration = System.currentTimeMillis();
        DebugLog.loge("=========================");
        if (context == null) context = this;
        isRequestApi = false;
        setupNavigationView();
        // On a landscape tablet the background frame gets 300dp side margins on each side so that
        // the content stays in a centered column.
        if (Utils.isTablet(context) && Utils.isLandscape(context)) {
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, this.context.getResources().getDisplayMetrics());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(width, 0, width, 0);
            frBg.setLayoutParams(params);
        }
        // The background color depends on which app variant Common.isAllMotoApp reports.
        frContent.setBackgroundColor(UtilLibs.getColor(context, Common.isAllMotoApp(context) ? R.color.colorPrimary : R.color.colorPrimary2));
        DisplayMetrics displayMetrics = new DisplayMetrics(); //initiating DisplayMetrics object
        final Display display = this.getWindowManager().getDefaultDisplay(); //getting default display
        display.getMetrics(displayMetrics);
        // Stores the screen size in pixels in preferences at every launch.
        SharedPreference.setInt(context, Common.Keys.SCREEN_WIDTH, displayMetrics.widthPixels);
        SharedPreference.setInt(context, Common.Keys.SCREEN_HEIGHT, displayMetrics.heightPixels);

        // The animation runs only when the previous launch did not flag SKIP_SPLASH_ANIMATION.
        // Each property has three evenly spaced keyframes over 2000 ms. At the 1000 ms midpoint
        // the logo is fully opaque, at 0.475 scale and 60 px above its place; it then settles to
        // scale 1 and offset 0 after starting 240dp below.
        if (!SharedPreference.getBoolean(context, Common.Keys.SKIP_SPLASH_ANIMATION, false)) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(imgLogo, "alpha", 0f, 1f, 1f),
                    ObjectAnimator.ofFloat(imgLogo, "scaleX", 0.1f, 0.475f, 1f),
                    ObjectAnimator.ofFloat(imgLogo, "scaleY", 0.1f, 0.475f, 1f),
                    ObjectAnimator.ofFloat(imgLogo, "translationY", UtilLibs.convertDPtoPixel(context, 240), -60f, 0f)
            );
            for (Animator animator : animatorSet.getChildAnimations()) {
                if (animator instanceof ValueAnimator) {
                    ValueAnimator valueAnimator = (ValueAnimator) animator;
                    // A repeat count of 0 makes each child animator play once.
                    valueAnimator.setRepeatCount(0);
                    valueAnimator.setRepeatMode(ValueAnimator.RESTART);
                }
            }
            animatorSet.setDuration(2000);
            animatorSet.start();
            DebugLog.loge("Animator start");
        } else {
            DebugLog.loge("Skip Animation!");
        }
        // The status text appears about one second in, roughly at the midpoint of the logo
        // animation.
        new Handler().postDelayed(() -> tvText.setVisibility(View.VISIBLE), 1001);
        DebugLog.loge("check duration total: " + (System.currentTimeMillis() - check_duration));

        // Clears any stored user record at each launch, so later steps read only the USER_DATA
        // written by this run's auth reply.
        SharedPreference.set(context, Common.Keys.USER_DATA, "");
        // Only the AllMoto app picks a language, and only when none is saved yet. Vietnamese saves
        // "vi" and subscribes to the "vi" topic. Any other system language saves itself if it is
        // in the supported list, otherwise "en", and subscribes to "en". For example, a Thai
        // system saves "th" but joins the "en" topic, and German saves "en".
        if (Common.isAllMotoApp(context)) {
            String saved_language = SharedPreference.get(context, Common.Keys.APP_LANGUAGE, "");
            DebugLog.loge("saved_language: " + saved_language);
            if (saved_language.isEmpty()) {
                String system_language = Locale.getDefault().getLanguage();
                DebugLog.loge("system_language: " + system_language);
                try {
                    if (system_language.equals(new Locale("vi").getLanguage())) {
                        SharedPreference.set(context, Common.Keys.APP_LANGUAGE, "vi");
                        FirebaseMessaging.getInstance().subscribeToTopic("vi");
                    } else {
                        List<String> app_languages = Arrays.asList("en", "km", "th", "ko", "ja", "fr", "zh", "ms", "lo", "my", "es", "pt");
                        if (app_languages.contains(system_language)) {
                            SharedPreference.set(context, Common.Keys.APP_LANGUAGE, system_language);
                        } else {
                            SharedPreference.set(context, Common.Keys.APP_LANGUAGE, "en");
                        }
                        FirebaseMessaging.getInstance().subscribeToTopic("en");
                    }
                } catch (Exception e) {
                    DebugLog.loge(e);
                }
            }
        }
        // Measures how long onCreated took up to this point. More than 600 ms sets the flag so
        // that the next launch skips the animation; for example, 750 ms sets it, while 400 ms
        // clears it and the animation plays next time.
        long check = System.currentTimeMillis() - check_duration;
        Common.skip_animation = check > 600;
        SharedPreference.setBoolean(context, Common.Keys.SKIP_SPLASH_ANIMATION, check > 600);
        DebugLog.loge("check duration total: " + check);

        checkLocale();
        // The keyboard's Done action on the password field submits the form just like the sign-in
        // button.
        edtPassword.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_DONE) {
                btnSignInClicked();
                return true;
            }
            return false;
        });
        findViewById(R.id.btnPolicy).setOnClickListener(view -> context.startActivity(new Intent(context, PolicyActivity.class)));

        // Ticking the policy checkbox reveals the sign-in buttons and swaps the large logo for the
        // second one. Unticking reverses both.
        cbPolicy.setOnCheckedChangeListener((compoundButton, b) -> {
            lnButton.setVisibility(b ? View.VISIBLE : View.GONE);
            imgLogo.setVisibility(b ? View.GONE : View.VISIBLE);
            imgLogo2.setVisibility(b ? View.VISIBLE : View.GONE);
        });
        DebugLog.loge("check duration total: " + (System.currentTimeMillis() - check_duration));
        // Builds the legacy Google client in advance only when the legacy path is selected.
        if (!usingNewGoogleSignIn) initGoogleSignInClient();
        DebugLog.loge("check duration total: " + (System.currentTimeMillis() - check_duration));
        // Without a network the sequence does not start here. onResume shows the network dialog
        // and registers the receiver that calls beginChecking later.
        if (UtilLibs.isNetworkConnect(context)) beginChecking();
        // SPLASH_LOGOUT is a one-shot request to sign out at launch. It is cleared before signOut
        // runs, so it takes effect only once.
        if (SharedPreference.getBoolean(context, Common.Keys.SPLASH_LOGOUT, false)) {
            SharedPreference.setBoolean(context, Common.Keys.SPLASH_LOGOUT, false);
            signOut();
        }
    }

    /**
     * Builds the legacy Google client. Its options request the email and an ID token for the
     * configured server client id, which checkGoogleAccount turns into a Firebase credential.
     */
    void initGoogleSignInClient() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getResources().getString(R.string.google_client_id))
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    /**
     * Turns a Google ID token into a Firebase credential, with no access token, and signs in
     * through Common.mDatabase. On success the in-flight guard is reset and the flow continues at
     * loadData; on failure the buttons return with E03.
     */
    void checkGoogleAccount(String id_token) {
        DialogUtils.showProgressDialog(context, Common.getStringRs(context, R.string.loading));
        AuthCredential credential = GoogleAuthProvider.getCredential(id_token, null);
        Common.mDatabase(context).authSignIn(credential, (ok, user, error) -> {
            if (ok && user != null) {
                isRequestApi = false;
                loadData(user);
            } else {
                showLoginBtn();
                Utils.showDialogMessage(context, Common.getStringRs(context, R.string.expected_error) + " (E03)");
            }
        });
    }

    /**
     * Applies the strings looked up by Common.getStringRs to the visible controls. showLoginBtn
     * calls it again so that the labels follow the chosen language. The menu is null until
     * onCreateOptionsMenu runs, hence the check.
     */
    void checkLocale() {
        tvOr2.setText(Common.getStringRs(context, R.string.or));
        cbPolicy.setText(Common.getStringRs(context, R.string.splash_policy));
        btnSignInEmail.setText(Common.getStringRs(context, "sign_in_by_google"));
        btnSignIn.setText(Common.getStringRs(context, "sign_in"));
        tlPassword.setHint(Common.getStringRs(context, "password"));
        if (menu != null)
            menu.findItem(R.id.action_setting_language).setTitle(Common.getStringRs(context, "language_settings"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (context == null) context = this;

        if (!UtilLibs.isNetworkConnect(context)) {
            String stringSettings = Common.getStringRs(context, R.string.popup_check_permission_btn_settings);
            String stringExit = Common.getStringRs(context, R.string.popup_update_btn_exit);
            dialogNetwork = DialogUtils.showInfoBottomSheetDialog(context, "", Common.getStringRs(context, R.string.network_checking), stringSettings, stringExit, "", (ok, option, which) -> {
                if (ok) {
                    // Option "1" is the settings button. It opens the system settings and closes
                    // this screen. Any other confirmed option also closes it.
                    if (String.valueOf(option).equals("1")) {
                        startActivity(new Intent(Settings.ACTION_SETTINGS));
                        finish();
                    } else {
                        finish();
                    }
                }
            });
            // The flag is set before registering so that onPause unregisters this receiver exactly
            // once.
            registerReceiver = true;
            registerReceiver(broadcastreceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
        // Only FAILED and CANCELED produce a message, but any recorded status resets the field and
        // brings back the sign-in buttons.
        if (installStatus != -1) {
            if (installStatus == InstallStatus.FAILED) {
                Utils.showDialogMessage(context, Common.getStringRs(context, R.string.expected_error) + " (E16)");
            } else if (installStatus == InstallStatus.CANCELED) {
                Utils.showDialogMessage(context, Common.getStringRs(context, R.string.expected_error) + " (E17)");
            }
            installStatus = -1;
            showLoginBtn();
        }
    }

    /**
     * Single restart point for the whole check sequence. onCreated, the connectivity receiver and
     * a declined update all call it.
     */
    void beginChecking() {
        checkServerInfo();
    }

    @Override
    protected void onPause() {
        try {
            // registerReceiver is cleared once the receiver is unregistered, so each registration
            // is undone only once. The catch absorbs dialog errors.
            if (registerReceiver) {
                registerReceiver = false;
                unregisterReceiver(broadcastreceiver);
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
        // The listener was registered in checkStoreUpdate; removing it here keeps install events
        // from reaching a destroyed screen.
        if (appUpdateManager != null) appUpdateManager.unregisterListener(installStateUpdatedListener);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        getMenuInflater().inflate(R.menu.menu_spash, menu);
        // On a MenuBuilder, optional icons are turned on so that overflow items show their icons.
        // A failure there is only logged.
        if (menu instanceof MenuBuilder) {
            MenuBuilder m = (MenuBuilder) menu;
            try {
                m.setOptionalIconsVisible(true);
            } catch (Exception e) {
                DebugLog.loge(e);
            }
        }
        MenuItem menuTest = menu.findItem(R.id.action_test);
        // The test item is visible only in debuggable builds.
        menuTest.setVisible(Utils.isDebuggable());
        MenuItem item = menu.findItem(R.id.action_setting_language);
        item.setTitle(Common.getStringRs(context, "language_settings"));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Opens language settings, tagging the caller as "LoginActivity" in the extras, and
        // finishes this screen.
        if (id == R.id.action_setting_language) {
            Intent intent = new Intent(context, LanguageSettingsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("last_activity", "LoginActivity");
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
            return true;
        }

        // The test item switches later Google sign-ins to Credential Manager. It does not consume
        // the event, so the call falls through to super.
        if (id == R.id.action_test) {
            usingNewGoogleSignIn = true;
        }

        return super.onOptionsItemSelected(item);
    }

    /* KHỞI ĐÔNG */
    void checkDuration() {
        // Guarantees a minimum splash time: 100 ms when SKIP_WAIT_SPLASH was set, otherwise 2500
        // ms. The flag is cleared so that the shorter wait applies once. completeTask then
        // proceeds only if the auth data (isGetData) has also arrived; otherwise checkData's own
        // later call completes the screen.
        boolean skip = SharedPreference.getBoolean(context, Common.Keys.SKIP_WAIT_SPLASH, false);
        new Handler().postDelayed(() -> {
            isRunSplashScreen = true;
            SharedPreference.setBoolean(context, Common.Keys.SKIP_WAIT_SPLASH, false);
            completeTask();
        }, skip ? 100 : 2500);
    }

    /**
     * When false, the config fetch is skipped and the sequence goes straight to checkAppData.
     */
    boolean checkServerInfo = true;

    void checkServerInfo() {
        // Fetches the remote config from config_domain/config_url, moving the bar to 1 and then 5.
        // A non-200 reply or any exception while reading it falls back to checkAppData on the
        // current domains. A valid reply can switch domains, enter offline mode, or stop the app
        // for maintenance.
        DebugLog.loge("check duration total: " + (System.currentTimeMillis() - check_duration));
        Common.offline_mode = false;
        if (!checkServerInfo) {
            checkAppData(false);
            return;
        }
        setProgressBar(1);
        NetworkService.retrofit(context.getResources().getString(R.string.config_domain))
                .create(NetworkService.RetrofitCall.class)
                .get(context.getResources().getString(R.string.config_url)).enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, boolean success, int code, ResponseBody response, String reponseHeader, String responseBody, ErrorR errorR, boolean cancel) {
                setProgressBar(5);
                if (code == 200) {
                    JSONObject json;
                    try {
                        json = new JSONObject(response.string());
                        DebugLog.loge(json);
                        // Restarts the domain fallback index, so checkAppData tries the new
                        // domains list from its first entry.
                        domainCheck = 0;
                        String domain = JsonUtils.getStringInJsonObj(json, "domain");
                        // This list drives the fallback loop in checkAppData: when it is
                        // non-empty, each domain is tried in turn until one answers.
                        domains = JsonUtils.getJSONArrayFromJSONObject(json, "domains");
                        String offline = JsonUtils.getStringInJsonObj(json, "offline");
                        String force_offline = JsonUtils.getStringInJsonObj(json, "force_offline");
                        String domain_offline = JsonUtils.getStringInJsonObj(json, "domain_offline");
                        String maintenance = JsonUtils.getStringInJsonObj(json, "maintenance");

                        // The config's domain replaces BaseUrl only when it is non-empty and
                        // different. The cached retrofit instance is cleared and requested again,
                        // for both the com.vn and the smartfi Network classes, so that both point
                        // at the same domain.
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
                        // Offline mode points both Network classes at domain_offline, or at the
                        // fixed fallback when that is empty. It stores the firmware keys from the
                        // config and downloads offline data instead of running the online checks.
                        if (offline.equalsIgnoreCase("yes")) {
                            Common.offline_mode = true;
                            Network.BaseUrl = domain_offline.isEmpty() ? "https://offline.example" : domain_offline;
                            Network.BaseUrlTmp = domain_offline.isEmpty() ? "https://offline.example" : domain_offline;
                            Network.retrofit = null;
                            Network.getRetrofitCall();
                            com.syderia.smartfi.service.Network.BaseUrl = domain_offline.isEmpty() ? "https://offline.example" : domain_offline;
                            com.syderia.smartfi.service.Network.BaseUrlTmp = domain_offline.isEmpty() ? "https://offline.example" : domain_offline;
                            com.syderia.smartfi.service.Network.retrofit = null;
                            com.syderia.smartfi.service.Network.getRetrofitCall();

                            SharedPreference.set(context, Common.Keys.FIRMWARE_SMART_FI, JsonUtils.getStringInJsonObj(json, "fw_smart_fi"));
                            SharedPreference.set(context, Common.Keys.FIRMWARE_SMART_FI_2, JsonUtils.getStringInJsonObj(json, "fw_smart_fi_2"));
                            SharedPreference.set(context, Common.Keys.FIRMWARE_SMART_FI_2_1_1, JsonUtils.getStringInJsonObj(json, "fw_smart_fi_2_1_1"));
                            SharedPreference.set(context, Common.Keys.FIRMWARE_SMART_FI_2_1_2, JsonUtils.getStringInJsonObj(json, "fw_smart_fi_2_1_2"));
                            checkDataOffline(json);
                        } else {
                            // Any maintenance value other than "false" or "no", ignoring case,
                            // blocks the app with the notice. A missing key reads as empty and so
                            // also shows it. The notice text falls back to the bundled
                            // maintenance_notice string, and confirming Exit finishes the screen.
                            if (!maintenance.equalsIgnoreCase("false") && !maintenance.equalsIgnoreCase("no")) {
                                String maintenance_notice_uk = Utils.getStringFromJSONObject(context, json, "maintenance_notice_uk");
                                if (maintenance_notice_uk.isEmpty())
                                    maintenance_notice_uk = getResources().getString(R.string.maintenance_notice);
                                DialogUtils.showAlertDialogButtonClicked(context, getResources().getString(R.string.note), maintenance_notice_uk, getResources().getString(R.string.popup_update_btn_exit), (success1, tag) -> {
                                    if (success1) {
                                        finish();
                                    }
                                });
                            } else {
                                Common.offline_mode = offline.equalsIgnoreCase("yes");
                                checkAppData(false);
                            }
                        }
                    } catch (Exception e) {
                        DebugLog.loge(e);
                        checkAppData(false);
                    }
                } else {
                    checkAppData(false);
                }
            }
        });
    }

    /**
     * Callback for saveAppData. It is posted to the main thread after all stored values and
     * progress steps.
     */
    interface SaveAppDataListener {
        void success();
    }

    void checkDataOffline(JSONObject object) {
        // The fixed version code and name are fallbacks used only when the package lookup throws.
        String package_name = getPackageName();
        int version_code = 84;
        String version_name = "4.2.4";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(package_name, 0);
            version_code = pInfo.versionCode;
            version_name = pInfo.versionName;
        } catch (Exception e) {
            DebugLog.logi(e);
        }
        // The offline data URLs are set on DataOffline before downloading. The app URL carries the
        // OS and version so that the server can return matching data.
        DataOffline.app_offline_data_url = "https://data.example/get_offline_data?mobile_os=android&version_code=" + version_code + "&version_name=" + version_name;
        DataOffline.smart_fi_offline_data_url = "https://data.example/get_smart_fi_offline_data";
        DataOffline.remap_offline_data_url = "https://data.example/get_remap_offline_data";
        DataOffline.active_code_offline_data_url = "https://data.example/get_active_code_offline_data";

        String create_time = System.currentTimeMillis() + "";
        String offline_data_version = SharedPreference.get(context, Common.Keys.OFFLINE_DATA_VERSION, "");
        if (offline_data_version.equals(create_time)) {
            startActivity(CheckPermissionActivity.class, true);
        } else {
            // DataOffline's progress drives the bar, and on success the app goes to
            // CheckPermissionActivity, skipping sign-in.
            DataOffline.getOfflineData(context, new DataOffline.SaveAppDataListener() {
                @Override
                public void progress(int percent) {
                    setProgressBar(percent);
                }

                @Override
                public void success() {
                    startActivity(CheckPermissionActivity.class, true);
                }
            });
        }
    }


    void checkStoreUpdate() {
        // Asks the store for update info. With an update available it registers the install
        // listener and starts a FLEXIBLE flow if allowed, otherwise an IMMEDIATE one. A
        // developer-triggered update already in progress is resumed as IMMEDIATE. Every other
        // outcome, including a failed query, continues with checkAppData(true).
        if (appUpdateManager == null) appUpdateManager = AppUpdateManagerFactory.create(context);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                DebugLog.loge("updateAvailability: UPDATE_AVAILABLE");
                appUpdateManager.registerListener(installStateUpdatedListener);
                if (activityResultLauncher == null)
                    activityResultLauncher = registerForActivityResult(
                            new ActivityResultContracts.StartIntentSenderForResult(), result -> {
                                if (result.getResultCode() != RESULT_OK) {
                                    DebugLog.loge("activityResultLauncher NOT OK");
                                    checkAppData(true);
                                }
                            });
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    DebugLog.loge("UpdateType: FLEXIBLE");
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, activityResultLauncher, AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build());
                } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    DebugLog.loge("UpdateType: IMMEDIATE");
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, activityResultLauncher, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build());
                } else {
                    // Passing true marks the store as already checked, so a server reply that
                    // still says check_update "yes" does not lead back into this method.
                    checkAppData(true);
                }
            } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                DebugLog.loge("updateAvailability: DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS");
                DebugLog.loge("UpdateType: IMMEDIATE");
                if (activityResultLauncher == null)
                    activityResultLauncher = registerForActivityResult(
                            new ActivityResultContracts.StartIntentSenderForResult(), result -> {
                                if (result.getResultCode() != RESULT_OK) {
                                    DebugLog.loge("activityResultLauncher NOT OK");
                                    beginChecking();
                                }
                            });
                appUpdateManager.registerListener(installStateUpdatedListener);
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, activityResultLauncher,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build());
            } else {
                DebugLog.loge("updateAvailability: " + appUpdateInfo.updateAvailability());
                checkAppData(true);
            }
        }).addOnFailureListener(e -> {
            DebugLog.loge(e);
            checkAppData(true);
        });
    }

    void checkAppData(boolean isCheckStore) {
        // Restarts the sequence from scratch: it clears the splash, data and registration flags,
        // starts the splash timer, and checks app data with no known user. Each restart also
        // restarts the timer, so completeTask waits for it again.
        isRunSplashScreen = false;
        isGetData = false;
        isRegistered = false;
        checkDuration();
        checkAppData(null, false, isCheckStore);
    }

    /**
     * Used after an interactive sign-in with the new Firebase user. Unlike checkAppData(boolean),
     * it does not restart the splash timer or clear the flags.
     */
    void loadData(FirebaseUser user) {
        checkAppData(user, false, false);
    }

    /**
     * Index into domains of the domain being tried. It is reset by checkServerInfo and advanced
     * after each failed domain.
     */
    int domainCheck = 0;
    JSONArray domains = new JSONArray();

    void checkAppData(FirebaseUser user, boolean isChecking, boolean isCheckStore) {

        if (domains.length() > 0 && domainCheck >= domains.length()) {
            DialogUtils.showInfoBottomSheetDialog(context, "", Common.getStringRs(context, R.string.expected_error) + " (E18)", (ok1, option, which) -> DebugLog.loge(ok1));
            return;
        }

        DebugLog.loge("isChecking: " + isChecking);
        String package_name = getPackageName();
        int version_code = 84;
        String version_name = "4.2.4";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(package_name, 0);
            version_code = pInfo.versionCode;
            version_name = pInfo.versionName;
        } catch (Exception e) {
            DebugLog.logi(e);
        }
        if (domains.length() > 0) {
            // Each try uses a retrofit instance built for that domain and sends the Firebase user
            // id and language along with the package and version.
            String domain_checking = JsonUtils.getStringInJsonArray(domains, domainCheck);
            DebugLog.loge("domainChecking: " + domain_checking);
            String firebase_user_id = Common.getFirebaseUserId(context);
            Network.getRetrofitCallCheck(domain_checking)
                    .get(Network.checkAppData(Common.getPackageName(context), version_code, version_name), firebase_user_id, Common.getLanguage(context)).enqueue(new ApiCallback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, boolean success, int code, ResponseBody response, String reponseHeader, String responseBody, ErrorR errorR, boolean cancel) {
                    DebugLog.loge(success);
                    DebugLog.loge(code);
                    if (success) {
                        JSONObject json = new JSONObject();
                        try {
                            json = JsonUtils.parseJsonObject(response.string());
                        } catch (Exception e) {
                            DebugLog.loge(e);
                        }
                        DebugLog.loge(json);
                        // A reply carrying "result" proves that this domain answers, so it becomes
                        // the base URL for both Network classes if it is not already.
                        if (json.has("result") && !Network.BaseUrl.equalsIgnoreCase(domain_checking)) {
                            DebugLog.loge("new domain: " + domain_checking);
                            Network.BaseUrl = domain_checking;
                            Network.retrofit = null;
                            Network.getRetrofitCall();
                            com.syderia.smartfi.service.Network.BaseUrl = domain_checking;
                            com.syderia.smartfi.service.Network.retrofit = null;
                            com.syderia.smartfi.service.Network.getRetrofitCall();
                        }

                        String result = JsonUtils.getStringInJsonObj(json, "result");
                        String check_update = JsonUtils.getStringInJsonObj(json, "check_update");
                        // The server can request a store update check. This happens at most once
                        // per sequence, because the later calls pass isCheckStore true.
                        if (check_update.equals("yes") && !isCheckStore) {
                            checkStoreUpdate();
                        } else {
                            // The key is stored only in the second call, made after saveAppData
                            // has finished. If a download is interrupted, the old key stays, and
                            // the next launch sees a mismatch and downloads again.
                            if (isChecking) {
                                SharedPreference.set(context, Common.Keys.APP_DATA_CHECK_KEY, result);
                            } else {
                                String saved_result = SharedPreference.get(context, Common.Keys.APP_DATA_CHECK_KEY, "");
                                // An empty result never counts as a match, so it always leads to a
                                // full getData.
                                if (saved_result.equalsIgnoreCase(result) && !result.isEmpty()) {
                                    checkFirebaseUser(user);
                                } else {
                                    getData(user, isCheckStore);
                                }
                            }
                        }
                    } else {
                        // A failed domain moves on to the next one with the same arguments, until
                        // the guard at the top runs out of domains.
                        domainCheck++;
                        checkAppData(user, isChecking, isCheckStore);
                    }
                }
            });
        } else {
            Network.get(context, Network.checkAppData(Common.getPackageName(context), version_code, version_name), (ok, results) -> {
                if (ok) {
                    JSONObject json = JsonUtils.parseJsonObject(results);
                    DebugLog.loge(json);
                    String result = JsonUtils.getStringInJsonObj(json, "result");
                    String check_update = JsonUtils.getStringInJsonObj(json, "check_update");
                    if (check_update.equals("yes") && !isCheckStore) {
                        checkStoreUpdate();
                    } else {
                        if (isChecking) {
                            SharedPreference.set(context, Common.Keys.APP_DATA_CHECK_KEY, result);
                        } else {
                            String saved_result = SharedPreference.get(context, Common.Keys.APP_DATA_CHECK_KEY, "");
                            if (saved_result.equalsIgnoreCase(result) && !result.isEmpty()) {
                                checkFirebaseUser(user);
                            } else {
                                getData(user, isCheckStore);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Downloads the full app data, sending the version and app signature. After saveAppData
     * finishes, it records the new data key and goes on to checkFirebaseUser. A failed request
     * shows the buttons with the generic error.
     */
    void getData(FirebaseUser user, boolean isCheckStore) {
        String package_name = getPackageName();
        int version_code = 84;
        String version_name = "4.2.4";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(package_name, 0);
            version_code = pInfo.versionCode;
            version_name = pInfo.versionName;
        } catch (Exception e) {
            DebugLog.logi(e);
        }
        long check = System.currentTimeMillis();
        Network.get(context, Network.getAppData(version_code, version_name, Utils.getSignature(context)), (ok, results) -> {
            if (ok) {
                JSONObject object = JsonUtils.parseJsonObject(results);
                DebugLog.loge("check duration getAppData 2:" + (System.currentTimeMillis() - check));
                // The two calls run in order on the main thread. The key is recorded through a
                // second checkAppData request, while the auth step starts at once.
                saveAppData(object, () -> {
                    DebugLog.loge("check duration getAppData done:" + (System.currentTimeMillis() - check));
                    checkAppData(user, true, isCheckStore);
                    checkFirebaseUser(user);
                });
            } else {
                showLoginBtn();
                Utils.showDialogMessage(context, Common.getStringRs(context, R.string.expected_error));
            }
        });
    }

    /**
     * Writes each app-data field from the server into preferences on a worker thread. Some fields
     * go to SharedPreferenceSecure, the rest to plain SharedPreference. Progress steps from 10 to
     * 50 are posted to the main thread. A null json returns at once, without calling the listener.
     */
    void saveAppData(JSONObject json, SaveAppDataListener listener) {
        if (json == null) return;
        isSaveAppData = true;
        DebugLog.loge("_");
        long check = System.currentTimeMillis();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            handler.post(() -> setProgressBar(10));
            SharedPreference.set(context, Common.Keys.HOME_CATEGORY_URL, JsonUtils.getStringInJsonObj(json, "home_category_url"));
            SharedPreference.set(context, Common.Keys.LIST_MOTO_DATA, JsonUtils.getStringInJsonObj(json, "list_moto"));
            SharedPreference.set(context, Common.Keys.LIST_OTO_DATA, JsonUtils.getStringInJsonObj(json, "list_oto"));
            SharedPreference.set(context, Common.Keys.LIST_OTO_URL, JsonUtils.getStringInJsonObj(json, "list_oto_url"));
            SharedPreference.set(context, Common.Keys.REQUEST_SUPPORT_CONTENT, JsonUtils.getStringInJsonObj(json, "request_support_content"));
            SharedPreference.set(context, Common.Keys.REQUEST_SUPPORT_CONTENT_SMART_FI, JsonUtils.getStringInJsonObj(json, "request_support_content_smartfi"));
            SharedPreferenceSecure.set(context, Common.Keys.SMART_TOOL_DATA, JsonUtils.getStringInJsonObj(json, "smart_tool_data"));
            SharedPreferenceSecure.set(context, Common.Keys.SMART_TOOL_FUNCTION_CATEGORY, JsonUtils.getStringInJsonObj(json, "smart_tool_function_category"));
            handler.post(() -> setProgressBar(20));
            SharedPreference.set(context, Common.Keys.SMART_TOOL_VERSION, JsonUtils.getStringInJsonObj(json, "smart_tool_version"));
            SharedPreference.set(context, Common.Keys.SMART_TOOL_VOICE_COMMAND, JsonUtils.getStringInJsonObj(json, "smart_tool_voice_command"));
            SharedPreference.set(context, Common.Keys.MOTORCYCLE_CATAGORY, JsonUtils.getStringInJsonObj(json, "motorcycle_catagory"));
            SharedPreference.set(context, Common.Keys.LIST_MARKET_V2, JsonUtils.getStringInJsonObj(json, "list_market_v2"));
            handler.post(() -> setProgressBar(25));
            SharedPreference.set(context, Common.Keys.LIST_ECM_FREE, JsonUtils.getStringInJsonObj(json, "list_ecm_free"));
            SharedPreference.set(context, Common.Keys.LIST_ECM_KEIHIN, JsonUtils.getStringInJsonObj(json, "list_ecm_keihin"));
            SharedPreference.set(context, Common.Keys.LIST_ECM_TEST_FUNCTION, JsonUtils.getStringInJsonObj(json, "list_ecm_test_function"));
            SharedPreference.set(context, Common.Keys.LIST_ECM_TEST_DATA, JsonUtils.getStringInJsonObj(json, "list_ecm_test_data"));
            SharedPreference.set(context, Common.Keys.PARAMETER_ENGINE_DATA, JsonUtils.getStringInJsonObj(json, "parameter_engine_data"));
            SharedPreference.set(context, Common.Keys.DIAGNOSE_SMART_FUNCTION_DATA, UtilLibs.getStringInJsonObj(json, "smart_tool_diagnose_advance_function"));
            SharedPreference.set(context, Common.Keys.DIAGNOSE_SMART_PARAMETER_DATA, UtilLibs.getStringInJsonObj(json, "smart_tool_diagnose_advance_parameter_data"));
            SharedPreference.set(context, Common.Keys.GROUP_VEHICLE_DATA, JsonUtils.getStringInJsonObj(json, "smart_tool_diagnose_advance_group_vehicle"));
            SharedPreference.set(context, Common.Keys.GROUP_VEHICLE_DATA_SMART_DIAGNOSE, JsonUtils.getStringInJsonObj(json, "smart_tool_diagnose_advance_group_vehicle_2"));
            SharedPreference.set(context, Common.Keys.PARAMETER_ENGINE_ADVANCE_DATA, JsonUtils.getStringInJsonObj(json, "smart_tool_diagnose_advance_parameter_engine_data"));
            SharedPreferenceSecure.set(context, Common.Keys.ACTIVE_CHECKING_DIAGNOSE, JsonUtils.getStringInJsonObj(json, "active_checking_diagnose"));
            SharedPreference.set(context, Common.Keys.LIST_VIDEO_DATA, JsonUtils.getStringInJsonObj(json, "list_video"));
            SharedPreference.set(context, Common.Keys.LIST_COURSE_PRICE, JsonUtils.getStringInJsonObj(json, "list_course_price"));
            SharedPreference.set(context, Common.Keys.LIST_COURSE_CATEGORY, JsonUtils.getStringInJsonObj(json, "list_course_category"));
            SharedPreference.set(context, Common.Keys.LIST_COURSE_CATEGORY_URL, JsonUtils.getStringInJsonObj(json, "list_course_category_url"));
            SharedPreference.set(context, Common.Keys.LIST_DISTRIBUTOR, JsonUtils.getStringInJsonObj(json, "danh_sach_dai_ly"));
            SharedPreference.set(context, Common.Keys.LIST_SMART_TOOL_PACKAGE, JsonUtils.getStringInJsonObj(json, "danh_sach_goi_may"));
            SharedPreference.set(context, Common.Keys.BLUETOOTH_ERROR, UtilLibs.getJSONArrayFromJSONObject(json, "bluetooth_error").toString());
            handler.post(() -> setProgressBar(30));
            SharedPreference.set(context, Common.Keys.LIST_MOTO_NEW_DATA, JsonUtils.getStringInJsonObj(json, "list_motorcycle_new_data"));
            handler.post(() -> setProgressBar(35));
            DebugLog.loge("check duration saveAppData 2:" + (System.currentTimeMillis() - check));

            // A ready-made smart_tool_message_new object is stored as is. Otherwise the
            // smart_tool_message array is turned into a lookup object. For example, an entry with
            // id "7" and key_str "Hello" is stored under both SMART_TOOL_MESSAGE_7 and KEY_hello;
            // an entry with an empty key_str gets only the id key. An empty array stores an empty
            // string.
            if (json.has("smart_tool_message_new")) {
                DebugLog.loge("smart_tool_message_new");
                Common.smartToolMessageData = JsonUtils.getJSONObjectFromJSONObject(json, "smart_tool_message_new");
                SharedPreference.set(context, Common.Keys.SMART_TOOL_MESSAGE, Common.smartToolMessageData.toString());
            } else {
                JSONArray data = JsonUtils.getJSONArrayFromJSONObject(json, "smart_tool_message");
                if (data.length() > 0) {
                    JSONObject object = new JSONObject();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject obj = JsonUtils.getJSONObjectFromJSONArray(data, i);
                        String key = JsonUtils.getStringInJsonObj(obj, "key_str");
                        String id = JsonUtils.getStringInJsonObj(obj, "id");
                        JsonUtils.putObject(object, "SMART_TOOL_MESSAGE_" + id, obj);
                        if (!key.trim().isEmpty()) {
                            JsonUtils.putObject(object, "KEY_" + key.toLowerCase(), obj);
                        }
                    }
                    Common.smartToolMessageData = object;
                    SharedPreference.set(context, Common.Keys.SMART_TOOL_MESSAGE, object.toString());
                } else {
                    SharedPreference.set(context, Common.Keys.SMART_TOOL_MESSAGE, "");
                }
            }
            handler.post(() -> setProgressBar(40));
            DebugLog.loge("check duration saveAppData 3:" + (System.currentTimeMillis() - check));
            // Images follow the same pattern: the new-format object is stored as is, or the array
            // is keyed by each entry's img_key in lower case.
            if (json.has("smart_tool_images_new")) {
                DebugLog.loge("smart_tool_images_new");
                Common.smartToolImageData = JsonUtils.getJSONObjectFromJSONObject(json, "smart_tool_images_new");
                SharedPreference.set(context, Common.Keys.SMART_TOOL_IMAGE, Common.smartToolImageData.toString());
            } else {
                JSONArray data2 = JsonUtils.getJSONArrayFromJSONObject(json, "smart_tool_images");
                if (data2.length() > 0) {
                    JSONObject object = new JSONObject();
                    for (int i = 0; i < data2.length(); i++) {
                        JSONObject obj = JsonUtils.getJSONObjectFromJSONArray(data2, i);
                        String key = JsonUtils.getStringInJsonObj(obj, "img_key").toLowerCase();
                        JsonUtils.putObject(object, key, obj);
                    }
                    Common.smartToolImageData = object;
                    SharedPreference.set(context, Common.Keys.SMART_TOOL_IMAGE, object.toString());
                } else {
                    SharedPreference.set(context, Common.Keys.SMART_TOOL_IMAGE, "");
                }
            }
            DebugLog.loge("check duration saveAppData 4:" + (System.currentTimeMillis() - check));
            if (json.has("smart_tool_diagnose_function_new")) {
                DebugLog.loge("smart_tool_diagnose_function_new");
                SharedPreferenceSecure.set(context, Common.Keys.SMART_TOOL_DIAGNOSE_FUNCTION, JsonUtils.getJSONObjectFromJSONObject(json, "smart_tool_diagnose_function_new").toString());
            } else {
                JSONArray data3 = JsonUtils.getJSONArrayFromJSONObject(json, "smart_tool_diagnose_function");
                if (data3.length() > 0) {
                    JSONObject object = new JSONObject();
                    for (int i = 0; i < data3.length(); i++) {
                        JSONObject obj = JsonUtils.getJSONObjectFromJSONArray(data3, i);
                        String function = JsonUtils.getStringInJsonObj(obj, "function");
                        String type = JsonUtils.getStringInJsonObj(obj, "type");
                        // The function name is combined with its type when the type is present.
                        // For example, function "read" with type "2" becomes key "read_2", and an
                        // empty type leaves just "read".
                        if (!type.trim().isEmpty()) function += "_" + type;
                        JsonUtils.putObject(object, function, obj);
                    }
                    SharedPreferenceSecure.set(context, Common.Keys.SMART_TOOL_DIAGNOSE_FUNCTION, object.toString());
                } else {
                    SharedPreferenceSecure.set(context, Common.Keys.SMART_TOOL_DIAGNOSE_FUNCTION, "");
                }
            }
            DebugLog.loge("check duration saveAppData 5:" + (System.currentTimeMillis() - check));

            handler.post(() -> setProgressBar(50));
            // Posted after the progress step of 50. The main looper runs posts in order, so the
            // listener starts only after every earlier step has been applied.
            handler.post(listener::success);
        });
        // shutdown still lets the task already submitted run to the end; it only stops the
        // executor from taking new work and lets its thread exit afterwards.
        executor.shutdown();
    }

    /**
     * Chooses which identity to send to requestAuth. Saved AUTH_DATA with all three fields
     * non-empty comes first. Next comes the given or current Firebase user, using the phone number
     * when present, otherwise the email, otherwise the uid with empty type and value. Without a
     * user everything is empty. The bar reads 10, or 55 once app data was saved.
     */
    void checkFirebaseUser(FirebaseUser user) {
        setProgressBar(calcPercent(10));
        DebugLog.loge("_");
        JSONObject auth_data = null;
        try {
            // A leftover phone-verification dialog is dismissed and dropped before a new auth
            // round. Errors while dismissing are only logged.
            if (dialogVerifyPhone != null) dialogVerifyPhone.dismiss();
            dialogVerifyPhone = null;
        } catch (Exception e) {
            DebugLog.logi(e);
        }
        String saved_auth_data = SharedPreference.get(context, Common.Keys.AUTH_DATA, "");
        if (!saved_auth_data.isEmpty())
            auth_data = JsonUtils.parseJsonObject(saved_auth_data);

        if (auth_data != null && !JsonUtils.getStringInJsonObj(auth_data, "firebase_user_id").trim().isEmpty() && !JsonUtils.getStringInJsonObj(auth_data, "type").trim().isEmpty() && !JsonUtils.getStringInJsonObj(auth_data, "value").trim().isEmpty()) {
            DebugLog.loge(auth_data);
            requestAuth(JsonUtils.getStringInJsonObj(auth_data, "firebase_user_id"), JsonUtils.getStringInJsonObj(auth_data, "type"), JsonUtils.getStringInJsonObj(auth_data, "value"));
        } else {
            if (user == null) user = Common.mDatabase(context).getCurrentUser();

            if (user != null) {
                if (!user.getUid().isEmpty()) {
                    String phone = user.getPhoneNumber();
                    if (phone == null) phone = "";
                    if (!phone.isEmpty()) {
                        user_tmp_2 = new JSONObject();
                        // The leading plus sign is stripped, so "+15551234567" is sent as
                        // "15551234567". The same value is kept in user_tmp_2 in case the profile
                        // has to be completed.
                        JsonUtils.putObject(user_tmp_2, "phone_number", phone.replaceAll("\\+", ""));
                        JsonUtils.putObject(user_tmp_2, "phone_number_verify", "1");
                        requestAuth(user.getUid(), "phone", phone.replaceAll("\\+", ""));
                    } else {
                        String user_email = user.getEmail();
                        if (user_email == null) user_email = "";
                        if (!user_email.isEmpty()) {
                            user_tmp_2 = new JSONObject();
                            JsonUtils.putObject(user_tmp_2, "email", user_email);
                            JsonUtils.putObject(user_tmp_2, "email_verify", "1");
                            requestAuth(user.getUid(), "email", user_email);
                        } else {
                            requestAuth(user.getUid(), "", "");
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
     * Guard that keeps at most one auth request in flight. It is set in requestAuth and reset by
     * the sign-in paths and by checkServerInfo before a new run.
     */
    boolean isRequestApi = false;
    boolean isGetData = false;

    /**
     * The identity is persisted as AUTH_DATA only when all three parts are non-empty, so the next
     * launch can reuse it directly. The ads, VIP and trial flags and the device list are reset
     * before the in-flight check, so even a skipped call resets them.
     */
    void requestAuth(String firebase_user_id, String type, String value) {
        if (!firebase_user_id.trim().isEmpty() && !type.trim().isEmpty() && !value.trim().isEmpty()) {
            JSONObject obj = new JSONObject();
            JsonUtils.putObject(obj, "firebase_user_id", firebase_user_id);
            JsonUtils.putObject(obj, "type", type);
            JsonUtils.putObject(obj, "value", value);
            SharedPreference.set(context, Common.Keys.AUTH_DATA, obj.toString());
        }
        devices.clear();
        Common.showAds = true;
        Common.isUserVip = false;
        Common.isUserTrial = false;
        if (isRequestApi) return;
        isRequestApi = true;
        isGetData = false;
        String package_name = getPackageName();
        int version_code = 84;
        String version_name = "4.2.4";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(package_name, 0);
            version_code = pInfo.versionCode;
            version_name = pInfo.versionName;
        } catch (Exception e) {
            DebugLog.logi(e);
        }
        JSONObject args = new JSONObject();
        JsonUtils.putObject(args, "type", type);
        JsonUtils.putObject(args, "user_check", value);
        JsonUtils.putObject(args, "app_signature", Utils.getSignature(context));
        JsonUtils.putObject(args, "app_version_code", version_code);
        JsonUtils.putObject(args, "app_version_name", version_name);
        JsonUtils.putObject(args, "firebase_uid", firebase_user_id);
        // Removes ".dev" from the package name, so "com.vn.syderia.dev" is sent as
        // "com.vn.syderia".
        JsonUtils.putObject(args, "package_name", package_name.replaceAll(".dev", ""));
        JsonUtils.putObject(args, "device_id", Common.getDeviceId(context));
        JsonUtils.putObject(args, "firebase_token", SharedPreference.get(context, Common.Keys.FCM_TOKEN, ""));
        // The Firebase user id is stored even when it is empty; empty is the state used for an
        // anonymous check.
        SharedPreference.set(context, Common.Keys.FIREBASE_USER_ID, firebase_user_id);
        DebugLog.loge(args);
        isLogout = false;
        setProgressBar(calcPercent(15));
        check = System.currentTimeMillis();
        // A final local copy of the version code for the callback, which then compares it against
        // the server's v_c_a.
        int current_version_code = version_code;
        Network.requestSecure(context, Network.authNew(), args, (ok, results) -> {
            if (ok) {
                // An ok reply with an empty body ends the sequence here without a message.
                if (!results.isEmpty()) {
                    try {
                        DebugLog.loge("check duration0_0:" + (System.currentTimeMillis() - check));
                        JSONObject json = new JSONObject(results);
                        DebugLog.loge("check duration0_1:" + (System.currentTimeMillis() - check));
                        // The parsed reply is handed to checkData 100 ms later on the main looper.
                        // checkData then moves the work to its own worker thread.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> checkData(json, current_version_code), 100);
                    } catch (Exception e) {
                        DebugLog.loge(e);
                        showLoginBtn();
                        Utils.showDialogMessage(context, Common.getStringRs(context, R.string.expected_error) + " (E05)");
                    }
                }
            } else {
                showLoginBtn();
                Utils.showDialogMessage(context, Common.getStringRs(context, R.string.expected_error) + " (E06)");
            }
        });
    }

    long check = 0;

    /**
     * Maps auth-phase progress after an app-data download into the upper half of the bar. For
     * example, with isSaveAppData set, 10 becomes 55, 80 becomes 90 and 100 stays 100; without it
     * the value is unchanged.
     */
    int calcPercent(int percent) {
        if (isSaveAppData) return 50 + (percent / 2);
        return percent;
    }

    /**
     * Stores the auth reply on a worker thread. It reads the login options and messages, stops
     * with a store-or-exit dialog when app_signature_failed is "YES", and saves the config,
     * course, remap and PDF data. It then either offers an app update or applies new_user_info.
     * Each outcome ends with a completeTask, logout or update dialog posted to the main thread.
     */
    void checkData(JSONObject json, int version_code) {
        if (json == null) return;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            handler.post(() -> setProgressBar(calcPercent(20)));
            DebugLog.loge("check duration1_0: " + (System.currentTimeMillis() - check));
            usingCustomOtp = JsonUtils.getStringInJsonObj(json, "using_custom_otp").equals("1");
            showLoginByPassword = JsonUtils.getStringInJsonObj(json, "show_login_by_password").equals("YES");
            showLoginByPhoneAll = JsonUtils.getStringInJsonObj(json, "show_login_by_phone_all").equals("1");
            showLoginByPhoneInternational = JsonUtils.getStringInJsonObj(json, "show_login_by_phone_international").equals("1");
            over_login_message = Utils.getStringFromJSONObject(context, json, "message_over_login");
            over_login_warning_message = Utils.getStringFromJSONObject(context, json, "message_over_login_warning");
            app_signature_error_msg = Utils.getStringFromJSONObject(context, json, "app_signature_error");
            // The second argument is the fallback used when the field is missing or not a number,
            // so the device limit defaults to 10.
            count_change_device_id = UtilLibs.parseInt(JsonUtils.getStringInJsonObj(json, "count_change_device_id"), 0);
            count_change_device_locked = UtilLibs.parseInt(JsonUtils.getStringInJsonObj(json, "count_change_device_locked"), 10);
            devices = new ArrayList<>();
            Common.unreadNotification = UtilLibs.parseInt(JsonUtils.getStringInJsonObj(json, "unread_notification"));
            Common.useNewList = JsonUtils.getStringInJsonObj(json, "use_new_list").equalsIgnoreCase("YES");
            if (json.has("show_ads_on_list")) {
                Common.showAdsList = JsonUtils.getStringInJsonObj(json, "show_ads_on_list").equals("1");
            }
            if (json.has("banner_ads_default")) {
                Common.banner_ads_default = Utils.getStringFromJSONObject(context, json, "banner_ads_default");
            }
            if (json.has("config_ads_on_list_icon")) {
                // The ad layout values are replaced only when their keys are present, so missing
                // keys keep whatever Common already holds.
                Common.configAdsListIcon = UtilLibs.parseInt(JsonUtils.getStringInJsonObj(json, "config_ads_on_list_icon"), 2);
            }
            if (json.has("config_ads_on_list_content")) {
                Common.configAdsListContent = UtilLibs.parseInt(JsonUtils.getStringInJsonObj(json, "config_ads_on_list_content"), 5);
            }

            String app_signature_failed = JsonUtils.getStringInJsonObj(json, "app_signature_failed");

            // A failed signature check returns before anything else is stored. Option "1" closes
            // the screen and opens the store listing, and any other confirmed choice just closes
            // it.
            if (app_signature_failed.equals("YES")) {
                String stringStore = Common.getStringRs(context, R.string.popup_update_btn_store);
                String stringExit = Common.getStringRs(context, R.string.popup_update_btn_exit);
                DialogUtils.showInfoBottomSheetDialog(context, "", app_signature_error_msg, stringStore, stringExit, "", (ok, option, which) -> {
                    if (ok) {
                        finish();
                        if (String.valueOf(option).equals("1")) {
                            Utils.gotoStore(context, "com.vn.syderia");
                        }
                    }
                });
                return;
            }
            handler.post(() -> setProgressBar(calcPercent(30)));
            DebugLog.loge("check duration1_1: " + (System.currentTimeMillis() - check));
            // The whole reply is kept as ALLMOTO_CONFIG, so later screens can read any field from
            // it.
            SharedPreferenceSecure.set(context, Common.Keys.ALLMOTO_CONFIG, json.toString());

            handler.post(() -> setProgressBar(calcPercent(40)));
            SharedPreferenceSecure.set(context, Common.Keys.LIST_COURSE_CATEGORY_ACTIVE, JsonUtils.getStringInJsonObj(json, "list_course_active"));

            handler.post(() -> setProgressBar(calcPercent(50)));
            DebugLog.loge("check duration1_2: " + (System.currentTimeMillis() - check));
            SharedPreference.set(context, Common.Keys.CUSTOM_REMAP_READ_ENGINE_CONFIG_DATA, JsonUtils.getJSONArrayFromJSONObject(json, "custom_remap_read_engine_config").toString());
            JSONArray remap_config = JsonUtils.getJSONArrayFromJSONObject(json, "custom_remap_config");
            // The remap entries are keyed by their name field; an empty array stores an empty
            // string.
            if (remap_config.length() > 0) {
                JSONObject remap_config_data = new JSONObject();
                for (int i = 0; i < remap_config.length(); i++) {
                    JSONObject obj = JsonUtils.getJSONObjectFromJSONArray(remap_config, i);
                    JsonUtils.putObject(remap_config_data, JsonUtils.getStringInJsonObj(obj, "name"), obj);
                }
                SharedPreference.set(context, Common.Keys.CUSTOM_REMAP_CONFIG_DATA, remap_config_data.toString());
            } else {
                SharedPreference.set(context, Common.Keys.CUSTOM_REMAP_CONFIG_DATA, "");
            }

            handler.post(() -> setProgressBar(calcPercent(60)));
            DebugLog.loge("check duration1_3: " + (System.currentTimeMillis() - check));
            JSONArray pdf_data_link = JsonUtils.getJSONArrayFromJSONObject(json, "pdf_data_link");
            // Links are keyed by code: an entry with code "A1" is stored under PDF_DATA_LINK_A1.
            if (pdf_data_link.length() > 0) {
                JSONObject object = new JSONObject();
                for (int i = 0; i < pdf_data_link.length(); i++) {
                    JSONObject obj = JsonUtils.getJSONObjectFromJSONArray(pdf_data_link, i);
                    String code = JsonUtils.getStringInJsonObj(obj, "code");
                    JsonUtils.putObject(object, "PDF_DATA_LINK_" + code, obj);
                }
                SharedPreference.set(context, Common.Keys.PDF_DATA_LINK, object.toString());
            } else {
                SharedPreference.set(context, Common.Keys.PDF_DATA_LINK, "");
            }

            handler.post(() -> setProgressBar(calcPercent(80)));
            DebugLog.loge("check duration1_4: " + (System.currentTimeMillis() - check));
            support_contact = JsonUtils.getStringInJsonObj(json, "support_contact");
            SharedPreference.set(context, Common.Keys.SUPPORT_CONTACT, support_contact);
            String v_c_a = JsonUtils.getStringInJsonObj(json, "v_c_a");
            String install_manual_version = JsonUtils.getStringInJsonObj(json, "install_manual_version");
            String link_apk = JsonUtils.getStringInJsonObj(json, "link_apk");
            current_date = JsonUtils.getStringInJsonObj(json, "current_date");
            DebugLog.loge("check duration1_5: " + (System.currentTimeMillis() - check));
            // An update is required when v_c_a is greater than the running version code, for
            // example 90 against 85. If install_manual_version equals v_c_a, the dialog downloads
            // from BaseUrl + "/" + link_apk instead of opening the store. isUpdateApp then keeps
            // completeTask from leaving this screen.
            if (UtilLibs.checkIntValue(v_c_a) > version_code) {
                handler.post(() -> setProgressBar(calcPercent(99)));
                isUpdateApp = true;
                handler.post(() -> setProgressBar(calcPercent(100)));
                handler.post(() -> showUpdateApp(UtilLibs.parseInt(install_manual_version) == UtilLibs.checkIntValue(v_c_a), link_apk));
            } else {
                handler.post(() -> setProgressBar(calcPercent(85)));
                isUpdateApp = false;
                JSONArray data = UtilLibs.getJSONArrayFromJSONObject(json, "new_user_info");
                // Only the first new_user_info entry is used. logout "1" signs the user out. Any
                // other value makes the user registered, stores the record as USER_DATA, and reads
                // the lock data. An empty array marks the user as not registered. Every branch
                // except logout sets isGetData and calls completeTask.
                if (data.length() > 0) {
                    JSONObject obj = JsonUtils.getJSONObjectFromJSONArray(data, 0);
                    String logout = JsonUtils.getStringInJsonObj(obj, "logout");
                    if (logout.equals("1")) {
                        isGetData = false;
                        handler.post(this::logout);
                    } else {
                        SharedPreference.set(context, Common.Keys.USER_DATA, obj.toString());
                        lock_message = Utils.removeHtml(Utils.getStringFromJSONObject(context, obj, "lock_message"));
                        lock_date = UtilLibs.getStringInJsonObj(obj, "lock_date");
                        // Normalizes the server's lock date before showPopupLockAccount parses it
                        // as yyyy-MM-dd.
                        lock_date = Utils.checkDateFromServer(lock_date);
                        handler.post(() -> setProgressBar(calcPercent(90)));
                        // Runs before completeTask, which branches on Common.isUserVip.
                        Common.checkUserVip(obj, current_date);
                        isRegistered = true;
                        isGetData = true;
                        handler.post(this::completeTask);
                    }
                } else {
                    isRegistered = false;
                    isGetData = true;
                    handler.post(this::completeTask);
                }
            }
        });
        executor.shutdown();
    }

    /**
     * Runs on the UI thread because checkData calls it from the main-thread handler. Option "1"
     * either opens the direct download link and keeps the screen, or closes the screen and opens
     * the store listing. Any other confirmed option closes the screen.
     */
    void showUpdateApp(boolean buttonDownload, String url) {
        runOnUiThread(() -> {
            String stringUpdate = Common.getStringRs(context, R.string.popup_update_btn_update);
            String stringExit = Common.getStringRs(context, R.string.popup_update_btn_exit);

            DialogUtils.dismissCurrentDialog();
            DialogUtils.showInfoBottomSheetDialog(this, "", Common.getStringRs(context, R.string.popup_update_message), stringUpdate, stringExit, "", (ok, option, which) -> {
                if (ok) {
                    if (String.valueOf(option).equals("1")) {
                        if (buttonDownload) {
                            Utils.openWebsite(context, Network.BaseUrl + "/" + url);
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
     * Called from both the splash timer and the auth reply; only the later of the two gets past
     * the flag check. isLogout stops it once the sign-in buttons are showing, and isUpdateApp
     * stops it while the update dialog is up. Otherwise it picks the next screen: offline
     * confirmation, lock or over-login dialogs, home or permission screen, or profile completion.
     */
    void completeTask() {
        DebugLog.loge("=============");
        DebugLog.loge("check duration2: " + (System.currentTimeMillis() - check));
        DebugLog.loge("check duration total: " + (System.currentTimeMillis() - check_duration));
        DebugLog.loge("isLogout: " + isUpdateApp);
        DebugLog.loge("isUpdateApp: " + isUpdateApp);
        DebugLog.loge("isLogout: " + isLogout);
        // After showLoginBtn or logout, a timer firing late only hides the bar and leaves the
        // sign-in buttons in place.
        if (isLogout) {
            setProgressBar(100);
            return;
        }
        if (isUpdateApp) return;
        DebugLog.loge("isGetData: " + isGetData);
        DebugLog.loge("isRunSplashScreen: " + isRunSplashScreen);
        lnSignIn.setVisibility(View.GONE);
        if (isRunSplashScreen && isGetData) {
            setProgressBar(100);
            DialogUtils.dismissCurrentDialog();

            // Offline mode asks for confirmation first. which == 1 is the OK button and goes to
            // CheckPermissionActivity; any other confirmed choice closes the screen.
            if (Common.offline_mode) {
                DialogUtils.showInfoBottomSheetDialog(context, Common.getStringRs(context, R.string.warning), Common.getStringRs(context, R.string.enter_offline_mode), "OK", Common.getStringRs(context, R.string.popup_update_btn_exit), "", (ok, option, which) -> {
                    if (ok) {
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
                    // A non-empty lock message stops here only when showPopupLockAccount actually
                    // showed its exit dialog. An expired lock falls through to the normal path.
                    if (lock_message.trim().isEmpty() || !showPopupLockAccount()) {
                        // Too many device changes in the AllMoto app shows a blocking exit dialog.
                        // The other app variant skips both count checks.
                        if (count_change_device_id > count_change_device_locked) {
                            if (Common.isAllMotoApp(context)) {
                                DialogUtils.showInfoBottomSheetDialog(context, Common.getStringRs(context, R.string.warning), over_login_message, Common.getStringRs(context, R.string.popup_update_btn_exit), "", "", (ok, option, which) -> {
                                    if (ok) {
                                        finish();
                                    }
                                });
                                return;
                            }
                        } else {
                            if (Common.isAllMotoApp(context)) {
                                boolean was_showed_message_over_login_warning = over_login_warning_message.equals(SharedPreference.get(context, Common.Keys.MESSAGE_OVER_LOGIN, ""));
                                // The warning is shown once per distinct message text. The shown
                                // text is stored in MESSAGE_OVER_LOGIN, and later launches with
                                // the same text go straight on. For example, a count of 3 shows it
                                // the first time only.
                                if (count_change_device_id >= 2 && !was_showed_message_over_login_warning) {
                                    DebugLog.loge("check duration3: " + (System.currentTimeMillis() - check));
                                    SharedPreference.set(context, Common.Keys.MESSAGE_OVER_LOGIN, over_login_warning_message);
                                    DialogUtils.showInfoBottomSheetDialog(context, Common.getStringRs(context, R.string.warning), over_login_warning_message, Common.getStringRs(context, R.string.ok), "", "", (ok, option, which) -> {
                                        if (ok) {
                                            Common.checkUserVip(JsonUtils.parseJsonObject(SharedPreference.get(context, Common.Keys.USER_DATA, "")), current_date);
                                            startActivity(Common.isAllMotoApp(context) ? HomeActivity.class : CheckPermissionActivity.class, true);
                                        }
                                    });
                                    return;
                                }
                            }
                        }
                        // VIP users are let through only when no device list is present or it
                        // names exactly this device; otherwise they are signed out with the
                        // over-login message. Non-VIP users always continue. Each path re-runs
                        // checkUserVip on the stored USER_DATA before leaving.
                        if (Common.isUserVip) {
                            if (!devices.isEmpty()) {
                                if (devices.size() == 1) {
                                    if (JsonUtils.getStringInJsonObj(devices.get(0), "device_id").equals(Common.getDeviceId(context))) {
                                        Common.checkUserVip(JsonUtils.parseJsonObject(SharedPreference.get(context, Common.Keys.USER_DATA, "")), current_date);
                                        startActivity(Common.isAllMotoApp(context) ? HomeActivity.class : CheckPermissionActivity.class, true);
                                    } else {
                                        showPopupOverLogin();
                                    }
                                } else {
                                    showPopupOverLogin();
                                }
                            } else {
                                DebugLog.loge("check duration3: " + (System.currentTimeMillis() - check));
                                Common.checkUserVip(JsonUtils.parseJsonObject(SharedPreference.get(context, Common.Keys.USER_DATA, "")), current_date);
                                startActivity(Common.isAllMotoApp(context) ? HomeActivity.class : CheckPermissionActivity.class, true);
                            }
                        } else {
                            DebugLog.loge("check duration3: " + (System.currentTimeMillis() - check));
                            Common.checkUserVip(JsonUtils.parseJsonObject(SharedPreference.get(context, Common.Keys.USER_DATA, "")), current_date);
                            startActivity(Common.isAllMotoApp(context) ? HomeActivity.class : CheckPermissionActivity.class, true);
                        }
                    }
                } else {
                    if (!isRunSplashScreen || !isGetData) {
                        DebugLog.loge("isGetData: " + isGetData);
                        DebugLog.loge("isRunSplashScreen: " + isRunSplashScreen);
                        return;
                    }
                    // An unregistered user with a known phone or email, held in user_tmp_2, is
                    // sent to UpdateUserActivity with it as USER_DATA_TMP. With neither object
                    // set, the saved auth data is cleared and the sign-in buttons appear.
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
                }
            }
        }
    }

    /**
     * isUpdateApp is set by checkData when an update is required, isLogout by showLoginBtn and
     * logout, and isRunSplashScreen by the splash timer in checkDuration.
     */
    boolean isUpdateApp = false;
    boolean isLogout = false;
    boolean isRunSplashScreen = false;

    /**
     * Decides whether the account is still locked and, if so, shows a dialog whose Exit button
     * closes the app. An empty lock date or "0000-00-00" means not locked. If either date fails to
     * parse, the account counts as locked. Otherwise it is locked while the server's current time
     * is before midnight at the start of the lock date. It returns true only when the dialog was
     * shown.
     */
    boolean showPopupLockAccount() {
        boolean showMessage = false;

        boolean isAlreadyLocked = false;

        if (lock_date.trim().isEmpty() || lock_date.equals("0000-00-00")) {
            isAlreadyLocked = false;
        } else {
            // The two dates use different formats: the lock date is a plain yyyy-MM-dd with a
            // midnight time added, while current_date arrives as yyyy/MM/dd HH:mm:ss.
            Date dateLock = Utils.getDateFromServer(lock_date + " 00:00:00", "yyyy-MM-dd HH:mm:ss");
            Date dateNow = Utils.getDateFromServer(current_date, "yyyy/MM/dd HH:mm:ss");
            if (dateLock == null || dateNow == null) {
                isAlreadyLocked = true;
            } else {
                DebugLog.loge(DateTimeUtils.formatDate(dateNow, "yyyy-MM-dd HH:mm:ss") + " ?? " + DateTimeUtils.formatDate(dateLock, "yyyy-MM-dd HH:mm:ss"));
                isAlreadyLocked = dateNow.before(dateLock);
            }
        }
        DebugLog.loge(isAlreadyLocked);
        DebugLog.loge(lock_date);

        if (isAlreadyLocked) {
            showMessage = true;
            DebugLog.loge(lock_message);
            DialogUtils.showInfoBottomSheetDialog(context, Common.getStringRs(context, R.string.warning), lock_message, Common.getStringRs(context, R.string.popup_update_btn_exit), "", "", (ok, option, which) -> {
                if (ok) {
                    finish();
                }
            });
        }
        return showMessage;
    }

    /**
     * Signs the user out, clears the stored Firebase id and user record, brings back the sign-in
     * buttons, and explains why with the over-login message.
     */
    void showPopupOverLogin() {
        signOut();
        SharedPreference.set(context, Common.Keys.FIREBASE_USER_ID, "");
        SharedPreference.set(context, Common.Keys.USER_DATA, "");
        showLoginBtn();
        DialogUtils.showInfoBottomSheetDialog(context, Common.getStringRs(context, R.string.warning), over_login_message, Common.getStringRs(context, R.string.ok), "", "", (ok, option, which) -> DebugLog.loge(ok));
    }

    @Override
    public void screenChange() {
    }

    /**
     * Marks the flow as logged out so that a pending completeTask stops, then lays out the sign-in
     * panel. Progress 0 hides the bar and the status text is hidden. From Android 13 (TIRAMISU)
     * on, it also asks for the notification permission.
     */
    void showLoginBtn() {
        isLogout = true;
        DebugLog.loge("lnSignIn VISIBLE");
        checkShowBtn();
        setProgressBar(0);
        lnSignIn.setVisibility(View.VISIBLE);
        tvText.setVisibility(View.GONE);
        checkLocale();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionCheck.checkAndRequestPermission(context, Manifest.permission.POST_NOTIFICATIONS);
        }
    }

    /**
     * Shows the password form only when the last auth reply allowed it. The else branch only swaps
     * the logos back and does not hide a form that is already shown.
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
     * Clears AUTH_DATA at once, then calls the server logout. Whatever the result, it clears the
     * Firebase id, shows the sign-in buttons and signs out locally.
     */
    void logout() {
        isLogout = true;
        SharedPreference.set(context, Common.Keys.AUTH_DATA, "");
        DebugLog.loge("_");
        DialogUtils.showProgressDialog(context, Common.getStringRs(context, R.string.loading));
        Network.get(context, Network.logout(), (ok, results) -> {
            DialogUtils.dismissCurrentDialog();
            SharedPreference.set(context, Common.Keys.FIREBASE_USER_ID, "");
            showLoginBtn();
            signOut();
        });
    }

    /**
     * Clears the saved auth data and signs out of Firebase through Common.mDatabase. If a legacy
     * Google account is still signed in, it also signs that account out, building the client first
     * when it does not exist yet.
     */
    void signOut() {
        SharedPreference.set(context, Common.Keys.AUTH_DATA, "");
        Common.mDatabase(context).authSignOut();
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        if (account != null) {
            if (mGoogleSignInClient == null) {
                initGoogleSignInClient();
            }
            mGoogleSignInClient.signOut()
                    .addOnCompleteListener(this, task -> DebugLog.loge(task.isSuccessful()));
        }
    }
}
