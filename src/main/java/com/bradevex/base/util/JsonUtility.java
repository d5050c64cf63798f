/*
 * Null-tolerant readers for single fields of a Gson JsonObject. Each typed getter returns null
 * when the object is null, the key is absent, or the value cannot be converted. The JsonElement
 * variants first convert the element to an object and then delegate.
 */
package com.bradevex.base.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Handle JSON data
 */
public class JsonUtility {

    public static String getStringValueFromJsonElement(JsonElement result, String key) {
        // This conversion sits outside any try block, so a non-object element throws
        // IllegalStateException to the caller instead of returning null.
        JsonObject object = result.getAsJsonObject();
        return getStringValueFromJsonObject(object, key);
    }

    public static Integer getIntValueFromJsonElement(JsonElement result, String key) {
        JsonObject object = result.getAsJsonObject();
        return getIntValueFromJsonObject(object, key);
    }

    public static String getStringValueFromJsonObject(JsonObject object, String key) {
        if (object == null)
            return null;

        try {
            if (object.has(key)) {
                // A JSON null value makes getAsString throw, and the catch turns that into a null
                // result.
                return object.get(key).getAsString();
            } else {
                return null;
            }
        } catch (Exception e) {
        }

        return null;
    }

    public static Integer getIntValueFromJsonObject(JsonObject object, String key) {
        if (object == null)
            return null;

        try {
            if (object.has(key)) {
                // A string such as "12" converts to 12, while "abc" throws inside and yields null.
                return object.get(key).getAsInt();
            } else {
                return null;
            }
        } catch (Exception e) {
        }

        return null;
    }

    public static Float getFloatValueFromJsonObject(JsonObject object, String key) {
        if (object == null)
            return null;

        try {
            if (object.has(key)) {
                return object.get(key).getAsFloat();
            } else {
                return null;
            }
        } catch (Exception e) {
        }

        return null;
    }

    public static Double getDoubleValueFromJsonObject(JsonObject object, String key) {
        if (object == null)
            return null;

        try {
            if (object.has(key)) {
                return object.get(key).getAsDouble();
            } else {
                return null;
            }
        } catch (Exception e) {
        }

        return null;
    }
}
