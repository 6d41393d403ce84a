package com.vn.syderia.common;

import android.content.Context;

import com.pelsavik.utility.SharedPreference;

/**
 * Store for the tool data (command table, function categories, active checking data, app config
 * and activated courses). Values are kept through SharedPreference under the same key; readers of
 * these keys must use this class, not SharedPreference, so the store can be changed in one place.
 */
public class SharedPreferenceSecure {

    private SharedPreferenceSecure() {
    }

    public static String get(Context context, Object key, String defaultValue) {
        return SharedPreference.get(context, key, defaultValue);
    }

    public static void set(Context context, Object key, String value) {
        SharedPreference.set(context, key, value == null ? "" : value);
    }
}
