/*
 * Loads three encrypted data bundles from the URLs in the static fields, decrypts them with
 * AesNew, and copies their JSON values into SharedPreference, SharedPreferenceSecure and a few
 * Common static fields, so that other screens can read the stored values without a server.
 * getOfflineData runs this import on a worker thread and posts progress and completion back to the
 * main thread. The connect-guide lookups only read what that import stored, so they find matches
 * only after it has run. checkSmartFiVersion makes its own fetch of an encrypted code list and
 * reports the name that matches a device id. All four URL fields must be set before the methods
 * that read them are called.
 */
package com.vn.syderia.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.syderia.smartfi.common.AesNew;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.vn.syderia.service.Network;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataOffline {
    /**
     * The URL fields start empty and are read only when a fetch runs, so callers must assign them
     * first; each one is passed to Network.requestGet as it stands.
     */
    public static String app_offline_data_url = "";
    public static String smart_fi_offline_data_url = "";
    public static String remap_offline_data_url = "";
    public static String active_code_offline_data_url = "";

    /**
     * Both callbacks are posted through a main-looper Handler, so they run on the UI thread in the
     * order they were posted: progress values 1 through 99, then success.
     */
    public interface SaveAppDataListener {
        void success();

        void progress(int progress);
    }

    /**
     * Returns at once, with no callback at all, when Common.offline_mode is false. Otherwise it
     * hands the whole import to a worker thread and returns before any data is fetched. The import
     * writes into preferences in a fixed order: first the app bundle, then the smart-fi bundle,
     * then the remap bundle.
     */
    public static void getOfflineData(Context context, SaveAppDataListener listener) {
        if (Common.offline_mode == false) {
            return;
        }
        // Each call creates its own single-thread executor, so two overlapping calls run on two
        // separate threads at the same time.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Binding the Handler to the main looper lets the worker thread report to a listener that
        // may touch views.
        android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());

        executor.execute(() -> {
            DebugLog.loge("Start..");
            handler.post(() -> {
                listener.progress(1);
            });
            // A blocking network call; it runs here on the worker thread, not on the caller's
            // thread.
            String app_data = Network.requestGet(context, app_offline_data_url);
            handler.post(() -> {
                listener.progress(5);
            });
            String app_data_decrypt = AesNew.decrypt(context, app_data);
            DebugLog.loge("Load data done!");

            // The decrypted text holds one top-level object with two nested objects: app_data
            // feeds most of the keys below, and user_data is stored further down as
            // ALLMOTO_CONFIG.
            JSONObject data = JsonUtils.parseJsonObject(app_data_decrypt);
            JSONObject jsonData = JsonUtils.getJSONObjectFromJSONObject(data, "app_data");
            JSONObject user_data = JsonUtils.getJSONObjectFromJSONObject(data, "user_data");
            handler.post(() -> {
                listener.progress(10);
            });

            // Each value is copied as a string, unchanged, into the preference key named beside
            // it; the parsing of these values happens wherever they are read back.
            SharedPreference.set(context, Common.Keys.HOME_CATEGORY_URL, JsonUtils.getStringInJsonObj(jsonData, "home_category_url"));
            SharedPreference.set(context, Common.Keys.LIST_MOTO_DATA, JsonUtils.getStringInJsonObj(jsonData, "list_moto"));
            SharedPreference.set(context, Common.Keys.LIST_OTO_DATA, JsonUtils.getStringInJsonObj(jsonData, "list_oto"));
            SharedPreference.set(context, Common.Keys.LIST_OTO_URL, JsonUtils.getStringInJsonObj(jsonData, "list_oto_url"));
            SharedPreference.set(context, Common.Keys.REQUEST_SUPPORT_CONTENT, JsonUtils.getStringInJsonObj(jsonData, "request_support_content"));
            SharedPreference.set(context, Common.Keys.REQUEST_SUPPORT_CONTENT_SMART_FI, JsonUtils.getStringInJsonObj(jsonData, "request_support_content_smartfi"));

            // These two values, and the ones at 91, 159 and 189, go to SharedPreferenceSecure
            // rather than SharedPreference, so readers must look them up through the same class.
            SharedPreferenceSecure.set(context, Common.Keys.SMART_TOOL_DATA, JsonUtils.getStringInJsonObj(jsonData, "smart_tool_data"));
            SharedPreferenceSecure.set(context, Common.Keys.SMART_TOOL_FUNCTION_CATEGORY, JsonUtils.getStringInJsonObj(jsonData, "smart_tool_function_category"));
            handler.post(() -> {
                listener.progress(15);
            });

            SharedPreference.set(context, Common.Keys.SMART_TOOL_VERSION, JsonUtils.getStringInJsonObj(jsonData, "smart_tool_version"));
            SharedPreference.set(context, Common.Keys.SMART_TOOL_VOICE_COMMAND, JsonUtils.getStringInJsonObj(jsonData, "smart_tool_voice_command"));
            SharedPreference.set(context, Common.Keys.MOTORCYCLE_CATAGORY, JsonUtils.getStringInJsonObj(jsonData, "motorcycle_catagory"));
            SharedPreference.set(context, Common.Keys.LIST_MARKET_V2, JsonUtils.getStringInJsonObj(jsonData, "list_market_v2"));
            handler.post(() -> {
                listener.progress(20);
            });

            SharedPreference.set(context, Common.Keys.LIST_ECM_FREE, JsonUtils.getStringInJsonObj(jsonData, "list_ecm_free"));
            SharedPreference.set(context, Common.Keys.LIST_ECM_KEIHIN, JsonUtils.getStringInJsonObj(jsonData, "list_ecm_keihin"));
            SharedPreference.set(context, Common.Keys.LIST_ECM_TEST_FUNCTION, JsonUtils.getStringInJsonObj(jsonData, "list_ecm_test_function"));
            SharedPreference.set(context, Common.Keys.LIST_ECM_TEST_DATA, JsonUtils.getStringInJsonObj(jsonData, "list_ecm_test_data"));
            SharedPreference.set(context, Common.Keys.PARAMETER_ENGINE_DATA, JsonUtils.getStringInJsonObj(jsonData, "parameter_engine_data"));

            // These two lookups use UtilLibs.getStringInJsonObj rather than JsonUtils, with the
            // same object-and-key arguments.
            SharedPreference.set(context, Common.Keys.DIAGNOSE_SMART_FUNCTION_DATA, UtilLibs.getStringInJsonObj(jsonData, "smart_tool_diagnose_advance_function"));
            SharedPreference.set(context, Common.Keys.DIAGNOSE_SMART_PARAMETER_DATA, UtilLibs.getStringInJsonObj(jsonData, "smart_tool_diagnose_advance_parameter_data"));
            SharedPreference.set(context, Common.Keys.GROUP_VEHICLE_DATA, JsonUtils.getStringInJsonObj(jsonData, "smart_tool_diagnose_advance_group_vehicle"));
            SharedPreference.set(context, Common.Keys.GROUP_VEHICLE_DATA_SMART_DIAGNOSE, JsonUtils.getStringInJsonObj(jsonData, "smart_tool_diagnose_advance_group_vehicle_2"));
            SharedPreference.set(context, Common.Keys.PARAMETER_ENGINE_ADVANCE_DATA, JsonUtils.getStringInJsonObj(jsonData, "smart_tool_diagnose_advance_parameter_engine_data"));
            SharedPreferenceSecure.set(context, Common.Keys.ACTIVE_CHECKING_DIAGNOSE, JsonUtils.getStringInJsonObj(jsonData, "active_checking_diagnose"));

            SharedPreference.set(context, Common.Keys.LIST_VIDEO_DATA, JsonUtils.getStringInJsonObj(jsonData, "list_video"));
            SharedPreference.set(context, Common.Keys.LIST_COURSE_PRICE, JsonUtils.getStringInJsonObj(jsonData, "list_course_price"));
            SharedPreference.set(context, Common.Keys.LIST_COURSE_CATEGORY, JsonUtils.getStringInJsonObj(jsonData, "list_course_category"));
            SharedPreference.set(context, Common.Keys.LIST_COURSE_CATEGORY_URL, JsonUtils.getStringInJsonObj(jsonData, "list_course_category_url"));

            SharedPreference.set(context, Common.Keys.LIST_DISTRIBUTOR, JsonUtils.getStringInJsonObj(jsonData, "danh_sach_dai_ly"));
            SharedPreference.set(context, Common.Keys.LIST_SMART_TOOL_PACKAGE, JsonUtils.getStringInJsonObj(jsonData, "danh_sach_goi_may"));
            // Unlike its neighbours, bluetooth_error is read as an array and stored as the array's
            // JSON text.
            SharedPreference.set(context, Common.Keys.BLUETOOTH_ERROR, UtilLibs.getJSONArrayFromJSONObject(jsonData, "bluetooth_error").toString());

            handler.post(() -> {
                listener.progress(30);
            });

            SharedPreference.set(context, Common.Keys.LIST_MOTO_NEW_DATA, JsonUtils.getStringInJsonObj(jsonData, "list_motorcycle_new_data"));
            handler.post(() -> {
                listener.progress(35);
            });
            // smart tool message
            if (jsonData.has("smart_tool_message_new")) {
                // When the object form is present it is used as is, both in memory and in
                // preferences, and the legacy array form is not read.
                DebugLog.loge("smart_tool_message_new");
                Common.smartToolMessageData = JsonUtils.getJSONObjectFromJSONObject(jsonData, "smart_tool_message_new");
                SharedPreference.set(context, Common.Keys.SMART_TOOL_MESSAGE, Common.smartToolMessageData.toString());
            } else {
                // Legacy path: every message is indexed by its id, and also by its key when
                // key_str is not blank. For example, {id:"7", key_str:"Low_Batt"} is stored under
                // SMART_TOOL_MESSAGE_7 and under KEY_low_batt.
                JSONArray jsonMessageArray = JsonUtils.getJSONArrayFromJSONObject(jsonData, "smart_tool_message");
                if (jsonMessageArray.length() > 0) {
                    JSONObject jsonObjectMessage = new JSONObject();
                    for (int i = 0; i < jsonMessageArray.length(); i++) {
                        JSONObject jsonMessage = JsonUtils.getJSONObjectFromJSONArray(jsonMessageArray, i);
                        String key = JsonUtils.getStringInJsonObj(jsonMessage, "key_str");
                        JsonUtils.putObject(jsonObjectMessage, "SMART_TOOL_MESSAGE_" + JsonUtils.getStringInJsonObj(jsonMessage, "id"), jsonMessage);
                        // The blank check trims the key, but the lowercase alias does not, so a
                        // key_str of " Ab" becomes KEY_ ab.
                        if (!key.trim().isEmpty())
                            JsonUtils.putObject(jsonObjectMessage, "KEY_" + key.toLowerCase(), jsonMessage);
                    }
                    Common.smartToolMessageData = jsonObjectMessage;
                    SharedPreference.set(context, Common.Keys.SMART_TOOL_MESSAGE, jsonObjectMessage.toString());
                } else {
                    // When the array is empty, an empty string is stored and
                    // Common.smartToolMessageData is left as it was.
                    SharedPreference.set(context, Common.Keys.SMART_TOOL_MESSAGE, "");
                }
            }
            handler.post(() -> {
                listener.progress(40);
            });

            // smart tool images
            if (jsonData.has("smart_tool_images_new")) {
                // Images follow the same choice: the object form is used directly, and otherwise
                // the legacy array is read.
                DebugLog.loge("smart_tool_images_new");
                Common.smartToolImageData = JsonUtils.getJSONObjectFromJSONObject(jsonData, "smart_tool_images_new");
                SharedPreference.set(context, Common.Keys.SMART_TOOL_IMAGE, Common.smartToolImageData.toString());
            } else {
                JSONArray jsonImageArray = JsonUtils.getJSONArrayFromJSONObject(jsonData, "smart_tool_images");
                if (jsonImageArray.length() > 0) {
                    JSONObject jsonObjectImage = new JSONObject();
                    for (int i = 0; i < jsonImageArray.length(); i++) {
                        JSONObject jsonImage = JsonUtils.getJSONObjectFromJSONArray(jsonImageArray, i);
                        // Each image is keyed only by its lowercased img_key, so "Logo_A" and
                        // "logo_a" land on the same key.
                        JsonUtils.putObject(jsonObjectImage, JsonUtils.getStringInJsonObj(jsonImage, "img_key").toLowerCase(), jsonImage);
                    }
                    Common.smartToolImageData = jsonObjectImage;
                    SharedPreference.set(context, Common.Keys.SMART_TOOL_IMAGE, jsonObjectImage.toString());
                } else {
                    // As with messages, an empty array stores an empty string and leaves
                    // Common.smartToolImageData unchanged.
                    SharedPreference.set(context, Common.Keys.SMART_TOOL_IMAGE, "");
                }
            }

            // smart tool diagnose function
            if (jsonData.has("smart_tool_diagnose_function_new")) {
                DebugLog.loge("smart_tool_diagnose_function_new");
                // The object form of the diagnose functions is stored in secure preferences only;
                // no Common field holds it.
                SharedPreferenceSecure.set(context, Common.Keys.SMART_TOOL_DIAGNOSE_FUNCTION, JsonUtils.getJSONObjectFromJSONObject(jsonData, "smart_tool_diagnose_function_new").toString());
            } else {
                // Legacy path: the key is the function name with "_" and the type appended when
                // type is not blank. For example, function "read_dtc" with type "abs" gives
                // "read_dtc_abs", and with type "" it gives "read_dtc".
                JSONArray jsonArray = JsonUtils.getJSONArrayFromJSONObject(jsonData, "smart_tool_diagnose_function");
                if (jsonArray.length() > 0) {
                    JSONObject jsonObject = new JSONObject();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject _json = JsonUtils.getJSONObjectFromJSONArray(jsonArray, i);

                        String function = JsonUtils.getStringInJsonObj(_json, "function");
                        String type = JsonUtils.getStringInJsonObj(_json, "type");
                        if (!type.trim().isEmpty())
                            function += "_" + type;
                        JsonUtils.putObject(jsonObject, function, _json);
                    }
                    SharedPreferenceSecure.set(context, Common.Keys.SMART_TOOL_DIAGNOSE_FUNCTION, jsonObject.toString());
                } else {
                    SharedPreferenceSecure.set(context, Common.Keys.SMART_TOOL_DIAGNOSE_FUNCTION, "");
                }
            }
            // No progress is posted between the message step and this one, so the listener sees 40
            // jump to 50.
            handler.post(() -> {
                listener.progress(50);
            });

            // These in-memory Common settings are overwritten with fixed values on every import,
            // whatever the downloaded data contains.
            Common.unreadNotification = 0;
            Common.useNewList = true;
            Common.showAdsList = false;
            Common.banner_ads_default = "";
            Common.configAdsListIcon = 2;
            Common.configAdsListContent = 5;

            SharedPreferenceSecure.set(context, Common.Keys.ALLMOTO_CONFIG, user_data.toString());
            // The active course list and the remap read-engine config are reset to empty JSON
            // arrays, and the remap config to an empty string, so earlier values do not carry over
            // into offline mode.
            SharedPreferenceSecure.set(context, Common.Keys.LIST_COURSE_CATEGORY_ACTIVE, "[]");
            SharedPreference.set(context, Common.Keys.CUSTOM_REMAP_READ_ENGINE_CONFIG_DATA, "[]");
            SharedPreference.set(context, Common.Keys.CUSTOM_REMAP_CONFIG_DATA, "");

            SharedPreference.set(context, Common.Keys.SUPPORT_CONTACT, JsonUtils.getStringInJsonObj(user_data, "support_contact"));
            handler.post(() -> {
                listener.progress(55);
            });

            // smart fi
            String smart_fi_data = Network.requestGet(context, smart_fi_offline_data_url);
            handler.post(() -> {
                listener.progress(60);
            });
            String smart_fi_data_decrypt = AesNew.decrypt(context, smart_fi_data);
            DebugLog.loge("Load data done!");
            // Progress 60 is posted twice, so the listener receives the same value again before
            // 70.
            handler.post(() -> {
                listener.progress(60);
            });

            JSONObject dataSmartFi = JsonUtils.parseJsonObject(smart_fi_data_decrypt);
            // As in the first bundle, each value is stored as an unparsed string under its
            // Common.Keys entry.
            SharedPreference.set(context, Common.Keys.LIST_TEN_XE_V2_DATA, JsonUtils.getStringInJsonObj(dataSmartFi, "list_ten_xe_v2"));
            SharedPreference.set(context, Common.Keys.LIST_MOTO_INFO_DATA, JsonUtils.getStringInJsonObj(dataSmartFi, "remap_smart_tool"));
            SharedPreference.set(context, Common.Keys.LIST_ERROR_CODE_DATA, JsonUtils.getStringInJsonObj(dataSmartFi, "search_error_content"));
            SharedPreference.set(context, Common.Keys.SLIDER_TIME_DATA, JsonUtils.getStringInJsonObj(dataSmartFi, "slider_time"));
            SharedPreference.set(context, Common.Keys.LIST_SENSOR_SIGNAL_DATA, JsonUtils.getStringInJsonObj(dataSmartFi, "smart_tool_sensor_signal"));
            SharedPreference.set(context, Common.Keys.LIST_XE_REMAP_DATA, JsonUtils.getStringInJsonObj(dataSmartFi, "list_xe_remap"));

            SharedPreference.set(context, Common.Keys.LIST_XE_SMART_KEY_DATA, JsonUtils.getStringInJsonObj(dataSmartFi, "list_xe_smart_key"));
            SharedPreference.set(context, Common.Keys.LIST_XE_ODO_DATA, JsonUtils.getStringInJsonObj(dataSmartFi, "list_xe_odo"));
            SharedPreference.set(context, Common.Keys.LIST_XE_LED_DATA, JsonUtils.getStringInJsonObj(dataSmartFi, "list_xe_led"));
            SharedPreference.set(context, Common.Keys.LIST_RELOAD_FILE_DATA, JsonUtils.getStringInJsonObj(dataSmartFi, "list_reload_files"));
            SharedPreference.set(context, Common.Keys.LIST_FILE_SMART_ODO_DATA, JsonUtils.getStringInJsonObj(dataSmartFi, "list_file_smart_odo"));
            SharedPreference.set(context, Common.Keys.LIST_FILE_ODO_EEPROM_DATA, JsonUtils.getStringInJsonObj(dataSmartFi, "list_file_odo_eeprom"));
            // The two guide lists stored on this line and the next are the sources that
            // checkOdoConnectGuide and checkSmartKeyConnectGuide read.
            SharedPreference.set(context, Common.Keys.LIST_CONNECT_ACTIVE_LED, JsonUtils.getStringInJsonObj(dataSmartFi, "list_connect_active_led"));
            SharedPreference.set(context, Common.Keys.LIST_ODO_CONNECT_GUIDE, JsonUtils.getStringInJsonObj(dataSmartFi, "list_odo_connect_guide"));
            SharedPreference.set(context, Common.Keys.LIST_SMART_KEY_CONNECT_GUIDE, JsonUtils.getStringInJsonObj(dataSmartFi, "list_smart_key_connect_guide"));
            SharedPreference.set(context, Common.Keys.LIST_ODO_MODIFY_DATA, JsonUtils.getStringInJsonObj(dataSmartFi, "list_odo_modify"));
            DebugLog.loge("Save Data done!");
            handler.post(() -> {
                listener.progress(70);
            });

            // The third bundle is decrypted but not parsed; its whole text becomes
            // LIST_FILE_REMAPPING_DATA.
            String remap_data = Network.requestGet(context, remap_offline_data_url);
            handler.post(() -> {
                listener.progress(75);
            });
            String remap_data_decrypt = AesNew.decrypt(context, remap_data);
            DebugLog.loge("Read list_file_remapping done!");
            handler.post(() -> {
                listener.progress(85);
            });

            SharedPreference.set(context, Common.Keys.LIST_FILE_REMAPPING_DATA, remap_data_decrypt);
            DebugLog.loge("Save list_file_remapping done!");
            handler.post(() -> {
                listener.progress(99);
            });

            // Posted through the same Handler after the 99 progress post, so success always
            // arrives last.
            handler.post(listener::success);
        });
        // shutdown does not cancel the task already submitted; it lets the task finish and then
        // lets the thread end.
        executor.shutdown();
    }

    /**
     * Filters the stored smart-key guide list. Each non-empty argument must equal the entry's
     * field of the same name exactly, and an empty argument matches any entry. For example,
     * hang_xe_id "3" with the other three arguments empty returns the first entry whose hang_xe_id
     * is "3". The listener is called once, synchronously on the caller's thread: with the first
     * match wrapped as {"data":[entry],"url_path":...}, or with an empty object when nothing
     * matches. A null argument throws a NullPointerException at isEmpty, so pass "" to skip a
     * filter.
     */
    public static void checkSmartKeyConnectGuide(Context context, String hang_xe_id, String ten_xe_id, String type, String type_show, Common.OnCheckGuideDataListener listener) {
        // Until getOfflineData has stored this list, the stored text is the default empty string.
        JSONArray listData = JsonUtils.parseJsonArray(SharedPreference.get(context, Common.Keys.LIST_SMART_KEY_CONNECT_GUIDE, ""));
        for (int i = 0; i < listData.length(); i++) {
            JSONObject obj = JsonUtils.getJSONObjectFromJSONArray(listData, i);
            if (!hang_xe_id.isEmpty()) {
                if (!JsonUtils.getStringInJsonObj(obj, "hang_xe_id").equals(hang_xe_id)) {
                    continue;
                } else {
                    // The matching branches only log; the entry stays a candidate until every
                    // non-empty filter has been checked.
                    DebugLog.logi(hang_xe_id);
                }
            }
            if (!ten_xe_id.isEmpty()) {
                if (!JsonUtils.getStringInJsonObj(obj, "ten_xe_id").equals(ten_xe_id)) {
                    continue;
                } else {
                    DebugLog.logi(ten_xe_id);
                }
            }
            if (!type.isEmpty()) {
                if (!JsonUtils.getStringInJsonObj(obj, "type").equals(type)) {
                    continue;
                } else {
                    DebugLog.logi(type);
                }
            }
            if (!type_show.isEmpty()) {
                if (!JsonUtils.getStringInJsonObj(obj, "type_show").equals(type_show)) {
                    continue;
                } else {
                    DebugLog.logi(type_show);
                }
            }
            DebugLog.loge(obj);
            // The single match is wrapped in a one-element array so the result has the same "data"
            // and "url_path" shape the listener expects.
            JSONObject res = new JSONObject();
            JSONArray dataLocal = new JSONArray();
            dataLocal.put(obj);
            JsonUtils.putObject(res, "data", dataLocal);
            JsonUtils.putObject(res, "url_path", "assets/uploads/files/admin/search/connect");
            listener.onResult(res);
            // Returning here keeps the empty-object fallback below from also being delivered.
            return;
        }
        listener.onResult(new JSONObject());
    }

    /**
     * Same lookup as checkSmartKeyConnectGuide, on the ODO guide list with only the maker and
     * model filters; empty means any, and the first match or an empty object goes to the listener
     * synchronously.
     */
    public static void checkOdoConnectGuide(Context context, String hang_xe_id, String ten_xe_id, Common.OnCheckGuideDataListener listener) {
        JSONArray listData = JsonUtils.parseJsonArray(SharedPreference.get(context, Common.Keys.LIST_ODO_CONNECT_GUIDE, ""));
        for (int i = 0; i < listData.length(); i++) {
            JSONObject obj = JsonUtils.getJSONObjectFromJSONArray(listData, i);
            if (!hang_xe_id.isEmpty()) {
                if (!JsonUtils.getStringInJsonObj(obj, "hang_xe_id").equals(hang_xe_id)) {
                    continue;
                } else {
                    DebugLog.logi(hang_xe_id);
                }
            }
            if (!ten_xe_id.isEmpty()) {
                if (!JsonUtils.getStringInJsonObj(obj, "ten_xe_id").equals(ten_xe_id)) {
                    continue;
                } else {
                    DebugLog.logi(ten_xe_id);
                }
            }
            DebugLog.loge(obj);
            JSONObject res = new JSONObject();
            JSONArray dataLocal = new JSONArray();
            dataLocal.put(obj);
            JsonUtils.putObject(res, "data", dataLocal);
            JsonUtils.putObject(res, "url_path", "assets/uploads/files/admin/search/connect");
            listener.onResult(res);
            return;
        }
        listener.onResult(new JSONObject());
    }

    /**
     * Receives the name of the entry whose code matches the device id, or an empty string when no
     * entry matches.
     */
    public interface CheckSmartFiVersionListener {
        void result(String smartFiVersion);
    }

    /**
     * Fetches the list at active_code_offline_data_url on a worker thread, decrypts it, parses it
     * as a JSON array, and posts to the main thread the "name" of the first object whose "code"
     * equals device_id exactly. If nothing matches, or the array is empty, an empty string is
     * posted instead.
     */
    public static void checkSmartFiVersion(Context context, String device_id, CheckSmartFiVersionListener listener) {
        // The domain is computed on the caller's thread, but the route is cut from the same static
        // field later on the worker thread, so the field must not change in between.
        String domainName = UtilLibs.getDomainName(active_code_offline_data_url);

        ExecutorService executor = Executors.newSingleThreadExecutor();
        android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());

        executor.execute(() -> {
            // Path part of the URL after the domain, without a leading slash
            String route = active_code_offline_data_url.substring(domainName.length());
            // The two-argument request takes the domain and the route separately; when the route
            // starts with "/", the second substring drops exactly that one character.
            String response = Network.requestGet(context, domainName, route.startsWith("/") ? active_code_offline_data_url.substring(domainName.length() + 1) : route);
            String responseDecrypt = AesNew.decrypt(context, response);
            JSONArray data = JsonUtils.parseJsonArray(responseDecrypt);
            if (data.length() > 0) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject obj = JsonUtils.getJSONObjectFromJSONArray(data, i);
                    // The comparison is exact and case-sensitive, and the first matching object
                    // wins.
                    if (JsonUtils.getStringInJsonObj(obj, "code").equals(device_id)) {
                        // Returning right after the post ends the task, so the empty-string
                        // fallback at the end is not also posted.
                        handler.post(() -> listener.result(JsonUtils.getStringInJsonObj(obj, "name")));
                        return;
                    }
                }
            }
            handler.post(() -> listener.result(""));
        });
        executor.shutdown();
    }
}
