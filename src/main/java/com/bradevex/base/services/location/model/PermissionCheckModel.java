/*
 * Event carrying a single success flag for a permission check, fixed when the object is built.
 */
package com.bradevex.base.services.location.model;

public class PermissionCheckModel extends MessageModel {

    private boolean isSuccess;

    public PermissionCheckModel(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
