// Stand-in for the Bugly crash report SDK (native code, uploads to a public server): keeps the settings it is given and reports nothing anywhere.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    private static Context appContext;
    private static String appId;
    private static boolean debug;
    private static UserStrategy strategy;

    /** Records the settings; no crash handler is installed and nothing is sent. */
    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        // Unlike this stub, Bugly itself installs its crash handler here and later sends reports
        // to its server.
        CrashReport.appContext = context;
        CrashReport.appId = appId;
        CrashReport.debug = isDebug;
        CrashReport.strategy = strategy;
    }

    public static class UserStrategy {

        private final Context context;
        private String appVersion;
        private String appPackageName;
        private long appReportDelay;

        public UserStrategy(Context context) {
            this.context = context;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
        }

        /** Delay in milliseconds before a report would be sent. */
        public void setAppReportDelay(long appReportDelay) {
            this.appReportDelay = appReportDelay;
        }
    }
}
