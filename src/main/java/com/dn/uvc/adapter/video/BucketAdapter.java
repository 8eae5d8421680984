/*
 * Feeds a RecyclerView from a list of JSON objects in which each entry is either a video row or a
 * bucket heading row, picked by its "type" field. getItemViewType and onBindViewHolder both read
 * that field, so the holder made by onCreateViewHolder matches the cast done during binding. Video
 * rows show album art, title, a worded duration and a size, and report taps through Listener.
 * Heading rows show only a bucket name.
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
import java.util.ArrayList;

import org.json.JSONObject;

public class BucketAdapter extends RecyclerView.Adapter {
    Context context;
    Listener listener;
    /**
     * Holds the caller's list itself, not a copy, so the caller must notify the adapter after
     * changing it.
     */
    ArrayList<JSONObject> videos;
    /**
     * Values of each entry's "type" field; an entry without that field is treated as a video.
     */
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_BUCKET = 1;

    public BucketAdapter(Context context, ArrayList<JSONObject> videos, Listener listener) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // TYPE_VIDEO is passed as the fallback, so an entry without a type gets the video layout.
        return Util.getInt(videos.get(position), "type", TYPE_VIDEO);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than TYPE_VIDEO gets the bucket layout, but onBindViewHolder fills that
        // holder only when the type is TYPE_BUCKET.
        if (viewType == TYPE_VIDEO) {
            return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.video, parent, false));
        } else {
            return new BucketViewHolder(LayoutInflater.from(context).inflate(R.layout.video_bucket, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        JSONObject video = videos.get(position);
        // Reads the same field as getItemViewType, so the holder casts below match the holder
        // created for this position.
        int type = Util.getInt(videos.get(position), "type", TYPE_VIDEO);
        if (type == TYPE_VIDEO) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            // Width is capped at 128 px with height kept in proportion, and images already smaller
            // are not enlarged.
            Picasso.get()
                    .load(new File(Util.getString(video,"album_art_path","").trim()))
                    .resize(128, 0)
                    .onlyScaleDown()
                    .into(videoViewHolder.albumArt);
            videoViewHolder.title.setText(Util.getString(video,"title","").trim());
            // The stored duration is in milliseconds and is floored to seconds; for example,
            // 3725000 gives 3725 s, then 1 hour with 125 s left, then 2 minutes and 5 seconds.
            long totalSeconds = Util.getLong(video, "duration", 0L)/1000;
            int hours = (int) (totalSeconds / 3600);
            long remainder = totalSeconds % 3600;
            int minutes = (int) (remainder / 60);
            int seconds = (int) (remainder % 60);
            String duration = "";
            // Hours and minutes are skipped when zero, but seconds are always added, so a 0 ms
            // clip reads "0" followed by the seconds word.
            if (hours > 0) {
                duration += hours+" "+context.getResources().getString(R.string.hour)+" ";
            }
            if (minutes > 0) {
                duration += minutes+" "+context.getResources().getString(R.string.minute)+" ";
            }
            duration += seconds+" "+context.getResources().getString(R.string.second);
            videoViewHolder.duration.setText(duration);
            // Each step floors, so 5000000 bytes shows "4 MB".
            long size = Util.getLong(video, "size", 0);
            // For example, 1023 shows "1023 B" and 2048 shows "2KB"; the first match wins, so the
            // lower-bound checks in later branches never change the result.
            if (size < 1024) {
                videoViewHolder.size.setText(size + " B");
            } else if (size >= 1024 && size < 1024 * 1024) {
                videoViewHolder.size.setText((size / 1024) + "KB");
            } else if (size >= 1024 * 1024 && size < 1024 * 1024 * 1024) {
                videoViewHolder.size.setText((size / 1024 / 1024) + " MB");
            } else if (size >= 1024 * 1024 * 1024) {
                videoViewHolder.size.setText((size / 1024 / 1024 / 1024) + " GB");
            }
            // The listener is set again on every bind, so a recycled row reports the position and
            // entry it was last bound to; with no listener, taps do nothing.
            videoViewHolder.selectVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onVideoSelected(position, video);
                    }
                }
            });
        } else if (type == TYPE_BUCKET) {
            BucketViewHolder bucketViewHolder = (BucketViewHolder) holder;
            // Any exception while setting the name is printed and skipped, and the label keeps its
            // previous text.
            try {
                bucketViewHolder.bucket.setText(Util.getString(video,"bucket_name","").trim());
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

    public class BucketViewHolder extends RecyclerView.ViewHolder {
        public TextView bucket;

        public BucketViewHolder(View item) {
            super(item);
            bucket = item.findViewById(R.id.bucket);
        }
    }

    /**
     * Implemented by the host screen, which receives the tapped entry and its adapter position.
     */
    public interface Listener {
        void onVideoSelected(int position, JSONObject video);
    }
}
