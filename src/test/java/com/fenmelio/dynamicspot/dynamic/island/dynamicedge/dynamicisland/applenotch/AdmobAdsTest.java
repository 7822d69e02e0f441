/*
 * Robolectric tests that set OSL_Helper.adType and check which ad views and dialogs the screens
 * show, finding ad unit ids in the text that text() gathers from views. The first test walks
 * through the start screen, exit sheet, interstitial before home, home banner and settings back
 * press. The second blanks the native id and cycles the activity through stop and restart, and the
 * third checks adx natives. Each test changes static OSL_Helper fields, so reset() restores them
 * after every test to keep later tests on admob.
 */
package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch;

import static com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.StartScreenTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdmobAdsTest {

    /**
     * Captured when the class loads, before any test changes it, so reset() can put the field back
     * after a test blanks it.
     */
    private static final String NATIVE = OSL_Helper.ADS_ADMOB_NATIVE_ID;

    @After
    public void reset() {
        OSL_Helper.adType = "admob";
        OSL_Helper.ADS_ADMOB_NATIVE_ID = NATIVE;
    }

    /**
     * Sets the static ad type first, then builds MainActivity with StartScreenTest's build().
     */
    private ActivityController<MainActivity> launch(String adType) {
        OSL_Helper.adType = adType;
        return build();
    }

    private static String latestDialogText() {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void admobAdsOnEachScreenAndInterstitialBeforeNextScreen() {
        MainActivity main = launch("admob").setup().get();
        idle();
        assertTrue(text(main.findViewById(R.id.linearAdsNative)).contains(NATIVE));
        main.onBackPressed();
        // The exit sheet is the latest dialog after back; its native slot must hold a
        // medium-rectangle AdView carrying the banner id.
        ViewGroup exit = ShadowDialog.getLatestDialog().findViewById(R.id.linearAdsNative);
        assertSame(AdSize.MEDIUM_RECTANGLE, ((AdView) exit.getChildAt(0)).getAdSize());
        assertTrue(text(exit).contains(OSL_Helper.ADS_ADMOB_BANNER_ID));

        View start = main.findViewById(R.id.ll_os_start);
        // The first tap only shows the full-screen ad: nothing is started yet.
        start.performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing() && latestDialogText().contains(OSL_Helper.ADS_ADMOB_FULLSCREEN_ID));
        assertNull(shadowOf(main).getNextStartedActivity());
        start.performClick(); // the shown ad is not kept: home at once
        assertSame(ad, ShadowDialog.getLatestDialog());
        assertNotNull(shadowOf(main).getNextStartedActivity());
        idle();
        assertFalse(ad.isShowing());
        // getNextStartedActivity removes the intent it returns, so this is a second start, made
        // once the ad has closed after idle(), and it must target HomeActivity.
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        start.performClick(); // the next one was loaded
        assertNotSame(ad, ShadowDialog.getLatestDialog());
        idle();

        HomeActivity h = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        String banner = text(h.findViewById(R.id.linearAdsNative));
        assertTrue(banner.contains(OSL_Helper.ADS_ADMOB_BANNER_ID) && banner.contains("bottom"));

        main.findViewById(R.id.ll_os_settings).performClick();
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Unlike the home banner, whose text carries bottom, the settings banner must not contain
        // collapsible.
        banner = text(s.findViewById(R.id.linearAdsNative));
        assertTrue(banner.contains(OSL_Helper.ADS_ADMOB_BANNER_ID) && !banner.contains("collapsible"));
        // Back on settings first shows an interstitial; the activity finishes only after idle().
        s.onBackPressed();
        assertTrue(latestDialogText().contains(OSL_Helper.ADS_ADMOB_FULLSCREEN_ID));
        assertFalse(s.isFinishing());
        idle();
        assertTrue(s.isFinishing());
    }

    @Test
    public void nativeThatDoesNotLoadIsHiddenAndAppOpenAdShowsOnReturn() {
        // With an empty native id the start screen must hide its native slot and show no dialog.
        OSL_Helper.ADS_ADMOB_NATIVE_ID = "";
        ActivityController<MainActivity> c = launch("admob").setup();
        assertEquals(View.GONE, c.get().findViewById(R.id.linearAdsNative).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        Dialog last = null;
        // Two rounds of pause, stop and restart: each must show a new app-open dialog, not the
        // previous round's, which closes after resume and idle().
        for (int i = 0; i < 2; i++) {
            c.pause().stop().restart();
            Dialog ad = ShadowDialog.getLatestDialog();
            assertTrue(ad != last && ad.isShowing());
            assertTrue(latestDialogText().contains(OSL_Helper.ADS_ADMOB_OPEN_ID));
            c.resume();
            idle();
            assertFalse(ad.isShowing());
            last = ad;
        }
    }

    @Test
    public void adxPreloadedNativesOnStartScreenAndExitSheet() {
        MainActivity first = launch("adx").setup().get();
        assertTrue(text(first.findViewById(R.id.linearAdsNative)).contains(NATIVE));
        // A second MainActivity, only created, must still show a native, and the exit sheet's
        // native must differ in text from the start screen's.
        MainActivity main = launch("adx").create().get();
        String start = text(main.findViewById(R.id.linearAdsNative));
        main.onBackPressed();
        String exit = text(ShadowDialog.getLatestDialog().findViewById(R.id.linearAdsNative));
        assertTrue(start.contains(NATIVE) && exit.contains(NATIVE));
        assertNotEquals(start, exit);
    }
}
