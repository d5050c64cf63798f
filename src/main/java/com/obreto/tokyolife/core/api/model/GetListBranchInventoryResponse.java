/*
 * Models a reply whose "Data" array Gson reads into an ArrayList of BranchInventory records, one
 * per array element. Each record is a flat set of forty keyed values: ids, names, contact strings,
 * dates kept as text, Boolean flags, area and location ids, coordinates as strings and two status
 * codes. Nothing is parsed, validated or derived after Gson fills the fields. The accessors only
 * read or replace single fields, and toString dumps the whole record.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetListBranchInventoryResponse extends BaseResponse {
    /**
     * Declared as ArrayList rather than List, so Gson builds an ArrayList here. It is null when
     * "Data" is missing and an empty list when the array is empty.
     */
    @SerializedName("Data")
    @Expose
    private ArrayList<BranchInventory> data;

    /**
     * Returns the stored list itself, so callers that sort or filter it change the list this
     * response holds.
     */
    public ArrayList<BranchInventory> getData() {
        return data;
    }

    public void setData(ArrayList<BranchInventory> data) {
        this.data = data;
    }

    /**
     * Hand-built instances need an enclosing response, as in response.new BranchInventory(). Every
     * field is a boxed or reference type, so any key the JSON leaves out stays null.
     */
    public class BranchInventory {

        /**
         * The id is a String, so ids compare with equals, not ==, and are never read as numbers
         * here.
         */
        @SerializedName("BranchID")
        @Expose
        private String branchID;
        @SerializedName("BranchName")
        @Expose
        private String branchName;
        @SerializedName("BranchName2")
        @Expose
        private String branchName2;
        @SerializedName("UserAdd")
        @Expose
        private String userAdd;
        /**
         * DateAdd, DateModify and BeginDate are kept as raw strings; nothing here parses them, so
         * their format is whatever the JSON holds.
         */
        @SerializedName("DateAdd")
        @Expose
        private String dateAdd;
        @SerializedName("UserModify")
        @Expose
        private String userModify;
        @SerializedName("DateModify")
        @Expose
        private String dateModify;
        /**
         * Typed Object, so a default Gson fills it with the JSON value's natural type: a String, a
         * Double for any number, a Boolean, a List, a Map or null. Callers must check with
         * instanceof before casting; the same holds for Seq, LockToDate, LockFromDate and
         * LogoImage.
         */
        @SerializedName("SysRecord")
        @Expose
        private Object sysRecord;
        @SerializedName("SubCompanyID")
        @Expose
        private String subCompanyID;
        @SerializedName("Address")
        @Expose
        private String address;
        @SerializedName("Tel")
        @Expose
        private String tel;
        @SerializedName("Fax")
        @Expose
        private String fax;
        @SerializedName("TaxCode")
        @Expose
        private String taxCode;
        /**
         * The field must carry the key spelled exactly as the annotation gives it. Gson ignores
         * JSON keys it cannot match and leaves the field null.
         */
        @SerializedName("BussinessRegistration")
        @Expose
        private String bussinessRegistration;
        @SerializedName("Manager")
        @Expose
        private String manager;
        @SerializedName("ChiefAccountant")
        @Expose
        private String chiefAccountant;
        /**
         * With a default Gson, a numeric Seq arrives as a Double, so 3 in the JSON becomes 3.0 and
         * toString prints seq=3.0.
         */
        @SerializedName("Seq")
        @Expose
        private Object seq;
        @SerializedName("LockToDate")
        @Expose
        private Object lockToDate;
        @SerializedName("LockFromDate")
        @Expose
        private Object lockFromDate;
        /**
         * The field is isProduce, but its accessors are getProduce and setProduce. Gson reads the
         * "IsProduce" key through the field, not the accessors, so the naming does not affect
         * parsing.
         */
        @SerializedName("IsProduce")
        @Expose
        private Boolean isProduce;
        @SerializedName("PathLogo")
        @Expose
        private String pathLogo;
        /**
         * A JSON array here would become a List and a JSON string a String; no image decoding
         * happens in this class.
         */
        @SerializedName("LogoImage")
        @Expose
        private Object logoImage;
        @SerializedName("BeginDate")
        @Expose
        private String beginDate;
        @SerializedName("Email")
        @Expose
        private String email;
        @SerializedName("Website")
        @Expose
        private String website;
        /**
         * This flag has three states: true, false, or null when "DiscountByHand" is missing.
         * Compare with Boolean.TRUE.equals to avoid unboxing a null; NotExportMinusStock behaves
         * the same.
         */
        @SerializedName("DiscountByHand")
        @Expose
        private Boolean discountByHand;
        @SerializedName("NotExportMinusStock")
        @Expose
        private Boolean notExportMinusStock;
        /**
         * The area, location and district ids are nullable Integers, unlike the String BranchID.
         */
        @SerializedName("AreaID")
        @Expose
        private Integer areaID;
        @SerializedName("TerminalID")
        @Expose
        private String terminalID;
        @SerializedName("LocationId")
        @Expose
        private Integer locationId;
        @SerializedName("DistrictId")
        @Expose
        private Integer districtId;
        /**
         * Coordinates are strings, so map code must parse them; Double.parseDouble("21.03") gives
         * 21.03, while a null or non-numeric value makes that call throw.
         */
        @SerializedName("Longitude")
        @Expose
        private String longitude;
        @SerializedName("Latitude")
        @Expose
        private String latitude;
        /**
         * KhuVuc is a plain string stored apart from LocationName and DistrictName. This class
         * ties it to no id.
         */
        @SerializedName("KhuVuc")
        @Expose
        private String khuVuc;
        @SerializedName("LocationName")
        @Expose
        private String locationName;
        @SerializedName("DistrictName")
        @Expose
        private String districtName;
        /**
         * Because this is an Integer, a fractional value such as 12.5 in the JSON makes Gson's
         * parse throw rather than round.
         */
        @SerializedName("Acreage")
        @Expose
        private Integer acreage;
        @SerializedName("BranchCode")
        @Expose
        private String branchCode;
        /**
         * Inside BranchInventory the bare name status means this field, hiding any status the
         * enclosing response inherits, so toString prints the record's own value. Status2 is a
         * separate nullable code.
         */
        @SerializedName("Status")
        @Expose
        private Integer status;
        @SerializedName("Status2")
        @Expose
        private Integer status2;

        public String getBranchID() {
            return branchID;
        }

        public void setBranchID(String branchID) {
            this.branchID = branchID;
        }

        public String getBranchName() {
            return branchName;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public String getBranchName2() {
            return branchName2;
        }

        public void setBranchName2(String branchName2) {
            this.branchName2 = branchName2;
        }

        public String getUserAdd() {
            return userAdd;
        }

        public void setUserAdd(String userAdd) {
            this.userAdd = userAdd;
        }

        public String getDateAdd() {
            return dateAdd;
        }

        public void setDateAdd(String dateAdd) {
            this.dateAdd = dateAdd;
        }

        public String getUserModify() {
            return userModify;
        }

        public void setUserModify(String userModify) {
            this.userModify = userModify;
        }

        public String getDateModify() {
            return dateModify;
        }

        public void setDateModify(String dateModify) {
            this.dateModify = dateModify;
        }

        public Object getSysRecord() {
            return sysRecord;
        }

        public void setSysRecord(Object sysRecord) {
            this.sysRecord = sysRecord;
        }

        public String getSubCompanyID() {
            return subCompanyID;
        }

        public void setSubCompanyID(String subCompanyID) {
            this.subCompanyID = subCompanyID;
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

        public String getFax() {
            return fax;
        }

        public void setFax(String fax) {
            this.fax = fax;
        }

        public String getTaxCode() {
            return taxCode;
        }

        public void setTaxCode(String taxCode) {
            this.taxCode = taxCode;
        }

        public String getBussinessRegistration() {
            return bussinessRegistration;
        }

        public void setBussinessRegistration(String bussinessRegistration) {
            this.bussinessRegistration = bussinessRegistration;
        }

        public String getManager() {
            return manager;
        }

        public void setManager(String manager) {
            this.manager = manager;
        }

        public String getChiefAccountant() {
            return chiefAccountant;
        }

        public void setChiefAccountant(String chiefAccountant) {
            this.chiefAccountant = chiefAccountant;
        }

        public Object getSeq() {
            return seq;
        }

        public void setSeq(Object seq) {
            this.seq = seq;
        }

        public Object getLockToDate() {
            return lockToDate;
        }

        public void setLockToDate(Object lockToDate) {
            this.lockToDate = lockToDate;
        }

        public Object getLockFromDate() {
            return lockFromDate;
        }

        public void setLockFromDate(Object lockFromDate) {
            this.lockFromDate = lockFromDate;
        }

        /**
         * Bean-style introspection sees a property named produce from getProduce, while Gson's key
         * stays "IsProduce".
         */
        public Boolean getProduce() {
            return isProduce;
        }

        public void setProduce(Boolean produce) {
            isProduce = produce;
        }

        public String getPathLogo() {
            return pathLogo;
        }

        public void setPathLogo(String pathLogo) {
            this.pathLogo = pathLogo;
        }

        public Object getLogoImage() {
            return logoImage;
        }

        public void setLogoImage(Object logoImage) {
            this.logoImage = logoImage;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getWebsite() {
            return website;
        }

        public void setWebsite(String website) {
            this.website = website;
        }

        public Boolean getDiscountByHand() {
            return discountByHand;
        }

        public void setDiscountByHand(Boolean discountByHand) {
            this.discountByHand = discountByHand;
        }

        public Boolean getNotExportMinusStock() {
            return notExportMinusStock;
        }

        public void setNotExportMinusStock(Boolean notExportMinusStock) {
            this.notExportMinusStock = notExportMinusStock;
        }

        public Integer getAreaID() {
            return areaID;
        }

        public void setAreaID(Integer areaID) {
            this.areaID = areaID;
        }

        public String getTerminalID() {
            return terminalID;
        }

        public void setTerminalID(String terminalID) {
            this.terminalID = terminalID;
        }

        public Integer getLocationId() {
            return locationId;
        }

        public void setLocationId(Integer locationId) {
            this.locationId = locationId;
        }

        public Integer getDistrictId() {
            return districtId;
        }

        public void setDistrictId(Integer districtId) {
            this.districtId = districtId;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getKhuVuc() {
            return khuVuc;
        }

        public void setKhuVuc(String khuVuc) {
            this.khuVuc = khuVuc;
        }

        public String getLocationName() {
            return locationName;
        }

        public void setLocationName(String locationName) {
            this.locationName = locationName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public Integer getAcreage() {
            return acreage;
        }

        public void setAcreage(Integer acreage) {
            this.acreage = acreage;
        }

        public String getBranchCode() {
            return branchCode;
        }

        public void setBranchCode(String branchCode) {
            this.branchCode = branchCode;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Integer getStatus2() {
            return status2;
        }

        public void setStatus2(Integer status2) {
            this.status2 = status2;
        }

        /**
         * Prints all forty fields in declaration order, quoting String values and leaving Object,
         * Boolean and Integer values bare. A missing branch name shows as branchName='null', and a
         * numeric seq of 3 shows as seq=3.0.
         */
        @Override
        public String toString() {
            return "BranchInventory{" +
                    "branchID='" + branchID + '\'' +
                    ", branchName='" + branchName + '\'' +
                    ", branchName2='" + branchName2 + '\'' +
                    ", userAdd='" + userAdd + '\'' +
                    ", dateAdd='" + dateAdd + '\'' +
                    ", userModify='" + userModify + '\'' +
                    ", dateModify='" + dateModify + '\'' +
                    ", sysRecord=" + sysRecord +
                    ", subCompanyID='" + subCompanyID + '\'' +
                    ", address='" + address + '\'' +
                    ", tel='" + tel + '\'' +
                    ", fax='" + fax + '\'' +
                    ", taxCode='" + taxCode + '\'' +
                    ", bussinessRegistration='" + bussinessRegistration + '\'' +
                    ", manager='" + manager + '\'' +
                    ", chiefAccountant='" + chiefAccountant + '\'' +
                    ", seq=" + seq +
                    ", lockToDate=" + lockToDate +
                    ", lockFromDate=" + lockFromDate +
                    ", isProduce=" + isProduce +
                    ", pathLogo='" + pathLogo + '\'' +
                    ", logoImage=" + logoImage +
                    ", beginDate='" + beginDate + '\'' +
                    ", email='" + email + '\'' +
                    ", website='" + website + '\'' +
                    ", discountByHand=" + discountByHand +
                    ", notExportMinusStock=" + notExportMinusStock +
                    ", areaID=" + areaID +
                    ", terminalID='" + terminalID + '\'' +
                    ", locationId=" + locationId +
                    ", districtId=" + districtId +
                    ", longitude='" + longitude + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", khuVuc='" + khuVuc + '\'' +
                    ", locationName='" + locationName + '\'' +
                    ", districtName='" + districtName + '\'' +
                    ", acreage=" + acreage +
                    ", branchCode='" + branchCode + '\'' +
                    ", status=" + status +
                    ", status2=" + status2 +
                    '}';
        }
    }
}
