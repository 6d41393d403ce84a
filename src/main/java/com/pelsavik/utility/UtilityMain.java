package com.pelsavik.utility;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Start-up configuration of the utility library: which DebugLog levels are active and shown in
 * logcat, whether log lines are recorded to a file and whether crashes are recorded.
 * Built with {@link Builder} and applied by {@link #start()}.
 */
public class UtilityMain {

    private final Builder builder;

    private UtilityMain(Builder builder) {
        this.builder = builder;
    }

    public void start() {
        Context appContext = builder.context.getApplicationContext() != null
                ? builder.context.getApplicationContext() : builder.context;
        SharedPreference.init(appContext);

        DebugLog.DEBUG_D = builder.debugD;
        DebugLog.DEBUG_E = builder.debugE;
        DebugLog.DEBUG_I = builder.debugI;
        DebugLog.DEBUG_N = builder.debugN;
        DebugLog.SHOW_LOG_D = builder.showLogD;
        DebugLog.SHOW_LOG_E = builder.showLogE;
        DebugLog.SHOW_LOG_I = builder.showLogI;
        DebugLog.SHOW_LOG_N = builder.showLogN;
        DebugLog.recordFile = builder.recordLog ? new File(DebugLog.logDir(appContext), "debug_log.txt") : null;

        if (builder.crashRecord) {
            final File crashDir = DebugLog.logDir(appContext);
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
                String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US).format(new Date());
                try (FileWriter writer = new FileWriter(new File(crashDir, "crash_" + time + ".txt"))) {
                    writer.write(thread.getName() + "\n" + Log.getStackTraceString(throwable));
                } catch (Exception e) {
                    Log.e("UtilityMain", "crash record failed", e);
                }
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            });
        }
    }

    public static class Builder {
        private final Context context;
        private boolean recordLog = false;
        private boolean crashRecord = false;
        private boolean debugD = true;
        private boolean debugE = true;
        private boolean debugI = true;
        private boolean debugN = true;
        private boolean showLogD = true;
        private boolean showLogE = true;
        private boolean showLogI = true;
        private boolean showLogN = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setRecordLog(boolean recordLog) {
            this.recordLog = recordLog;
            return this;
        }

        public Builder setCRASH_RECORD(boolean crashRecord) {
            this.crashRecord = crashRecord;
            return this;
        }

        public Builder setDEBUG_D(boolean value) {
            this.debugD = value;
            return this;
        }

        public Builder setDEBUG_E(boolean value) {
            this.debugE = value;
            return this;
        }

        public Builder setDEBUG_I(boolean value) {
            this.debugI = value;
            return this;
        }

        public Builder setDEBUG_N(boolean value) {
            this.debugN = value;
            return this;
        }

        public Builder setSHOW_LOG_D(boolean value) {
            this.showLogD = value;
            return this;
        }

        public Builder setSHOW_LOG_E(boolean value) {
            this.showLogE = value;
            return this;
        }

        public Builder setSHOW_LOG_I(boolean value) {
            this.showLogI = value;
            return this;
        }

        public Builder setSHOW_LOG_N(boolean value) {
            this.showLogN = value;
            return this;
        }

        public UtilityMain build() {
            return new UtilityMain(this);
        }
    }
}
