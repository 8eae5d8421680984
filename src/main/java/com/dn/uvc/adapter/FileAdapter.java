/*
 * Lists directory entries held as JSON objects, where each object's "type" field picks the row
 * kind: file, folder, or a back entry. Folder and back entries share one layout and holder class,
 * and the back entry fills it with fixed text. The view type from getItemViewType chooses the
 * holder in onCreateViewHolder and the cast in onBindViewHolder, so both must agree on which
 * holder class goes with which type. Taps hand the row's position and object to the listener, and
 * back entries are reported as folder selections.
 */
package com.dn.uvc.adapter;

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

public class FileAdapter extends RecyclerView.Adapter {
    Context context;
    ArrayList<JSONObject> files;
    Listener listener;

    /**
     * Values of each entry's "type" field, which also serve directly as RecyclerView view types.
     */
    public static final int TYPE_FILE = 1;
    public static final int TYPE_FOLDER = 2;
    public static final int TYPE_BACK = 3;

    @Override
    public int getItemViewType(int position) {
        // An entry without a type shows as a file. Any value other than the three constants gets a
        // folder holder, but no bind branch fills it.
        int type = Util.getInt(files.get(position), "type", TYPE_FILE);
        return type;
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout selectFile;
        public TextView name, size;

        public FileViewHolder(View itemView) {
            super(itemView);
            selectFile = itemView.findViewById(R.id.select_file);
            name = itemView.findViewById(R.id.name);
            size = itemView.findViewById(R.id.size);

        }
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout selectFolder;
        public TextView name, count;

        public FolderViewHolder(View itemView) {
            super(itemView);

            selectFolder = itemView.findViewById(R.id.select_folder);
            name = itemView.findViewById(R.id.name);
            count = itemView.findViewById(R.id.count);
        }
    }

    public FileAdapter(Context ctx, ArrayList<JSONObject> files, Listener listener) {
        context = ctx;
        this.files = files;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == TYPE_FILE){
            return new FileViewHolder(LayoutInflater.from(context).inflate(R.layout.file, parent, false));
        }
        else if(viewType == TYPE_BACK) {
            // Back entries reuse the folder layout, so they bind through FolderViewHolder just as
            // folders do.
            return new FolderViewHolder(LayoutInflater.from(context).inflate(R.layout.folder, parent, false));
        }
        else{
            return new FolderViewHolder(LayoutInflater.from(context).inflate(R.layout.folder, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder h, final int position) {
        // The casts below hold only while an entry's type matches the one its holder was created
        // for.
        int type = getItemViewType(position);
        if(type == TYPE_FILE){
            final JSONObject file = files.get(position);
            final FileViewHolder holder = (FileViewHolder) h;
            holder.name.setText(Util.getString(file, "name", ""));

            long size = Util.getLong(file, "size", 0);
            // Sizes step by 1024 and truncate: 2,047 bytes shows 1 KB and 3,221,225,472 bytes
            // shows 3 GB. An entry without a size shows 0 B.
            if(size < 1024) holder.size.setText(size + " B");
            else if(size >= 1024 && size < 1048576) holder.size.setText((size / 1024) + " KB");
            else if(size >= 1048576 && size < 1073741824) holder.size.setText((size / 1024 / 1024) + " MB");
            else if(size >= 1073741824) holder.size.setText((size / 1024 / 1024 / 1024) + " GB");

            holder.selectFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null) listener.onFileSelected(position, file);
                }
            });
        }
        else if(type == TYPE_FOLDER){
            final JSONObject folder = files.get(position);
            final FolderViewHolder holder = (FolderViewHolder) h;
            holder.name.setText(Util.getString(folder, "name", ""));
            // The count is followed by a localized label, and a missing count shows 0.
            holder.count.setText(Util.getInt(folder, "count", 0) + " " + context.getResources().getString(R.string.files));

            holder.selectFolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null) listener.onFolderSelected(position, folder);
                }
            });
        }
        else if(type == TYPE_BACK){
            final JSONObject folder = files.get(position);
            final FolderViewHolder holder = (FolderViewHolder) h;
            // A back entry ignores its own name and count fields and always shows an ellipsis with
            // the localized back label.
            holder.name.setText("...");
            holder.count.setText(context.getResources().getString(R.string.back));

            holder.selectFolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Back taps arrive through onFolderSelected, so a listener that must tell them
                    // from folders has to check the object's type field.
                    if(listener != null) listener.onFolderSelected(position, folder);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    /**
     * Both callbacks get the position captured when the row was bound, together with the entry
     * object itself.
     */
    public interface Listener{
        void onFileSelected(int position, JSONObject file);
        void onFolderSelected(int position, JSONObject folder);
    }
}
