package com.dn.uvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The start screen and its tabs, with media that the host scanned. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    static File track(String name, String artist, String album, String genre) throws Exception {
        return Host.media("Music/" + name + ".mp3", "-f", "lavfi", "-i", "sine=duration=1", "-metadata", "title=" + name,
                "-metadata", "artist=" + artist, "-metadata", "album=" + album, "-metadata", "genre=" + genre);
    }

    static RecyclerView list(HomeActivity home, int id, int count) throws Exception {
        Host.waitFor(() -> { RecyclerView list = home.findViewById(id); return list != null && list.getAdapter() != null
                && list.getAdapter().getItemCount() == count; });
        return home.findViewById(id);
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
        RecyclerView titles = list(home, R.id.audios, 30);
        assertEquals("Song 00", text(titles, 0, R.id.title));
        titles.scrollToPosition(29);
        Host.waitFor(() -> titles.findViewHolderForAdapterPosition(29) != null);
        titles.smoothScrollBy(0, 10000);
        Host.waitFor(() -> titles.getAdapter().getItemCount() == 31);
        assertEquals("Song 30", text(titles, 30, R.id.title));
    }

    @Test
    public void artistOpensItsTracksAndATrackConverts() throws Exception {
        Host.startService();
        track("One", "Ann", "First", "Jazz");
        track("Two", "Bob", "Second", "Rock");
        track("Three", "Ann", "Second", "Rock");
        HomeActivity home = Host.home();
        RecyclerView titles = list(home, R.id.audios, 3);
        assertEquals("One", text(titles, 0, R.id.title));

        // Artist tab: the second page of the audio tabs, already made beside the first.
        RecyclerView artists = null;
        for (RecyclerView view : Host.views(home, RecyclerView.class))
            if (view.getId() == R.id.audios && view != titles) artists = view;
        RecyclerView artistList = artists;
        Host.waitFor(() -> artistList.getAdapter().getItemCount() == 2);
        assertEquals("Ann", text(artistList, 0, R.id.artist));
        artistList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.select).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        ArtistActivity artist = Robolectric.buildActivity(ArtistActivity.class, open).setup().get();
        RecyclerView tracks = artist.findViewById(R.id.audios);
        Host.waitFor(() -> tracks.getAdapter().getItemCount() == 2);
        assertEquals("One", text(tracks, 0, R.id.title));
        assertEquals("Three", text(tracks, 1, R.id.title));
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
