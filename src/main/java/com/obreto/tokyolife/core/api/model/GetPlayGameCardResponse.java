/*
 * Holds the parsed JSON reply for a game card request, mapped field by field with Gson. The
 * top-level "Data" object becomes an inner Data, and its "ListGameCardDetail" array becomes a list
 * of inner ListGameCardDetail entries, one per card. Status and message come from the BaseResponse
 * parent and are printed next to the payload by toString. Nothing is checked or filled in after
 * parsing, so any key missing from the JSON leaves its field null. The setters only replace fields
 * and are not called anywhere in this code.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Deserialization target for one response; the fields are filled by Gson reflection, not by a
 * constructor.
 */
public class GetPlayGameCardResponse extends BaseResponse {

    /**
     * Bound only to the exact, case-sensitive key "Data", so a reply with "data" would leave this
     * field null.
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
     * Includes the status and message fields inherited from BaseResponse, and prints the nested
     * Data through its own toString.
     */
    @Override
    public String toString() {
        return "GetPlayGameCardResponse{" +
                "data=" + data +
                ", status=" + status +
                ", message='" + message + '\'' +
                '}';
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing response; every field is a
     * wrapper or a reference, so absent values read as null rather than 0 or false.
     */
    public class Data implements Serializable{
        @SerializedName("Id")
        @Expose
        private Integer id;
        /**
         * Integer rather than int, so a missing "Duration" stays null and callers must check for
         * it before unboxing.
         */
        @SerializedName("Duration")
        @Expose
        private Integer duration;
        @SerializedName("BgrLink")
        @Expose
        private String bgrLink;
        /**
         * These link keys start in lowercase ("startLink", "oneLink" and the rest) while "BgrLink"
         * and "Id" start in uppercase, and Gson matches each key exactly as written.
         */
        @SerializedName("startLink")
        @Expose
        private String startLink;
        @SerializedName("oneLink")
        @Expose
        private String oneLink;
        @SerializedName("twoLink")
        @Expose
        private String twoLink;
        @SerializedName("threeLink")
        @Expose
        private String threeLink;
        @SerializedName("timeOutLink")
        @Expose
        private String timeOutLink;
        /**
         * The explicit null initializer matches the default, so without the "ListGameCardDetail"
         * key callers get null, not an empty list.
         */
        @SerializedName("ListGameCardDetail")
        @Expose
        private List<ListGameCardDetail> listGameCardDetail = null;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getDuration() {
            return duration;
        }

        public void setDuration(Integer duration) {
            this.duration = duration;
        }

        public String getBgrLink() {
            return bgrLink;
        }

        public void setBgrLink(String bgrLink) {
            this.bgrLink = bgrLink;
        }

        public String getStartLink() {
            return startLink;
        }

        public void setStartLink(String startLink) {
            this.startLink = startLink;
        }

        public String getOneLink() {
            return oneLink;
        }

        public void setOneLink(String oneLink) {
            this.oneLink = oneLink;
        }

        public String getTwoLink() {
            return twoLink;
        }

        public void setTwoLink(String twoLink) {
            this.twoLink = twoLink;
        }

        public String getThreeLink() {
            return threeLink;
        }

        public void setThreeLink(String threeLink) {
            this.threeLink = threeLink;
        }

        public String getTimeOutLink() {
            return timeOutLink;
        }

        public void setTimeOutLink(String timeOutLink) {
            this.timeOutLink = timeOutLink;
        }

        public List<ListGameCardDetail> getListGameCardDetail() {
            return listGameCardDetail;
        }

        public void setListGameCardDetail(List<ListGameCardDetail> listGameCardDetail) {
            this.listGameCardDetail = listGameCardDetail;
        }

        /**
         * Prints the list through List.toString, which calls each ListGameCardDetail's toString,
         * so one call dumps the whole card set.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "id=" + id +
                    ", duration=" + duration +
                    ", bgrLink='" + bgrLink + '\'' +
                    ", startLink='" + startLink + '\'' +
                    ", oneLink='" + oneLink + '\'' +
                    ", twoLink='" + twoLink + '\'' +
                    ", threeLink='" + threeLink + '\'' +
                    ", timeOutLink='" + timeOutLink + '\'' +
                    ", listGameCardDetail=" + listGameCardDetail +
                    '}';
        }
    }

    /**
     * One element of the card list; it refers to nothing outside itself and is only reached
     * through Data's list.
     */
    public class ListGameCardDetail implements Serializable{

        @SerializedName("Id")
        @Expose
        private Integer id;
        @SerializedName("Code")
        @Expose
        private String code;
        @SerializedName("Name")
        @Expose
        private String name;
        @SerializedName("imageFront")
        @Expose
        private String imageFront;
        @SerializedName("imageBack")
        @Expose
        private String imageBack;
        @SerializedName("imageGift")
        @Expose
        private String imageGift;
        /**
         * Integer wrapper, so an absent "CampaignId" reads as null.
         */
        @SerializedName("CampaignId")
        @Expose
        private Integer campaignId;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImageFront() {
            return imageFront;
        }

        public void setImageFront(String imageFront) {
            this.imageFront = imageFront;
        }

        public String getImageBack() {
            return imageBack;
        }

        public void setImageBack(String imageBack) {
            this.imageBack = imageBack;
        }

        public String getImageGift() {
            return imageGift;
        }

        public void setImageGift(String imageGift) {
            this.imageGift = imageGift;
        }

        public Integer getCampaignId() {
            return campaignId;
        }

        public void setCampaignId(Integer campaignId) {
            this.campaignId = campaignId;
        }

        /**
         * String values are wrapped in single quotes and numbers are not, which makes a null
         * string show as 'null' in quotes.
         */
        @Override
        public String toString() {
            return "ListGameCardDetail{" +
                    "id=" + id +
                    ", code='" + code + '\'' +
                    ", name='" + name + '\'' +
                    ", imageFront='" + imageFront + '\'' +
                    ", imageBack='" + imageBack + '\'' +
                    ", imageGift='" + imageGift + '\'' +
                    ", campaignId=" + campaignId +
                    '}';
        }
    }
}
