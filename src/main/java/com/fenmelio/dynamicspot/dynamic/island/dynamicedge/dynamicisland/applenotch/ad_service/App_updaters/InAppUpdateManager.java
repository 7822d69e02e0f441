package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service.App_updaters;
public class InAppUpdateManager {
    public static InAppUpdateManager Builder(android.app.Activity a, int r) { return new InAppUpdateManager(); }
    public InAppUpdateManager resumeUpdates(boolean b) { return this; }
    public InAppUpdateManager mode(Constants.UpdateMode m) { return this; }
    public InAppUpdateManager snackBarMessage(String s) { return this; }
    public InAppUpdateManager snackBarAction(String s) { return this; }
    public InAppUpdateManager handler(InAppUpdateHandler h) { return this; }
    public void checkForAppUpdate() {}
    public interface InAppUpdateHandler { void onInAppUpdateError(int code, Throwable error); void onInAppUpdateStatus(InAppUpdateStatus status); }
}
