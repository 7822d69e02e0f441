/*
 * Dialog that reuses CustomIntAds.showAd to fill its layout, so custom_appopen_ads needs the same
 * view ids as custom_full_ads. The caller picks the theme and must call setOnCloseListener before
 * the dialog can be closed or backed out of.
 */
package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.R;

/**
 * House app-open ad on custom_appopen_ads, in the theme it is given. It is closed only through its
 * OnCloseListener: ImgClose and ll_continue_app call onAdsCloseClick, the back key
 * setOnKeyListener.
 */
public class CustomAppOpenAds extends Dialog {

    private final Activity activity;
    private final CustomAdModel customAdModel;
    private OnCloseListener onCloseListener;

    public CustomAppOpenAds(Activity activity, int theme, CustomAdModel customAdModel) {
        super(activity, theme);
        this.activity = activity;
        this.customAdModel = customAdModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_appopen_ads);
        // Runs after setContentView, since showAd finds its views in the inflated layout.
        CustomIntAds.showAd(this, activity, customAdModel);
        findViewById(R.id.ImgClose).setOnClickListener(view -> onCloseListener.onAdsCloseClick());
        findViewById(R.id.ll_continue_app).setOnClickListener(view -> onCloseListener.onAdsCloseClick());
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never dismisses on its own; the listener decides.
        onCloseListener.setOnKeyListener();
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public interface OnCloseListener {
        void onAdsCloseClick();

        void setOnKeyListener();
    }
}
