/*
 * Builds relative endpoint paths by plain string concatenation and sends them through one shared
 * Retrofit interface against BaseUrl, handing results back through a two-argument Response
 * callback. The asynchronous helpers (get, post, post2, postBase64, requestSecure, checkAuth)
 * store their in-flight request in the static call field so cancelCurrentRequest can abort it, and
 * every handler drops a canceled response without calling back. In get, post, post2 and checkAuth,
 * a 401 or 403 status starts a forced logout, and in the first three other failures either show
 * the server's message in a dialog or pass the raw error body to the callback. The blocking
 * requestGet variants build a separate client per call, pass headers in a config object, and turn
 * any failure into an empty string or null. Static flags keep at most one error dialog of each
 * kind on screen.
 */
package com.vn.syderia.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.syderia.smartfi.common.AesNew;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.NetworkService;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.common.ApiCallback;
import com.pelsavik.utility.common.ErrorR;
import com.vn.syderia.R;
import com.vn.syderia.activity.LoginActivity;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.DialogUtils;
import com.vn.syderia.common.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * All members are static, so the cached Retrofit instance, the last request and the dialog flags
 * are shared by every screen that uses this class.
 */
public class Network {
    /**
     * Read when the shared retrofit is first built and as the fallback in getRetrofitCallCheck;
     * changing it later has no effect on getRetrofitCall while retrofit is already set.
     */
    public static String BaseUrl = "https://api.service.example";
    public static String BaseUrlTmp = "https://api.service.example";
    /**
     * Values are joined into the query without encoding, so callers must pass URL-safe text; for
     * example ("a.b", 12, "1.0") gives
     * /check_app_data?package_name=a.b&mobile_os=android&version_code=12&version_name=1.0.
     */
    public static String checkAppData(String packageName, int versionCode, String versionName) {
        return "/check_app_data?package_name=" + packageName + "&mobile_os=android"
                + "&version_code=" + versionCode + "&version_name=" + versionName;
    }

    public static String getAppData(int versionCode, String versionName, String signatures) {
        return "/get_app_data?mobile_os=android"
                + "&version_code=" + versionCode + "&version_name=" + versionName + "&signature=" + signatures;
    }

    public static String authNew() {
        return "user/authentication";
    }

    public static String authV2() {
        return "user/auth_v2";
    }

    public static String authPass() {
        return "user/auth_by_password";
    }

    public static String logout() {
        return "user/logout";
    }

    public static String check_purchase() {
        return "/Ajax_check_purchase";
    }

    public static String register_user() {
        return "/user/register";
    }

    public static String register_device() {
        return "/Ajax_register_device";
    }

    public static String uploadAvatar() {
        return "/user/upload_avatar";
    }
    /**
     * The token argument is sent as the user_id query value.
     */
    public static String getUserData(String token) {
        return "/Ajax_get_user_data_new?user_id=" + token;
    }

    //Chat support
    public static String getListContact() {
        // The chat paths are compared by equals in post2, so they must stay exactly as returned
        // here for the JSON exemption to match.
        return "/chat_support/list_contact";
    }
    public static String checkLastMessage(String id) {
        return "/chat_support/check_last_message?id=" + id;
    }
    public static String getChatMessage(String last) {
        return "/chat_support/list_message?last=" + last;
    }
    /**
     * Overload of the one above that also scopes the message list to one contact id.
     */
    public static String getChatMessage(String contactId, String last) {
        return "/chat_support/list_message_by_contact?id=" +contactId + "&last=" + last;
    }
    public static String sendChatMessage() {
        return "/chat_support/send";
    }
    public static String uploadChatAttachFile() {
        return "/chat_support/upload_chat_attach_file";
    }
    public static String replyChatMessage() {
        return "/chat_support/reply";
    }
    public static String registerFcmToken() {
        return "/chat_support/register_fcm_token";
    }

    //Forum
    public static String createPostForum() {
        return "/forum/create_post";
    }
    public static String commentPostForum() {
        return "/forum/comment_post";
    }
    /**
     * For ("x", 1, 2, 20) the result is /forum/list_post?tab=1&page=2&size=20&subject=x.
     */
    public static String listPostForum(String subject,int tab, int page, int pageSize) {
        return "/forum/list_post?tab=" + tab + "&page=" + page + "&size=" + pageSize + "&subject=" + subject;
    }
    public static String detailPostForum(String postId) {
        return "/forum/view_post?id=" + postId;
    }
    public static String likePost(String postId) {
        return "/forum/like_post?id=" + postId;
    }
    public static String listCommentPostForum(String id, String lastId) {
        return "/forum/view_comment?post_id=" + id + "&last_id=" + lastId;
    }

    public static String listNotification() {
        return "/Ajax_list_notification";
    }

    public static String updateNotification(String id) {
        return "/Ajax_read_notification?noti_id=" + id;
    }

