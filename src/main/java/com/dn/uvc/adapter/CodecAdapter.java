/*
 * Shows a list of codec JSON objects as tappable rows and puts a check icon on the row whose code
 * equals the current codec. The caller supplies the list, the listener and the current code when
 * it builds the adapter, and the adapter never reassigns them. Tapping a row passes its position
 * and object back to the listener.
 */
package com.dn.uvc.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dn.uvc.R;
import com.dn.uvc.Util;

import java.util.ArrayList;

import org.json.JSONObject;

public class CodecAdapter extends RecyclerView.Adapter<CodecAdapter.ViewHolder> {
    Context context;
    ArrayList<JSONObject> codecs;
    Listener listener;
    /**
     * Compared by exact string equality against each row's trimmed code, so a null value matches
     * no row.
     */
    String currentCodec;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout select;
        public ImageView icon;
        public TextView codec;

        public ViewHolder(View itemView) {
            super(itemView);

            select = itemView.findViewById(R.id.select);
            codec = itemView.findViewById(R.id.codec);
            icon = itemView.findViewById(R.id.icon);
        }
    }

    public CodecAdapter(Context ctx, ArrayList<JSONObject> codecs, Listener listener, String currentCodec) {
        context = ctx;
        this.codecs = codecs;
        this.listener = listener;
        this.currentCodec = currentCodec;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.audio_codec, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            final JSONObject obj = codecs.get(position);

            // Both fields are read through Util with "" as the fallback and then trimmed, so a
            // stored code of " X " still matches a current codec of "X".
            String code = Util.getString(obj, "code", "").trim(), name = Util.getString(obj, "name", "").trim();
            // The code is bold and the name follows in parentheses: code X and name Y render as X
            // (Y) with only X in bold.
            holder.codec.setText(Html.fromHtml("<b>" + code + "</b> (" + name + ")"));

            // Both branches set the icon, so a recycled holder never keeps a check left from
            // another row.
            if (code.equals(currentCodec)) {
                holder.icon.setImageResource(R.drawable.check);
            }
            else{
                holder.icon.setImageResource(R.drawable.select);
            }

            holder.select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null listener makes taps do nothing; otherwise it gets the position
                    // captured at bind time along with the object.
                    if(listener != null) listener.onCodecSelected(position, obj);
                }
            });
        }
        catch (Exception ex){
            // A failure while binding is only logged, and the row keeps whatever the holder showed
            // before.
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return codecs.size();
    }

    public interface Listener{
        void onCodecSelected(int position, JSONObject obj);
    }
}
