package com.dn.uvc;

import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

/**
 * Lists the tracks of one genre, given by the "genre" and "genre_id" extras, as AlbumActivity lists
 * an album's.
 */
public class GenreActivity extends AlbumActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // This has to run before super.onCreate so the album extras already hold the genre's name
        // and id when AlbumActivity's onCreate runs.
        getIntent().putExtra("album", getIntent().getStringExtra("genre"))
                .putExtra("album_id", getIntent().getStringExtra("genre_id"));
        super.onCreate(savedInstanceState);
    }

    @Override
    Uri tracksUri()
    {
        // Long.parseLong throws if albumID is not a decimal number.
        return MediaStore.Audio.Genres.Members.getContentUri("external", Long.parseLong(albumID));
    }

    @Override
    String tracksSelection()
    {
        return MediaStore.Audio.Genres.Members.GENRE_ID + "=?";
    }
}
