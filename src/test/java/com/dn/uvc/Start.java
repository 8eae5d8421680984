/*
 * Opens the app's home screen under Robolectric with the media of a chosen folder, steps through
 * every page of its pager, and saves each page's whole window as a PNG under target/screens, named
 * by page index and title.
 */
package com.dn.uvc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the program under Robolectric with the media of a folder, and saves a picture of each tab
 * under target/screens/: mvn -B test -Dtest=Start -Dmedia=FOLDER (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // The folder comes from the system property media and defaults to a folder named media,
        // relative to the working directory.
        Host.copy(new File(System.getProperty("media", "media")).toPath());
        Host.startService();
        HomeActivity home = Host.home();
        File screens = new File("target/screens");
        screens.mkdirs();
        for (int tab = 0; tab < home.viewPager.getAdapter().getCount(); tab++) {
            home.viewPager.setCurrentItem(tab);
            // The wait condition turns true only once two seconds of wall-clock time have passed,
            // so each page gets that long to fill in before its picture is taken.
            long until = System.currentTimeMillis() + 2000;
            Host.waitFor(() -> System.currentTimeMillis() > until);
            View screen = home.getWindow().getDecorView();
            // The class runs in Robolectric's native graphics mode, which makes draw render the
            // window into this bitmap. The bitmap takes the decor view's current size.
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            // The index goes first, so pages 0 to 9 sort by name in pager order.
            try (FileOutputStream out = new FileOutputStream(new File(screens, tab + "-" + home.viewPager.getAdapter().getPageTitle(tab) + ".png"))) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
