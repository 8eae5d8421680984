/*
 * Shows the device's MediaStore images grouped by the day they were last modified, and lets the
 * user convert a tapped image to another format and size. onActivityCreated sets up the list, the
 * adapter and the tap listener, then calls getImages. getImages queries MediaStore, buckets the
 * rows by a "yyyy-MM-dd" day string in unsortedImages and flattens them into images, the list the
 * adapter reads. Tapping an image leads through a menu and a size and format dialog to a
 * conversion request on the activity's service and the opening of ConverterActivity. The fields
 * exist only after onActivityCreated, so getImages must not be called earlier.
 */
package com.dn.uvc.fragments.imagefragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dn.uvc.BackgroundService;
import com.dn.uvc.ConverterActivity;
import com.dn.uvc.FixedSpinnerView;
import com.dn.uvc.HomeActivity;
import com.dn.uvc.R;
import com.dn.uvc.Util;
import com.dn.uvc.adapter.image.DateAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class DateFragment extends Fragment {

    View view;
    RecyclerView imageList;
    /**
     * Host activity, cast in onActivityCreated; it provides run and runLater, the conversion
     * directory, the bound flag and the service.
     */
    HomeActivity activity;
    DateAdapter adapter;
    /**
     * Images grouped by day string. The LinkedHashMap keeps days in first-seen order, which
     * follows the cursor's ascending modification time.
     */
    HashMap<String, ArrayList<JSONObject>> unsortedImages;
    /**
     * Rows for the adapter: each day's header row followed by one row holding that day's images.
     * This exact list object is given to the adapter, so it is changed in place and then notified.
     */
    ArrayList<JSONObject> images;

    public DateFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.view = inflater.inflate(R.layout.fragment_image_date, container, false);
        // Stored so that onActivityCreated can attach the layout manager and adapter once the
        // activity is available.
        this.imageList = this.view.findViewById(R.id.images);
        return this.view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Throws ClassCastException if the host is not a HomeActivity, whose members the code
        // below uses.
        this.activity = (HomeActivity) this.getActivity();
        this.imageList.setLayoutManager(new LinearLayoutManager(this.activity));
        this.imageList.setItemAnimator(new DefaultItemAnimator());
        this.unsortedImages = new LinkedHashMap<>();
        this.images = new ArrayList<>();
        // A tap passes the image's JSON object; the menu has one entry, so only index 0 leads to
        // the conversion dialog.
        this.adapter = new DateAdapter(this.activity, this.images, new DateAdapter.Listener() {
            @Override
            public void onImageSelected(int pos, final JSONObject image) {
                new AlertDialog.Builder(activity)
                    .setItems(new String[] {DateFragment.this.getResources().getString(R.string.convert)}, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    if (which == 0) {
                                        View view = LayoutInflater.from(activity).inflate(R.layout.convert_image, null);
                                        final FixedSpinnerView itemList = view.findViewById(R.id.items);
                                        final EditText customImageWidth = view.findViewById(R.id.custom_image_width);
                                        final EditText customImageHeight = view.findViewById(R.id.custom_image_height);

                                        final String path = Util.getString(image, "path", "").trim();
                                        // decodeFile reads the full bitmap just to learn its size,
                                        // and yields null for a file it cannot decode.
                                        Bitmap bitmap = BitmapFactory.decodeFile(path);

                                        // Fields are prefilled with the decoded pixel size, so
                                        // leaving them unchanged keeps the original dimensions. A
                                        // file that doesn't decode leaves them empty.
                                        if (bitmap != null) {
                                            customImageWidth.setText("" + bitmap.getWidth());
                                            customImageHeight.setText("" + bitmap.getHeight());
                                        }

                                        // The null OK listener is replaced in onShow, because a
                                        // builder-set button always closes the dialog. Setting the
                                        // button's own OnClickListener keeps the dialog open until
                                        // both fields are filled, and the buttons can only be
                                        // fetched after the dialog is shown.
                                        final AlertDialog dialog = new AlertDialog.Builder(activity)
                                            .setView(view)
                                            .setPositiveButton("OK", null)
                                            .setNegativeButton(R.string.cancel, null)
                                            .create();
                                        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                            @Override
                                            public void onShow(DialogInterface dialogInterface) {

                                                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                                button.setOnClickListener(new View.OnClickListener() {

                                                    @Override
                                                    public void onClick(View view) {
                                                        String width = customImageWidth.getText().toString().trim();
                                                        String height = customImageHeight.getText().toString().trim();
                                                        // Only empty fields are rejected; other text,
                                                        // numeric or not, is placed into the command
                                                        // unchanged.
                                                        if (!width.equals("") && !height.equals("")) {
                                                            dialog.dismiss();
                                                            // Builds the output name from the input's base name
                                                            // minus its last extension, plus the selected format
                                                            // lower-cased. For example,
                                                            // "/sdcard/Pictures/scan.JPG" with "WEBP" becomes
                                                            // "scan.webp" inside the conversion directory.
                                                            File imageFile = new File(path);
                                                            String filename = imageFile.getName();
                                                            // Removes one trailing separator and takes the text
                                                            // after the last "/"; without a dot, the whole name
                                                            // is kept before the new extension.
                                                            if (filename.endsWith("/") || filename.endsWith("\\")) {
                                                                filename = filename.substring(0, filename.length() - 1);
                                                            }
                                                            String[] tmp = filename.split("/");
                                                            filename = tmp[tmp.length - 1];
                                                            if (filename.contains(".")) {
                                                                filename = filename.substring(0, filename.lastIndexOf("."));
                                                            }
                                                            // The spinner's selected item is read as a String;
                                                            // lower-cased, it becomes both the extension and the
                                                            // target format.
                                                            String type = (String) itemList.getSelectedItem();

                                                            filename = filename + "." + type.toLowerCase();

                                                            // For a 1024 by 768 target, the command below
                                                            // becomes: -i "<input>" -s 1024x768
                                                            // "<conversionDir>/<name>.<ext>".
                                                            File file = new File(activity.getConversionDir(), filename);
                                                            // Argument string passed to the service: input path,
                                                            // "-s WxH" target size, then the output path, each path
                                                            // in double quotes.
                                                            String command = " -i \"" + path + "\" -s " + width + "x" + height + " \"" + file.getAbsolutePath() + "\"";

                                                            // An unbound service means no conversion is queued,
                                                            // yet ConverterActivity is still started below.
                                                            if (activity.serviceBound) {
                                                                activity.service.convert(BackgroundService.TYPE_IMAGE, path, file.getAbsolutePath(), command);
                                                            }

                                                            // Started whether or not a request was handed to the
                                                            // service.
                                                            final Intent intent = new Intent(DateFragment.this.activity, ConverterActivity.class);
                                                            DateFragment.this.startActivity(intent);
                                                        }
                                                    }
                                                });

                                                Button negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                                negative.setOnClickListener(new View.OnClickListener() {

                                                    @Override
                                                    public void onClick(View view) {
                                                        // cancel instead of dismiss, so a cancel listener
                                                        // would be notified; none is set on this dialog.
                                                        dialog.cancel();
                                                    }
                                                });
                                            }
                                        });
                                        dialog.show();
                                    }
                                }
                            })
                            .create()
                            .show();
            }
        });
        this.imageList.setAdapter(this.adapter);
        // The initial load runs here, once the adapter and collections it depends on exist.
        this.getImages();
    }

    /**
     * Clears the list and refreshes the view at once, then queries MediaStore through activity.run
     * and groups the rows by day. The rows are added to the list and the adapter notified again
     * through activity.runLater once they are built.
     */
    public void getImages() {
        // Emptying and notifying first clears the screen immediately, so old rows are not shown
        // while the query runs.
        this.images.clear();
        this.unsortedImages.clear();
        this.adapter.notifyDataSetChanged();

        activity.run(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = null;
                try {
                    // Sorting by DATE_MODIFIED ascending makes the first-seen order of days, and
                    // so the on-screen order, run from oldest to newest day.
                    cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new String[]{
                                    MediaStore.Images.Media._ID, // int
                                    MediaStore.MediaColumns.DATA, // string
                                    MediaStore.MediaColumns.DATE_MODIFIED, // long
                                    MediaStore.MediaColumns.SIZE // int
                            },
                            null, null, MediaStore.MediaColumns.DATE_MODIFIED + " ASC");

                    // With no cursor or no rows, nothing is grouped and runLater is never called,
                    // so the list stays empty.
                    if (cursor != null && cursor.moveToFirst()) {
                        // Iterates exactly getCount rows, calling moveToNext at the end of each
                        // pass.
                        for (int i = 0; i < cursor.getCount(); i++) {
                            long id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)); // int
                            String photoPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)); // string
                            // The column holds seconds, and the formatter takes milliseconds, so
                            // 1000 seconds becomes 1000000 ms.
                            long date = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED)) * 1000;
                            int size = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE));

                            // The format uses the default time zone, so which day an image falls
                            // on follows the device's zone.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            String dateStr = simpleDateFormat.format(date);

                            // Each image becomes a JSON object with type, path and size; the tap
                            // handler later reads its path.
                            JSONObject image = new JSONObject();
                            image.put("type", DateAdapter.TYPE_IMAGE);
                            image.put("path", photoPath);
                            image.put("size", size);

                            // Group images per day of last modification
                            ArrayList<JSONObject> imgs;
                            // The first image of a day creates that day's list, and later images
                            // of the same day append to it.
                            if (unsortedImages.containsKey(dateStr)) {
                                imgs = unsortedImages.get(dateStr);
                            } else {
                                imgs = new ArrayList<>();
                                unsortedImages.put(dateStr, imgs);
                            }
                            imgs.add(image);

                            cursor.moveToNext();
                        }
                        final ArrayList<JSONObject> rows = new ArrayList<>();
                        // Each day produces a header row carrying its day string, then one image
                        // row with all of that day's images.
                        for (String key : unsortedImages.keySet()) {
                            JSONObject date = new JSONObject();
                            date.put("type", DateAdapter.TYPE_DATE);
                            date.put("date", key);
                            rows.add(date);
                            ArrayList<JSONObject> imgs = unsortedImages.get(key);
                            if (imgs != null) {
                                JSONArray array = new JSONArray();
                                for (JSONObject img : imgs) {
                                    array.put(img);
                                }
                                JSONObject rowImage = new JSONObject();
                                rowImage.put("type", DateAdapter.TYPE_IMAGE);
                                rowImage.put("images", array);
                                rows.add(rowImage);
                            }
                        }
                        // The rows are assembled in a local list and only added to images inside
                        // runLater, so images changes only there and in the clear above.
                        activity.runLater(new Runnable() {
                            @Override
                            public void run() {
                                images.addAll(rows);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                } catch (Exception ex) {
                    // A missing column from getColumnIndexOrThrow or a JSON error is printed and
                    // leaves the list cleared; the finally closes the cursor in every case.
                    ex.printStackTrace();
                } finally {
                    if (cursor != null) cursor.close();
                }
            }
        });
    }
}
