package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service;
public class AppOpenManager {
    public AppOpenManager(android.app.Application a) {}
}
