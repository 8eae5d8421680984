/*
 * Shows a mixed list of bucket-name headers and image grids. Each JSONObject's "type" key picks
 * the row kind, and a missing type counts as an image row. An image row holds a nested
 * three-column RecyclerView whose ImageAdapter reads a list owned by the row's holder; binding
 * copies the entry's "images" array into that list and notifies the nested adapter. Taps on a grid
 * cell travel from ImageAdapter through the holder's inner listener to this adapter's Listener.
 */
package com.dn.uvc.adapter.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dn.uvc.R;
import com.dn.uvc.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BucketAdapter extends RecyclerView.Adapter {
    /**
     * Values matched against each entry's "type" key.
     */
    public static final int     TYPE_IMAGE      = 0;
    public static final int     TYPE_BUCKET     = 1;

    Context                     context;
    ArrayList<JSONObject>       images;
    /**
     * May be null, in which case grid taps are dropped.
     */
    Listener                    listener;

    public BucketAdapter(Context context, ArrayList<JSONObject> images, Listener listener) {
        this.context                            = context;
        this.images                             = images;
        this.listener                           = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The same read in onBindViewHolder picks the holder cast, so both places must use the
        // same key and default.
        JSONObject                      image=images.get(position);
        int                             type=Util.getInt(image, "type", TYPE_IMAGE);
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_IMAGE gets the header layout, but onBindViewHolder fills it
        // only when the type is TYPE_BUCKET.
        if(viewType==TYPE_IMAGE) {
            return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.image, parent, false));
        }
        else {
            return new BucketViewHolder(LayoutInflater.from(context).inflate(R.layout.image_bucket, parent, false));
        }
    }

    /**
     * Built once per holder and reused on recycling: the list, nested adapter and grid stay
     * together, and only the list's contents change per bind.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView                 imageList;
        public ArrayList<JSONObject>        images;
        public ImageAdapter                 adapter;

        public ImageViewHolder(View view) {
            super(view);

            imageList                           = view.findViewById(R.id.images);
            imageList.setLayoutManager(new GridLayoutManager(context, 3));
            imageList.setItemAnimator(new DefaultItemAnimator());
            // The nested adapter keeps this list by reference, which is why onBindViewHolder can
            // refill it and call notifyDataSetChanged without making a new adapter.
            images                              = new ArrayList<JSONObject>();
            adapter                             = new ImageAdapter(context, images, new ImageAdapter.Listener() {
                                                                                        @Override
                                                                                        public void onImageSelected(int position, JSONObject image) {
                                                                                            if(listener!=null) {
                                                                                                // The position is the cell's index within this
                                                                                                // entry's "images" array, not the outer list
                                                                                                // position.
                                                                                                listener.onImageSelected(position, image);
                                                                                            }
                                                                                        }
                                                                                    });
            imageList.setAdapter(adapter);
        }
    }

    public class BucketViewHolder extends RecyclerView.ViewHolder {
        public TextView                 bucket;

        public BucketViewHolder(View view) {
            super(view);

            bucket                          = view.findViewById(R.id.bucket);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final JSONObject                image=images.get(position);
        int                             type=Util.getInt(image, "type", TYPE_IMAGE);
        int                             i;

        if(type==TYPE_IMAGE) {
            ImageViewHolder             imageViewHolder=(ImageViewHolder)holder;
            JSONArray                   imgs;
            JSONObject                  img;

            // The grid is refilled on every bind, so a recycled holder shows its own entry's images.
            imageViewHolder.images.clear();
            // For an entry whose images array has 3 objects, the loop copies all 3 in order and
            // the grid shows them at positions 0 to 2.
            try {
                imgs = image.getJSONArray("images");
                for (i = 0; i < imgs.length(); i++) {
                    img = imgs.getJSONObject(i);
                    imageViewHolder.images.add(img);
                }
                imageViewHolder.adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if(type==TYPE_BUCKET) {
            BucketViewHolder            bucketViewHolder=(BucketViewHolder)holder;

            try {
                // Shows the trimmed bucket_name, falling back to the empty string passed here when
                // the key is absent.
                bucketViewHolder.bucket.setText(Util.getString(image, "bucket_name", "").trim());
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts headers and grids together, one per entry.
        return images.size();
    }

    public interface Listener {
        void onImageSelected(int position, JSONObject image);
    }
}
