/*
 * Lets the user pick launcher apps for a filter stored by PrefManager. It lists every launcher
 * activity, marks the entries saved earlier, narrows the list as the user types, and on OK saves
 * the selected entries. apps is the master list whose isSelected flags hold the choices,
 * applications is the list the adapter displays, and appDetailHashMap indexes every entry.
 * onCreate must call loadApps before loadListView, because the latter sorts apps and builds the
 * adapter. Cancel closes without saving.
 */
package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.adaptar.AppsRecyclerViewAdapter;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.background.PrefManager;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.entity.AppDetail;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.entity.AppPackageList;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OSAppsFilterListActivity extends Activity {

    /**
     * Final list instance handed to the adapter; it is refreshed only by clearing and refilling
     * it, never by reassignment.
     */
    public final ArrayList<AppDetail> applications = new ArrayList<>();
    public ArrayList<AppDetail> apps;
    /**
     * Keyed by label, activity class name and package joined with no separator, e.g. "Clock" +
     * "com.example.ClockActivity" + "com.example". Entries with the same three strings share one
     * key, and the later one wins.
     */
    public HashMap<String, AppDetail> appDetailHashMap = new HashMap<>();
    AppsRecyclerViewAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applist_os_activity);
        loadApps();
        loadListView();
        addClickListener();

        // Restores the saved selection by matching both package and activity class name, so each
        // launcher activity of an app is marked on its own. Saved entries that no longer match an
        // installed activity are ignored.
        AppPackageList appPackageList = PrefManager.getSelectedFilterPkg(this);

        if (appPackageList != null && apps != null) {
            for (int i = 0; i < appPackageList.appDetailList.size(); i++) {
                AppDetail appDetail = appPackageList.appDetailList.get(i);
                for (int j = 0; j < apps.size(); j++) {
                    if (apps.get(j).pkg.equals(appDetail.pkg) &&
                            apps.get(j).activityInfoName.equals(appDetail.activityInfoName)) {
                        apps.get(j).isSelected = true;
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the list and map first, so the method can run again without stale entries. A failure
     * leaves whatever was added before it and is only logged.
     */
    private void loadApps() {
        try {
            if (apps != null)
                apps.clear();
            else
                apps = new ArrayList<>();

            if (!appDetailHashMap.isEmpty())
                appDetailHashMap.clear();

            Intent launchIntent = new Intent(Intent.ACTION_MAIN, null);
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            final PackageManager pm = getPackageManager();
            List<ResolveInfo> list = pm.queryIntentActivities(launchIntent, 0);
            for (ResolveInfo ri : list) {
                AppDetail appDetail = new AppDetail();
                appDetail.label = ri.loadLabel(pm).toString();
                appDetail.pkg = ri.activityInfo.packageName;
                appDetail.activityInfoName = ri.activityInfo.name;
                appDetail.isSorted = false;
                apps.add(appDetail);
                appDetailHashMap.put(appDetail.label + appDetail.activityInfoName + appDetail.pkg, appDetail);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller passes uppercase text, so a label matches when its uppercase form contains it;
     * for example "cam" becomes "CAM" and matches "Camera". Only applications is replaced, with
     * the sorted matches, and apps keeps every entry and its selection. Entries without a label
     * are skipped.
     */
    public void getFilteredList(String search) {
        final ArrayList<AppDetail> list = new ArrayList<>();
        for (int i = 0; i < apps.size(); i++) {
            if (apps != null && apps.get(i) != null) {
                if (apps.get(i).label != null)
                    if (apps.get(i).label.toUpperCase().startsWith(search) || apps.get(i).label.toUpperCase().contains(search))
                        list.add(apps.get(i));
            }
        }
        applications.clear();
        applications.addAll(Utils.sortAppsAlphabetically(list));
        adapter.notifyDataSetChanged();
    }

    private void loadListView() {
        EditText vSearchField = findViewById(R.id.search_field);

        vSearchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text brings back the full list instead of filtering.
                if (!editable.toString().equals("")) {
                    getFilteredList(editable.toString().toUpperCase());
                } else {
                    apps.addAll(Utils.sortAppsAlphabetically(apps));
                    applications.clear();
                    applications.addAll(apps);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        RecyclerView rvApps = findViewById(R.id.rv_apps);
        rvApps.setLayoutManager(new LinearLayoutManager(this));
        apps.addAll(Utils.sortAppsAlphabetically(apps));
        applications.clear();
        applications.addAll(apps);
        // The adapter receives the applications list itself, so filtering works by changing that
        // list and calling notifyDataSetChanged.
        adapter = new AppsRecyclerViewAdapter(this, applications, appDetailHashMap);
        rvApps.setAdapter(adapter);
    }

    private void addClickListener() {
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects selections from apps rather than applications, so apps hidden by the
                // current search are still saved if selected.
                AppPackageList appPackageList = new AppPackageList();
                appPackageList.appDetailList = new ArrayList<>();
                for (int i = 0; i < apps.size(); i++) {
                    if (apps.get(i).isSelected)
                        appPackageList.appDetailList.add(apps.get(i));
                }
                PrefManager.setFilterPkg(getApplicationContext(), appPackageList);
                finish();
            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
