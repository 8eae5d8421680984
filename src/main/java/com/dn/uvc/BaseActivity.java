/*
 * Base activity for the app's screens. It keeps BackgroundService started and bound while the
 * activity is visible, and wraps Util for toasts, progress dialogs, stored values and HTTP. It
 * runs JSON REST reads and writes on worker threads and posts each result back to the main thread.
 * It also handles runtime permissions through one stored PermissionListener and one-shot location
 * lookups. It drives audio conversion: showAudioConversionDialog offers convert or cut,
 * createConvertDialog builds format, bitrate and sample-rate button groups whose clicks update the
 * selectedAudio fields, and onOk builds an output path and argument string for the bound service.
 * Those selection fields and the custom seek bar views are shared instance state, so
 * createConvertDialog must run before any button handler or onActivityResult reads them.
 */
package com.dn.uvc;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dn.uvc.soundeditor.RingdroidEditActivity;
import com.google.android.flexbox.FlexboxLayout;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

import org.json.JSONObject;

public class BaseActivity extends AppCompatActivity {
    /**
     * Request code for SelectAudioCodecActivity; onActivityResult matches it to take the chosen
     * codec.
     */
    private final int SELECT_AUDIO_CODEC = 1;
    /**
     * Last notification id handed out; it starts at 0, so the first getNextNotificationID call
     * returns 1.
     */
    int notificationID = 0;

    /**
     * The service is started only while its static started flag is false, but it is bound on every
     * start. The bind is paired with the unbind in onStop, and a started service keeps running
     * after that unbind.
     */
    protected void onStart() {
        super.onStart();
        Intent i = new Intent(this, BackgroundService.class);
        if(!BackgroundService.started)
            startService(i);
        bindService(i, sc, BIND_AUTO_CREATE);
    }

    /**
     * Clears serviceBound right away, so code that checks it, such as onOk, skips the service
     * until the next connection.
     */
    protected void onStop() {
        super.onStop();
        unbindService(sc);
        serviceBound = false;
    }

    /**
     * Set by the connection callback; it is only meant to be used while serviceBound is true.
     */
    public BackgroundService service;
    public boolean serviceBound = false;
    /**
     * onServiceConnected assumes the binder is BackgroundService's own BackgroundServiceBinder;
     * the cast fails for any other binder.
     */
    public ServiceConnection sc = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            BackgroundService.BackgroundServiceBinder b = (BackgroundService.BackgroundServiceBinder) binder;
            service = b.getService();
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Also names the picture folder built by getWallpaperFolder.
     */
    public String getAppName() {
        return getResources().getString(R.string.app_name);
    }

