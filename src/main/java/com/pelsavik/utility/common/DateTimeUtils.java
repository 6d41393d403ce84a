package com.pelsavik.utility.common;

import com.pelsavik.utility.DebugLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    /**
     * Parses value with pattern; null when it cannot be parsed.
     */
    public static Date convertString(String value, String pattern) {
        if (value == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(value.trim());
        } catch (Exception e) {
            DebugLog.loge(e);
            return null;
        }
    }

    /**
     * Formats date with pattern; "" for a null date.
     */
    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
