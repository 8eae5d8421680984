/*
 * Shows the device's albums from MediaStore in a list, ordered by album name and loaded thirty
 * rows at a time. onActivityCreated wires the list, the adapter and the scroll and pull-to-refresh
 * listeners, then asks for the first page. getAudios queries one page inside activity.run and
 * hands the rows back through activity.runLater, where they are appended and the spinners are
 * hidden. The fields start, loading and audios are shared by both listeners and that callback, and
 * together they decide when a page is fetched and where it begins. Tapping an album opens
 * AlbumActivity with the album's name and id.
 */
package com.dn.uvc.fragments.audiofragments;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dn.uvc.AlbumActivity;
import com.dn.uvc.HomeActivity;
import com.dn.uvc.R;
import com.dn.uvc.Util;
import com.dn.uvc.adapter.audio.AlbumAdapter;
import com.dn.uvc.fragments.AudioFragment;

import java.util.ArrayList;

import org.json.JSONObject;

public class AlbumFragment extends Fragment {

    View view;
    HomeActivity activity;
    RecyclerView audioList;
    AlbumAdapter adapter;
    ArrayList<JSONObject> audios;
    LinearLayout progress;
    SwipeRefreshLayout swipe;
    /**
     * True from the moment getAudios starts a query until its runLater callback ends; while it is
     * set, further getAudios calls return at once, so only one page query runs at a time.
     */
    boolean loading=false;
    /**
     * start is the offset of the next page, and after each accepted page it equals the number of
     * rows in audios (0, then 30, then 60). length is the page size and also the row count the
     * list must hold before reaching the bottom asks for more.
     */
    int start=0,length=30;

    AudioFragment audioFragment;

    /** The framework re-creates the fragment through this one after a configuration change. */
    public AlbumFragment(){}

    public AlbumFragment(AudioFragment audioFragment){
        this.audioFragment=audioFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; the views are kept in fields for onActivityCreated, which runs after
        // this method.
        view=inflater.inflate(R.layout.fragment_audio_items,container,false);
        audioList=view.findViewById(R.id.audios);
        progress=view.findViewById(R.id.progress);
        swipe=view.findViewById(R.id.swipe);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host activity to be a HomeActivity, or it throws
        // ClassCastException.
        activity=(HomeActivity)getActivity();

        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAudios();
            }
        });

        audioList.setLayoutManager(new LinearLayoutManager(activity));
        audioList.setItemAnimator(new DefaultItemAnimator());
        // Starts empty; getAudios appends pages to it and a refresh clears it.
        audios=new ArrayList<>();
        adapter=new AlbumAdapter(activity, audios, new AlbumAdapter.Listener() {
            @Override
            public void onAlbumSelected(int position, JSONObject album) {
                Intent intent=new Intent(activity,AlbumActivity.class);
                // album_id holds the same MediaStore _ID that getAudios also stores under id.
                intent.putExtra("album",Util.getString(album,"album","").trim());
                intent.putExtra("album_id",Util.getString(album,"album_id","").trim());
                startActivity(intent);
            }
        });
        audioList.setAdapter(adapter);
        audioList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the last row is in view. The size check
                // keeps a short first page from asking for more: with 12 albums, 12 is under 30
                // and nothing more is loaded. Once 30 or more rows are held, each scroll stop at
                // the bottom calls getAudios again; a query past the end returns no rows and
                // leaves start unchanged.
                if (!recyclerView.canScrollVertically(1) && audios.size() >= length) {
                    getAudios();
                }
            }
        });

        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting start first makes the next query begin at offset 0. If a page is
                // already loading, the getAudios call below returns at once, and the callback's
                // stale check loads the first page instead.
                start=0;
                audios.clear();adapter.notifyDataSetChanged();
                getAudios();
            }
        });

        start=0;
        getAudios();

    }

    public void getAudios(){
        if(loading)return;
        loading=true;
        // The offset is copied so the callback can tell whether a refresh moved start while this
        // query ran.
        final int offset=start;
        // Rows are gathered in their own list and reach audios only in the callback, so the shown
        // list is not changed while the query runs.
        final ArrayList<JSONObject> rows=new ArrayList<>();
        progress.setVisibility(View.VISIBLE);
        activity.run(new Runnable() {
            @Override
            public void run() {
                try {

                    ContentResolver cr=activity.getContentResolver();
                    Uri audio_uri= MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI;
                    String[] audio_projection={
                            MediaStore.Audio.Albums._ID,
                            MediaStore.Audio.Albums.ALBUM,
                            MediaStore.Audio.Albums.NUMBER_OF_SONGS
                    };

                    // The sort order carries an SQLite LIMIT offset,count clause: with offset 30
                    // it reads "album ASC LIMIT 30,30", which gives rows 31 to 60 in album order.
                    Cursor audios_cursor=cr.query(audio_uri,audio_projection,
                            null, null, "album ASC LIMIT "+offset+","+length);
                    if(audios_cursor!=null && audios_cursor.moveToFirst()){
                        // moveToFirst has already put the cursor on the first row, so each pass
                        // reads the current row and then steps forward; the cursor's count bounds
                        // the loop.
                        for(int i=0;i<audios_cursor.getCount();i++){
                            String id=audios_cursor.getString(audios_cursor.getColumnIndexOrThrow(MediaStore.Audio.Albums._ID));
                            String album=audios_cursor.getString(audios_cursor.getColumnIndexOrThrow(MediaStore.Audio.Albums.ALBUM));
                            int number_of_tracks=audios_cursor.getInt(audios_cursor.getColumnIndexOrThrow(MediaStore.Audio.Albums.NUMBER_OF_SONGS));
                            JSONObject data=new JSONObject();
                            data.put("id",id);
                            data.put("album",album);
                            data.put("album_id",id);
                            // The id is parsed back to a long for the cover URI. A non-numeric id
                            // throws here, and the catch below then drops the whole page,
                            // including rows already read.
                            data.put("album_art_uri", Util.getAlbumArtUri(Long.parseLong(id)));
                            data.put("number_of_tracks",number_of_tracks);

                            rows.add(data);
                            audios_cursor.moveToNext();
                        }
                    }
                    activity.log("Albums: "+rows.toString());
                    if(audios_cursor!=null)audios_cursor.close();
                }
                catch (Exception e){
                    e.printStackTrace();
                    // A failed load adds no rows; the callback below still hides the spinners
                    // and releases the flag, so a later load can run.
                    rows.clear();
                }
                activity.runLater(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter is notified, the spinners are hidden and the loading
                        // flag is released in one callback, so a new load cannot start before
                        // the list reflects the rows just added.
                        // Counting the rows moves the offset forward by exactly the rows
                        // received. A refresh during the load has reset the offset: its rows
                        // are dropped and the first page is loaded anew.
                        boolean stale=offset!=start;
                        // Example: a page at offset 30 is loading when the user pulls to refresh.
                        // start becomes 0, so 30 != 0 marks the page stale, its rows are
                        // discarded, and the call at the end loads offset 0. A refresh while the
                        // first page loads leaves start at 0, so those rows are kept.
                        if(!stale){audios.addAll(rows);start+=rows.size();}
                        adapter.notifyDataSetChanged();
                        // Stops the pull-to-refresh spinner whether the load came from a refresh
                        // or from scrolling.
                        swipe.setRefreshing(false);
                        progress.setVisibility(View.GONE);
                        loading=false;
                        // This runs after loading is cleared; any earlier and the guard at the top
                        // of getAudios would return at once.
                        if(stale)getAudios();
                    }
                });
            }
        });
    }

}
