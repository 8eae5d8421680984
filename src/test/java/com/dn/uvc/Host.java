package com.dn.uvc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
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
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/** Test helper: what the Android host gives that Robolectric lacks, and media made with ffmpeg. */
public final class Host {

    /** Creates what a device creates at the app's start: Picasso's provider and the service, to bind to. */
    public static BackgroundService startService() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.dn.uvc.com.squareup.picasso");
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        BackgroundService service = Robolectric.buildService(BackgroundService.class).create().startCommand(0, 1).get();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BackgroundService.class), service.onBind(null));
        return service;
    }

    /** Starts the program as a user would, storage access granted, once the media are scanned. */
    public static HomeActivity home() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaStoreProvider.scan(app, Environment.getExternalStorageDirectory());
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        HomeActivity home = (HomeActivity) Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(android.app.Activity.class), launch).setup().visible().get();
        waitFor(() -> home.serviceBound);
        return home;
    }

    /** Makes a file in external storage with ffmpeg; the media retriever learns its length, size and frames. */
    public static File media(String name, String... ffmpegArgs) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y"));
        command.addAll(Arrays.asList(ffmpegArgs));
        command.add(file.getPath());
        assertTrue(new ProcessBuilder(command).inheritIO().start().waitFor() == 0);
        DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(file));
        String length = probe(file, "format=duration");
        double seconds = length.matches("[0-9.]+") ? Double.parseDouble(length) : 0;
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(Math.round(seconds * 1000)));
        String width = probe(file, "stream=width");
        if (seconds > 0 && !width.isEmpty()) {
            String height = probe(file, "stream=height");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, width);
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, height);
            for (long second = 0; second <= seconds; second++)
                ShadowMediaMetadataRetriever.addFrame(source, second * 1000000,
                        Bitmap.createBitmap(Integer.parseInt(width), Integer.parseInt(height), Bitmap.Config.ARGB_8888));
        }
        return file;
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
            return String.join(",", s.useDelimiter("\\A").hasNext() ? s.next().trim().split("\\s+") : new String[0]);
        }
    }

    public static double seconds(File file) throws Exception {
        return Double.parseDouble(probe(file, "format=duration"));
    }

    /** The list under the activity's window that an adapter of the type fills, once it holds count rows. */
    public static RecyclerView list(android.app.Activity activity, Class<?> adapter, int count) throws Exception {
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
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }
}
