/*
 * Runs the start, exit sheet, home and settings screens with adType fb and the short ids N-1, NB-2
 * and B-3, then looks for each id followed by | in the text gathered from the ad containers. fb()
 * sets these before each test, and reset() restores adType to admob and the ids from the field id.
 */
package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch;

import static com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.StartScreenTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FbAdsTest {
    /**
     * Read when each test instance is built, which is before fb() overwrites the banner id.
     */
    final String id = OSL_Helper.ADS_FACEBOOK_BANNER_ID;

    @Before
    public void fb() {
        OSL_Helper.adType = "fb";
        OSL_Helper.ADS_FACEBOOK_NATIVE_ID = "N-1";
        OSL_Helper.ADS_FACEBOOK_NATIVE_BANNER_ID = "NB-2";
        OSL_Helper.ADS_FACEBOOK_BANNER_ID = "B-3";
    }

    @After
    public void reset() {
        OSL_Helper.adType = "admob";
        OSL_Helper.ADS_FACEBOOK_NATIVE_ID = OSL_Helper.ADS_FACEBOOK_NATIVE_BANNER_ID = OSL_Helper.ADS_FACEBOOK_BANNER_ID = id;
    }

    /**
     * Asserts that the next started intent targets c, builds that activity from it and runs
     * idle(); HouseAdsTest uses it too by static import.
     */
    static <T extends Activity> T open(Class<T> c, Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        T a = Robolectric.buildActivity(c, i).setup().get();
        idle();
        return a;
    }

    @Test
    public void nativeOnStartScreenAndNativeBannerInExitSheet() {
        MainActivity main = start();
        // With fb the admob slot is hidden and the native goes into fb_native_ad_container
        // instead.
        assertEquals(View.GONE, main.findViewById(R.id.linearAdsNative).getVisibility());
        assertTrue(text(main.findViewById(R.id.fb_native_ad_container)).contains("N-1|"));
        main.onBackPressed();
        assertTrue(text(ShadowDialog.getLatestDialog().findViewById(R.id.fb_native_ad_container)).contains("NB-2|"));
    }

    @Test
    public void interstitialBeforeHomeAndOnSettingsBackBannersOnBoth() {
        MainActivity main = start();
        View startBtn = main.findViewById(R.id.ll_os_start);
        // The first tap starts nothing while the interstitial shows; the second tap then starts
        // home.
        startBtn.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        startBtn.performClick();
        assertNotNull(shadowOf(main).getNextStartedActivity());
        idle();
        HomeActivity home = open(HomeActivity.class, main);
        assertTrue(text(home.findViewById(R.id.linearAdsNative)).contains("B-3|"));

        main.findViewById(R.id.ll_os_settings).performClick();
        SettingActivity settings = open(SettingActivity.class, main);
        assertTrue(text(settings.findViewById(R.id.linearAdsNative)).contains("B-3|"));
        // Back on settings waits for the interstitial: the activity finishes only after idle().
        settings.onBackPressed();
        assertFalse(settings.isFinishing());
        idle();
        assertTrue(settings.isFinishing());
    }
}
