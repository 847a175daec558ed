/*
 * Converts dp to pixels with the resources' display density and reads the screen width in pixels
 * from the same metrics.
 */
package com.solrinor.shoppingguide.util.display;

import android.content.Context;

/**
 * Screen sizes and dp conversion.
 */
public class DisplayUtil {

    public static int dpToPx(Context context, double dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel for positive values: 10 dp at
        // density 2.625 is 26.25, giving 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
