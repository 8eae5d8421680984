/*
 * Shows a grid of image entries as thumbnails and reports taps through a Listener. Each entry is a
 * JSONObject whose "path" names a local file. BucketAdapter and DateAdapter each create one per
 * grid row over a list the row's holder owns and refills, so this adapter reads whatever that list
 * holds at bind time.
 */
package com.dn.uvc.adapter.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dn.uvc.R;
import com.dn.uvc.Util;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    Context                     context;
    ArrayList<JSONObject>       images;
    /**
     * May be null; taps are then ignored.
     */
    Listener                    listener;

    public ImageAdapter(Context context, ArrayList<JSONObject> images, Listener listener) {
        this.context                            = context;
        this.images                             = images;
        this.listener                           = listener;
    }

    @Override
    public ImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.image_item, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView                 img;

        public ViewHolder(View view) {
            super(view);

            img                             = view.findViewById(R.id.img);
        }
    }

    @Override
    public void onBindViewHolder(ImageAdapter.ViewHolder holder, int position) {
        // Exceptions while binding are printed and swallowed.
        try {
            final JSONObject            image=images.get(position);
            // Loads the file with no placeholder. Width 128 and height 0 keep the aspect ratio, so
            // a 4000×3000 photo is decoded at 128×96, and onlyScaleDown keeps smaller images at
            // their size.
            Picasso
                    .get()
                    .load(new File(Util.getString(image, "path", "").trim()))
                    .resize(128, 0)
                    .onlyScaleDown()
                    .into(holder.img);
            // The tap target is the image view itself; the handler reports the position and entry
            // captured at bind time.
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null) {
                        listener.onImageSelected(position, image);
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
        return images.size();
    }

    public interface Listener {
        void onImageSelected(int position, JSONObject image);
    }
}
