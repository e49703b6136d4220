/*
 * Static helpers shared by the Robolectric tests. One creates Picasso's content provider so
 * Picasso.get() has a context; the other polls a condition while moving the main looper's clock.
 */
package com.gi.wallpaperengineHD.Pro;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The host's part that Robolectric leaves to the tests: content providers and waiting for loads. */
public final class Host {

    /**
     * Not instantiable; only the static methods are used.
     */
    private Host() {
    }

    /** Creates Picasso's provider, as Android does from the manifest. */
    public static void startPicasso() {
        // The authority is the application id plus ".com.squareup.picasso", the form under which
        // Picasso's provider is registered.
        Robolectric.setupContentProvider(PicassoProvider.class, BuildConfig.APPLICATION_ID + ".com.squareup.picasso");
    }

    /**
     * Runs the main looper until done holds. Picasso works on its own threads and batches its
     * results with delays on the looper clock, so the clock moves on too.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Gives up after 10 s of real time. Each round advances the looper 50 ms, checks done,
        // then sleeps 10 ms so background threads can progress.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }
}
