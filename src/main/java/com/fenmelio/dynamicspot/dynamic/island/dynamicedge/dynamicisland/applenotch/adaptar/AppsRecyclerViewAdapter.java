/*
 * Fills the filter list's rows from a list of apps but writes each tick change into a separate
 * map. A row reads its shown tick from the list's AppDetail and writes a change to the map's
 * entry, so the list and the map must describe the same apps. Every listed app needs a map entry
 * under its key, or a click on its check box has no entry to update.
 */
package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.adaptar;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.R;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.entity.AppDetail;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of the filter list: icon, label and a check box. Ticking a row sets isSelected on the app
 * that the map holds under label + activityInfoName + pkg.
 */
public class AppsRecyclerViewAdapter extends RecyclerView.Adapter<AppsRecyclerViewAdapter.ViewHolder> {

    private final Activity activity;
    /**
     * Rows in display order; getItemCount and onBindViewHolder both index into it, so it must not
     * change without the adapter being notified.
     */
    private final ArrayList<AppDetail> apps;
    /**
     * Keyed by the plain concatenation of label, activityInfoName and pkg, for example "Camera" +
     * "t.Camera.Main" + "t.Camera" gives "Camerat.Camera.Maint.Camera".
     */
    private final HashMap<String, AppDetail> appDetailHashMap;

    public AppsRecyclerViewAdapter(Activity activity, ArrayList<AppDetail> apps, HashMap<String, AppDetail> appDetailHashMap) {
        this.activity = activity;
        this.apps = apps;
        this.appDetailHashMap = appDetailHashMap;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.apps_os_list_item_entry, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AppDetail appDetail = apps.get(position);
        PackageManager pm = activity.getPackageManager();
        // The icon is looked up by package on each bind; a package that is no longer installed
        // gets the system default activity icon.
        try {
            holder.iv_app_icon.setImageDrawable(pm.getApplicationIcon(appDetail.pkg));
        } catch (PackageManager.NameNotFoundException e) {
            holder.iv_app_icon.setImageDrawable(pm.getDefaultActivityIcon());
        }
        holder.tv_app_name.setText(appDetail.label);
        // The listener is removed first so that showing a recycled row's tick changes no app.
        holder.cb_apps.setOnCheckedChangeListener(null);
        holder.cb_apps.setChecked(appDetail.isSelected);
        holder.cb_apps.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The key is rebuilt from the same three fields of appDetail, the final local
                // captured at bind time, so a recycled holder gets a fresh listener aimed at its
                // new app.
                appDetailHashMap.get(appDetail.label + appDetail.activityInfoName + appDetail.pkg).isSelected = isChecked;
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_app_icon;
        TextView tv_app_name;
        CheckBox cb_apps;

        ViewHolder(View itemView) {
            super(itemView);
            iv_app_icon = itemView.findViewById(R.id.iv_app_icon);
            tv_app_name = itemView.findViewById(R.id.tv_app_name);
            cb_apps = itemView.findViewById(R.id.cb_apps);
        }
    }
}
