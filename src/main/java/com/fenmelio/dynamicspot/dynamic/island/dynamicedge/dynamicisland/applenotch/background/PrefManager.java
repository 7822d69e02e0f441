/*
 * Saves and loads the filter list's picked apps as one Gson JSON string under a single key in a
 * private SharedPreferences file; each save replaces the whole stored list, and each read parses
 * it into a new AppPackageList.
 */
package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.background;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.entity.AppPackageList;

/**
 * Keeps the apps picked in the filter list as JSON in SharedPreferences.
 */
public class PrefManager {

    private static final String PREFS = "pref_manager";
    private static final String FILTER_PKG = "filter_pkg";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setFilterPkg(Context context, AppPackageList appPackageList) {
        // apply() writes to disk in the background, while a following getSelectedFilterPkg sees
        // the new value at once.
        prefs(context).edit().putString(FILTER_PKG, new Gson().toJson(appPackageList)).apply();
    }

    /**
     * Returns null when nothing has been stored yet.
     */
    public static AppPackageList getSelectedFilterPkg(Context context) {
        String json = prefs(context).getString(FILTER_PKG, null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, AppPackageList.class);
    }
}
