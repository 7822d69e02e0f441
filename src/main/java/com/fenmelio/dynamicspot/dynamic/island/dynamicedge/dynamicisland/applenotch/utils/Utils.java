package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.utils;

import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.entity.AppDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Utils {

    /**
     * Moves the apps out of the given list, which is left empty, into a new list sorted by label,
     * case ignored, and returns that.
     */
    public static ArrayList<AppDetail> sortAppsAlphabetically(ArrayList<AppDetail> apps) {
        ArrayList<AppDetail> sorted = new ArrayList<>(apps);
        apps.clear();
        Collections.sort(sorted, new Comparator<AppDetail>() {
            @Override
            public int compare(AppDetail a, AppDetail b) {
                return a.label.compareToIgnoreCase(b.label);
            }
        });
        return sorted;
    }
}
