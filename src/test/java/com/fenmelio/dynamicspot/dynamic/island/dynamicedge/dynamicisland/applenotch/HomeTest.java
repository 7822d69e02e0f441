/*
 * Before each test, launcher activities labelled Phone, Camera and alarm are added to
 * Robolectric's package manager, so the scan and the filter list see them, and the list also shows
 * a Dynamic Island row. Helpers open the list screen, read row labels, type a search and tick a
 * row, and the tests assert through them.
 */
package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.StartScreenTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.background.PrefManager;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.utils.Constants;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

/** Start, home with its wait dialog and page, launcher scan, the filter list. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void installApps() {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        for (String label : asList("Phone", "Camera", "alarm")) {
            // Package t.<label> with activity t.<label>.Main, for example t.Camera and
            // t.Camera.Main; the scan test expects exactly these package names back.
            ComponentName c = new ComponentName("t." + label, "t." + label + ".Main");
            // nonLocalizedLabel gives the label the list sorts and searches on.
            pm.addActivityIfNotPresent(c).nonLocalizedLabel = label;
            IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
            f.addCategory(Intent.CATEGORY_LAUNCHER);
            // A MAIN plus LAUNCHER filter makes the activity a launcher entry.
            pm.addIntentFilterForActivity(c, f);
        }
    }

    /**
     * Builds HomeActivity from the intent that click() returns for the start button.
     */
    HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class, click(start().findViewById(R.id.ll_os_start))).setup().get();
    }

    String pref(String key) throws InterruptedException {
        // Waits up to 50 × 20 ms, that is 1 s, for a non-empty camera package, then reads the key
        // straight from the constants file; if a camera value is already stored, the loop ends at
        // once.
        for (int i = 0; i < 50 && Constants.getCameraPkg(app).isEmpty(); i++) Thread.sleep(20);
        return app.getSharedPreferences("constants", 0).getString(key, "");
    }

    @Test
    public void homeWaitsThenShowsPageAndHomeItemSelectsIt() {
        HomeActivity h = home();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof ProgressDialog && d.isShowing());
        assertNull(h.findViewById(R.id.tv_FilterList));
        // Two seconds of looper time let the wait dialog close and the page appear.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(d.isShowing());
        assertTrue(h.findViewById(R.id.tv_FilterList).isShown());
        h.findViewById(R.id.navigation_hone).performClick();
        // There is a single page, so the home item leaves the pager on index 0.
        assertEquals(0, h.viewPager.getCurrentItem());
        assertTrue(h.navigation.getMenu().findItem(R.id.navigation_hone).isChecked());
        h.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertTrue(h.isFinishing());
    }

    @Test
    public void launcherScanStoresCameraAndPhoneOnlyWhileNoCameraStored() throws Exception {
        // With a camera package already stored, the scan must store nothing; the 300 ms sleep
        // gives any write time to land before the check.
        Constants.setCameraPkg(app, "stored");
        home();
        Thread.sleep(300);
        assertEquals("stored", pref("camera_pkg"));
        assertEquals("", pref("phone_pkg"));
        // Once it is empty again, the next home() scan stores t.Camera and t.Phone.
        Constants.setCameraPkg(app, "");
        home();
        assertEquals("t.Camera", pref("camera_pkg"));
        assertEquals("t.Phone", pref("phone_pkg"));
    }

    OSAppsFilterListActivity open(Intent i) {
        OSAppsFilterListActivity a = Robolectric.buildActivity(OSAppsFilterListActivity.class, i).setup().get();
        shadowOf(getMainLooper()).idle();
        return a;
    }

    List<String> rows(OSAppsFilterListActivity a, boolean tickedOnly) {
        RecyclerView rv = a.findViewById(R.id.rv_apps);
        List<String> out = new ArrayList<>();
        // Only the attached children are read, so every expected row must be laid out on screen.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (!tickedOnly || ((CheckBox) row.findViewById(R.id.cb_apps)).isChecked())
                out.add(((TextView) row.findViewById(R.id.tv_app_name)).getText().toString());
        }
        return out;
    }

    void search(OSAppsFilterListActivity a, String s) {
        ((EditText) a.findViewById(R.id.search_field)).setText(s);
        shadowOf(getMainLooper()).idle();
    }

    void tick(OSAppsFilterListActivity a, int row) {
        ((RecyclerView) a.findViewById(R.id.rv_apps)).getChildAt(row).findViewById(R.id.cb_apps).performClick();
    }

    @Test
    public void filterListSortsSearchesAndSavesTicksOnOkOnly() {
        HomeActivity h = home();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        h.findViewById(R.id.rl_appsFilterList).performClick();
        Intent i = shadowOf(h).getNextStartedActivity();
        assertEquals(OSAppsFilterListActivity.class.getName(), i.getComponent().getClassName());
        // The sort ignores case: alarm comes before Camera, although plain compareTo puts C (67)
        // before a (97).
        List<String> all = asList("alarm", "Camera", "Dynamic Island", "Phone");

        OSAppsFilterListActivity a = open(i);
        assertEquals(all, rows(a, false));
        tick(a, 0);
        // Cancel closes without saving, so getSelectedFilterPkg still finds nothing stored and
        // returns null.
        a.findViewById(R.id.tv_cancel).performClick();
        assertTrue(a.isFinishing());
        assertNull(PrefManager.getSelectedFilterPkg(app));

        a = open(i);
        assertEquals(asList(), rows(a, true));
        // Search ignores case: cAm matches Camera only.
        search(a, "cAm");
        assertEquals(asList("Camera"), rows(a, false));
        tick(a, 0);
        // Clearing the search shows all four rows again; the final check shows the Camera tick
        // survived it.
        search(a, "");
        assertEquals(all, rows(a, false));
        search(a, "PH");
        tick(a, 0);
        // OK saves. Reopening must show exactly Camera and Phone ticked, with no tick left over
        // from the cancelled run.
        a.findViewById(R.id.tv_ok).performClick();
        assertTrue(a.isFinishing());

        assertEquals(asList("Camera", "Phone"), rows(open(i), true));
    }
}
