package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service;
import android.app.Activity;
import android.widget.LinearLayout;
import com.facebook.ads.NativeAdLayout;
public class AdsFbHelper {
    public static void loadFbNativeAd(NativeAdLayout l, Activity a) {}
    public static void showNativeBanner(NativeAdLayout l, Activity a) {}
    public static void loadFBFullAds(Activity a) {}
    public static void showFBFullAds(Activity a, Runnable next) { next.run(); }
    public static void addFBBannnerAds(LinearLayout l, Activity a) {}
}
