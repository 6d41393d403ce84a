package com.pelsavik.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the app's default SharedPreferences. A key is any object whose toString() is
 * the preference name: a Common.Keys constant or a plain String.
 * The application context of the first call that has a Context is kept, so
 * {@link #set(Object, String)} can be used where no Context is at hand.
 */
public class SharedPreference {

    private static Context appContext;

    /**
     * Keeps the application context of context (first one wins).
     */
    static void init(Context context) {
        if (appContext == null && context != null) {
            Context app = context.getApplicationContext();
            appContext = app != null ? app : context;
        }
    }

    private static SharedPreferences prefs(Context context) {
        init(context);
        Context c = context != null ? context : appContext;
        // Same file as PreferenceManager.getDefaultSharedPreferences.
        return c.getSharedPreferences(c.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    private static String name(Object key) {
        return String.valueOf(key);
    }

    public static String get(Context context, Object key, String defaultValue) {
        try {
            return prefs(context).getString(name(key), defaultValue);
        } catch (Exception e) {
            DebugLog.loge(e);
            return defaultValue;
        }
    }

    public static void set(Context context, Object key, String value) {
        prefs(context).edit().putString(name(key), value).apply();
    }

    /**
     * Stores value using the kept application context; without one yet, the value is dropped
     * and logged.
     */
    public static void set(Object key, String value) {
        if (appContext == null) {
            DebugLog.loge("SharedPreference.set without context: " + key);
            return;
        }
        set(appContext, key, value);
    }

    public static boolean getBoolean(Context context, Object key, boolean defaultValue) {
        try {
            return prefs(context).getBoolean(name(key), defaultValue);
        } catch (Exception e) {
            DebugLog.loge(e);
            return defaultValue;
        }
    }

    public static void setBoolean(Context context, Object key, boolean value) {
        prefs(context).edit().putBoolean(name(key), value).apply();
    }

    public static int getInt(Context context, Object key) {
        return getInt(context, key, 0);
    }

    public static int getInt(Context context, Object key, int defaultValue) {
        try {
            return prefs(context).getInt(name(key), defaultValue);
        } catch (Exception e) {
            DebugLog.loge(e);
            return defaultValue;
        }
    }

    public static void setInt(Context context, Object key, int value) {
        prefs(context).edit().putInt(name(key), value).apply();
    }
}
