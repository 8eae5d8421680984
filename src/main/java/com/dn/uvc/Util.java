/*
 * Holds the shared helpers: JSON getters that fall back to defaults, typed access to the app's
 * private preferences, an encrypted layer over those preferences, asynchronous HTTP calls,
 * threading helpers, and media lookups. The encrypted reads and writes share the AES key that
 * key() creates once and stores in a file, so they only agree while that file is kept. The HTTP
 * methods all go through send, which does the call on a new thread via run and delivers the body
 * on the main thread via runLater. The remaining methods stand alone and keep no state.
 */
package com.dn.uvc;

import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * Static helpers shared by the screens, adapters and the service.
 */
public class Util {

    /**
     * Receives the whole response body as text, on the main thread.
     */
    public interface Listener {
        void onResponse(String response);
    }

    /**
     * A single client is shared by every request and by getOkHttpClient callers, so they use one
     * connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();

    // JSON values, or the default when the name is missing, null or of another type.

    public static String getString(JSONObject json, String name, String defaultValue) {
        try {
            // isNull is true both for a missing name and for a JSON null, so either case returns
            // the default.
            return json.isNull(name) ? defaultValue : json.getString(name);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static int getInt(JSONObject json, String name, int defaultValue) {
        try {
            return json.getInt(name);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long getLong(JSONObject json, String name, long defaultValue) {
        try {
            return json.getLong(name);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static double getDouble(JSONObject json, String name, double defaultValue) {
        try {
            return json.getDouble(name);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static boolean getBoolean(JSONObject json, String name, boolean defaultValue) {
        try {
            return json.getBoolean(name);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    // Preferences; the encrypted ones keep AES-GCM ciphertext made with a key of this install.

    private static SharedPreferences preferences(Context context) {
        // Every read and write goes to the one file named after the package, so names must be
        // unique across the whole app.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static String read(Context context, String name, String defaultValue) {
        return preferences(context).getString(name, defaultValue);
    }

    public static int read(Context context, String name, int defaultValue) {
        return preferences(context).getInt(name, defaultValue);
    }

    public static long read(Context context, String name, long defaultValue) {
        return preferences(context).getLong(name, defaultValue);
    }

    public static void write(Context context, String name, String value) {
        preferences(context).edit().putString(name, value).apply();
    }

    public static void write(Context context, String name, int value) {
        preferences(context).edit().putInt(name, value).apply();
    }

    public static void write(Context context, String name, long value) {
        preferences(context).edit().putLong(name, value).apply();
    }

    public static String readEncrypted(Context context, String name, String defaultValue) {
        // The raw stored text is read with a null default so a missing entry can be told apart
        // from a stored one.
        String value = read(context, name, (String) null);
        if (value == null) return defaultValue;
        try {
            // The stored bytes are the 12-byte IV followed by the ciphertext with its 128-bit tag,
            // as writeEncrypted lays them out.
            byte[] data = Base64.decode(value, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key(context), new GCMParameterSpec(128, data, 0, 12));
            return new String(cipher.doFinal(data, 12, data.length - 12), "UTF-8");
        } catch (Exception e) {
            // Text that isn't Base64, a changed ciphertext, or a value sealed under another key
            // all fail here and return the default.
            return defaultValue;
        }
    }

    public static int readEncrypted(Context context, String name, int defaultValue) {
        // The default is turned into text so the one String path can serve it back; for example a
        // default of 5 with nothing stored parses "5" back to 5.
        return Integer.parseInt(readEncrypted(context, name, String.valueOf(defaultValue)));
    }

    public static long readEncrypted(Context context, String name, long defaultValue) {
        return Long.parseLong(readEncrypted(context, name, String.valueOf(defaultValue)));
    }

    public static void writeEncrypted(Context context, String name, String value) {
        try {
            // A fresh random IV is made for each write, so storing the same value twice gives
            // different text.
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key(context), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(value.getBytes("UTF-8"));
            // Layout example: a 5-byte value gives 12 IV bytes plus 5 ciphertext bytes plus a
            // 16-byte tag, 33 bytes in all, stored as 44 Base64 characters.
            byte[] data = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, data, 0, iv.length);
            System.arraycopy(sealed, 0, data, iv.length, sealed.length);
            write(context, name, Base64.encodeToString(data, Base64.NO_WRAP));
        } catch (Exception e) {
            // On failure nothing is written, so any earlier value under this name stays.
            log("writeEncrypted: " + e);
        }
    }

    public static void writeEncrypted(Context context, String name, int value) {
        writeEncrypted(context, name, String.valueOf(value));
    }

    public static void writeEncrypted(Context context, String name, long value) {
        writeEncrypted(context, name, String.valueOf(value));
    }

    /** A random key made on first use and kept in the app's private, not backed up, folder. */
    private static synchronized SecretKeySpec key(Context context) throws IOException {
        File file = new File(context.getNoBackupFilesDir(), "preferences.key");
        byte[] key = new byte[32];
        // Only a file of exactly 32 bytes is reused; a missing file or one of any other length
        // gets a new key, after which values sealed under the old key read back as their defaults.
        if (file.length() == key.length) {
            try (FileInputStream in = new FileInputStream(file)) {
                if (in.read(key) != key.length) throw new IOException("short key");
            }
        } else {
            new SecureRandom().nextBytes(key);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(key);
            }
        }
        // The 32 bytes make an AES-256 key.
        return new SecretKeySpec(key, "AES");
    }

    // HTTP; the response body goes to the listener on the main thread, and errors are dropped.

    public static OkHttpClient getOkHttpClient() {
        return client;
    }

    /**
     * execute blocks, so the call runs on its own thread; the listener is then invoked on the main
     * thread.
     */
    private static void send(final Listener listener, final Request request) {
        run(new Runnable() {
            public void run() {
                try {
                    // execute does not throw on HTTP error codes, so the body of an error status
                    // also reaches the listener.
                    final String response = client.newCall(request).execute().body().string();
                    runLater(new Runnable() {
                        public void run() {
                            if (listener != null) listener.onResponse(response);
                        }
                    });
                } catch (Exception e) {
                    // A failed call is only logged with its URL; the listener is not called at
                    // all.
                    log(request.urlString() + ": " + e);
                }
            }
        });
    }

    public static void get(Context context, Listener listener, String url) {
        send(listener, new Request.Builder().url(url).build());
    }

    /** Posts data, alternating names and values, as a form. */
    public static void post(Context context, Listener listener, String url, String... data) {
        FormEncodingBuilder form = new FormEncodingBuilder();
        // Pairs are read two at a time and a trailing odd name is skipped, e.g. ("a", "1", "b")
        // sends only a=1.
        for (int i = 0; i + 1 < data.length; i += 2) form.add(data[i], data[i + 1]);
        send(listener, new Request.Builder().url(url).post(form.build()).build());
    }

    /** Posts with data, alternating names and values, as request headers and an empty body. */
    public static void postHeader(Context context, Listener listener, String url, String... data) {
        // OkHttp's post needs a body, so an empty one is given and the data travels in headers
        // only.
        Request.Builder request = new Request.Builder().url(url).post(RequestBody.create(null, new byte[0]));
        for (int i = 0; i + 1 < data.length; i += 2) request.addHeader(data[i], data[i + 1]);
        send(listener, request.build());
    }

    public static ProgressDialog createDialog(Context context, String msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        // The user cannot dismiss it, so the caller has to dismiss it itself.
        dialog.setCancelable(false);
        return dialog;
    }

    public static ProgressDialog createDialog(Context context, int msg) {
        return createDialog(context, context.getString(msg));
    }

    public static File createImageFile(Context context) throws IOException {
        String name = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + "_";
        // createTempFile adds random characters after the timestamp prefix, so two calls within
        // the same second still get different files in the app's external pictures folder.
        return File.createTempFile(name, ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    public static void run(Runnable runnable) {
        // Each call starts a new thread; nothing limits how many run at once.
        new Thread(runnable).start();
    }

    public static void runLater(Runnable runnable) {
        // Posting queues the task on the main thread even when called from it, so it runs after
        // the current work ends.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void log(String msg) {
        // The device model serves as the log tag, at error level.
        Log.e(Build.MODEL, msg);
    }

    /** The media's length in milliseconds, or 0 when it can't be read. */
    public static int getDuration(Context context, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, Uri.fromFile(new File(path)));
            // The duration comes back as text in milliseconds, e.g. "183456" gives 183456; a
            // missing value makes parseInt throw and the method returns 0.
            return Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                // Release runs whether or not the read worked, and its own failures are ignored.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static String getAlbumArtUri(long albumId) {
        // The album id becomes the last path segment of the album art content URI.
        return ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId).toString();
    }

    /** The path of the media store's thumbnail of the video, or "" when it has none. */
    public static String getVideoThumbnailPath(Context context, int id) {
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Thumbnails.DATA}, MediaStore.Video.Thumbnails.VIDEO_ID + "=?",
                new String[]{String.valueOf(id)}, null)) {
            // Only the first matching row's path is used when a video has several thumbnails.
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        } catch (Exception e) {
            log("getVideoThumbnailPath: " + e);
        }
        return "";
    }

    /** The mime type of the path's extension, or null when it has none or it is unknown. */
    public static String getMimetype(String path) {
        int dot = path.lastIndexOf('.');
        if (dot < 0) return null;
        // Only the text after the last dot counts and it is lower-cased first, so "Clip.MP4" looks
        // up "mp4" and "a.tar.gz" looks up "gz".
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase(Locale.US));
    }

    /** A video preset of the list, unselected; PresetAdapter reads its key back as "preset". */
    public static JSONObject createPreset(String key) {
        JSONObject preset = new JSONObject();
        try {
            // Both puts take a non-null name and a non-numeric value, so the ignored exception is
            // not expected here.
            preset.put("preset", key);
            preset.put("selected", false);
        } catch (Exception ignored) {
        }
        return preset;
    }

    /** The ffmpeg encoder for a codec label of the conversion options; other labels lower-cased. */
    public static String getCodecName(String label) {
        // Several labels share one encoder, e.g. "DIVX5" gives "mpeg4"; any other label is only
        // lower-cased, so "OPUS" gives "opus".
        switch (label) {
            case "MPEG-4": case "DIVX": case "DIVX5": return "mpeg4";
            case "H264": case "AVC1": return "libx264";
            case "H263": return "h263";
            case "MS-MPEG4-V1": return "msmpeg4v1";
            case "MS-MPEG4-V2": return "msmpeg4v2";
            case "MPEG-1": return "mpeg1video";
            case "MPEG-2": return "mpeg2video";
            case "THEORA": return "libtheora";
            case "FLV": return "flv";
            case "WMV7": return "wmv1";
            case "WMV8": return "wmv2";
            case "AAC": case "MP4A": return "aac";
            case "MP3": return "libmp3lame";
            case "OGG": return "libvorbis";
            case "WMA": return "wmav2";
            default: return label.toLowerCase(Locale.US);
        }
    }
}
