/*
 * Shows a browsable listing of external storage and starts conversion or editing of the file the
 * user picks. getFiles rebuilds the shared files list for currentPath and has the adapter redraw
 * it. The adapter's listener either changes currentPath and calls getFiles again, or acts on the
 * chosen file by its MIME type. Video files can be converted to audio or opened in the sound
 * editor, images can be converted to a chosen size and format, and audio files go straight to the
 * editor. Conversions are handed to the activity's bound service, then ConverterActivity is
 * opened.
 */
package com.dn.uvc.fragments;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dn.uvc.BackgroundService;
import com.dn.uvc.BaseActivity;
import com.dn.uvc.ConverterActivity;
import com.dn.uvc.FixedSpinnerView;
import com.dn.uvc.HomeActivity;
import com.dn.uvc.R;
import com.dn.uvc.Util;
import com.dn.uvc.adapter.FileAdapter;
import com.dn.uvc.soundeditor.RingdroidEditActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONObject;

/**
 * Must be hosted by HomeActivity, since onActivityCreated casts the host to it and then uses its
 * service, settings and run helpers.
 */
public class FileFragment extends Fragment {
    RecyclerView fileList;
    FileAdapter adapter;

    HomeActivity activity;
    View view;
    /**
     * Absolute path of the directory being shown, with no trailing slash after the first move; set
     * to the storage root in onActivityCreated.
     */
    String currentPath = "";

    /**
     * Backing list shared with the adapter and filled by getFiles: the back entry first, then
     * folders, then files.
     */
    ArrayList<JSONObject> files;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates and finds views; the adapter and listing wait for onActivityCreated, when
        // the host activity is available.
        view = inflater.inflate(R.layout.fragment_file, container, false);

        fileList = view.findViewById(R.id.files);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = (HomeActivity) getActivity();

        fileList.setLayoutManager(new LinearLayoutManager(activity));
        fileList.setItemAnimator(new DefaultItemAnimator());

