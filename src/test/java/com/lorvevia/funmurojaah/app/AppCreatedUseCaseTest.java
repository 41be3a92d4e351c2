/*
 * Starts the app against a local BackendServer and follows the device record it registers there
 * through starts, sign-in, sign-out, a token refresh and a failed server. device() reads that
 * record under the server's lock. Each test waits for the encourage channel, which AppStart treats
 * as the end of the app-created work, before checking what was or was not sent.
 */
package com.lorvevia.funmurojaah.app;

import static com.lorvevia.funmurojaah.app.AppStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import backend.BackendServer;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.lorvevia.funmurojaah.app.AppFirebaseMessagingService;
import com.lorvevia.funmurojaah.app.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppCreatedUseCaseTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The one device the app registered with the server. */
    private JsonObject device() {
        // Locks on the server object, as the clearing below does. It returns a deep copy, or an
        // empty object while nothing is registered, so has() reads false instead of failing.
        synchronized (server) {
            return server.devices.isEmpty() ? new JsonObject() : server.devices.values().iterator().next().deepCopy();
        }
    }

    private static void broadcast(String action) {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent(action));
    }

    @Test
    public void deviceInfoIsSentOncePerVersionAndThePushTokenFromTheNextStartOn() {
        AppStart.startAgainst(server.baseUrl());
        await("device info", () -> device().has("phoneInfo"));
        // The channel marks the end of the start's work, so the missing token below is not just a
        // request still on its way.
        await("the encourage channel", AppStart::channelCreated);
        assertEquals("ANDROID", device().getAsJsonObject("platformInfo").get("platform").getAsString());
        assertEquals("EN", device().getAsJsonObject("platformInfo").get("platformLanguage").getAsString());
        assertFalse(device().has("fcmToken"));

        synchronized (server) {
            server.devices.clear();
        }
        // restart keeps the stored preferences, so this is the same install's second start.
        // Clearing the devices first leaves only what that start sends.
        AppStart.restart();

        await("push token", () -> device().has("fcmToken"));
        // Device info is not sent again while the version is unchanged.
        assertFalse(device().has("phoneInfo"));
    }

    @Test
    public void aLoginBroadcastLinksTheDevice() {
        AppStart.startAgainst(server.baseUrl());
        await("the receivers", AppStart::channelCreated);
        assertFalse(device().has("userId"));

        AppStart.signIn("1001", "Aisyah", "aisyah@example.com");
        broadcast("login-event");

        await("device link", () -> device().has("userId"));
        // The linked userId keys the server's user record, whose name comes from the signed-in
        // token's payload.
        assertEquals("Aisyah", server.users.get(device().get("userId").getAsString()).get("name").getAsString());
    }

    @Test
    public void aSignedInStartLinksTheDeviceAndALogoutBroadcastUnlinksIt() {
        AppStart.startAgainst(server.baseUrl());
        await("the first start", AppStart::channelCreated);
        AppStart.signIn("1001", "Aisyah", "aisyah@example.com");
        ((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .deleteNotificationChannel("encourage");
        AppStart.restart();
        await("device link at start", () -> device().has("userId"));
        await("the receivers", AppStart::channelCreated);

        FirebaseAuth.getInstance().signOut();
        broadcast("logout-event");

        await("device unlink", () -> !device().has("userId"));
    }

    @Test
    public void aRefreshedPushTokenIsRegistered() {
        AppStart.startAgainst(server.baseUrl());
        await("the first start", AppStart::channelCreated);

        // Creates the messaging service and calls onNewToken directly, as a token refresh would.
        Robolectric.buildService(AppFirebaseMessagingService.class).create().get().onNewToken("refreshed-token");

        await("the new token", () -> device().has("fcmToken")
                && device().get("fcmToken").getAsString().equals("refreshed-token"));
    }

    @Test
    public void aFailingServerLeavesTheAppRunningWithTheErrorRecorded() {
        // The server is stopped and the log cleared before the start, so any IOException logged
        // comes from this start's failed requests.
        server.stop();
        ShadowLog.clear();

        AppStart.startAgainst(server.baseUrl());

        await("the rest of the start", AppStart::channelCreated);
        // Recorded means logged under the FirebaseCrashlytics tag with an IOException attached.
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").stream()
                .anyMatch(log -> log.throwable instanceof java.io.IOException));
    }
}
