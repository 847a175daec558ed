/*
 * Writes debug-level log lines, either under the fixed tag or under a tag the caller gives.
 */
package com.solrinor.shoppingguide.util.log;

import android.util.Log;

/**
 * Debug log of the app.
 */
public class DebugLogger {

    private static final String TAG = "DebugLogger";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logWithTag(String tag, String message) {
        Log.d(tag, message);
    }
}
