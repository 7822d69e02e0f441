package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.OSL_Helper;

/**
 * Screen changes of the app: full screen on resume, and opening the next screen or closing the
 * current one after the interstitial of the current ad type.
 */
public class AdsCall {

    /** Hides the status and navigation bars; they come back for a moment on a swipe. */
    public static void goFullscreen(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static void nxtScreen(Intent intent, Activity activity) {
        showInterstitial(activity, () -> activity.startActivity(intent));
    }

    public static void exitActivity(Activity activity) {
        showInterstitial(activity, activity::finish);
    }

    /** Runs next once the kept interstitial of OSL_Helper.adType is dismissed, or at once. */
    private static void showInterstitial(Activity activity, Runnable next) {
        switch (OSL_Helper.adType) {
            case "admob":
            case "adx":
                AdsAdmobHelper.showAdmobFullAds(activity, next);
                break;
            case "fb":
                AdsFbHelper.showFBFullAds(activity, next);
                break;
            case "cust":
                CustomAdsShow.showInterstitialAd(activity, next::run);
                break;
            default:
                next.run();
        }
    }
}
