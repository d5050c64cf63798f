/*
 * Holds the parsed JSON reply for a game share request, mapped by Gson into one inner DataGame
 * object. DataGame carries the game's identity, type and status values, a set of image or page
 * links, and the share flag, text and banner. Status and message are inherited from BaseResponse
 * and appear with the payload in the outer toString. Any key absent from the JSON leaves its field
 * null, since no defaults are set.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response wrapper; the only state it adds to BaseResponse is the single DataGame payload.
 */
public class GetShareResponse extends BaseResponse {

    /**
     * The Java name is dataGames but the JSON key is "Data"; renaming the field is harmless while
     * the annotation stays, but changing the annotation breaks the mapping.
     */
    @SerializedName("Data")
    @Expose
    private DataGame dataGames;

    public DataGame getDataGames() {
        return dataGames;
    }

    public void setDataGames(DataGame dataGames) {
        this.dataGames = dataGames;
    }

    /**
     * Prints the outer status and message from BaseResponse together with the nested DataGame
     * text.
     */
    @Override
    public String toString() {
        return "GetShareResponse{" +
                "dataGames=" + dataGames +
                ", status=" + status +
                ", message='" + message + '\'' +
                '}';
    }

    /**
     * Non-static inner class and, unlike the classes in the other game response, not Serializable.
     */
    public class DataGame{
        @SerializedName("Id")
        @Expose
        private Integer id;
        /**
         * The field itself is named Code with a capital letter, so setCode assigns it without
         * this.; the JSON key "Code" is what controls parsing, not the field name.
         */
        @SerializedName("Code")
        @Expose
        private String Code;
        @SerializedName("Name")
        @Expose
        private String name;
        @SerializedName("Description")
        @Expose
        private String description;
        @SerializedName("Type")
        @Expose
        private Integer type;
        /**
         * This field's own "Status" value shadows the status inherited by the enclosing response,
         * so inside DataGame, status always means this field.
         */
        @SerializedName("Status")
        @Expose
        private Integer status;
        /**
         * Capitalized field name like Code; its getter and setter are getCountMax and setCountMax,
         * and the parsed value is null when "CountMax" is absent.
         */
        @SerializedName("CountMax")
        @Expose
        private Integer CountMax;
        /**
         * Key case differs across the links ("listLink", "mainLink" lowercase, "BgrLink"
         * capitalized), so each key has to be matched exactly as written.
         */
        @SerializedName("listLink")
        @Expose
        private String listLink;
        @SerializedName("BgrLink")
        @Expose
        private String bgrLink;
        @SerializedName("mainLink")
        @Expose
        private String mainLink;
        @SerializedName("btnLink")
        @Expose
        private String btnLink;
        @SerializedName("borderLink")
        @Expose
        private String borderLink;
        @SerializedName("headerLink")
        @Expose
        private String headerLink;
        @SerializedName("footerLink")
        @Expose
        private String footerLink;
        @SerializedName("centerLink")
        @Expose
        private String centerLink;
        @SerializedName("playLink")
        @Expose
        private String playLink;
        @SerializedName("guideLink")
        @Expose
        private String guideLink;
        @SerializedName("giftLink")
        @Expose
        private String giftLink;
        @SerializedName("shareLink")
        @Expose
        private String shareLink;
        /**
         * Boolean wrapper, so three states are possible: true, false, or null when "isShare" is
         * missing; unboxing a null value throws.
         */
        @SerializedName("isShare")
        @Expose
        private Boolean isShare;
        /**
         * JSON "ShareContent" maps to a field named contentShare, the reverse word order, with
         * getContentShare and setContentShare as accessors.
         */
        @SerializedName("ShareContent")
        @Expose
        private String contentShare;
        @SerializedName("ShareBanner")
        @Expose
        private String shareBanner;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Integer getCountMax() {
            return CountMax;
        }

        public void setCountMax(Integer countMax) {
            CountMax = countMax;
        }

        public String getListLink() {
            return listLink;
        }

        public void setListLink(String listLink) {
            this.listLink = listLink;
        }

        public String getBgrLink() {
            return bgrLink;
        }

        public void setBgrLink(String bgrLink) {
            this.bgrLink = bgrLink;
        }

        public String getMainLink() {
            return mainLink;
        }

        public void setMainLink(String mainLink) {
            this.mainLink = mainLink;
        }

        public String getBtnLink() {
            return btnLink;
        }

        public void setBtnLink(String btnLink) {
            this.btnLink = btnLink;
        }

        public String getBorderLink() {
            return borderLink;
        }

        public void setBorderLink(String borderLink) {
            this.borderLink = borderLink;
        }

        public String getHeaderLink() {
            return headerLink;
        }

        public void setHeaderLink(String headerLink) {
            this.headerLink = headerLink;
        }

        public String getFooterLink() {
            return footerLink;
        }

        public void setFooterLink(String footerLink) {
            this.footerLink = footerLink;
        }

        public String getCenterLink() {
            return centerLink;
        }

        public void setCenterLink(String centerLink) {
            this.centerLink = centerLink;
        }

        public String getPlayLink() {
            return playLink;
        }

        public void setPlayLink(String playLink) {
            this.playLink = playLink;
        }

        public String getGuideLink() {
            return guideLink;
        }

        public void setGuideLink(String guideLink) {
            this.guideLink = guideLink;
        }

        public String getGiftLink() {
            return giftLink;
        }

        public void setGiftLink(String giftLink) {
            this.giftLink = giftLink;
        }

        public String getShareLink() {
            return shareLink;
        }

        public void setShareLink(String shareLink) {
            this.shareLink = shareLink;
        }

        /**
         * Accessor pair for isShare is named getShare and setShare, not isShare, so tools that
         * look for bean properties will see it as "share".
         */
        public Boolean getShare() {
            return isShare;
        }

        public void setShare(Boolean share) {
            isShare = share;
        }

        public String getContentShare() {
            return contentShare;
        }

        public void setContentShare(String contentShare) {
            this.contentShare = contentShare;
        }

        public String getShareBanner() {
            return shareBanner;
        }

        public void setShareBanner(String shareBanner) {
            this.shareBanner = shareBanner;
        }

        /**
         * Lists all twenty-two fields; the status printed here is DataGame's own field, not the
         * response status.
         */
        @Override
        public String toString() {
            return "DataGame{" +
                    "id=" + id +
                    ", Code='" + Code + '\'' +
                    ", name='" + name + '\'' +
                    ", description='" + description + '\'' +
                    ", type=" + type +
                    ", status=" + status +
                    ", CountMax=" + CountMax +
                    ", listLink='" + listLink + '\'' +
                    ", bgrLink='" + bgrLink + '\'' +
                    ", mainLink='" + mainLink + '\'' +
                    ", btnLink='" + btnLink + '\'' +
                    ", borderLink='" + borderLink + '\'' +
                    ", headerLink='" + headerLink + '\'' +
                    ", footerLink='" + footerLink + '\'' +
                    ", centerLink='" + centerLink + '\'' +
                    ", playLink='" + playLink + '\'' +
                    ", guideLink='" + guideLink + '\'' +
                    ", giftLink='" + giftLink + '\'' +
                    ", shareLink='" + shareLink + '\'' +
                    ", isShare=" + isShare +
                    ", contentShare='" + contentShare + '\'' +
                    ", shareBanner='" + shareBanner + '\'' +
                    '}';
        }
    }
}
