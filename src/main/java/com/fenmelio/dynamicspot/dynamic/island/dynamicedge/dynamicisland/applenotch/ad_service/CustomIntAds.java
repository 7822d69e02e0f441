package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service;
public class CustomIntAds extends android.app.Dialog {
    public CustomIntAds(android.app.Activity a, CustomAdModel m) { super(a); }
    public void setOnCloseListener(OnCloseListener l) {}
    public interface OnCloseListener { void onAdsCloseClick(); void setOnKeyListener(); }
}
