/*
 * Counts started activities through lifecycle callbacks registered in the constructor and uses
 * that count with a background flag to decide when an app-open ad may show. The ad is fetched at
 * construction and again only after a shown one is dismissed, so at most one is held at a time.
 */
package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.OSL_Helper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * App-open ad: kept loaded, and shown over the current activity when the app comes back to the
 * foreground (no activity of the app was started, then one starts); the next is loaded once it is
 * dismissed.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    private final Application myApplication;
    private AppOpenAd appOpenAd;
    private int startedActivities = 0;
    /**
     * Set when the count first reaches zero and never cleared, so the first launch shows nothing
     * and every later return qualifies.
     */
    private boolean wasInBackground = false;

    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    private void fetchAd() {
        AppOpenAd.load(myApplication, OSL_Helper.ADS_ADMOB_OPEN_ID, new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }
                });
    }

    private void showAdIfAvailable(Activity activity) {
        if (appOpenAd == null) {
            return;
        }
        AppOpenAd ad = appOpenAd;
        // Cleared before show so another start during the ad finds nothing to show.
        appOpenAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                fetchAd();
            }
        });
        ad.show(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment tests the count before this start. Example: launch A, 0→1 with flag
        // false, no ad; home, A stops, 1→0 sets flag; return, 0→1 with flag true, ad shows. Going
        // from A to B starts B before A stops, so the count goes 1→2→1 and nothing shows.
        if (startedActivities++ == 0 && wasInBackground) {
            showAdIfAvailable(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedActivities == 0) {
            wasInBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
