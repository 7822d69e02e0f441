package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service.App_updaters;
public class Constants { public enum UpdateMode { FLEXIBLE, IMMEDIATE } }
