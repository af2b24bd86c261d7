package com.evrezo.iwifi2023;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrezo.iwifi2023.ui.main.MainActivity;
import com.google.android.gms.ads.AdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host would: Robolectric creates App from the manifest, this launches the
 * MAIN/LAUNCHER activity, runs the main looper, starts each activity the app asks for (closing an
 * interstitial as a user would) until MainActivity is up, and prints every screen that came up.
 * It is the README's start command (mvn -B test -Pstart), not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("== Application: " + app.getClass().getName());
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (int second = 0; second < 60; second++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Activity top = stack.peek().get();
            if (top.isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) stack.peek().resume();
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) launch(next);
            top = stack.peek().get();
            if (top instanceof AdActivity) {
                System.out.println("   (closing the ad)");
                top.onBackPressed();
            }
            if (top instanceof MainActivity) return;
        }
        System.out.println("MainActivity did not come up within 60 s");
    }

    private void launch(Intent intent) throws ClassNotFoundException {
        if (!stack.isEmpty()) stack.peek().pause();
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        stack.push(controller);
        print(controller.get());
    }

    private static void print(Activity activity) {
        System.out.println("== Screen: " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
