/*
 * Shows four tabbed pages, each a fragment given this fragment as its parent, inside a ViewPager.
 * onCreateView only inflates the layout and finds the tab strip and pager. The pages and adapter
 * are built later in onActivityCreated, once the host activity exists.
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
import com.dn.uvc.fragments.audiofragments.AlbumFragment;
import com.dn.uvc.fragments.audiofragments.ArtistFragment;
import com.dn.uvc.fragments.audiofragments.GenreFragment;
import com.dn.uvc.fragments.audiofragments.TitleFragment;
import com.google.android.material.tabs.TabLayout;

public class AudioFragment extends Fragment {
    HomeActivity activity;
    View view;
    TabLayout tabs;
    ViewPager viewPager;
    ViewPagerAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_audio,container,false);
        tabs = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.viewpager);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast throws if the host is not a HomeActivity.
        activity = (HomeActivity)getActivity();
        // The child fragment manager makes the pages nested fragments owned by this one.
        adapter = new ViewPagerAdapter(getChildFragmentManager());

        adapter.add(new TitleFragment(this), getResources().getString(R.string.audio_title));
        adapter.add(new ArtistFragment(this), getResources().getString(R.string.audio_artist));
        adapter.add(new AlbumFragment(this), getResources().getString(R.string.audio_album));
        adapter.add(new GenreFragment(this), getResources().getString(R.string.audio_genre));
        viewPager.setAdapter(adapter);
        // Must follow setAdapter, since the tabs are built from the pager's current adapter.
        tabs.setupWithViewPager(viewPager);
    }
}
