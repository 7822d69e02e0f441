/*
 * Serves as the start menu. While online it loads ads for the configured OSL_Helper.adType, shows
 * a native ad, prepares an exit bottom sheet and starts an in-app update check. It then wires the
 * menu rows to the home screen, settings, the rating dialog, sharing and the consent/privacy
 * screen, whether or not a network is available. Back presses open the exit sheet: its okay button
 * closes the task, and its rate row opens the store listing. If the user cancels an update flow,
 * onActivityResult starts the update check again.
 */
package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.OS_EUConsent.EuConsentPolicy;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service.AdsAdmobHelper;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service.AdsCall;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service.AdsFbHelper;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service.AppOpenManager;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service.App_updaters.Constants;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service.App_updaters.InAppUpdateManager;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service.App_updaters.InAppUpdateStatus;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service.CustomAdsShow;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.dialogs.RateDialog;

public class MainActivity extends AppCompatActivity {

    private LinearLayout mLlOSLStart;
    private LinearLayout mLlOSLSettings;
    private LinearLayout mLlOSLRate;
    private LinearLayout mLlOSLShare;
    private LinearLayout mLlOSLPrivacyPolicy;
    public static Activity activity;
    /**
     * Request code given to the update manager and matched in onActivityResult to recognize the
     * update flow's result.
     */
    private static final int REQ_CODE_VERSION_UPDATE = 10001;

    private boolean isOnline() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            return netInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * For "fb" the generic container is hidden and the dedicated native ad layout is used instead.
     * "adx" shows the ad preloaded by loadAllAds, "cust" and "cLink" share the custom native, and
     * any other value shows nothing.
     */
    private void showNativeAd() {
        LinearLayout linearAds = findViewById(R.id.linearAdsNative);
        if (OSL_Helper.adType.equals("admob")) {
            AdsAdmobHelper.addAdmobNative(linearAds, MainActivity.this);
        } else if (OSL_Helper.adType.equals("fb")) {
            NativeAdLayout nativeAdLayout = findViewById(R.id.fb_native_ad_container);
            linearAds.setVisibility(View.GONE);
            AdsFbHelper.loadFbNativeAd(nativeAdLayout, MainActivity.this);
        } else if (OSL_Helper.adType.equals("adx")) {
            AdsAdmobHelper.showAdmobNativePreLoad(linearAds, MainActivity.this);
        } else if (OSL_Helper.adType.equals("cust") || OSL_Helper.adType.equals("cLink")) {
            CustomAdsShow.showMyCustomNative(linearAds, MainActivity.this);
        }
    }

