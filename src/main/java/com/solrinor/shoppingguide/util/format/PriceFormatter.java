package com.solrinor.shoppingguide.util.format;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Texts of prices, counts and countdowns as the lists show them.
 */
public class PriceFormatter {

    /**
     * A countdown part with two digits: 5 gives "05".
     */
    public static String formatTimeUnit(int value) {
        // Locale.US keeps ASCII digits whatever the device locale.
        return String.format(Locale.US, "%02d", value);
    }

    /**
     * A price or count without trailing zeros: "19.90" gives "19.9", "20.00" gives "20". A value
     * that is not a number is shown as it is.
     */
    public static String format(String value) {
        try {
            // toPlainString avoids exponent form: "100" strips to 1E+2 but shows as "100". Null
            // ends in the catch and comes back as null.
            return new BigDecimal(value.trim()).stripTrailingZeros().toPlainString();
        } catch (RuntimeException e) {
            return value;
        }
    }

    /**
     * A computed width rounded to whole pixels.
     */
    public static int toPixelWidth(float width) {
        return Math.round(width);
    }
}
