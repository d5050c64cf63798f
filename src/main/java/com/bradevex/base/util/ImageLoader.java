/*
 * Thin wrapper that loads a URL into an ImageView through the generated GlideApp request builder.
 * The boolean decides whether a loading placeholder is shown while the request runs.
 */
package com.bradevex.base.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bradevex.base.libraries.glide.GlideApp;
import com.bradevex.base.libraries.glide.GlideRequest;
import com.husvnu.base.R;

public class ImageLoader {

    public static void loadImage(Context context, String url, ImageView imageView) {
        // Defaults to no placeholder.
        loadImage(context, url, imageView, false);
    }

    /**
     * Load image
     */
    public static void loadImage(Context context, String url, ImageView imageView, Boolean useDefaultLoading) {
        GlideRequest<Drawable> glideRequest = GlideApp.with(context).load(url);
        // The Boolean is unboxed here, so a null value throws a NullPointerException.
        if (useDefaultLoading) {
            glideRequest.placeholder(R.drawable.circle_loading).into(imageView);
        } else {
            glideRequest.into(imageView);
        }
    }
}
