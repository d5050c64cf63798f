package com.bradevex.base.services.location.model;

/**
 * MessageModel: message class
 */
public class MessageModel {
    /**
     * Base type for the check messages; it holds no state of its own.
     */
    public MessageModel() {
    }
}
