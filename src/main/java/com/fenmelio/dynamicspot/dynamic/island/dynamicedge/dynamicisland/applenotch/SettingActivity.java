/*
 * Shows the about and settings screen: it inflates the layout, adds a banner from the network
 * named by OSL_Helper.adType when a connection exists, and wires the rows to the privacy policy
 * screen, a share chooser and the rating dialog. onResume hands control to AdsCall.goFullscreen
 * each time the screen comes back to the front. Back navigation, from both the system back action
 * and the back icon, goes through AdsCall.exitActivity instead of the default behaviour. The
 * static activity field is set to the current instance whenever the layout is built.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.OS_EUConsent.EuConsentPolicy;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service.AdsAdmobHelper;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service.AdsCall;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service.AdsFbHelper;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service.CustomAdsShow;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.dialogs.RateDialog;

public class SettingActivity extends AppCompatActivity {

    LinearLayout cv_current_version, cv_privacy_policy, cv_share_app, cv_rate_app;
    LinearLayout cv_privacy;
    public static Activity activity;

    /**
     * Returns true when an active network exists and is connected or still connecting, so a
     * connection in progress counts as online. No active network, or any exception while asking
     * the system, gives false.
     */
    private boolean isOnline() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo n = cm.getActiveNetworkInfo();
            if (n != null)
                return n.isConnectedOrConnecting();
        } catch (Exception e) {
        }
        return false;
    }

    private void showBannerAd() {
        LinearLayout linearAds = findViewById(R.id.linearAdsNative);
        // These are plain string comparisons. "adx" uses the same AdMob helper as "admob", and an
        // unmatched value leaves the container empty. A null adType throws here, and the try block
        // around the call in setview catches it.
        if (OSL_Helper.adType.equals("admob")) {
            AdsAdmobHelper.addBannnerAds(linearAds, this);
        } else if (OSL_Helper.adType.equals("fb")) {
            AdsFbHelper.addFBBannnerAds(linearAds, this);
        } else if (OSL_Helper.adType.equals("adx")) {
            AdsAdmobHelper.addBannnerAds(linearAds, this);
        } else if (OSL_Helper.adType.equals("cust")) {
            CustomAdsShow.showMyCustomBanner(linearAds, this);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setview();
    }

    private void setview() {
        // All setup runs in one try block, so an exception at any step, such as a missing view,
        // stops the remaining listeners from being attached while the activity stays open.
        try {

            setContentView(R.layout.activity_os_about);
            activity = this;
            // The banner is only attempted when online, and its own try block keeps an ad failure
            // from skipping the listener setup below.
            if (isOnline()){
                try {
                    showBannerAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            ImageView img_back = findViewById(R.id.img_back);
            img_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            cv_privacy = findViewById(R.id.cv_privacy_policy_osl);
            cv_privacy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrivacyPolicyScreen();
                }
            });
            ImageView btnBack = findViewById(R.id.img_back);
            // Setting a listener on the same view replaces the one set above; both call
            // onBackPressed, so the result is the same.
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            // Same view id as cv_privacy above, so the listener set on cv_privacy_policy replaces
            // the earlier one; both open EuConsentPolicy.
            cv_privacy_policy = findViewById(R.id.cv_privacy_policy_osl);
            cv_share_app = findViewById(R.id.cv_share_app_osl);
            cv_rate_app = findViewById(R.id.cv_rate_app_osl);
            TextView txt_version=findViewById(R.id.txt_version);
            // The version label is a fixed string and is not read from the package information.
            txt_version.setText("1.0");

            cv_privacy_policy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mainIntent = new Intent(SettingActivity.this, EuConsentPolicy.class);
                    startActivity(mainIntent);
                }
            });
            cv_share_app.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share();
                }
            });
            cv_rate_app.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    RateDialog rateDialog = new RateDialog(SettingActivity.this, false);
                    rateDialog.show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void share() {
        Intent share = new Intent();
        share.setType("text/plain");
        share.setAction(Intent.ACTION_SEND);
        // The shared text is a store link built from this app's package name.
        share.putExtra(Intent.EXTRA_TEXT,
                "http://play.google.com/store/apps/details?id=" + getPackageName());
        // A chooser lets the user pick the target app each time.
        startActivity(Intent.createChooser(share, "Share"));
    }

    private void launchMarket() {
        // If no installed app handles the market URI, the ActivityNotFoundException is caught and
        // a toast is shown instead.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "unable to find market app",
                    Toast.LENGTH_LONG).show();
        }
    }

    public void PrivacyPolicyScreen() {


        Intent mainIntent = new Intent(SettingActivity.this, EuConsentPolicy.class);
        startActivity(mainIntent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including returning from the policy screen, the share chooser
        // or the rating dialog.
        AdsCall.goFullscreen(this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so whether the screen closes depends entirely on
        // AdsCall.exitActivity.
        exitActivity();

    }

    private void exitActivity() {
        AdsCall.exitActivity(this);

    }

    NativeAdView NativeadViewAdAdmob;
    AdView adViewBanner;
    private LinearLayout adViewFB;
    RelativeLayout adsLayout;
}
