/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid, a vendor AAR that Maven Central does not
 * serve; its device-id service exists only on some phones): the SDK's start-up entry. This
 * stand-in has no native part to load, so it only records the context it was given.
 */
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {

    static Context context;

    public static void InitEntry(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }
}
