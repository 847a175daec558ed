// Small stand-in written for this project for the xckj statistics SDK, which cannot be had here.
package com.xckj.stat.sdk.utils;

import android.content.Context;
import android.util.Log;

/** Event statistics; this stand-in only logs. */
public class StatUtil {
    private static final String TAG = "StatUtil";

    public static void onEvent(Context context, String eventId, String label) {
        Log.d(TAG, "onEvent " + eventId + " " + label);
    }
}
