package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Screen changes of the app: full screen on resume, opening the next screen and closing the
 * current one.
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
        activity.startActivity(intent);
    }

    public static void exitActivity(Activity activity) {
        activity.finish();
    }
}
