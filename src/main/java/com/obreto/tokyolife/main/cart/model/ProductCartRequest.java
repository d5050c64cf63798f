/*
 * Gson model of the cart request: callers fill the customer and one DataResult per line through
 * setters and the constructor, and Gson writes them under the top-level keys Result, DBCustomer
 * and DataResult. There are only setters, so the object is built to be serialized, not read back.
 * Every field carries both SerializedName and Expose, so it is written also by a Gson set to
 * include only exposed fields.
 */
package com.obreto.tokyolife.main.cart.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * The cart as sent to the checkout page (Gson JSON in the page URL): customer, then one entry per
 * cart line. Unset customer fields are left out.
 */
public class ProductCartRequest {
    @SerializedName("Result")
    @Expose
    private String result;
    @SerializedName("DBCustomer")
    @Expose
    private DBCustomer dbCustomer;
    @SerializedName("DataResult")
    @Expose
    private List<DataResult> dataResult;

    public void setResult(String result) {
        this.result = result;
    }

    public void setDbCustomer(DBCustomer dbCustomer) {
        this.dbCustomer = dbCustomer;
    }

    public void setDataResult(List<DataResult> dataResult) {
        // The list is stored as given, so later changes to it still show when the object is
        // serialized.
        this.dataResult = dataResult;
    }

    public static class DBCustomer {
        @SerializedName("phone_number")
        @Expose
        private String phoneNumber;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("store_pickup")
        @Expose
        private String storePickup;
        @SerializedName("firstname")
        @Expose
        private String firstName;
        @SerializedName("lastname")
        @Expose
        private String lastName;

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setStorePickup(String storePickup) {
            this.storePickup = storePickup;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }
    }

    /**
     * One cart line: option pairs (attribute id to option id), then product_id and qty.
     */
    public static class DataResult {
        @SerializedName("super_attribute")
        @Expose
        private List<Map<String, String>> superAttribute;
        @SerializedName("product")
        @Expose
        private List<Map<String, String>> product;

        /**
         * A map's keys become JSON keys: for attribute id 93 with option 57, superAttribute
         * serializes as [{"93":"57"}].
         */
        public DataResult(List<Map<String, String>> superAttribute, List<Map<String, String>> product) {
            this.superAttribute = superAttribute;
            this.product = product;
        }
    }
}
