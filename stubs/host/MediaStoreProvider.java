// Host stand-in for Android's media provider (authority "media"), which Robolectric lacks: media
// kept in SQLite, filled by scan() as a device's media scanner would, reading tags and lengths with
// Debian's ffprobe. It answers the queries of the app's lists: audio media, artists, albums,
// genres and a genre's members, video and images media, a LIMIT in the sort order included, and
// video thumbnails: one frame of each video, made by ffmpeg into the cache folder.
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

public class MediaStoreProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // The helper has no database name, so the media store is kept in memory and starts empty
        // each time the provider is created. Android's media store persists across runs.
        db = new SQLiteOpenHelper(getContext(), null, null, 1) {
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT, _data TEXT,"
                        + " _display_name TEXT, title TEXT, artist TEXT, artist_id INTEGER, album TEXT, album_id INTEGER,"
                        + " genre TEXT, genre_id INTEGER, duration INTEGER, date_modified INTEGER, _size INTEGER,"
                        + " mime_type TEXT, bucket_id INTEGER, bucket_display_name TEXT)");
                db.execSQL("CREATE VIEW audio AS SELECT * FROM files WHERE kind = 'audio'");
                db.execSQL("CREATE VIEW video AS SELECT * FROM files WHERE kind = 'video'");
                db.execSQL("CREATE VIEW images AS SELECT * FROM files WHERE kind = 'image'");
                db.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, artist, COUNT(*) AS number_of_tracks,"
                        + " COUNT(DISTINCT album_id) AS number_of_albums FROM audio GROUP BY artist_id");
                db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album, artist, COUNT(*) AS numsongs"
                        + " FROM audio GROUP BY album_id");
                db.execSQL("CREATE VIEW genres AS SELECT genre_id AS _id, genre AS name FROM audio"
                        + " WHERE genre_id IS NOT NULL GROUP BY genre_id");
                db.execSQL("CREATE TABLE thumbnails (_id INTEGER PRIMARY KEY AUTOINCREMENT, video_id INTEGER, _data TEXT)");
                db.execSQL("CREATE VIEW members AS SELECT *, _id AS audio_id FROM audio WHERE genre_id IS NOT NULL");
            }

            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        return true;
    }

    /** The view of a content Uri such as content://media/external/audio/genres/3/members. */
    private static String view(Uri uri) {
        List<String> path = uri.getPathSegments();
        String kind = path.size() > 1 ? path.get(1) : "";
        String table = path.size() > 2 ? path.get(path.size() - 1) : "";
        if (kind.equals("audio") && table.equals("members")) return "members";
        if (kind.equals("audio") && table.matches("media|artists|albums|genres"))
            return table.equals("media") ? "audio" : table;
        if ((kind.equals("video") || kind.equals("images")) && table.equals("media")) return kind;
        if (kind.equals("video") && table.equals("thumbnails")) return table;
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String view = view(uri);
        if (view == null) return null;
        if (view.equals("members")) {
            selection = DatabaseUtils.concatenateWhere(selection, "genre_id = ?");
            selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{uri.getPathSegments().get(3)});
        }
        return db.query(view, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return Uri.withAppendedPath(uri, String.valueOf(db.insert("thumbnails".equals(view(uri)) ? "thumbnails" : "files", null, values)));
    }

    @Override
    public String getType(Uri uri) {
        // Always answers null here, while Android's media provider returns a MIME type for its
        // media Uris.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletes from the whole files table by the selection alone and ignores the Uri. Android's
        // media provider limits a delete to the collection or item that the Uri names. Thumbnail
        // rows are never deleted here.
        return db.delete("files", selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Like delete, this acts on the whole files table whatever the Uri, unlike Android's media
        // provider, which limits an update to the Uri's collection or item.
        return db.update("files", values, selection, selectionArgs);
    }

    /** Puts every audio, video and image file under the folder into the media store. */
    public static void scan(Context context, File folder) throws Exception {
        File[] files = folder.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                scan(context, file);
                continue;
            }
            String name = file.getName();
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US));
            String kind = mime == null ? "" : mime.substring(0, mime.indexOf('/'));
            if (!kind.matches("audio|video|image")) continue;

            ContentValues values = new ContentValues();
            values.put("kind", kind);
            values.put("mime_type", mime);
            values.put("_data", file.getAbsolutePath());
            values.put("_display_name", name);
            values.put("_size", file.length());
            values.put("date_modified", file.lastModified() / 1000);
            values.put("bucket_id", file.getParent().hashCode());
            values.put("bucket_display_name", file.getParentFile().getName());
            String title = probe(file, "format_tags=title");
            values.put("title", title.isEmpty() ? name.replaceFirst("\\.[^.]*$", "") : title);
            String duration = probe(file, "format=duration");
            if (!duration.isEmpty() && !duration.equals("N/A"))
                values.put("duration", Math.round(Double.parseDouble(duration) * 1000));
            if (kind.equals("audio")) {
                named(context, values, "artist", probe(file, "format_tags=artist"), "<unknown>");
                named(context, values, "album", probe(file, "format_tags=album"), folder.getName());
                named(context, values, "genre", probe(file, "format_tags=genre"), null);
            }
            Uri item = context.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
            if (!kind.equals("video")) continue;
            File frame = new File(context.getCacheDir(), "thumbnails/" + item.getLastPathSegment() + ".jpg");
            frame.getParentFile().mkdirs();
            if (new ProcessBuilder("ffmpeg", "-nostdin", "-v", "error", "-y", "-i", file.getAbsolutePath(), "-frames:v", "1",
                    frame.getAbsolutePath()).start().waitFor() != 0) continue;
            ContentValues thumbnail = new ContentValues();
            thumbnail.put("video_id", Long.parseLong(item.getLastPathSegment()));
            thumbnail.put("_data", frame.getAbsolutePath());
            context.getContentResolver().insert(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, thumbnail);
        }
    }

    /** Sets the name and its id: the id of the same name already kept, or a new one. */
    private static void named(Context context, ContentValues values, String column, String name, String otherwise) {
        if (name.isEmpty()) name = otherwise;
        if (name == null) return;
        values.put(column, name);
        long id = 1;
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{column + "_id"}, column + " = ?", new String[]{name}, null)) {
            if (cursor.moveToFirst()) id = cursor.getLong(0);
            else try (Cursor max = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{"MAX(" + column + "_id)"}, null, null, null)) {
                if (max.moveToFirst()) id = max.getLong(0) + 1;
            }
        }
        values.put(column + "_id", id);
    }

    private static String probe(File file, String entry) throws Exception {
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entry,
                "-of", "default=nw=1:nk=1", file.getAbsolutePath()).start();
        try (Scanner scanner = new Scanner(process.getInputStream(), "UTF-8")) {
            return scanner.hasNextLine() ? scanner.nextLine().trim() : "";
        }
    }
}
