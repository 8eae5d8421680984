/*
 * Starts the app on a tabbed pager, but only after BaseActivity's checkPermissions reports that
 * both storage read and write access are granted. The grant callback builds the pager's adapter
 * with five fragments and ties the tab strip to it, so the tabs appear in the order the fragments
 * are added. A denial shows a message and closes the screen, so the pager stays without an
 * adapter. The options menu holds one item that opens the license screen.
 */
package com.dn.uvc;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.dn.uvc.adapter.ViewPagerAdapter;
import com.dn.uvc.fragments.AudioFragment;
import com.dn.uvc.fragments.CustomFragment;
import com.dn.uvc.fragments.FileFragment;
import com.dn.uvc.fragments.ImageFragment;
import com.dn.uvc.fragments.VideoFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * The start screen: Audio, Video, Image, Files and Custom tabs, shown once storage access is
 * granted.
 */
public class HomeActivity extends BaseActivity
{
    /**
     * Filled in onCreate; the permission callback reads it later to attach the adapter.
     */
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        setSupportActionBar(findViewById(R.id.toolbar));
        viewPager = findViewById(R.id.viewpager);

        // Both permissions are asked for together, and the listener below receives a single
        // outcome.
        checkPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PermissionListener() {
                    public void onPermissionGranted()
                    {
                        // The order of these add calls fixes both the page positions and the tab
                        // titles.
                        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
                        adapter.add(new AudioFragment(), getString(R.string.audio));
                        adapter.add(new VideoFragment(), getString(R.string.video));
                        adapter.add(new ImageFragment(), getString(R.string.image));
                        adapter.add(new FileFragment(), getString(R.string.files));
                        adapter.add(new CustomFragment(), getString(R.string.custom));
                        // The adapter is set before setupWithViewPager, which builds its tabs from
                        // the adapter's page titles.
                        viewPager.setAdapter(adapter);
                        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
                    }

                    public void onPermissionDenied()
                    {
                        show(R.string.storage_needed);
                        // Without storage no tab can list anything, so the screen closes after the
                        // message.
                        finish();
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // The item is added in code with the R.id.license id, which onOptionsItemSelected matches.
        menu.add(Menu.NONE, R.id.license, Menu.NONE, R.string.license);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.license)
            startActivity(new Intent(this, AboutActivity.class));

        // Returns false for every item, the license item included, after starting the screen.
        return false;
    }
}
