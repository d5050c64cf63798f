/*
 * Declares three enums of view and page kinds; two start with NONE, while ListProductViewTypeConst
 * does not.
 */
package com.obreto.tokyolife.core.constants;

public class AppType {

    // Trending Section View Type
    public enum TrendingSectionViewType {
        NONE, BANNER, CATEGORY1, CATEGORY2, PRODUCT, HEADER, VIDEO_CAT1, VIDEO_CAT2, HEADER_ENDOW, ENDOW
    }

    // Trending Page Type
    public enum TrendingPageType {
        NONE, PRODUCT, NEWS
    }

    public enum ListProductViewTypeConst {
        BANNER,
        HOT,
        All
    }
}
