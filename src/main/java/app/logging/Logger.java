package app.logging;

import android.util.Log;

/**
 * Wrapper for built-in Android logger
 */
public class Logger {

    /**
     * Logging is off by default; while true, every method returns 0 without calling Log. Being a
     * Boolean, a null value throws on the next log call.
     */
    public static Boolean disabled = true;

    /**
     * Does nothing; output is governed only by disabled.
     */
    public static void initialize() {
    }

    /**
     * Send a {@link android.util.Log#VERBOSE} log message.
     *
     * @param tag Used to identify the source of a log message. It usually identifies
     * the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static int verbose(String tag, String msg) {
        // The result is 0 when disabled, otherwise the value returned by android.util.Log, as in
        // the methods below.
        return disabled ? 0 : Log.v(tag, msg);
    }

    /**
     * Send a {@link android.util.Log#INFO} log message.
     *
     * @param tag Used to identify the source of a log message. It usually identifies
     * the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static int info(String tag, String msg) {
        return disabled ? 0 : Log.i(tag, msg);
    }

    /**
     * Send a {@link android.util.Log#DEBUG} log message.
     *
     * @param tag Used to identify the source of a log message. It usually identifies
     * the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static int debug(String tag, String msg) {
        return disabled ? 0 : Log.d(tag, msg);
    }

    /**
     * Send a {@link android.util.Log#WARN} log message.
     *
     * @param tag Used to identify the source of a log message. It usually identifies
     * the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static int warning(String tag, String msg) {
        return disabled ? 0 : Log.w(tag, msg);
    }

    /**
     * Send an {@link android.util.Log#ERROR} log message.
     *
     * @param tag Used to identify the source of a log message. It usually identifies
     * the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static int error(String tag, String msg) {
        return disabled ? 0 : Log.e(tag, msg);
    }
}
