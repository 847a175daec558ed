package com.solrinor.shoppingguide.util.picload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture from its url into an image view.
 */
public class PicLoader {

    public static void load(Context context, String url, ImageView imageView) {
        // Glide loads asynchronously and ties the request to the context's lifecycle.
        Glide.with(context).load(url).into(imageView);
    }
}