        // The adapter keeps this same list, so getFiles changes it in place rather than replacing
        // it.
        files = new ArrayList<JSONObject>();
        adapter = new FileAdapter(activity, files, new FileAdapter.Listener() {
            @Override
            public void onFileSelected(int pos, final JSONObject item) {
                // An entry with no "type" key counts as a file.
                int type = Util.getInt(item, "type", FileAdapter.TYPE_FILE);

                // Only file entries are handled here; folders and the parent entry come through
                // onFolderSelected.
                if (type == FileAdapter.TYPE_FILE) {
                    String path = Util.getString(item, "path", "").trim();

                    // A path with no known MIME type is ignored and nothing opens.
                    String mimeType = Util.getMimetype(path);
                    if (mimeType == null) {
                        return;
                    }

                    // VIDEO FILE
                    if (mimeType.startsWith("video/")) {
                        new AlertDialog.Builder(activity)
                                .setItems(new String[] {
                                        getResources().getString(R.string.convert),
                                        getResources().getString(R.string.cut)
                                }, new DialogInterface.OnClickListener() {
                                    @SuppressLint("SdCardPath")
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Item 0 is the convert entry and item 1 the cut entry,
                                        // matching the order of the strings above.
                                        if (which == 0) {
                                            activity.createConvertDialog(new BaseActivity.ConvertDialogListener() {
                                                @Override
                                                public void onOk() {
                                                    String inputPath = activity.getString(item, "path", "").trim();
                                                    String fileName = new File(inputPath).getName();
                                                    // Drops the extension, so "clip.mp4" becomes "clip".
                                                    fileName = fileName.substring(0, fileName.lastIndexOf(".")); // Remove extension
                                                    File dir = activity.getConversionDir();

                                                    // The extension is the activity's selected audio
                                                    // format in lower case, so "MP3" gives ".mp3".
                                                    String outputPath = new File(dir, fileName + "." + activity.selectedAudioFormat.toLowerCase().trim()).getAbsolutePath();

                                                    // Picks the first unused numbered name: for "clip"
                                                    // and mp3 it tries clip-00000.mp3, and if that
                                                    // exists clip-00001.mp3, and so on, so an existing
                                                    // output is never reused.
                                                    int index = 0;
                                                    while (true) {
                                                        File file = new File(dir, fileName + "-" + String.format("%05d", index) + "." + activity.selectedAudioFormat.toLowerCase().trim());
                                                        if (!file.exists()) {
                                                            outputPath = file.getAbsolutePath();
                                                            break;
                                                        }

                                                        index++;
                                                    }

                                                    // Builds the converter arguments from the activity's
                                                    // audio settings, e.g. bitrate 128 and sample rate
                                                    // 44100 give -i "/in/clip.mp4" -b:a 128k -ar 44100
                                                    // "/out/clip-00000.mp3"; paths are wrapped in quotes
                                                    // so spaces survive.
                                                    String command = "-i \"" + inputPath + "\" -b:a " + activity.selectedAudioBitrate + "k -ar " + activity.selectedAudioSampleRate + " \"" + outputPath + "\"";
                                                    // The job is only queued while the service is bound,
                                                    // but ConverterActivity opens either way.
                                                    if (activity.serviceBound) {
                                                        activity.service.convert(BackgroundService.TYPE_AUDIO, inputPath, outputPath, command);
                                                    }

                                                    startActivity(new Intent(activity, ConverterActivity.class));
                                                }

                                                @Override
                                                public void onCancel() {}
                                            }).show();
                                        }
                                        else if (which == 1) {
                                            String inputPath = activity.getString(item, "path", "").trim();

                                            // Cut opens the editor on the video file itself,
                                            // passed as a file URI.
                                            Intent intent = new Intent(activity, RingdroidEditActivity.class);
                                            intent.putExtra("was_get_content_intent", false);
                                            intent.setData(Uri.fromFile(new File(inputPath)));
                                            startActivity(intent);
                                        }
                                    }
                                }).create().show();

                    }
                    else if (mimeType.startsWith("image/")) {
                        View dialogView = LayoutInflater.from(activity).inflate(R.layout.convert_image, null);
                        final FixedSpinnerView itemList = dialogView.findViewById(R.id.items);
                        final EditText customImageWidth = dialogView.findViewById(R.id.custom_image_width);
                        final EditText customImageHeight = dialogView.findViewById(R.id.custom_image_height);

                        // decodeFile returns null for a file it cannot decode, which leaves the
                        // size fields empty.
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        if (bitmap != null) {
                            customImageWidth.setText("" + bitmap.getWidth());
                            customImageHeight.setText("" + bitmap.getHeight());
                        }

                        // The positive button gets a null listener here and is rewired in onShow,
                        // because its Button exists only once the dialog is shown and a custom
                        // listener stops the dialog from closing on its own.
                        final AlertDialog dialog = new AlertDialog.Builder(activity)
                                .setView(dialogView)
                                .setPositiveButton("OK", null)
                                .setNegativeButton(R.string.cancel, null)
                                .create();
                        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface i) {
                                Button okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                okButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        String width = customImageWidth.getText().toString().trim();
                                        String height = customImageHeight.getText().toString().trim();
                                        // With either size field empty the click does nothing and
                                        // the dialog stays open for correction.
                                        if (width.equals("") || height.equals("")) return;

                                        dialog.dismiss();

                                        // Reduces the path to its bare file name, e.g.
                                        // "/sdcard/DCIM/photo.jpg" gives "photo.jpg".
                                        String pathFixed = new File(path).getName();
                                        pathFixed = (pathFixed.endsWith("/") || pathFixed.endsWith("\\")) ? pathFixed.substring(0, pathFixed.length() - 1) : pathFixed;

                                        String[] parts = pathFixed.split("/");
                                        String fileName = parts[parts.length - 1];

                                        // Strip off the extension
                                        fileName = (fileName.contains(".")) ? fileName.substring(0, fileName.lastIndexOf(".")) : fileName;

                                        // The spinner's selected item is the target format,
                                        // lowercased for the new extension: "photo" with "PNG"
                                        // gives "photo.png".
                                        String extension = (String) itemList.getSelectedItem();

                                        fileName = fileName + "." + extension.toLowerCase();

                                        File file = new File(activity.getConversionDir(), fileName);
                                        // Resizes with -s WIDTHxHEIGHT, e.g. 640 and 480 give -s
                                        // 640x480, writing into the activity's conversion
                                        // directory.
                                        String command = " -i \"" + path + "\" -s " + width + "x" + height + " \"" + file.getAbsolutePath() + "\"";

                                        if (activity.serviceBound) {
                                            activity.service.convert(BackgroundService.TYPE_IMAGE, path, file.getAbsolutePath(), command);
                                        }

                                        startActivity(new Intent(activity, ConverterActivity.class));
                                    }
                                });

                                // Cancel is rewired the same way and just cancels the dialog.
                                Button cancelButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                cancelButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.cancel();
                                    }
                                });
                            }
                        });

                        dialog.show();
                    }
                    else if (mimeType.startsWith("audio/")) {
                        // Audio files skip the choice dialog and open directly in the editor.
                        Intent intent = new Intent(activity, RingdroidEditActivity.class);
                        intent.putExtra("was_get_content_intent", false);
                        intent.setData(Uri.fromFile(new File(Util.getString(item, "path", "").trim())));
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFolderSelected(int pos, JSONObject item) {
                int type = Util.getInt(item, "type", FileAdapter.TYPE_FILE);

                if (type == FileAdapter.TYPE_FOLDER) {
                    // A trailing slash is removed first so joining never yields "//":
                    // "/storage/emulated/0" plus "Music" gives "/storage/emulated/0/Music".
                    if (currentPath.endsWith("/")) {
                        currentPath = currentPath.substring(0, currentPath.length() - 1);
                    }
                    currentPath = currentPath + "/" + Util.getString(item, "name", "").trim();
                    activity.log("Accessing path: " + currentPath);
                    getFiles();
                }
                else if (type == FileAdapter.TYPE_BACK) {
                    if (currentPath.endsWith("/")) {
                        currentPath = currentPath.substring(0, currentPath.length() - 1);
                    }

                    // The storage root is the floor; going back from it does nothing, so the
                    // listing never climbs above external storage.
                    String basePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    basePath = (basePath.endsWith("/")) ? basePath.substring(0, basePath.length() - 1) : basePath;
                    if (basePath.equals(currentPath)) {
                        // Already at the storage root
                        return;
                    }

                    // Drops the last path segment: "/storage/emulated/0/Music" becomes
                    // "/storage/emulated/0".
                    currentPath = currentPath.substring(0, currentPath.lastIndexOf("/")); // Remove everything after the last /
                    getFiles();
                }
            }
        });
        fileList.setAdapter(adapter);

        // Browsing starts at the external storage root.
        currentPath = Environment.getExternalStorageDirectory().getAbsolutePath();

        getFiles();
    }

    /**
     * Rebuilds the listing of currentPath into the shared files list and has the adapter redraw it
     * once the list is complete.
     */
    public void getFiles() {
        // The list is emptied and the adapter told right away, so stale entries vanish before the
        // new listing is built.
        files.clear();
        adapter.notifyDataSetChanged();

        // The listing is built inside a Runnable handed to activity.run, and the redraw goes
        // through activity.runLater.
        activity.run(new Runnable() {
            @Override
            public void run() {
                try {
                    // The back entry is added first in every listing, the root included;
                    // onFolderSelected decides whether it can move up.
                    JSONObject parentItem = new JSONObject();
                    parentItem.put("type", FileAdapter.TYPE_BACK);
                    files.add(parentItem);

                    File dir = new File(currentPath);
                    File[] filesArray = dir.listFiles();

                    ArrayList<JSONObject> folders = new ArrayList<JSONObject>();

                    // Two passes over the same array put all folders before all files; an entry
                    // that is neither a directory nor a file is left out.
                    for (File child : filesArray) {
                        if (child.isDirectory()) {
                            File[] children = child.listFiles();
                            JSONObject item = new JSONObject();
                            item.put("type", FileAdapter.TYPE_FOLDER);
                            item.put("name", child.getName());
                            item.put("path", child.getAbsolutePath());
                            // Counts each folder's direct children, or 0 when its contents cannot
                            // be listed.
                            item.put("count", children != null ? children.length : 0);
                            folders.add(item);
                        }
                    }

                    // String.compareTo is case-sensitive, so "Zebra" sorts before "apple".
                    Collections.sort(folders, new Comparator<JSONObject>() {
                        @Override
                        public int compare(JSONObject jsonObject, JSONObject jsonObject2) {
                            return Util.getString(jsonObject, "name", "").trim().compareTo(Util.getString(jsonObject2, "name", "").trim());
                        }
                    });

                    ArrayList<JSONObject> fileItems = new ArrayList<JSONObject>();

                    for (File file : filesArray) {
                        if (file.isFile()) {
                            JSONObject item = new JSONObject();
                            item.put("type", FileAdapter.TYPE_FILE);
                            item.put("name", file.getName());
                            item.put("path", file.getAbsolutePath());
                            // Size is the length in bytes as reported by File.length.
                            item.put("size", file.length());
                            fileItems.add(item);
                        }
                    }

                    Collections.sort(fileItems, new Comparator<JSONObject>() {
                        @Override
                        public int compare(JSONObject jsonObject, JSONObject jsonObject2) {
                            return Util.getString(jsonObject, "name", "").trim().compareTo(Util.getString(jsonObject2, "name", "").trim());
                        }
                    });

                    for (int i = 0; i < folders.size(); i++) {
                        files.add(folders.get(i));
                    }

                    for (int i = 0; i < fileItems.size(); i++) {
                        files.add(fileItems.get(i));
                    }

                    // The adapter is notified only after the whole list is filled; any exception
                    // above is printed and skips this redraw.
                    activity.runLater(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
