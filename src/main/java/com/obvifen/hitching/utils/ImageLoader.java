/*
 * Wraps one Glide call: the request is tied to the ImageView's lifecycle, cropped to a circle and
 * shown in that same view.
 */
package com.obvifen.hitching.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {

    /** Loads url (already full: callers prefix the saved base url) cropped to a circle. */
    public static void showCircle(ImageView imageView, String url) {
        Glide.with(imageView).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
