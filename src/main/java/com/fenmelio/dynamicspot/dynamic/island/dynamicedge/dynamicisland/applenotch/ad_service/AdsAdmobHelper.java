package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service;
import android.app.Activity;
import android.widget.LinearLayout;
public class AdsAdmobHelper {
    public static void addAdmobNative(LinearLayout l, Activity a) {}
    public static void showAdmobNativePreLoad(LinearLayout l, Activity a) {}
    public static void preloadAdmobNative(Activity a) {}
    public static void preloadAdmobNativeBanner(Activity a) {}
    public static void AdmobFullAds(Activity a) {}
    public static void showAdmobFullAds(Activity a, Runnable next) { next.run(); }
    public static void addBannnerAdsMerc(LinearLayout l, Activity a) {}
    public static void addCollapsibleBannerAds(LinearLayout l, Activity a) {}
    public static void addBannnerAds(LinearLayout l, Activity a) {}
}
