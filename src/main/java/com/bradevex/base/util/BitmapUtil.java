/*
 * Fetches an image URL and decodes the body into a Bitmap in one blocking call, returning null on
 * any I/O failure.
 */
package com.bradevex.base.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapUtil {

    /**
     * Blocking download; call off the main thread. Returns null when the image cannot be read.
     */
    public static Bitmap getBitmapFromURL(String src) {
        try {
            // A malformed src throws MalformedURLException, an IOException, so it also ends in
            // null; the cast expects an http or https URL.
            HttpURLConnection connection = (HttpURLConnection) new URL(src).openConnection();
            connection.setDoInput(true);
            connection.connect();
            // Error statuses such as 404 make getInputStream throw, which returns null too; the
            // stream closes before finally disconnects.
            try (InputStream input = connection.getInputStream()) {
                // decodeStream returns null when the bytes are not a decodable image.
                return BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
