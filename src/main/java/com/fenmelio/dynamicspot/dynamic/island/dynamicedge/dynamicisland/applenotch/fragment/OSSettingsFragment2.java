/*
 * Inflates fragment_os_settings2 without attaching it, leaving that to the fragment framework, and
 * wires rl_appsFilterList to start OSAppsFilterListActivity. It keeps no state, so recreating the
 * view only rewires the listener.
 */
package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.OSAppsFilterListActivity;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.R;

/**
 * The home page: its row opens the list of apps to filter.
 */
public class OSSettingsFragment2 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_os_settings2, container, false);
        view.findViewById(R.id.rl_appsFilterList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent names OSAppsFilterListActivity by class and uses the host activity as
                // its context.
                startActivity(new Intent(getActivity(), OSAppsFilterListActivity.class));
            }
        });
        return view;
    }
}
