package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.OSL_Helper;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Google ads ("admob" and "adx"): the interstitial kept for AdsCall, banners and native ads put
 * into a screen's container, and natives preloaded for the next screen that asks.
 */
public class AdsAdmobHelper {

    private static InterstitialAd mInterstitialAd;
    private static NativeAd preloadedNative;
    private static NativeAd preloadedNativeBanner;

    /** Loads an interstitial and keeps it until showAdmobFullAds shows it. */
    public static void AdmobFullAds(Activity activity) {
        InterstitialAd.load(activity, OSL_Helper.ADS_ADMOB_FULLSCREEN_ID, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }
                });
    }

    /**
     * Shows the kept interstitial and runs next once it is dismissed, then loads the next one; with
     * none kept runs next at once. The ad leaves the field before it shows, so it shows only once.
     */
    public static void showAdmobFullAds(Activity activity, Runnable next) {
        if (mInterstitialAd == null) {
            next.run();
            return;
        }
        InterstitialAd interstitialAd = mInterstitialAd;
        mInterstitialAd = null;
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                next.run();
                AdmobFullAds(activity);
            }
        });
        interstitialAd.show(activity);
    }

    public static void addBannnerAds(LinearLayout linearLayout, Activity activity) {
        addBanner(linearLayout, activity, AdSize.BANNER, new AdRequest.Builder().build());
    }

    /** A banner whose request asks to collapse at the bottom. */
    public static void addCollapsibleBannerAds(LinearLayout linearLayout, Activity activity) {
        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");
        addBanner(linearLayout, activity, AdSize.BANNER,
                new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
    }

    public static void addBannnerAdsMerc(LinearLayout linearLayout, Activity activity) {
        addBanner(linearLayout, activity, AdSize.MEDIUM_RECTANGLE, new AdRequest.Builder().build());
    }

    private static void addBanner(LinearLayout linearLayout, Activity activity, AdSize adSize,
                                  AdRequest adRequest) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(OSL_Helper.ADS_ADMOB_BANNER_ID);
        adView.setAdSize(adSize);
        linearLayout.removeAllViews();
        linearLayout.addView(adView);
        adView.loadAd(adRequest);
    }

    /** Loads a native ad into the container; the container is hidden when none loads. */
    public static void addAdmobNative(LinearLayout linearLayout, Activity activity) {
        new AdLoader.Builder(activity, OSL_Helper.ADS_ADMOB_NATIVE_ID)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        showNative(linearLayout, activity, nativeAd, R.layout.admob_big_native);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        linearLayout.setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** Keeps one native ad for the big layout. */
    public static void preloadAdmobNative(Activity activity) {
        new AdLoader.Builder(activity, OSL_Helper.ADS_ADMOB_NATIVE_ID)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        preloadedNative = nativeAd;
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** Keeps one native ad for the small layout. */
    public static void preloadAdmobNativeBanner(Activity activity) {
        new AdLoader.Builder(activity, OSL_Helper.ADS_ADMOB_NATIVE_ID)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        preloadedNativeBanner = nativeAd;
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows a kept native ad (the big one first, then the small one) and takes it, so one ad is
     * never in two places; with none kept loads one into the container.
     */
    public static void showAdmobNativePreLoad(LinearLayout linearLayout, Activity activity) {
        if (preloadedNative != null) {
            showNative(linearLayout, activity, preloadedNative, R.layout.admob_big_native);
            preloadedNative = null;
        } else if (preloadedNativeBanner != null) {
            showNative(linearLayout, activity, preloadedNativeBanner, R.layout.admob_small_native);
            preloadedNativeBanner = null;
        } else {
            addAdmobNative(linearLayout, activity);
        }
    }

    private static void showNative(LinearLayout linearLayout, Activity activity, NativeAd nativeAd,
                                   int layout) {
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                .inflate(layout, linearLayout, false);
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
        ImageView icon = adView.findViewById(R.id.ad_app_icon);
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
        icon.setImageDrawable(nativeAd.getIcon().getDrawable());
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setIconView(icon);
        adView.setNativeAd(nativeAd);
        linearLayout.removeAllViews();
        linearLayout.addView(adView);
    }
}
