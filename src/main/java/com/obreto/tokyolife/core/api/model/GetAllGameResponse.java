/*
 * Models the JSON reply that lists games as a three-level tree. Gson reads a "Data" array into
 * DataGame objects, and each DataGame's "ListGameDetail" array into GameDetail objects. The
 * getters and setters only read or replace the stored references; they never check, copy or
 * convert. Gson matches JSON keys to fields through @SerializedName, not through accessor names,
 * so renaming a field or accessor leaves the wire format unchanged, while editing an annotation
 * value changes it.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllGameResponse extends BaseResponse {
    /**
     * Stays null when the reply has no "Data" key or a null one, so callers must null-check before
     * iterating. Otherwise Gson builds a list holding one DataGame per array element.
     */
    @SerializedName("Data")
    @Expose
    private List<DataGame> dataGames = null;

    /**
     * Hands back the stored list itself, so adding or removing elements through it changes this
     * response.
     */
    public List<DataGame> getDataGames() {
        return dataGames;
    }

    public void setDataGames(List<DataGame> dataGames) {
        this.dataGames = dataGames;
    }

    /**
     * Because this is a non-static inner class, a hand-built instance needs an enclosing response,
     * as in response.new DataGame().
     */
    public class DataGame {
        /**
         * Boxed Integer fields like this one are null when their key is absent, and unboxing such
         * a null to int throws NullPointerException.
         */
        @SerializedName("Id")
        @Expose
        private Integer id;
        /**
         * The capitalised field name has no effect on the JSON key, which comes from the
         * annotation. setCode can assign it without this. because its parameter differs in case;
         * CountMax works the same way.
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
         * Inside DataGame the bare name status means this field, hiding any status the enclosing
         * response inherits.
         */
        @SerializedName("Status")
        @Expose
        private Integer status;
        @SerializedName("CountMax")
        @Expose
        private Integer CountMax;
        /**
         * Unlike the keys above, the link keys start lower-case, except "BgrLink". Gson key
         * matching is case-sensitive, so each annotation must match the JSON's casing exactly or
         * the field stays null.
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
         * Null when "ListGameDetail" is missing, and an empty list when the JSON array is empty,
         * so callers must handle both.
         */
        @SerializedName("ListGameDetail")
        @Expose
        private List<GameDetail> gameDetail = null;
        /**
         * Boolean rather than boolean, so a missing "IsShare" leaves null. Test it with
         * Boolean.TRUE.equals(getShare()) to avoid unboxing a null.
         */
        @SerializedName("IsShare")
        @Expose
        private Boolean isShare;
        @SerializedName("ContentShare")
        @Expose
        private String contentShare;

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

        public List<GameDetail> getGameDetail() {
            return gameDetail;
        }

        public void setGameDetail(List<GameDetail> gameDetail) {
            this.gameDetail = gameDetail;
        }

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

        /**
         * An inner class of DataGame, so a hand-built instance needs a game, as in game.new
         * GameDetail(). Its "Id" and "Code" keys fill its own fields, separate from the same keys
         * on the enclosing game.
         */
        public class GameDetail {
            @SerializedName("Id")
            @Expose
            private Integer id;
            @SerializedName("DetailCode")
            @Expose
            private String detailCode;
            @SerializedName("DetailName")
            @Expose
            private String detailName;
            @SerializedName("Code")
            @Expose
            private String code;
            /**
             * No range check is made, so zero or negative counts from the JSON are kept as given.
             */
            @SerializedName("Count")
            @Expose
            private Integer count;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getDetailCode() {
                return detailCode;
            }

            public void setDetailCode(String detailCode) {
                this.detailCode = detailCode;
            }

            public String getDetailName() {
                return detailName;
            }

            public void setDetailName(String detailName) {
                this.detailName = detailName;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public Integer getCount() {
                return count;
            }

            public void setCount(Integer count) {
                this.count = count;
            }

            /**
             * Quotes the String fields but not the numbers. For id 7, detailCode "A1", detailName
             * null, code "X" and count 3 it yields GameDetail{id=7, detailCode='A1',
             * detailName='null', code='X', count=3}.
             */
            @Override
            public String toString() {
                return "GameDetail{" +
                        "id=" + id +
                        ", detailCode='" + detailCode + '\'' +
                        ", detailName='" + detailName + '\'' +
                        ", code='" + code + '\'' +
                        ", count=" + count +
                        '}';
            }
        }
    }

}
