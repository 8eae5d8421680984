package com.dn.uvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dn.uvc.adapter.audio.AlbumAdapter;
import com.dn.uvc.adapter.audio.ArtistAdapter;
import com.dn.uvc.adapter.audio.GenreAdapter;
import com.dn.uvc.adapter.audio.TitleAdapter;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The start screen and its tabs, with media that the host scanned. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    static File track(String name, String artist, String album, String genre) throws Exception {
        return Host.media("Music/" + name + ".mp3", "-f", "lavfi", "-i", "sine=duration=1", "-metadata", "title=" + name,
                "-metadata", "artist=" + artist, "-metadata", "album=" + album, "-metadata", "genre=" + genre);
    }

    static String text(RecyclerView list, int position, int id) throws Exception {
        list.scrollToPosition(position);
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void audioTabPagesTitlesByThirty() throws Exception {
        Host.startService();
        for (int i = 0; i < 31; i++) track(String.format("Song %02d", i), "Artist " + (i % 2), "Album", "Jazz");
        HomeActivity home = Host.home();
        RecyclerView titles = audioList(home, TitleAdapter.class, 30);
        assertEquals("Song 00", text(titles, 0, R.id.title));
        titles.scrollToPosition(29);
        Host.waitFor(() -> titles.findViewHolderForAdapterPosition(29) != null);
        titles.smoothScrollBy(0, 10000);
        Host.waitFor(() -> titles.getAdapter().getItemCount() == 31);
        assertEquals("Song 30", text(titles, 30, R.id.title));
    }

    /** The list of the audio tabs that the adapter of the type fills, once it holds count rows. */
    static RecyclerView audioList(HomeActivity home, Class<?> adapter, int count) throws Exception {
        RecyclerView[] found = new RecyclerView[1];
        Host.waitFor(() -> {
            for (RecyclerView view : Host.views(home, RecyclerView.class))
                if (adapter.isInstance(view.getAdapter()) && view.getAdapter().getItemCount() == count) found[0] = view;
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the row and opens the track list that it starts; the titles it shows, in order. */
    static String tracks(HomeActivity home, RecyclerView list, int position, Class<? extends BaseActivity> screen, int count) throws Exception {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.select).performClick();
        BaseActivity tracks = Robolectric.buildActivity(screen, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rows = tracks.findViewById(R.id.audios);
        Host.waitFor(() -> rows.getAdapter().getItemCount() == count);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < count; i++) titles.append(i == 0 ? "" : ",").append(text(rows, i, R.id.title));
        return titles.toString();
    }

    @Test
    public void audioTabsListByTitleArtistAlbumGenreAndOpenTheirTracks() throws Exception {
        Host.startService();
        track("One", "Ann", "First", "Jazz");
        track("Two", "Bob", "Second", "Rock");
        track("Three", "Ann", "Second", "Rock");
        HomeActivity home = Host.home();
        RecyclerView titles = audioList(home, TitleAdapter.class, 3);
        assertEquals("One", text(titles, 0, R.id.title));
        assertEquals("Two", text(titles, 2, R.id.title));

        RecyclerView artists = audioList(home, ArtistAdapter.class, 2);
        assertEquals("Ann", text(artists, 0, R.id.artist));
        assertEquals("One,Three", tracks(home, artists, 0, ArtistActivity.class, 2));

        for (ViewPager pager : Host.views(home, ViewPager.class))
            if (pager.getAdapter().getCount() == 4) pager.setCurrentItem(3);
        RecyclerView albums = audioList(home, AlbumAdapter.class, 2);
        assertEquals("Second", text(albums, 1, R.id.album));
        assertEquals("Three,Two", tracks(home, albums, 1, AlbumActivity.class, 2));

        RecyclerView genres = audioList(home, GenreAdapter.class, 2);
        assertEquals("Rock", text(genres, 1, R.id.genre));
        assertEquals("Three,Two", tracks(home, genres, 1, GenreActivity.class, 2));
    }

    @Test
    public void trackConvertsFromTheTitleList() throws Exception {
        BackgroundService service = Host.startService();
        track("One", "Ann", "First", "Jazz");
        HomeActivity home = Host.home();
        RecyclerView titles = audioList(home, TitleAdapter.class, 1);
        text(titles, 0, R.id.title);
        titles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.select).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Host.waitFor(() -> true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        JSONObject convert = service.getCurrentConvert();
        Host.waitFor(() -> Util.getInt(convert, "status", 0) == BackgroundService.STATUS_DONE);
        assertEquals("aac", Host.probe(new File(Util.getString(convert, "output_path", "")), "stream=codec_name"));
    }

    @Test
    public void customTabRunsTheTypedCommand() throws Exception {
        BackgroundService service = Host.startService();
        File input = Host.sine("in.wav", 1), output = new File(input.getParent(), "out put.mp3");
        HomeActivity home = Host.home();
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
    public void licenceScreenShowsTheAsset() throws Exception {
        Host.startService();
        HomeActivity home = Host.home();
        shadowOf(home).clickMenuItem(R.id.license);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(((TextView) about.findViewById(R.id.license)).getText().toString().contains("Apache License"));
    }
}
