/*
 * Turns the JSON body of a Graph /me reply into an object whose three string fields Gson fills by
 * their serialized names, and prints them back through toString.
 */
package com.obreto.tokyolife.core.social;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Graph /me answer with the fields id, name, email.
 */
public class FbMeResponse {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;

    /**
     * Builds a new Gson on each call. A missing key leaves its field null, and a null or empty
     * input makes Gson return null instead of an object.
     */
    public static FbMeResponse parseFromJson(String json) {
        return new Gson().fromJson(json, FbMeResponse.class);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public String toString() {
        return "FbMeResponse{id='" + id + "', name='" + name + "', email='" + email + "'}";
    }
}
