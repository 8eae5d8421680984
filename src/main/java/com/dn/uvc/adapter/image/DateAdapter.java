/*
 * Shows a mixed list of date headers and image grids. Each JSONObject's "type" key picks the row
 * kind, and a missing type counts as an image row. Each image row holds its own three-column
 * RecyclerView backed by an ImageAdapter over a list the holder owns, and binding refills that
 * list from the entry's "images" array. Date rows reformat the entry's "date" string for display,
 * and taps on grid cells are passed up to this adapter's Listener.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DateAdapter extends RecyclerView.Adapter {
    /**
     * Compared with each entry's "type" key; TYPE_IMAGE is also the fallback when the key is
     * absent.
     */
    public static final int     TYPE_IMAGE      = 0;
    public static final int     TYPE_DATE     = 1;

    Context                     context;
    ArrayList<JSONObject>       images;
    /**
     * Null is allowed; grid taps are then dropped.
     */
    Listener                    listener;

    public DateAdapter(Context context, ArrayList<JSONObject> images, Listener listener) {
        this.context                            = context;
        this.images                             = images;
        this.listener                           = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The same read in onBindViewHolder chooses the holder cast, so the key and default must
        // stay identical in both places.
        JSONObject                      image=images.get(position);
        int                             type=Util.getInt(image, "type", TYPE_IMAGE);
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every type other than TYPE_IMAGE inflates the date layout, but onBindViewHolder fills it
        // only for TYPE_DATE.
        if(viewType==TYPE_IMAGE) {
            return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.image, parent, false));
        }
        else {
            return new DateViewHolder(LayoutInflater.from(context).inflate(R.layout.image_date, parent, false));
        }
    }

    /**
     * Made once per holder and kept across recycling; only the contents of its list change from
     * one bind to the next.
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
            // ImageAdapter holds this same list, so clearing and refilling it followed by
            // notifyDataSetChanged updates the grid without a new adapter.
            images                              = new ArrayList<JSONObject>();
            adapter                             = new ImageAdapter(context, images, new ImageAdapter.Listener() {
                                                                                        @Override
                                                                                        public void onImageSelected(int position, JSONObject image) {
                                                                                            if(listener!=null) {
                                                                                                // This position indexes the entry's "images" array,
                                                                                                // not the outer list.
                                                                                                listener.onImageSelected(position, image);
                                                                                            }
                                                                                        }
                                                                                    });
            imageList.setAdapter(adapter);
        }
    }

    public class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView                 date;

        public DateViewHolder(View view) {
            super(view);

            date                          = view.findViewById(R.id.date);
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
            try {
                imgs = image.getJSONArray("images");
                // An entry whose images array holds 5 objects yields 5 grid cells, in array order.
                for (i = 0; i < imgs.length(); i++) {
                    img = imgs.getJSONObject(i);
                    imageViewHolder.images.add(img);
                }
                imageViewHolder.adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if(type==TYPE_DATE) {
            DateViewHolder            dateViewHolder=(DateViewHolder)holder;

            try {
                // The stored date must match the year-month-day pattern. Text that does not match
                // makes parse throw ParseException, which the catch prints, and the header text is
                // left unchanged.
                long                        ts=(new SimpleDateFormat("yyyy-MM-dd")).parse(Util.getString(image, "date", "").trim()).getTime();

                // Output has the day without a leading zero, the full month name in the default
                // locale and a four-digit year; DateFormat.format accepts the Long millisecond
                // value directly.
                dateViewHolder.date.setText((new SimpleDateFormat("d MMMM yyyy")).format(ts));
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Headers and grids count alike, one per entry.
        return images.size();
    }

    public interface Listener {
        void onImageSelected(int position, JSONObject image);
    }
}
