package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.entity;

/**
 * A launcher activity as the filter list shows it; isSelected is its tick.
 */
public class AppDetail {
    public String label;
    public String pkg;
    public String activityInfoName;
    public boolean isSorted;
    public boolean isSelected;
}
