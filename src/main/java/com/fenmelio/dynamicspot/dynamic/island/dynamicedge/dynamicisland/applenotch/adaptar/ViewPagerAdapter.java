package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.adaptar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.fragment.OSSettingsFragment2;

/**
 * The home pager: one page for each item of the bottom navigation menu navigation_btm, which has
 * one item, navigation_hone.
 */
public class ViewPagerAdapter extends FragmentStateAdapter {

    public ViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return new OSSettingsFragment2();
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
