package com.pelsavik.utility;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.pelsavik.utility.databinding.ViewNewToastBinding;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * General static helpers: lenient number parsing, resources, keyboard, toast, text styling,
 * string/path/date utilities and delayed execution on the main thread.
 */
public class UtilLibs {

    public interface OnExecuteMethod {
        void executeMethod();
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // region numbers ----------------------------------------------------------------------

    public static int parseInt(String value) {
        return parseInt(value, 0);
    }

    /**
     * Integer value of the trimmed text; a decimal such as "12.7" gives 12; invalid text gives
     * defaultValue.
     */
    public static int parseInt(String value, int defaultValue) {
        if (value == null) return defaultValue;
        String s = value.trim();
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            try {
                return (int) Double.parseDouble(s);
            } catch (Exception e2) {
                return defaultValue;
            }
        }
    }

    public static long parseLong(String value) {
        return parseLong(value, 0L);
    }

    public static long parseLong(String value, long defaultValue) {
        if (value == null) return defaultValue;
        String s = value.trim();
        try {
            return Long.parseLong(s);
        } catch (Exception e) {
            try {
                return (long) Double.parseDouble(s);
            } catch (Exception e2) {
                return defaultValue;
            }
        }
    }

    public static float parseFloat(String value) {
        return parseFloat(value, 0f);
    }

