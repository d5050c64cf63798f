/*
 * Event carrying whether an error was resolved, set once at construction and read-only afterwards.
 */
package com.bradevex.base.services.location.model;

public class GGCheckModel extends MessageModel {

    private boolean isErrorResolved;

    public GGCheckModel(boolean isErrorResolved) {
        this.isErrorResolved = isErrorResolved;
    }

    public boolean isErrorResolved() {
        return isErrorResolved;
    }
}
