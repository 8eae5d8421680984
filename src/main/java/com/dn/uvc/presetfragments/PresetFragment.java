/*
 * Inflates the preset layout and keeps a reference to its HomeActivity host; it reads no data and
 * wires no views.
 */
package com.dn.uvc.presetfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dn.uvc.HomeActivity;
import com.dn.uvc.R;

public class PresetFragment extends Fragment {
    View view;
    HomeActivity activity;

    public PresetFragment(){}



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_preset, container,false);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast throws ClassCastException unless the host is a HomeActivity.
        activity = (HomeActivity) getActivity();
    }
}
