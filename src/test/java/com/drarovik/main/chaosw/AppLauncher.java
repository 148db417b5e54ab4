/*
 * Launches the splash screen under Robolectric and runs its delayed hand-off. It follows the
 * activity the splash starts, gives that screen time to settle, and prints every visible non-empty
 * text in its view tree. Run with -Dchaosw.exam=id:name to save an exam through
 * UserDaoHelper.savaExam before the splash starts.
 */
package com.drarovik.main.chaosw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.View.activity.StartActivity;

import org.junit.Test;

import java.time.Duration;

/**
 * Starts the app as the host would (README): the splash, then the screen it hands over to, and
 * prints that screen. -Dchaosw.exam=id:name starts with an exam saved by an earlier run.
 */
public class AppLauncher extends AppTestBase {

    @Test
    public void start() throws Exception {
        // An empty default skips the save. A value with no colon makes split return one element,
        // so reading index 1 throws.
        String exam = System.getProperty("chaosw.exam", "");
        if (!exam.isEmpty())
            UserDaoHelper.savaExam(exam.split(":")[0], exam.split(":")[1]);
        Activity splash = launch(StartActivity.class);
        System.out.println("== " + splash.getClass().getSimpleName());
        // Advancing the main looper clock by 500 ms runs the splash's delayed posts, so it has
        // started its next activity before follow reads that intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Activity screen = follow(splash);
        // One hundred rounds of idling plus 10 ms sleeps, about one second of wall time, let
        // request threads post their results to the main looper before the screen is printed.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    /**
     * Walks the tree depth first in child order. An invisible view is skipped together with its
     * whole subtree.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("   " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
