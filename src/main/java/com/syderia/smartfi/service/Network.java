/*
 * Builds relative API paths for the tool's server and sends requests through a lazily created
 * Retrofit client, reporting each outcome to a Response callback as a success flag plus body text
 * or error text. Most senders attach user-token, access-token and language headers read from
 * Common, store their Call in the static call field so cancelCurrentRequest can cancel the latest
 * one, and drop replies for cancelled calls. Every response handler sends status 401 and 403 to
 * login dialogs, each guarded by a static flag, instead of to the callback. In get, post and
 * post2, other error bodies that parse as JSON become a message dialog. post and post2 switch to a
 * Base64 form body through post0 when Common.ignorePOST is set, and requestSecure expects a Base64
 * reply behind a user-id prefix.
 */
package com.syderia.smartfi.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.syderia.smartfi.common.DialogUtils;
import com.google.gson.JsonElement;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.NetworkService;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.common.ApiCallback;
import com.pelsavik.utility.common.ErrorR;
import com.vn.syderia.R;
import com.vn.syderia.activity.LoginActivity;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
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
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public class Network {
    /**
     * Guard shared by showDialog and showDialogError. While it is true, neither method opens
     * another dialog. Only the dialog callbacks set it back to false.
     */
    static boolean showDialogError = false;
    /**
     * Separate guard for the 401 dialog, so an access-token prompt can appear while a 403 or
     * message dialog is already showing, but two access-token prompts cannot.
     */
    static boolean showDialogErrorAccessToken = false;

    /**
     * getRetrofitCall reads this only while retrofit is null, so a later change has no effect on
     * the shared client until retrofit is reset. post(context, link, ...) compares its link
     * against this value, ignoring case.
     */
    public static String BaseUrl = "https://apis.service.example";
    public static String BaseUrlTmp = "https://apis.service.example";

    public static String log_error = "/smarttool/log_error";
    /**
     * Returns a fixed path. The method form lets a caller use it the same way as the parameterised
     * builders below.
     */
    public static String update_smart_tool_device(){
        return "/user/update_smart_tool_device";
    }
    /**
     * Values are concatenated as given, without encoding. ds_ten_xe_by_name_2 percent-encodes its
     * name in full, and list_file_remapping_piaggio passes its value through URLEncoder, which
     * encodes only characters above 255.
     */
    public static String checkFunction(String function, String device_id){
        return "/smarttool/check_function?function=" + function +
                "&device_id=" + device_id;
    }
    public static String activeFunction(String code, String device_id, String function_name){
        return "/smarttool/active_function?code=" + code +
                "&device_id=" + device_id +
                "&function_name=" + function_name;
    }
    public static String resignExpiredDate(String code, String device_id){
        return "/smarttool/resign_expired_date?code=" + code +
                "&device_id=" + device_id;
    }
    public static String getInfoVersionSmartFi(String version_smarttool, String mac_address){
        return "/smarttool/check_smart_tool_version?version=" + version_smarttool +
                "&mac_address=" + mac_address;
    }
    public static String checkOdoConnectGuide(String hang_xe_id, String ten_xe_id){
        return "/smarttool/check_odo_connect_guide?hang_xe_id=" + hang_xe_id +
                "&ten_xe_id=" + ten_xe_id;
    }
    public static String checkSmartKeyConnectGuide(String hang_xe_id, String ten_xe_id, String jack_id, String type_show){
        return "/smarttool/check_smart_key_connect_guide?hang_xe_id=" + hang_xe_id +
                "&ten_xe_id=" + ten_xe_id+
                "&jack_id=" + jack_id +
                "&type_show=" + type_show;
    }

    /**
     * Unlike most builders here, this path has no /smarttool prefix and is resolved directly under
     * the base URL.
     */
    public static String ds_ten_xe_diagnose(String hang_xe_id, String dlc_jack){
        return "/Ajax_list_xe_diagnose?hang_xe_id=" + hang_xe_id +
                "&dlc_jack=" + dlc_jack;
    }
    public static String ds_ten_xe_odo(String hang_xe_id){
        return "/smarttool/list_xe_odo?hang_xe_id=" + hang_xe_id;
    }
    public static String ds_ten_xe_led(String hang_xe_id){
        return "/smarttool/list_xe_led?hang_xe_id=" + hang_xe_id;
    }
    public static String ds_ten_xe_ecm_test(String hang_xe_id){
        return "/smarttool/list_xe_ecm_test?hang_xe_id=" + hang_xe_id;
    }
    /**
     * Only the name is encoded, so "a b" becomes "a+b". The function and dlc_jack values come from
     * shared Common state and are appended raw, as "null" when unset.
     */
    public static String ds_ten_xe_by_name_2(String key){
        // If no country is selected, the country parameter is sent empty rather than omitted.
        String country_id = Common.current_country != null ? JsonUtils.getStringInJsonObj(Common.current_country, "id") : "";
        return "/smarttool/list_ten_xe_year_v2?name=" + encodeQueryValue(key) +
                "&function=" + Common.current_function +
                "&dlc_jack=" + Common.dlc_jack +
                "&country=" + country_id;
    }
    public static String list_file_odo_eeprom() {
        return "/smarttool/list_file_odo_eeprom";
    }
    public static String list_file_smart_odo(){
        return "/smarttool/list_file_smart_odo";
    }
    public static String smart_tool_sensor_signal_1(){
        return "/smarttool/smart_tool_sensor_signal_1";
    }
    public static String ds_ten_xe_smart_key(String hang_xe_id){
        return "/smarttool/list_xe_smart_key?hang_xe_id=" + hang_xe_id;
    }
    public static String ds_ten_xe_remap(String hang_xe_id){
        return "/smarttool/list_xe_remap?hang_xe_id=" + hang_xe_id;
    }
    /**
     * The type_err argument goes out under the key type_error.
     */
    public static String check_error_code(String code, String hang_xe_id, String ten_xe_id, String type_err){
        return "/smarttool/check_error_code?code=" + code +
                "&hang_xe_id=" + hang_xe_id +
                "&ten_xe_id=" + ten_xe_id +
                "&type_error=" + type_err;
    }
    /**
     * The jack_id argument goes out under the key code, not jack_id.
     */
    public static String check_advance_guide(String jack_id, String ten_xe_id){
        return "/smarttool/check_advance_guide?code=" + jack_id +
                "&ten_xe_id=" + ten_xe_id;
    }
    /**
     * function and lang are lower-cased using the device's default locale, so both must be
     * non-null or a NullPointerException is thrown while the path is built.
     */
    public static String check_moto_info(String hang_xe_id, String value, String function, String lang){
        return "/smarttool/check_moto_info?hang_xe_id="+hang_xe_id+"&value=" + value + "&function=" + function.toLowerCase() + "&lang=" + lang.toLowerCase();
    }
    public static String list_file_remapping(String ecm_id, String type, String show_eeprom){
        return "/smarttool/list_file_remapping?ecm_id=" + ecm_id +
                "&type=" + type +
                "&show_eeprom=" + show_eeprom;
    }
    /**
     * Hits the same endpoint as list_file_remapping but sends check_name instead of type. For a
     * folder name "ơ" (code 417), check_name becomes "%C6%A1". Spaces and characters up to 255
     * pass through unchanged.
     */
    public static String list_file_remapping_piaggio(String ecm_id, String folder_name, String show_eeprom){
        return "/smarttool/list_file_remapping?ecm_id=" + ecm_id +
                "&check_name=" + URLEncoder(folder_name) +
                "&show_eeprom=" + show_eeprom;
    }
    /**
     * The argument goes out under the key ecm_id, even though the parameter is called hang_xe_id.
     */
    public static String list_file_update(String hang_xe_id){
        return "/smarttool/list_file_update?ecm_id=" + hang_xe_id;
    }
    public static String send_request_support_smart_fi(){
        return "/user/send_request_support_smart_fi";
    }
    public static String get_file_remap(String file_id){
        return "/vps/get_file_remap?file_id=" + file_id;
    }
    /**
     * key_1 and key_2 go out as key1 and key2, unencoded, so they must not contain '&' or '='.
     */
    public static String get_file_eeprom(String file_id, String key_1, String key_2){
        return "/vps/get_file_eeprom?file_id=" + file_id + "&key1=" + key_1 + "&key2=" + key_2;
    }

    /**
     * ecm_id goes out as device_ecm_id and type_download as number_pass. All four values are
     * concatenated unencoded.
     */
    public static String get_pass(String file_id, String pass, String ecm_id, String type_download){
        return "/vps/get_pass?file_id=" + file_id +
                "&pass=" + pass +
                "&device_ecm_id=" + ecm_id +
                "&number_pass=" + type_download;
    }
    /**
     * Builds a static asset path. The file name is appended as is, so it must already be URL-safe.
     */
    public static String get_file_odo(String file_name){
        return "/assets/uploads/files/smarttool/odo/" + file_name;
    }
    /**
     * list_ids is sent under ten_xe_id as a single unencoded value. Any separator inside it
     * reaches the server unchanged.
     */
    public static String get_file_odo_r5f(String hang_xe_id, String list_ids){
        return "/smarttool/list_file_modify_odo?hang_xe_id=" + hang_xe_id + "&ten_xe_id=" + list_ids;
    }
    public static String get_file_reload_smartkey(String file_id){
        return "/assets/uploads/files/smarttool/reload/" + file_id;
    }
    /**
     * The argument is sent as the type parameter.
     */
    public static String get_list_file_reload_smartkey(String hang_xe_id){
        return "/smarttool/list_reload_files" +
                "?type=" + hang_xe_id;
    }
    /**
     * The url argument is inserted unencoded. A value containing '&' therefore adds extra
     * parameters to this query instead of staying inside url.
     */
    public static String call_java_post(String url){
        return "/vps/java_post?url=" + url;
    }
    public static String get_list_backup(){
        return "/smarttool/get_list_backup";
    }
    public static String upload_backup(){
        return "/smarttool/upload_backup";
    }

    /**
     * ids is passed through as one file_ids value. Callers supply whatever joined form the server
     * expects.
     */
    public static String get_share_list(String ids){
        return "/smarttool/get_share_list?file_ids=" + ids;
    }
    public static String get_share_file(String id){
        return "/smarttool/get_share_file?file_id=" + id;
    }
    public static String gen_qr(){
        return "/smarttool/gen_qr_share_file";
    }
    public static String upload_share_file(){
        return "/smarttool/upload_share_file";
    }
    public static String getListMeasurement() {
        return "/smarttool/list_pulse_measurement_signal";
    }

    /**
     * Holds the most recently enqueued call from the senders that assign it. get(context, link,
     * ...) and the non-BaseUrl branch of post(context, link, ...) never set it, so
     * cancelCurrentRequest cannot reach those requests.
     */
    public static Call<ResponseBody> call;
    /**
     * Shared client built from BaseUrl on first use and reused after that.
     */
    public static Retrofit retrofit;
    public static RetrofitCall getRetrofitCall() {
        if (retrofit == null) {
            retrofit = NetworkService.retrofit(BaseUrl);
        }
        return retrofit.create(RetrofitCall.class);

    }
    /**
     * Cancels only the request stored in call. Its callback then sees isCanceled() and returns
     * early in the handlers that check it.
     */
    public static void cancelCurrentRequest(){
        if (call != null) {
            try {
                call.cancel();
                DebugLog.loge("==========================================");
            } catch (Exception e) {
                DebugLog.loge(e);
            } finally {
                // Cleared even if cancel throws, so a second call does nothing.
                call = null;
            }
        }
    }
    /**
     * Each request replaces the shared call, so an earlier request can no longer be cancelled
     * through cancelCurrentRequest. The Response is not invoked for 401, 403, cancelled calls, or
     * JSON error bodies.
     */
    public static Call<ResponseBody> get(Context context, String url, Response response){

        // Headers are read fresh for each request, so a token saved by a dialog handler applies to
        // the next call.
        String firebase_user_id = Common.getFirebaseUserId(context);
        call = getRetrofitCall().get(url,
                firebase_user_id,
                Common.getAccessToken(context),
                Common.getLanguage(context)
        );

        call.enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, boolean isSuccess, int code, ResponseBody result, String xAllmotoDateTime, String xAllmotoDataId, ErrorR errorR, boolean isFile) {
                // A cancelled request produces no callback at all, not even a failure.
                if (call.isCanceled()) {
                    return;
                }
                if (isSuccess) {
                    try {
                        String _result = result.string();
                        if(Utils.isDebuggable()) {
                            DebugLog.loge("data caching: " + JsonUtils.getStringInJsonObj(JsonUtils.parseJsonObject(_result), "zz_caching_hash"));
                            DebugLog.loge(url + "\n StatusCode: " + code + "\n Response:\n" + _result);
                        }
                        // A successful but empty body is reported as a failure, carrying errorR's
                        // content instead of the body.
                        if (_result.isEmpty()) {
                            response.result(false, errorR.getContent());
                        } else {
                            response.result(true, _result);
                        }
                    } catch (Exception e) {
                        DebugLog.loge(e);
                        response.result(false, e.getMessage());
                    }
                } else {
                    // 401 and 403 open their dialogs only. The caller's Response is never called
                    // on these paths.
                    if (code == 401) {
                        showDialogErrorAccessToken(context);
                    }else if(code == 403) {
                        showDialogError(context);
                    }  else {
                        DebugLog.loge(errorR.getContent());
                        // A JSON error body opens a dialog with its "message" field, and the
                        // Response is skipped. Only a body that does not parse as JSON is returned
                        // to the caller.
                        JSONObject jsonObject = JsonUtils.parseJsonObject(errorR.getContent());
                        if(jsonObject!=null) {
                            // Only the exact string "true" in the "finish" field closes the
                            // activity after the dialog is confirmed.
                            boolean finishActivity = Utils.getStringFromJSONObject(context, jsonObject, "finish").equals("true");
                            String msg = Utils.getStringFromJSONObject(context, jsonObject, "message");
                            showDialog(context, msg, finishActivity);
                        } else {
                            response.result(false, errorR.getContent());
                        }
                    }
                }
            }
        });
        return call;
    }
    /**
     * Rewrites the path, then sends the JSON as a Base64 form field. Every '?' is replaced, so
     * "/a?x=1" becomes "/a_post?x=1" and "/a" becomes "/a_post".
     */
    public static Call<ResponseBody> post0(Context context, String url, JSONObject jsonObj, Response response) {
        DebugLog.loge(jsonObj);
        if(url.contains("?")) {
            url = url.replace("?", "_post?");
        } else {
            url += "_post";
        }
        return postBase64(context, url, jsonObj, response);
    }
    public static void getBase64(Context context, String url, JSONObject jsonObj, Response response) {
        // The JSON goes as Base64 in a "body" query parameter appended with '?', so url must not
        // carry its own query string. The Base64 text is unwrapped and percent-encoded for the
        // query string.
        DebugLog.loge(jsonObj);
        get(context, url + "?body=" + encodeQueryValue(Base64.encodeToString(jsonObj.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)), response);
    }
    /**
     * Sends the JSON as Base64 in the form field "body". Unlike get, post and post2, a non-success
     * status other than 401 or 403 goes straight to the Response with errorR's content, and no
     * dialog is shown.
     */
    public static Call<ResponseBody> postBase64(Context context, String url, JSONObject jsonObj, Response response) {
        String firebase_user_id = Common.getFirebaseUserId(context);

        // Base64.DEFAULT inserts a newline every 76 output characters. Stripping them keeps the
        // form value a single line.
        String requestBody = Base64.encodeToString(jsonObj.toString().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).replaceAll("\n", "");
        // A String second argument selects the @Field("body") overload of RetrofitCall.post.
        call = getRetrofitCall().post(url,
                requestBody,
                firebase_user_id,
                Common.getAccessToken(context),
                Common.getLanguage(context)
        );
        call.enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, boolean isSuccess, int code, ResponseBody result, String xAllmotoDateTime, String xAllmotoDataId, ErrorR errorR, boolean isFile) {
                if (call.isCanceled()) {
                    return;
                }
                // Any other failed status is reported as failure with its error content; a 2xx
                // body that reads non-empty is passed on as success=true.
                if (code == 401) {
                    showDialogErrorAccessToken(context);
                } else if(code == 403) {
                    showDialogError(context);
                } else if (!isSuccess) {
                    response.result(false, errorR.getContent());
                } else {
                    try {
                        String _result = result.string();
                        if(Utils.isDebuggable()) {
                            DebugLog.loge("data caching: " + JsonUtils.getStringInJsonObj(JsonUtils.parseJsonObject(_result), "zz_caching_hash"));
                            DebugLog.loge(url + "\n StatusCode: " + code + "\n Response:\n" + _result);
                        }
                        if (_result.isEmpty()) {
                            response.result(false, errorR.getContent());
                        } else {
                            response.result(true, _result);
                        }
                    } catch (Exception e) {
                        DebugLog.loge(e);
                        response.result(false, e.getMessage());
                    }
                }
            }
        });
        return call;
    }
    /**
     * Sends the JSON as a URL-encoded form, one field per entry returned by
     * NetworkService.parseToHashMap. Response handling matches get.
     */
    public static Call<ResponseBody> post(Context context, String url, JSONObject jsonObj, Response response) {
        // When ignorePOST is set, the request goes out in the Base64 form of post0 instead, on a
        // path ending in "_post".
        if(Common.ignorePOST) {
            return post0(context, url, jsonObj, response);
        }
        HashMap<String, String> dataPost = NetworkService.parseToHashMap(jsonObj);
        String firebase_user_id = Common.getFirebaseUserId(context);

        // A Map argument selects the @FormUrlEncoded @FieldMap overload.
        call = getRetrofitCall().post(url,
                dataPost,
                firebase_user_id,
                Common.getAccessToken(context),
                Common.getLanguage(context)
        );
        call.enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, boolean isSuccess, int code, ResponseBody result, String xAllmotoDateTime, String xAllmotoDataId, ErrorR errorR, boolean isFile) {
                if (call.isCanceled()) {
                    return;
                }
                if (isSuccess) {

                    try {
                        String _result = result.string();
                        if(Utils.isDebuggable()) {
                            DebugLog.loge("data caching: " + JsonUtils.getStringInJsonObj(JsonUtils.parseJsonObject(_result), "zz_caching_hash"));
                            DebugLog.loge(url + "\n StatusCode: " + code + "\n Response:\n" + _result);
                        }
                        if (_result.isEmpty()) {
                            response.result(false, errorR.getContent());
                        } else {
                            response.result(true, _result);
                        }
                    } catch (Exception e) {
                        DebugLog.loge(e);
                        response.result(false, e.getMessage());
                    }
                } else {
                    if (code == 401) {
                        showDialogErrorAccessToken(context);
                    }else if(code == 403) {
                        showDialogError(context);
                    } else {
                        DebugLog.loge(errorR.getContent());
                        JSONObject jsonObject = JsonUtils.parseJsonObject(errorR.getContent());
                        if(jsonObject!=null) {
                            boolean finishActivity = Utils.getStringFromJSONObject(context, jsonObject, "finish").equals("true");
                            String msg = Utils.getStringFromJSONObject(context, jsonObject, "message");
                            showDialog(context, msg, finishActivity);
                        } else {
                            response.result(false, errorR.getContent());
                        }
                    }
                }
            }
        });
        return call;
    }
    /**
     * Same as post, but the JSON is sent as a raw application/json body rather than as form
     * fields.
     */
    public static Call<ResponseBody> post2(Context context, String url, JSONObject jsonObj, Response response) {
        if(Common.ignorePOST) {
            return post0(context, url, jsonObj, response);
        }
        // A RequestBody argument selects the @Body overload of RetrofitCall.post.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj.toString());
        String firebase_user_id = Common.getFirebaseUserId(context);

        call = getRetrofitCall().post(url,
                body,
                firebase_user_id,
                Common.getAccessToken(context),
                Common.getLanguage(context)
        );
        call.enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, boolean isSuccess, int code, ResponseBody result, String xAllmotoDateTime, String xAllmotoDataId, ErrorR errorR, boolean isFile) {
                if (call.isCanceled()) {
                    return;
                }
                if (isSuccess) {

                    try {
                        String _result = result.string();
                        if(Utils.isDebuggable()) {
                            DebugLog.loge("data caching: " + JsonUtils.getStringInJsonObj(JsonUtils.parseJsonObject(_result), "zz_caching_hash"));
                            DebugLog.loge(url + "\n StatusCode: " + code + "\n Response:\n" + _result);
                        }
                        if (_result.isEmpty()) {
                            response.result(false, errorR.getContent());
                        } else {
                            response.result(true, _result);
                        }
                    } catch (Exception e) {
                        DebugLog.loge(e);
                        response.result(false, e.getMessage());
                    }
                } else {
                    if (code == 401) {
                        showDialogErrorAccessToken(context);
                    } else if(code == 403) {
                        showDialogError(context);
                    } else {
                        DebugLog.loge(errorR.getContent());
                        JSONObject jsonObject = JsonUtils.parseJsonObject(errorR.getContent());
                        if(jsonObject!=null) {
                            boolean finishActivity = Utils.getStringFromJSONObject(context, jsonObject, "finish").equals("true");
                            String msg = Utils.getStringFromJSONObject(context, jsonObject, "message");
                            showDialog(context, msg, finishActivity);
                        } else {
                            response.result(false, errorR.getContent());
                        }
                    }
                }
            }
        });
        return call;
    }
    /**
     * Encodes the JSON as UTF-8 Base64 and hands it to the String overload, which strips the line
     * breaks.
     */
    public static Call<ResponseBody> requestSecure(Context context, String url, JSONObject jsonObj, Response response){
        DebugLog.loge(jsonObj.toString());
        return requestSecure(context, url, Base64.encodeToString(jsonObj.toString().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT), response);
    }
    /**
     * The request uses the same form-field "body" post as postBase64. The reply must be the user
     * id, one separator character, then Base64.
     */
    public static Call<ResponseBody> requestSecure(Context context, String url, String jsonObj, Response response){
        final String firebase_user_id = Common.getFirebaseUserId(context);


        // Removes the newlines that Base64.DEFAULT inserts, so callers may pass wrapped or
        // unwrapped Base64.
        call = getRetrofitCall().post(url,
                jsonObj.replaceAll("\n", ""),
                firebase_user_id,
                Common.getAccessToken(context),
                Common.getLanguage(context)
        );
        call.enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, boolean isSuccess, int code, ResponseBody result, String xAllmotoDateTime, String xAllmotoDataId, ErrorR errorR, boolean isFile) {
                try {
                    // Here 401 and 403 are handled before the cancellation check, so their dialogs
                    // appear even for a cancelled call. isSuccess is not consulted; any other
                    // status goes on to read the body.
                    if (code == 401) {
                        showDialogErrorAccessToken(context);
                    } else if(code == 403) {
                        showDialogError(context);
                    } else {
                        if (call.isCanceled()) {
                            return;
                        }
                        // An exception while reading, slicing or decoding is caught below and
                        // reported as failure with the exception message.
                        String _result = result.string();
                        if (_result.isEmpty()) {
                            response.result(false, errorR.getContent());
                        } else {
                            // the payload is prefixed with the user id and one separator character
                            _result = _result.substring(firebase_user_id.length() + 1);
                            // With user id "abc" and reply "abc:SGk=", substring(4) leaves "SGk=",
                            // which decodes to "Hi". The bytes become text through the platform
                            // default charset.
                            response.result(true, new String(Base64.decode(_result, Base64.DEFAULT)));
                        }
                    }
                }catch (Exception e) {
                    DebugLog.loge(e);
                    response.result(false, e.getMessage());
                }
            }
        });
        return call;
    }

    /**
     * Sends a bare GET to another host. A new client is built from link on every call, no user,
     * token or language headers are added, and the call is not stored for cancellation.
     */
    public static void get(Context context, String link, String url, Response response){
        NetworkService.retrofit(link).create(NetworkService.RetrofitCall.class).get(url)
            .enqueue(new ApiCallback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, boolean isSuccess, int code, ResponseBody result, String xAllmotoDateTime, String xAllmotoDataId, ErrorR errorR, boolean isFile) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // isSuccess is not checked. Any status other than 401 or 403 is handled by
                    // reading the body.
                    if (code == 401) {
                        showDialogErrorAccessToken(context);
                    }else if(code == 403) {
                        showDialogError(context);
                    } else {
                        try {
                            String _result = result.string();
                            if (Utils.isDebuggable()) {
                                DebugLog.loge("data caching: "+ JsonUtils.getStringInJsonObj(JsonUtils.parseJsonObject(_result), "zz_caching_hash"));
                                DebugLog.loge(url + "\n StatusCode: " + code  + "\n Response:\n" + _result);
                            }
                            if (_result.isEmpty()) {
                                response.result(false, errorR.getContent());
                            } else {
                                response.result(true, _result);
                            }
                        }catch (Exception e) {
                            DebugLog.loge(e);
                            response.result(false, e.getMessage());
                        }
                    }
                }

            });
    }
    /**
     * Posts JSON to link. Only when link equals BaseUrl, ignoring case, does the request carry
     * auth headers and go into call. Any other host gets a new client and a header-free request.
     */
    public static void post(Context context, String link, String url, JSONObject jsonObj, Response response){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj.toString());

        // The comparison is on the whole string, so a BaseUrl with a trailing slash or a different
        // scheme takes the header-free branch.
        if (link.equalsIgnoreCase(BaseUrl)){
            String firebase_user_id = Common.getFirebaseUserId(context);
            call = getRetrofitCall().post(url,
                    body,
                    firebase_user_id,
                    Common.getAccessToken(context),
                    Common.getLanguage(context)
            );
            call.enqueue(new ApiCallback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, boolean isSuccess, int code, ResponseBody result, String xAllmotoDateTime, String xAllmotoDataId, ErrorR errorR, boolean isFile) {
                    if (call.isCanceled()) {
                        return;
                    }
                    if (code == 401) {
                        showDialogErrorAccessToken(context);
                    } else if(code == 403) {
                        showDialogError(context);
                    } else {
                        try {
                            String _result = result.string();
                            if(Utils.isDebuggable()) {
                                DebugLog.loge("data caching: " + JsonUtils.getStringInJsonObj(JsonUtils.parseJsonObject(_result), "zz_caching_hash"));
                                DebugLog.loge(url + "\n StatusCode: " + code + "\n Response:\n" + _result);
                            }
                            if (_result.isEmpty()) {
                                response.result(false, errorR.getContent());
                            } else {
                                response.result(true, _result);
                            }
                        } catch (Exception e) {
                            DebugLog.loge(e);
                            response.result(false, e.getMessage());
                        }
                    }
                }
            });
        }else {
            // This branch does not assign call, so cancelCurrentRequest cannot cancel it.
            NetworkService.retrofit(link).create(NetworkService.RetrofitCall.class).post(url, body)
                    .enqueue(new ApiCallback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, boolean isSuccess, int code, ResponseBody result, String xAllmotoDateTime, String xAllmotoDataId, ErrorR errorR, boolean isFile) {
                            if (call.isCanceled()) {
                                return;
                            }
                            if (code == 401) {
                                showDialogErrorAccessToken(context);
                            } else if (code == 403) {
                                showDialogError(context);
                            } else {
                                try {
                                    String _result = result.string();
                                    if (Utils.isDebuggable()) {
                                        DebugLog.loge("data caching: " + JsonUtils.getStringInJsonObj(JsonUtils.parseJsonObject(_result), "zz_caching_hash"));
                                        DebugLog.loge(url + "\n StatusCode: " + code + "\n Response:\n" + _result);
                                    }
                                    if (_result.isEmpty()) {
                                        response.result(false, errorR.getContent());
                                    } else {
                                        response.result(true, _result);
                                    }
                                } catch (Exception e) {
                                    DebugLog.loge(e);
                                    response.result(false, e.getMessage());
                                }
                            }
                        }

                    });
        }
    }

    /**
     * Uploads one file as multipart form part "file" with its on-disk name. The file is read when
     * the request body is written, so file_path must still exist then.
     */
    public static void postFile(Context context, String url, String file_path, String folder_name, Response response) {

        File file = new File(file_path);
        RequestBody filePart = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part file2 = MultipartBody.Part.createFormData("file", file.getName(), filePart);
        String firebase_user_id = Common.getFirebaseUserId(context);

        // folder_name travels as the "hashmap" query parameter of RetrofitCall.post2, not as a
        // form part.
        call = getRetrofitCall().post2(url, file2, folder_name, firebase_user_id, Common.getAccessToken(context), Common.getLanguage(context));
        call.enqueue(new ApiCallback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, boolean isSuccess, int code, ResponseBody result, String xAllmotoDateTime, String xAllmotoDataId, ErrorR errorR, boolean isFile) {
                    if (call.isCanceled()) {
                        return;
                    }
                    if (code == 401) {
                        showDialogErrorAccessToken(context);
                    }else if(code == 403) {
                        showDialogError(context);
                    } else {
                        try {
                            String _result = result.string();
                            if (Utils.isDebuggable()) {
                                DebugLog.loge("data caching: "+ JsonUtils.getStringInJsonObj(JsonUtils.parseJsonObject(_result), "zz_caching_hash"));
                                DebugLog.loge(url + "\n StatusCode: " + code  + "\n Response:\n" + _result);
                            }
                            if (_result.isEmpty()) {
                                response.result(false, errorR.getContent());
                            } else {
                                response.result(true, _result);
                            }
                        }catch (Exception e) {
                            DebugLog.loge(e);
                            response.result(false, e.getMessage());
                        }
                    }
                }

            });
    }

    /**
     * Shares the showDialogError flag with showDialogError(), so while either dialog is open a new
     * message or 403 dialog is not shown. The flag clears only from the dialog callback. When
     * finishActivity is true, context must be an Activity for the cast.
     */
    static void showDialog(Context context, String msg, boolean finishActivity) {
        if(showDialogError) {
            return;
        }
        showDialogError = true;

        // Only a positive result with finishActivity set closes the activity. Dismissing the
        // dialog just clears the guard.
        DialogUtils.showAlertDialogButtonClicked(context, Common.getStringRs(context, R.string.warning), msg, Common.getStringRs(context, R.string.ok), (success, data) -> {
            showDialogError = false;
            if (success) {
                DebugLog.logi(data);
                if(finishActivity) {
                    ((Activity)context).finish();
                }
            }
        });
    }

    /**
     * Handles 403. The access token and AUTH_DATA are cleared and SPLASH_LOGOUT is set on every
     * call, even when the guard then suppresses a second dialog.
     */
    static void showDialogError(Context context) {
        Common.saveAccessToken(context, "");
        SharedPreference.set(context, Common.Keys.AUTH_DATA, "");
        SharedPreference.setBoolean(context, Common.Keys.SPLASH_LOGOUT, true);
        if(showDialogError) {
            return;
        }
        showDialogError = true;

        // Confirming opens LoginActivity without task flags and leaves the current activity
        // running.
        DialogUtils.showInfoBottomSheetDialog(context, Common.getStringRs(context, R.string.warning), Common.getStringRs(context, R.string.invalid_data),(success, data, pos) -> {
            showDialogError = false;

            if (success) {
                DebugLog.logi(data);
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            }
        });
    }
    /**
     * Handles 401. Unlike the 403 path, storage is cleared only when no prompt is already open,
     * and AUTH_DATA is kept.
     */
    static void showDialogErrorAccessToken(Context context) {
        if(showDialogErrorAccessToken) {
            return;
        }
        showDialogErrorAccessToken = true;
        Common.saveAccessToken(context, "");
        SharedPreference.setBoolean(context, Common.Keys.SPLASH_LOGOUT, true);

        DialogUtils.showInfoBottomSheetDialog(context, Common.getStringRs(context, R.string.warning), Common.getStringRs(context, R.string.access_token_invalid),(success, data, pos) -> {
            showDialogErrorAccessToken = false;

            if (success) {
                DebugLog.logi(data);
                Intent intent = new Intent(context, LoginActivity.class);
                // The new task replaces the back stack. The cast below means context must be an
                // Activity for the confirm path.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
                ((Activity)context).finish();
            }
        });
    }

    /**
     * Encodes only characters with code above 255, one at a time, as UTF-8 percent escapes. "ơ"
     * (code 417) becomes "%C6%A1", while "é" (233), spaces and '&' stay as they are.
     */
    public static String URLEncoder(String value) {
        try {
            for (int idx = 0; idx < value.length(); ++idx) {
                int ch = value.charAt(idx);
                // The inserted escape is ASCII, so the loop steps over it on later passes without
                // changing it again.
                if (ch > 255) {
                    value = value.substring(0, idx) + URLEncoder.encode("" + value.charAt(idx), StandardCharsets.UTF_8.toString()) + value.substring(idx+1);
                }
            }
        } catch (Exception e) {
            DebugLog.loge(e);
        }
        return value;
    }
    /**
     * Applies full form encoding: "a b&c" becomes "a+b%26c", and Base64 '+', '/' and '=' become
     * %2B, %2F and %3D. If encoding throws, the value is returned unchanged.
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(value, StandardCharsets.UTF_8.toString());
        } catch (Exception e) {
            DebugLog.loge(e);
            return value;
        }
    }
    /**
     * Checks the session and only reacts through dialogs, so no Response is taken. Statuses other
     * than 200, 401, 403 and 422 are ignored.
     */
    public static Call<ResponseBody> checkAuth(Context context) {
        final String firebase_user_id = Common.getFirebaseUserId(context);
        call = getRetrofitCall().checkAuth(firebase_user_id, Common.getAccessToken(context), Common.getLanguage(context));
        call.enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, boolean isSuccess, int code, ResponseBody result, String xAllmotoDateTime, String xAllmotoDataId, ErrorR errorR, boolean isFile) {
                if (call.isCanceled()) {
                    return;
                }

                // If reading fails, _result stays empty and nothing is shown.
                if(code == 200) {
                    String _result = "";
                    try {
                        _result = result.string();
                        DebugLog.loge(_result);
                    } catch (IOException e) {
                        DebugLog.loge(e);
                    }
                    if(!_result.isEmpty()) {
                        JSONObject jsonObject = JsonUtils.parseJsonObject(_result);
                        String msg = Utils.getStringFromJSONObject(context, jsonObject, "msg");
                        if(!msg.isEmpty()) {
                            String msg_server = SharedPreference.get(context, Common.Keys.MESSAGE_FROM_SERVER, "");
                            // The last message shown is kept in preferences. The same text is
                            // therefore shown once, until the server sends a different one.
                            if(msg_server.equals(msg)) {
                                return;
                            }
                            SharedPreference.set(context, Common.Keys.MESSAGE_FROM_SERVER, msg);
                            DialogUtils.showInfoBottomSheetDialog(context, Common.getStringRs(context, R.string.info), msg, Common.getStringRs(context, R.string.ok), "", "", (success, data, i) -> {
                                DebugLog.loge(data);
                            });
                        }
                    }
                } else if (code == 401) {
                    showDialogErrorAccessToken(context);
                } else if(code == 403) {
                    showDialogError(context);
                } else if(code == 422) {
                    String message;
                    if (Utils.isVietnamese(context)) {
                        message = Common.check_app_config(context, "message_over_login");
                    } else {
                        message = Common.check_app_config(context, "message_over_login_uk");
                    }

                    DialogUtils.showInfoBottomSheetDialog(context, Common.getStringRs(context, R.string.warning), message, Common.getStringRs(context, R.string.popup_update_btn_exit), "", "", (success, data, i) -> {
                        if (success) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                            ((Activity)context).finish();
                        }
                    });
                }
            }
        });
        return call;
    }
    /**
     * success is true with the body text, or false with error content or an exception message.
     * Some paths never call it.
     */
    public interface Response {
        void result(boolean success, String data);
    }

    /**
     * Retrofit endpoint declarations. The post overloads differ only by the type of their second
     * parameter, which decides the encoding.
     */
    public interface RetrofitCall {
        /**
         * Relative path, resolved against the client's base URL.
         */
        @GET("user/check_auth")
        Call<ResponseBody> checkAuth(
                @Header("X-Allmoto-User-Token") String firebase_user_id,
                @Header("X-Allmoto-Access-Token") String accessToken,
                @Header("X-Allmoto-User-Language") String language
        );


        @GET()
        Call<ResponseBody> get(
                @Url() String url,
                @Header("X-Allmoto-User-Token") String firebase_user_id,
                @Header("X-Allmoto-Access-Token") String accessToken,
                @Header("X-Allmoto-User-Language") String language
        );

        @GET()
        Call<ResponseBody> getFile(
                @Url() String url,
                @Header("X-Allmoto-User-Token") String firebase_user_id,
                @Header("X-Allmoto-Access-Token") String accessToken,
                @Header("X-Allmoto-User-Language") String language
        );

        @GET()
        Call<ResponseBody> getSecure(
                @Url() String url,
                @Header("X-Allmoto-User-Token") String firebase_user_id,
                @Header("X-Allmoto-Access-Token") String accessToken,
                @Header("X-Allmoto-User-Language") String language
        );

        /**
         * Sends the RequestBody as is, which here is JSON.
         */
        @POST()
        Call<ResponseBody> post(
                @Url() String url,
                @Body RequestBody body,
                @Header("X-Allmoto-User-Token") String user_token,
                @Header("X-Allmoto-Access-Token") String accessToken,
                @Header("X-Allmoto-User-Language") String language
        );

        /**
         * encoded = false lets Retrofit percent-encode each key and value.
         */
        @FormUrlEncoded
        @POST()
        Call<ResponseBody> post(
                @Url() String url,
                @FieldMap(encoded = false) Map<String, String> parameters,
                @Header("X-Allmoto-User-Token") String firebase_user_id,
                @Header("X-Allmoto-Access-Token") String accessToken,
                @Header("X-Allmoto-User-Language") String language);

        /**
         * Sends no access-token header, only user token and language.
         */
        @Multipart
        @POST()
        Call<ResponseBody> post3(
                @Url() String url,
                @Part MultipartBody.Part file,
                @Query("contact_id") String contact_id,
                @Header("X-Allmoto-User-Token") String firebase_user_id,
                @Header("X-Allmoto-User-Language") String language
        );

        /**
         * The String is sent as the query parameter hashmap next to the file part.
         */
        @Multipart
        @POST()
        Call<ResponseBody> post2(
                @Url() String url,
                @Part MultipartBody.Part file,
                @Query("hashmap") String hashmap,
                @Header("X-Allmoto-User-Token") String firebase_user_id,
                @Header("X-Allmoto-Access-Token") String accessToken,
                @Header("X-Allmoto-User-Language") String language
        );

        /**
         * Multipart post without an access-token header. clear_folder is sent as a query
         * parameter.
         */
        @Multipart
        @POST()
        Call<ResponseBody> post(
                @Url() String url,
                @Part MultipartBody.Part file,
                @Query("clear_folder") String clear_folder,
                @Header("X-Allmoto-User-Token") String firebase_user_id,
                @Header("X-Allmoto-User-Language") String language
        );

        /**
         * Puts the whole string into a single form field named body.
         */
        @FormUrlEncoded
        @POST()
        Call<ResponseBody> post(
                @Url() String url,
                @Field("body") String jsonObj,
                @Header("X-Allmoto-User-Token") String firebase_user_id,
                @Header("X-Allmoto-Access-Token") String accessToken,
                @Header("X-Allmoto-User-Language") String language
        );


        @GET("get_upgrade_zip_file")
        Call<ResponseBody> get_upgrade_zip_file(
                @Header("X-Allmoto-User-Token") String firebase_user_id,
                @Header("X-Allmoto-Access-Token") String accessToken,
                @Header("X-Allmoto-User-Language") String language,
                @Query("file_id") String file_id
        );

        /**
         * Also sends an X-Allmoto-Date-Time header taken from the date argument.
         */
        @GET("view_image_file")
        Call<ResponseBody> viewImage(
                @Header("X-Allmoto-User-Token") String firebase_user_id,
                @Header("X-Allmoto-Access-Token") String accessToken,
                @Header("X-Allmoto-User-Language") String language,
                @Header("X-Allmoto-Date-Time") String date,
                @Query("file_id") String file_id,
                @Query("view_type") String view_type,
                @Query("file_lang") String file_lang
        );

        @GET("view_pdf_file")
        Call<ResponseBody> viewPdf(
                @Header("X-Allmoto-User-Token") String firebase_user_id,
                @Header("X-Allmoto-Access-Token") String accessToken,
                @Header("X-Allmoto-User-Language") String language,
                @Query("file_id") String file_id,
                @Query("view_type") String view_type,
                @Query("file_lang") String file_lang
        );

        /**
         * Returns the reply parsed as a Gson JsonElement rather than as a raw ResponseBody.
         */
        @GET("Ajax_get_location")
        Call<JsonElement> getLocation(
                @Header("X-Allmoto-User-Token") String firebase_user_id,
                @Header("X-Allmoto-Access-Token") String accessToken,
                @Header("X-Allmoto-User-Language") String language,
                @Query("parent_id") String parent_id
        );
    }
}
