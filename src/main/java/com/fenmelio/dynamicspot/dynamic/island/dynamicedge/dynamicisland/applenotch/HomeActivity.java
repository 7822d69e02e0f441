/*
 * Hosts the paged home screen. On creation it requests a banner ad when a network is active and
 * shows a blocking spinner; two seconds later it dismisses the spinner and attaches the page
 * adapter. A page callback keeps the bottom navigation's checked item in step with the pager, and
 * the navigation listener can only send the pager back to the first page. If no camera package is
 * stored yet, a background scan of launcher apps records camera and phone packages through
 * Constants. Back presses and resumes are handed to AdsCall.
 */
package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.ads.NativeAdLayout;
import com.github.mmin18.widget.RealtimeBlurView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service.AdsAdmobHelper;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service.AdsCall;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service.AdsFbHelper;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service.CustomAdsShow;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.adaptar.ViewPagerAdapter;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.utils.Constants;

import java.util.List;

public class HomeActivity extends AppCompatActivity {

    private ProgressDialog pd_progressDialog;
    BottomNavigationView navigation;
    public ViewPager2 viewPager;
    /**
     * Menu item last checked by the page callback; it stays null until the first callback, and
     * until then item 0 is unchecked instead.
     */
    MenuItem prevMenuItem;
    /**
     * Holds the most recently created instance, assigned in onCreate, so static code elsewhere can
     * reach the activity.
     */
    public static Activity activity;

    NavigationBarView.OnItemSelectedListener mOnNavigationItemSelectedListener
            = new NavigationBarView.OnItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // Only the home item is handled: it moves the pager to page 0 and returns true so the
            // item shows as selected. Any other id returns false and leaves the selection as it
            // was.
            if (item.getItemId() == R.id.navigation_hone) {
                viewPager.setCurrentItem(0);
                return true;
            }
            return false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_os_home);
        // The banner is requested only when isOnline reports a connection. Any exception from the
        // ad helpers is logged, so the rest of the screen still loads.
        if (isOnline()) {
            try {
                showBannerAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity = HomeActivity.this;
        setLightStatusBar();
        // The dialog cannot be canceled, so it blocks the screen from setWaitScreen(true) until
        // the delayed task dismisses it.
        pd_progressDialog = new ProgressDialog(HomeActivity.this);
        pd_progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd_progressDialog.setMessage(" Please wait...");
        pd_progressDialog.setCancelable(false);
        pd_progressDialog.setTitle("Loading");
        setWaitScreen(true);
        navigation = findViewById(R.id.navigation);
        viewPager = findViewById(R.id.viewpager);
        navigation.setOnItemSelectedListener(mOnNavigationItemSelectedListener);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Selection is synced here rather than in onPageSelected, so it runs on every scroll
            // frame. The page position is used directly as the menu index, so the menu needs at
            // least as many items as the adapter has pages.
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (prevMenuItem != null) {
                    prevMenuItem.setChecked(false);
                } else {
                    navigation.getMenu().getItem(0).setChecked(false);
                }
                Log.d("page", "onPageSelected: " + position);
                navigation.getMenu().getItem(position).setChecked(true);
                prevMenuItem = navigation.getMenu().getItem(position);
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        // Keeps one page on each side of the current one created and retained.
        viewPager.setOffscreenPageLimit(1);
        // After 2000 ms the wait dialog is dismissed and the adapter attached, so no pages exist
        // until then. The Handler posts to the main looper because onCreate runs on that thread.
        new Handler().postDelayed(() -> {
            setWaitScreen(false);
            setupViewPager(viewPager);
        }, 2000);

        // The launcher scan runs only while the stored camera package is empty, so once a camera
        // app has been found and saved, later launches skip the scan.
        if (Constants.getCameraPkg(HomeActivity.this).equals("")) {
            loadApps();
        }
    }

    /**
     * Scans launcher activities on a background thread and stores package names. The label
     * "camera" selects the camera package. The label "phone" or the activity's class name, less
     * its package, "dialler" selects the phone package. Matching is exact after lowercasing, so
     * "Camera" matches and "Camera 2" does not. When several activities match, the last one in query order is kept.
     */
    private void loadApps() {
        // Runs on a worker thread because it queries and loads labels for every launcher activity;
        // the Constants setters are therefore called off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    PackageManager pm = getPackageManager();
                    Intent launchIntent = new Intent(Intent.ACTION_MAIN, null);
                    launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    List<ResolveInfo> list = pm.queryIntentActivities(launchIntent, 0);
                    for (ResolveInfo ri : list) {
                        String name = ri.loadLabel(pm).toString();
                        if (name.toLowerCase().equals("camera")) {
                            Constants.setCameraPkg(HomeActivity.this, ri.activityInfo.packageName);
                        }
                        if (name.toLowerCase().equals("phone") ||
                                ri.activityInfo.name.substring(ri.activityInfo.name.lastIndexOf('.') + 1).toLowerCase().equals("dialler")) {
                            Constants.setPhonePkg(HomeActivity.this, ri.activityInfo.packageName);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    // Dark status bar icons on a light background
    private void setLightStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * If there is no active network, getActiveNetworkInfo returns null, and the resulting
     * exception is caught and reported as offline.
     */
    private boolean isOnline() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            return netInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }

    TextView permission_btn;
    TextView remove_ads_btn;
    TextView rate_us_btn;
    TextView more_btn;
    RealtimeBlurView real_time_blur;
    private NativeAd nativeAdAdmob;
    private com.facebook.ads.NativeAd nativeAdFB;
    private NativeAdLayout nativeAdLayout;

    /**
     * Chooses the banner source from OSL_Helper.adType: "admob" and "adx" both add the collapsible
     * AdMob banner, "fb" and "cust" use their own helpers, and any other value adds nothing.
     */
    private void showBannerAd() {
        LinearLayout linearAds = findViewById(R.id.linearAdsNative);
        if (OSL_Helper.adType.equals("admob")) {
            AdsAdmobHelper.addCollapsibleBannerAds(linearAds, HomeActivity.this);
        } else if (OSL_Helper.adType.equals("fb")) {
            AdsFbHelper.addFBBannnerAds(linearAds, HomeActivity.this);
        } else if (OSL_Helper.adType.equals("adx")) {
            AdsAdmobHelper.addCollapsibleBannerAds(linearAds, HomeActivity.this);
        } else if (OSL_Helper.adType.equals("cust")) {
            CustomAdsShow.showMyCustomBanner(linearAds, HomeActivity.this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdsCall.goFullscreen(this);
    }

    @Override
    public void onBackPressed() {
        exitActivity();
    }

    private void exitActivity() {
        AdsCall.exitActivity(this);
    }


    /**
     * setSaveEnabled(false) stops the pager from saving and restoring its own state, such as the
     * current page, when the activity is recreated.
     */
    public void setupViewPager(ViewPager2 viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(this);
        viewPager.setAdapter(adapter);
        viewPager.setSaveEnabled(false);
    }

    /**
     * Returns quietly if the dialog is not built yet. Dismissal is skipped while the activity is
     * finishing, and any window exception from show or dismiss is logged instead of crashing the
     * screen.
     */
    public void setWaitScreen(boolean waitScreen) {
        try {
            if (pd_progressDialog == null) {
                return;
            }
            if (waitScreen) {
                pd_progressDialog.show();
            } else {
                if (!isFinishing()) {
                    pd_progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
