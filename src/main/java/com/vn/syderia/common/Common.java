package com.vn.syderia.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.other.FileUtils;
import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.vn.syderia.BuildConfig;
import com.vn.syderia.R;
import com.vn.syderia.activity.SendRequestSupportActivity;
import com.vn.syderia.bean.UserInfo;
import com.vn.syderia.database.DatabaseHandle;
import com.vn.syderia.service.Network;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * App-wide state of the content app and the diagnostic tool, plus shared helpers. The state is
 * process memory only: a fresh process starts as a non-VIP, non-trial user with ads on, online,
 * and with no tool selection; LoginActivity / checkUserVip fill it from the server.
 */
public class Common {

    private Common() {
    }

    /**
     * Preference keys; the constant name is the preference name. REMOVE_ADS_SUB, REMOVE_ADS_MONTH_SUB
     * and VIEW_CIRCUIT_SUB are also used (lower-cased) as Play product ids, PUSH_DATA_KEY as an
     * Intent extra name.
     */
    public enum Keys {
        ACTIVE_CHECKING_DIAGNOSE,
        ALLMOTO_CONFIG,
        APP_DATA_CHECK_KEY,
        APP_LANGUAGE,
        APP_SPEAKER_CONFIG,
        AUTH_DATA,
        AUTO_BACK_UP_CONFIG,
        AUTO_UPDATE_FIRMWARE_CONFIG,
        BLUETOOTH_ERROR,
        COUNT_VIEW_PDF,
        CURRENT_FUNCTION_PATH,
        CUSTOM_REMAP_CONFIG_DATA,
        CUSTOM_REMAP_READ_ENGINE_CONFIG_DATA,
        DIAGNOSE_SMART_FUNCTION_DATA,
        DIAGNOSE_SMART_PARAMETER_DATA,
        FCM_TOKEN,
        FIREBASE_USER_ID,
        FIRMWARE_SMART_FI,
        FIRMWARE_SMART_FI_2,
        FIRMWARE_SMART_FI_2_1_1,
        FIRMWARE_SMART_FI_2_1_2,
        GROUP_VEHICLE_DATA,
        GROUP_VEHICLE_DATA_SMART_DIAGNOSE,
        HIGH_QUALITY_IMAGE,
        HOME_CATEGORY_URL,
        HOME_CURRENT_POS,
        LAST_BACK_UP,
        LAST_SMART_FI_DEVICE_MAC,
        LIST_CONNECT_ACTIVE_LED,
        LIST_COURSE_CATEGORY,
        LIST_COURSE_CATEGORY_ACTIVE,
        LIST_COURSE_CATEGORY_URL,
        LIST_COURSE_PRICE,
        LIST_DISTRIBUTOR,
        LIST_ECM_FREE,
        LIST_ECM_ID_STORED,
        LIST_ECM_KEIHIN,
        LIST_ECM_SHIDENGEN,
        LIST_ECM_TEST_DATA,
        LIST_ECM_TEST_FUNCTION,
        LIST_ERROR_CODE_DATA,
        LIST_FILE_ODO_EEPROM_DATA,
        LIST_FILE_REMAPPING_DATA,
        LIST_FILE_SMART_ODO_DATA,
        LIST_MARKET_V2,
        LIST_MOTO_DATA,
        LIST_MOTO_INFO_DATA,
        LIST_MOTO_NEW_DATA,
        LIST_MOTO_NEW_TMP_DATA,
        LIST_ODO_CONNECT_GUIDE,
        LIST_ODO_MODIFY_DATA,
        LIST_OTO_DATA,
        LIST_OTO_URL,
        LIST_RECENT_ACTION,
        LIST_RELOAD_FILE_DATA,
        LIST_SENSOR_SIGNAL_DATA,
        LIST_SMART_KEY_CONNECT_GUIDE,
        LIST_SMART_TOOL_PACKAGE,
        LIST_TEN_XE_V2_DATA,
        LIST_VIDEO_DATA,
        LIST_XE_LED_DATA,
        LIST_XE_ODO_DATA,
        LIST_XE_REMAP_DATA,
        LIST_XE_SMART_KEY_DATA,
        MESSAGE_FROM_SERVER,
        MESSAGE_OVER_LOGIN,
        MOTORCYCLE_CATAGORY,
        MOTO_INFO_PATH,
        NOTIFICATION_RECEIVED,
        OFFLINE_DATA_VERSION,
        PARAMETER_ENGINE_ADVANCE_DATA,
        PARAMETER_ENGINE_DATA,
        PDF_DATA_LINK,
        PUSH_DATA_KEY,
        PUSH_DATA_STORED,
        REMOVE_ADS_MONTH_SUB,
        REMOVE_ADS_SUB,
        REQUEST_SUPPORT_CONTENT,
        REQUEST_SUPPORT_CONTENT_SMART_FI,
        SCREEN_HEIGHT,
        SCREEN_SCALE,
        SCREEN_WIDTH,
        SEARCH_CONNECT_NEW_DATA,
        SHARING_IDS,
        SKIP_SPLASH_ANIMATION,
        SKIP_WAIT_SPLASH,
        SLIDER_TIME_DATA,
        SMART_TOOL_DATA,
        SMART_TOOL_DIAGNOSE_FUNCTION,
        SMART_TOOL_ECM_DATA,
        SMART_TOOL_FUNCTION_CATEGORY,
        SMART_TOOL_IMAGE,
        SMART_TOOL_MESSAGE,
        SMART_TOOL_VERSION,
        SMART_TOOL_VOICE_COMMAND,
        SPLASH_LOGOUT,
        SUPPORT_CONTACT,
        USER_DATA,
        USER_DATA_TMP,
        VIEW_CIRCUIT_SUB,
        ;
    }

