/*
 * Checks the start screen's in-app update flow against the Play update library. One test uses the
 * real library, which under Robolectric reports ERROR_PLAY_STORE_NOT_FOUND. The others replace
 * AppUpdateManagerFactory.create through ShadowFactory, so the app gets the FakeAppUpdateManager
 * built in setUp. That fake records each started flow and keeps its request code, so a test can
 * feed a result back through onActivityResult and drive the download and install steps by hand.
 */
package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch;

import static com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE;
import static com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE;
import static com.google.android.play.core.install.model.UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS;
import static com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE;
import static com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.StartScreenTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service.App_updaters.Constants;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service.App_updaters.InAppUpdateManager;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service.App_updaters.InAppUpdateStatus;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.install.model.InstallErrorCode;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** The start screen's update check, on the real Play library and on its FakeAppUpdateManager. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.google.android.play.core.appupdate")
public class UpdateCheckTest {

    @Implements(AppUpdateManagerFactory.class)
    public static class ShadowFactory {
        /**
         * Static because create is static and cannot reach the test instance; setUp assigns it
         * before each test.
         */
        static FakeAppUpdateManager fake;

        @Implementation
        protected static AppUpdateManager create(Context context) {
            return fake;
        }
    }

    FakeAppUpdateManager fake;
    /**
     * One entry for each started flow, as type/availability, e.g. IMMEDIATE + "/" +
     * UPDATE_AVAILABLE.
     */
    final List<String> flows = new ArrayList<>();
    /**
     * Request code of the latest started flow, handed back to onActivityResult.
     */
    int requestCode;

    @Before
    public void setUp() {
        fake = ShadowFactory.fake = new FakeAppUpdateManager(RuntimeEnvironment.getApplication()) {
            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int code) {
                flows.add(type + "/" + info.updateAvailability());
                requestCode = code;
                // The super call keeps the fake's own flow state, which isImmediateFlowVisible and
                // the user and download steps depend on.
                return super.startUpdateFlowForResult(info, type, activity, code);
            }
        };
    }


    @Test
    public void realCheckWithoutPlayStoreEndsInError() {
        // One-element arrays let the anonymous handler store results, since captured locals must
        // be effectively final.
        Throwable[] error = new Throwable[1];
        int[] code = new int[1];
        start().inAppUpdateManager.handler(new InAppUpdateManager.InAppUpdateHandler() {
            @Override
            public void onInAppUpdateError(int c, Throwable e) {
                code[0] = c;
                error[0] = e;
            }

            @Override
            public void onInAppUpdateStatus(InAppUpdateStatus status) {
            }
        }).checkForAppUpdate();
        // The failure arrives through a posted callback, so nothing is set until the looper runs.
        idle();
        assertEquals(InAppUpdateManager.ERROR_UPDATE_INFO, code[0]);
        assertEquals(InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND, ((InstallException) error[0]).getErrorCode());
    }

    @Test
    @Config(shadows = ShadowFactory.class)
    public void startScreenStartsAvailableImmediateUpdateAndResumesIt() {
        start();
        assertTrue(flows.isEmpty());
        fake.setUpdateAvailable(2);
        // A second start screen, now with version code 2 available, starts the immediate flow
        // without being asked.
        MainActivity activity = start();
        assertTrue(fake.isImmediateFlowVisible());
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        // The result is cancelled while the download is under way, and the test expects a second
        // immediate flow, this time with DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS.
        activity.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(List.of(IMMEDIATE + "/" + UPDATE_AVAILABLE, IMMEDIATE + "/" + DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS), flows);
    }

    @Test
    @Config(shadows = ShadowFactory.class)
    public void downloadedFlexibleUpdateReachesHandlerAndSnackbarCompletesIt() {
        fake.setUpdateAvailable(2, FLEXIBLE);
        MainActivity activity = start();
        // The update allows only FLEXIBLE, and the start screen's own check starts no flow for it.
        assertTrue(flows.isEmpty());
        activity.inAppUpdateManager.mode(Constants.UpdateMode.FLEXIBLE).checkForAppUpdate();
        idle();
        assertEquals(List.of(FLEXIBLE + "/" + UPDATE_AVAILABLE), flows);
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        idle();
        assertNull(ShadowToast.getLatestToast());
        // Once the download completes, the test expects a toast and a snackbar whose RESTART
        // action completes the update, which shows as the fake's install splash screen.
        fake.downloadCompletes();
        idle();
        assertEquals("Update Complete", ShadowToast.getTextOfLatestToast());
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertTrue(text.getText().toString().startsWith("A new version of App is available."));
        TextView action = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("RESTART", action.getText().toString());
        assertFalse(fake.isInstallSplashScreenVisible());
        action.performClick();
        assertTrue(fake.isInstallSplashScreenVisible());
    }
}
