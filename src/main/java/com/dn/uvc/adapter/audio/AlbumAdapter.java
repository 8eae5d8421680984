/*
 * Lists album entries held as JSONObjects, one row each with the album name, a track count and
 * cover art, and reports row taps through a Listener. The adapter stores the caller's list itself,
 * not a copy. Edits to that list show only after the caller calls a notify method.
 * onCreateViewHolder inflates a row and caches its views, and onBindViewHolder fills them from the
 * entry at the position.
 */
package com.dn.uvc.adapter.audio;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dn.uvc.R;
import com.dn.uvc.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONObject;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.ViewHolder> {
    Context                     context;
    ArrayList<JSONObject>       audios;
    /**
     * May be null; taps are then ignored.
     */
    Listener                    listener;

    public AlbumAdapter(Context context, ArrayList<JSONObject> audios, Listener listener) {
        this.context                            = context;
        this.audios                             = audios;
        this.listener                           = listener;
    }

    @Override
    public AlbumAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new AlbumAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.audio_album, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout                 select;
        public TextView                     album;
        public TextView                     numberOfTracks;
        public ImageView                    albumArt;

        public ViewHolder(View view) {
            super(view);

            select                          = view.findViewById(R.id.select);
            album                           = view.findViewById(R.id.album);
            numberOfTracks                  = view.findViewById(R.id.number_of_tracks);
            albumArt                        = view.findViewById(R.id.album_art);
        }
    }

    @Override
    public void onBindViewHolder(AlbumAdapter.ViewHolder holder, int position) {
        // Any exception while binding is printed and swallowed, so one bad entry leaves its row
        // partly filled instead of stopping the list.
        try {
            final JSONObject                audio=audios.get(position);
            holder.album.setText(Util.getString(audio, "album", "").trim());
            // A count of 12 reads as "12", a space, then the tracks string resource; a missing key
            // falls back to the 0 passed here.
            holder.numberOfTracks.setText(""+Util.getInt(audio, "number_of_tracks", 0)+" "+context.getResources().getString(R.string.tracks));
            // The placeholder shows until the cover loads. Width 128 with height 0 keeps the
            // aspect ratio, so a 1024×768 cover is shown at 128×96, and onlyScaleDown leaves a
            // cover under 128 wide at its own size.
            Picasso
                    .get()
                    .load(Uri.parse(Util.getString(audio, "album_art_uri", "").trim()))
                    .placeholder(R.drawable.album_art_placeholder)
                    .resize(128, 0)
                    .onlyScaleDown()
                    .into(holder.albumArt);

            holder.select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Passes the position and entry captured when this row was bound.
                        listener.onAlbumSelected(position, audio);
                    }
                }
            });
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return audios.size();
    }

    public interface Listener {
        void onAlbumSelected(int position, JSONObject audio);
    }
}
