/*
 * Reads and writes two string keys, camera_pkg and phone_pkg, in the private preferences file
 * constants. The phone value has a setter only, and writes use apply(), so they reach disk in the
 * background while later reads see them at once.
 */
package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Package names found by the home screen's launcher scan, kept in SharedPreferences.
 */
public class Constants {

    private static final String PREFS = "constants";
    private static final String CAMERA_PKG = "camera_pkg";
    private static final String PHONE_PKG = "phone_pkg";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" until a camera package is stored.
     */
    public static String getCameraPkg(Context context) {
        return prefs(context).getString(CAMERA_PKG, "");
    }

    public static void setCameraPkg(Context context, String pkg) {
        prefs(context).edit().putString(CAMERA_PKG, pkg).apply();
    }

    public static void setPhonePkg(Context context, String pkg) {
        prefs(context).edit().putString(PHONE_PKG, pkg).apply();
    }
}