    public void show(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    public void show(int res) {
        Toast.makeText(this, res, Toast.LENGTH_LONG).show();
    }

    // Opens the SMS composer with the message as its body.
    public void showLog(String msg) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("sms:"));
        intent.putExtra("sms_body", msg);
        startActivity(intent);
    }

    /**
     * Starts a new, unpooled thread on each call and never joins it. Code run here must not touch
     * views, which is why the network helpers hop back with runLater.
     */
    public void run(Runnable runnable) {
        final Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Posts to the main looper, so the runnable always runs later on the UI thread, even when
     * called from that thread.
     */
    public void runLater(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Both overloads build the dialog through Util with this activity as context; the int form
     * takes a string resource id.
     */
    public ProgressDialog createDialog(String msg) {
        return Util.createDialog(this, msg);
    }

    public ProgressDialog createDialog(int msg) {
        return Util.createDialog(this, msg);
    }

    /**
     * Logs at error level with the device model as the tag, not the class name.
     */
    public void log(String msg) {
        Log.e(Build.MODEL, msg);
    }

    /**
     * These helpers and the read/write pairs below only forward to Util, passing this activity as
     * the context where Util needs one.
     */
    public String getString(JSONObject json, String name, String defaultValue) {
        return Util.getString(json, name, defaultValue);
    }

    public int getInt(JSONObject json, String name, int defaultValue) {
        return Util.getInt(json, name, defaultValue);
    }

    public double getDouble(JSONObject json, String name, double defaultValue) {
        return Util.getDouble(json, name, defaultValue);
    }

    public String read(String name, String defaultValue) {
        return Util.read(this, name, defaultValue);
    }

    public String readEncrypted(String name, String defaultValue) {
        return Util.readEncrypted(this, name, defaultValue);
    }

    public int read(String name, int defaultValue) {
        return Util.read(this, name, defaultValue);
    }

    public int readEncrypted(String name, int defaultValue) {
        return Util.readEncrypted(this, name, defaultValue);
    }

    public long read(String name, long defaultValue) {
        return Util.read(this, name, defaultValue);
    }

    public long readEncrypted(String name, long defaultValue) {
        return Util.readEncrypted(this, name, defaultValue);
    }

    public void write(String name, String value) {
        Util.write(this, name, value);
    }

    public void writeEncrypted(String name, String value) {
        Util.writeEncrypted(this, name, value);
    }

    public void write(String name, int value) {
        Util.write(this, name, value);
    }

    public void writeEncrypted(String name, int value) {
        Util.writeEncrypted(this, name, value);
    }

    public void write(String name, long value) {
        Util.write(this, name, value);
    }

    public void writeEncrypted(String name, long value) {
        Util.writeEncrypted(this, name, value);
    }

    /**
     * Wraps the caller's Listener in a Util.Listener and drops the response when listener is null,
     * so callers may pass null for fire-and-forget requests.
     */
    public void get(final Listener listener, String url) {
        Util.get(this, new Util.Listener() {
            public void onResponse(String e) {
                if(listener!=null)
                    listener.onResponse(e);
            }
        }, url);
    }

    /**
     * data is forwarded unchanged; Util.post decides how its entries are paired or encoded.
     */
    public void post(final Listener listener, String url, String... data) {
        Util.post(this, new Util.Listener() {
            public void onResponse(String e) {
                if(listener!=null)
                    listener.onResponse(e);
            }
        }, url, data);
    }

    public void postHeader(final Listener listener, String url, String... data) {
        Util.postHeader(this, new Util.Listener() {
            public void onResponse(String e) {
                if(listener!=null)
                    listener.onResponse(e);
            }
        }, url, data);
    }

    /**
     * Builds Pictures/<app name> under the external storage root and creates it, with any parent
     * folders, only when it is missing.
     */
    public File getWallpaperFolder() {
        File dir = new File(Environment.getExternalStorageDirectory(),
                "Pictures/" + getAppName());
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    public NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Returns 1, 2, 3 on successive calls. When the counter has reached Integer.MAX_VALUE it
     * restarts at 1 instead of overflowing to a negative id.
     */
    public int getNextNotificationID() {
        if (notificationID >= Integer.MAX_VALUE) {
            notificationID = 1;
        } else {
            notificationID += 1;
        }
        return notificationID;
    }

    /**
     * Returns the checked button's position among the group's children. With no button checked the
     * id is -1, findViewById gives null and indexOfChild(null) returns -1.
     */
    public int getRadioGroupIndex(RadioGroup radioGroup) {
        return radioGroup.indexOfChild(radioGroup.findViewById(radioGroup.getCheckedRadioButtonId()));
    }

    /**
     * Receives the raw response body text from read, write and update, on the main thread.
     */
    public interface FirebaseListener {
        void onComplete(String json);
    }

    public interface Listener {
        void onResponse(String s);
    }

    /**
     * Only one listener is held at a time, in the listener field, across a permission request.
     */
    public interface PermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    public interface LocationUpdateListener {
        void onLocationUpdate(double lat, double lon);
    }

    /**
     * Sends a GET to the node's .json URL on a worker thread, then delivers the body on the main
     * thread. Any exception, such as a network failure, is swallowed, and onComplete is then never
     * called.
     */
    public void read(final FirebaseListener listener, final String node) {
        run(new Runnable() {
            public void run() {
                try {
                    OkHttpClient client = Util.getOkHttpClient();
                    Request req = new Request.Builder().url("https://app-database.example/" + node + ".json").build();
                    // execute blocks until the response arrives, which is why this runs inside
                    // run() and not on the UI thread.
                    final String res = client.newCall(req).execute().body().string();
                    runLater(new Runnable() {
                        public void run() {
                            if (listener != null)
                                listener.onComplete(res);
                        }
                    });
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Replaces the node with a PUT. data holds alternating keys and values, so
     * ("name","a","age","3") becomes {"name":"a","age":"3"}, with every value sent as a JSON
     * string. With an odd count, data[i + 1] throws, the catch below swallows it, and nothing is
     * sent or reported.
     */
    public void write(final FirebaseListener listener, final String node, final String... data) {
        run(new Runnable() {
            public void run() {
                try {
                    OkHttpClient client = Util.getOkHttpClient();
                    JSONObject obj = new JSONObject();
                    for (int i = 0; i < data.length; i += 2)
                        obj.put(data[i], data[i + 1]);
                    // The body is the serialised object, sent with content type application/json.
                    RequestBody reqBody = RequestBody.create(MediaType.parse("application/json"), obj.toString());
                    Request req = new Request.Builder().url("https://app-database.example/" + node + ".json").put(reqBody).build();
                    final String res = client.newCall(req).execute().body().string();
                    runLater(new Runnable() {
                        public void run() {
                            if (listener != null)
                                listener.onComplete(res);
                        }
                    });
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Uses the same key/value pairing as write; an odd count likewise ends without a request or a
     * callback.
     */
    public void update(final FirebaseListener listener, final String node, final String... data) {
        run(new Runnable() {
            public void run() {
                try {
                    OkHttpClient client = Util.getOkHttpClient();
                    JSONObject obj = new JSONObject();
                    for (int i = 0; i < data.length; i += 2)
                        obj.put(data[i], data[i + 1]);
                    RequestBody reqBody = RequestBody.create(MediaType.parse("application/json"), obj.toString());
                    // Sends PATCH, so the given fields are merged into the node and the others kept.
                    Request req = new Request.Builder().url("https://app-database.example/" + node + ".json").patch(reqBody).build();
                    final String res = client.newCall(req).execute().body().string();
                    runLater(new Runnable() {
                        public void run() {
                            if (listener != null)
                                listener.onComplete(res);
                        }
                    });
                } catch (Exception ignored) {
                }
            }
        });
    }

    public void updateFCMID() {
    }

    /**
     * Stores the listener so onRequestPermissionsResult can reach it after the system prompt.
     * Before Android M, permissions are granted at install, so success is reported at once. From M
     * on, success is reported at once only if every permission is held, and an empty array counts
     * as held. Otherwise the permissions are requested under code 1.
     */
    public void checkPermissions(String[] permissions, PermissionListener listener) {
        this.listener = listener;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean granted = true;
            for (String permission : permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                if (listener != null)
                    listener.onPermissionGranted();
            } else {
                // Requests the whole array, including permissions already held; the answer arrives
                // in onRequestPermissionsResult.
                requestPermissions(permissions, 1);
            }
        } else {
            if (listener != null)
                listener.onPermissionGranted();
        }
    }

    /**
     * When nothing has focus, a new View stands in; it is not attached to a window, so its window
     * token is null.
     */
    public void hideKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = this.getCurrentFocus();
        if (view == null) {
            view = new View(this);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Returns null when Util.createImageFile throws, so callers must check for null.
     */
    public File createImageFile() {
        try {
            return Util.createImageFile(this);
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Holds the listener from the latest checkPermissions call; a second call before the first
     * result replaces it.
     */
    private PermissionListener listener = null;

    /**
     * Only request code 1 is handled. onPermissionGranted needs every entry of grantResults to be
     * granted; an empty array passes the loop and also counts as granted.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            boolean granted = true;
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                if (listener != null)
                    listener.onPermissionGranted();
            } else {
                if (listener != null)
                    listener.onPermissionDenied();
            }
        }
    }

    /**
     * Shared by getLocation's callbacks to deliver at most one fix per call; each call resets it.
     */
    boolean newLocationReceived = false;

    /**
     * Tries the last known GPS fix first, then the network one, and reports it at once if either
     * exists. If neither exists, it registers for live updates from both providers and reports the
     * first fix. Any exception from the location manager is swallowed, and the listener is then
     * never called.
     */
    public void getLocation(final LocationUpdateListener listener) {
        newLocationReceived = false;

        try {
            final LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

            Location lastKnownLoc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            if (lastKnownLoc == null)
                lastKnownLoc = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

            if (lastKnownLoc == null) {
                // A min time and distance of 0 ask for every update. The first fix removes both
                // listeners, and the newLocationReceived check drops any fix already on its way.
                final LocationListener[] listeners = new LocationListener[2];
                // Each listener is stored into the array as it is registered, so either callback
                // can unregister both providers.
                lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, listeners[0] = new LocationListener() {
                    public void onLocationChanged(Location loc) {
                        // Removal comes before the flag check, so a late second callback still
                        // unregisters everything.
                        for (LocationListener each : listeners) lm.removeUpdates(each);
                        if (newLocationReceived) return;
                        newLocationReceived = true;
                        // The flag is already set, so a null fix ends the lookup with no callback.
                        if (loc == null) {
                            return;
                        }
                        if (listener != null) listener.onLocationUpdate(loc.getLatitude(), loc.getLongitude());
                    }

                    public void onProviderDisabled(String arg0) {

                    }

                    public void onProviderEnabled(String arg0) {

                    }

                    public void onStatusChanged(String arg0, int arg1, Bundle arg2) {

                    }
                });

                // Network twin of the GPS listener; whichever provider reports first supplies the
                // single result.
                lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, listeners[1] = new LocationListener() {
                    public void onLocationChanged(Location loc) {
                        for (LocationListener each : listeners) lm.removeUpdates(each);
                        if (newLocationReceived) return;
                        newLocationReceived = true;
                        if (loc == null) {
                            return;
                        }
                        if (listener != null) listener.onLocationUpdate(loc.getLatitude(), loc.getLongitude());
                    }

                    public void onProviderDisabled(String arg0) {

                    }

                    public void onProviderEnabled(String arg0) {

                    }

                    public void onStatusChanged(String arg0, int arg1, Bundle arg2) {

                    }
                });
            } else {
                if (newLocationReceived) return;
                newLocationReceived = true;
                if (lastKnownLoc == null) {
                    return;
                }
                // Here the fix is delivered synchronously, before getLocation returns, unlike the
                // provider path, which answers in a later callback.
                if (listener != null) listener.onLocationUpdate(lastKnownLoc.getLatitude(), lastKnownLoc.getLongitude());
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads the ANDROID_ID value from the platform's secure settings.
     */
    public String getDeviceID() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Hashes each signing certificate with the named algorithm, for example "SHA-256", and formats
     * the digest as lowercase hex pairs joined by colons, so the bytes 0x0A, 0xFF give "0a:ff".
     * With several signatures the strings are joined with no separator. The result goes to
     * showLog, the SMS composer, and is not returned. An unknown algorithm name throws, and then
     * nothing is shown.
     */
    public void getKeyHash(String alg) {
        String hash = "";
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance(alg);
                md.update(signature.toByteArray());
                byte[] digest = md.digest();
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < digest.length; i++) {
                    if (i != 0) builder.append(":");
                    // Masking maps a signed byte to 0 to 255, so -1 becomes 255 and prints as "ff"
                    // and not "ffffffff".
                    int b = digest[i] & 0xff;
                    String hex = Integer.toHexString(b);
                    // Pads single-digit values, so 10 prints as "0a" and every byte takes two
                    // characters.
                    if (hex.length() == 1) builder.append("0");
                    builder.append(hex);
                }
                hash += builder.toString();
            }
            showLog(hash);
        } catch (Exception ignored) {
        }
    }

    /**
     * densityDpi / 160 is the scale against 160 dpi, so at 480 dpi 10 dp becomes 30 px. The float
     * literal keeps 240 dpi at 1.5 and not 1.
     */
    public float dpToPx(float dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return dp * (displayMetrics.densityDpi / 160f);
    }

    /**
     * Inverse of dpToPx: at 480 dpi, 30 px gives 10 dp.
     */
    public float pxToDp(float px) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return px / (displayMetrics.densityDpi / 160f);
    }

    /**
     * A filled circle is drawn first, then the bitmap with SRC_IN, so only pixels inside the
     * circle survive. A 200-wide source gives a 200 by 200 output with a radius-100 circle at
     * (100, 100). Integer division makes an odd width of 201 use 100 for both the centre and the
     * radius.
     */
    public Bitmap getCroppedBitmap(Bitmap bitmap) {
        // The output is square, using the width for both sides. Only the top width-by-width area
        // of the source is used, and the circle is centred in it.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getWidth(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getWidth());

        paint.setAntiAlias(true);
        // Clears to fully transparent, so everything outside the circle keeps alpha 0; the paint
        // colour only supplies the opaque mask.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getWidth() / 2,
                bitmap.getWidth() / 2, paint);
        // SRC_IN keeps source pixels only where the destination, here the circle, is already
        // opaque.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The same rectangle is used as source and destination, so the top square is copied one to
        // one without scaling.
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    public interface ConvertDialogListener {
        void onOk();

        void onCancel();
    }

    /**
     * Set by createConvertDialog from its layout. createButton's handlers read them to spot each
     * group's last entry, so they always refer to the most recently built dialog.
     */
    public FlexboxLayout formatList;
    public FlexboxLayout bitrateList;
    public FlexboxLayout sampleRateList;
    /**
     * Indices of the highlighted buttons and the values used by onOk. The format is a codec name
     * or the code from SelectAudioCodecActivity, the bitrate is in kbps and the sample rate in Hz.
     */
    public int selectedAudioFormatIndex = 0;
    public int selectedAudioBitrateIndex = 0;
    public int selectedAudioSampleRateIndex = 0;
    public String selectedAudioFormat = "";
    public int selectedAudioBitrate = 0;
    public int selectedAudioSampleRate = 0;

    /**
     * Button listeners are passed as null here and attached in onShow, so a click runs the
     * caller's onOk or onCancel after dismissing. Every group starts with its first entry
     * selected: AAC, 32 kbps and 8000 Hz.
     */
    public AlertDialog createConvertDialog(final ConvertDialogListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .create();

        View rootView = LayoutInflater.from(this).inflate(R.layout.convert_audio, null);

        // Overwrites the shared view fields, so handlers from an earlier dialog now see this
        // dialog's groups.
        formatList = rootView.findViewById(R.id.formats);
        bitrateList = rootView.findViewById(R.id.bitrates);
        sampleRateList = rootView.findViewById(R.id.sample_rates);

        customBitrateContainer = rootView.findViewById(R.id.custom_bitrate_container);
        customSampleRateContainer = rootView.findViewById(R.id.custom_sample_rate_container);

        customBitrateValueView = rootView.findViewById(R.id.custom_bitrate_value);
        customSampleRateValueView = rootView.findViewById(R.id.custom_sample_rate_value);
        customBitrate = rootView.findViewById(R.id.custom_bitrate);
        customSampleRate = rootView.findViewById(R.id.custom_sample_rate);

        customBitrate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the bitrate and its label, because programmatic progress
                // changes set them directly.
                if(fromUser) {
                    selectedAudioBitrate = progress;
                    customBitrateValueView.setText(progress+" Kbps");
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        customSampleRate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(fromUser) {
                    selectedAudioSampleRate = progress;
                    customSampleRateValueView.setText(progress+" Hz");
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Order matters. Each button's position is the child count when it is created, positions 0
        // to 5 map to codec names in createButton, and the last child is the entry that opens the
        // codec picker.
        formatList.addView(createButton(0, formatList, "AAC"));
        formatList.addView(createButton(0, formatList, "AMR"));
        formatList.addView(createButton(0, formatList, "FLAC"));
        formatList.addView(createButton(0, formatList, "MP3"));
        formatList.addView(createButton(0, formatList, "WMA"));
        formatList.addView(createButton(0, formatList, "VORBIS"));
        formatList.addView(createButton(0, formatList, getResources().getString(R.string.others)));

        // Labels must stay in the form "<number>KBps", because the number is parsed after removing
        // "KBps" and used as the kbps value.
        bitrateList.addView(createButton(1, bitrateList, "32KBps"));
        bitrateList.addView(createButton(1, bitrateList, "96KBps"));
        bitrateList.addView(createButton(1, bitrateList, "128KBps"));
        bitrateList.addView(createButton(1, bitrateList, "160KBps"));
        bitrateList.addView(createButton(1, bitrateList, "192KBps"));
        bitrateList.addView(createButton(1, bitrateList, "256KBps"));
        bitrateList.addView(createButton(1, bitrateList, "320KBps"));
        bitrateList.addView(createButton(1, bitrateList, getResources().getString(R.string.others)));

        // Labels must end in " Hz"; the parse removes that suffix and reads the rest as an
        // integer.
        sampleRateList.addView(createButton(2, sampleRateList, "8000 Hz"));
        sampleRateList.addView(createButton(2, sampleRateList, "11025 Hz"));
        sampleRateList.addView(createButton(2, sampleRateList, "22050 Hz"));
        sampleRateList.addView(createButton(2, sampleRateList, "32000 Hz"));
        sampleRateList.addView(createButton(2, sampleRateList, "37800 Hz"));
        sampleRateList.addView(createButton(2, sampleRateList, "44056 Hz"));
        sampleRateList.addView(createButton(2, sampleRateList, "44100 Hz"));
        sampleRateList.addView(createButton(2, sampleRateList, "48000 Hz"));
        sampleRateList.addView(createButton(2, sampleRateList, getResources().getString(R.string.others)));

        selectedAudioFormatIndex = 0;
        selectedAudioBitrateIndex = 0;
        selectedAudioSampleRateIndex = 0;

        // Takes the label as shown, "AAC"; onOk lowercases it when it builds the file extension.
        selectedAudioFormat = ((TextView)formatList.getChildAt(selectedAudioFormatIndex).findViewById(R.id.title)).getText().toString();
        // "32KBps" loses "KBps", leaving "32", which parses to 32.
        selectedAudioBitrate = Integer.parseInt(((TextView)bitrateList.getChildAt(selectedAudioBitrateIndex).findViewById(R.id.title)).getText().toString().replace("KBps", "").trim());
        // "8000 Hz" loses " Hz", leaving "8000", which parses to 8000.
        selectedAudioSampleRate = Integer.parseInt(((TextView)sampleRateList.getChildAt(selectedAudioSampleRateIndex).findViewById(R.id.title)).getText().toString().replace(" Hz", "").trim());

        ((RelativeLayout)formatList.getChildAt(selectedAudioFormatIndex).findViewById(R.id.container)).setBackgroundResource(R.drawable.bg02_selected);
        ((TextView)formatList.getChildAt(selectedAudioFormatIndex).findViewById(R.id.title)).setTextColor(0xffffffff);

        ((RelativeLayout)bitrateList.getChildAt(selectedAudioBitrateIndex).findViewById(R.id.container)).setBackgroundResource(R.drawable.bg02_selected);
        ((TextView)bitrateList.getChildAt(selectedAudioBitrateIndex).findViewById(R.id.title)).setTextColor(0xffffffff);

        ((RelativeLayout)sampleRateList.getChildAt(selectedAudioSampleRateIndex).findViewById(R.id.container)).setBackgroundResource(R.drawable.bg02_selected);
        ((TextView)sampleRateList.getChildAt(selectedAudioSampleRateIndex).findViewById(R.id.title)).setTextColor(0xffffffff);

        dialog.setView(rootView);
        // getButton returns null until the dialog is shown, so the click listeners can only be
        // attached once onShow runs.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Dismisses before calling back, so any activity that onOk starts opens
                        // with the dialog already closed.
                        dialog.dismiss();
                        if(listener!=null)
                            listener.onOk();
                    }
                });
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                        if(listener!=null)
                            listener.onCancel();
                    }
                });
            }
        });

        return dialog;
    }

    /**
     * buttonPosition is fixed as the group's child count at creation, so each button must be added
     * to its group before the next one is created, or positions would repeat. type selects the
     * group: 0 format, 1 bitrate, 2 sample rate. Each click updates that group's selection, then
     * moves the highlight within the group to this button.
     */
    public View createButton(final int type, final FlexboxLayout group, final String text) {
        final int buttonPosition = group.getChildCount();
        // Inflated with no parent; the FlexboxLayout supplies layout params when addView is
        // called.
        View buttonView = LayoutInflater.from(this).inflate(R.layout.flex_button, null);
        final RelativeLayout container = buttonView.findViewById(R.id.container);
        final TextView title = buttonView.findViewById(R.id.title);

        title.setText(text);

        container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(type==0) {
                    selectedAudioFormatIndex = buttonPosition;
                    // The last entry opens the codec picker and does not set a format here;
                    // onActivityResult later replaces selectedAudioFormat with the returned code.
                    if(buttonPosition==formatList.getChildCount()-1) {
                        Intent i = new Intent(BaseActivity.this, SelectAudioCodecActivity.class);
                        i.putExtra("current_codec", selectedAudioFormat);
                        startActivityForResult(i, SELECT_AUDIO_CODEC);
                    } else {
                        // Positions 0 to 5 follow the order of the addView calls in
                        // createConvertDialog: AAC, AMR, FLAC, MP3, WMA, VORBIS.
                        if(buttonPosition==0) {
                            selectedAudioFormat = "aac";
                        } else if(buttonPosition==1) {
                            selectedAudioFormat = "amr";
                        } else if(buttonPosition==2) {
                            selectedAudioFormat = "flac";
                        } else if(buttonPosition==3) {
                            selectedAudioFormat = "mp3";
                        } else if(buttonPosition==4) {
                            selectedAudioFormat = "wma";
                        } else if(buttonPosition==5) {
                            selectedAudioFormat = "vorbis";
                        }
                    }
                } else if(type==1) {
                    // The last entry only shows the custom seek bar; the value changes only when
                    // the user drags it, and the index stays unchanged.
                    if(buttonPosition==bitrateList.getChildCount()-1) {
                        customBitrateContainer.setVisibility(View.VISIBLE);
                    } else {
                        customBitrateContainer.setVisibility(View.GONE);
                        selectedAudioBitrateIndex = buttonPosition;
                        selectedAudioBitrate = Integer.parseInt(((TextView)bitrateList.getChildAt(selectedAudioBitrateIndex).findViewById(R.id.title)).getText().toString().replace("KBps", "").trim());
                        // A programmatic setProgress reports fromUser as false, so the seek bar
                        // listener leaves the value alone and the label is set on the next line.
                        customBitrate.setProgress(selectedAudioBitrate);
                        customBitrateValueView.setText(selectedAudioBitrate+" Kbps");
                    }
                } else if(type==2) {
                    if(buttonPosition==sampleRateList.getChildCount()-1) {
                        customSampleRateContainer.setVisibility(View.VISIBLE);
                    } else {
                        customSampleRateContainer.setVisibility(View.GONE);
                        selectedAudioSampleRateIndex = buttonPosition;
                        selectedAudioSampleRate = Integer.parseInt(((TextView)sampleRateList.getChildAt(selectedAudioSampleRateIndex).findViewById(R.id.title)).getText().toString().replace(" Hz", "").trim());
                        customSampleRate.setProgress(selectedAudioSampleRate);
                        customSampleRateValueView.setText(selectedAudioSampleRate+" Hz");
                    }
                }
                // Clears the highlight from every button in this group only; the other groups keep
                // their current selection.
                for(int i = 0; i<group.getChildCount(); i++) {
                    ((RelativeLayout)group.getChildAt(i).findViewById(R.id.container)).setBackgroundResource(R.drawable.bg02);
                    ((TextView)group.getChildAt(i).findViewById(R.id.title)).setTextColor(0xff000000);
                }
                container.setBackgroundResource(R.drawable.bg02_selected);
                title.setTextColor(0xffffffff);
            }
        });

        return buttonView;
    }

    public SeekBar customBitrate;
    public SeekBar customSampleRate;
    public RelativeLayout customBitrateContainer;
    public RelativeLayout customSampleRateContainer;
    public TextView customBitrateValueView;
    public TextView customSampleRateValueView;

    /**
     * A fixed folder under the external storage root, created with its parents when missing.
     */
    public File getConversionDir() {
        File dir = new File(Environment.getExternalStorageDirectory(),
                "Videos/UltimateVideoConverter/Converted");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /**
     * listFiles returns null when the folder cannot be read. Only the folder's direct entries are
     * deleted, and a non-empty subfolder is left in place because File.delete removes only files
     * and empty folders.
     */
    public void clearCache() {
        File[] files = getFilesDir().listFiles();
        if (files==null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }

    FileOutputStream fos;
    InputStream inputStream;
    OutputStream outputStream;

    /**
     * Offers two items: index 0 converts, index 1 cuts. Both read the file path from the JSON
     * "path" field.
     */
    public void showAudioConversionDialog(final JSONObject audio) {
        new AlertDialog.Builder(this)
                .setItems(new String[]{
                        getResources().getString(R.string.convert),
                        getResources().getString(R.string.cut)
                }, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if(i==0) {
                            createConvertDialog(new ConvertDialogListener() {
                                public void onOk() {
                                    File file;
                                    String data = getString(audio, "path", "").trim();
                                    String fileName = new File(data).getName();
                                    // Drops the text after the last dot, so "song.mp3" gives
                                    // "song".
                                    String name = fileName.substring(0, fileName.lastIndexOf("."));
                                    File dir = getConversionDir();
                                    int n = 0;
                                    // Pick the first numbered output name that does not exist yet
                                    while (true) {
                                        // %05d pads the counter to five digits, giving
                                        // song-00000.mp3 first and then song-00001.mp3 if that
                                        // name is taken.
                                        file = new File(dir, name + "-" + String.format("%05d", n) + "." + selectedAudioFormat.toLowerCase().trim());
                                        if(!file.exists()) break;
                                        else n += 1;
                                    }
                                    String filePath = file.getAbsolutePath();

                                    // Both paths are quoted so spaces survive. The bitrate gets a
                                    // k suffix, so 128 becomes "-b:a 128k", and the sample rate is
                                    // passed as is, "-ar 44100".
                                    String command = "-i \"" + data + "\" -b:a "+selectedAudioBitrate+"k -ar "+selectedAudioSampleRate+" \"" + filePath + "\"";
                                    // With no bound service, no conversion is queued, but
                                    // ConverterActivity still opens.
                                    if (serviceBound)
                                        service.convert(BackgroundService.TYPE_AUDIO, data, filePath, command);
                                    startActivity(new Intent(BaseActivity.this, ConverterActivity.class));
                                }

                                public void onCancel() {

                                }
                            }).show();
                        } else if(i==1) {
                            String data = getString(audio, "path", "").trim();
                            Intent intent = new Intent(BaseActivity.this, RingdroidEditActivity.class);
                            // The file path is handed to the editor as a file URI, with an extra
                            // that marks the launch as not a get-content request.
                            intent.putExtra("was_get_content_intent", false);
                            intent.setData(Uri.fromFile(new File(data)));
                            startActivity(intent);
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Only a RESULT_OK reply to SELECT_AUDIO_CODEC changes the format, taken from the "code"
     * extra. On cancel the previous format stays, while selectedAudioFormatIndex already points at
     * the last button.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK) {
            if(requestCode==SELECT_AUDIO_CODEC) {
                selectedAudioFormat = data.getStringExtra("code");
            }
        }
    }
}
