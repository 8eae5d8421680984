/*
 * Tests the sound editor end to end with the service running. It opens RingdroidEditActivity on a
 * four-second tone, moves the start and end bars to 1000 and 3000, and saves. It then checks that
 * ConverterActivity is started and that the service's conversion writes a two-second clip under
 * the editor's conversion folder.
 */
package com.dn.uvc.soundeditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.SeekBar;

import com.dn.uvc.BackgroundService;
import com.dn.uvc.ConverterActivity;
import com.dn.uvc.Host;
import com.dn.uvc.R;
import com.dn.uvc.Util;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class RingdroidEditActivityTest {

    @Test
    public void savesThePartBetweenStartAndEnd() throws Exception {
        BackgroundService service = Host.startService();
        File input = Host.sine("tone.mp3", 4);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RingdroidEditActivity.class)
                .putExtra("was_get_content_intent", false).setData(Uri.fromFile(input));
        RingdroidEditActivity editor = Robolectric.buildActivity(RingdroidEditActivity.class, intent).setup().get();
        // The save runs through the service, so the test waits until the editor has bound to it.
        Host.waitFor(() -> editor.serviceBound);

        SeekBar start = editor.findViewById(R.id.start), end = editor.findViewById(R.id.end);
        // The end bar starts at the tone's length, 4000 give or take 50, so the bar values are
        // milliseconds.
        assertEquals(4000, end.getProgress(), 50);
        start.setProgress(1000);
        end.setProgress(3000);
        editor.findViewById(R.id.save).performClick();

        assertEquals(ConverterActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        JSONObject convert = service.getCurrentConvert();
        Host.waitFor(() -> Util.getInt(convert, "status", 0) == BackgroundService.STATUS_DONE);
        File output = new File(Util.getString(convert, "output_path", ""));
        // The output keeps the input's base name and extension, with -00000 appended.
        assertEquals(new File(editor.getConversionDir(), "tone-00000.mp3"), output);
        // The cut runs from 1000 to 3000 ms, so the clip must last 2.0 s, give or take 0.1.
        assertEquals(2.0, Host.seconds(output), 0.1);
    }
}