    /**
     * Which document list a screen shows. toString() is the constant name (used in bundles and
     * in the PDF reader key).
     */
    public enum TypeDocument {
        DOCUMENT_MOTO, DOCUMENT_OTO, DOCUMENT_VIP, SEARCH, BLUETOOTH,
    }

    public interface OnCheckGuideDataListener {
        void onResult(JSONObject result);
    }

    public interface OnSelectListener {
        void onSelect(String value, JSONObject item);
    }

    public interface OnLoadImageListener {
        void onResult(boolean success, byte[] data);
    }

    public interface OnFileRemapListener {
        void onResult(JSONObject result);
    }

    /**
     * One pending step of an automatic replay (Common.autoOpenPath entry {view_key, data}).
     */
    public static class AutoOpenData {
        private final Constants.ViewKeys viewKey;
        private final String viewKeyName;
        private final JSONObject data;

        public AutoOpenData(Constants.ViewKeys viewKey, String viewKeyName, JSONObject data) {
            this.viewKey = viewKey;
            this.viewKeyName = viewKeyName;
            this.data = data;
        }

        /**
         * null when the step names a screen class rather than a list key.
         */
        public Constants.ViewKeys getViewKey() {
            return viewKey;
        }

        public String getViewKeyName() {
            return viewKeyName;
        }

        public JSONObject getData() {
            return data;
        }
    }

    //region account / ads state
    public static boolean isStartApp = false;
    public static boolean isUserVip = false;
    public static boolean isUserTrial = false;
    public static boolean isUserActiveCode = false;
    public static boolean showAds = true;
    public static boolean showAdsList = true;
    public static boolean showVip = true;
    public static boolean useNewList = false;
    public static boolean skip_animation = false;
    public static boolean offline_mode = false;
    public static boolean ignorePOST = false;
    public static boolean openFromNotification = false;
    public static boolean openChatFromNotification = false;
    public static String banner_ads_default = "";
    public static int configAdsListIcon = 2;
    public static int configAdsListContent = 5;
    public static int unreadNotification = 0;
    public static JSONObject smartToolMessageData = null;
    public static JSONObject smartToolImageData = null;
    public static Location lastLocation = null;
    //endregion

    //region diagnostic tool state
    public static Constants.HangXe hangXe = null;
    public static Constants.SmartFiVersion smartFiVersion = Constants.SmartFiVersion.Unknown;
    public static String current_function = "";
    public static JSONObject current_function_data = new JSONObject();
    public static String diagnose_function = "";
    /** "engine" or "abs"; the Diagnose system list sets it, every other function works on the engine ECM. */
    public static String system = "engine";
    public static String current_sensor = "";
    public static String current_oscilloscope = "";
    public static String active_checking_diagnose_category = "";
    public static JSONObject current_country = null;
    public static JSONObject current_company = null;
    public static JSONObject current_market = null;
    public static JSONObject current_vehicle = null;
    public static JSONObject sensor_data = null;
    public static JSONObject sensor_type_data = new JSONObject();
    public static JSONObject actuator_data = new JSONObject();
    public static JSONObject slider_time = null;
    public static JSONObject data_ecm_test = new JSONObject();
    public static JSONObject data_key = new JSONObject();
    public static JSONObject data_keyid = new JSONObject();
    public static JSONObject data_left_function = new JSONObject();
    public static JSONObject data_moto_info = new JSONObject();
    public static JSONObject data_select_before_key = new JSONObject();
    public static JSONObject data_smk_piaggio = new JSONObject();
    public static JSONObject obj_remap = new JSONObject();
    public static JSONObject remap_data_pro = new JSONObject();
    public static JSONObject remap_data_pro_item = new JSONObject();
    public static JSONArray arrXeOdo = new JSONArray();
    public static JSONArray arrXeSmartKey = new JSONArray();
    public static String selectedXeOdo = "";
    public static String selectedXeSmartKey = "";
    /**
     * Steps of an automatic replay, entries {view_key, data}; empty when nothing is replayed.
     */
    public static JSONArray autoOpenPath = new JSONArray();
    public static String dlc_jack = "";
    public static String connection_type = "";
    public static String syn_connection = "";
    public static String remap_type = "";
    public static String remap_type_id = "";
    public static String func_smk_piaggio = "";
    public static String model_piaggio = "";
    public static String smart_key_jack_id = "";
    public static String smart_key_jack_str = "";
    public static String smart_key_id_input = "";
    public static char[] smart_ecm_id_array = new char[0];
    public static String device_name = null;
    public static String serialNumberCode = "";
    public static String activeCode1 = "";
    public static String activeCode2 = "";
    public static String deviceMacAddress = "";
    public static String lastMacAddress = "";
    public static String version_tmp = "";
    public static StringBuilder errorCodeHH = new StringBuilder();
    public static StringBuilder errorCodeLS = new StringBuilder();
    public static StringBuilder errorCodeLS2 = new StringBuilder();
    public static long checking = 0;
    public static boolean checkEmission = false;
    public static boolean connect_fail = false;
    public static boolean dm_mode = false;
    public static boolean incorrect_code_smartfi = false;
    public static boolean isHideMenuLeft = false;
    public static boolean isTimer = false;
    public static boolean isVoiceCommandExecuting = false;
    public static boolean is_advance_custom_remap = false;
    public static boolean is_backup_keyid = false;
    public static boolean is_custom_remap = false;
    public static boolean is_custom_remap_hex_to_dec = false;
    public static boolean is_custom_remap_new = false;
    public static boolean is_infs = false;
    public static boolean is_insert_key_id = false;
    public static boolean is_next_action = false;
    public static boolean is_view_key = false;
    public static boolean ishybrid = false;
    public static boolean using_can = false;
    public static boolean using_new_api = false;
    public static boolean yamaha_special = false;
    public static boolean piaggo_pbd_sent = false;
    public static boolean piaggo_pgn = false;
    public static boolean piaggo_pgn_4 = false;
    public static boolean piaggo_sync_ecu = false;
    public static int kawasaki_type = 0;
    public static int key_registered = 0;
    public static int lxhd = -1;
    public static int xethat = -1;
    public static int yamaha_type = 0;
    public static int piaggio_ecm_type = 0;
    public static int piaggo_abs_type = 0;
    public static int show_type_custom_remap_new = 0;
    //endregion

