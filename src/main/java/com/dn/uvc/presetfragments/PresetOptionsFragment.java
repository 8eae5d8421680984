/*
 * Inflates the preset options layout and holds a default video bit rate and an EventListener, both
 * supplied by the code that creates it.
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

public class PresetOptionsFragment extends Fragment {
    View view;
    HomeActivity activity;
    EventListener listener;
    /**
     * Stays 0 unless the two-argument constructor sets it.
     */
    int defaultVideoBitRate =0;

    /**
     * The framework re-creates the fragment through this one after process death.
     */
    public PresetOptionsFragment() {
    }

    /**
     * This is the only constructor that sets the listener and the bit rate; neither is stored in a
     * Bundle, so on the no-argument path they stay null and 0.
     */
    public PresetOptionsFragment(int defaultVideoBitRate, EventListener listener){
        this.defaultVideoBitRate = defaultVideoBitRate;
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.preset_options, container,false);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Callback type held in listener, with a single no-argument method.
     */
    public interface EventListener{
        void onActivityCreated();
    }
}
