/*
 * Calls the helpers on the home screen: plain and encrypted preferences, progress dialogs, image
 * files, the first location fix, the circular crop, HTTP GET and POST against a local server, and
 * reading, writing and updating JSON nodes through a local NodeDatabase. Asynchronous results
 * arrive through answer(), which checks that they come on the main thread, and next() runs the
 * main looper until a new one arrives. The node test redirects the shared OkHttp client with an
 * interceptor and removes it afterwards.
 */
package com.dn.uvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.Interceptor;
import com.sun.net.httpserver.HttpServer;

import host.NodeDatabase;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** BaseActivity's helpers, called on the start screen, whose work lies in Util. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    HomeActivity home;
    /**
     * Answers in arrival order; next() indexes into it.
     */
    List<String> answers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Host.startService();
        home = Host.home();
    }

    /** Collects an answer, checking that it comes on the main thread. */
    void answer(String answer) {
        // If a callback ran on another thread, this throws before the add, so the matching next()
        // times out instead of passing.
        assertTrue(Looper.myLooper() == Looper.getMainLooper());
        answers.add(answer);
    }

    String next() throws Exception {
        // Answers already held are skipped, so only one that arrives during this wait is returned.
        int count = answers.size();
        Host.waitFor(() -> answers.size() > count);
        return answers.get(count);
    }

    @Test
    public void preferencesRoundTripAndEncryptedOnesHoldNoPlainValue() {
        home.write("name", "Ann");
        home.write("count", 3);
        // 1L << 40 = 1099511627776 does not fit in an int, so this checks the long path.
        home.write("time", 1L << 40);
        assertEquals("Ann", home.read("name", ""));
        assertEquals(3, home.read("count", 0));
        assertEquals(1L << 40, home.read("time", 0L));

        home.writeEncrypted("secret", "s3cret-value");
        home.writeEncrypted("pin", 4321);
        home.writeEncrypted("stamp", 98765432101L);
        assertEquals("s3cret-value", home.readEncrypted("secret", ""));
        assertEquals(4321, home.readEncrypted("pin", 0));
        assertEquals(98765432101L, home.readEncrypted("stamp", 0L));
        // A key never written gives back the default.
        assertEquals(7, home.readEncrypted("unset", 7));
        // The whole preference file, named after the package, is dumped so that none of the three
        // plain values may appear in it.
        String stored = home.getSharedPreferences(home.getPackageName(), 0).getAll().toString();
        assertFalse(stored.contains("s3cret-value") || stored.contains("4321") || stored.contains("98765432101"));
    }

    @Test
    public void dialogsAndImageFiles() {
        // One dialog takes a string and the other a resource id; each must end up as the shown
        // message.
        ProgressDialog dialog = home.createDialog("Working"), other = home.createDialog(R.string.save);
        dialog.show();
        other.show();
        assertEquals("Working", shadowOf(dialog).getMessage().toString());
        assertEquals(home.getString(R.string.save), shadowOf(other).getMessage().toString());
        File first = home.createImageFile(), second = home.createImageFile();
        // Two calls in a row must give distinct .jpg files.
        assertTrue(first.exists() && first.getName().endsWith(".jpg") && !first.equals(second));
    }

    @Test
    public void theFirstLocationFixIsToldAndBothListenersRemoved() throws Exception {
        // Granted first so that getLocation can register its listeners.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = home.getSystemService(LocationManager.class);
        home.getLocation((lat, lon) -> answer(lat + "," + lon));
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(1.5);
        fix.setLongitude(2.5);
        shadowOf(manager).simulateLocation(fix);
        assertEquals("1.5,2.5", next());
        // Once the first fix is passed on, no update listener may remain.
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void croppedBitmapIsACircleInTheTopSquare() {
        Bitmap portrait = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);
        portrait.eraseColor(Color.RED);
        Bitmap round = home.getCroppedBitmap(portrait);
        // The circle fills the top 100x100 square, centred at (50, 50) with radius 50: (50, 5)
        // lies 45 from the centre and stays red, while the corner (2, 2) lies about 68 away and is
        // cleared.
        assertEquals(Color.RED, round.getPixel(50, 5));
        assertEquals(Color.TRANSPARENT, round.getPixel(2, 2));
    }

    @Test
    public void getPostAndPostHeaderSendWhatTheirNamesSay() throws Exception {
        // Port 0 takes any free port on the loopback address.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The reply echoes method, URI, body and X-Token, separated by spaces; a missing
            // header prints as "null".
            String body = exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                    + " " + exchange.getRequestHeaders().getFirst("X-Token");
            exchange.sendResponseHeaders(200, body.length());
            exchange.getResponseBody().write(body.getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
            home.get(this::answer, url + "?q=1");
            // A GET has no body, hence the two spaces.
            assertEquals("GET /api?q=1  null", next());
            home.post(this::answer, url, "name", "Ann B", "age", "3");
            // Pairs are form-encoded in order, with the space in "Ann B" as %20.
            assertEquals("POST /api name=Ann%20B&age=3 null", next());
            home.postHeader(this::answer, url, "X-Token", "t0k");
            // postHeader sends an empty body and sets the named header.
            assertEquals("POST /api  t0k", next());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void jsonNodesAreWrittenReadAndUpdated() throws Exception {
        NodeDatabase database = new NodeDatabase();
        // Checks that the node path becomes a .json URL on the fixed database host, then sends the
        // request over plain HTTP to the local database's port.
        Interceptor toDatabase = chain -> {
            HttpUrl url = chain.request().httpUrl();
            assertEquals("https://app-database.example/users/ann.json", url.toString());
            return chain.proceed(chain.request().newBuilder()
                    .url(url.newBuilder().scheme("http").host("127.0.0.1").port(database.getPort()).build()).build());
        };
        // Added to the shared client, so the finally block must remove it or later requests would
        // still be redirected.
        Util.getOkHttpClient().interceptors().add(toDatabase);
        try {
            home.read(this::answer, "users/ann");
            // A node that was never written reads as the text "null".
            assertEquals("null", next());
            home.write(this::answer, "users/ann", "name", "Ann", "age", "3");
            // The answer is awaited only so the write is done before the read.
            next();
            home.read(this::answer, "users/ann");
            JSONObject ann = new JSONObject(next());
            assertEquals("Ann", ann.getString("name"));
            assertEquals("3", ann.getString("age"));
            // Update changes just the given field: name becomes Bo while age stays "3".
            home.update(this::answer, "users/ann", "name", "Bo");
            next();
            home.read(this::answer, "users/ann");
            JSONObject bo = new JSONObject(next());
            assertEquals("Bo", bo.getString("name"));
            assertEquals("3", bo.getString("age"));
        } finally {
            Util.getOkHttpClient().interceptors().remove(toDatabase);
            database.stop();
        }
    }
}