    //region language and strings

    /**
     * The app language code ("vi", "en", "ko", ...) saved under APP_LANGUAGE, or the system
     * language when none is saved yet.
     */
    public static String getLanguage(Context context) {
        keepContext(context);
        String language = context == null ? "" : SharedPreference.get(context, Keys.APP_LANGUAGE, "");
        if (language == null || language.trim().isEmpty()) {
            language = Locale.getDefault().getLanguage();
        }
        return language == null || language.isEmpty() ? "en" : language;
    }

    private static Context localizedContext;
    private static String localizedLanguage = "";

    private static Context localizedContext(Context context) {
        String language = getLanguage(context);
        Locale current = context.getResources().getConfiguration().getLocales().get(0);
        if (current != null && current.getLanguage().equalsIgnoreCase(language)) return context;
        // one localized copy of the application context per language
        if (localizedContext == null || !localizedLanguage.equals(language)) {
            Context base = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            Configuration config = new Configuration(base.getResources().getConfiguration());
            config.setLocale(new Locale(language.toLowerCase()));
            localizedContext = base.createConfigurationContext(config);
            localizedLanguage = language;
        }
        return localizedContext;
    }

    /**
     * context.getString(id) in the app language.
     */
    public static String getStringRs(Context context, int id) {
        try {
            return localizedContext(context).getString(id);
        } catch (Exception e) {
            DebugLog.loge(e);
            return "";
        }
    }

    /**
     * The string resource called name, in the app language; name itself when no such resource
     * exists.
     */
    public static String getStringRs(Context context, String name) {
        if (name == null) return "";
        try {
            int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
            if (id == 0 && !context.getPackageName().equals(BuildConfig.APPLICATION_ID)) {
                id = context.getResources().getIdentifier(name, "string", BuildConfig.APPLICATION_ID);
            }
            if (id != 0) return getStringRs(context, id);
        } catch (Exception e) {
            DebugLog.loge(e);
        }
        return name;
    }

    private static JSONObject getSmartToolMessages(Context context) {
        if (smartToolMessageData == null || smartToolMessageData.length() == 0) {
            String stored = SharedPreference.get(context, Keys.SMART_TOOL_MESSAGE, "");
            if (stored != null && !stored.trim().isEmpty()) {
                smartToolMessageData = JsonUtils.parseJsonObject(stored);
            }
        }
        return smartToolMessageData == null ? new JSONObject() : smartToolMessageData;
    }

    private static String messageText(Context context, JSONObject message) {
        if (message == null) return "";
        return Utils.getStringFromJSONObject(context, message, "content");
    }

    /**
     * Tool message number id (stored under "SMART_TOOL_MESSAGE_<id>"), in the app language; ""
     * when the message table does not hold it.
     */
    public static String getSmartToolMessageData(Context context, int id) {
        JSONObject message = JsonUtils.getJSONObjectFromJSONObject(getSmartToolMessages(context), "SMART_TOOL_MESSAGE_" + id);
        return messageText(context, message);
    }

    /**
     * Tool message by key_str (stored under "KEY_<key lower-cased>"); falls back to the string
     * resource of that name.
     */
    public static String getSmartToolMessageData(Context context, String key) {
        if (key == null) return "";
        JSONObject message = JsonUtils.getJSONObjectFromJSONObject(getSmartToolMessages(context), "KEY_" + key.toLowerCase());
        String text = messageText(context, message);
        if (text.isEmpty()) text = getStringRs(context, key);
        return text;
    }

    /**
     * Link of the tool image stored under key (lower-cased) in SMART_TOOL_IMAGE; "" when absent.
     */
    public static String getImageFromServer(Context context, String key) {
        if (smartToolImageData == null || smartToolImageData.length() == 0) {
            String stored = SharedPreference.get(context, Keys.SMART_TOOL_IMAGE, "");
            if (stored != null && !stored.trim().isEmpty()) smartToolImageData = JsonUtils.parseJsonObject(stored);
        }
        if (smartToolImageData == null || key == null) return "";
        JSONObject image = JsonUtils.getJSONObjectFromJSONObject(smartToolImageData, key.toLowerCase());
        if (image == null) return "";
        return Utils.getStringFromJSONObject(context, image, "img");
    }
    //endregion

    //region account

    private static DatabaseHandle databaseHandle;

    /**
     * One DatabaseHandle per process (its constructor enables RTDB persistence, which Firebase
     * allows only once).
     */
    public static synchronized DatabaseHandle mDatabase(Context context) {
        if (databaseHandle == null) {
            databaseHandle = new DatabaseHandle(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return databaseHandle;
    }

    public static String getFirebaseUserId(Context context) {
        String id = SharedPreference.get(context, Keys.FIREBASE_USER_ID, "");
        return id == null ? "" : id;
    }

    private static final String ACCESS_TOKEN = "ACCESS_TOKEN";

    public static void saveAccessToken(Context context, String token) {
        SharedPreference.set(context, ACCESS_TOKEN, token == null ? "" : token);
    }

    public static String getAccessToken(Context context) {
        String token = SharedPreference.get(context, ACCESS_TOKEN, "");
        return token == null ? "" : token;
    }

    public static String getDeviceId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            DebugLog.loge(e);
            return "";
        }
    }

    /**
     * Package name without a ".dev" suffix, as sent to the server.
     */
    public static String getPackageName(Context context) {
        return context.getPackageName().replace(".dev", "");
    }

    public static boolean isAllMotoApp(Context context) {
        return getPackageName(context).equals(BuildConfig.APPLICATION_ID);
    }

