package com.lorvevia.funmurojaah.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import app.di.AppComponentHolder;
import app.di.component.ComponentHolder;
import app.flags.DynamicFlags;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import timber.log.Timber;

/** Starts the app from the manifest the way a user's device does, against a given backend. */
public final class AppStart {
    /**
     * No instances; only the static helpers are used.
     */
    private AppStart() {
    }

    /** Starts the app as a new process would: the process-wide holders are empty again. */
    public static FMApplication restart() {
        // Each holder is set to null so that onCreate finds it empty, as in a new process, and
        // does not reuse what the previous start built.
        DynamicFlags.manager = null;
        ComponentHolder.component = null;
        AppComponentHolder.accountComponent = null;
        // Trees planted by the previous onCreate are removed, so each start does not add another
        // logger on top of the old ones.
        Timber.uprootAll();
        FMApplication application = (FMApplication) RuntimeEnvironment.getApplication();
        // The same Application object is used again; onCreate is called on it directly.
        application.onCreate();
        return application;
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** True once the app-created work has reached its last step. */
    public static boolean channelCreated() {
        return notifications().getNotificationChannel("encourage") != null;
    }

    /**
     * Lets the start Robolectric made before the test finish its work, then clears the app's data,
     * points the API_AUTHORITY_KEY flag at baseUrl and starts the app as a fresh install.
     */
    public static FMApplication startAgainst(String baseUrl) {
        // The channel is that start's last step, so once it exists none of its work is still
        // running when the data is cleared.
        await("the start before the test", AppStart::channelCreated);
        // Removed so that channelCreated is false again until the next start creates the channel.
        notifications().deleteNotificationChannel("encourage");
        File[] preferences = new File(RuntimeEnvironment.getApplication().getDataDir(), "shared_prefs").listFiles();
        // listFiles returns null when the directory does not exist; that case counts as no files.
        for (File file : preferences == null ? new File[0] : preferences) {
            // deleteSharedPreferences takes the name without its .xml suffix.
            RuntimeEnvironment.getApplication().deleteSharedPreferences(file.getName().replace(".xml", ""));
        }
        // Mode 0 is MODE_PRIVATE. commit, not apply, writes the value before restart reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("AndroidGarvoNix-Default-Group", 0).edit()
                .putString("API_AUTHORITY_KEY", baseUrl).commit();
        return restart();
    }

    /** Signs in with a Google account, as the sign-in screen's result does. */
    public static void signIn(String subject, String name, String email) {
        String payload = "{\"sub\":\"" + subject + "\",\"name\":\"" + name + "\",\"email\":\"" + email + "\"}";
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        // The token is three base64url parts without padding, as JWT writes them: header, payload
        // and an empty signature after the last dot.
        String googleIdToken = encoder.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".";
        AuthCredential credential = GoogleAuthProvider.getCredential(googleIdToken, null);
        // The returned Task is not awaited here; callers wait for the signed-in user with await.
        FirebaseAuth.getInstance().signInWithCredential(credential);
    }

    /** Runs the main looper, its clock moving on, until condition holds; fails after thirty seconds. */
    public static void await(String what, BooleanSupplier condition) {
        // The deadline is on the wall clock because idleFor only moves the looper's own clock.
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            // Each round moves the main looper 20 ms on and runs what falls due, so delayed
            // main-thread work makes progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // Gives work on other threads real time to run between rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
