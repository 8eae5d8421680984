/*
 * Lists track entries held as JSONObjects, one row each with the title, the artist and cover art,
 * and reports row taps through a Listener. The adapter works on the caller's list by reference, so
 * adding or removing entries needs a notify call from the caller. onBindViewHolder reads each text
 * field with an empty-string fallback and trims it before display.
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

public class TitleAdapter extends RecyclerView.Adapter<TitleAdapter.ViewHolder> {
    Context                     context;
    ArrayList<JSONObject>       audios;
    /**
     * May be null; taps then do nothing.
     */
    Listener                    listener;

    public TitleAdapter(Context context, ArrayList<JSONObject> audios, Listener listener) {
        this.context                            = context;
        this.audios                             = audios;
        this.listener                           = listener;
    }

    @Override
    public TitleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, since
        // RecyclerView attaches it.
        return new TitleAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.audio_title, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout                 select;
        public TextView                     title;
        public TextView                     artist;
        public ImageView                    albumArt;

        public ViewHolder(View view) {
            super(view);

            select                          = view.findViewById(R.id.select);
            title                           = view.findViewById(R.id.title);
            artist                          = view.findViewById(R.id.artist);
            albumArt                        = view.findViewById(R.id.album_art);
        }
    }

    @Override
    public void onBindViewHolder(TitleAdapter.ViewHolder holder, int position) {
        // Any exception is printed and swallowed, so a failing entry keeps whatever its views
        // already showed from this bind or an earlier one.
        try {
            final JSONObject                audio=audios.get(position);
            holder.title.setText(Util.getString(audio, "title", "").trim());
            holder.artist.setText(Util.getString(audio, "artist", "").trim());
            // Width 128 with height 0 keeps the aspect ratio, so a 600×600 cover loads at 128×128.
            // onlyScaleDown leaves a smaller cover unenlarged, and the placeholder shows while
            // loading.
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
                        // Reports the position and entry captured when the row was bound.
                        listener.onAudioSelected(position, audio);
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
        void onAudioSelected(int position, JSONObject audio);
    }
}
