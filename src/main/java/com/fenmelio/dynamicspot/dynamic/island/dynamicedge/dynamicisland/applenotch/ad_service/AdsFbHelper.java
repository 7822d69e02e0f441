/*
 * Builds Audience Network ads from the ids in OSL_Helper and puts them on screen. The interstitial
 * runs on two shared statics: loadFBFullAds replaces fbInterstitialAd with a fresh, not yet loaded
 * ad, and showFBFullAds stores the caller's continuation in afterFullAd before showing the
 * previous ad, whose dismiss callback runs it. Banner and native calls each create a new ad per
 * call and replace what the container held. Both native paths use showNativeAd for the common
 * texts, then register their own views.
 */
package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.OSL_Helper;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.R;

/**
 * Facebook Audience Network ads: the interstitial kept for AdsCall, a banner, and native ads
 * shown on the fb_native_ad_unit and fb_native_banner_ad_unit layouts.
 */
public class AdsFbHelper {

    /** The last interstitial asked for; it is taken when shown, so it is never shown twice. */
    static InterstitialAd fbInterstitialAd;
    /** Runs once the shown interstitial is dismissed. */
    static Runnable afterFullAd;

    /**
     * The ad is stored before it loads, so showFBFullAds checks isAdLoaded and not just null; an
     * ad that errors stays here unloaded and makes the next show fall through to next.
     */
    public static void loadFBFullAds(Activity activity) {
        InterstitialAd interstitialAd = new InterstitialAd(activity, OSL_Helper.ADS_FACEBOOK_FULLSCREEN_ID);
        fbInterstitialAd = interstitialAd;
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reads afterFullAd at dismissal time, not load time, so it runs whatever
                // continuation the latest showFBFullAds stored.
                afterFullAd.run();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }
        }).build());
    }

    /**
     * Shows the kept interstitial and runs next once it is dismissed, loading the next one
     * meanwhile. With none loaded, next runs at once.
     */
    public static void showFBFullAds(Activity activity, Runnable next) {
        InterstitialAd interstitialAd = fbInterstitialAd;
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            next.run();
            return;
        }
        // Order matters: afterFullAd is set before show so the dismiss callback finds it, and
        // loading a replacement overwrites fbInterstitialAd, which takes the shown ad out of
        // reuse; the local keeps the old ad to show.
        afterFullAd = next;
        loadFBFullAds(activity);
        interstitialAd.show();
    }

    public static void addFBBannnerAds(LinearLayout banner_container, Activity activity) {
        AdView adView = new AdView(activity, OSL_Helper.ADS_FACEBOOK_BANNER_ID, AdSize.BANNER_HEIGHT_50);
        banner_container.removeAllViews();
        banner_container.addView(adView);
        adView.loadAd();
    }

    public static void loadFbNativeAd(NativeAdLayout nativeAdLayout, Activity activity) {
        NativeAd nativeAd = new NativeAd(activity, OSL_Helper.ADS_FACEBOOK_NATIVE_ID);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Body text and media view exist only in the full native layout, so they are
                // filled here rather than in showNativeAd.
                View adView = showNativeAd(nativeAd, R.layout.fb_native_ad_unit, nativeAdLayout, activity);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                nativeAdBody.setText(nativeAd.getAdBodyText());
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                // Registering the root with the media and icon views lets the SDK handle clicks
                // and impressions on them.
                nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon);
            }
        }).build());
    }

    public static void showNativeBanner(NativeAdLayout nativeAdLayout, Activity activity) {
        NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, OSL_Helper.ADS_FACEBOOK_NATIVE_BANNER_ID);
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                View adView = showNativeAd(nativeBannerAd, R.layout.fb_native_banner_ad_unit, nativeAdLayout, activity);
                MediaView nativeIconView = adView.findViewById(R.id.native_icon_view);
                // The banner layout has no media view; only the icon view is registered with the
                // root.
                nativeBannerAd.registerViewForInteraction(adView, nativeIconView);
            }
        }).build());
    }

    /** Puts the ad's layout in the NativeAdLayout with the texts both native layouts have. */
    private static View showNativeAd(NativeAdBase ad, int layout, NativeAdLayout nativeAdLayout, Activity activity) {
        // Inflated with the container as parent for layout params but not attached, then added
        // after the old content is removed, so the container holds only this ad.
        View adView = LayoutInflater.from(activity).inflate(layout, nativeAdLayout, false);
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);

        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(ad.getAdHeadline());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        sponsoredLabel.setText(ad.getSponsoredTranslation());
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        return adView;
    }
}
