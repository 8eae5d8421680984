/*
 * Robolectric tests of the home screen's video, image and files pages, on pager items 1, 2 and 3.
 * Each test writes media files through Host, opens HomeActivity, switches the pager and reads back
 * the rows its adapters bound. Some tests then tap through list and size dialogs. Those start a
 * conversion on the service that setUp started, wait in converted() until it finishes, and check
 * the output file with ffprobe through Host.probe. Two tests instead call adapters directly on
 * hand-made JSON rows. rows and day turn a list and a file date into the strings that the
 * assertions compare.
 */
package com.dn.uvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dn.uvc.adapter.FileAdapter;
import com.dn.uvc.soundeditor.RingdroidEditActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Video, Image and Files tabs of the start screen, with media that the host scanned. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    /**
     * Started anew before each test. converted() reads the conversion that a test's taps have
     * handed to it.
     */
    BackgroundService service;

    @Before
    public void setUp() {
        service = Host.startService();
    }

    /** Taps an item of the list dialog that is showing. */
    static void choose(int item) throws Exception {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, 0);
        // The condition is already true, so this call returns after whatever Host.waitFor does
        // before its first check. Callers then read the dialog or activity that the tap opened.
        Host.waitFor(() -> true);
    }

    /**
     * Fetches the service's current conversion object once, then polls that same object until its
     * status equals STATUS_DONE. A missing status counts as 0, so the wait ends only when the
     * service sets the status on this object. A missing output_path would give a File with an
     * empty path.
     */
    File converted() throws Exception {
        JSONObject convert = service.getCurrentConvert();
        Host.waitFor(() -> Util.getInt(convert, "status", 0) == BackgroundService.STATUS_DONE);
        return new File(Util.getString(convert, "output_path", ""));
    }

    /** Each row's text: a header's, or the title of a video under it. */
    static List<String> rows(RecyclerView list, int header) throws Exception {
        // Row i's text comes from its header view when the row has one, and from R.id.title
        // otherwise. For example, a date list might give [day(a), "a", day(b), "b"]. A row with
        // neither view would throw a NullPointerException.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = Host.row(list, i);
            rows.add(((TextView) row.findViewById(row.findViewById(header) != null ? header : R.id.title)).getText().toString());
        }
        return rows;
    }

    static String day(File file) {
        // Uses the default locale and time zone with the full month name. For example,
        // 1614600000000 ms, noon UTC on 1 March 2021, gives "1 March 2021" in an English locale at
        // UTC.
        return new SimpleDateFormat("d MMMM yyyy").format(file.lastModified());
    }

    @Test
    public void videoTabsGroupByDayAndFolderAndOpenConvertOptions() throws Exception {
        File a = Host.video("Movies/a.mp4"), b = Host.video("Camera/b.mp4");
        // b is set 3 × 86,400,000 ms, exactly three days, before a, so the two fall under
        // different day headers.
        b.setLastModified(a.lastModified() - 3 * 86400000L);
        HomeActivity home = Host.home();
        home.viewPager.setCurrentItem(1);
        RecyclerView byDate = Host.list(home, com.dn.uvc.adapter.video.DateAdapter.class, 4);
        List<String> days = rows(byDate, R.id.date);
        // Each title must come right after its own day header. In [day(a), "a", day(b), "b"],
        // day(a) is at 0 and "a" is at 0 + 1 = 1.
        assertEquals(days.indexOf(day(a)) + 1, days.indexOf("a"));
        assertEquals(days.indexOf(day(b)) + 1, days.indexOf("b"));
        RecyclerView byFolder = Host.list(home, com.dn.uvc.adapter.video.BucketAdapter.class, 4);
        List<String> folders = rows(byFolder, R.id.bucket);
        assertEquals(folders.indexOf("Movies") + 1, folders.indexOf("a"));
        assertEquals(folders.indexOf("Camera") + 1, folders.indexOf("b"));

        // The first item of the list dialog that the select_video view opens must start
        // ConvertOptionsActivity, with the video's path as the path extra.
        Host.row(byDate, days.indexOf("a")).findViewById(R.id.select_video).performClick();
        choose(0);
        Intent options = shadowOf(home).getNextStartedActivity();
        assertEquals(a.getPath(), options.getStringExtra("path"));
        // Robolectric only records started activities, so the screen is built by hand from the
        // recorded intent. Its convert menu item is clicked only after it has bound to the
        // service.
        ConvertOptionsActivity screen = Robolectric.buildActivity(ConvertOptionsActivity.class, options).setup().get();
        Host.waitFor(() -> screen.serviceBound);
        shadowOf(screen).clickMenuItem(R.id.convert);
        // With the default options, the probed codec list of the output must be h264 then aac.
        assertEquals("h264,aac", Host.probe(converted(), "stream=codec_name"));
    }

    @Test
    public void imageTabShowsThePictureAndConvertsToTheSizeTyped() throws Exception {
        Host.picture("My Pictures/pic 1.png");
        HomeActivity home = Host.home();
        home.viewPager.setCurrentItem(2);
        // Under both grouping adapters, row 1 (after a header) must be a three-column grid that
        // holds the single picture.
        for (Class<?> adapter : Arrays.asList(com.dn.uvc.adapter.image.DateAdapter.class, com.dn.uvc.adapter.image.BucketAdapter.class)) {
            RecyclerView groups = Host.list(home, adapter, 2);
            RecyclerView grid = (RecyclerView) Host.row(groups, 1);
            assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            assertEquals(1, grid.getAdapter().getItemCount());
        }
        RecyclerView grid = (RecyclerView) Host.row(Host.list(home, com.dn.uvc.adapter.image.DateAdapter.class, 2), 1);
        ImageView picture = Host.row(grid, 0).findViewById(R.id.img);
        // The grid's image view may receive its drawable later, so the click waits until one is
        // set.
        Host.waitFor(() -> picture.getDrawable() != null);
        picture.performClick();
        choose(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.custom_image_width)).setText("64");
        ((TextView) dialog.findViewById(R.id.custom_image_height)).setText("48");
        // The size is typed as 64 by 48 and confirmed with the positive button. The output keeps
        // the source name, space included, and ffprobe must report png at exactly that size.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        File output = converted();
        assertEquals("pic 1.png", output.getName());
        assertEquals("png,64,48", Host.probe(output, "stream=codec_name,width,height"));
    }

    @Test
    public void dayGroupsKeepTheOrderOfTheQuery() throws Exception {
        // Noon UTC on 1 March 2021, 15 July 2022, 30 November 2023 and 1 January 2024. Noon keeps
        // each on the same calendar day in any zone less than twelve hours from UTC.
        long[] noons = {1614600000000L, 1657886400000L, 1701345600000L, 1704110400000L};
        List<String> videoDays = new ArrayList<>(), pictureDays = new ArrayList<>();
        for (int i = 0; i < noons.length; i++) {
            File video = Host.video("v" + i + ".mp4"), picture = Host.picture("p" + i + ".png");
            video.setLastModified(noons[i]);
            picture.setLastModified(noons[i]);
            // The video days are built by inserting at the front, so they run newest first, while
            // the picture days run oldest first. The two lists are opposite orders of the same
            // four days.
            videoDays.add(0, day(video));
            pictureDays.add(day(picture));
        }
        HomeActivity home = Host.home();
        home.viewPager.setCurrentItem(1);
        List<String> rows = rows(Host.list(home, com.dn.uvc.adapter.video.DateAdapter.class, 8), R.id.date);
        // retainAll drops the title rows and any header for another day, leaving only these four
        // headers in the adapter's order.
        rows.retainAll(videoDays);
        assertEquals(videoDays, rows);
        home.viewPager.setCurrentItem(2);
        RecyclerView byDay = Host.list(home, com.dn.uvc.adapter.image.DateAdapter.class, 8);
        List<String> headers = new ArrayList<>();
        // Image rows alternate header and grid, so the four headers sit at rows 0, 2, 4 and 6.
        for (int i = 0; i < 8; i += 2)
            headers.add(((TextView) Host.row(byDay, i).findViewById(R.id.date)).getText().toString());
        assertEquals(pictureDays, headers);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anImageThatDoesNotDecodeOpensTheSizeDialogEmpty() throws Exception {
        File gone = Host.picture("gone.png");
        // broken.png holds plain text under a .png name, so it cannot be decoded as an image.
        Files.write(new File(gone.getParent(), "broken.png").toPath(), "not a picture".getBytes(StandardCharsets.UTF_8));
        HomeActivity home = Host.home();
        // gone.png is deleted only after the home screen has opened, so the lists may still hold
        // an entry for it while the file is missing.
        assertTrue(gone.delete());
        home.viewPager.setCurrentItem(2);
        for (Class<?> adapter : Arrays.asList(com.dn.uvc.adapter.image.DateAdapter.class, com.dn.uvc.adapter.image.BucketAdapter.class)) {
            RecyclerView grid = (RecyclerView) Host.row(Host.list(home, adapter, 2), 1);
            Host.row(grid, 0).findViewById(R.id.img).performClick();
            choose(0);
            // For a picture whose file is missing, the size dialog's width field must stay empty
            // rather than show a size.
            assertEquals("", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.custom_image_width)).getText().toString());
        }
        home.viewPager.setCurrentItem(3);
        RecyclerView files = Host.list(home, FileAdapter.class, 2);
        // On the files page, broken.png opens the size dialog with no list dialog first, and its
        // height field must be empty too.
        Host.row(files, rows(files, R.id.name).indexOf("broken.png")).findViewById(R.id.select_file).performClick();
        Host.waitFor(() -> true);
        assertEquals("", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.custom_image_height)).getText().toString());
    }

    @Test
    public void videoRowsShowSizesPastTwoGigabytes() throws Exception {
        // 3L << 30 is 3,221,225,472 bytes, above Integer.MAX_VALUE (2,147,483,647). Both video
        // adapters must still print it as "3 GB".
        JSONObject big = new JSONObject().put("type", 0).put("title", "big").put("duration", 1000).put("size", 3L << 30);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        for (RecyclerView.Adapter adapter : Arrays.asList(
                new com.dn.uvc.adapter.video.DateAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList(big)), null),
                new com.dn.uvc.adapter.video.BucketAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList(big)), null))) {
            // Each adapter is driven directly, with view type 0 and no RecyclerView, so only view
            // creation and binding are tested. The listener argument is passed as null.
            RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(row, 0);
            assertEquals("3 GB", ((TextView) row.itemView.findViewById(R.id.size)).getText().toString());
        }
    }

    @Test
    public void imageGridShowsItsOwnGroupWhenReused() throws Exception {
        JSONObject first = new JSONObject().put("type", 0).put("images", new JSONArray().put(new JSONObject().put("path", "/a.png")));
        JSONObject second = new JSONObject().put("type", 0).put("images", new JSONArray().put(new JSONObject().put("path", "/b.png")));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        com.dn.uvc.adapter.image.DateAdapter byDate = new com.dn.uvc.adapter.image.DateAdapter(
                RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList(first, second)), null);
        com.dn.uvc.adapter.image.DateAdapter.ImageViewHolder holder = (com.dn.uvc.adapter.image.DateAdapter.ImageViewHolder) byDate.onCreateViewHolder(parent, 0);
        // A single holder is bound to group 0 and then to group 1, as a recycled row would be.
        byDate.onBindViewHolder(holder, 0);
        byDate.onBindViewHolder(holder, 1);
        // After the second bind, the holder's images must hold only b.png's entry. org.json writes
        // the slash as \/.
        assertEquals("[{\"path\":\"\\/b.png\"}]", holder.images.toString());
        com.dn.uvc.adapter.image.BucketAdapter byFolder = new com.dn.uvc.adapter.image.BucketAdapter(
                RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList(first, second)), null);
        com.dn.uvc.adapter.image.BucketAdapter.ImageViewHolder reused = (com.dn.uvc.adapter.image.BucketAdapter.ImageViewHolder) byFolder.onCreateViewHolder(parent, 0);
        byFolder.onBindViewHolder(reused, 0);
        byFolder.onBindViewHolder(reused, 1);
        assertEquals("[{\"path\":\"\\/b.png\"}]", reused.images.toString());
    }

    @Test
    public void filesTabBrowsesAndOpensEachKindOfFile() throws Exception {
        Host.sine("Music/song.mp3", 1);
        Host.video("clip.mp4");
        Host.picture("a pic.png");
        HomeActivity home = Host.home();
        home.viewPager.setCurrentItem(3);
        RecyclerView files = Host.list(home, FileAdapter.class, 4);
        // The top folder lists "..." first, then folders, then files by name, here as a song under
        // Music and two top-level files.
        assertEquals(Arrays.asList("...", "Music", "a pic.png", "clip.mp4"), rows(files, R.id.name));

        Host.row(files, 0).findViewById(R.id.select_folder).performClick();
        Host.waitFor(() -> true);
        // Tapping "..." at the top folder must leave the list at four rows.
        assertEquals(4, files.getAdapter().getItemCount());
        Host.row(files, 1).findViewById(R.id.select_folder).performClick();
        // Inside Music the list has two rows, and tapping the file row must start
        // RingdroidEditActivity.
        Host.waitFor(() -> files.getAdapter().getItemCount() == 2);
        Host.row(files, 1).findViewById(R.id.select_file).performClick();
        assertEquals(RingdroidEditActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        Host.row(files, 0).findViewById(R.id.select_folder).performClick();
        // Going back up must bring back the four top rows, which the next taps index by position.
        Host.waitFor(() -> files.getAdapter().getItemCount() == 4);

        Host.row(files, 2).findViewById(R.id.select_file).performClick();
        Host.waitFor(() -> true);
        // The picture at row 2 opens the size dialog directly, with no list dialog first.
        assertNotNull(((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.custom_image_width));
        Host.row(files, 3).findViewById(R.id.select_file).performClick();
        choose(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The video at row 3 takes the first list item and then the positive button. The result's
        // probed codec list must be just aac.
        assertEquals("aac", Host.probe(converted(), "stream=codec_name"));
    }
}
