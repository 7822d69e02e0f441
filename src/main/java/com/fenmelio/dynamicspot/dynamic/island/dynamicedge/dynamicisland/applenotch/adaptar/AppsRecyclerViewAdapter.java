package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.adaptar;
import java.util.*;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.entity.AppDetail;
public class AppsRecyclerViewAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    public AppsRecyclerViewAdapter(android.app.Activity a, ArrayList<AppDetail> l, HashMap<String, AppDetail> m) {}
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup p, int t) { return null; }
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder h, int p) {}
    public int getItemCount() { return 0; }
}
