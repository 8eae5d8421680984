/*
 * Renders convert jobs, each a JSON object, as rows with a thumbnail, output path and file name, a
 * progress bar with a percentage, the output file's current size on disk, and a status label. The
 * list is stored as given, not copied, and binding only reads it. Status is applied after the
 * progress values, so done, queued and failed rows overwrite the percentage text and bar mode that
 * progress set.
 */
package com.dn.uvc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dn.uvc.BackgroundService;
import com.dn.uvc.R;
import com.dn.uvc.Util;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class ConvertAdapter extends RecyclerView.Adapter<ConvertAdapter.ViewHolder> {
    Context context;
    ArrayList<JSONObject> converts;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView img;
        public TextView fileName, path, percentage, size;
        public ProgressBar progress;

        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            fileName = itemView.findViewById(R.id.file_name);
            path = itemView.findViewById(R.id.path);
            percentage = itemView.findViewById(R.id.percentage);
            size = itemView.findViewById(R.id.size);
            progress = itemView.findViewById(R.id.progress);
        }
    }

    public ConvertAdapter(Context ctx, ArrayList<JSONObject> converts) {
        context = ctx;
        this.converts = converts;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.convert, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            JSONObject obj = converts.get(position);
            // Thumbnail source depends on "type": an image uses the input file, a video its preview
            // image and audio its album art; an absent key counts as an image. Any other type
            // loads nothing, so a recycled row keeps its old image.
            int type = Util.getInt(obj, "type", BackgroundService.TYPE_IMAGE);
            if(type == BackgroundService.TYPE_IMAGE){
                // Picasso scales the image to 128 pixels wide and keeps the height in proportion;
                // onlyScaleDown leaves smaller images at their own size.
                Picasso.get().load(new File(Util.getString(obj, "input_path", "").trim())).resize(128, 0).onlyScaleDown().into(holder.img);
            }
            else if(type == BackgroundService.TYPE_VIDEO){
                Picasso.get().load(new File(Util.getString(obj, "preview_path", "").trim())).resize(128, 0).onlyScaleDown().into(holder.img);
            }
            else if(type == BackgroundService.TYPE_AUDIO){
                Picasso.get().load(new File(Util.getString(obj, "album_art_path", "").trim())).resize(128, 0).onlyScaleDown().into(holder.img);
            }

            String path = Util.getString(obj, "output_path", "").trim();
            // Drops one trailing slash so the shown path and the File below point at the name
            // itself: /out/clip.mp4/ becomes /out/clip.mp4.
            if(path.endsWith("/")) path = path.substring(0, path.length() - 1);

            holder.path.setText(path);

            String[] a = path.split("/");
            // The last segment is the file name, so /out/clip.mp4 gives clip.mp4; an empty path
            // splits into one empty element, which leaves the name empty.
            String fileName = a.length > 0 ? a[a.length - 1] : "";

            holder.fileName.setText(fileName);

            double progress = Util.getDouble(obj, "progress", 0);
            // Zero progress, also the fallback when the key is absent, shows an indeterminate bar
            // instead of an empty one.
            if(progress == 0){
                holder.progress.setIndeterminate(true);
            }
            else{
                holder.progress.setIndeterminate(false);
                // The cast truncates, so 37.456 fills the bar to 37 while the text reads 37.46 %,
                // formatted in the default locale.
                holder.progress.setProgress((int)progress);
            }
            holder.percentage.setText(String.format("%.2f", progress) + " %");

            File file = new File(path);
            // File.length() returns 0 for a missing file, so an output that has not been written
            // yet shows 0 B.
            long fileSize = file.length();
            // Units step by 1024 and integer division truncates: 1,536,000 bytes gives 1500KB and
            // 5,242,880 bytes gives 5 MB.
            if(fileSize < 1024){
                holder.size.setText(fileSize + " B");
            }
            else if(fileSize >= 1024 && fileSize < 1048576){
                holder.size.setText((fileSize / 1024) + "KB");
            }
            else if(fileSize >= 1048576 && fileSize < 1073741824){
                holder.size.setText((fileSize / 1024 /1024) + " MB");
            }
            else if(fileSize >= 1073741824){
                holder.size.setText((fileSize / 1024 /1024 / 1024) + " GB");
            }

            // Done replaces the percentage with "done" and shows the size; queued forces the queued
            // look and none, a failed command, says so. A running convert shows both bar and size, as
            // a recycled holder may have hidden either.
            int status = Util.getInt(obj, "status", BackgroundService.STATUS_NONE);
            // Done hides the bar with INVISIBLE, which keeps its space, while queued and failed
            // collapse the size with GONE.
            if(status == BackgroundService.STATUS_DONE){
                holder.progress.setVisibility(View.INVISIBLE);
                holder.size.setVisibility(View.VISIBLE);
                holder.percentage.setText(R.string.done);
            }
            else if(status == BackgroundService.STATUS_QUEUE){
                holder.progress.setVisibility(View.VISIBLE);
                holder.progress.setIndeterminate(true);
                holder.percentage.setText(R.string.in_queue);
                holder.size.setVisibility(View.GONE);
            }
            else if(status == BackgroundService.STATUS_NONE){
                holder.progress.setVisibility(View.INVISIBLE);
                holder.size.setVisibility(View.GONE);
                holder.percentage.setText(R.string.failed);
            }
            else{
                // For any other status value, the percentage text and the bar mode stay as the
                // progress step set them.
                holder.progress.setVisibility(View.VISIBLE);
                holder.size.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception ex){
            // Errors are only logged, so a row that fails may keep values from its previous
            // binding.
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return converts.size();
    }
}