    public static boolean isPiaggioToolApp(Context context) {
        return getPackageName(context).toLowerCase().contains("piaggio");
    }

    /**
     * The signed-in user from USER_DATA.
     */
    public static UserInfo getUserInfo(Context context) {
        return new UserInfo(context, SharedPreference.get(context, Keys.USER_DATA, ""));
    }

    /**
     * The signed-in user from USER_DATA; a non-empty firebaseUid is recorded as firebase_user_id.
     */
    public static UserInfo getUserInfo(Context context, String firebaseUid) {
        JSONObject data = JsonUtils.parseJsonObject(SharedPreference.get(context, Keys.USER_DATA, ""));
        if (data == null) data = new JSONObject();
        if (firebaseUid != null && !firebaseUid.isEmpty()) {
            JsonUtils.putObject(data, "firebase_user_id", firebaseUid);
        }
        return new UserInfo(context, data.toString());
    }

    /**
     * Merges every field of values into the stored USER_DATA.
     */
    public static void updateUserInfo(Context context, JSONObject values) {
        JSONObject data = JsonUtils.parseJsonObject(SharedPreference.get(context, Keys.USER_DATA, ""));
        if (data == null) data = new JSONObject();
        if (values != null) {
            Iterator<String> keys = values.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JsonUtils.putObject(data, key, values.opt(key));
            }
        }
        SharedPreference.set(context, Keys.USER_DATA, data.toString());
    }

    public static void updateUserInfo(Context context, String key, String value) {
        JSONObject values = new JSONObject();
        JsonUtils.putObject(values, key, value == null ? "" : value);
        updateUserInfo(context, values);
    }

    private static Date parseServerDate(String value) {
        if (value == null) return null;
        value = value.trim();
        if (value.isEmpty() || value.startsWith("0000-00-00") || value.equals("null")) return null;
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "dd/MM/yyyy"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                format.setLenient(false);
                return format.parse(value);
            } catch (Exception ignored) {
                // next pattern
            }
        }
        return null;
    }

    private static boolean isFlag(JSONObject json, String key) {
        String value = JsonUtils.getStringInJsonObj(json, key);
        value = value == null ? "" : value.trim();
        return value.equals("1") || value.equalsIgnoreCase("true") || value.equalsIgnoreCase("yes");
    }

    /**
     * Sets isUserVip, isUserTrial and showAds from a user record and the server's current date
     * (the device clock when current_date is empty). VIP needs user_vip set and expired_vip not
     * before today; trial needs user_trial set and the same expiry; ads are off only for VIP users
     * or while remove_ads is set and remove_ads_date is not past. A record without these fields
     * gives a non-VIP, non-trial user with ads.
     */
    public static void checkUserVip(JSONObject user, String current_date) {
        Date now = parseServerDate(current_date);
        if (now == null) now = new Date();
        // compare by day: an expiry date is valid through that whole day
        Date today = parseServerDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now));
        if (today == null) today = now;

        Date expiredVip = parseServerDate(JsonUtils.getStringInJsonObj(user, "expired_vip"));
        boolean vipValid = expiredVip != null && !expiredVip.before(today);
        isUserVip = user != null && isFlag(user, "user_vip") && vipValid;
        isUserTrial = user != null && !isUserVip && isFlag(user, "user_trial") && vipValid;

        Date removeAdsDate = parseServerDate(JsonUtils.getStringInJsonObj(user, "remove_ads_date"));
        boolean removeAds = user != null && isFlag(user, "remove_ads") && removeAdsDate != null && !removeAdsDate.before(today);
        showAds = !isUserVip && !removeAds;
        DebugLog.loge("checkUserVip: vip=" + isUserVip + " trial=" + isUserTrial + " showAds=" + showAds);
    }

    /**
     * Reloads the user record from the server, stores it, re-applies checkUserVip and then runs
     * callback. On a failed request the flags stay as they are and callback still runs.
     */
    public static void checkUserVip(Context context, Runnable callback) {
        Network.get(context, Network.getUserData(getFirebaseUserId(context)), (success, result) -> {
            if (success) {
                JSONObject json = JsonUtils.parseJsonObject(result);
                JSONObject data = JsonUtils.getJSONObjectFromJSONObject(json, "data");
                if (data != null && data.length() > 0) {
                    updateUserInfo(context, data);
                    checkUserVip(data, JsonUtils.getStringInJsonObj(json, "current_date"));
                }
            }
            if (callback != null) callback.run();
        });
    }

    /**
     * Value of key in the app config saved under ALLMOTO_CONFIG; "" when absent.
     */
    public static String check_app_config(Context context, String key) {
        JSONObject config = JsonUtils.parseJsonObject(SharedPreferenceSecure.get(context, Keys.ALLMOTO_CONFIG, ""));
        if (config == null) return "";
        String value = JsonUtils.getStringInJsonObj(config, key);
        return value == null || value.equals("null") ? "" : value;
    }

    private static boolean configOn(Context context, String key) {
        String value = check_app_config(context, key).trim();
        return value.equals("1") || value.equalsIgnoreCase("yes") || value.equalsIgnoreCase("true");
    }

    /**
     * The trial button is offered only when the config allows it and the user is neither VIP nor
     * already a trial user.
     */
    public static boolean show_trial(Context context) {
        return configOn(context, "show_trial") && !isUserVip && !isUserTrial && !getUserInfo(context).isTrial();
    }

    public static boolean show_trial_new(Context context) {
        return configOn(context, "show_trial_new") && !isUserVip && !isUserTrial && !getUserInfo(context).isTrial();
    }

    public static boolean show_update_smart_tool_code_distributor(Context context) {
        return configOn(context, "show_update_smart_tool_code_distributor");
    }

    public static boolean show_remove_ads_for_month(Context context) {
        return configOn(context, "show_remove_ads_for_month");
    }

    public static boolean show_full_screen_ads(Context context) {
        return configOn(context, "show_full_screen_ads");
    }

    public static boolean show_origin_photo(Context context) {
        return configOn(context, "show_origin_photo");
    }

    /**
     * Whether brand lists are filtered by the market list v2 (config list_market_v2).
     */
    public static boolean list_market_v2(Context context) {
        return configOn(context, "list_market_v2");
    }

    /**
     * Upgrade entry name (e.g. "smart_fi", "smart_fi_pro_trial", "allmoto_android") from the
     * config's upgrade_file object; null when the config has none.
     */
    public static JSONObject getUpgradeFile(Context context, String name) {
        JSONObject config = JsonUtils.parseJsonObject(SharedPreferenceSecure.get(context, Keys.ALLMOTO_CONFIG, ""));
        JSONObject files = config == null ? null : JsonUtils.getJSONObjectFromJSONObject(config, "upgrade_file");
        JSONObject file = files == null ? null : JsonUtils.getJSONObjectFromJSONObject(files, name);
        if (file == null || file.length() == 0) return null;
        return file;
    }

    /**
     * Sends this device's details with the user and FCM token to the server.
     */
    public static void updateDeviceInfo(Context context) {
        JSONObject params = UtilLibs.getInfoDevices(context);
        if (params == null) params = new JSONObject();
        JsonUtils.putObject(params, "device_id", getDeviceId(context));
        JsonUtils.putObject(params, "firebase_user_id", getFirebaseUserId(context));
        JsonUtils.putObject(params, "firebase_token", SharedPreference.get(context, Keys.FCM_TOKEN, ""));
        JsonUtils.putObject(params, "package_name", getPackageName(context));
        JsonUtils.putObject(params, "app_version_code", BuildConfig.VERSION_CODE);
        JsonUtils.putObject(params, "app_version_name", BuildConfig.VERSION_NAME);
        Network.postBase64(context, Network.register_device(), params, (success, result) -> DebugLog.loge(result));
    }

    /**
     * Recipients of crash reports: the comma-separated email_error_report of the saved config;
     * empty when the config has none.
     */
    public static String[] emailForErrorReport() {
        Context context = appContext;
        if (context == null) return new String[0];
        String email = check_app_config(context, "email_error_report");
        if (email.trim().isEmpty()) return new String[0];
        return email.replace(" ", "").split(",");
    }

    private static Context appContext;

    static void keepContext(Context context) {
        if (appContext == null && context != null) appContext = context.getApplicationContext();
    }
    //endregion

    //region ads and lists

    /**
     * Shows and loads the banner while ads are on; hides it otherwise.
     */
    public static void checkAds(AdView adView) {
        if (adView == null) return;
        if (showAds) {
            adView.setVisibility(View.VISIBLE);
            try {
                adView.loadAd(new AdRequest.Builder().build());
            } catch (Exception e) {
                DebugLog.loge(e);
            }
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * A list row that stands for a banner (view_ads = YES).
     */
    public static JSONObject jsonAds() {
        JSONObject object = new JSONObject();
        JsonUtils.putObject(object, "view_ads", "YES");
        return object;
    }

    /**
     * A fresh banner row (layout view_ads, AdView id banner).
     */
    public static View viewAds(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.view_ads, null, false);
    }

    /**
     * Grid of 4 columns (6 on tablets) in which banner rows take the whole width.
     */
    public static GridLayoutManager getGridLayoutManager(Context context, ArrayList<JSONObject> list) {
        final int span = Utils.isTablet(context) ? 6 : 4;
        GridLayoutManager manager = new GridLayoutManager(context, span);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position >= 0 && position < list.size()
                        && JsonUtils.getStringInJsonObj(list.get(position), "view_ads").equals("YES")) {
                    return span;
                }
                return 1;
            }
        });
        return manager;
    }

    /**
     * Row of the info / detail lists: title, content (the value shown under or beside it) and
     * description (the info-button text).
     */
    public static JSONObject initItem(String title, String content, String description) {
        JSONObject object = new JSONObject();
        JsonUtils.putObject(object, "title", title);
        JsonUtils.putObject(object, "content", content);
        JsonUtils.putObject(object, "description", description);
        return object;
    }

    /**
     * Row whose text shows in red when isRed (read as "is_red" by ActiveCheckingDetailsAdapter).
     */
    public static JSONObject initItem(String title, String content, String description, boolean isRed) {
        JSONObject object = initItem(title, content, description);
        JsonUtils.putObject(object, "is_red", String.valueOf(isRed));
        return object;
    }

    /**
     * Row of the vehicle info list (ViewMotoInfo), same fields as initItem.
     */
    public static JSONObject initItem0(String title, String content, String description) {
        return initItem(title, content, description);
    }
    //endregion

    //region dialogs

    public static TextInputLayout getLayout(View editText) {
        if (editText instanceof TextInputEditText) return Utils.getLayout((TextInputEditText) editText);
        return null;
    }

    public static void setTextInputLayoutHint(TextInputEditText editText, String hint) {
        TextInputLayout layout = Utils.getLayout(editText);
        if (layout != null) layout.setHint(hint);
        else if (editText != null) editText.setHint(hint);
    }

    /**
     * "No data" message; onClose runs when it is dismissed.
     */
    public static void showDialogNoData(Context context, Runnable onClose) {
        DialogUtils.showInfoBottomSheetDialog(context, getStringRs(context, R.string.info), getStringRs(context, R.string.no_data),
                (confirmed, value, position) -> {
                    if (onClose != null) onClose.run();
                });
    }

    /**
     * "No data" message inside the tool screens.
     */
    public static void showDialogNoDataBle(Context context, Runnable onClose) {
        com.syderia.smartfi.common.DialogUtils.showInfoBottomSheetDialog(context, getStringRs(context, R.string.info), getStringRs(context, R.string.no_data),
                (confirmed, value, position) -> {
                    if (onClose != null) onClose.run();
                });
    }

    public static void showDialogExpectedError(Context context, Runnable onClose) {
        DialogUtils.showInfoBottomSheetDialog(context, getStringRs(context, R.string.info), getStringRs(context, R.string.expected_error),
                (confirmed, value, position) -> {
                    if (onClose != null) onClose.run();
                });
    }

    /**
     * Account locked by the server: shows message and closes activity.
     */
    public static void showDialogLockAcc(Activity activity, String message) {
        DialogUtils.showInfoBottomSheetDialog(activity, getStringRs(activity, R.string.warning), message,
                (confirmed, value, position) -> activity.finish());
    }

    public static void showSendRequestSupport(Context context) {
        Intent intent = new Intent(context, SendRequestSupportActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Fills view with the countries (parentCode empty) or the children of parentCode at the level
     * the view stands for (edtCity, edtDistrict, edtWard) and reports each pick.
     */
    public static void setAdapter(Context context, String parentCode, MaterialAutoCompleteTextView view, OnSelectListener listener) {
        ConfigurationUtils.GetConfigurationResult result = list -> {
            ArrayList<String> titles = new ArrayList<>();
            for (JSONObject item : list) titles.add(JsonUtils.getStringInJsonObj(item, "title"));
            view.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
            view.setOnItemClickListener((parent, v, position, id) -> {
                String title = String.valueOf(parent.getItemAtPosition(position));
                JSONObject selected = null;
                for (JSONObject item : list) {
                    if (JsonUtils.getStringInJsonObj(item, "title").equals(title)) {
                        selected = item;
                        break;
                    }
                }
                if (listener != null) listener.onSelect(title, selected);
            });
        };
        int id = view.getId();
        if (parentCode == null || parentCode.isEmpty() || id == R.id.edtCountry) {
            ConfigurationUtils.getCountries(context, result);
        } else if (id == R.id.edtDistrict) {
            ConfigurationUtils.getDistricts(context, parentCode, result);
        } else if (id == R.id.edtWard) {
            ConfigurationUtils.getWards(context, parentCode, result);
        } else {
            ConfigurationUtils.getCities(context, parentCode, result);
        }
    }

    private static TextToSpeech textToSpeech;

    /**
     * Reads text aloud in the app language (speaker setting APP_SPEAKER_CONFIG, on by default).
     */
    public static void playVoice(Context context, String text) {
        if (!SharedPreference.getBoolean(context, Keys.APP_SPEAKER_CONFIG, true)) return;
        if (text == null || text.trim().isEmpty()) return;
        String language = getLanguage(context);
        stopPlayVoice();
        textToSpeech = new TextToSpeech(context.getApplicationContext(), status -> {
            if (status == TextToSpeech.SUCCESS && textToSpeech != null) {
                textToSpeech.setLanguage(new Locale(language));
                textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "common_voice");
            }
        });
    }

    public static void stopPlayVoice() {
        if (textToSpeech != null) {
            try {
                textToSpeech.stop();
                textToSpeech.shutdown();
            } catch (Exception e) {
                DebugLog.loge(e);
            }
            textToSpeech = null;
        }
    }

    /**
     * Appends the exception to log.log in the app data folder.
     */
    public static void logError(Context context, Exception exception) {
        DebugLog.loge(exception);
        try {
            File file = new File(FileUtils.getAppDataDir(context), "log.log");
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date())
                        + " " + android.util.Log.getStackTraceString(exception) + "\n");
            }
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    /**
     * Base64 text decoded as UTF-8; "" when it is not valid base64.
     */
    public static String decodeBase64(String data) {
        if (data == null || data.isEmpty()) return "";
        try {
            return new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (Exception e) {
            DebugLog.loge(e);
            return "";
        }
    }
    //endregion

    //region diagnostic tool

    public static boolean isSmartFi() {
        return smartFiVersion == Constants.SmartFiVersion.SmartFi;
    }

    public static boolean isSmartFiPro() {
        return smartFiVersion == Constants.SmartFiVersion.SmartFiPro;
    }

    public static boolean isSmartFiProV1_1() {
        return smartFiVersion == Constants.SmartFiVersion.SmartFiPro1_1;
    }

    public static boolean isSmartFiProV1_2() {
        return smartFiVersion == Constants.SmartFiVersion.SmartFiPro1_2;
    }

    /**
     * Sets smartFiVersion from the model text of an INFS answer (it contains the chip model number,
     * e.g. "52840"); Unknown when no model matches.
     */
    public static void checkSmartFiModel(String name) {
        String text = name == null ? "" : name.trim();
        Constants.SmartFiVersion found = Constants.SmartFiVersion.Unknown;
        for (Constants.SmartFiVersion version : Constants.SmartFiVersion.values()) {
            if (!version.model.isEmpty() && text.contains(version.model)) {
                found = version;
            }
        }
        smartFiVersion = found;
        DebugLog.loge("SmartFi model: " + text + " -> " + smartFiVersion);
    }

    private static String macKey(String mac) {
        return "ACTIVE_SMART_TOOL_" + (mac == null ? "" : mac.trim().toUpperCase());
    }

    /**
     * Activation stored for the device at mac: {device_id, active_code, active_code_2}; empty when
     * the device was never activated here.
     */
    public static JSONObject get_active_smart_tool(Context context, String mac) {
        JSONObject stored = JsonUtils.parseJsonObject(SharedPreference.get(context, macKey(mac), ""));
        return stored == null ? new JSONObject() : stored;
    }

    /**
     * Stores the activation the device accepted (BLEE OK) for the connected device
     * (Common.deviceMacAddress), and keeps the codes for the activation form.
     */
    public static void set_active_smart_tool(Context context, String deviceId, String activeCode, String activeCodeSoft) {
        serialNumberCode = deviceId == null ? "" : deviceId;
        activeCode1 = activeCode == null ? "" : activeCode;
        activeCode2 = activeCodeSoft == null ? "" : activeCodeSoft;
        JSONObject object = new JSONObject();
        JsonUtils.putObject(object, "device_id", serialNumberCode);
        JsonUtils.putObject(object, "active_code", activeCode1);
        JsonUtils.putObject(object, "active_code_2", activeCode2);
        JsonUtils.putObject(object, "mac_address", deviceMacAddress.trim());
        SharedPreference.set(context, macKey(deviceMacAddress), object.toString());
        incorrect_code_smartfi = false;
    }

    private static final String OFFLINE_DEVICES = "OFFLINE_DEVICES";

    /**
     * Remembers the current device codes (serialNumberCode, activeCode1, activeCode2, version) after
     * an offline activation check passed, replacing an older record of the same serial.
     */
    public static void addOfflineDevice(Context context) {
        JSONArray devices = JsonUtils.parseJsonArray(SharedPreference.get(context, OFFLINE_DEVICES, "[]"));
        JSONArray updated = new JSONArray();
        for (int i = 0; i < devices.length(); i++) {
            JSONObject device = JsonUtils.getJSONObjectFromJSONArray(devices, i);
            if (device != null && !JsonUtils.getStringInJsonObj(device, "serialNumberCode").equals(serialNumberCode)) {
                updated.put(device);
            }
        }
        JSONObject device = new JSONObject();
        JsonUtils.putObject(device, "serialNumberCode", serialNumberCode);
        JsonUtils.putObject(device, "activeCode1", activeCode1);
        JsonUtils.putObject(device, "activeCode2", activeCode2);
        JsonUtils.putObject(device, "version", version_tmp);
        JsonUtils.putObject(device, "mac_address", deviceMacAddress.trim());
        updated.put(device);
        SharedPreference.set(context, OFFLINE_DEVICES, updated.toString());
    }

    /**
     * The record addOfflineDevice kept for serial, or null.
     */
    public static JSONObject getOfflineDevice(Context context, String serial) {
        JSONArray devices = JsonUtils.parseJsonArray(SharedPreference.get(context, OFFLINE_DEVICES, "[]"));
        String wanted = serial == null ? "" : serial.trim();
        for (int i = 0; i < devices.length(); i++) {
            JSONObject device = JsonUtils.getJSONObjectFromJSONArray(devices, i);
            if (device != null && JsonUtils.getStringInJsonObj(device, "serialNumberCode").trim().equalsIgnoreCase(wanted)) {
                return device;
            }
        }
        return null;
    }

    /**
     * Checks the tool's expiry (smartfi_expired_date of the user record). An expired tool, or one
     * without an expiry date, is locked: the message is shown and the device disconnected when it
     * closes. Within 10 days of the expiry a warning with the date is shown. 01/01/2099 means no
     * expiry.
     */
    public static void checkExpire10Days(BluetoothNewFunctionActivity activity) {
        Date expired = getUserInfo(activity).getSmartFiExpiredDate();
        Date today = parseServerDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        if (today == null) today = new Date();
        String dateText = expired == null ? "" : new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(expired);
        if (expired == null || expired.before(today)) {
            com.syderia.smartfi.common.DialogUtils.showInfoBottomSheetDialog(activity, getStringRs(activity, R.string.warning),
                    getStringRs(activity, R.string.smart_fi_expired_date) + ": " + (dateText.isEmpty() ? getStringRs(activity, R.string.expired) : dateText + " (" + getStringRs(activity, R.string.expired) + ")"),
                    (confirmed, value, position) -> activity.disconnect());
            return;
        }
        long daysLeft = (expired.getTime() - today.getTime()) / (24L * 60 * 60 * 1000);
        if (daysLeft <= 10) {
            com.syderia.smartfi.common.DialogUtils.showInfoBottomSheetDialog(activity, getStringRs(activity, R.string.warning),
                    getStringRs(activity, R.string.smart_fi_expired_date) + ": " + dateText,
                    (confirmed, value, position) -> DebugLog.loge("expire warning closed"));
        }
    }

    /**
     * True when category_id (comma list of brand ids) is empty or contains the current brand's id,
     * and type, when given, names the current brand.
     */
    public static boolean checkHangXeType(String category_id, String type) {
        if (type != null && !type.isEmpty() && (hangXe == null || !hangXe.name().equalsIgnoreCase(type))) return false;
        if (category_id == null || category_id.trim().isEmpty()) return true;
        return hangXe != null && UtilLibs.splitComme2(category_id, ",").contains(hangXe.id);
    }

    /**
     * List entries for the reset-ECM sub functions: sub_function is either a JSON array of entries
     * or a comma list of function codes, each shown by its message / string name.
     */
    public static JSONArray buildSubFunctionForResetEcm(String sub_function) {
        if (sub_function == null) return new JSONArray();
        String text = sub_function.trim();
        if (text.startsWith("[")) return JsonUtils.parseJsonArray(text);
        JSONArray result = new JSONArray();
        Context context = appContext;
        int index = 1;
        for (String code : UtilLibs.splitComme2(text, ",")) {
            code = code.trim();
            if (code.isEmpty()) continue;
            JSONObject item = new JSONObject();
            JsonUtils.putObject(item, "id", String.valueOf(index++));
            JsonUtils.putObject(item, "function", code);
            JsonUtils.putObject(item, "name", context == null ? code : getSmartToolMessageData(context, code));
            result.put(item);
        }
        return result;
    }

    /**
     * Data field of a simulate-sensor frame: value + offset as 4 hex digits (two bytes, big endian).
     * The VSS functions send km/h, the others their raw slider value.
     */
    public static String calcDataForSimulateSensor(int value, int offset, String function_code) {
        int data = Math.max(0, Math.min(0xFFFF, value + offset));
        DebugLog.loge("simulate " + function_code + ": " + data);
        return String.format(Locale.US, "%04X", data);
    }
    //endregion

    //region auto open (replay of a recorded path)

    /**
     * The next step of the replay, or null when no replay is pending.
     */
    public static AutoOpenData checkAutoOpen(Context context) {
        if (autoOpenPath == null || autoOpenPath.length() == 0) return null;
        JSONObject step = JsonUtils.getJSONObjectFromJSONArray(autoOpenPath, 0);
        if (step == null) return null;
        String name = JsonUtils.getStringInJsonObj(step, "view_key");
        Constants.ViewKeys key = null;
        try {
            key = Constants.ViewKeys.valueOf(name);
        } catch (Exception ignored) {
            // a screen class name rather than a list key
        }
        JSONObject data = JsonUtils.getJSONObjectFromJSONObject(step, "data");
        return new AutoOpenData(key, name, data == null ? new JSONObject() : data);
    }

    /**
     * Drops the step checkAutoOpen returned.
     */
    public static void removeAutoOpen(Context context) {
        if (autoOpenPath != null && autoOpenPath.length() > 0) autoOpenPath.remove(0);
    }

    /**
     * True (and the replay cleared) when the only step left names className: the replay reached
     * its target screen.
     */
    public static boolean checkAutoOpenFinish(Context context, String className) {
        if (autoOpenPath == null || autoOpenPath.length() != 1) return false;
        JSONObject step = JsonUtils.getJSONObjectFromJSONArray(autoOpenPath, 0);
        if (step != null && JsonUtils.getStringInJsonObj(step, "view_key").equalsIgnoreCase(className)) {
            autoOpenPath = new JSONArray();
            return true;
        }
        return false;
    }
    //endregion

    //region offline remap files and guide images

    /**
     * Remap files of the offline remap data (LIST_FILE_REMAPPING_DATA) for ecm_id; brand_id and
     * type narrow the list when not empty ("only" = no type filter).
     */
    public static JSONArray getListFileRemapping(Context context, String ecm_id, String brand_id, String type) {
        JSONArray all = readRemapFiles(context);
        JSONArray result = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject item = JsonUtils.getJSONObjectFromJSONArray(all, i);
            if (item == null) continue;
            if (ecm_id != null && !ecm_id.isEmpty() && !JsonUtils.getStringInJsonObj(item, "ecm_id").equalsIgnoreCase(ecm_id)) continue;
            if (brand_id != null && !brand_id.isEmpty() && !JsonUtils.getStringInJsonObj(item, "hang_xe_id").equals(brand_id)) continue;
            if (type != null && !type.isEmpty() && !type.equalsIgnoreCase("only")
                    && !JsonUtils.getStringInJsonObj(item, "type").equalsIgnoreCase(type)) continue;
            JSONObject copy = JsonUtils.parseJsonObject(item.toString());
            if (copy != null) copy.remove("hex_data");
            result.put(copy == null ? item : copy);
        }
        return result;
    }

    private static JSONArray readRemapFiles(Context context) {
        String stored = SharedPreference.get(context, Keys.LIST_FILE_REMAPPING_DATA, "");
        if (stored == null || stored.trim().isEmpty()) return new JSONArray();
        stored = stored.trim();
        if (stored.startsWith("[")) return JsonUtils.parseJsonArray(stored);
        JSONObject object = JsonUtils.parseJsonObject(stored);
        JSONArray data = object == null ? null : JsonUtils.getJSONArrayFromJSONObject(object, "data");
        return data == null ? new JSONArray() : data;
    }

    /**
     * The offline remap file with id, answered as {"data":[file]} (empty data when absent).
     */
    public static void getFileRemap(Context context, String id, OnFileRemapListener listener) {
        JSONArray all = readRemapFiles(context);
        JSONArray data = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject item = JsonUtils.getJSONObjectFromJSONArray(all, i);
            if (item != null && JsonUtils.getStringInJsonObj(item, "id").equals(id)) {
                data.put(item);
                break;
            }
        }
        JSONObject result = new JSONObject();
        JsonUtils.putObject(result, "data", data);
        if (listener != null) listener.onResult(result);
    }

    /**
     * Bytes of a guide image: from the img_<name> cache file in the app data folder, else
     * downloaded (path relative to Network.BaseUrl, high_quality passed as a query parameter) and
     * cached. The listener runs on the main thread.
     */
    public static void loadAdvanceGuideImage(Context context, String image, String high_quality, OnLoadImageListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            byte[] bytes = null;
            try {
                String name = "img_" + ("true".equalsIgnoreCase(high_quality) ? "hq_" : "")
                        + UtilLibs.encryptMD5(image);
                File cache = new File(FileUtils.getAppDataDir(context), name);
                if (cache.exists() && cache.length() > 0) {
                    bytes = java.nio.file.Files.readAllBytes(cache.toPath());
                } else {
                    String url = image.startsWith("http") ? image : Network.BaseUrl + (image.startsWith("/") ? "" : "/") + image;
                    url += (url.contains("?") ? "&" : "?") + "high_quality=" + high_quality;
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(60000);
                    connection.setRequestProperty("X-Allmoto-User-Token", getFirebaseUserId(context));
                    connection.setRequestProperty("X-Allmoto-Access-Token", getAccessToken(context));
                    if (connection.getResponseCode() == 200) {
                        try (InputStream in = connection.getInputStream(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                            byte[] buffer = new byte[8192];
                            int read;
                            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
                            bytes = out.toByteArray();
                        }
                        if (bytes.length > 0) {
                            try (FileOutputStream fos = new FileOutputStream(cache)) {
                                fos.write(bytes);
                            }
                        }
                    }
                    connection.disconnect();
                }
            } catch (Exception e) {
                DebugLog.loge(e);
            }
            final byte[] result = bytes;
            handler.post(() -> listener.onResult(result != null && result.length > 0, result));
            executor.shutdown();
        });
    }
    //endregion
}
