package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.entity;
public class AppDetail { public String label, pkg, activityInfoName; public boolean isSorted, isSelected; }
