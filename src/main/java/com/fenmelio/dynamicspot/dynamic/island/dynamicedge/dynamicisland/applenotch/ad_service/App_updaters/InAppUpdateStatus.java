package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service.App_updaters;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;

/**
 * An install state of the update, as the Play library reported it.
 */
public class InAppUpdateStatus {

    private final InstallState installState;

    InAppUpdateStatus(InstallState installState) {
        this.installState = installState;
    }

    public boolean isDownloaded() {
        return installState.installStatus() == InstallStatus.DOWNLOADED;
    }
}
