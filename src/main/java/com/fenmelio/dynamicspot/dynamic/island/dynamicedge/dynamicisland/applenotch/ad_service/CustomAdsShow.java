/*
 * Builds and shows house ads drawn from the list in OSL_Helper. The three view builders each pick
 * a random entry, copy it into the shared customAdModel, inflate a layout, fill in text and Glide
 * images, and swap the result into the caller's container. The interstitial and app-open dialogs
 * are built from whatever customAdModel holds at that moment. Each stores a MyCallback in a static
 * field that interstitialCallBack runs once when the dialog closes. Because myCallback and dialog
 * are static and shared, a second show call before the first ad closes replaces the pending
 * callback.
 */
package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.OSL_Helper;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.R;

/**
 * Holds only static members, so all state lives in the two static fields and in OSL_Helper.
 */
public class CustomAdsShow {
    /**
     * Fills custom_banner_ads with the logo, name, short description and button text, then puts it
     * into banner_container in place of any earlier content. Each call picks a new random ad, so
     * calling it again rotates the banner.
     */
    public static void showMyCustomBanner(ViewGroup banner_container, Activity activity) {
        // With no house ads there is nothing to show, and the container is left as it is.
        if (OSL_Helper.adFormatWiseAd.isEmpty()) return;
        // Math.random() is in [0, 1), so after the cast the index is 0 to size-1; with 3 ads it is
        // 0, 1 or 2.
        int  random = (int) (Math.random() * OSL_Helper.adFormatWiseAd.size());
        // The picked ad's fields are copied into the shared customAdModel. The click listeners
        // below keep the target the model holds when they are built, so an ad on screen opens its
        // own target even after another ad is picked.
        OSL_Helper.customAdModel.setAd_id(OSL_Helper.adFormatWiseAd.get(random).getAd_id());
        OSL_Helper.customAdModel.setApp_name(OSL_Helper.adFormatWiseAd.get(random).getApp_name());
        OSL_Helper.customAdModel.setApp_packageName(OSL_Helper.adFormatWiseAd.get(random).getApp_packageName());
        OSL_Helper.customAdModel.setApp_logo(OSL_Helper.adFormatWiseAd.get(random).getApp_logo());
        OSL_Helper.customAdModel.setApp_banner(OSL_Helper.adFormatWiseAd.get(random).getApp_banner());
        OSL_Helper.customAdModel.setApp_shortDecription(OSL_Helper.adFormatWiseAd.get(random).getApp_shortDecription());
        OSL_Helper.customAdModel.setApp_rating(OSL_Helper.adFormatWiseAd.get(random).getApp_rating());
        OSL_Helper.customAdModel.setApp_download(OSL_Helper.adFormatWiseAd.get(random).getApp_download());
        OSL_Helper.customAdModel.setApp_AdFormat(OSL_Helper.adFormatWiseAd.get(random).getApp_AdFormat());
        OSL_Helper.customAdModel.setApp_buttonName(OSL_Helper.adFormatWiseAd.get(random).getApp_buttonName());


        if (OSL_Helper.customAdModel != null){
            // The container is passed as parent with attachToRoot false, so the root's layout
            // params are resolved against it. The view is only added after the old children are
            // cleared below.
            @SuppressLint("InflateParams") View bannerView = LayoutInflater.from(activity).inflate(R.layout.custom_banner_ads, banner_container, false);



            ImageView  icon =  bannerView.findViewById(R.id.icon);
            TextView      primary   =  bannerView.findViewById(R.id.primary);
            TextView     secondary = bannerView.findViewById(R.id.secondary);
            Button       cta = bannerView.findViewById(R.id.cta);



            
            // Glide.with(activity) ties the request to the activity's lifecycle, so the load is
            // dropped if the activity is destroyed.
            Glide.with(activity)
                    .load(OSL_Helper.customAdModel.getApp_logo()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // A failed logo clears the whole container, this banner included, so
                            // an ad is never left on screen without its icon.
                            banner_container.removeAllViews();
                            // Returning false lets Glide go on to its normal failure handling for
                            // the target. Returning true would mark the failure as fully handled
                            // here.
                            return  false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide set the loaded drawable on the icon as
                            // usual.
                            return false;
                        }
                    }).into(icon);
            primary.setText(OSL_Helper.customAdModel.getApp_name());
            secondary.setText(OSL_Helper.customAdModel.getApp_shortDecription());
            cta.setText(OSL_Helper.customAdModel.getApp_buttonName());

            // This value is either a package id or a URL; openAd tells them apart. Copying it into
            // a local keeps the listener tied to this ad even after customAdModel is overwritten.
            String adUrl = OSL_Helper.customAdModel.getApp_packageName();
            cta.setOnClickListener(view -> openAd(activity, adUrl));

