package com.dn.uvc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import host.MediaStoreProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

/** Test helper: what the Android host gives that Robolectric lacks, and media made with ffmpeg. */
public final class Host {

    /** Creates what a device creates at the app's start: Picasso's provider and the service, to bind to. */
    public static BackgroundService startService() {
        // The authority is the app's package followed by Picasso's provider name.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.dn.uvc.com.squareup.picasso");
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        BackgroundService service = Robolectric.buildService(BackgroundService.class).create().startCommand(0, 1).get();
        Application app = RuntimeEnvironment.getApplication();
        // From here on, any bind to BackgroundService gets this instance's binder. Activities then
        // reach the service the test holds.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BackgroundService.class), service.onBind(null));
        return service;
    }

    /** Starts the program as a user would, storage access granted, once the media are scanned. */
    public static HomeActivity home() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The scan runs before the activity starts, so its first query already sees the media.
        MediaStoreProvider.scan(app, Environment.getExternalStorageDirectory());
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Starts whatever class the launch intent names, so the test follows the manifest's
        // launcher entry.
        HomeActivity home = (HomeActivity) Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(android.app.Activity.class), launch).setup().visible().get();
        waitFor(() -> home.serviceBound);
        return home;
    }

    /** Copies a folder's files into external storage, as the start command does; the media retriever learns of each. */
    public static void copy(Path media) throws Exception {
        Path storage = Environment.getExternalStorageDirectory().toPath();
        try (Stream<Path> files = Files.walk(media)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // Files.walk lists a directory before its contents, so each folder exists before
                // files are copied into it.
                Path copy = storage.resolve(media.relativize(file).toString());
                if (Files.isDirectory(file)) Files.createDirectories(copy);
                else retrieve(Files.copy(file, copy, StandardCopyOption.REPLACE_EXISTING).toFile());
            }
        }
    }

    /** Makes a file in external storage with ffmpeg; the media retriever learns of it. */
    public static File media(String name, String... ffmpegArgs) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        // -y overwrites an existing file instead of prompting.
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y"));
        command.addAll(Arrays.asList(ffmpegArgs));
        command.add(file.getPath());
        assertTrue(new ProcessBuilder(command).inheritIO().start().waitFor() == 0);
        retrieve(file);
        return file;
    }

    /** Tells the media retriever the file's length and, of a video, its size and its pictures, one a second, made by ffmpeg. */
    public static void retrieve(File file) throws Exception {
        DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(file));
        String length = probe(file, "format=duration");
        // ffprobe can print "N/A" or nothing. Such a file gets length 0 and no frames.
        double seconds = length.matches("[0-9.]+") ? Double.parseDouble(length) : 0;
        // The length is in milliseconds; 4.0 s becomes "4000".
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(Math.round(seconds * 1000)));
        String width = probe(file, "stream=width");
        // Audio files print no width, so only videos get a size and frames.
        if (seconds > 0 && !width.isEmpty()) {
            String height = probe(file, "stream=height");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, width);
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, height);
            File frames = Files.createTempDirectory(RuntimeEnvironment.getApplication().getCacheDir().toPath(), "frames").toFile();
            // -nostdin keeps ffmpeg from reading the test's input. fps=1 writes 1.png, 2.png and
            // so on, one a second.
            assertTrue(new ProcessBuilder("ffmpeg", "-nostdin", "-v", "error", "-i", file.getPath(), "-vf", "fps=1",
                    new File(frames, "%d.png").getPath()).inheritIO().start().waitFor() == 0);
            TreeMap<Long, Bitmap> pictures = new TreeMap<>();
            // File n+1 is second n, keyed in microseconds: 2.png goes under 1000000. The loop
            // stops at the first missing file.
            for (long second = 0; new File(frames, (second + 1) + ".png").exists(); second++)
                pictures.put(second * 1000000, BitmapFactory.decodeFile(new File(frames, (second + 1) + ".png").getPath()));
            Retriever.FRAMES.put(source, pictures);
        }
    }

    /** A device's media retriever, which has a frame for any time (Robolectric's only for the times added); robolectric.properties names it. */
    @Implements(MediaMetadataRetriever.class)
    public static class Retriever extends ShadowMediaMetadataRetriever {
        /**
         * Static, so frames stay registered across retriever instances; it is keyed by data
         * source.
         */
        static final Map<DataSource, TreeMap<Long, Bitmap>> FRAMES = new HashMap<>();
        private DataSource source;

        @Override
        public void setDataSource(DataSource source) {
            super.setDataSource(source);
            // Kept because getFrameAtTime is given only a time.
            this.source = source;
        }

        /** The picture shown at the time: the last one that starts at or before it. */
        @Implementation
        protected Bitmap getFrameAtTime(long timeUs, int option) {
            // floorEntry picks the last frame at or before the time, so 1.5 s gives second 1's
            // frame. A time before the first frame, or a source with no frames, gives null.
            Map.Entry<Long, Bitmap> frame = FRAMES.getOrDefault(source, new TreeMap<>()).floorEntry(timeUs);
            // A mutable copy is returned, so a caller that draws on it or recycles it leaves the
            // stored frame as it was.
            return frame == null ? null : frame.getValue().copy(frame.getValue().getConfig(), true);
        }
    }

    /** A few seconds of sine. */
    public static File sine(String name, int seconds) throws Exception {
        return media(name, "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds);
    }

    /** Four seconds of test pattern and sine, 320x240. */
    public static File video(String name) throws Exception {
        return media(name, "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25:duration=4", "-f", "lavfi", "-i",
                "sine=duration=4", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest");
    }

    /** A 320x240 picture. */
    public static File picture(String name) throws Exception {
        return media(name, "-f", "lavfi", "-i", "testsrc=size=320x240", "-frames:v", "1");
    }

    /** What ffprobe shows of an entry, such as "stream=sample_rate", one value a stream, joined by ",". */
    public static String probe(File file, String entry) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entry, "-of", "csv=p=0",
                file.getPath()).start();
        try (Scanner s = new Scanner(p.getInputStream())) {
            // "\\A" makes the whole output one token, then every whitespace run becomes a comma:
            // lines "1" and "2" give "1,2", and no output gives "". A value that holds spaces is
            // split as well.
            return String.join(",", s.useDelimiter("\\A").hasNext() ? s.next().trim().split("\\s+") : new String[0]);
        }
    }

    public static double seconds(File file) throws Exception {
        // Throws if ffprobe prints no number, such as "N/A".
        return Double.parseDouble(probe(file, "format=duration"));
    }

    /** The list under the activity's window that an adapter of the type fills, once it holds count rows. */
    public static RecyclerView list(android.app.Activity activity, Class<?> adapter, int count) throws Exception {
        // An array, because the lambda cannot assign a local; if several lists match, the last one
        // found wins.
        RecyclerView[] found = new RecyclerView[1];
        waitFor(() -> {
            for (RecyclerView view : views(activity, RecyclerView.class))
                if (adapter.isInstance(view.getAdapter()) && view.getAdapter().getItemCount() == count) found[0] = view;
            return found[0] != null;
        });
        return found[0];
    }

    /** The row at the position, scrolled into view. */
    public static View row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of a view in the row at the position. */
    public static String text(RecyclerView list, int position, int id) throws Exception {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** The views of a type under the activity's window. */
    public static <T extends android.view.View> List<T> views(android.app.Activity activity, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), type, found);
        return found;
    }

    private static <T extends android.view.View> void collect(android.view.View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                collect(((android.view.ViewGroup) view).getChildAt(i), type, found);
    }

    /** Runs the main looper until the condition holds; fails after a minute. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is checked after the condition, so a condition that holds at the last pass
        // still passes.
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            // Advances the paused main looper by 100 ms, running posted and delayed tasks. The
            // sleep below gives background threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }
}