    public static String saveAppLanguage(String fcmToken, String lang) {
        return "/Ajax_save_app_language_new?fcm_token=" + fcmToken + "&app_language=" + lang;
    }


    public static String searchListNew(String tenXeId, String tenXeIdNew, String appVersionCode) {
        return "/Ajax_list_search_new?id_ten_xe=" + tenXeId + "&id_ten_xe_new=" + tenXeIdNew + "&app_version_code=" + appVersionCode;
    }

    public static String searchListContentOto(String id) {
        return "/Ajax_list_content_oto?ten_xe_id=" + id;
    }

    public static String searchListContentVip(String idTenXe, String idTenXeNew) {
        return "/Ajax_list_content_vip?ten_xe_id=" + idTenXe +"&id_ten_xe_new=" +idTenXeNew;
    }

    public static String searchListVip(String id) {
        return "/Ajax_list_xe_vip?hang_xe_id=" + id;
    }

    public static String searchListHangXe() {
        return "/Ajax_list_hang_xe";
    }
    public static String searchListProduct(boolean isGeneral) {
        // True selects the general product list path, false the other one.
        return isGeneral ? "/Ajax_list_sp" : "/Ajax_list_sp_oto";
    }
    public static String searchListPostVideo() {
        return "/Ajax_getPostVideo";
    }
    public static String searchListVideoCategory() {
        return "/Ajax_getVideoCategories";
    }
    public static String getClassList(String id) {
        return "/Ajax_getClassList?course_id=" + id;
    }
    public static String getCourseVideoList(String id) {
        return "/Ajax_getCourseVideoList?course_id=" + id;
    }

    public static String activeCourse(String id,String code) {
        return "/Ajax_active_course?id_course=" + id + "&course_code=" + code;
    }
    public static String activeVip(String deviceId,String code) {
        // The deviceId argument fills the code parameter and the code argument fills type.
        return "/Ajax_active_vip?code=" + deviceId + "&type=" + code;
    }

    public static String getPassSmartFi(String deviceId, String macAddress) {
        return "/data/getPassSmartFi?device_id=" + deviceId + "&mac_address=" + macAddress;
    }

    public static String checkClick(String deviceId, String des) {
        return "/Ajax_check_click_new?device_id=" + deviceId + "&action=" + des;
    }

    public static String calcResetCode(String idTenXe, String idTenXeNew, String bleMacAddress) {
        // The three arguments map in order to user_id, key_id and immo_id.
        return "/Ajax_calc_reset_code?user_id=" + idTenXe + "&key_id=" + idTenXeNew + "&immo_id=" + bleMacAddress;
    }

    public static String searchError(String deviceId, String code, String idHangXe, String idTenXe, String idTenXeNew, String idLoaiChan) {
        return "/Ajax_search_error?device_id=" + deviceId + "&code=" + code + "&hang_xe_id=" + idHangXe
                + "&ten_xe_id=" + idTenXe + "&ten_xe_id_new=" + idTenXeNew
                + "&type_error=" + idLoaiChan;
    }

    public static String getAdvanceGuide(String id) {
        return "/get_advance_guide?id=" + id;
    }

    public static String searchFunction( String deviceId, String id, String idNew, String idLoaiChan) {
        return "/Ajax_noi_dung_tra_cuu_chan?device_id=" + deviceId + "&id_ten_xe=" + id + "&id_ten_xe_new=" + idNew
                + "&id_loai_chan=" + idLoaiChan;
    }

    public static String searchConnectNew( String deviceId, String id, String idNew) {
        return "/Ajax_list_search_connect_new?device_id=" + deviceId + "&id_ten_xe=" + id + "&id_ten_xe_new=" + idNew;
    }

    public static String search_for_moto(String searchContent, String less) {
        return "/search_for_moto?text=" + searchContent + "&type=" + less;
    }

    public static String ds_ten_xe(String id, String less) {
        // The id is a path segment and type is appended only when less is non-empty: ("5", "")
        // gives /Ajax_list_ten_xe/5 and ("5", "x") gives /Ajax_list_ten_xe/5?type=x; a null less
        // throws.
        return "/Ajax_list_ten_xe/" + id + (less.isEmpty() ? "" : "?type=" + less);
    }

    public static String list_pin_type(String name) {
        return "/check_list_pin_type?ten_xe=" + name;
    }

    public static String ds_ten_xe_tra_cuu(String id) {
        return "/Ajax_list_ten_xe_tra_cuu?hang_xe_id=" + id;
    }

    public static String ds_ten_xe_bluetooth(String id) {
        return "/Ajax_list_xe_bluetooth?hang_xe_id=" + id;
    }

    public static String bluetooth_function(String id) {
        return "/Ajax_bluetooth_function_2?ten_xe_id=" + id;
    }


    public static String bluetooth_parameter(String name) {
        return "/Ajax_bluetooth_parameter?category=" + name;
    }

