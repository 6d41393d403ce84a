package com.pelsavik.utility;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Null-tolerant JSON helpers that never throw. Missing or mistyped values give "" for strings and
 * an empty JSONArray / JSONObject, except getJSONObjectFromJSONObject, which gives null so callers
 * can tell a missing object apart (see its doc).
 */
public class JsonUtils {

    /**
     * Parses text as a JSON object; null, empty or invalid text gives an empty JSONObject.
     */
    public static JSONObject parseJsonObject(String data) {
        if (data == null || data.trim().isEmpty()) {
            return new JSONObject();
        }
        try {
            return new JSONObject(data);
        } catch (Exception e) {
            DebugLog.loge(e);
            return new JSONObject();
        }
    }

    /**
     * Parses text as a JSON array; null, empty or invalid text gives an empty JSONArray.
     */
    public static JSONArray parseJsonArray(String data) {
        if (data == null || data.trim().isEmpty()) {
            return new JSONArray();
        }
        try {
            return new JSONArray(data);
        } catch (Exception e) {
            DebugLog.loge(e);
            return new JSONArray();
        }
    }

    /**
     * Value of key as text. A missing key, a JSON null, or a json that is not a JSONObject gives "".
     * Numbers, booleans and nested objects/arrays are returned in their JSON text form.
     */
    public static String getStringInJsonObj(Object json, String key) {
        if (!(json instanceof JSONObject) || key == null) {
            return "";
        }
        Object value = ((JSONObject) json).opt(key);
        if (value == null || value == JSONObject.NULL) {
            return "";
        }
        return String.valueOf(value);
    }

    /**
     * The object under key, or null when json is null, the key is missing or its value is not an
     * object.
     */
    public static JSONObject getJSONObjectFromJSONObject(JSONObject json, String key) {
        if (json == null || key == null) {
            return null;
        }
        Object value = json.opt(key);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        return null;
    }

    /**
     * The array under key; an empty JSONArray when missing or not an array.
     */
    public static JSONArray getJSONArrayFromJSONObject(JSONObject json, String key) {
        if (json == null || key == null) {
            return new JSONArray();
        }
        Object value = json.opt(key);
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        return new JSONArray();
    }

    /**
     * The object at index; an empty JSONObject when out of range or not an object.
     */
    public static JSONObject getJSONObjectFromJSONArray(JSONArray array, int index) {
        if (array == null) {
            return new JSONObject();
        }
        Object value = array.opt(index);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        return new JSONObject();
    }

    /**
     * Text at index; "" when out of range or a JSON null.
     */
    public static String getStringInJsonArray(JSONArray array, int index) {
        if (array == null) {
            return "";
        }
        Object value = array.opt(index);
        if (value == null || value == JSONObject.NULL) {
            return "";
        }
        return String.valueOf(value);
    }

    /**
     * Every element as text, in order.
     */
    public static ArrayList<String> getListStringInJsonArray(JSONArray array) {
        ArrayList<String> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            list.add(getStringInJsonArray(array, i));
        }
        return list;
    }

    /**
     * The keys of json, in its iteration order.
     */
    public static ArrayList<String> getListKeyInJson(JSONObject json) {
        ArrayList<String> list = new ArrayList<>();
        if (json == null) {
            return list;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            list.add(keys.next());
        }
        return list;
    }

    /**
     * The object elements of array, in order; elements that are not objects are skipped.
     */
    public static ArrayList<JSONObject> parseJSONArrayToArrayListJSON(JSONArray array) {
        ArrayList<JSONObject> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            Object value = array.opt(i);
            if (value instanceof JSONObject) {
                list.add((JSONObject) value);
            }
        }
        return list;
    }

    /**
     * json.put(key, value) that only logs on failure (json not a JSONObject, null key, NaN...).
     */
    public static void putObject(Object json, String key, Object value) {
        if (!(json instanceof JSONObject)) {
            DebugLog.loge("putObject: not a JSONObject for key " + key);
            return;
        }
        try {
            ((JSONObject) json).put(key, value);
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }
}
