/*
 * Event carrying a single success flag for a location check, fixed when the object is built.
 */
package com.bradevex.base.services.location.model;

public class LocationOnCheckModel extends MessageModel {

    private boolean isSuccess;

    public LocationOnCheckModel(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
