/*
 * Robolectric tests of Util: its JSON getters fall back to the given default, and getDuration
 * reads a file's length in milliseconds.
 */
package com.dn.uvc;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void jsonGettersFallBackToTheDefault() throws Exception {
        JSONObject json = new JSONObject().put("status", 3).put("path", JSONObject.NULL).put("progress", "42.5");
        assertEquals(3, Util.getInt(json, "status", 0));
        assertEquals(2, Util.getInt(json, "missing", 2));
        // JSONObject.NULL under path gives the default, the string "42.5" is read as 42.5, and the
        // int under status gives false as a boolean.
        assertEquals("none", Util.getString(json, "path", "none"));
        assertEquals(42.5, Util.getDouble(json, "progress", 0), 0);
        assertEquals(false, Util.getBoolean(json, "status", false));
    }

    @Test
    public void durationIsInMillisecondsAndZeroWhenUnknown() throws Exception {
        File file = Host.sine("three.wav", 3);
        // A three-second tone must measure 3000 ms, give or take 50. A path with no file gives 0
        // rather than an exception.
        assertEquals(3000, Util.getDuration(RuntimeEnvironment.getApplication(), file.getPath()), 50);
        assertEquals(0, Util.getDuration(RuntimeEnvironment.getApplication(), "/no/such.wav"));
    }
}
