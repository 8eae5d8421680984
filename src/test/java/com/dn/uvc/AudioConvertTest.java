/*
 * Runs the audio conversion path end to end under Robolectric: BaseActivity's dialogs pick the
 * format, bitrate and sample rate, the service runs the conversion, and the results are checked by
 * probing the output and reading the conversion list. setUp starts the service and a
 * ConverterActivity and waits until the activity is bound, since the dialog hands its work to that
 * service. convertDialog drives the chooser and picks one row in each option list by index. Other
 * tests cover the queue order, a failed input, a recycled list row, the custom bars and the codec
 * picker screen.
 */
package com.dn.uvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dn.uvc.adapter.ConvertAdapter;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

/** The audio convert dialog of BaseActivity, through the service to the conversion list. */
@RunWith(RobolectricTestRunner.class)
public class AudioConvertTest {
    BackgroundService service;
    BaseActivity activity;

    @Before
    public void setUp() throws Exception {
        service = Host.startService();
        activity = Robolectric.buildActivity(ConverterActivity.class).setup().get();
        // The dialog's positive button calls the bound service, so the tests must not start before
        // binding is done.
        Host.waitFor(() -> activity.serviceBound);
    }

    /** Opens Convert from the Convert / Cut chooser and picks a button of each row. */
    AlertDialog convertDialog(File input, int format, int bitrate, int sampleRate) throws Exception {
        activity.showAudioConversionDialog(new JSONObject().put("path", input.getPath()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Rows are picked by child index, so the tests depend on the order of the dialog's option
        // lists.
        activity.formatList.getChildAt(format).findViewById(R.id.container).performClick();
        activity.bitrateList.getChildAt(bitrate).findViewById(R.id.container).performClick();
        activity.sampleRateList.getChildAt(sampleRate).findViewById(R.id.container).performClick();
        return dialog;
    }

    @Test
    public void convertsToMp3AndListsItDone() throws Exception {
        File input = Host.sine("song.wav", 3);
        // By the assertions below, format row 3, bitrate row 2 and sample-rate row 6 yield MP3 at
        // 128 kbps and 44100 Hz.
        convertDialog(input, 3, 2, 6).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConverterActivity.class.getName(), next.getComponent().getClassName());
        // Index 0 holds the most recently added convert, as the queue tests below also depend on.
        JSONObject convert = service.converts.get(0);
        Host.waitFor(() -> Util.getInt(convert, "status", 0) == BackgroundService.STATUS_DONE);

        File output = new File(Util.getString(convert, "output_path", ""));
        assertEquals("song-00000.mp3", output.getName());
        assertEquals("mp3", Host.probe(output, "stream=codec_name"));
        assertEquals("44100", Host.probe(output, "stream=sample_rate"));
        // The measured bitrate may differ from 128 kbps by up to 8 kbps.
        assertEquals(128, Integer.parseInt(Host.probe(output, "format=bit_rate")) / 1000, 8);

        // The started intent opens a fresh list, which has to show the finished convert with its
        // path.
        ConverterActivity list = Robolectric.buildActivity(ConverterActivity.class, next).setup().get();
        Host.waitFor(() -> ((RecyclerView) list.findViewById(R.id.converts)).getChildCount() == 1);
        View row = ((RecyclerView) list.findViewById(R.id.converts)).getChildAt(0);
        assertEquals(list.getString(R.string.done), ((TextView) row.findViewById(R.id.percentage)).getText().toString());
        assertEquals(output.getPath(), ((TextView) row.findViewById(R.id.path)).getText().toString());
    }

    @Test
    public void secondConversionWaitsForTheFirst() throws Exception {
        File input = Host.sine("long.wav", 6), second = new File(input.getParent(), "second.ogg");
        convertDialog(input, 3, 0, 6).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        activity.service.convert(BackgroundService.TYPE_AUDIO, input.getPath(), second.getPath(),
                "-i \"" + input + "\" \"" + second + "\"");
        // Index 1 is the earlier convert, because each new convert goes in at index 0.
        JSONObject first = service.converts.get(1), queued = service.converts.get(0);
        // The second convert waits queued while the first one runs.
        assertEquals(BackgroundService.STATUS_QUEUE, Util.getInt(queued, "status", 0));

        Host.waitFor(() -> Util.getInt(first, "status", 0) == BackgroundService.STATUS_DONE);
        assertTrue(new File(Util.getString(first, "output_path", "")).exists());
        Host.waitFor(() -> Util.getInt(queued, "status", 0) == BackgroundService.STATUS_DONE);
        assertEquals("vorbis", Host.probe(second, "stream=codec_name"));
    }

    @Test
    public void aFailedConversionIsListedAndTheNextOneRuns() throws Exception {
        File input = Host.sine("next.wav", 1), missing = new File(input.getParent(), "missing.wav");
        File failed = new File(input.getParent(), "failed.ogg"), second = new File(input.getParent(), "next.ogg");
        // The first convert points at a file that doesn't exist, so it has to fail without
        // blocking the one after it.
        service.convert(BackgroundService.TYPE_AUDIO, missing.getPath(), failed.getPath(), "-i \"" + missing + "\" \"" + failed + "\"");
        service.convert(BackgroundService.TYPE_AUDIO, input.getPath(), second.getPath(), "-i \"" + input + "\" \"" + second + "\"");
        JSONObject first = service.converts.get(1), next = service.converts.get(0);
        Host.waitFor(() -> Util.getInt(next, "status", 0) == BackgroundService.STATUS_DONE);
        // A failed convert ends at STATUS_NONE, which the list row shows as failed.
        assertEquals(BackgroundService.STATUS_NONE, Util.getInt(first, "status", -1));
        assertEquals("vorbis", Host.probe(second, "stream=codec_name"));
        RecyclerView list = activity.findViewById(R.id.converts);
        Host.waitFor(() -> list.getChildCount() == 2);
        assertEquals(activity.getString(R.string.failed), ((TextView) list.getChildAt(1).findViewById(R.id.percentage)).getText().toString());
    }

    @Test
    public void aRecycledRowShowsTheStateOfItsNewConvert() throws Exception {
        ArrayList<JSONObject> converts = new ArrayList<>();
        // The first bind shows a queued state, and the second must replace it completely with the
        // converting state.
        converts.add(new JSONObject().put("type", 4).put("status", BackgroundService.STATUS_QUEUE));
        converts.add(new JSONObject().put("type", 4).put("status", BackgroundService.STATUS_CONVERTING).put("progress", 40));
        ConvertAdapter adapter = new ConvertAdapter(activity, converts);
        ConvertAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        // Checks that no visibility set by the queued row's bind is left on the same holder.
        assertEquals(View.VISIBLE, row.progress.getVisibility());
        assertEquals(View.VISIBLE, row.size.getVisibility());
        assertEquals(40, row.progress.getProgress());
    }

    /** Taps the bar past its right end, as a user would. */
    static void tapEnd(SeekBar bar) {
        // A touch one pixel past the width maps to the bar's maximum, as a drag to the far end
        // would.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            bar.onTouchEvent(MotionEvent.obtain(0, 0, action, bar.getWidth() + 1, 0, 0));
    }

    @Test
    public void othersBarsSetTheBitrateAndSampleRate() throws Exception {
        File input = Host.sine("bars.wav", 2);
        AlertDialog dialog = convertDialog(input, 3, 0, 0);
        activity.bitrateList.getChildAt(activity.bitrateList.getChildCount() - 1).findViewById(R.id.container).performClick();
        activity.sampleRateList.getChildAt(activity.sampleRateList.getChildCount() - 1).findViewById(R.id.container).performClick();
        // The tap position is mapped against the bar's laid-out width, so the test waits until the
        // bars have a width.
        Host.waitFor(() -> activity.customSampleRate.getWidth() > 0);
        tapEnd(activity.customBitrate);
        tapEnd(activity.customSampleRate);
        // The last bitrate row reveals the custom bar, and its maximum reads as 320 Kbps.
        assertEquals("320 Kbps", activity.customBitrateValueView.getText().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        JSONObject convert = service.converts.get(0);
        Host.waitFor(() -> Util.getInt(convert, "status", 0) == BackgroundService.STATUS_DONE);
        File output = new File(Util.getString(convert, "output_path", ""));
        // The sample-rate bar at its maximum gives 48000 Hz, and the bitrate bar gives 320000
        // bit/s.
        assertEquals("48000,320000", Host.probe(output, "stream=sample_rate,bit_rate"));
    }

    @Test
    public void othersPicksTheCodecOfSelectAudioCodecActivity() throws Exception {
        File input = Host.sine("other.wav", 2);
        AlertDialog dialog = convertDialog(input, 0, 2, 6);
        // The last format row opens SelectAudioCodecActivity instead of picking a format itself.
        activity.formatList.getChildAt(activity.formatList.getChildCount() - 1).findViewById(R.id.container).performClick();

        Intent pick = shadowOf(activity).getNextStartedActivity();
        // Format row 0 is the current choice, so its codec "aac" goes along as current_codec.
        assertEquals("aac", pick.getStringExtra("current_codec"));
        SelectAudioCodecActivity codecs = Robolectric.buildActivity(SelectAudioCodecActivity.class, pick).setup().get();
        RecyclerView list = codecs.findViewById(R.id.codecs);
        Host.waitFor(() -> list.getChildCount() > 0);
        // The first row is "ac3", the first entry of SelectAudioCodecActivity.CODECS.
        list.getChildAt(0).findViewById(R.id.select).performClick();
        assertTrue(codecs.isFinishing());
        // Robolectric does not return the result on its own, so it is handed back to the activity
        // by hand.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(codecs).getResultIntent());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        JSONObject convert = service.converts.get(0);
        Host.waitFor(() -> Util.getInt(convert, "status", 0) == BackgroundService.STATUS_DONE);
        File output = new File(Util.getString(convert, "output_path", ""));
        // The picked code becomes the output extension, numbered from 00000 like the other
        // outputs.
        assertEquals("other-00000.ac3", output.getName());
        assertEquals("ac3", Host.probe(output, "stream=codec_name"));
    }
}
