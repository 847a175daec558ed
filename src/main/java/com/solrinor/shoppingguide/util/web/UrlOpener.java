package com.solrinor.shoppingguide.util.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.xckj.stat.sdk.utils.StatUtil;

/**
 * Opens a web page in the browser. code names the page to the statistics.
 */
public class UrlOpener {

    public static void open(Context context, String url, int code) {
        // Counted before opening, even if no app can handle the url.
        StatUtil.onEvent(context, "open_url", String.valueOf(code));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Lets a context that is not an activity start the browser.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
