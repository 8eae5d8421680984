/*
 * Lists the audio tracks of one artist and opens the conversion dialog for a tapped track.
 * onCreate takes the title from the artist extra and the id from artist_id, sets up a TitleAdapter
 * over audios and calls getAudios. getAudios reads MediaStore on a worker thread through run and
 * passes the collected JSON rows to the UI thread through runLater. A banner ad is requested
 * unless ads are removed, and the up arrow closes the screen.
 */
package com.dn.uvc;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dn.uvc.adapter.audio.TitleAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import org.json.JSONObject;

public class ArtistActivity extends BaseActivity
{

    RecyclerView audioList;
    TitleAdapter adapter;
    ArrayList<JSONObject> audios;
    /**
     * Filled from the artist_id extra and bound to the ARTIST_ID placeholder in the query; it is
     * null if the extra is absent.
     */
    String artistID="";
    /**
     * Visible while a load is in progress; the UI-thread step hides it whether or not the query
     * succeeded.
     */
    LinearLayout progress;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist);

        setTitle(getIntent().getStringExtra("artist"));

        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progress = findViewById(R.id.progress);
        artistID = getIntent().getStringExtra("artist_id");

        audioList = findViewById(R.id.audios);
        audioList.setLayoutManager(new LinearLayoutManager(this));
        audioList.setItemAnimator(new DefaultItemAnimator());

        audios = new ArrayList<>();
        // A tapped row's JSON goes straight to showAudioConversionDialog; the position is ignored.
        adapter = new TitleAdapter(this, audios, new TitleAdapter.Listener() {
            @Override
            public void onAudioSelected(int position, JSONObject audio)
            {
                showAudioConversionDialog(audio);
            }
        });
        audioList.setAdapter(adapter);

        getAudios();

        // No ad request happens with REMOVE_ADS set; otherwise the banner becomes visible only
        // when onAdLoaded fires.
        if(!Constants.REMOVE_ADS)
        {
            AdView ad = findViewById(R.id.ad);
            ad.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded()
                {
                    super.onAdLoaded();
                    ad.setVisibility(View.VISIBLE);
                }
            });
            ad.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * The list is emptied and redrawn before the worker starts, so old tracks vanish at once; new
     * rows are added in one batch when the worker is done.
     */
    public void getAudios()
    {
        progress.setVisibility(View.VISIBLE);
        audios.clear();
        adapter.notifyDataSetChanged();
        final ArrayList<JSONObject> rows = new ArrayList<>();
        run(new Runnable() {
            @Override
            public void run()
            {
                try
                {
                    // The ? in the selection is bound to artistID, so the id travels as a value;
                    // tracks by every album of that artist come back sorted by title in ascending
                    // order.
                    Cursor cur = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.AudioColumns.DATA},
                            MediaStore.Audio.Media.ARTIST_ID + "=?",
                            new String[]{artistID},
                            MediaStore.Audio.Media.TITLE + " ASC");


                    if (cur != null)
                    {
                        // An empty result makes moveToFirst false, so no rows are built and the
                        // list stays empty.
                        if (cur.moveToFirst())
                        {
                            // getCount bounds the loop while moveToNext steps the cursor, one row
                            // per pass.
                            for (int i = 0; i < cur.getCount(); i++)
                            {
                                String id = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                                String title = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
                                String artist = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                                long albumId = cur.getLong(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));
                                String path = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA));

                                JSONObject audio = new JSONObject();
                                audio.put("id", id);
                                audio.put("title", title);
                                audio.put("artist", artist);
                                audio.put("path", path);
                                // Each track's own album id yields its art URI, so tracks from
                                // different albums of the artist get different art.
                                audio.put("album_art_uri", Util.getAlbumArtUri(albumId));

                                // Rows are collected on the worker thread and handed to the
                                // adapter's list on the UI thread once all are in.
                                rows.add(audio);
                                cur.moveToNext();
                            }
                        }
                    }

                    if (cur != null)
                        cur.close();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    // A failed query adds no rows.
                    rows.clear();
                }
                // Runs on the UI thread, after a failed query too.
                runLater(new Runnable() {
                    @Override
                    public void run()
                    {
                        audios.addAll(rows);
                        adapter.notifyDataSetChanged();
                        progress.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        // The up arrow finishes the screen; false is returned for every item.
        if (item.getItemId() == android.R.id.home)
            finish();

        return false;
    }

}
