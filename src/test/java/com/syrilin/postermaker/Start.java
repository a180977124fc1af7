/*
 * One Robolectric test builds MainActivity against the content server stub and waits through
 * TestSupport.waitFor until the template load ends. It then draws the window's decor view into one
 * bitmap twice and writes the result as a PNG under target.
 */
package com.syrilin.postermaker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.ContentServer;

/**
 * The host's part of a start: launches the launcher activity with the content stand-in running,
 * lets the template list load and saves a screenshot of the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        ContentServer.start();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        TestSupport.waitFor(() -> MainActivity.loadingImage.getVisibility() == View.GONE);
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // The first frame starts the slide-in animation; the second, once it has run, shows the page.
        screen.draw(new Canvas(shot));
        // The condition never holds, so this idles the main looper for about 1.5 seconds in 100 ms
        // steps; the false result is ignored.
        TestSupport.waitFor(() -> false, 1500);
        screen.draw(new Canvas(shot));
        // A relative path, resolved against the working directory of the test run.
        File file = new File("target/screenshot.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }
}
