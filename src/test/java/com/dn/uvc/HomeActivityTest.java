/*
 * Tests the home screen and its tabs against media files that ffmpeg makes in external storage and
 * Host.home() scans. Each test starts the service, creates its files, then opens the screen, and
 * finds lists by adapter type and row count with Host.list. The tests cover paging and refresh of
 * the title list, tabs surviving recreation, the artist, album and genre track lists, converting
 * and cutting from a title row, the custom command tab, waiting for storage permission and the
 * licence screen.
 */
package com.dn.uvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.dn.uvc.adapter.audio.AlbumAdapter;
import com.dn.uvc.adapter.audio.ArtistAdapter;
import com.dn.uvc.adapter.audio.GenreAdapter;
import com.dn.uvc.adapter.audio.TitleAdapter;
import com.dn.uvc.fragments.audiofragments.TitleFragment;
import com.dn.uvc.soundeditor.RingdroidEditActivity;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

/** The start screen and its tabs, with media that the host scanned. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * A one-second sine mp3 under Music whose title, artist, album and genre tags drive the
     * grouping in the tabs.
     */
    static File track(String name, String artist, String album, String genre) throws Exception {
        return Host.media("Music/" + name + ".mp3", "-f", "lavfi", "-i", "sine=duration=1", "-metadata", "title=" + name,
                "-metadata", "artist=" + artist, "-metadata", "album=" + album, "-metadata", "genre=" + genre);
    }

    @Test
    public void audioTabPagesTitlesByThirty() throws Exception {
        Host.startService();
        // 31 tracks, numbered with two digits so they sort as Song 00 to Song 30, with artists
        // alternating between two names.
        for (int i = 0; i < 31; i++) track(String.format("Song %02d", i), "Artist " + (i % 2), "Album", "Jazz");
        HomeActivity home = Host.home();
        // The first page holds 30 titles.
        RecyclerView titles = Host.list(home, TitleAdapter.class, 30);
        assertEquals("Song 00", Host.text(titles, 0, R.id.title));
        // Reaching the last row and scrolling past it makes the list load its next page, which
        // brings the count to 31.
        titles.scrollToPosition(29);
        Host.waitFor(() -> titles.findViewHolderForAdapterPosition(29) != null);
        titles.smoothScrollBy(0, 10000);
        Host.waitFor(() -> titles.getAdapter().getItemCount() == 31);
        assertEquals("Song 30", Host.text(titles, 30, R.id.title));

        // A pull to refresh while the next page loads starts again at the first page.
        TitleFragment fragment = null;
        // The title tab's fragment sits one level down, among a tab's child fragments.
        for (Fragment tab : home.getSupportFragmentManager().getFragments())
            for (Fragment page : tab.getChildFragmentManager().getFragments())
                if (page instanceof TitleFragment) fragment = (TitleFragment) page;
        // Starts a page load by hand; the loop below sleeps until that load posts work to the main
        // looper, so the refresh happens while it is still open.
        fragment.getAudios();
        while (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(10);
        // SwipeRefreshLayout keeps its listener in a private field, read by reflection and called
        // as a pull would; the list's parent must be that layout.
        Field refresh = SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) refresh.get(titles.getParent())).onRefresh();
        // After the refresh the list holds only the first page again, beginning with Song 00.
        Host.waitFor(() -> titles.getAdapter().getItemCount() == 30);
        assertEquals("Song 00", Host.text(titles, 0, R.id.title));
    }

    @Test
    public void audioTabsComeBackWhenTheScreenIsRecreated() throws Exception {
        Host.startService();
        track("One", "Ann", "First", "Jazz");
        Host.home();
        // Recreation rebuilds the fragments, and the lists must fill again from the media.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().recreate().get();
        assertEquals("One", Host.text(Host.list(again, TitleAdapter.class, 1), 0, R.id.title));
        assertEquals("Ann", Host.text(Host.list(again, ArtistAdapter.class, 1), 0, R.id.artist));
    }

    /** Taps the row and opens the track list that it starts; the titles it shows, in order. */
    static String tracks(HomeActivity home, RecyclerView list, int position, Class<? extends BaseActivity> screen, int count) throws Exception {
        // The click starts a track list screen, which is then built from the started intent.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.select).performClick();
        BaseActivity tracks = Robolectric.buildActivity(screen, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rows = tracks.findViewById(R.id.audios);
        // Waits until the screen's list holds the expected number of rows before reading titles.
        Host.waitFor(() -> rows.getAdapter().getItemCount() == count);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < count; i++) titles.append(i == 0 ? "" : ",").append(Host.text(rows, i, R.id.title));
        return titles.toString();
    }

    @Test
    public void audioTabsListByTitleArtistAlbumGenreAndOpenTheirTracks() throws Exception {
        Host.startService();
        track("One", "Ann", "First", "Jazz");
        track("Two", "Bob", "Second", "Rock");
        track("Three", "Ann", "Second", "Rock");
        HomeActivity home = Host.home();
        // Titles sort as One, Three, Two, so Two is at index 2.
        RecyclerView titles = Host.list(home, TitleAdapter.class, 3);
        assertEquals("One", Host.text(titles, 0, R.id.title));
        assertEquals("Two", Host.text(titles, 2, R.id.title));

        RecyclerView artists = Host.list(home, ArtistAdapter.class, 2);
        assertEquals("Ann", Host.text(artists, 0, R.id.artist));
        // Ann's two tracks, One and Three.
        assertEquals("One,Three", tracks(home, artists, 0, ArtistActivity.class, 2));

        // Turns the pager that has four pages to its last page before the album and genre lists
        // are looked for.
        for (ViewPager pager : Host.views(home, ViewPager.class))
            if (pager.getAdapter().getCount() == 4) pager.setCurrentItem(3);
        RecyclerView albums = Host.list(home, AlbumAdapter.class, 2);
        assertEquals("Second", Host.text(albums, 1, R.id.album));
        // The album Second holds Three and Two.
        assertEquals("Three,Two", tracks(home, albums, 1, AlbumActivity.class, 2));

        RecyclerView genres = Host.list(home, GenreAdapter.class, 2);
        assertEquals("Rock", Host.text(genres, 1, R.id.genre));
        // Genres list as Jazz then Rock, and Rock holds Three and Two.
        assertEquals("Three,Two", tracks(home, genres, 1, GenreActivity.class, 2));
    }

    @Test
    public void trackConvertsFromTheTitleList() throws Exception {
        BackgroundService service = Host.startService();
        track("One", "Ann", "First", "Jazz");
        HomeActivity home = Host.home();
        RecyclerView titles = Host.list(home, TitleAdapter.class, 1);
        // Called only to wait until the row is bound.
        Host.text(titles, 0, R.id.title);
        titles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.select).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Host.waitFor(() -> true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        JSONObject convert = service.getCurrentConvert();
        Host.waitFor(() -> Util.getInt(convert, "status", 0) == BackgroundService.STATUS_DONE);
        // The output of a sine mp3 is expected to be aac.
        assertEquals("aac", Host.probe(new File(Util.getString(convert, "output_path", "")), "stream=codec_name"));
    }

    @Test
    public void cutOfACopiedTrackEndsAtItsLength() throws Exception {
        // The three-second tone is made outside storage and brought in by Host.copy, which also
        // records its 3000 ms length.
        Path media = Files.createTempDirectory("media");
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=duration=3",
                media.resolve("tone.mp3").toString()).inheritIO().start().waitFor());
        Host.copy(media);
        Host.startService();
        HomeActivity home = Host.home();
        RecyclerView titles = Host.list(home, TitleAdapter.class, 1);
        Host.row(titles, 0).findViewById(R.id.select).performClick();
        TabsTest.choose(1);
        RingdroidEditActivity cut = Robolectric.buildActivity(RingdroidEditActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The end seekbar must stand at the track's length, 3000 ms, within 50 ms.
        assertEquals(3000, ((SeekBar) cut.findViewById(R.id.end)).getProgress(), 50);
    }

    @Test
    public void customTabRunsTheTypedCommand() throws Exception {
        BackgroundService service = Host.startService();
        // The output name holds a space, so the typed command quotes both paths and must be split
        // accordingly.
        File input = Host.sine("in.wav", 1), output = new File(input.getParent(), "out put.mp3");
        HomeActivity home = Host.home();
        // Page 4 is the last of the five tabs.
        home.viewPager.setCurrentItem(4);
        Host.waitFor(() -> home.findViewById(R.id.custom_command) != null);
        ((TextView) home.findViewById(R.id.custom_command)).setText("-i \"" + input + "\" \"" + output + "\"");
        home.findViewById(R.id.process).performClick();
        assertEquals(ConverterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        JSONObject convert = service.getCurrentConvert();
        assertEquals(BackgroundService.TYPE_CUSTOM, Util.getInt(convert, "type", 0));
        Host.waitFor(() -> Util.getInt(convert, "status", 0) == BackgroundService.STATUS_DONE);
        assertEquals("mp3", Host.probe(output, "stream=codec_name"));
    }

    @Test
    public void tabsWaitForStorageAccess() throws Exception {
        Host.startService();
        // Built directly rather than through Host.home(), so no storage permission is granted yet.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions[1]);
        assertEquals(null, home.viewPager.getAdapter());
        // Answers request 1 with 0, which is PERMISSION_GRANTED, for both permissions; only then
        // does the pager get its five tabs.
        home.onRequestPermissionsResult(1, shadowOf(home).getLastRequestedPermission().requestedPermissions, new int[]{0, 0});
        assertEquals(5, home.viewPager.getAdapter().getCount());
    }

    @Test
    public void licenceScreenShowsTheAsset() throws Exception {
        Host.startService();
        HomeActivity home = Host.home();
        shadowOf(home).clickMenuItem(R.id.license);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The licence text, read from an asset, must contain the words "Apache License".
        assertTrue(((TextView) about.findViewById(R.id.license)).getText().toString().contains("Apache License"));
        // The tag editor screen must also build and lay out its content.
        assertTrue(Robolectric.buildActivity(EditAudioTag.class).setup().get().findViewById(android.R.id.content) != null);
    }
}
