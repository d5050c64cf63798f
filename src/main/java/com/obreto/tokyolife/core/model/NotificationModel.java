/*
 * Carries one notification as Gson reads it from JSON with capitalized keys such as "NotiName" and
 * "IsRead", and exposes each value through a getter and setter. Gson fills the fields directly, so
 * the setters serve only code that changes a model after parsing. toString lists every field for
 * logging.
 */
package com.obreto.tokyolife.core.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationModel {

    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("NotiName")
    @Expose
    private String notiName;
    @SerializedName("NotiDesc")
    @Expose
    private String notiDesc;
    @SerializedName("NotiContent")
    @Expose
    private String notiContent;
    @SerializedName("ImgLink")
    @Expose
    private String imgLink;
    /**
     * Primitive flags, so a JSON object without "IsHot" or "IsRead" leaves them at false.
     */
    @SerializedName("IsHot")
    @Expose
    private boolean isHot;
    @SerializedName("IsRead")
    @Expose
    private boolean isRead;
    /**
     * Kept as the raw string from JSON; no date parsing happens here.
     */
    @SerializedName("CreateDate")
    @Expose
    private String createDate;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNotiName() {
        return notiName;
    }

    public void setNotiName(String notiName) {
        this.notiName = notiName;
    }

    public String getNotiDesc() {
        return notiDesc;
    }

    public void setNotiDesc(String notiDesc) {
        this.notiDesc = notiDesc;
    }

    public String getNotiContent() {
        return notiContent;
    }

    public void setNotiContent(String notiContent) {
        this.notiContent = notiContent;
    }

    public String getImgLink() {
        return imgLink;
    }

    public void setImgLink(String imgLink) {
        this.imgLink = imgLink;
    }

    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    @Override
    public String toString() {
        return "NotificationModel{" +
                "id=" + id +
                ", notiName='" + notiName + '\'' +
                ", notiDesc='" + notiDesc + '\'' +
                ", notiContent='" + notiContent + '\'' +
                ", imgLink='" + imgLink + '\'' +
                ", isHot=" + isHot +
                ", isRead=" + isRead +
                ", createDate='" + createDate + '\'' +
                '}';
    }
}
