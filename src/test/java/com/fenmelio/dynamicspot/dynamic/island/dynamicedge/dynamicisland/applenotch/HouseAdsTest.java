/*
 * Runs the screens with adType cust against house ads built by ads(): each CustomAdModel gets a
 * target string, fields tagged N:, D:, R:, L: and B: followed by that target, and the launcher
 * icon as logo and banner. shows() passes when, for at least one model, every requested tag +
 * target + | appears in a view's text, so it checks that one whole ad is shown without fixing
 * which one. reset() clears the shared OSL_Helper.adFormatWiseAd list so ads do not carry over to
 * later tests.
 */
package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch;

import static com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.FbAdsTest.*;
import static com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.StartScreenTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.view.*;

import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HouseAdsTest {
    /**
     * Tags for name, description, rating, download and button; natives are checked with all five,
     * banners only with N:, D: and B:.
     */
    static final String[] ALL = {"N:", "D:", "R:", "L:", "B:"};

    @Before
    public void cust() {
        OSL_Helper.adType = "cust";
    }

    @After
    public void reset() {
        OSL_Helper.adType = "admob";
        OSL_Helper.adFormatWiseAd.clear();
    }

    static void ads(String... targets) {
        for (String t : targets) {
            CustomAdModel m = new CustomAdModel();
            m.setApp_packageName(t);
            m.setApp_name("N:" + t);
            m.setApp_shortDecription("D:" + t);
            m.setApp_rating("R:" + t);
            m.setApp_download("L:" + t);
            m.setApp_buttonName("B:" + t);
            // An android.resource URI to the launcher icon, so the image comes from this app's own
            // resources.
            m.setApp_logo("android.resource://" + OSL_Helper.new_app_pkg + "/" + R.mipmap.ic_launcher);
            m.setApp_banner(m.getApp_logo());
            OSL_Helper.adFormatWiseAd.add(m);
        }
    }

    static void shows(View v, String... fields) {
        String t = text(v);
        boolean one = false;
        for (CustomAdModel m : OSL_Helper.adFormatWiseAd) {
            boolean all = true;
            // For example, with target com.example.a and fields N: and D:, t must contain
            // N:com.example.a| and D:com.example.a|.
            for (String f : fields) all &= t.contains(f + m.getApp_packageName() + "|");
            one |= all;
        }
        assertTrue(t, one);
    }

    static int count(Activity a) {
        return ((ViewGroup) a.findViewById(R.id.linearAdsNative)).getChildCount();
    }

    @Test
    public void nativesShowAnAdAndOpenTheStore() {
        ads("com.example.a", "com.example.b");
        MainActivity main = start();
        View ad = main.findViewById(R.id.linearAdsNative);
        shows(ad, ALL);
        // The title text is N: plus the target, so substring(2) leaves the package name used to
        // check the store link.
        String first = ((android.widget.TextView) ad.findViewById(R.id.primary)).getText().toString().substring(2);
        ad.findViewById(R.id.cta).performClick();
        assertEquals("market://details?id=" + first, shadowOf(main).getNextStartedActivity().getDataString());
        main.onBackPressed();
        shows(ShadowDialog.getLatestDialog().findViewById(R.id.linearAdsNative), ALL);
        // After the list is swapped for a single ad, a fresh banner shows com.example.c, yet the
        // start screen's button still opens first, so a shown ad stays tied to the model it was
        // built from.
        OSL_Helper.adFormatWiseAd.clear();
        ads("com.example.c");
        ViewGroup box = new android.widget.LinearLayout(main);
        CustomAdsShow.showMyCustomNativeBanner(box, main);
        shows(box, ALL);
        ad.findViewById(R.id.cta).performClick();
        assertEquals("market://details?id=" + first, shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void interstitialsBannersAndAppOpenCallBackOnce() {
        // The targets here are https URLs: the interstitial's button opens
        // OSL_Helper.customAdModel's target as a Chrome intent instead of a store link.
        ads("https://a.example", "https://b.example");
        MainActivity main = start();
        main.findViewById(R.id.ll_os_start).performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad instanceof CustomIntAds);
        shows(ad.getWindow().getDecorView(), ALL);
        ad.findViewById(R.id.btn_call_to_action).performClick();
        Intent tab = shadowOf(main).getNextStartedActivity();
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals(OSL_Helper.customAdModel.getApp_packageName(), tab.getDataString());
        // Close leads on to home; pressing back on the same dialog afterwards starts nothing more.
        ad.findViewById(R.id.ImgClose).performClick();
        HomeActivity home = open(HomeActivity.class, main);
        ad.onBackPressed();
        assertNull(shadowOf(main).getNextStartedActivity());
        shows(home.findViewById(R.id.linearAdsNative), "N:", "D:", "B:");

        main.findViewById(R.id.ll_os_settings).performClick();
        SettingActivity settings = open(SettingActivity.class, main);
        shows(settings.findViewById(R.id.linearAdsNative), "N:", "D:", "B:");
        settings.onBackPressed();
        assertFalse(settings.isFinishing());
        ShadowDialog.getLatestDialog().onBackPressed();
        assertTrue(settings.isFinishing());

        // Each round closes the app-open dialog a different way: continue button, close image, or
        // back when the entry is 0. calls must rise by exactly one each round, and the extra back
        // press after each round must not call again.
        int[] calls = {0}, closes = {R.id.ll_continue_app, R.id.ImgClose, 0};
        for (int i = 0; i < 3; i++) {
            CustomAdsShow.showCustomAppOpenAd(home, () -> calls[0]++);
            Dialog open = ShadowDialog.getLatestDialog();
            if (closes[i] == 0) open.onBackPressed();
            else open.findViewById(closes[i]).performClick();
            assertEquals(i + 1, calls[0]);
            open.onBackPressed();
        }
        assertEquals(3, calls[0]);
    }

    @Test
    public void withNoHouseAdsTheScreensStillWork() {
        MainActivity main = start();
        // With an empty ad list the native slot has no children, yet back, the start button and
        // settings still open their screens.
        assertEquals(0, count(main));
        main.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        main.findViewById(R.id.ll_os_start).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ImgClose).performClick();
        assertEquals(0, count(open(HomeActivity.class, main)));
        main.findViewById(R.id.ll_os_settings).performClick();
        assertEquals(0, count(open(SettingActivity.class, main)));
    }
}
