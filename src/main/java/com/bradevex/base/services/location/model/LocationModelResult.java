/*
 * Each constructor fills one side: the error form leaves location null, and the location form
 * leaves isError false and errorCode 0, so isError tells which side is valid.
 */
package com.bradevex.base.services.location.model;

import android.location.Location;

/**
 * Either an error (code 1: no Play services, 2: permission denied, 3: location off) or a location.
 */
public class LocationModelResult extends MessageModel {

    private boolean isError;
    private int errorCode;
    private Location location;

    public LocationModelResult(boolean isError, int errorCode) {
        this.isError = isError;
        this.errorCode = errorCode;
    }

    public LocationModelResult(Location location) {
        this.location = location;
    }
}
