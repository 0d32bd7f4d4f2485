/*
 * Runs Session as a JUnit class via JUnitCore, prints every failure's trace to standard error, and
 * exits with 0 on success or 1 otherwise.
 */
package com.sollefen.wser.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start: runs the app's session (Session) under Robolectric, which starts the backend
 * stand-in, launches LauncherActivity and takes its commands from standard input.
 */
public class Start {
    public static void main(String[] args) {
        // A value given on the command line is kept; only an unset property becomes false.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result result = new JUnitCore().run(Session.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
