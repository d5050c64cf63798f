/*
 * Models an app version check reply through Gson annotations. One Data object under the "Data" key
 * carries a version code, a force-update flag, the message and image for a new version, four
 * banner or popup image strings, and a notification id and type. The outer class only adds that
 * object to the status and message it reads from BaseResponse, and toString prints all three.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckVersionResponse extends BaseResponse {

    /**
     * Null when the reply has no "Data" key, so any getter chain such as
     * getData().getForceUpdate() needs a null check first.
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

    @Override
    public String toString() {
        return "CheckVersionResponse{" +
                "data=" + data +
                ", status=" + status +
                ", message='" + message + '\'' +
                '}';
    }

    /**
     * Non-static inner class: a hand-built one needs response.new Data() and keeps a reference to
     * that response.
     */
    public class Data {

        /**
         * Held as a String, so ordering versions needs the parts parsed as numbers, since text
         * comparison puts "10" before "9".
         */
        @SerializedName("VersionCode")
        @Expose
        private String versionCode;
        /**
         * Mapped from "IsForceUpdate" and read through getForceUpdate. Being a Boolean it may be
         * null, so if (data.getForceUpdate()) throws when the key is missing.
         */
        @SerializedName("IsForceUpdate")
        @Expose
        private Boolean isForceUpdate;
        @SerializedName("NewVersionMessage")
        @Expose
        private String newVersionMessage;
        @SerializedName("NewVersionImage")
        @Expose
        private String newVersionImage;
        /**
         * The four image fields from TokyoLifeBanner to MenuBanner are plain strings with no
         * format check, and any of them may be null.
         */
        @SerializedName("TokyoLifeBanner")
        @Expose
        private String tokyoLifeBanner;
        @SerializedName("LoginBanner")
        @Expose
        private String loginBanner;
        @SerializedName("PopupHome")
        @Expose
        private String popupHome;
        @SerializedName("MenuBanner")
        @Expose
        private String menuBanner;
        /**
         * NotiId and NotiType are nullable Integers, mirroring the NotiId and NotiType keys on the
         * category nodes in AllCategoryResponse.
         */
        @SerializedName("NotiId")
        @Expose
        private Integer notiId;
        @SerializedName("NotiType")
        @Expose
        private Integer notiType;

        public String getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public Boolean getForceUpdate() {
            return isForceUpdate;
        }

        public void setForceUpdate(Boolean forceUpdate) {
            isForceUpdate = forceUpdate;
        }

        public String getNewVersionMessage() {
            return newVersionMessage;
        }

        public void setNewVersionMessage(String newVersionMessage) {
            this.newVersionMessage = newVersionMessage;
        }

        public String getNewVersionImage() {
            return newVersionImage;
        }

        public void setNewVersionImage(String newVersionImage) {
            this.newVersionImage = newVersionImage;
        }

        public String getTokyoLifeBanner() {
            return tokyoLifeBanner;
        }

        public void setTokyoLifeBanner(String tokyoLifeBanner) {
            this.tokyoLifeBanner = tokyoLifeBanner;
        }

        public String getLoginBanner() {
            return loginBanner;
        }

        public void setLoginBanner(String loginBanner) {
            this.loginBanner = loginBanner;
        }

        public String getPopupHome() {
            return popupHome;
        }

        public void setPopupHome(String popupHome) {
            this.popupHome = popupHome;
        }

        public String getMenuBanner() {
            return menuBanner;
        }

        public void setMenuBanner(String menuBanner) {
            this.menuBanner = menuBanner;
        }

        public Integer getNotiId() {
            return notiId;
        }

        public void setNotiId(Integer notiId) {
            this.notiId = notiId;
        }

        public Integer getNotiType() {
            return notiType;
        }

        public void setNotiType(Integer notiType) {
            this.notiType = notiType;
        }

        @Override
        public String toString() {
            // Wraps notiId and notiType in quotes as though they were strings, so a missing value
            // prints as 'null' with quotes.
            return "Data{" +
                    "versionCode='" + versionCode + '\'' +
                    ", isForceUpdate=" + isForceUpdate +
                    ", newVersionMessage='" + newVersionMessage + '\'' +
                    ", newVersionImage='" + newVersionImage + '\'' +
                    ", tokyoLifeBanner='" + tokyoLifeBanner + '\'' +
                    ", loginBanner='" + loginBanner + '\'' +
                    ", popupHome='" + popupHome + '\'' +
                    ", menuBanner='" + menuBanner + '\'' +
                    ", notiId='" + notiId + '\'' +
                    ", notiType='" + notiType + '\'' +
                    '}';
        }
    }
}
