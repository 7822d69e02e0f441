/*
 * Builds one instance on first use, which wraps the UMP ConsentInformation taken from the first
 * Context passed to getInstance; every later call returns that same instance and ignores its
 * Context argument.
 */
package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/** The app's one holder of UMP's consent information. */
public class GoogleMobileAdsConsentManager {

    private static GoogleMobileAdsConsentManager instance;
    /**
     * Fetched once in the constructor, so it stays bound to whichever context created the
     * instance.
     */
    private final ConsentInformation consentInformation;

    private GoogleMobileAdsConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public static GoogleMobileAdsConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleMobileAdsConsentManager(context);
        }
        return instance;
    }
}
