/*
 * Feeds a RecyclerView from a list of JSON objects mixing video rows and date heading rows, told
 * apart by each entry's "type" field. The view type, the inflated layout and the holder cast
 * during binding all follow that field, so they stay in step. Video rows show art, title, duration
 * and size and send taps to Listener. Date rows turn a stored day string into a longer readable
 * form.
 */
package com.dn.uvc.adapter.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dn.uvc.R;
import com.dn.uvc.Util;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class DateAdapter extends RecyclerView.Adapter {
    Context context;
    Listener listener;
    /**
     * The caller's list is kept by reference; entries are read on each bind, not cached.
     */
    ArrayList<JSONObject> videos;
    public static final int TYPE_VIDEO = 0;
    /**
     * Entries lacking a "type" field fall back to TYPE_VIDEO.
     */
    public static final int TYPE_DATE = 1;

    public DateAdapter(Context context, ArrayList<JSONObject> videos, Listener listener) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return Util.getInt(videos.get(position), "type", TYPE_VIDEO);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every non-video type gets the date layout, though binding fills it only for TYPE_DATE.
        if (viewType == TYPE_VIDEO) {
            return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.video, parent, false));
        } else {
            return new DateViewHolder(LayoutInflater.from(context).inflate(R.layout.video_date, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        JSONObject video = videos.get(position);
        int type = Util.getInt(videos.get(position), "type", TYPE_VIDEO);
        if (type == TYPE_VIDEO) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            // Art is decoded at most 128 px wide, keeping its aspect ratio, and is never scaled
            // up.
            Picasso.get()
                    .load(new File(Util.getString(video,"album_art_path","").trim()))
                    .resize(128, 0)
                    .onlyScaleDown()
                    .into(videoViewHolder.albumArt);
            videoViewHolder.title.setText(Util.getString(video,"title","").trim());
            // Milliseconds are floored to whole seconds before splitting; for example, 59999 ms
            // gives 59 s, which shows as 59 plus the seconds word with no minute part.
            long totalSeconds = Util.getLong(video, "duration", 0L)/1000;
            int hours = (int) (totalSeconds / 3600);
            long remainder = totalSeconds % 3600;
            int minutes = (int) (remainder / 60);
            int seconds = (int) (remainder % 60);
            String duration = "";
            // A part is added only when non-zero, except seconds, which always appear.
            if (hours > 0) {
                duration += hours+" "+context.getResources().getString(R.string.hour)+" ";
            }
            if (minutes > 0) {
                duration += minutes+" "+context.getResources().getString(R.string.minute)+" ";
            }
            duration += seconds+" "+context.getResources().getString(R.string.second);
            videoViewHolder.duration.setText(duration);
            long size = Util.getLong(video, "size", 0);
            // Sizes are in bytes and are divided by 1024 per unit step; for example, 1536 gives
            // "1KB" and 1048576 gives "1 MB".
            if (size < 1024) {
                videoViewHolder.size.setText(size + " B");
            } else if (size >= 1024 && size < 1024 * 1024) {
                videoViewHolder.size.setText((size / 1024) + "KB");
            } else if (size >= 1024 * 1024 && size < 1024 * 1024 * 1024) {
                videoViewHolder.size.setText((size / 1024 / 1024) + " MB");
            } else if (size >= 1024 * 1024 * 1024) {
                videoViewHolder.size.setText((size / 1024 / 1024 / 1024) + " GB");
            }
            // The click handler captures the position and entry from this bind, and a recycled row
            // gets a new one; a null listener ignores taps.
            videoViewHolder.selectVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onVideoSelected(position, video);
                    }
                }
            });
        } else if (type == TYPE_DATE) {
            DateViewHolder dateViewHolder = (DateViewHolder) holder;
            try {
                // The stored date must be in year-month-day form with dashes; it is reshown as day
                // without padding, full month name, then year, using the default locale.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = dateFormat.parse(Util.getString(video,"date","").trim());
                long millis = date.getTime();
                dateViewHolder.date.setText((new SimpleDateFormat("d MMMM yyyy")).format(millis));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout selectVideo;
        public TextView title, duration, size;
        public ImageView albumArt;

        public VideoViewHolder(View item) {
            super(item);
            selectVideo = item.findViewById(R.id.select_video);
            title = item.findViewById(R.id.title);
            duration = item.findViewById(R.id.duration);
            size = item.findViewById(R.id.size);
            albumArt = item.findViewById(R.id.album_art);
        }
    }

    public class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView date;

        public DateViewHolder(View item) {
            super(item);
            date = item.findViewById(R.id.date);
        }
    }

    /**
     * Called with the tapped video's position and its JSON entry.
     */
    public interface Listener {
        void onVideoSelected(int position, JSONObject video);
    }
}
