/*
 * Tests the launcher's start screen and holds helpers that other tests reach by static import.
 * build, launch and start make MainActivity at growing stages of its life. click taps a view, runs
 * the main looper and returns the intent the tap started, and install registers a handler for a
 * URI scheme so that intents needing one can start. The tests check the row labels, the
 * full-screen flags on resume, where each row leads, the exit sheet's buttons and the settings
 * screen's rows.
 */
package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.OS_EUConsent.EuConsentPolicy;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.dialogs.RateDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    /**
     * Row ids in screen order; launcherShowsStartScreenRows pairs each id with the label at the
     * same index, so both arrays must change together.
     */
    static final int[] ROWS = {R.id.ll_os_start, R.id.ll_os_settings, R.id.ll_os_rate, R.id.ll_os_share, R.id.ll_os_privacy_policy};

    /** The start screen as the launcher's intent opens it, not yet created. */
    static ActivityController<MainActivity> build() {
        return Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    static ActivityController<MainActivity> launch() {
        // setup takes the activity through create, start and resume and makes it visible.
        return build().setup();
    }

    /** The started start screen, with the work it posted (ad loads) done. */
    static MainActivity start() {
        MainActivity main = launch().get();
        // Until the looper runs, work the activity posted during setup, such as ad loads, has not
        // happened.
        idle();
        return main;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of a view and all views inside it, each followed by "|". */
    static String text(View v) {
        // A TextView is taken whole and not walked; a ViewGroup is walked depth-first, e.g. a
        // layout holding "Start" and "Rate" gives "Start|Rate|", and any other view adds nothing.
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        String s = "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            s += text(((ViewGroup) v).getChildAt(i));
        return s;
    }

    /** Clicks the view, lets posted work run, returns the next started intent. */
    static Intent click(View v) {
        v.performClick();
        idle();
        // Robolectric removes the intent it returns from its record, so a later call does not see
        // it again; null means the tap started no activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Store (scheme "market") or browser ("https") present; without, starting such an intent fails. */
    static void install(String scheme) {
        Application app = RuntimeEnvironment.getApplication();
        // With checkActivities on, Robolectric throws ActivityNotFoundException for a started
        // intent that no registered activity matches.
        shadowOf(app).checkActivities(true);
        // The handler exists only in the shadow package manager, and registrations last for the
        // rest of the test, so calls add up.
        ComponentName cn = new ComponentName("handler." + scheme, "Handler");
        IntentFilter f = new IntentFilter(Intent.ACTION_VIEW);
        f.addCategory(Intent.CATEGORY_DEFAULT);
        f.addDataScheme(scheme);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(cn);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(cn, f);
    }

    static void assertShares(Intent chooser, String pkg) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps the send intent, whose text must end with the store link for pkg.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("play.google.com/store/apps/details?id=" + pkg));
    }

    static void assertOpensPolicy(Intent i) {
        assertEquals(EuConsentPolicy.class.getName(), i.getComponent().getClassName());
        // The policy screen is built from the very intent the click started, to check that its
        // WebView loaded the consent URL.
        WebView web = Robolectric.buildActivity(EuConsentPolicy.class, i).setup().get().findViewById(R.id.webView);
        assertEquals(OSL_Helper.Consent_Policy_url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void launcherShowsStartScreenRows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolves the launcher activity from the manifest instead of naming MainActivity, so the
        // manifest's launcher entry is covered too; get(0) fails if nothing resolves.
        ResolveInfo ri = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> cls = Class.forName(ri.activityInfo.name).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(cls, launch.setClassName(app, ri.activityInfo.name)).setup().get();
        String[] expected = {"Start", "Settings", "Rate", "Share", "Privacy policy"};
        for (int i = 0; i < ROWS.length; i++) {
            String text = ((TextView) ((ViewGroup) a.findViewById(ROWS[i])).getChildAt(0)).getText().toString();
            System.out.println(text);
            assertEquals(expected[i], text);
        }
    }

    @Test
    public void everyResumeGoesFullScreen() {
        ActivityController<MainActivity> c = launch();
        View decor = c.get().getWindow().getDecorView();
        // With the flags cleared first, only the resume below can set them again.
        decor.setSystemUiVisibility(0);
        c.pause().resume();
        int full = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // Masking limits the check to the three flags and ignores any others.
        assertEquals(full, decor.getSystemUiVisibility() & full);
    }

    @Test
    public void rowsOpenTheirScreens() {
        MainActivity a = start();
        assertEquals(HomeActivity.class.getName(), click(a.findViewById(R.id.ll_os_start)).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), click(a.findViewById(R.id.ll_os_settings)).getComponent().getClassName());
        click(a.findViewById(R.id.ll_os_rate));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof RateDialog && d.isShowing());
        assertShares(click(a.findViewById(R.id.ll_os_share)), a.getPackageName());
        assertOpensPolicy(click(a.findViewById(R.id.ll_os_privacy_policy)));
    }

    @Test
    public void backShowsExitSheetThatRatesOrExits() {
        MainActivity a = start();
        // No market handler is registered yet, so the first rate tap has nothing to start: the
        // test expects the toast and no intent.
        shadowOf(a.getApplication()).checkActivities(true);
        a.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        assertNull(click(sheet.findViewById(R.id.rl_rate)));
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        install("market");
        // The test reuses the sheet found above, which relies on each back press showing the same
        // sheet object again.
        a.onBackPressed();
        assertEquals("market://details?id=" + a.getPackageName(),
                click(sheet.findViewById(R.id.rl_rate)).getDataString());
        assertFalse(sheet.isShowing());
        a.onBackPressed();
        click(sheet.findViewById(R.id.okay_text));
        assertTrue(a.isFinishing());
    }

    @Test
    public void settingsShowsVersionRowsWorkBackCloses() {
        Intent i = click(start().findViewById(R.id.ll_os_settings));
        // The intent the settings row started is used to build SettingActivity.
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class, i).setup().get();
        assertEquals("1.0", ((TextView) s.findViewById(R.id.txt_version)).getText().toString());
        assertOpensPolicy(click(s.findViewById(R.id.cv_privacy_policy_osl)));
        assertShares(click(s.findViewById(R.id.cv_share_app_osl)), s.getPackageName());
        click(s.findViewById(R.id.cv_rate_app_osl));
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateDialog);
        click(s.findViewById(R.id.img_back));
        assertTrue(s.isFinishing());
    }
}
