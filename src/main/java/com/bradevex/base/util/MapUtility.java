/*
 * Google Maps helpers: adding a marker whose drawable icon is scaled to a given pixel size, and
 * turning an android Location into a LatLng. createMarker loads the resource, scales it to the
 * requested size, and adds it to the map.
 */
package com.bradevex.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapUtility {

    public static Marker createMarker(Context context, GoogleMap map, LatLng latLng, int resIcon, int widthIcon, int heightIcon) {
        MarkerOptions marker = new MarkerOptions();
        marker.position(latLng);
        // Width and height are pixels, not dp, so the same values look smaller on denser screens.
        marker.icon(BitmapDescriptorFactory.fromBitmap(getBitmapSizeIcon(context, widthIcon, heightIcon, resIcon)));

        // The returned Marker is the handle for moving or removing the pin later.
        return map.addMarker(marker);
    }

    private static Bitmap getBitmapSizeIcon(Context context, int width, int height, int resIcon) {
        // define size of pin map
        BitmapDrawable bitmapDraw = (BitmapDrawable) context.getResources().getDrawable(resIcon);
        // The cast requires a bitmap-backed resource such as a PNG; a vector or shape drawable
        // throws ClassCastException.
        Bitmap b = bitmapDraw.getBitmap();
        // Passing false turns off bilinear filtering, so scaling picks the nearest pixels without
        // smoothing.
        Bitmap smallMarker = Bitmap.createScaledBitmap(b, width, height, false);
        return smallMarker;
    }

    public static LatLng convertFromLocationToLatLon(Location location) {
        // Only latitude and longitude are kept; altitude, accuracy and time are dropped.
        return new LatLng(location.getLatitude(), location.getLongitude());
    }
}