    public static String list_content_doc(String tenXeId, String tenXeIdNew) {
        return "/list_document_new?ten_xe_id=" + tenXeId + "&ten_xe_id_new=" + tenXeIdNew;
    }

    public static String check_moto_info(String hangXeId, String less) {
        return "/smarttool/check_moto_info?hang_xe_id=" + hangXeId
                + "&value=" + less;
    }

    public static String add_garage() {
        return "/Ajax_add_garage";
    }

    public static String get_image(String less) {
        return "/get_image?img_key=" + less;
    }

    public static String update_account() {
        return "/user/update_account";
    }

    public static String send_request_support() {
        return "/user/send_request_support";
    }

    public static String genVoiceDataRaw() {
        return "/get_voice_data_raw";
    }

    public static String translateData() {
        return "/translate_data";
    }

    public interface RetrofitCall {
        /**
         * The only fixed-path call that also sends the access token header; used by checkAuth.
         */
        @GET("user/check_auth")
        Call<ResponseBody> checkAuth(@Header("X-Allmoto-User-Token") String token,
                                     @Header("X-Allmoto-Access-Token") String accessToken,
                                     @Header("X-Allmoto-User-Language") String language);

        @GET("Ajax_get_location")
        Call<JsonElement> getLocation(@Header("X-Allmoto-User-Token") String token,
                                      @Header("X-Allmoto-User-Language") String language,
                                      @Query("parent_id") String parentId);

        @GET("get_image_file")
        Call<ResponseBody> viewImage(@Header("X-Allmoto-User-Token") String token, @Header("X-Allmoto-Date-Time") String dateTime, @Query("file_id") String fileId, @Query("view_type") String viewType, @Query("file_lang") String fileLang, @Query("high_quality") String highQuality);

        @GET("view_pdf_file")
        Call<ResponseBody> viewPdf(@Header("X-Allmoto-User-Token") String token, @Query("file_id") String fileId, @Query("view_type") String viewType, @Query("file_lang") String fileLang);

        /**
         * Same as get but adds a device-info header.
         */
        @GET
        Call<ResponseBody> authV2(@Url String url, @Header("X-Allmoto-User-Token") String token, @Header("X-Allmoto-User-Language") String language, @Header("X-Allmoto-User-Data") String deviceInfo);

        /**
         * With encoded = false Retrofit form-encodes each key and value itself, so post passes the
         * flattened JSON values raw.
         */
        @FormUrlEncoded
        @POST
        Call<ResponseBody> post(@Url String url, @FieldMap(encoded = false) Map<String, String> params, @Header("X-Allmoto-User-Token") String token, @Header("X-Allmoto-User-Language") String language);

        /**
         * Sends the whole payload as a single form field named body; postBase64 and requestSecure
         * put their Base64 text here.
         */
        @FormUrlEncoded
        @POST
        Call<ResponseBody> post(@Url String url, @Field("body") String body, @Header("X-Allmoto-User-Token") String token, @Header("X-Allmoto-User-Language") String language);

        /**
         * Sends the given RequestBody unchanged; post2 uses it for a JSON body.
         */
        @POST
        Call<ResponseBody> post(@Url String url, @Body RequestBody requestBody, @Header("X-Allmoto-User-Token") String token, @Header("X-Allmoto-User-Language") String language);

        @GET
        Call<ResponseBody> get(@Url String url, @Header("X-Allmoto-User-Token") String token, @Header("X-Allmoto-User-Language") String language);

        @GET
        Call<ResponseBody> getFile(@Url String url, @Header("X-Allmoto-User-Token") String token, @Header("X-Allmoto-User-Language") String language);

        @GET
        Call<ResponseBody> getSecure(@Url String url, @Header("X-Allmoto-User-Token") String token, @Header("X-Allmoto-User-Language") String language);
    }

    /**
     * Success calls pass true with the response text; failures pass false with an error body or
     * exception message.
     */
    public interface Response
    {
        /**
         * Some error statuses never reach this method because a dialog handles them instead, so
         * callers must not rely on it being called once per request.
         */
        void result(boolean status, String message);
    }

    /**
     * Built lazily by getRetrofitCall and reused for every later request.
     */
    public static Retrofit retrofit;
    /**
     * Holds only the most recent asynchronous request; each helper overwrites it, so
     * cancelCurrentRequest reaches only the last one started.
     */
    public static Call<ResponseBody> call;

    public static RetrofitCall getRetrofitCall() {
        // The first call fixes the base address; later edits to BaseUrl are ignored while this
        // instance exists.
        if (retrofit == null) {
            retrofit = NetworkService.retrofit(BaseUrl);
        }
        // create runs on every call, returning a new proxy over the one cached Retrofit.
        return retrofit.create(RetrofitCall.class);
    }

