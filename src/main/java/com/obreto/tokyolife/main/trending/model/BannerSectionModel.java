/*
 * Builds a banner section's image URLs and matching target ids from category items. The two lists
 * are kept index-aligned, so position i of one belongs to position i of the other.
 */
package com.obreto.tokyolife.main.trending.model;

import com.obreto.tokyolife.core.api.model.AllCategoryResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BannerSectionModel implements Serializable {
    private ArrayList<String> listImage;

    private ArrayList<String> listCatId;

    private Integer mViewType;

    /**
     * The section's view type comes from the first item, or 0 for a null or empty list. Items
     * without an image are skipped entirely, and an item of view type 5 contributes its
     * notification id instead of its id. Items [image a, type 5, notification id 7], [no image],
     * [image b, type 2, id 9] give images [a, b], ids ["7", "9"] and view type 5.
     */
    public static BannerSectionModel createBannerSectionModel(List<AllCategoryResponse.Item> items) {
        BannerSectionModel mBannerSectionModel = new BannerSectionModel();
        ArrayList<String> listImage = new ArrayList<>();
        ArrayList<String> listCatId = new ArrayList<>();
        int mViewType = 0;
        if (items != null && items.size() >0 ) {
            mViewType = items.get(0).getViewType();
        }
        if (items != null) {
            for (AllCategoryResponse.Item item : items) {
                if (item.getImage() != null) {
                    listImage.add(item.getImage());
                    if (item.getViewType() == 5) {
                        listCatId.add(String.valueOf(item.getNotiId()));
                    } else {
                        listCatId.add(String.valueOf(item.getId()));
                    }
                }
            }
        }
        mBannerSectionModel.setListImage(listImage);
        mBannerSectionModel.setListCatId(listCatId);
        mBannerSectionModel.setViewType(mViewType);
        return mBannerSectionModel;
    }

    public ArrayList<String> getListImage() {
        return listImage;
    }

    public void setListImage(ArrayList<String> listImage) {
        this.listImage = listImage;
    }

    public ArrayList<String> getListCatId() {
        return listCatId;
    }

    public void setListCatId(ArrayList<String> listCatId) {
        this.listCatId = listCatId;
    }

    public Integer getViewType() {
        return mViewType;
    }

    public void setViewType(Integer viewType) {
        mViewType = viewType;
    }

    @Override
    public String toString() {
        return "BannerSectionModel{" +
                "listImage=" + listImage +
                ", listCatId=" + listCatId +
                ", mViewType=" + mViewType +
                '}';
    }
}
