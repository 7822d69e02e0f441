package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service;
public class CustomAppOpenAds extends android.app.Dialog {
    public CustomAppOpenAds(android.app.Activity a, int t, CustomAdModel m) { super(a, t); }
    public void setOnCloseListener(OnCloseListener l) {}
    public interface OnCloseListener { void onAdsCloseClick(); void setOnKeyListener(); }
}