    public static RetrofitCall getRetrofitCallCheck(String baseUrl) {
        // Delegates with an empty config, so no extra headers are set.
        return getRetrofitCallCheck(baseUrl, new JSONObject());
    }

    public static RetrofitCall getRetrofitCallCheck(String baseUrl, JSONObject appConfig) {
        // Only fields marked with Gson's Expose annotation are mapped, and Java camelCase names
        // map to lower_case_with_underscores JSON keys.
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();
        // A blank or whitespace baseUrl falls back to BaseUrl; the client built here is not stored
        // in retrofit, so each call builds a fresh one.
        return NetworkService.retrofit(baseUrl.trim().isEmpty() ? BaseUrl : baseUrl, appConfig, gson, 3000).create(RetrofitCall.class);
    }

    public static void cancelCurrentRequest() {
        // A canceled request makes its handler return at the isCanceled check, so its callback is
        // never called.
        if (call != null) {
            try {
                call.cancel();
            } catch (Exception e) {
                DebugLog.loge(e);
            } finally {
                // Cleared in finally even when cancel throws, so a second call is a no-op.
                call = null;
            }
        }
    }

    /**
     * Asynchronous GET against the shared client; the returned Call is also stored in call for
     * cancellation.
     */
    public static Call<ResponseBody> get(Context context, final String url, final Response callback) {
        // Start time used only for the duration in debug logs.
        final long check = System.currentTimeMillis();
        String token = Common.getFirebaseUserId(context);
        call = getRetrofitCall().get(url, token, Common.getLanguage(context));
        call.enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, boolean isSuccess, int statusCode, ResponseBody data, String rawData, String header, ErrorR errorBody, boolean isCaching) {
                // Once canceled, the response is dropped and callback is never called.
                if (call.isCanceled()) {
                    return;
                }
                if (isSuccess) {
                    try {
                        // The body can be read only once, so the same string serves both the debug
                        // log and the callback.
                        String response = data.string();
                        if (Utils.isDebuggable()) {
                            JSONObject jsonObject = JsonUtils.parseJsonObject(response);
                            // Debug builds parse the body only to log its zz_caching_hash value.
                            DebugLog.loge("data caching: "+ JsonUtils.getStringInJsonObj(jsonObject, "zz_caching_hash"));
                            DebugLog.loge(url
                                    + "\n StatusCode: " + statusCode
                                    + "\n Duration: " + (System.currentTimeMillis() - check)
                                    + "\n Response:\n" + response);
                        }

                        // An empty success body is reported as a failure with the error body's
                        // content.
                        if (response.isEmpty())
                            callback.result(false, errorBody.getContent());
                        else
                            callback.result(true, response);
                    } catch (Exception e) {
                        DebugLog.loge(e);
                        callback.result(false, e.getMessage());
                    }

                } else {
                    if (Utils.isDebuggable()) {
                        DebugLog.loge(url
                                + "\n StatusCode: " + statusCode
                                + "\n Duration: " + (System.currentTimeMillis() - check));
                    }
                    // This test comes before the status checks, so a failed /check_show_update
                    // request never opens the 401 or 403 dialogs and always reports false with an
                    // empty message.
                    if (url.startsWith("/check_show_update"))
                        callback.result(false, "");
                    else if (statusCode == 401) {
                        // On 401 and 403 a logout dialog is shown and callback is not called.
                        showDialogErrorAccessToken(context);
                    } else if (statusCode == 403) {
                        showDialogError(context);
                    } else {
                        DebugLog.loge(errorBody.getContent());
                        JSONObject jsonObject = JsonUtils.parseJsonObject(errorBody.getContent());
                        if (jsonObject != null) {
                            // Only the exact string true in finish makes the dialog close the
                            // activity after OK.
                            boolean isAppShutdown = Utils.getStringFromJSONObject(context, jsonObject, "finish").equals("true");
                            String message = Utils.getStringFromJSONObject(context, jsonObject, "message");
                            // A blank message falls back to the callback; otherwise the dialog
                            // replaces the callback entirely.
                            if (message.trim().isEmpty()) {
                                callback.result(false, errorBody.getContent());
                            } else {
                                showDialog(context, message, isAppShutdown);
                            }
                        } else {
                            // Error bodies that are not JSON objects go back to the caller
                            // unparsed.
                            callback.result(false, errorBody.getContent());
                        }
                    }
                }
            }
        });
        return call;
    }

    // => /_post
    public static Call<ResponseBody> post0(Context context, final String url, JSONObject params, final Response callback) {
        // Sends the same params Base64-encoded to a _post variant of the path: /user/register
        // becomes /user/register_post and /a?x=1 becomes /a_post?x=1.
        DebugLog.loge(params);
        return postBase64(context, url.contains("?") ? url.replace("?", "_post?") : url + "_post", params, callback);
    }

    /**
     * Base64 with DEFAULT wraps lines, so newlines are removed, and Uri.encode escapes + / = for
     * the query; {"a":1} becomes eyJhIjoxfQ== and then eyJhIjoxfQ%3D%3D. The request runs through
     * get, so get's status handling applies.
     */
    public static void getBase64(Context context, final String url, JSONObject plainParams, final Response callback) {
        DebugLog.loge(plainParams);
        String encrypt = Base64.encodeToString(plainParams.toString().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        get(context, url + "?body=" + Uri.encode(encrypt.replaceAll("\n", "")), callback);
    }

    /**
     * Posts params as a Base64 string in the body form field; unlike get and post, the handler
     * ignores isSuccess and statusCode, so no logout or message dialog is shown here.
     */
    public static Call<ResponseBody> postBase64(Context context, final String url, JSONObject plainParams, final Response callback) {
        final long check = System.currentTimeMillis();
        String token = Common.getFirebaseUserId(context);
        DebugLog.loge(plainParams.toString());
        // Line breaks inserted by Base64.DEFAULT are stripped before sending.
        String encrypt = Base64.encodeToString(plainParams.toString()
                .getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).replaceAll("\n", "");
        call = getRetrofitCall().post(url, encrypt, token, Common.getLanguage(context));
        call.enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, boolean isSuccess, int statusCode, ResponseBody data, String rawData, String header, ErrorR errorBody, boolean isCaching) {
                if (call.isCanceled()) {
                    return;
                }
                if (Utils.isDebuggable()) {
                    DebugLog.loge(url
                            + "\n StatusCode: " + statusCode
                            + "\n Duration: " + (System.currentTimeMillis() - check));
                }
                try {
                    // Any exception while reading data is caught and reported as false with the
                    // exception message.
                    String response = data.string();
                    if (response.isEmpty())
                        callback.result(false, errorBody.getContent());
                    else
                        callback.result(true, response);
                } catch (Exception e) {
                    DebugLog.loge(e);
                    callback.result(false, e.getMessage());
                }
            }
        });
        return call;
    }

    public static Call<ResponseBody> post(final Context context, final String url, JSONObject params, final Response callback) {
        // When Common.ignorePOST is set, every form post goes through post0 as a Base64 _post
        // request instead.
        if (Common.ignorePOST)
            return post0(context, url, params, callback);

        final long check = System.currentTimeMillis();
        // The JSON params are flattened into a string map and sent as separate form fields.
        HashMap<String, String> paramsMap = NetworkService.parseToHashMap(params);

        String token = Common.getFirebaseUserId(context);
        call = getRetrofitCall().post(url, paramsMap, token, Common.getLanguage(context));
        call.enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, boolean isSuccess, int statusCode, ResponseBody data, String rawData, String header, ErrorR errorBody, boolean isCaching) {
                if (call.isCanceled()) {
                    return;
                }
                if (Utils.isDebuggable()) {
                    DebugLog.loge(url
                            + "\n StatusCode: " + statusCode
                            + "\n Duration: " + (System.currentTimeMillis() - check));
                }

                if (isSuccess) {
                    try {
                        String response = data.string();
                        if (response.isEmpty())
                            callback.result(false, errorBody.getContent());
                        else
                            callback.result(true, response);
                    } catch (Exception e) {
                        DebugLog.loge(e);
                        callback.result(false, e.getMessage());
                    }
                } else {
                    // On 401 and 403 a logout dialog is shown and callback is not called.
                    if (statusCode == 401) {
                        showDialogErrorAccessToken(context);
                    } else if (statusCode == 403) {
                        showDialogError(context);
                    } else {
                        DebugLog.loge(errorBody.getContent());
                        JSONObject jsonObject = JsonUtils.parseJsonObject(errorBody.getContent());
                        // Unlike get, a JSON error body always opens the dialog, even with an
                        // empty message, and the callback is skipped.
                        if (jsonObject != null) {
                            boolean isAppShutdown = Utils.getStringFromJSONObject(context, jsonObject, "finish").equals("true");
                            String message = Utils.getStringFromJSONObject(context, jsonObject, "message");
                            showDialog(context, message, isAppShutdown);
                        } else {
                            callback.result(false, errorBody.getContent());
                        }
                    }
                }
            }
        });
        return call;
    }

    public static Call<ResponseBody> post2(Context context, final String url, JSONObject params, final Response callback) {
        // Under ignorePOST, the seven chat, avatar, FCM and forum paths are still sent as JSON;
        // any other url, or one of these with extra query text, is routed to post0 because the
        // match uses equals.
        if (Common.ignorePOST && !url.equals(Network.sendChatMessage()) && !url.equals(Network.replyChatMessage())
                && !url.equals(Network.uploadChatAttachFile()) && !url.equals(Network.uploadAvatar()) && !url.equals(Network.registerFcmToken())
                && !url.equals(Network.createPostForum()) && !url.equals(Network.commentPostForum()))
            return post0(context, url, params, callback);

        final long check = System.currentTimeMillis();
        // Params are sent as a JSON body with a UTF-8 content type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        String token = Common.getFirebaseUserId(context);
        call = getRetrofitCall().post(url, requestBody, token, Common.getLanguage(context));
        call.enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, boolean isSuccess, int statusCode, ResponseBody data, String rawData, String header, ErrorR errorBody, boolean isCaching) {
                if (call.isCanceled()) {
                    return;
                }
                if (Utils.isDebuggable()) {
                    DebugLog.loge(url
                            + "\n StatusCode: " + statusCode
                            + "\n Duration: " + (System.currentTimeMillis() - check));
                }

                if (isSuccess) {
                    try {
                        String response = data.string();
                        if (response.isEmpty())
                            callback.result(false, errorBody.getContent());
                        else
                            callback.result(true, response);
                    } catch (Exception e) {
                        DebugLog.loge(e);
                        callback.result(false, e.getMessage());
                    }
                } else {
                    // On 401 and 403 a logout dialog is shown and callback is not called.
                    if (statusCode == 401) {
                        showDialogErrorAccessToken(context);
                    } else if (statusCode == 403) {
                        showDialogError(context);
                    } else {
                        DebugLog.loge(errorBody.getContent());
                        JSONObject jsonObject = JsonUtils.parseJsonObject(errorBody.getContent());
                        // A JSON error body always opens the dialog and skips the callback; only
                        // non-JSON bodies reach the callback.
                        if (jsonObject != null) {
                            boolean isAppShutdown = Utils.getStringFromJSONObject(context, jsonObject, "finish").equals("true");
                            String message = Utils.getStringFromJSONObject(context, jsonObject, "message");
                            showDialog(context, message, isAppShutdown);
                        } else {
                            callback.result(false, errorBody.getContent());
                        }
                    }
                }
            }
        });
        return call;
    }

    /**
     * Base64-encodes the params and delegates; the newlines this encoding adds are removed in the
     * overload below.
     */
    public static Call<ResponseBody> requestSecure(Context context, final String url, JSONObject plainParams, final Response callback) {
        DebugLog.loge(plainParams.toString());
        String encrypt = Base64.encodeToString(plainParams.toString()
                .getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        return requestSecure(context, url, encrypt, callback);
    }

    /**
     * Takes an already encoded payload, posts it in the body field, and decrypts the reply with
     * AesNew before handing it back.
     */
    public static Call<ResponseBody> requestSecure(Context context, final String url, String encrypt, final Response callback) {
        final long check = System.currentTimeMillis();
        String token = Common.getFirebaseUserId(context);
        call = getRetrofitCall().post(url, encrypt.replaceAll("\n", ""), token, Common.getLanguage(context));
        call.enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, boolean isSuccess, int statusCode, ResponseBody data, String rawData, String header, ErrorR errorBody, boolean isCaching) {
                // The whole handler, including the isCanceled check and decryption, sits in one
                // try, so any exception becomes callback(false, message).
                try {
                    if (call.isCanceled()) {
                        return;
                    }
                    if (Utils.isDebuggable()) {
                        DebugLog.loge(url
                                + "\n StatusCode: " + statusCode
                                + "\n Duration: " + (System.currentTimeMillis() - check));
                    }
                    String response = data.string();
                    // An empty body is reported as a failure without trying to decrypt it.
                    if (response.isEmpty())
                        callback.result(false, errorBody.getContent());
                    else {
                        // Only the decrypted text is passed to the callback; there is no status
                        // branching, so error bodies are decrypted the same way.
                        String decrypt = AesNew.decrypt(context, response);
                        callback.result(true, decrypt);
                    }
                } catch (Exception e) {
                    DebugLog.loge(e);
                    callback.result(false, e.getMessage());
                }
            }
        });
        return call;
    }

    /**
     * Splits an absolute URL into the domain returned by UtilLibs.getDomainName and a relative
     * path; the url must start with that domain for the substring to line up.
     */
    public static String requestGet(Context context, String url) {
        String baseUrl = UtilLibs.getDomainName(url);
        String path = url.substring(baseUrl.length());
        path = path.startsWith("/") ? url.substring(baseUrl.length() + 1) : path;
        return requestGet(context, baseUrl, path);
    }

    /**
     * Blocking call using execute, so it must run off the Android main thread; each call builds a
     * new client with the user token, access token and language passed as config entries.
     */
    public static String requestGet(Context context, String baseUrl, String path) {
        DebugLog.loge(baseUrl + "/" + path);
        JSONObject appConfig = new JSONObject();
        JsonUtils.putObject(appConfig, "X-Allmoto-User-Token", Common.getFirebaseUserId(context));
        JsonUtils.putObject(appConfig, "X-Allmoto-Access-Token", Common.getAccessToken(context));
        JsonUtils.putObject(appConfig, "X-Allmoto-User-Language", Common.getLanguage(context));
        final NetworkService.RetrofitCall retrofit = NetworkService.retrofit(baseUrl, appConfig).create(NetworkService.RetrofitCall.class);
        Call<ResponseBody> call;
        // The path goes to NetworkService's own get, not this class's RetrofitCall.
        call = retrofit.get(path);
        try {
            retrofit2.Response<ResponseBody> response = call.execute();
            int status = response.code();
            DebugLog.loge("status: " + status);
            // Only status 200 counts; any other status, including other 2xx codes, falls through
            // to the empty string.
            if (status == 200) {
                ResponseBody responseBody = response.body();
                // A null body is treated as empty.
                String data = responseBody == null ? "" : responseBody.string();
                if (data.isEmpty())
                    return "";
                return data;
            }
        } catch (Exception e) {
            DebugLog.loge(e);
        }
        // Network errors, non-200 statuses and empty bodies all give the same empty string, so
        // callers cannot tell them apart.
        return "";
    }

    /**
     * Same as the context overload, but the caller supplies every header through appConfig.
     */
    public static String requestGet(String baseUrl, String path, JSONObject appConfig) {
        DebugLog.loge(baseUrl + "/" + path);
        Call<ResponseBody> call = NetworkService.retrofit(baseUrl, appConfig).create(NetworkService.RetrofitCall.class).get(path);
        try {
            retrofit2.Response<ResponseBody> response = call.execute();
            int status = response.code();
            DebugLog.loge("status: " + status);
            if (status == 200) {
                ResponseBody responseBody = response.body();
                String data = responseBody == null ? "" : responseBody.string();
                if (data.isEmpty())
                    return "";
                return data;
            }
        } catch (Exception e) {
            DebugLog.loge(e);
        }
        return "";
    }

    /**
     * Returns the body as a stream instead of a string; the caller owns it and should close it to
     * release the connection, and null means any failure or non-200 status.
     */
    public static InputStream requestGet2(Context context, String baseUrl, String path) {
        DebugLog.loge(baseUrl + "/" + path);
        JSONObject appConfig = new JSONObject();
        JsonUtils.putObject(appConfig, "X-Allmoto-User-Token", Common.getFirebaseUserId(context));
        JsonUtils.putObject(appConfig, "X-Allmoto-Access-Token", Common.getAccessToken(context));
        JsonUtils.putObject(appConfig, "X-Allmoto-User-Language", Common.getLanguage(context));
        final NetworkService.RetrofitCall retrofit = NetworkService.retrofit(baseUrl, appConfig).create(NetworkService.RetrofitCall.class);
        Call<ResponseBody> call;
        call = retrofit.get(path);
        try {
            retrofit2.Response<ResponseBody> response = call.execute();
            int status = response.code();
            DebugLog.loge("status: " + status);
            if (status == 200) {
                ResponseBody responseBody = response.body();
                return responseBody == null ? null : responseBody.byteStream();
            }
        } catch (Exception e) {
            DebugLog.loge(e);
        }
        return null;
    }

    /**
     * Shared by showDialog and showDialogError, so only one dialog from either is open at a time;
     * it resets only when the dialog's button handler runs.
     */
    static boolean showDialogError = false;

    static void showDialog(Context context, String message, boolean isAppShutdown) {
        // A second error while a dialog is open is dropped, not queued.
        if (showDialogError)
            return;
        showDialogError = true;
        // Single OK button; when isAppShutdown is true the context must be an Activity, because
        // the handler casts it to finish it.
        DialogUtils.showAlertDialogButtonClicked(context, Common.getStringRs(context, R.string.warning), message, Common.getStringRs(context, R.string.ok),
                (isLeftButton, value) -> {
                    showDialogError = false;
                    if (isLeftButton) {
                        DebugLog.logi(value);
                        if (isAppShutdown)
                            ((Activity) context).finish();
                    }
                });
    }

    /**
     * Used on 403; unlike the 401 handler it leaves AUTH_DATA untouched and opens LoginActivity
     * without clearing the task.
     */
    static void showDialogError(Context context) {
        // The token is cleared and SPLASH_LOGOUT set before the dialog check, so the logout
        // holds even while another dialog is open or the user never taps the button.
        Common.saveAccessToken(context, "");
        SharedPreference.setBoolean(context, Common.Keys.SPLASH_LOGOUT, true);
        if (showDialogError)
            return;
        showDialogError = true;
        // Tapping the button resets the flag before starting login, so a later 403 can show the
        // sheet again.
        DialogUtils.showInfoBottomSheetDialog(context, Common.getStringRs(context, R.string.warning), Common.getStringRs(context, R.string.invalid_data),
                (success, value, item) -> {
                    showDialogError = false;
                    if (success) {
                        DebugLog.logi(value);
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                });

    }

    /**
     * Only characters above 255 are percent-encoded as UTF-8, so spaces, & and Latin-1 letters
     * stay as they are; for example ạ becomes %E1%BA%A1. Scanning continues at i + 1, and the
     * inserted escape characters are all below 256, so they are skipped.
     */
    public static String URLEncoder(String url) {
        try {
            for (int i = 0; i < url.length(); i++) {
                if (url.charAt(i) > 255) { // encode characters outside Latin-1
                    url = url.substring(0, i) + java.net.URLEncoder.encode(url.charAt(i) + "", StandardCharsets.UTF_8.toString()) + url.substring(i + 1);
                }
            }
        } catch (Exception e) {
            // On an exception the string is returned with only the characters before the failure
            // encoded.
            DebugLog.loge(e);
        }
        // The input itself is returned when nothing needs encoding.
        return url;
    }

    /**
     * Fire-and-forget session check with no callback; its request is still stored in call, so it
     * can be canceled like the others.
     */
    public static void checkAuth(Context context) {
        String token = Common.getFirebaseUserId(context);
        call = getRetrofitCall().checkAuth(token, Common.getAccessToken(context), Common.getLanguage(context));
        call.enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, boolean isSuccess, int statusCode, ResponseBody data, String rawData, String header, ErrorR errorBody, boolean isCaching) {
                if (call.isCanceled()) {
                    return;
                }
                // Statuses other than 200, 401, 403 and 422 are ignored.
                if (statusCode == 200) {
                    // Stays empty if reading the body fails, which skips the message step.
                    String response = "";
                    try {
                        response = data.string();
                    } catch (IOException e) {
                        DebugLog.loge(e);
                    }
                    if (!response.isEmpty()) {
                        JSONObject jsonObject = JsonUtils.parseJsonObject(response);
                        String msg = Utils.getStringFromJSONObject(context, jsonObject, "msg");
                        if (!msg.isEmpty()) {
                            // The last shown message is persisted, so the same text is not shown
                            // again, even after a restart, until the server sends a different one.
                            if(SharedPreference.get(context, Common.Keys.MESSAGE_FROM_SERVER, "").equals(msg)){
                                return;
                            }
                            SharedPreference.set(context, Common.Keys.MESSAGE_FROM_SERVER, msg);
                            DialogUtils.showInfoBottomSheetDialog(context, Common.getStringRs(context, R.string.info), msg, "OK",
                                    "", "", (success, value, item) -> {
                                        DebugLog.loge(value);
                                    });
                        }
                    }
                } else if (statusCode == 401) {
                    // The 401 and 403 branches reuse the same logout handlers as the request
                    // helpers.
                    showDialogErrorAccessToken(context);
                } else if (statusCode == 403) {
                    showDialogError(context);
                } else if (statusCode == 422) { // Nhieu may su dung
                    // The server's over-login message from the config of the sign-in, as the tool's
                    // Network reads it: message_over_login in Vietnamese, message_over_login_uk otherwise.
                    String overLoginMsg = Common.check_app_config(context, Utils.isVietnamese(context) ? "message_over_login" : "message_over_login_uk");
                    DialogUtils.showInfoBottomSheetDialog(context, Common.getStringRs(context, R.string.warning), overLoginMsg,
                            Common.getStringRs(context, R.string.popup_update_btn_exit), "", "",
                            (success, value, item) -> {
                                if (success) {
                                    // On 422 exit, AUTH_DATA is cleared and LoginActivity starts
                                    // as a new task that clears the back stack; the context must
                                    // be an Activity for the finish cast.
                                    SharedPreference.set(context, Common.Keys.AUTH_DATA, "");
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK | intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    context.startActivity(intent);
                                    ((Activity) context).finish();
                                }
                            });
                }
            }
        });
    }


    /**
     * Separate from showDialogError, so the 401 sheet can appear even while a 403 or message
     * dialog is open.
     */
    static boolean showDialogErrorAccessToken = false;

    static void showDialogErrorAccessToken(Context context) {
        // Parallel requests that all get 401 clear the session and show the sheet only once.
        if (showDialogErrorAccessToken)
            return;
        showDialogErrorAccessToken = true;
        // The session is cleared before the sheet appears, so the logout holds even if the user
        // never taps the button.
        SharedPreference.set(context, Common.Keys.AUTH_DATA, "");
        Common.saveAccessToken(context, "");
        SharedPreference.setBoolean(context, Common.Keys.SPLASH_LOGOUT, true);
        DialogUtils.showInfoBottomSheetDialog(context, Common.getStringRs(context, R.string.warning), Common.getStringRs(context, R.string.access_token_invalid),
                (success, value, item) -> {
                    showDialogErrorAccessToken = false;
                    if (success) {
                        DebugLog.logi(value);
                        Intent intent = new Intent(context, LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK removes every activity in the task before login
                        // starts, and the current activity is then finished, so the context must
                        // be an Activity.
                        intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK | intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    }
                });
    }
}
