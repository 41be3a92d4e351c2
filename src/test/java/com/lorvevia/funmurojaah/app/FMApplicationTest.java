package com.lorvevia.funmurojaah.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.di.AppComponentHolder;
import app.di.component.ComponentHolder;
import app.flags.DynamicFlags;
import app.network.api.ApiHolder;

import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FMApplicationTest {

    /** Starts the app as a new process would: the process-wide holders are empty again. */
    private static FMApplication restart() {
        DynamicFlags.manager = null;
        ComponentHolder.component = null;
        AppComponentHolder.accountComponent = null;
        FMApplication application = (FMApplication) RuntimeEnvironment.getApplication();
        application.onCreate();
        return application;
    }

    private static String baseUrl() {
        return ApiHolder.remoteComponent.getRetrofit().baseUrl().toString();
    }

    @Test
    public void startFromTheManifestInjectsTheAppCreatedWorkOnTheDefaultBase() {
        FMApplication application = restart();

        assertNotNull(FirebaseApp.getInstance());
        assertNotNull(application.appCreatedUseCase);
        assertEquals("https://api.recitation.example/", baseUrl());
    }

    @Test
    public void aStoredAuthorityFlagIsTheNetworkBaseOnTheNextStart() {
        RuntimeEnvironment.getApplication().getSharedPreferences("AndroidGarvoNix-Default-Group", 0).edit()
                .putString("API_AUTHORITY_KEY", "http://127.0.0.1:8080/").commit();

        restart();

        assertEquals("http://127.0.0.1:8080/", baseUrl());
    }
}
