package com.lorvevia.funmurojaah.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.lorvevia.funmurojaah.app.AppStart;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not part of the suite (its name matches no surefire include): RunApp runs it through JUnit so that
 * Robolectric sets up its sandbox. Starts the backend replacement on 127.0.0.1, points the
 * API_AUTHORITY_KEY flag at it, starts the app and its launcher activity, then follows each screen the
 * app opens: prints its visible texts, saves a PNG of its window and clicks the views named by
 * -Dapp.click (resource entry names, comma separated) when the screen shows them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        BackendServer server = BackendServer.start();
        try {
            AppStart.startAgainst(server.baseUrl());
            Context context = RuntimeEnvironment.getApplication();
            // With no property, split gives a single empty name, which matches no view.
            List<String> clicks = Arrays.asList(System.getProperty("app.click", "").split(","));
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            File directory = new File(System.getProperty("app.screenshotDir", "target/screenshots"));
            // At most ten screens, so two screens that open each other cannot loop forever.
            for (int screen = 1; intent != null && screen <= 10; screen++) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                // Waiting before the screenshot lets the screen finish loading; a screen that
                // opens the next by itself is never clicked.
                Intent next = nextScreen(activity);
                View root = activity.getWindow().getDecorView();
                System.out.println("== Screen " + screen + ": " + type.getSimpleName());
                printTexts(root);
                File png = new File(directory, screen + "-" + type.getSimpleName() + ".png");
                screenshot(root, png);
                System.out.println("   screenshot: " + png.getAbsolutePath());
                View target = next == null ? clickable(root, clicks) : null;
                if (target != null) {
                    System.out.println("   click: " + root.getResources().getResourceEntryName(target.getId()));
                    target.performClick();
                    next = nextScreen(activity);
                }
                intent = next;
            }
        } finally {
            server.stop();
        }
    }

    /** Runs the app for up to ten seconds of its clock; the screen it opens, if any. */
    private static Intent nextScreen(Activity activity) {
        Intent[] next = new Intent[1];
        // SystemClock follows Robolectric's clock, so this is ten seconds of app time, not wall
        // time.
        long end = SystemClock.uptimeMillis() + 10_000;
        AppStart.await("the app to settle", () -> {
            next[0] = shadowOf(activity).getNextStartedActivity();
            if (next[0] != null && next[0].getComponent() == null) {
                // a system screen, such as the permission request: its answer is left out
                System.out.println("   system: " + next[0].getAction());
                next[0] = null;
            }
            // A screen that finishes without opening another gives null, which ends the walk.
            return next[0] != null || activity.isFinishing() || SystemClock.uptimeMillis() > end;
        });
        return next[0];
    }

    private static View clickable(View view, List<String> names) {
        // Hidden views are never clicked.
        if (view.getId() != View.NO_ID && view.isShown()) {
            try {
                // getResourceEntryName throws for ids that are not in the resources.
                if (names.contains(view.getResources().getResourceEntryName(view.getId()))) {
                    return view;
                }
            } catch (RuntimeException noName) {
                // an id made at run time
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth first: the first matching view in tree order is clicked.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickable(group.getChildAt(i), names);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void screenshot(View view, File png) throws Exception {
        png.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing gives real pixels only under the NATIVE graphics mode set on the class.
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless; the quality argument is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
