/*
 * Represents one row of a sectioned list as a tagged record: sectionType names the kind of row,
 * and only the fields that kind uses are filled. Each static factory sets the type and its payload
 * and leaves every other field null, so a reader should switch on getSectionType before calling
 * the payload getters. The setters allow any mix to be built by hand, which the factories never
 * do.
 */
package com.obreto.tokyolife.main.trending.model;

import com.obreto.tokyolife.core.constants.AppType.TrendingSectionViewType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SectionModel implements Serializable {

    /**
     * Decides which payload getters return data; every factory sets it.
     */
    private TrendingSectionViewType sectionType;

    private BannerSectionModel mBannerSectionModel;

    /**
     * Used by HEADER, HEADER_ENDOW, VIDEO_CAT1 and VIDEO_CAT2 sections.
     */
    private HeaderSectionModel mHeaderSectionModel;

    /**
     * Holds one element for CATEGORY1 and any number for CATEGORY2.
     */
    private ArrayList<CategorySectionModel> listCategorySection;

    /**
     * Filled for PRODUCT, VIDEO_CAT1 and VIDEO_CAT2 sections with the caller's list itself, not a
     * copy.
     */
    private ArrayList<ProductSectionModel> listProductSection;

    private ArrayList<EndowSectionModel> listEndowSection;

    /**
     * Only PRODUCT sections set this, next to their product list.
     */
    private BannerProductSectionModel mBannerProduct;

    public static SectionModel createHeaderSection(HeaderSectionModel mHeaderSectionModel) {
        SectionModel mSectionModel = new SectionModel();
        mSectionModel.setSectionType(TrendingSectionViewType.HEADER);
        mSectionModel.setHeaderSectionModel(mHeaderSectionModel);
        return mSectionModel;
    }

    public static SectionModel createBannerSection(BannerSectionModel mBannerModel) {
        SectionModel mSectionModel = new SectionModel();
        mSectionModel.setSectionType(TrendingSectionViewType.BANNER);
        mSectionModel.setBannerSectionModel(mBannerModel);
        return mSectionModel;
    }

    /**
     * Wraps the single model in a fresh one-element list; a null argument gives a list holding
     * null rather than an empty list.
     */
    public static SectionModel createCategory1Section(CategorySectionModel mCategorySectionModel) {
        SectionModel mSectionModel = new SectionModel();
        mSectionModel.setSectionType(TrendingSectionViewType.CATEGORY1);
        ArrayList<CategorySectionModel> listCategory = new ArrayList<>();
        listCategory.add(mCategorySectionModel);
        mSectionModel.setListCategorySection(listCategory);
        return mSectionModel;
    }

    /**
     * Copies the elements into a new list, so later adds or removes on the caller's list do not
     * change the section, though the element objects are shared. A null argument throws from
     * addAll.
     */
    public static SectionModel createCategory2Section(List<CategorySectionModel> listCategory) {
        SectionModel mSectionModel = new SectionModel();
        mSectionModel.setSectionType(TrendingSectionViewType.CATEGORY2);
        ArrayList<CategorySectionModel> listCategorySection = new ArrayList<>();
        listCategorySection.addAll(listCategory);
        mSectionModel.setListCategorySection(listCategorySection);
        return mSectionModel;
    }

    /**
     * Both arguments are stored as given. The list is not copied, so changes the caller makes to
     * it afterwards show up in the section.
     */
    public static SectionModel createProductSection(ArrayList<ProductSectionModel> listProduct, BannerProductSectionModel bannerProductSectionModel) {
        SectionModel mSectionModel = new SectionModel();
        mSectionModel.setSectionType(TrendingSectionViewType.PRODUCT);
        mSectionModel.setListProductSection(listProduct);
        mSectionModel.setBannerProduct(bannerProductSectionModel);
        return mSectionModel;
    }

    /**
     * Has the same payload shape as createVideoCat1 and differs only in the type tag, so any
     * difference in display comes from the tag.
     */
    public static SectionModel createVideoCat2(ArrayList<ProductSectionModel> listProduct, HeaderSectionModel mHeaderSectionModel) {
        SectionModel mSectionModel = new SectionModel();
        mSectionModel.setSectionType(TrendingSectionViewType.VIDEO_CAT2);
        mSectionModel.setListProductSection(listProduct);
        mSectionModel.setHeaderSectionModel(mHeaderSectionModel);
        return mSectionModel;
    }

    public static SectionModel createVideoCat1(ArrayList<ProductSectionModel> listProduct, HeaderSectionModel mHeaderSectionModel) {
        SectionModel mSectionModel = new SectionModel();
        mSectionModel.setSectionType(TrendingSectionViewType.VIDEO_CAT1);
        mSectionModel.setListProductSection(listProduct);
        mSectionModel.setHeaderSectionModel(mHeaderSectionModel);
        return mSectionModel;
    }

    /**
     * Uses the same payload as createHeaderSection; only the tag differs.
     */
    public static SectionModel createHeaderEndow(HeaderSectionModel mHeaderSectionModel) {
        SectionModel mSectionModel = new SectionModel();
        mSectionModel.setSectionType(TrendingSectionViewType.HEADER_ENDOW);
        mSectionModel.setHeaderSectionModel(mHeaderSectionModel);
        return mSectionModel;
    }

    /**
     * Stores the caller's list without copying.
     */
    public static SectionModel createEndow(ArrayList<EndowSectionModel> listEndow) {
        SectionModel mSectionModel = new SectionModel();
        mSectionModel.setSectionType(TrendingSectionViewType.ENDOW);
        mSectionModel.setListEndowSection(listEndow);
        return mSectionModel;
    }

    public TrendingSectionViewType getSectionType() {
        return sectionType;
    }

    public void setSectionType(TrendingSectionViewType sectionType) {
        this.sectionType = sectionType;
    }

    public BannerSectionModel getBannerSectionModel() {
        return mBannerSectionModel;
    }

    public void setBannerSectionModel(BannerSectionModel bannerSectionModel) {
        mBannerSectionModel = bannerSectionModel;
    }

    public ArrayList<CategorySectionModel> getListCategorySection() {
        return listCategorySection;
    }

    public void setListCategorySection(ArrayList<CategorySectionModel> listCategorySection) {
        this.listCategorySection = listCategorySection;
    }

    public ArrayList<ProductSectionModel> getListProductSection() {
        return listProductSection;
    }

    public void setListProductSection(ArrayList<ProductSectionModel> listProductSection) {
        this.listProductSection = listProductSection;
    }

    public HeaderSectionModel getHeaderSectionModel() {
        return mHeaderSectionModel;
    }

    public void setHeaderSectionModel(HeaderSectionModel headerSectionModel) {
        mHeaderSectionModel = headerSectionModel;
    }

    public BannerProductSectionModel getBannerProduct() {
        return mBannerProduct;
    }

    public void setBannerProduct(BannerProductSectionModel bannerProduct) {
        mBannerProduct = bannerProduct;
    }

    public ArrayList<EndowSectionModel> getListEndowSection() {
        return listEndowSection;
    }

    public void setListEndowSection(ArrayList<EndowSectionModel> listEndowSection) {
        this.listEndowSection = listEndowSection;
    }

    /**
     * A banner section includes BannerSectionModel's own text, with its image and id lists.
     */
    @Override
    public String toString() {
        return "SectionModel{" +
                "sectionType=" + sectionType +
                ", mBannerSectionModel=" + mBannerSectionModel +
                ", mHeaderSectionModel=" + mHeaderSectionModel +
                ", listCategorySection=" + listCategorySection +
                ", listProductSection=" + listProductSection +
                ", listEndowSection=" + listEndowSection +
                ", mBannerProduct=" + mBannerProduct +
                '}';
    }
}
