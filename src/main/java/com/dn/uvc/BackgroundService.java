/*
 * Runs ffmpeg conversions one at a time for bound activities. convert builds a JSON entry with
 * paths, command, duration and a saved thumbnail or album art, then either queues it behind an
 * active entry or starts ffmpeg on a worker thread. A log callback reads progress from each
 * "time=" line and treats a line containing "global headers:" as completion, marking the entry
 * done and starting the next queued one; execute handles a failed command the same way. Entries
 * live in converts with the newest at index 0, and currentConvertPosition indexes the running one,
 * so each finish moves it toward 0. Changes reach one EventListener.
 */
package com.dn.uvc;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONObject;

public class BackgroundService extends Service
{

    /**
     * Returned from onBind; getService hands callers in the same process this service object, so
     * they call convert and read converts directly.
     */
    public BackgroundServiceBinder binder = new BackgroundServiceBinder();

    public class BackgroundServiceBinder extends Binder
    {
        public BackgroundService getService()
        {
            return BackgroundService.this;
        }
    }

    /**
     * Set by onStartCommand and never reset here; ConverterActivity checks it so startService is
     * issued only while it is still false in this process.
     */
    public static boolean started = false;

    /**
     * Values of an entry's status key: QUEUE waits behind the running entry, CONVERTING is the one
     * ffmpeg runs, DONE follows the completion line, NONE marks a failed command.
     */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_CONVERTING = 1;
    public static final int STATUS_QUEUE = 2;
    public static final int STATUS_DONE = 3;

    /**
     * Values of an entry's type key; only VIDEO and AUDIO get a duration and a saved image in
     * convert.
     */
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_IMAGE = 3;
    public static final int TYPE_CUSTOM = 4;

    /**
     * All entries, newest first: addConvert inserts at index 0, so older entries sit at higher
     * indexes and run first. Example: adding A, B, C gives [C, B, A] with currentConvertPosition 2
     * on A.
     */
    ArrayList<JSONObject> converts;

    /**
     * Index of the running entry in converts, or -1 once the last entry at index 0 has finished;
     * addConvert raises it with each insert so it keeps pointing at the same entry.
     */
    public int currentConvertPosition = 0;

    /**
     * onNewConvert is called directly from addConvert on the caller's thread, while progress and
     * data-set changes are posted through Util.runLater.
     */
    public interface EventListener
    {
        public void onNewConvert(JSONObject convert);
        public void onProgressChanged(int position, JSONObject convert, double progress);
        public void onDataSetChanged();
    }

    public EventListener eventListener;

    @Override
    public void onCreate()
    {
        super.onCreate();
        converts = new ArrayList<>();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        started = true;
        // START_STICKY asks the system to recreate the service if its process is killed; onCreate
        // then starts converts as a new empty list.
        return START_STICKY;
    }

    /**
     * Scans every entry for STATUS_CONVERTING; convert uses it to decide whether a new entry waits
     * or runs at once.
     */
    private boolean isAnyConvertActive()
    {
        for(int i=0;i<converts.size();i++)
        if(Util.getInt(converts.get(i), "status", STATUS_NONE)==STATUS_CONVERTING)
            return true;

        return false;
    }

