/*
 * Holds the state of one card: its id and code, front and back images, whether it is flipped,
 * visible or auto-flipped, plus a gift image and a campaign id. The two constructors cover two
 * uses. One sets the auto-flip flag but leaves the gift image null and the campaign id at 0. The
 * other sets the gift image and campaign id but leaves auto-flip false. Every field can be changed
 * through plain getters and setters.
 */
package com.obreto.tokyolife.main.game.findcard.model;

public class CardModel {
    private int id;
    private String code;
    private String imgFront;
    private String imgBack;
    private boolean isFlip;
    private boolean isVisible;
    private boolean isAutoFlip;
    private String imageGift;
    private int CampaignId;

    public CardModel(int id, String code, boolean isFlip, boolean isAutoFlip, boolean isVisible, String imgFront, String imgBack) {
        this.id = id;
        this.code = code;
        this.isFlip = isFlip;
        this.isAutoFlip = isAutoFlip;
        this.isVisible = isVisible;
        this.imgFront = imgFront;
        this.imgBack = imgBack;
    }

    /**
     * The argument order differs from the other constructor. After the two flags come the front
     * image, back image, gift image and campaign id, so the string arguments are easy to swap by
     * mistake.
     */
    public CardModel(int id, String code, boolean isFlip, boolean isVisible, String imgFront, String imgBack, String image, int campaignId) {
        this.id = id;
        this.code = code;
        this.isFlip = isFlip;
        this.isVisible = isVisible;
        this.imgFront = imgFront;
        this.imgBack = imgBack;
        this.imageGift = image;
        this.CampaignId = campaignId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getImgFront() {
        return imgFront;
    }

    public void setImgFront(String imgFront) {
        this.imgFront = imgFront;
    }

    public String getImgBack() {
        return imgBack;
    }

    public void setImgBack(String imgBack) {
        this.imgBack = imgBack;
    }

    public boolean isFlip() {
        return isFlip;
    }

    public void setFlip(boolean flip) {
        isFlip = flip;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public boolean isAutoFlip() {
        return isAutoFlip;
    }

    public void setAutoFlip(boolean autoFlip) {
        isAutoFlip = autoFlip;
    }

    public String getImageGift() {
        return imageGift;
    }

    public void setImageGift(String imageGift) {
        this.imageGift = imageGift;
    }

    public int getCampaignId() {
        return CampaignId;
    }

    public void setCampaignId(int campaignId) {
        CampaignId = campaignId;
    }

    @Override
    public String toString() {
        // The text includes the id, the code, the three flags and both card images, but not the
        // gift image or the campaign id.
        return "CardModel{" +
                "id=" + id +
                ", code=" + code +
                ", isFlip=" + isFlip +
                ", isAutoFlip=" + isAutoFlip +
                ", isVisible=" + isVisible +
                ", imgFront='" + imgFront + '\'' +
                ", imgBack='" + imgBack + '\'' +
                '}';
    }
}
