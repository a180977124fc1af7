/*
 * Helpers for the Robolectric tests. resetPicasso clears Picasso's static singleton by reflection.
 * waitFor polls a condition while it runs the paused main looper, so results that background
 * threads post are handled.
 */
package com.syrilin.postermaker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helpers. */
public class TestSupport {

    /** Each test has a new Application: Picasso's singleton must not outlive the one it was made for. */
    public static void resetPicasso() throws ReflectiveOperationException {
        // Throws NoSuchFieldException if Picasso gives the field a different name.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    /** Waits for work on other threads (AsyncTask, Picasso) to reach the main looper. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        if (!waitFor(done, 10000)) {
            throw new AssertionError("timed out");
        }
    }

    public static boolean waitFor(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            // idleFor runs the main-looper tasks due within 100 ms, and the sleep gives background
            // threads real time to post.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return true;
    }
}
