package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service.App_updaters;

public class Constants {

    /**
     * How the update is offered: FLEXIBLE downloads in the background, IMMEDIATE takes over the
     * screen until the update is installed.
     */
    public enum UpdateMode {
        FLEXIBLE,
        IMMEDIATE
    }
}