            // Clearing first keeps one ad in the container however many times this method is
            // called for it.
            banner_container.removeAllViews();
            banner_container.addView(bannerView);
        }

    }
    /**
     * Same flow as showMyCustomBanner, but with the custom_native_banner_ads layout, which also
     * shows the rating and download count.
     */
    public static void showMyCustomNativeBanner(ViewGroup nbanner_container, Activity activity) {
        if (OSL_Helper.adFormatWiseAd.isEmpty()) return;
        int  random = (int) (Math.random() * OSL_Helper.adFormatWiseAd.size());
        OSL_Helper.customAdModel.setAd_id(OSL_Helper.adFormatWiseAd.get(random).getAd_id());
        OSL_Helper.customAdModel.setApp_name(OSL_Helper.adFormatWiseAd.get(random).getApp_name());
        OSL_Helper.customAdModel.setApp_packageName(OSL_Helper.adFormatWiseAd.get(random).getApp_packageName());
        OSL_Helper.customAdModel.setApp_logo(OSL_Helper.adFormatWiseAd.get(random).getApp_logo());
        OSL_Helper.customAdModel.setApp_banner(OSL_Helper.adFormatWiseAd.get(random).getApp_banner());
        OSL_Helper.customAdModel.setApp_shortDecription(OSL_Helper.adFormatWiseAd.get(random).getApp_shortDecription());
        OSL_Helper.customAdModel.setApp_rating(OSL_Helper.adFormatWiseAd.get(random).getApp_rating());
        OSL_Helper.customAdModel.setApp_download(OSL_Helper.adFormatWiseAd.get(random).getApp_download());
        OSL_Helper.customAdModel.setApp_AdFormat(OSL_Helper.adFormatWiseAd.get(random).getApp_AdFormat());
        OSL_Helper.customAdModel.setApp_buttonName(OSL_Helper.adFormatWiseAd.get(random).getApp_buttonName());


        if (OSL_Helper.customAdModel != null){
            @SuppressLint("InflateParams") View bannerView = LayoutInflater.from(activity).inflate(R.layout.custom_native_banner_ads, nbanner_container, false);

            ImageView  icon =  bannerView.findViewById(R.id.icon);
            TextView      primary   =  bannerView.findViewById(R.id.primary);
            TextView     secondary = bannerView.findViewById(R.id.secondary);

            TextView     txt_rate = bannerView.findViewById(R.id.txt_rate);
            TextView     txt_download = bannerView.findViewById(R.id.txt_download);

            Button       cta = bannerView.findViewById(R.id.cta);



            
            Glide.with(activity)
                    .load(OSL_Helper.customAdModel.getApp_logo()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // As in the plain banner, a failed logo removes the whole native
                            // banner rather than showing it without an icon.
                            nbanner_container.removeAllViews();
                            return  false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(icon);
            primary.setText(OSL_Helper.customAdModel.getApp_name());
            secondary.setText(OSL_Helper.customAdModel.getApp_shortDecription());
            txt_rate.setText(OSL_Helper.customAdModel.getApp_rating());
            txt_download.setText(OSL_Helper.customAdModel.getApp_download());
            cta.setText(OSL_Helper.customAdModel.getApp_buttonName());

            String adUrl = OSL_Helper.customAdModel.getApp_packageName();
            cta.setOnClickListener(view -> openAd(activity, adUrl));

            nbanner_container.removeAllViews();
            nbanner_container.addView(bannerView);
        }
    }
    /**
     * Builds the full native layout: a large media image from the app's banner field, a logo icon,
     * the texts, and three click targets (the whole ll_native block, the button and the icon), all
     * opening the same ad. Only a failed banner image removes the ad; the logo load has no
     * listener, so a missing logo leaves the ad in place.
     */
    public static void showMyCustomNative(ViewGroup nativeAdContainer, Activity activity) {
        if (OSL_Helper.adFormatWiseAd.isEmpty()) return;
        int  random = (int) (Math.random() * OSL_Helper.adFormatWiseAd.size());
        OSL_Helper.customAdModel.setAd_id(OSL_Helper.adFormatWiseAd.get(random).getAd_id());
        OSL_Helper.customAdModel.setApp_name(OSL_Helper.adFormatWiseAd.get(random).getApp_name());
        OSL_Helper.customAdModel.setApp_packageName(OSL_Helper.adFormatWiseAd.get(random).getApp_packageName());
        OSL_Helper.customAdModel.setApp_logo(OSL_Helper.adFormatWiseAd.get(random).getApp_logo());
        OSL_Helper.customAdModel.setApp_banner(OSL_Helper.adFormatWiseAd.get(random).getApp_banner());
        OSL_Helper.customAdModel.setApp_shortDecription(OSL_Helper.adFormatWiseAd.get(random).getApp_shortDecription());
        OSL_Helper.customAdModel.setApp_rating(OSL_Helper.adFormatWiseAd.get(random).getApp_rating());
        OSL_Helper.customAdModel.setApp_download(OSL_Helper.adFormatWiseAd.get(random).getApp_download());
        OSL_Helper.customAdModel.setApp_AdFormat(OSL_Helper.adFormatWiseAd.get(random).getApp_AdFormat());
        OSL_Helper.customAdModel.setApp_buttonName(OSL_Helper.adFormatWiseAd.get(random).getApp_buttonName());


        if (OSL_Helper.customAdModel != null){
            @SuppressLint("InflateParams") View bannerView = LayoutInflater.from(activity).inflate(R.layout.custom_native_ads, nativeAdContainer, false);

            ImageView media_view =  bannerView.findViewById(R.id.media_view);
            ImageView  icon =  bannerView.findViewById(R.id.icon);
            TextView      primary   =  bannerView.findViewById(R.id.primary);
            TextView     body = bannerView.findViewById(R.id.body);

            TextView     txt_rate = bannerView.findViewById(R.id.txt_rate);
            TextView     txt_download = bannerView.findViewById(R.id.txt_download);

            Button       cta = bannerView.findViewById(R.id.cta);
            LinearLayout ll_native = bannerView.findViewById(R.id.ll_native);


            // The texts and click targets are set before the images are requested, so the ad is
            // usable while the images are still loading.
            primary.setText(OSL_Helper.customAdModel.getApp_name());
            body.setText(OSL_Helper.customAdModel.getApp_shortDecription());
            txt_rate.setText(OSL_Helper.customAdModel.getApp_rating());
            txt_download.setText(OSL_Helper.customAdModel.getApp_download());
            cta.setText(OSL_Helper.customAdModel.getApp_buttonName());
            String adUrl = OSL_Helper.customAdModel.getApp_packageName();
            ll_native.setOnClickListener(view -> openAd(activity, adUrl));
            cta.setOnClickListener(view -> openAd(activity, adUrl));



            
            // DiskCacheStrategy.ALL caches both the source data and the decoded result for the
            // large banner image. AUTOMATIC, used for the logo, lets Glide pick a strategy per
            // source.
            Glide.with(activity)
                    .load(OSL_Helper.customAdModel.getApp_banner()).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            nativeAdContainer.removeAllViews();
                            return  false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(media_view);

            Glide.with(activity)
                    .load(OSL_Helper.customAdModel.getApp_logo()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(icon);

            icon.setOnClickListener(view -> openAd(activity, adUrl));

            nativeAdContainer.removeAllViews();
            nativeAdContainer.addView(bannerView);


        }
    }
    /**
     * Progress dialog from the most recent loadCustomInter call. interstitialCallBack dismisses it
     * if it is still showing.
     */
    static  Dialog dialog;
    /**
     * Pending continuation for the current full-screen ad. It is set before the ad is shown and
     * cleared after it runs, so it fires at most once.
     */
    static  MyCallback  myCallback;

    /**
     * Shows a CustomIntAds dialog built from customAdModel. On every path the stored callback is
     * reached: through the close listener, through the catch block if building or showing throws,
     * or at once when there is no model.
     */
    public static void loadCustomInter(Activity activity, boolean isShowLodingProgress) {
        if (OSL_Helper.customAdModel != null){
            dialog = new Dialog(activity);

            @SuppressLint("InflateParams") View view = LayoutInflater.from(activity).inflate(R.layout.ad_progress_dialog, null);

            dialog.setContentView(view);

            // A non-cancelable dialog cannot be dismissed with the back key or by an outside
            // touch.
            dialog.setCancelable(false);

            // getWindow is used after setContentView. The window spans the full width and wraps
            // its content in height.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            try {
                if (isShowLodingProgress) {
                    dialog.dismiss();
                }
                // The interstitial uses whatever customAdModel holds now, for example the ad last
                // copied in by one of the show methods above.
                CustomIntAds intAds = new CustomIntAds(activity,OSL_Helper.customAdModel);
                // Both flags are off, so the ad leaves the screen only through the OnCloseListener
                // paths below.
                intAds.setCanceledOnTouchOutside(false);
                intAds.setCancelable(false);


                // The close button and the key path do the same thing. The ad is dismissed before
                // the callback, so the caller's next step runs with the dialog already going away.
                intAds.setOnCloseListener(new CustomIntAds.OnCloseListener() {
                    @Override
                    public void onAdsCloseClick() {
                        intAds.dismiss();

                        interstitialCallBack();
                    }

                    @Override
                    public void setOnKeyListener() {
                        intAds.dismiss();
                        interstitialCallBack();
                    }
                });

                intAds.show();




            } catch (Exception e) {
                e.printStackTrace();

                if (isShowLodingProgress) {
                    dialog.dismiss();
                }
                // Delivering the callback even on failure keeps the caller's flow from stalling on
                // an ad that never appeared.
                interstitialCallBack();
            }

        }else {
            // The null check matters because dialog is only created on the branch above; on a
            // first call with no model it is still null.
            if (isShowLodingProgress && dialog != null) {
                dialog.dismiss();
            }
            interstitialCallBack();
        }

    }
    // Closes the progress dialog and delivers the pending callback once.
    public static void interstitialCallBack() {
        // isShowing avoids dismissing a dialog that was never shown or is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (myCallback != null) {
            myCallback.callbackCall();
            // Clearing the field makes a second close event, such as a key press after the button,
            // a no-op.
            myCallback = null;
        }
    }
    /**
     * The callback is stored before loadCustomInter runs, because that method may call
     * interstitialCallBack right away (no model, or an exception) and would otherwise find nothing
     * to run.
     */
    public static void turnInterstitialAd(Activity activity, MyCallback callback) {
        myCallback = callback;
        loadCustomInter(activity, true);

    }
    /**
     * Always asks loadCustomInter to dismiss its progress dialog before the ad is shown.
     */
    public static void showInterstitialAd(Activity activity, MyCallback callback) {
       turnInterstitialAd(activity, callback);
    }


    /**
     * The caller's continuation, run once when a full-screen ad closes or cannot be shown.
     */
    public interface MyCallback {
        void callbackCall();
    }
    /**
     * Forwards with 0 as the position.
     */
    public static void showCustomAppOpenAd(Activity activity, MyCallback callback) {
      turnCustomAppOpenAd(activity, callback,0);
    }
    public static void showCustomAppOpenAd(Activity activity, MyCallback callback, int which) {
        turnCustomAppOpenAd(activity, callback,which);

    }

    /**
     * Same contract as the interstitial path, but it shows a CustomAppOpenAds dialog in the
     * TransparentBackground style and uses no progress dialog. On an exception or a null model,
     * the callback is run and cleared here directly.
     */
    public static void turnCustomAppOpenAd(Activity activity, MyCallback callback, int pos) {
        myCallback = callback;
        if (OSL_Helper.customAdModel != null){
            try {

                CustomAppOpenAds appOpenAds = new CustomAppOpenAds(activity, R.style.TransparentBackground,OSL_Helper.customAdModel);
                appOpenAds.setCanceledOnTouchOutside(false);
                appOpenAds.setCancelable(false);


                // Both close routes dismiss the dialog, then hand off to interstitialCallBack.
                // That also closes any leftover progress dialog before running the stored
                // callback.
                appOpenAds.setOnCloseListener(new CustomAppOpenAds.OnCloseListener() {
                    @Override
                    public void onAdsCloseClick() {
                        appOpenAds.dismiss();

                        interstitialCallBack();
                    }

                    @Override
                    public void setOnKeyListener() {
                        appOpenAds.dismiss();
                        interstitialCallBack();
                    }
                });

                appOpenAds.show();


            }catch (Exception e){
                e.printStackTrace();
                if (myCallback != null) {
                    myCallback.callbackCall();
                    myCallback = null;
                }
            }
        }else {
            if (myCallback != null) {
                myCallback.callbackCall();
                myCallback = null;
            }
        }
    }
    /**
     * Opens a house ad's target: a value without "http" is a package id for the store app, or
     * the store page when no store app is installed; any other value is opened as a web page.
     */
    static void openAd(Activity activity, String adUrl) {
        if (!adUrl.contains("http")) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + adUrl)));
            } catch (ActivityNotFoundException e) {
                // This fallback runs when no app handles market: URIs. It opens the same id as a
                // store web page in whatever app handles http links.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + adUrl)));
            }
        } else {
            customTabIntentAd(activity, adUrl);
        }
    }

    /**
     * Opens the URL in a Chrome Custom Tab whose toolbar is tinted with the app's
     * colorPrimaryDark.
     */
    public  static  void  customTabIntentAd(Context mContext, String adUrl){
        // Initialize a Custom Tab Intent Builder
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

// Set toolbar color:  The color will tint the toolbar background.
        builder.setToolbarColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark));

        CustomTabsIntent customTabsIntent = builder.build();
        try {
            // Pinning the package to Chrome means launchUrl throws ActivityNotFoundException when
            // Chrome is absent. The catch then only prints the trace, so no page opens in that
            // case.
            customTabsIntent.intent.setPackage("com.android.chrome");

            customTabsIntent.launchUrl(mContext, Uri.parse(adUrl));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }




    }
}
