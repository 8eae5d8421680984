/*
 * Lists the device's videos grouped by day of last modification, newest day first, with a date
 * header row above each group. onCreateView finds the RecyclerView, then onActivityCreated builds
 * a DateAdapter over the videos list with a Convert dialog and calls getVideos, which needs the
 * fields set there. getVideos queries MediaStore sorted by DATE_MODIFIED descending and groups the
 * videos in unsortedVideos under their yyyy-MM-dd day string. It then flattens the groups into
 * TYPE_DATE and TYPE_VIDEO JSON rows and posts them through runLater.
 */
package com.dn.uvc.fragments.videofragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dn.uvc.ConvertOptionsActivity;
import com.dn.uvc.HomeActivity;
import com.dn.uvc.R;
import com.dn.uvc.Util;
import com.dn.uvc.adapter.video.DateAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public class DateFragment extends Fragment {
    RecyclerView videoList;
    HomeActivity activity;
    View view;
    DateAdapter adapter;
    ArrayList<JSONObject> videos;
    /**
     * Maps a yyyy-MM-dd day string to its videos; as a LinkedHashMap, it yields days in the order
     * they first appear in the cursor.
     */
    HashMap<String, ArrayList<JSONObject>> unsortedVideos;

    public DateFragment(){}

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_video_date, container,false);
        videoList = view.findViewById(R.id.videos);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be a HomeActivity, or this cast throws ClassCastException; getVideos
        // relies on its run and runLater.
        activity = (HomeActivity) getActivity();
        videoList.setLayoutManager(new LinearLayoutManager(activity));
        videoList.setItemAnimator(new DefaultItemAnimator());

        unsortedVideos = new LinkedHashMap<>();
        videos = new ArrayList<>();
        adapter = new DateAdapter(activity, videos, new DateAdapter.Listener() {
            @Override
            public void onVideoSelected(int position, JSONObject video) {
                new AlertDialog.Builder(activity)
                        .setItems(new String[]{getResources().getString(R.string.convert)}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which==0){
                                    Intent intent = new Intent(activity,ConvertOptionsActivity.class);
                                    // The only dialog entry is Convert, which passes the row's
                                    // trimmed path to ConvertOptionsActivity under the extra key
                                    // "path".
                                    intent.putExtra("path",Util.getString(video,"path","").trim());
                                    startActivity(intent);
                                }
                            }
                        }).create().show();
            }
        });
        videoList.setAdapter(adapter);

        getVideos();
    }

    public void getVideos(){
        // Clearing and notifying first empties the shown list, so a reload never keeps rows from
        // an earlier load.
        videos.clear();
        unsortedVideos.clear();
        adapter.notifyDataSetChanged();
        activity.run(new Runnable() {
            @Override
            public void run() {
                try {
                    // The descending DATE_MODIFIED order, with the LinkedHashMap's insertion
                    // order, puts the newest day's header first and the newest video first within
                    // each day.
                    Cursor cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATA,
                            MediaStore.Video.Media.DATE_MODIFIED,MediaStore.Video.Media.DURATION,MediaStore.Video.Media.SIZE}, null, null,
                            MediaStore.Video.Media.DATE_MODIFIED + " DESC");

                    // On an empty result, moveToFirst returns false and nothing is posted, leaving
                    // the list empty.
                    if (cursor!=null && cursor.moveToFirst()){
                        int id;
                        String title;
                        String path;
                        long modified;
                        long duration;
                        long size;

                        // The cursor is already on its first row, and moveToNext at the end of
                        // each pass moves it on, so every row is read exactly once.
                        for (int i=0;i<cursor.getCount();i++){
                            id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                            title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                            path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                            // Seconds are turned into milliseconds for SimpleDateFormat, e.g.
                            // 1600000000 becomes 1600000000000.
                            modified = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED))*1000L;
                            duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                            size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));

                            // Formatting uses the device's default time zone, so videos from
                            // different times of the same local day share one key and one group.
                            String dateModified = new SimpleDateFormat("yyyy-MM-dd").format(modified);
                            JSONObject video = new JSONObject();
                            video.put("type",DateAdapter.TYPE_VIDEO);
                            video.put("title",title);
                            video.put("path",path);
                            video.put("duration",duration);
                            video.put("size",size);
                            video.put("album_art_path",Util.getVideoThumbnailPath(activity,id));

                            ArrayList<JSONObject> group;
                            if (unsortedVideos.containsKey(dateModified)){
                                group = unsortedVideos.get(dateModified);
                            }else {
                                group = new ArrayList<>();
                                unsortedVideos.put(dateModified, group);
                            }
                            group.add(video);
                            cursor.moveToNext();
                        }

                        // Each day string becomes one TYPE_DATE header row, followed directly by
                        // that day's videos in cursor order.
                        final ArrayList<JSONObject> rows = new ArrayList<>();
                        for (String key:unsortedVideos.keySet()){
                            JSONObject date = new JSONObject();
                            date.put("type",DateAdapter.TYPE_DATE);
                            date.put("date",key);
                            rows.add(date);

                            ArrayList<JSONObject> videosList = unsortedVideos.get(key);
                            if (videosList!=null){
                                for (JSONObject video:videosList){
                                    rows.add(video);
                                }
                            }
                        }

                        // The rows are added and refreshed through runLater, only after the whole
                        // list is built.
                        activity.runLater(new Runnable() {
                            @Override
                            public void run() {
                                videos.addAll(rows);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                    // Closed after the rows are handed to runLater, which uses only the finished
                    // rows.
                    if (cursor != null) cursor.close();
                }catch (Exception e){
                    // A missing column or JSON error is only printed; if it happens before
                    // runLater, no rows are posted.
                    e.printStackTrace();
                }
            }
        });
    }
}
