package com.lorvevia.funmurojaah.app;

import backend.BackendServer;

import org.junit.rules.ExternalResource;

/** Starts the backend replacement and the app against it (AppStart.startAgainst) before each test, and stops the server after. */
public final class BackendStart extends ExternalResource {
    public BackendServer server;

    @Override
    protected void before() throws Throwable {
        // The server starts first, because its base URL is stored before the app starts.
        server = BackendServer.start();
        AppStart.startAgainst(server.baseUrl());
    }

    @Override
    protected void after() {
        // Runs even when the test fails.
        server.stop();
    }
}
