package com.drarovik.main.chaosw;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Runs the app under Robolectric against the backend stand-in, started once per class loader.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;

    static {
        // Port 0 lets the system choose a free port. The static block runs once per class loader,
        // so every test class loaded by it shares this server.
        server = StubServer.start(0);
        // Published before any test runs, so app code reading the property sees this server.
        System.setProperty("chaosw.server", server.url());
    }

    /** Each test class starts from the seed data; its tests share the state they change. */
    @BeforeClass
    public static void freshServer() {
        // The reset is per class, not per test, so a test in a class sees what earlier tests in
        // that class changed.
        server.reset();
    }

    /** Runs what the test left queued, e.g. the debounced click listeners' re-enabling. */
    @After
    public void drainMainLooper() {
        // Runs after every test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and the request threads run until the condition holds. */
    protected static void await(BooleanSupplier condition) {
        // At most 3000 rounds with a 10 ms sleep, so the timeout is about 30 seconds plus idling
        // time. The looper is idled before each check so results that request threads posted are
        // handled first.
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        // setup() drives the activity through create, start, resume and visible, as the system
        // would.
        return controller.setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The next activity the given one started, launched the way the system would. */
    protected static Activity follow(Activity from) {
        // Robolectric removes the intent it returns, so a second follow on the same activity sees
        // the next start, or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null)
            fail(from.getClass().getSimpleName() + " started nothing");
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return launch(cls, next);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
