/*
 * Shows CODECS as a list and returns the one the user taps. onCreate wraps each code and name pair
 * in a JSONObject for CodecAdapter and hands over the caller's "current_codec" extra. A tap on a
 * row sets RESULT_OK with that row's code and finishes, so the caller gets the code through its
 * activity result. Leaving with the Up arrow finishes without setting a result.
 */
package com.dn.uvc;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dn.uvc.adapter.CodecAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Lists the audio formats beyond the convert dialog's own; the tapped one's code, used as the
 * output file's extension, goes back as extra "code".
 */
public class SelectAudioCodecActivity extends BaseActivity
{
    /**
     * Each row holds a code and a display name; the code becomes the output file's extension and
     * the list keeps this order, so "ac3" is the first row.
     */
    static final String[][] CODECS = {
            {"ac3", "Dolby Digital AC-3"},
            {"aiff", "Audio Interchange File Format"},
            {"au", "Sun AU"},
            {"m4a", "MPEG-4 Audio"},
            {"mp2", "MPEG Audio Layer II"},
            {"ogg", "Ogg Vorbis"},
            {"opus", "Opus"},
            {"wav", "Waveform Audio"}
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_audio_codec);
        setTitle(R.string.select_audio_codec);

        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // CodecAdapter reads entries by the "code" and "name" keys, the same keys Util.getString
        // reads back below.
        ArrayList<JSONObject> codecs = new ArrayList<>();
        try {
            for (String[] codec : CODECS)
                codecs.add(new JSONObject().put("code", codec[0]).put("name", codec[1]));
        } catch (Exception e) {
            e.printStackTrace();
        }

        RecyclerView codecList = findViewById(R.id.codecs);
        codecList.setLayoutManager(new LinearLayoutManager(this));
        codecList.setItemAnimator(new DefaultItemAnimator());
        codecList.setAdapter(new CodecAdapter(this, codecs, new CodecAdapter.Listener() {
            @Override
            public void onCodecSelected(int position, JSONObject obj)
            {
                // Util.getString yields "" when the entry has no code, so the result extra is
                // never null.
                setResult(RESULT_OK, new Intent().putExtra("code", Util.getString(obj, "code", "")));
                finish();
            }
        }, getIntent().getStringExtra("current_codec")));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The Up arrow only closes the screen; no result is set, so the caller gets
        // RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home)
            finish();

        return false;
    }
}
