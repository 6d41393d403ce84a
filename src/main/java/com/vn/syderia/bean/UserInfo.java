package com.vn.syderia.bean;

import android.content.Context;

import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.vn.syderia.common.Common;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Read-only view of a user record as the server sends it (new_user_info[0] of auth_v2, data of
 * the user data call) and as it is kept under Common.Keys.USER_DATA. Field names are the JSON keys.
 * Flags are true for "1", "true" or "yes" (any case). Dates are parsed from the server formats
 * ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "dd/MM/yyyy"); an empty, "0000-00-00" or unparsable date
 * gives null.
 */
public class UserInfo {

    private final JSONObject data;
    private final Context context;

    public UserInfo(Context context, String json) {
        this.context = context;
        JSONObject parsed = json == null || json.trim().isEmpty() ? null : JsonUtils.parseJsonObject(json);
        this.data = parsed == null ? new JSONObject() : parsed;
    }

    public JSONObject getData() {
        return data;
    }

    private String str(String key) {
        String value = JsonUtils.getStringInJsonObj(data, key);
        if (value == null || value.equals("null")) return "";
        return value;
    }

    private boolean flag(String key) {
        String value = str(key).trim();
        return value.equals("1") || value.equalsIgnoreCase("true") || value.equalsIgnoreCase("yes");
    }

    static Date parseDate(String value) {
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
                // try the next pattern
            }
        }
        return null;
    }

    public String getUser_id() {
        return str("user_id");
    }

    public String getFull_name() {
        return str("full_name");
    }

    public String getCompany() {
        return str("company");
    }

    /**
     * Stored without the leading plus, e.g. "84901234567".
     */
    public String getPhone_number() {
        return str("phone_number");
    }

    public String getEmail() {
        return str("email");
    }

    public String getAddress() {
        return str("address");
    }

    public String getDistributor() {
        return str("distributor");
    }

    public String getSmart_tool_code() {
        return str("smart_tool_code");
    }

    public String getCountry_id() {
        return str("country_id");
    }

    public String getCity_id() {
        return str("city_id");
    }

    public String getDistrict_id() {
        return str("district_id");
    }

    public String getWard_id() {
        return str("ward_id");
    }

    /**
     * The record's device_id, or this device's id when the record has none.
     */
    public String getDevice_id() {
        String deviceId = str("device_id");
        if (deviceId.isEmpty() && context != null) deviceId = Common.getDeviceId(context);
        return deviceId;
    }

    /**
     * Sign-in type ("phone", "email", ...): the record's type, else the one saved in AUTH_DATA.
     */
    public String getType() {
        String type = str("type");
        if (type.isEmpty() && context != null) {
            JSONObject auth = JsonUtils.parseJsonObject(SharedPreference.get(context, Common.Keys.AUTH_DATA, ""));
            type = auth == null ? "" : JsonUtils.getStringInJsonObj(auth, "type");
        }
        return type == null ? "" : type;
    }

    public boolean isPhone_number_verify() {
        return flag("phone_number_verify");
    }

    public boolean isEmail_verify() {
        return flag("email_verify");
    }

    /**
     * The smart tool code was validated by the server (validate_smart_tool_code).
     */
    public boolean isVerifySmartTool() {
        return flag("validate_smart_tool_code");
    }

    public boolean isChat_support() {
        return flag("chat_support");
    }

    public boolean isVip() {
        return flag("user_vip");
    }

    public boolean isTrial() {
        return flag("user_trial");
    }

    public Date getExpired_vip() {
        return parseDate(str("expired_vip"));
    }

    public boolean isRemoveAds() {
        return flag("remove_ads");
    }

    public Date getRemove_ads_date() {
        return parseDate(str("remove_ads_date"));
    }

    public String getSmartfiDeviceId() {
        return str("smartfi_device_id");
    }

    public String getSmartfiVersion() {
        return str("smartfi_version");
    }

    public Date getSmartFiActiveDate() {
        return parseDate(str("smartfi_active_date"));
    }

    public Date getSmartFiExpiredDate() {
        return parseDate(str("smartfi_expired_date"));
    }
}
