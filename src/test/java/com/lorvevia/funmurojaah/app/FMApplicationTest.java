/*
 * Checks that an application start injects the app-created work and takes its network base from
 * the stored API_AUTHORITY_KEY flag, or the default when none is stored.
 */
package com.lorvevia.funmurojaah.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.network.api.ApiHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FMApplicationTest {

    private static String baseUrl() {
        return ApiHolder.remoteComponent.getRetrofit().baseUrl().toString();
    }

    @Test
    public void startFromTheManifestInjectsTheAppCreatedWorkOnTheDefaultBase() {
        // restart stores no flag, so the default base applies.
        FMApplication application = AppStart.restart();

        assertNotNull(application.appCreatedUseCase);
        assertEquals("https://api.recitation.example/", baseUrl());
    }

    @Test
    public void aStoredAuthorityFlagIsTheNetworkBaseOnTheNextStart() {
        // startAgainst stores the flag and then restarts.
        AppStart.startAgainst("http://127.0.0.1:8080/");

        assertEquals("http://127.0.0.1:8080/", baseUrl());
    }
}
