package com.solrinor.shoppingguide.util.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Time helpers.
 */
public class TimeUtil {

    /**
     * "yyyy-MM-dd HH:mm:ss" in the device's time zone to epoch seconds; 0 when it can't be read.
     */
    public static long parseTime(String time) {
        try {
            // Milliseconds are dropped. A null input also returns 0, the same as the epoch itself.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime() / 1000;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
