package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.background;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.entity.AppPackageList;
public class PrefManager {
    public static void setFilterPkg(android.content.Context c, AppPackageList l) {}
    public static AppPackageList getSelectedFilterPkg(android.content.Context c) { return null; }
}
