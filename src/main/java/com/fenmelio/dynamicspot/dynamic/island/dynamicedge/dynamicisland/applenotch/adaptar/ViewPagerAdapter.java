package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.adaptar;
import androidx.fragment.app.Fragment;
public class ViewPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    public ViewPagerAdapter(androidx.fragment.app.FragmentActivity a) { super(a); }
    public Fragment createFragment(int p) { return new Fragment(); }
    public int getItemCount() { return 0; }
}