    BottomSheetDialog dialog;
    TextView okay_text;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = MainActivity.this;
        setview();
    }

    private void setview() {
        activity = this;
        // All ad work and the update check happen only while online. loadAllAds runs first, so
        // "adx" preloads are requested before showAdmobNativePreLoad. A failure in showNativeAd or
        // exitDialog is rethrown and caught by the outer catch, and checkUpdate is then skipped.
        if (isOnline()) {
            try {
                loadAllAds();
                try {
                    showNativeAd();
                    exitDialog();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                checkUpdate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Views and listeners are set up after the online block regardless of its outcome, so the
        // menu works offline too.
        mLlOSLStart = findViewById(R.id.ll_os_start);
        mLlOSLSettings = findViewById(R.id.ll_os_settings);
        mLlOSLRate = findViewById(R.id.ll_os_rate);
        mLlOSLShare = findViewById(R.id.ll_os_share);
        mLlOSLPrivacyPolicy = findViewById(R.id.ll_os_privacy_policy);

        mLlOSLStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeClick();
            }
        });
        mLlOSLRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new RateDialog(MainActivity.this, false).show();
            }
        });
        mLlOSLShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareApp(MainActivity.this);
            }
        });

        mLlOSLPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, EuConsentPolicy.class));
            }
        });

        mLlOSLSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, SettingActivity.class));
            }
        });

    }

    /**
     * The home screen intent is passed to AdsCall.nxtScreen instead of being started here.
     */
    public void HomeClick() {
        AdsCall.nxtScreen(new Intent(this, HomeActivity.class), this);
    }

    /**
     * "adx" preloads native and native-banner ads on top of what "admob" does. Both create an
     * AppOpenManager on the application instance and load full-screen ads. "fb" loads only its
     * full-screen ad, and "cust" or any other value loads nothing here.
     */
    private void loadAllAds() {
        switch (OSL_Helper.adType) {
            case "adx":
                AdsAdmobHelper.preloadAdmobNative(MainActivity.this);
                AdsAdmobHelper.preloadAdmobNativeBanner(MainActivity.this);
                new AppOpenManager(OSL_Helper.mInstance);
                AdsAdmobHelper.AdmobFullAds(MainActivity.this);
                break;
            case "admob":
                new AppOpenManager(OSL_Helper.mInstance);
                AdsAdmobHelper.AdmobFullAds(MainActivity.this);
                break;
            case "fb":
                AdsFbHelper.loadFBFullAds(MainActivity.this);
                break;
        }
    }

    /**
     * Builds an immediate-mode update manager that resumes interrupted updates. Errors are
     * ignored, and only a finished download produces a toast. The manager is kept in a field so
     * onActivityResult can start the check again.
     */
    private void checkUpdate() {
        inAppUpdateManager = InAppUpdateManager.Builder(this, REQ_CODE_VERSION_UPDATE)
                .resumeUpdates(true)
                .mode(Constants.UpdateMode.IMMEDIATE)
                .snackBarMessage("A new version of App is available.\nPlease update to latest version")
                .snackBarAction("RESTART")
                .handler(new InAppUpdateManager.InAppUpdateHandler() {
                    @Override
                    public void onInAppUpdateError(int code, Throwable error) {
                    }

                    @Override
                    public void onInAppUpdateStatus(InAppUpdateStatus status) {
                        if (status.isDownloaded()) {
                            Toast.makeText(MainActivity.this, "Update Complete", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        inAppUpdateManager.checkForAppUpdate();
    }

    InAppUpdateManager inAppUpdateManager;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If the user backs out of the update flow, the check runs again, so the immediate update
        // is offered again.
        if (requestCode == REQ_CODE_VERSION_UPDATE) {
            if (resultCode == RESULT_CANCELED) {
                inAppUpdateManager.checkForAppUpdate();
                Log.d("update", "Update flow failed! Result code: " + resultCode);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a new full-width sheet on each call. Ads inside it are added only while online; here
     * only "cust" gets the custom native, so "cLink" gets no ad in the sheet.
     */
    public void exitDialog() {
        dialog = new BottomSheetDialog(this, R.style.TransparentBackground);
        dialog.setContentView(R.layout.alert_dialog_exit);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);

        RelativeLayout rate_layout = dialog.findViewById(R.id.rl_rate);
        okay_text = dialog.findViewById(R.id.okay_text);
        LinearLayout linearAdsSmall = dialog.findViewById(R.id.linearAdsNative);
        if (isOnline()) {
            if (OSL_Helper.adType.equals("admob")) {
                AdsAdmobHelper.addBannnerAdsMerc(linearAdsSmall, MainActivity.this);
            } else if (OSL_Helper.adType.equals("fb")) {
                NativeAdLayout nativeAdLayout = dialog.findViewById(R.id.fb_native_ad_container);
                linearAdsSmall.setVisibility(View.GONE);
                AdsFbHelper.showNativeBanner(nativeAdLayout, MainActivity.this);
            } else if (OSL_Helper.adType.equals("adx")) {
                AdsAdmobHelper.showAdmobNativePreLoad(linearAdsSmall, MainActivity.this);
            } else if (OSL_Helper.adType.equals("cust")) {
                CustomAdsShow.showMyCustomNative(linearAdsSmall, MainActivity.this);
            }
        }

        okay_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // finishAffinity closes this activity and every activity below it in the same
                // task, not just the sheet.
                finishAffinity();
            }
        });

        rate_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchMarket();
                dialog.dismiss();
            }
        });
    }

    private void launchMarket() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AdsCall.goFullscreen(this);
    }

    boolean is_skip = false;

    private void exitActivity() {
        // The exit dialog is only built in setview() when online
        if (dialog == null) {
            // When setview did not build the sheet, it is built here on first back press, so back
            // always has a sheet to show.
            exitDialog();
        }
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        exitActivity();
    }


    /**
     * Static and Context-based so other screens can share the app. It sends plain text holding the
     * app name as subject and a store link built from the package name, through a chooser.
     */
    public static void ShareApp(Context context) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Dynamic Island, Convert dotNotch to iOS 16 DynamicSpot. Download Now:https://play.google.com/store/apps/details?id=" + context.getPackageName());
        sendIntent.setType("text/plain");
        context.startActivity(Intent.createChooser(sendIntent, "Share"));
    }

}
