/*
 * Lists genre entries held as JSONObjects, one row each with the genre name and a picture from the
 * entry's album_art_uri, and reports row taps through a Listener. The constructor keeps the
 * caller's list by reference, so the caller edits it and then notifies the adapter. Each bind sets
 * the name, starts an image load into the row's ImageView and replaces the row's tap handler.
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

public class GenreAdapter extends RecyclerView.Adapter<GenreAdapter.ViewHolder> {
    Context                     context;
    ArrayList<JSONObject>       audios;
    /**
     * May be null, in which case taps are ignored.
     */
    Listener                    listener;

    public GenreAdapter(Context context, ArrayList<JSONObject> audios, Listener listener) {
        this.context                            = context;
        this.audios                             = audios;
        this.listener                           = listener;
    }

    @Override
    public GenreAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GenreAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.audio_genre, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout                 select;
        public TextView                     genre;
        public ImageView                    albumArt;

        public ViewHolder(View view) {
            super(view);

            select                          = view.findViewById(R.id.select);
            genre                           = view.findViewById(R.id.genre);
            albumArt                        = view.findViewById(R.id.album_art);
        }
    }

    @Override
    public void onBindViewHolder(GenreAdapter.ViewHolder holder, int position) {
        // An exception anywhere in the bind is printed and swallowed, leaving the row partly
        // updated.
        try {
            final JSONObject                genre=audios.get(position);
            holder.genre.setText(Util.getString(genre, "genre", "").trim());
            // Shows the placeholder until loaded. The image is scaled to 128 pixels wide with its
            // aspect ratio kept, so 512×512 becomes 128×128, and onlyScaleDown leaves narrower
            // images at their size.
            Picasso
                    .get()
                    .load(Uri.parse(Util.getString(genre, "album_art_uri", "").trim()))
                    .placeholder(R.drawable.album_art_placeholder)
                    .resize(128, 0)
                    .onlyScaleDown()
                    .into(holder.albumArt);

            holder.select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Sends the whole entry, not just the genre name, so the listener can read
                        // any of its keys.
                        listener.onGenreSelected(position, genre);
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
        void onGenreSelected(int position, JSONObject genre);
    }
}
