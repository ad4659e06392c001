package com.teldanor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.limoalliance.elite.R;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.StandInBackend;

/** Starts the stand-in backend at the app's base-URL setting and waits on the main looper. */
public final class Backend {

    private Backend() {
    }

    /** Starts the stand-in (once per run) and gives each test the seeded store. */
    public static void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        StandInBackend.start(app.getString(R.string.base_url), app.getString(R.string.google_base_url),
                app.getString(R.string.here_geocoder_base_url), app.getString(R.string.here_reverse_geocoder_base_url));
        StandInBackend.reset();
        host.Device.installProviders();
    }

    /** Lets time pass on the main looper (delayed searches, countdowns), then waits as await does. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** A tap: ButterKnife's click listeners take the next tap only after the main looper ran. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets replies that are on their way arrive (about a second of idling the main looper). */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** A view of the newest plain dialog (the app's own dialog layouts). */
    public static View latestDialogView(int id) {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** Idles the main looper until the condition holds (replies arrive on it); fails after 10 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("The awaited condition did not hold within 10 s.");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