    public static float parseFloat(String value, float defaultValue) {
        if (value == null) return defaultValue;
        try {
            return Float.parseFloat(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static double parseDouble(String value) {
        if (value == null) return 0;
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int checkIntValue(String value) {
        return parseInt(value, 0);
    }

    public static float checkFloatValue(String value) {
        return parseFloat(value, 0f);
    }

    public static double checkDoubleValue(String value) {
        return parseDouble(value);
    }

    public static Long checkLongValue(String value) {
        return parseLong(value, 0L);
    }

    /**
     * True for an optionally signed integer or decimal number ("123", "-1.5"); false for null or
     * empty text.
     */
    public static boolean isNumeric(String value) {
        return value != null && Pattern.matches("-?\\d+(\\.\\d+)?", value.trim());
    }

    // endregion

    // region resources / screen -------------------------------------------------------------

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static int convertDPtoPixel(Context context, int dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(dp * metrics.density);
    }

    // endregion

    // region keyboard / toast -----------------------------------------------------------------

    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(activity, view);
    }

    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Shows the soft keyboard for editText; requestFocus first gives it the focus.
     */
    public static void showKeyboard(Context context, EditText editText, boolean requestFocus) {
        if (context == null || editText == null) return;
        if (requestFocus) {
            editText.requestFocus();
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Short toast in the library's view_new_toast layout, shown on the main thread.
     */
    public static void showToast(Context context, String message) {
        if (context == null) return;
        Runnable show = () -> {
            try {
                ViewNewToastBinding binding = ViewNewToastBinding.inflate(LayoutInflater.from(context));
                binding.tvContent.setText(message);
                Toast toast = new Toast(context.getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(binding.getRoot());
                toast.show();
            } catch (Exception e) {
                DebugLog.loge(e);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            mainHandler.post(show);
        }
    }

    // endregion

    // region text -------------------------------------------------------------------------------

    /**
     * Strips diacritics ("Đường" -> "Duong"); null gives "".
     */
    public static String removeAccents(String value) {
        if (value == null) return "";
        String s = value.replace('đ', 'd').replace('Đ', 'D');
        s = Normalizer.normalize(s, Normalizer.Form.NFD);
        return s.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }

    /**
     * Splits value at every occurrence of the literal separator, trimming each part. Null or
     * blank text gives an empty array.
     */
    public static String[] splitComme(String value, String separator) {
        return splitComme2(value, separator).toArray(new String[0]);
    }

    /**
     * As splitComme, as a list.
     */
    public static ArrayList<String> splitComme2(String value, String separator) {
        ArrayList<String> list = new ArrayList<>();
        if (value == null || value.trim().isEmpty()) return list;
        if (separator == null || separator.isEmpty()) {
            list.add(value.trim());
            return list;
        }
        for (String part : value.split(Pattern.quote(separator), -1)) {
            list.add(part.trim());
        }
        return list;
    }

    /**
     * Makes the first occurrence of boldPart in the text view's current text bold.
     */
    public static void boldText(TextView textView, String boldPart) {
        if (textView == null || boldPart == null || boldPart.isEmpty()) return;
        CharSequence text = textView.getText();
        int start = text.toString().indexOf(boldPart);
        if (start < 0) return;
        SpannableString span = new SpannableString(text);
        span.setSpan(new StyleSpan(Typeface.BOLD), start, start + boldPart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    /**
     * Styles the first occurrence of part in the text view's current text: colour (hex, with or
     * without '#'), absolute size in pixels and typeface style (e.g. Typeface.BOLD).
     */
    public static void styleText(TextView textView, String part, String colorHex, int textSizePx, int typefaceStyle) {
        if (textView == null || part == null || part.isEmpty()) return;
        CharSequence text = textView.getText();
        int start = text.toString().indexOf(part);
        if (start < 0) return;
        int end = start + part.length();
        SpannableString span = new SpannableString(text);
        try {
            String hex = colorHex.startsWith("#") ? colorHex : "#" + colorHex;
            span.setSpan(new ForegroundColorSpan(Color.parseColor(hex)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            DebugLog.loge(e);
        }
        if (textSizePx > 0) {
            span.setSpan(new AbsoluteSizeSpan(textSizePx), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        span.setSpan(new StyleSpan(typefaceStyle), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    /**
     * Lower-case hex MD5 of the UTF-8 text.
     */
    public static String encryptMD5(String value) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest((value == null ? "" : value).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            DebugLog.loge(e);
            return "";
        }
    }

    // endregion

    // region date / path / url --------------------------------------------------------------

    /**
     * Formats a millisecond timestamp given as text; text that is not a number gives "".
     */
    public static String getDateTime(String millis, String pattern) {
        if (millis == null) return "";
        try {
            return getDateTime(Long.parseLong(millis.trim()), pattern);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDateTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Text after the last '.' of the last path segment ("a/b.pdf" -> "pdf"); "" if none.
     */
    public static String getExtension(String path) {
        String name = getFileNameAndExtension(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /**
     * Last path segment without its extension ("a/b.pdf" -> "b").
     */
    public static String getFileName(String path) {
        String name = getFileNameAndExtension(path);
        int dot = name.lastIndexOf('.');
        return dot <= 0 ? name : name.substring(0, dot);
    }

    /**
     * Last path segment ("a/b.pdf" -> "b.pdf").
     */
    public static String getFileNameAndExtension(String path) {
        if (path == null) return "";
        int slash = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        return path.substring(slash + 1);
    }

    /**
     * Scheme and authority part of url exactly as written, so url starts with the result:
     * "https://a.com:8080/x/y" -> "https://a.com:8080". Text without "://" is returned up to its
     * first '/'.
     */
    public static String getDomainName(String url) {
        if (url == null) return "";
        int scheme = url.indexOf("://");
        int from = scheme < 0 ? 0 : scheme + 3;
        int slash = url.indexOf('/', from);
        return slash < 0 ? url : url.substring(0, slash);
    }

    // endregion

    // region misc -----------------------------------------------------------------------------

    public static boolean isNetworkConnect(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) return false;
            NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
            return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        } catch (Exception e) {
            DebugLog.loge(e);
            return false;
        }
    }

    /**
     * Runs method on the main thread after delay milliseconds.
     */
    public static void delayRun(long delay, OnExecuteMethod method) {
        if (method == null) return;
        mainHandler.postDelayed(method::executeMethod, delay);
    }

    /**
     * Index of the first item whose field equals value, or -1.
     */
    public static int checkPosition(ArrayList<JSONObject> list, String value, String field) {
        if (list == null || value == null) return -1;
        for (int i = 0; i < list.size(); i++) {
            if (value.equals(JsonUtils.getStringInJsonObj(list.get(i), field))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Device description sent with support requests.
     */
    public static JSONObject getInfoDevices(Context context) {
        JSONObject info = new JSONObject();
        JsonUtils.putObject(info, "manufacturer", Build.MANUFACTURER);
        JsonUtils.putObject(info, "brand", Build.BRAND);
        JsonUtils.putObject(info, "model", Build.MODEL);
        JsonUtils.putObject(info, "device", Build.DEVICE);
        JsonUtils.putObject(info, "os_version", Build.VERSION.RELEASE);
        JsonUtils.putObject(info, "sdk_int", Build.VERSION.SDK_INT);
        if (context != null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            JsonUtils.putObject(info, "screen_width", metrics.widthPixels);
            JsonUtils.putObject(info, "screen_height", metrics.heightPixels);
            JsonUtils.putObject(info, "density", metrics.density);
            JsonUtils.putObject(info, "package_name", context.getPackageName());
            try {
                android.content.pm.PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                JsonUtils.putObject(info, "version_name", pi.versionName);
                JsonUtils.putObject(info, "version_code", pi.versionCode);
            } catch (Exception e) {
                DebugLog.loge(e);
            }
        }
        JsonUtils.putObject(info, "language", Locale.getDefault().getLanguage());
        return info;
    }

    // endregion

    // region JSON (same behaviour as JsonUtils) ---------------------------------------------------

    public static String getStringInJsonObj(Object json, String key) {
        return JsonUtils.getStringInJsonObj(json, key);
    }

    public static JSONObject getJSONObjectFromJSONObject(JSONObject json, String key) {
        return JsonUtils.getJSONObjectFromJSONObject(json, key);
    }

    public static JSONArray getJSONArrayFromJSONObject(JSONObject json, String key) {
        return JsonUtils.getJSONArrayFromJSONObject(json, key);
    }

    // endregion
}
