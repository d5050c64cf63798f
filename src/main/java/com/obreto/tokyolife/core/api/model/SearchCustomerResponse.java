/*
 * Holds the parsed reply to a customer search, with Gson mapping the "Data" object into one inner
 * Data record. The record keeps branch, customer, class and type IDs, contact and identity values,
 * discount and promotion numbers, and a few flags. Status and message come from BaseResponse and
 * are printed by the outer toString together with the record. No value is checked or converted
 * after parsing, so missing keys leave null fields.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response wrapper; the only state it adds is the single Data record, which is null when the reply
 * has no "Data" key.
 */
public class SearchCustomerResponse extends BaseResponse {

    /**
     * Binds to the exact key "Data"; a one-object field, so the reply is expected to carry one
     * customer, not an array.
     */
    @SerializedName("Data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Includes the whole nested record, so a logged response also contains the contact and
     * identity values kept in Data.
     */
    @Override
    public String toString() {
        return "SearchCustomerResponse{" +
                "data=" + data +
                ", status=" + status +
                ", message='" + message + '\'' +
                '}';
    }

    /**
     * Non-static inner class holding eighteen fields; all are wrapper or String types, so every
     * one can be null.
     */
    public class Data {
        /**
         * The ID values are kept as strings, so IDs compare with equals and no numeric parsing
         * takes place here.
         */
        @SerializedName("BranchID")
        @Expose
        private String branchID;
        @SerializedName("CustomerID")
        @Expose
        private String customerID;
        @SerializedName("CustomerClassID")
        @Expose
        private String customerClassID;
        @SerializedName("CustomerTypeID")
        @Expose
        private String customerTypeID;
        @SerializedName("CustomerName")
        @Expose
        private String customerName;
        @SerializedName("Address")
        @Expose
        private String address;
        /**
         * Phone kept as a String, so its format, including any leading zeros, is preserved as
         * sent.
         */
        @SerializedName("Tel")
        @Expose
        private String tel;
        @SerializedName("SexID")
        @Expose
        private String sexID;
        /**
         * Kept as the raw string from the JSON; no date parsing happens, so callers need to parse
         * it themselves to do date math.
         */
        @SerializedName("Birthday")
        @Expose
        private String birthday;
        /**
         * Integer wrapper, so a missing "Discount" reads as null rather than 0.
         */
        @SerializedName("Discount")
        @Expose
        private Integer discount;
        /**
         * Java field cMND binds to key "CMND"; the accessors are getCMND and setCMND.
         */
        @SerializedName("CMND")
        @Expose
        private String cMND;
        @SerializedName("Email")
        @Expose
        private String email;
        /**
         * JSON "JOBID" maps to field jOBID with accessors getJOBID and setJOBID, a number unlike
         * the string IDs above.
         */
        @SerializedName("JOBID")
        @Expose
        private Integer jOBID;
        @SerializedName("FingerIndex")
        @Expose
        private Integer fingerIndex;
        @SerializedName("MemberID")
        @Expose
        private String memberID;
        /**
         * Numeric promotion value, null when the key is absent.
         */
        @SerializedName("PromotionID2")
        @Expose
        private Integer promotionID2;
        /**
         * Boolean wrapper, so true, false and null (key absent) are all possible; unboxing null
         * throws.
         */
        @SerializedName("DaTangQua")
        @Expose
        private Boolean daTangQua;
        /**
         * Like the other class IDs this is a String, read from key "CustomerClassVIPID".
         */
        @SerializedName("CustomerClassVIPID")
        @Expose
        private String customerClassVIPID;

        public String getBranchID() {
            return branchID;
        }

        public void setBranchID(String branchID) {
            this.branchID = branchID;
        }

        public String getCustomerID() {
            return customerID;
        }

        public void setCustomerID(String customerID) {
            this.customerID = customerID;
        }

        public String getCustomerClassID() {
            return customerClassID;
        }

        public void setCustomerClassID(String customerClassID) {
            this.customerClassID = customerClassID;
        }

        public String getCustomerTypeID() {
            return customerTypeID;
        }

        public void setCustomerTypeID(String customerTypeID) {
            this.customerTypeID = customerTypeID;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getSexID() {
            return sexID;
        }

        public void setSexID(String sexID) {
            this.sexID = sexID;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public Integer getDiscount() {
            return discount;
        }

        public void setDiscount(Integer discount) {
            this.discount = discount;
        }

        public String getCMND() {
            return cMND;
        }

        public void setCMND(String cMND) {
            this.cMND = cMND;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public Integer getJOBID() {
            return jOBID;
        }

        public void setJOBID(Integer jOBID) {
            this.jOBID = jOBID;
        }

        public Integer getFingerIndex() {
            return fingerIndex;
        }

        public void setFingerIndex(Integer fingerIndex) {
            this.fingerIndex = fingerIndex;
        }

        public String getMemberID() {
            return memberID;
        }

        public void setMemberID(String memberID) {
            this.memberID = memberID;
        }

        public Integer getPromotionID2() {
            return promotionID2;
        }

        public void setPromotionID2(Integer promotionID2) {
            this.promotionID2 = promotionID2;
        }

        public Boolean getDaTangQua() {
            return daTangQua;
        }

        public void setDaTangQua(Boolean daTangQua) {
            this.daTangQua = daTangQua;
        }

        public String getCustomerClassVIPID() {
            return customerClassVIPID;
        }

        public void setCustomerClassVIPID(String customerClassVIPID) {
            this.customerClassVIPID = customerClassVIPID;
        }

        /**
         * Quotes the String fields but not the numeric and Boolean ones, and prints every field
         * including tel, email and CMND.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "branchID='" + branchID + '\'' +
                    ", customerID='" + customerID + '\'' +
                    ", customerClassID='" + customerClassID + '\'' +
                    ", customerTypeID='" + customerTypeID + '\'' +
                    ", customerName='" + customerName + '\'' +
                    ", address='" + address + '\'' +
                    ", tel='" + tel + '\'' +
                    ", sexID='" + sexID + '\'' +
                    ", birthday='" + birthday + '\'' +
                    ", discount=" + discount +
                    ", cMND='" + cMND + '\'' +
                    ", email='" + email + '\'' +
                    ", jOBID=" + jOBID +
                    ", fingerIndex=" + fingerIndex +
                    ", memberID='" + memberID + '\'' +
                    ", promotionID2=" + promotionID2 +
                    ", daTangQua=" + daTangQua +
                    ", customerClassVIPID='" + customerClassVIPID + '\'' +
                    '}';
        }
    }
}
