/*
 * Runs a cut editor for an audio file: two seek bars, both ranging over the file's length in
 * milliseconds, set the start and end of the cut. One listener serves both bars and pushes the
 * other bar along so the start stays at or before the end, refreshing both time labels after each
 * change. Saving picks an unused output name in the conversion folder, builds an ffmpeg-style
 * command with -ss and -to in seconds, hands it to the bound service and opens the conversion
 * list.
 */
package com.dn.uvc.soundeditor;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;


import com.dn.uvc.BackgroundService;
import com.dn.uvc.BaseActivity;
import com.dn.uvc.ConverterActivity;
import com.dn.uvc.R;
import com.dn.uvc.Util;

import java.io.File;
import java.util.Locale;

/**
 * Cuts the audio file given as the intent's data: the user sets a start and an end, and the part
 * between them is saved as a new file in the conversion folder through the service.
 */
public class RingdroidEditActivity extends BaseActivity
{
    /**
     * The local file path taken from the intent's data URI, used both as the input and to name the
     * output.
     */
    String path;
    SeekBar startBar, endBar;
    TextView startView, endView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        setTitle(R.string.cut);

        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        path = getIntent().getData().getPath();
        ((TextView) findViewById(R.id.file_name)).setText(new File(path).getName());

        startBar = findViewById(R.id.start);
        endBar = findViewById(R.id.end);
        startView = findViewById(R.id.start_value);
        endView = findViewById(R.id.end_value);

        // Util.getDuration returns 0 when the length can't be read, which leaves both bars at a
        // range of zero.
        int duration = Util.getDuration(this, path);
        startBar.setMax(duration);
        endBar.setMax(duration);
        // The end starts at the file's full length, so untouched bars select the whole file.
        endBar.setProgress(duration);
        showTimes();

        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            // A programmatic setProgress on the other bar calls this listener again for that bar,
            // whose own check then finds nothing left to move.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The start never passes the end: moving one past the other takes the other along.
                if (seekBar == startBar && progress > endBar.getProgress()) endBar.setProgress(progress);
                if (seekBar == endBar && progress < startBar.getProgress()) startBar.setProgress(progress);
                showTimes();
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        startBar.setOnSeekBarChangeListener(listener);
        endBar.setOnSeekBarChangeListener(listener);

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                save();
            }
        });
    }

    static String seconds(int milliseconds)
    {
        // Milliseconds become seconds with three decimals, e.g. 83456 gives "83.456"; Locale.US
        // keeps a dot as the separator in the command.
        return String.format(Locale.US, "%.3f", milliseconds / 1000.0);
    }

    void showTimes()
    {
        startView.setText(seconds(startBar.getProgress()) + " s");
        endView.setText(seconds(endBar.getProgress()) + " s");
    }

    /** Saves the part from the start to the end as "name-00000.ext", the first number free. */
    void save()
    {
        // For "song.mp3" the base is "song" and the extension ".mp3"; a name without a dot keeps
        // the whole name and gets no extension.
        String fileName = new File(path).getName();
        int dot = fileName.lastIndexOf(".");
        String name = dot < 0 ? fileName : fileName.substring(0, dot);
        String extension = dot < 0 ? "" : fileName.substring(dot);
        File file;
        int n = 0;
        do {
            // Numbers are tried from 00000 upward until a name is free, so the first cut is
            // "song-00000.mp3" and the next "song-00001.mp3".
            file = new File(getConversionDir(), name + "-" + String.format("%05d", n++) + extension);
        } while (file.exists());

        // -ss and -to follow -i, so they trim the output to the range between the two bars.
        String command = "-i \"" + path + "\" -ss " + seconds(startBar.getProgress()) + " -to "
                + seconds(endBar.getProgress()) + " \"" + file.getAbsolutePath() + "\"";
        // The cut is queued only while the service is bound; the list opens and this screen closes
        // either way.
        if (serviceBound)
            service.convert(BackgroundService.TYPE_AUDIO, path, file.getAbsolutePath(), command);
        startActivity(new Intent(this, ConverterActivity.class));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
            finish();

        return false;
    }
}
