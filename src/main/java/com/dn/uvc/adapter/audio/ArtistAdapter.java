/*
 * Lists artist entries held as JSONObjects, one row each with the artist name and a track count,
 * and reports row taps through a Listener. The list passed to the constructor is kept by
 * reference, so the caller edits it and then notifies the adapter to change the rows. Rows carry
 * no artwork, so binding needs no image loading.
 */
package com.dn.uvc.adapter.audio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dn.uvc.R;
import com.dn.uvc.Util;

import java.util.ArrayList;

import org.json.JSONObject;

public class ArtistAdapter extends RecyclerView.Adapter<ArtistAdapter.ViewHolder> {
    Context                     context;
    ArrayList<JSONObject>       audios;
    /**
     * Null is allowed and makes taps do nothing.
     */
    Listener                    listener;

    public ArtistAdapter(Context context, ArrayList<JSONObject> audios, Listener listener) {
        this.context                            = context;
        this.audios                             = audios;
        this.listener                           = listener;
    }

    @Override
    public ArtistAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArtistAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.audio_artist, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout                 select;
        public TextView                     artist;
        public TextView                     numberOfTracks;

        public ViewHolder(View view) {
            super(view);

            select                          = view.findViewById(R.id.select);
            artist                          = view.findViewById(R.id.artist);
            numberOfTracks                  = view.findViewById(R.id.number_of_tracks);
        }
    }

    @Override
    public void onBindViewHolder(ArtistAdapter.ViewHolder holder, int position) {
        // Exceptions during binding are printed and swallowed; fields set before the failure keep
        // their new values.
        try {
            final JSONObject                audio=audios.get(position);
            holder.artist.setText(Util.getString(audio, "artist", "").trim());
            // Falls back to 0 when the entry has no count, giving "0" followed by a space and the
            // tracks string.
            holder.numberOfTracks.setText(""+Util.getInt(audio, "number_of_tracks", 0)+" "+context.getResources().getString(R.string.tracks));

            holder.select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position and entry are those captured at bind time.
                        listener.onArtistSelected(position, audio);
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
        // Row count follows the shared list's current size.
        return audios.size();
    }

    public interface Listener {
        void onArtistSelected(int position, JSONObject audio);
    }
}
