/*
 * Drives the video conversion options screen with a four-second 320x240 clip that ffmpeg makes,
 * sets its controls as a user would, taps Convert and checks the result with ffprobe. setUp starts
 * the background service before the screen is built, then waits until the screen is bound and
 * knows the clip's length. Every test ends in convert(), which checks the hand-off to
 * ConverterActivity, polls the service's current job until its status is done and returns the file
 * named by its output path. Probe answers join one value per stream with commas, so an assert
 * string such as "15/1,0/0" covers both streams.
 */
package com.dn.uvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The video conversion options screen, as the video tabs start it, through to ffmpeg. */
@RunWith(RobolectricTestRunner.class)
public class ConvertOptionsActivityTest {
    /**
     * Kept so convert() can read the job that the screen hands to the service.
     */
    BackgroundService service;
    ConvertOptionsActivity screen;

    @Before
    public void setUp() throws Exception {
        // The service must exist before the screen is built, because startService registers its
        // binder for bindService; without it serviceBound never turns true and the wait fails
        // after a minute.
        service = Host.startService();
        File video = Host.video("clip.mp4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConvertOptionsActivity.class).putExtra("path", video.getPath());
        screen = Robolectric.buildActivity(ConvertOptionsActivity.class, intent).setup().visible().get();
        // A seekbar maximum above zero shows that the clip's length was read; Host.retrieve gives
        // it as 4000 ms.
        Host.waitFor(() -> screen.serviceBound && screen.videoSeekbar.getMax() > 0);
    }

    /** Taps Convert in the menu and waits for the output. */
    File convert() throws Exception {
        Host.waitFor(() -> true); // the spinners tell their listeners of a selection after a layout
        shadowOf(screen).clickMenuItem(R.id.convert);
        // Reading the next started activity also proves that the screen passed the job on instead
        // of converting in place.
        assertEquals(ConverterActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        JSONObject convert = service.getCurrentConvert();
        // The lambda polls this one JSON object, and a missing status reads as 0, so it waits
        // until the service writes STATUS_DONE or the minute runs out.
        Host.waitFor(() -> Util.getInt(convert, "status", 0) == BackgroundService.STATUS_DONE);
        return new File(Util.getString(convert, "output_path", ""));
    }

    @Test
    public void presetGivesItsFormat() throws Exception {
        // RecyclerView binds only the rows near the screen, so the row is scrolled to and its
        // holder awaited before it is clicked.
        screen.presetList.scrollToPosition(7);
        Host.waitFor(() -> screen.presetList.findViewHolderForAdapterPosition(7) != null);
        screen.presetList.findViewHolderForAdapterPosition(7).itemView.performClick();
        // Picking the preset refills the video codec list; waiting for its two entries keeps
        // setSelection(1) from acting on the old list.
        Host.waitFor(() -> screen.videoCodecList.getCount() == 2);
        screen.videoCodecList.setSelection(1);
        screen.audioCodecList.setSelection(1);
        screen.audioBitrateList.setSelection(9);
        File output = convert();
        assertEquals("clip.flv", output.getName());
        assertEquals("flv", Host.probe(output, "format=format_name"));
        // Audio comes first here: mp3 at 160000 and flv1 at 200000.
        assertEquals("mp3,160000,flv1,200000", Host.probe(output, "stream=codec_name,bit_rate"));
    }

    @Test
    public void trimKeepsThePartBetweenStartAndEnd() throws Exception {
        // Start and end are set in milliseconds, so 3000 - 1000 gives the 2.0 s that the assert
        // expects, within 0.15 s.
        screen.trimVideo.setChecked(true);
        ((SeekBar) screen.videoTrimmer.getChildAt(0)).setProgress(1000);
        ((SeekBar) screen.videoTrimmer.getChildAt(1)).setProgress(3000);
        assertEquals(2.0, Host.seconds(convert()), 0.15);
    }

    @Test
    public void metadataRotationIsWritten() throws Exception {
        screen.metadataRotationList.setSelection(2);
        assertEquals("90", Host.probe(convert(), "side_data=rotation"));
    }

    @Test
    public void vimeoPresetShowsItsDescription() throws Exception {
        // The same scroll-then-wait as above, for row 13.
        screen.presetList.scrollToPosition(13);
        Host.waitFor(() -> screen.presetList.findViewHolderForAdapterPosition(13) != null);
        TextView name = screen.presetList.findViewHolderForAdapterPosition(13).itemView.findViewById(R.id.name);
        assertEquals(screen.getString(R.string.preset_description_18), name.getText().toString());
    }

    @Test
    public void customSizeAndSampleRateWithTheCodecsLeftAsTheyAre() throws Exception {
        // Index 1 makes the width and height fields take effect; the codec lists stay at their
        // first entries.
        screen.videoSizeList.setSelection(1);
        screen.customVideoWidthField.setText("160");
        screen.customVideoHeightField.setText("120");
        screen.audioFrequencyList.setSelection(4);
        File output = convert();
        assertEquals("160", Host.probe(output, "stream=width"));
        assertEquals("120", Host.probe(output, "stream=height"));
        assertEquals("22050", Host.probe(output, "stream=sample_rate"));
    }

    @Test
    public void frameRateAndCropAreApplied() throws Exception {
        // Index 8 is expected to give 15 fps; the audio stream reports 0/0.
        screen.videoFPSList.setSelection(8);
        screen.cropVideo.setChecked(true);
        // touch() scales by the view's size, so the view must be laid out first; at width zero
        // both taps would land at the origin.
        Host.waitFor(() -> screen.croppedVideoView.getWidth() > 0);
        // The two taps mark opposite corners, so the crop is 240 - 80 = 160 wide and 180 - 60 =
        // 120 high.
        touch(240, 180);
        touch(80, 60);
        File output = convert();
        assertEquals("160", Host.probe(output, "stream=width"));
        assertEquals("120", Host.probe(output, "stream=height"));
        assertEquals("15/1,0/0", Host.probe(output, "stream=r_frame_rate"));
    }

    @Test
    public void cropComesBeforeTheRotation() throws Exception {
        screen.videoRotationList.setSelection(1);
        screen.cropVideo.setChecked(true);
        Host.waitFor(() -> screen.croppedVideoView.getWidth() > 0);
        touch(240, 180);
        touch(80, 60);
        File output = convert();
        // The cropped 160x120 frame turned a quarter turn comes out 120 wide and 160 high.
        assertEquals("120,160", Host.probe(output, "stream=width,height"));
    }

    @Test
    public void bitrateSetBackToDoNotChangeIsLeftOut() throws Exception {
        screen.audioBitrateList.setSelection(9);
        // Lets the spinner report index 9 before it is set back, so the return to 0 is a real
        // change.
        Host.waitFor(() -> true);
        screen.audioBitrateList.setSelection(0);
        // The source audio is aac and the video stream is listed first, so index 1 of the split is
        // the audio codec.
        assertEquals("aac", Host.probe(convert(), "stream=codec_name").split(",")[1]);
    }

    @Test
    public void aSubtitleSwitchedOffIsLeftOut() throws Exception {
        File subtitle = new File(Environment.getExternalStorageDirectory(), "clip.srt");
        // A two-second SRT cue in external storage, where the chooser dialog lists files.
        Files.write(subtitle.toPath(), "1\n00:00:00,000 --> 00:00:02,000\nHello\n".getBytes(StandardCharsets.UTF_8));
        screen.subtitle.setChecked(true);
        screen.chooseSubtitle.performClick();
        ListView files = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks the entry whose text is the file name, wherever the dialog sorted it.
        for (int i = 0; i < files.getCount(); i++)
            if (files.getItemAtPosition(i).equals("clip.srt"))
                files.performItemClick(null, i, 0);
        assertEquals(subtitle.getPath(), screen.subtitlePathView.getText().toString());
        screen.subtitle.setChecked(false);
        assertFalse(Host.probe(convert(), "stream=codec_type").contains("subtitle"));
    }

    /** Touches the crop view at a point of the 320x240 frame. */
    void touch(float x, float y) {
        // Frame coordinates are scaled to the view; in a 640x480 view, (240, 180) becomes (480,
        // 360).
        float viewX = x * screen.croppedVideoView.getWidth() / 320, viewY = y * screen.croppedVideoView.getHeight() / 240;
        // Down and up at the same instant and spot make a tap, not a drag.
        long now = SystemClock.uptimeMillis();
        screen.croppedVideoView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, viewX, viewY, 0));
        screen.croppedVideoView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, viewX, viewY, 0));
    }
}
