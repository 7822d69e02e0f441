package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.entity;
public class AppPackageList { public java.util.ArrayList<AppDetail> appDetailList; }
