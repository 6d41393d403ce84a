package com.pelsavik.utility;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static logcat helpers. Each level can be switched off, and messages can also be appended to a
 * log file, through UtilityMain.Builder. The tag is the simple name of the calling class.
 */
public class DebugLog {

    static boolean DEBUG_D = true;
    static boolean DEBUG_E = true;
    static boolean DEBUG_I = true;
    static boolean DEBUG_N = true;
    static boolean SHOW_LOG_D = true;
    static boolean SHOW_LOG_E = true;
    static boolean SHOW_LOG_I = true;
    static boolean SHOW_LOG_N = true;

    /**
     * Set by UtilityMain.start when log recording is on; null means nothing is written to file.
     */
    static File recordFile = null;

    public static void loge(Object message) {
        if (DEBUG_E) {
            print(Log.ERROR, SHOW_LOG_E, toMessage(message));
        }
    }

    /**
     * Formats value into format, e.g. loge("12v value %d", v).
     */
    public static void loge(String format, long value) {
        if (DEBUG_E) {
            String message;
            try {
                message = String.format(Locale.US, format, value);
            } catch (Exception e) {
                message = format + " " + value;
            }
            print(Log.ERROR, SHOW_LOG_E, message);
        }
    }

    public static void logi(Object message) {
        if (DEBUG_I) {
            print(Log.INFO, SHOW_LOG_I, toMessage(message));
        }
    }

    public static void logd(String message) {
        if (DEBUG_D) {
            print(Log.DEBUG, SHOW_LOG_D, toMessage(message));
        }
    }

    static String toMessage(Object message) {
        if (message instanceof Throwable) {
            return Log.getStackTraceString((Throwable) message);
        }
        return String.valueOf(message);
    }

    private static void print(int priority, boolean show, String message) {
        String tag = callerTag();
        if (show) {
            Log.println(priority, tag, message);
        }
        record(tag, message);
    }

    /**
     * Simple name of the first class on the stack that is not DebugLog.
     */
    private static String callerTag() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        for (StackTraceElement element : trace) {
            String className = element.getClassName();
            if (!className.equals(DebugLog.class.getName())) {
                String simple = className.substring(className.lastIndexOf('.') + 1);
                int inner = simple.indexOf('$');
                if (inner > 0) {
                    simple = simple.substring(0, inner);
                }
                return simple + ":" + element.getLineNumber();
            }
        }
        return "DebugLog";
    }

    static synchronized void record(String tag, String message) {
        File file = recordFile;
        if (file == null) {
            return;
        }
        try (FileWriter writer = new FileWriter(file, true)) {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            writer.write(time + " " + tag + ": " + message + "\n");
        } catch (Exception e) {
            Log.e("DebugLog", "record failed", e);
        }
    }

    /**
     * Folder of the recorded log and crash files: "logs" under the app's files dir.
     */
    static File logDir(Context context) {
        File dir = new File(context.getFilesDir(), "logs");
        if (!dir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }
        return dir;
    }
}
