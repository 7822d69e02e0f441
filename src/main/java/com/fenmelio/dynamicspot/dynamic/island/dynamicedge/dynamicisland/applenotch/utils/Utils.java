package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.utils;
import java.util.ArrayList;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.entity.AppDetail;
public class Utils { public static ArrayList<AppDetail> sortAppsAlphabetically(ArrayList<AppDetail> l) { return new ArrayList<>(); } }
