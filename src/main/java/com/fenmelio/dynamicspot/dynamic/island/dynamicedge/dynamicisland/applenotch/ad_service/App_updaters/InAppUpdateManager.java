/*
 * Wraps one AppUpdateManager for one activity. Builder creates it and registers the install
 * listener at once; the fluent setters then fill mode, resume flag, Snackbar texts and handler,
 * which must be set before checkForAppUpdate or any install state arrives, since both paths call
 * it directly. Results return three ways: errors and states to the handler, the flow outcome to
 * the activity under requestCode, and a Snackbar once the download finishes.
 */
package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service.App_updaters;

import android.app.Activity;
import android.content.IntentSender;
import android.view.View;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * In-app update check on the Play app-update library. The update flow reports back to the
 * activity's onActivityResult under the request code; install states go to the handler, and a
 * downloaded update shows a Snackbar whose action completes it.
 */
public class InAppUpdateManager {

    /** The Play library could not give the update info (e.g. no Play Store on the device). */
    public static final int ERROR_UPDATE_INFO = 1;
    /** The update flow could not be started. */
    public static final int ERROR_START_FLOW = 2;

    private final Activity activity;
    /**
     * Passed unchanged to startUpdateFlowForResult; the activity matches it in onActivityResult.
     */
    private final int requestCode;
    private final AppUpdateManager appUpdateManager;
    private boolean resumeUpdates;
    private Constants.UpdateMode mode;
    private String snackBarMessage;
    private String snackBarAction;
    private InAppUpdateHandler handler;

    private final InstallStateUpdatedListener installStateUpdatedListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            // Each state goes to the handler; a DOWNLOADED state also raises the completion
            // Snackbar.
            InAppUpdateStatus status = new InAppUpdateStatus(state);
            handler.onInAppUpdateStatus(status);
            if (status.isDownloaded()) {
                showCompleteUpdateSnackbar();
            }
        }
    };

    private InAppUpdateManager(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
        appUpdateManager = AppUpdateManagerFactory.create(activity);
        appUpdateManager.registerListener(installStateUpdatedListener);
    }

    public static InAppUpdateManager Builder(Activity activity, int requestCode) {
        return new InAppUpdateManager(activity, requestCode);
    }

    public InAppUpdateManager resumeUpdates(boolean resumeUpdates) {
        this.resumeUpdates = resumeUpdates;
        return this;
    }

    public InAppUpdateManager mode(Constants.UpdateMode mode) {
        this.mode = mode;
        return this;
    }

    public InAppUpdateManager snackBarMessage(String snackBarMessage) {
        this.snackBarMessage = snackBarMessage;
        return this;
    }

    public InAppUpdateManager snackBarAction(String snackBarAction) {
        this.snackBarAction = snackBarAction;
        return this;
    }

    public InAppUpdateManager handler(InAppUpdateHandler handler) {
        this.handler = handler;
        return this;
    }

    /**
     * Asks Play for the update info. An available update of the mode's type starts the update
     * flow; with resumeUpdates, an immediate update already in progress is started again.
     */
    public void checkForAppUpdate() {
        // Any mode other than IMMEDIATE, including an unset null mode, picks FLEXIBLE.
        final int updateType = mode == Constants.UpdateMode.IMMEDIATE ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE;
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                    @Override
                    public void onSuccess(AppUpdateInfo appUpdateInfo) {
                        int availability = appUpdateInfo.updateAvailability();
                        // First branch: a new update whose type Play allows for this install.
                        // Example: mode IMMEDIATE and Play reports UPDATE_AVAILABLE but only
                        // flexible allowed, so nothing starts.
                        if (availability == UpdateAvailability.UPDATE_AVAILABLE
                                && appUpdateInfo.isUpdateTypeAllowed(updateType)) {
                            startAppUpdate(appUpdateInfo, updateType);
                        } else if (resumeUpdates && updateType == AppUpdateType.IMMEDIATE
                                && availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                            // Restarts the full-screen flow for an immediate update already in
                            // progress, which Play reports as
                            // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS; it needs resumeUpdates and
                            // IMMEDIATE mode, and otherwise nothing is done.
                            startAppUpdate(appUpdateInfo, updateType);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // The info task itself failed, reported as ERROR_UPDATE_INFO; no flow is
                        // tried.
                        handler.onInAppUpdateError(ERROR_UPDATE_INFO, e);
                    }
                });
    }

    private void startAppUpdate(AppUpdateInfo appUpdateInfo, int updateType) {
        try {
            // Only the intent send can fail here; it is reported as ERROR_START_FLOW and the check
            // ends.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateType, activity, requestCode);
        } catch (IntentSender.SendIntentException e) {
            handler.onInAppUpdateError(ERROR_START_FLOW, e);
        }
    }

    private void showCompleteUpdateSnackbar() {
        // LENGTH_INDEFINITE keeps the bar until its action or another Snackbar replaces it, since
        // a downloaded update waits for completeUpdate; it hangs on the activity's content view.
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), snackBarMessage, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(snackBarAction, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks Play to install the downloaded update, which restarts the app.
                appUpdateManager.completeUpdate();
            }
        });
        snackbar.show();
    }

    /**
     * Errors carry ERROR_UPDATE_INFO or ERROR_START_FLOW with the cause; statuses wrap each
     * install state.
     */
    public interface InAppUpdateHandler {
        void onInAppUpdateError(int code, Throwable error);

        void onInAppUpdateStatus(InAppUpdateStatus status);
    }
}
