package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.utils;
import android.content.Context;
public class Constants {
    public static String getCameraPkg(Context c) { return ""; }
    public static void setCameraPkg(Context c, String s) {}
    public static void setPhonePkg(Context c, String s) {}
}
