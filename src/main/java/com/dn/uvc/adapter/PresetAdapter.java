/*
 * Shows presets as tappable rows; each is a JSON object whose "preset" key chooses an icon and a
 * localized description, and whose "selected" flag switches the row to a highlighted style. The
 * adapter only reads these objects: the flag is whatever the caller stored, and a tap only reports
 * the position and object to the listener. Several rows can be highlighted at once if several
 * objects carry the flag, because nothing here limits the selection to one.
 */
package com.dn.uvc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dn.uvc.R;
import com.dn.uvc.Util;

import java.util.ArrayList;

import org.json.JSONObject;

public class PresetAdapter extends RecyclerView.Adapter<PresetAdapter.ViewHolder> {
    Context context;
    /**
     * Stored as given; each object is matched by its "preset" string and may carry a "selected"
     * boolean that defaults to false.
     */
    ArrayList<JSONObject> presets;
    Listener listener;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout selectPreset;
        public ImageView icon;
        public TextView name;
        public ViewHolder(View itemView) {
            super(itemView);

            selectPreset = itemView.findViewById(R.id.select_preset);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
        }
    }

    public PresetAdapter(Context ctx, ArrayList<JSONObject> presets, Listener listener) {
        context = ctx;
        this.presets = presets;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.preset, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            final JSONObject preset = presets.get(position);

            // Both branches set the background and the text color, so a recycled row drops a
            // previous highlight. Selected rows get a drawable background with white text; the
            // rest get plain white with black text.
            if(Util.getBoolean(preset, "selected", false)){
                holder.selectPreset.setBackgroundResource(R.drawable.preset_selected_bg);
                holder.name.setTextColor(Color.WHITE);
            }
            else{
                holder.selectPreset.setBackgroundColor(Color.WHITE);
                holder.name.setTextColor(Color.BLACK);
            }

            // The key is trimmed and matched case-sensitively, so "MP4" or an absent key matches
            // no branch. A key with no branch sets neither icon nor text, and a recycled row keeps
            // what it showed before.
            String presetKey = Util.getString(preset, "preset", "").trim();
            // The string resource numbers do not follow the branch order ("all" uses description
            // 20 and "avi" uses 17), so a new preset needs its resource chosen by hand.
            if(presetKey.equals("all")) {
                holder.icon.setImageResource(R.drawable.settings_2);
                holder.name.setText(R.string.preset_description_20);
            }
            else if(presetKey.equals("android_mp4")) {
                holder.icon.setImageResource(R.drawable.ic_android);
                holder.name.setText(R.string.preset_description_1);
            }
            else if(presetKey.equals("android_h264")) {
                holder.icon.setImageResource(R.drawable.ic_android);
                holder.name.setText(R.string.preset_description_2);
            }
            else if(presetKey.equals("3g2")) {
                holder.icon.setImageResource(R.drawable.ic_3g2);
                holder.name.setText(R.string.preset_description_3);
            }
            else if(presetKey.equals("avi")) {
                holder.icon.setImageResource(R.drawable.ic_avi);
                holder.name.setText(R.string.preset_description_17);
            }
            else if(presetKey.equals("dvd")) {
                holder.icon.setImageResource(R.drawable.ic_dvd);
                holder.name.setText(R.string.preset_description_5);
            }
            else if(presetKey.equals("html5")) {
                holder.icon.setImageResource(R.drawable.ic_html5);
                holder.name.setText(R.string.preset_description_7);
            }
            else if(presetKey.equals("flv")) {
                holder.icon.setImageResource(R.drawable.ic_flv);
                holder.name.setText(R.string.preset_description_9);
            }
            else if(presetKey.equals("ipad")) {
                holder.icon.setImageResource(R.drawable.ic_ipad);
                holder.name.setText(R.string.preset_description_10);
            }
            else if(presetKey.equals("ipod")) {
                holder.icon.setImageResource(R.drawable.ic_ipod);
                holder.name.setText(R.string.preset_description_11);
            }
            else if(presetKey.equals("mp4")) {
                holder.icon.setImageResource(R.drawable.ic_mp4);
                holder.name.setText(R.string.preset_description_12);
            }
            else if(presetKey.equals("mpeg1")) {
                holder.icon.setImageResource(R.drawable.ic_mpeg1);
                holder.name.setText(R.string.preset_description_13);
            }
            else if(presetKey.equals("mpeg2")) {
                holder.icon.setImageResource(R.drawable.ic_mpeg2);
                holder.name.setText(R.string.preset_description_14);
            }
            else if(presetKey.equals("vm")) {
                holder.icon.setImageResource(R.drawable.v);
                holder.name.setText(R.string.preset_description_18);
            }
            else if(presetKey.equals("wmv")) {
                holder.icon.setImageResource(R.drawable.ic_wmv);
                holder.name.setText(R.string.preset_description_16);
            }
            else if(presetKey.equals("yt")) {
                holder.icon.setImageResource(R.drawable.y);
                holder.name.setText(R.string.preset_description_19);
            }


            // The click listener is set again on every bind and replaces the one from the holder's
            // previous row; a null listener makes taps do nothing.
            holder.selectPreset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null) listener.onPresetSelected(position, preset);
                }
            });
        }
        catch (Exception ex){
            // Binding errors are only logged, and the row keeps whatever it showed before.
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return presets.size();
    }

    /**
     * Receives the position captured at bind time together with the preset object itself.
     */
    public interface Listener{
        void onPresetSelected(int position, JSONObject preset);
    }
}
