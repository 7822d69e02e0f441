/*
 * Dialog in a full-screen theme that fills custom_full_ads from a CustomAdModel through the static
 * showAd, which CustomAppOpenAds also calls for its own layout. The dialog never dismisses itself,
 * so the listener given to setOnCloseListener owns closing it and must be set before the user can
 * tap close or press back.
 */
package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.R;

/**
 * Full-screen house interstitial on custom_full_ads. It is closed only through its
 * OnCloseListener: ImgClose calls onAdsCloseClick, the back key setOnKeyListener.
 */
public class CustomIntAds extends Dialog {

    private final Activity activity;
    private final CustomAdModel customAdModel;
    private OnCloseListener onCloseListener;

    public CustomIntAds(Activity activity, CustomAdModel customAdModel) {
        // Device-default light theme without action bar or status bar, so the dialog covers the
        // whole screen.
        super(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        this.activity = activity;
        this.customAdModel = customAdModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_full_ads);
        showAd(this, activity, customAdModel);
        // Only the close image is wired here; this layout has no continue button like the app-open
        // one.
        findViewById(R.id.ImgClose).setOnClickListener(view -> onCloseListener.onAdsCloseClick());
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does nothing unless the listener acts.
        onCloseListener.setOnKeyListener();
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public interface OnCloseListener {
        void onAdsCloseClick();

        void setOnKeyListener();
    }

    /**
     * Shows the ad in a dialog on custom_full_ads or custom_appopen_ads. The button opens the
     * target the model holds when the ad is built, like the ads of CustomAdsShow.
     */
    static void showAd(Dialog dialog, Activity activity, CustomAdModel customAdModel) {
        // Every id is looked up in the dialog's content, so showAd must run after setContentView
        // and the layout must hold all seven views.
        ImageView int_bg = dialog.findViewById(R.id.int_bg);
        ImageView iv_ad_icon = dialog.findViewById(R.id.iv_ad_icon);
        TextView txt_appname = dialog.findViewById(R.id.txt_appname);
        TextView txt_context = dialog.findViewById(R.id.txt_context);
        TextView txt_rate = dialog.findViewById(R.id.txt_rate);
        TextView txt_download = dialog.findViewById(R.id.txt_download);
        TextView btn_call_to_action = dialog.findViewById(R.id.btn_call_to_action);

        // Glide loads both images asynchronously, tied to the activity's lifecycle; the texts are
        // set at once.
        Glide.with(activity).load(customAdModel.getApp_banner()).into(int_bg);
        Glide.with(activity).load(customAdModel.getApp_logo()).into(iv_ad_icon);
        txt_appname.setText(customAdModel.getApp_name());
        txt_context.setText(customAdModel.getApp_shortDecription());
        txt_rate.setText(customAdModel.getApp_rating());
        txt_download.setText(customAdModel.getApp_download());
        btn_call_to_action.setText(customAdModel.getApp_buttonName());
        String adUrl = customAdModel.getApp_packageName();
        btn_call_to_action.setOnClickListener(view -> CustomAdsShow.openAd(activity, adUrl));
    }
}
