/*
 * Lists the device's videos grouped by storage bucket in a RecyclerView, with a header row above
 * each group. onCreateView inflates the layout and finds the list, then onActivityCreated wires
 * the layout manager, adapter and selection dialog and calls getVideos, so getVideos relies on
 * that order for its fields. getVideos queries MediaStore sorted by bucket display name and groups
 * the videos in unsortedVideos under a key made of bucket id and name. It then flattens the groups
 * into header and video JSON rows and hands them to videos, the adapter's list, through runLater.
 * Picking a video offers one Convert action, which opens ConvertOptionsActivity with that video's
 * path.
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
import com.dn.uvc.adapter.video.BucketAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public class BucketFragment extends Fragment {
    RecyclerView videoList;
    HomeActivity activity;
    View view;
    BucketAdapter adapter;
    /**
     * Passed to BucketAdapter when it is built and filled later by getVideos, each change followed
     * by notifyDataSetChanged.
     */
    ArrayList<JSONObject> videos;
    /**
     * Maps keys of the form bucketId_bucketName to their videos; it is created as a LinkedHashMap,
     * so iteration follows the order in which each key first appears.
     */
    HashMap<String, ArrayList<JSONObject>> unsortedVideos;

    public BucketFragment(){}

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_video_bucket, container,false);
        videoList = view.findViewById(R.id.videos);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be a HomeActivity, or this cast throws ClassCastException; getVideos calls
        // run and runLater on it.
        activity = (HomeActivity) getActivity();
        videoList.setLayoutManager(new LinearLayoutManager(activity));
        videoList.setItemAnimator(new DefaultItemAnimator());

        // These collections and the adapter must exist before getVideos runs, because it clears
        // them and notifies the adapter first.
        unsortedVideos = new LinkedHashMap<>();
        videos = new ArrayList<>();
        adapter = new BucketAdapter(activity,videos,new BucketAdapter.Listener() {
            @Override
            public void onVideoSelected(int position, JSONObject video) {
                // The dialog has a single entry, the Convert label, so index 0 is the only choice
                // handled.
                new AlertDialog.Builder(activity)
                        .setItems(new String[]{getResources().getString(R.string.convert)}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which==0){
                                    Intent intent = new Intent(activity,ConvertOptionsActivity.class);
                                    // The path is read from the clicked row's JSON with a fallback
                                    // default and trimmed before it goes to ConvertOptionsActivity
                                    // under the extra key "path".
                                    intent.putExtra("path", Util.getString(video,"path","").trim());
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
        // Emptying both collections and notifying first shows an empty list while loading, and
        // keeps rows from an earlier load from staying in the list.
        videos.clear();
        unsortedVideos.clear();
        adapter.notifyDataSetChanged();
        activity.run(new Runnable() {
            @Override
            public void run() {
                try {
                    // No selection is given, so every video row of the external store is read;
                    // sorting by BUCKET_DISPLAY_NAME ascending, with the LinkedHashMap, puts the
                    // bucket headers in name order.
                    Cursor cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATA,
                            MediaStore.Video.Media.DATE_MODIFIED,MediaStore.Video.Media.DURATION,MediaStore.Video.Media.SIZE,
                                    MediaStore.Video.Media.BUCKET_ID,MediaStore.Video.Media.BUCKET_DISPLAY_NAME
                            }, null, null,
                            MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " ASC");
                    // moveToFirst returns false on an empty result, so with no videos nothing is
                    // posted and the list stays empty from the clear above.
                    if (cursor!=null && cursor.moveToFirst()){
                        int id;
                        String title;
                        String path;
                        long modified;
                        long duration;
                        long size;
                        int bucketId;
                        String bucketName;


                        // The cursor starts on the first row from moveToFirst, and each pass reads
                        // the current row, then advances with moveToNext at its end, so getCount
                        // passes visit each row once.
                        for (int i=0;i<cursor.getCount();i++){
                            id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                            title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                            path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                            // DATE_MODIFIED is stored in seconds; multiplying by 1000 gives
                            // milliseconds, e.g. 1600000000 becomes 1600000000000.
                            modified = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED))*1000L;
                            duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                            size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                            bucketId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_ID));
                            bucketName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));

                            String dateModified = new SimpleDateFormat("yyyy-MM-dd").format(modified);
                            JSONObject video = new JSONObject();
                            video.put("type",BucketAdapter.TYPE_VIDEO);
                            video.put("title",title);
                            video.put("path",path);
                            video.put("duration",duration);
                            video.put("size",size);
                            video.put("album_art_path", Util.getVideoThumbnailPath(activity,id));
                            // Joining id and name keeps two buckets with the same display name
                            // apart; for example, id 12 and name My_Clips give the key
                            // 12_My_Clips.
                            String key = bucketId+"_"+bucketName;

                            ArrayList<JSONObject> group;
                            // The first video of a bucket creates its list and later ones append
                            // to it, so videos within a group keep cursor order.
                            if (unsortedVideos.containsKey(key)){
                                group = unsortedVideos.get(key);
                            }else {
                                group = new ArrayList<>();
                                unsortedVideos.put(key, group);
                            }
                            group.add(video);
                            cursor.moveToNext();
                        }

                        // The flat list holds one TYPE_BUCKET header per key, followed directly by
                        // that bucket's videos.
                        final ArrayList<JSONObject> rows = new ArrayList<>();
                        for (String key:unsortedVideos.keySet()){
                            JSONObject bucket = new JSONObject();
                            bucket.put("type",BucketAdapter.TYPE_BUCKET);
                            // The key is split at its first underscore; the id is an int with no
                            // underscore, so 12_My_Clips parses back to 12 and My_Clips, and
                            // underscores inside the name survive.
                            bucket.put("bucket_id",Integer.parseInt(key.substring(0,key.indexOf("_"))));
                            bucket.put("bucket_name",key.substring(key.indexOf("_")+1,key.length()));
                            rows.add(bucket);

                            ArrayList<JSONObject> videosList = unsortedVideos.get(key);
                            if (videosList!=null){
                                for (JSONObject video:videosList){
                                    rows.add(video);
                                }
                            }
                        }

                        // The rows are added to the list and notified through runLater, on the main
                        // thread, once every row has been built.
                        activity.runLater(new Runnable() {
                            @Override
                            public void run() {
                                videos.addAll(rows);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                    // The cursor is closed after the rows are posted; the runLater task only uses
                    // the finished rows, never the cursor.
                    if (cursor != null) cursor.close();
                }catch (Exception e){
                    // Any failure, such as a missing column from getColumnIndexOrThrow or a JSON
                    // error, is only printed, and if it happens before runLater no rows are
                    // posted.
                    e.printStackTrace();
                }
            }
        });
    }
}