    /**
     * Thumbnail and art failures are caught inside their own blocks, so the entry is still added,
     * only without its image key.
     */
    public void convert(int type, String inputPath, String outputPath, String command)
    {
        try
        {
            JSONObject convert = new JSONObject();
            convert.put("type", type);
            convert.put("input_path", inputPath);
            convert.put("output_path", outputPath);
            convert.put("progress", 0.0);

            if(type==TYPE_VIDEO) {
                convert.put("duration", Util.getDuration(this, inputPath));

                try {
                    // The middle frame is written as a JPEG at quality 100 to a randomly named
                    // file in the app's files directory, and its path is stored as preview_path.
                    File thumbnail = new File(getFilesDir(), UUID.randomUUID().toString());
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(this, Uri.fromFile(new File(inputPath)));
                    String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    // The retriever reports duration in milliseconds; times 1000 gives
                    // microseconds, the unit getFrameAtTime takes, and halving picks the midpoint.
                    // Example: 120000 ms becomes 120000000, so the frame comes from 60000000
                    // microseconds.
                    long timeInMilliseconds = Long.parseLong(time) * 1000;
                    Bitmap previewImage = retriever.getFrameAtTime(timeInMilliseconds / 2);
                    retriever.release();
                    FileOutputStream stream = new FileOutputStream(thumbnail);
                    previewImage.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    stream.flush();
                    stream.close();
                    convert.put("preview_path", thumbnail.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if(type==TYPE_AUDIO)
            {
                convert.put("duration", Util.getDuration(this, inputPath));

                try {
                    File thumbnail = new File(getFilesDir(), UUID.randomUUID().toString());
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(this, Uri.fromFile(new File(inputPath)));
                    // getEmbeddedPicture gives null for a file with no cover, so reading its
                    // length throws, the catch prints the error and the entry has no
                    // album_art_path.
                    byte[] embeddedPicture = retriever.getEmbeddedPicture();
                    retriever.release();
                    Bitmap albumArt  = BitmapFactory.decodeByteArray(embeddedPicture, 0, embeddedPicture.length);
                    FileOutputStream stream = new FileOutputStream(thumbnail);
                    albumArt.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    stream.flush();
                    stream.close();
                    convert.put("album_art_path", thumbnail.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Status is set before addConvert, so the listener already sees QUEUE or CONVERTING on
            // the new entry.
            if(isAnyConvertActive())
                convert.put("status", STATUS_QUEUE);
            else
                convert.put("status", STATUS_CONVERTING);

            convert.put("command", command);

            addConvert(convert);

            // Only an entry that starts as CONVERTING launches ffmpeg here; a queued one is
            // started later from the completion or failure path.
            if(Util.getInt(convert, "status", STATUS_NONE)==STATUS_CONVERTING) {
                Util.run(new Runnable() {
                    @Override
                    public void run()
                    {
                        // The callback is installed before execute so the first log lines are
                        // seen; it looks up getCurrentConvert on each line, so after the index
                        // moves it follows the next entry.
                        Config.enableLogCallback(new LogCallback() {
                            @Override
                            public void apply(LogMessage logMessage)
                            {
                                String text = logMessage.getText();

                                Util.log(text);

                                final JSONObject currentConvert = getCurrentConvert();

                                if (text != null) {
                                    if (text.contains("time=")) {
                                        if (currentConvert != null) {
                                            try {
                                                // Parse the "time=hh:mm:ss" part of the ffmpeg progress line
                                                int strPos1 = text.indexOf("time=");
                                                if (strPos1 != -1) {
                                                    int strPos2 = text.indexOf(".", strPos1);
                                                    if (strPos2 != -1) {
                                                        String str = text.substring(strPos1 + 5, strPos2);
                                                        Util.log("Time: " + str);
                                                        String[] arr = str.split(":");
                                                        int hh = Integer.parseInt(arr[0]);
                                                        int mm = Integer.parseInt(arr[1]);
                                                        int ss = Integer.parseInt(arr[2]);

                                                        // A negative field skips this line and leaves the
                                                        // stored progress unchanged.
                                                        if(hh<0 || mm<0 || ss<0)
                                                            return;

                                                        // Example: "time=00:01:23.45" yields "00:01:23", so
                                                        // hh 0, mm 1, ss 23 and currentPos (0 + 60 + 23) *
                                                        // 1000 = 83000.
                                                        long currentPos = (hh * 3600 + mm * 60 + ss) * 1000;
                                                        Util.log("Duration: " + Util.getInt(currentConvert, "duration", 0));
                                                        Util.log("Current position: " + currentPos);
                                                        // The position is divided by the duration key set in
                                                        // convert and scaled by 100; with a duration of
                                                        // 166000 and the 83000 above, progress is 50.0.
                                                        double progress = currentPos * 100.0 / Util.getInt(currentConvert, "duration", 0);
                                                        Util.log("Progress: " + progress);
                                                        currentConvert.put("progress", progress);

                                                        Util.runLater(new Runnable() {
                                                            @Override
                                                            public void run()
                                                            {
                                                                if (eventListener != null)
                                                                    eventListener.onProgressChanged(currentConvertPosition, currentConvert, progress);
                                                            }
                                                        });
                                                    }
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else if (text.contains("global headers:")) {
                                        try {
                                            converts.get(currentConvertPosition).put("status", STATUS_DONE);
                                            // Ad creation is posted to the main looper rather than
                                            // done inside the log callback; the interstitial shows
                                            // as soon as it loads.
                                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                @Override
                                                public void run()
                                                {
                                                    final InterstitialAd interstitialAd = new InterstitialAd(BackgroundService.this);
                                                    interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_id));
                                                    interstitialAd.setAdListener(new AdListener() {
                                                        @Override
                                                        public void onAdLoaded()
                                                        {
                                                            super.onAdLoaded();
                                                            interstitialAd.show();
                                                        }
                                                    });
                                                    interstitialAd.loadAd(new AdRequest.Builder().build());
                                                }
                                            });

                                            // The finished index is saved before the decrement so
                                            // the final 100 update targets the right row. Example:
                                            // [C, B, A] at 2 finishes A, saves 2, moves to 1 and
                                            // starts B.
                                            final int finishedPosition = currentConvertPosition;
                                            currentConvertPosition--;
                                            if (currentConvertPosition >= 0) {
                                                converts.get(currentConvertPosition).put("status", STATUS_CONVERTING);
                                                Util.run(new Runnable() {
                                                    @Override
                                                    public void run()
                                                    {
                                                        // The next command runs on its own worker thread and
                                                        // is read from the entry at the index current when
                                                        // this runnable runs.
                                                        execute(Util.getString(converts.get(currentConvertPosition), "command", "").trim());
                                                    }
                                                });
                                            }

                                            Util.runLater(new Runnable() {
                                                @Override
                                                public void run()
                                                {
                                                    if (eventListener != null)
                                                        eventListener.onDataSetChanged();
                                                }
                                            });

                                            try {
                                                // currentConvert and finishedPosition were taken before
                                                // the index moved, so they are still the finished entry.
                                                currentConvert.put("progress", 100);

                                                Util.runLater(new Runnable() {
                                                    @Override
                                                    public void run()
                                                    {
                                                        if (eventListener != null)
                                                            eventListener.onProgressChanged(finishedPosition, currentConvert, 100.0);
                                                    }
                                                });
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        });
                        execute(command);
                    }
                });
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Runs the current entry's command. A failed command never prints the final stats line, so its
     * entry is marked STATUS_NONE here and the next queued one starts.
     */
    private void execute(String command)
    {
        JSONObject convert = getCurrentConvert();
        // FFmpeg.execute returns when the command ends, and zero means success; a non-zero result
        // with status no longer CONVERTING means the completion path already advanced the queue,
        // so nothing more is done.
        if (FFmpeg.execute(command) == 0 || Util.getInt(convert, "status", STATUS_NONE) != STATUS_CONVERTING)
            return;
        try {
            convert.put("status", STATUS_NONE);
            // Stepping down one index picks the next newer entry, as on completion; at -1 nothing
            // runs until addConvert raises the index again.
            currentConvertPosition--;
            if (currentConvertPosition >= 0)
                converts.get(currentConvertPosition).put("status", STATUS_CONVERTING);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Util.runLater(new Runnable() {
            @Override
            public void run()
            {
                if (eventListener != null)
                    eventListener.onDataSetChanged();
            }
        });
        // The next command runs inside this same call, so a series of failing commands is worked
        // through one after another on one thread.
        if (currentConvertPosition >= 0)
            execute(Util.getString(converts.get(currentConvertPosition), "command", "").trim());
    }

    /**
     * Inserting at 0 shifts every existing entry up one, so the index is raised to stay on the
     * running entry; with a single entry it stays 0, and from -1 after the last entry finished the
     * raise lands on the new entry at 0.
     */
    public void addConvert(JSONObject convert)
    {
        converts.add(0, convert);

        if(converts.size()>1)
            currentConvertPosition++;

        if(eventListener!=null)
            eventListener.onNewConvert(convert);
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return binder;
    }

    /**
     * Returns null whenever the index is outside the list, such as -1 after the last entry
     * finished.
     */
    public JSONObject getCurrentConvert()
    {
        if(currentConvertPosition>=0 && currentConvertPosition<converts.size())
            return converts.get(currentConvertPosition);

        return null;
    }

    /**
     * Replaces any earlier listener; passing null stops all callbacks, as ConverterActivity does
     * in onStop.
     */
    public void setEventListener(EventListener eventListener)
    {
        this.eventListener = eventListener;
    }
}
