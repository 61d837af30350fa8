/*
 * Stand-in for Bugly (com.tencent.bugly.Bugly, com.tencent.bugly:crashreport_upgrade), a crash
 * report and upgrade service run by Tencent: the real init starts threads, replaces the default
 * uncaught-exception handler and uploads reports. This stand-in only records the call (context,
 * app id, debug flag) and reports nothing.
 */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static Context applicationContext;
    public static String appId;
    public static boolean debug;
    public static boolean initialised;

    public static synchronized void init(Context context, String appId, boolean isDebug) {
        applicationContext = context == null ? null : context.getApplicationContext();
        Bugly.appId = appId;
        Bugly.debug = isDebug;
        initialised = true;
    }
}
