package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service;
public class GoogleMobileAdsConsentManager {
    public static GoogleMobileAdsConsentManager getInstance(android.content.Context c) { return null; }
}
