/*
 * Mutable holder for one push message: the caller fills it through the setters and reads it back
 * through the getters, with no checks, so every field stays null until it is set.
 */
package com.obreto.tokyolife.core.model;

/**
 * Data of one push message: title, body, the notification it opens (Id, NotiType) and an
 * optional picture.
 */
public class PushNotificationPayload {
    private String title;
    private String body;
    /**
     * Boxed Integer, so a message without Id or NotiType keeps null here, which a reader can tell
     * apart from a real 0.
     */
    private Integer id;
    private Integer notiType;
    private String imgLink;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getNotiType() {
        return notiType;
    }

    public void setNotiType(Integer notiType) {
        this.notiType = notiType;
    }

    public String getImgLink() {
        return imgLink;
    }

    public void setImgLink(String imgLink) {
        this.imgLink = imgLink;
    }
}
