/*
 * Logging facade over android.util.Log at four levels: debug, info, warning and error. Each
 * one-argument method forwards to its two-argument twin with the fixed tag "iii".
 */
package com.bradevex.base.util;

import android.util.Log;

/**
 * Debug helper
 */

public class LoggerManager {

    public static void debug(String message) {
        debug("iii", message);
    }

    public static void debug(String tag, String message) {
        // The tag goes straight to Log.d, so logcat filters must use whatever tag the caller
        // chose.
        Log.d(tag, message);
    }

    public static void info(String message) {
        info("iii", message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warning(String message) {
        warning("iii", message);
    }

    public static void warning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String message) {
        error("iii", message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
