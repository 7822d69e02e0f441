package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.entity;

import java.util.ArrayList;

/**
 * The apps picked in the filter list, as PrefManager stores them.
 */
public class AppPackageList {
    public ArrayList<AppDetail> appDetailList;
}
