// Small stand-in written for this project for the xckj statistics SDK, which cannot be had here.
package com.xckj.stat.sdk.agent;

import android.util.Log;

/** Page statistics; this stand-in only logs. */
public class StatAgent {
    private static final String TAG = "StatAgent";

    public static void onPageStart(String page) {
        Log.d(TAG, "onPageStart " + page);
    }

    public static void onPageEnd() {
        Log.d(TAG, "onPageEnd");
    }

    public static void trackPage(String page) {
        Log.d(TAG, "trackPage " + page);
    }

    public static void trackVisible() {
        Log.d(TAG, "trackVisible");
    }
}
