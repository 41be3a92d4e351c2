package com.lorvevia.funmurojaah.tools;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** main(): starts the app under Robolectric outside the test suite (README: the start command). */
public final class RunApp {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(LaunchApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit status tells the start command whether the launch passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
