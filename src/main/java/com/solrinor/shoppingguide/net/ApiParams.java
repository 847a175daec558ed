package com.solrinor.shoppingguide.net;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the query parameters of API requests.
 */
public final class ApiParams {

    private ApiParams() {
    }

    /**
     * Wraps one request value as a string; null becomes "".
     */
    public static String param(Object value) {
        // Lets callers pass numbers or null: 0 becomes "0" and null becomes "".
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Copies the given parameters and adds the fields every request carries (version, platform).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Map<String, String> build(Map map, Context context) {
        // LinkedHashMap keeps the caller's entries in order, with version and platform added last.
        Map<String, String> params = new LinkedHashMap<>();
        if (map != null) {
            params.putAll(map);
        }
        // These are put after the copy, so they replace any version or platform the caller passed.
        params.put("version", versionName(context));
        params.put("platform", "android");
        return params;
    }

    private static String versionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A missing name gives "", so requests still go out.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
