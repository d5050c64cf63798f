/*
 * Base for app tests: one ApiServer per test class listens on the port taken from
 * RetrofitManager.BASE_URL, so the app's own Retrofit calls reach it. Before each test,
 * PreferenceManager's stored instance is cleared, ButterKnife clicks are turned back on and
 * ANDROID_ID is set. Helpers start activities, follow the intents they fire, and run the main
 * looper until a condition holds.
 */
package com.obreto.tokyolife;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obreto.tokyolife.core.api.RetrofitManager;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in server, started in-process on the port that
 * RetrofitManager names. Each test starts like a new process: the app's singletons are cleared.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ApiServer sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        sServer = new ApiServer(URI.create(RetrofitManager.BASE_URL).getPort()).start();
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }

    @Before
    public void freshProcess() throws Exception {
        Field f = PreferenceManager.class.getDeclaredField("instances");
        f.setAccessible(true);
        // Clearing the static field through reflection drops the old singleton, so the next line
        // builds a new one bound to this test's application.
        f.set(null, null);
        PreferenceManager.initPreferenceManager(RuntimeEnvironment.getApplication());
        // ButterKnife turns clicks back on in a posted task, which a test that ends after a click drops.
        f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        f.setAccessible(true);
        f.set(null, true);
        // A device always has an ANDROID_ID; Robolectric leaves it unset.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
    }

    /** Replaces the server's notifications by count unread copies of its first one. */
    protected static void seedNotifications(int count) {
        JsonArray many = new JsonArray();
        for (int i = 0; i < count; i++) {
            // Each pass copies the original first entry, because the seed array is replaced only
            // after the loop; deepCopy keeps the new Id off that original, so count 3 gives Ids
            // 500, 501 and 502.
            JsonObject n = sServer.seed.getAsJsonArray("notifications").get(0).getAsJsonObject().deepCopy();
            n.addProperty("Id", 500 + i);
            many.add(n);
        }
        // count 0 leaves an empty list, and a seed without notifications throws inside the loop.
        sServer.seed.add("notifications", many);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start, postCreate, resume and visible before the activity is
        // returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent the activity started next, checked to open the given screen. */
    protected static Intent started(Activity from, Class<?> type) {
        // Waits first, since a screen may start the next one only after a posted task or a server
        // reply.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        // getNextStartedActivity also takes the intent off the queue, so a second call sees the
        // one after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The screen the activity started next, checked and started. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        return start(type, started(from, type));
    }

    /**
     * Runs the main looper (and its delayed tasks) until the condition holds, at most 15 s. A
     * condition that throws (its view not there yet) counts as not holding.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        RuntimeException last = null;
        while (true) {
            try {
                // The last exception becomes the cause of the timeout error, which shows why the
                // condition never held.
                if (condition.getAsBoolean()) return;
            } catch (RuntimeException e) {
                last = e;
            }
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out", last);
            // idleFor moves the paused main looper's clock 100 ms ahead and runs the tasks due in
            // that window; the short real sleep gives work on other threads time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
