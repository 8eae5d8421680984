/*
 * Shows videos under two tabs, a date view and a bucket view, as child fragments in a ViewPager.
 * The views are found in onCreateView, and the pager and tabs are connected in onActivityCreated
 * once the host activity exists.
 */
package com.dn.uvc.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dn.uvc.HomeActivity;
import com.dn.uvc.R;
import com.dn.uvc.adapter.ViewPagerAdapter;
import com.dn.uvc.fragments.videofragments.BucketFragment;
import com.dn.uvc.fragments.videofragments.DateFragment;
import com.google.android.material.tabs.TabLayout;

public class VideoFragment extends Fragment {
    ViewPager viewPager;
    TabLayout tabs;

    HomeActivity activity;
    ViewPagerAdapter adapter;
    View view;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_video, container, false);

        tabs = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.viewpager);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = (HomeActivity) getActivity();

        // The child fragment manager is used because the pages are nested inside this fragment.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        // Pages are added in tab order: the date view first, then the bucket view.
        adapter.add(new DateFragment(), getResources().getString(R.string.date));
        adapter.add(new BucketFragment(), getResources().getString(R.string.bucket));
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds one tab per adapter page and keeps the selected tab and the
        // pager in step.
        tabs.setupWithViewPager(viewPager);
    }
}
