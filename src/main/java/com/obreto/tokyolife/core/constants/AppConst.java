/*
 * Holds app-wide constants: feature switches, the version string, a dial URI for the hotline,
 * store and game web addresses, and nested classes of int and string codes for page, view, menu
 * and registration kinds. Every member is static and final and is read directly by callers.
 */
package com.obreto.tokyolife.core.constants;

public class AppConst {
    // Manage app
    public static final Boolean IS_NEED_VERIFY_OTP = true;

    //Config

    public static final boolean IS_ONLINE_VERSION = true;

    /**
     * Online Version
     */
    public static final String APP_VERSION = "1.1.24";

    // HOT LINE:
    public static final String HOT_LINE_NUMBER = "tel:18000000";

    // Link Store
    public static final String LINK_WEB_LIST_STORE = "https://shop.example/shops/app"; // store list page

    /**
     * Ends with the userId query key and no value, so a user id has to be appended to get a
     * complete address.
     */
    public static final String LINK_THROW_GAME = "http://app.shop.example/web-mobile/index.html?userId=";

    public class TrendingPageTypeConst {
        public static final int Product = 1;
        public static final int News = 2;
    }

    /**
     * Values 1 to 4 here, 5 to 7 in NewsViewTypeConst and 8 in EndowTypeConst do not overlap, so
     * these codes stay distinct when mixed in one list.
     */
    public class TrendingViewTypeConst {
        public static final int Category1 = 1;
        public static final int Category2 = 2;
        public static final int Product = 3;
        public static final int Header = 4;
    }

    public class NewsViewTypeConst {
        public static final int Banner = 5;
        public static final int Category1 = 6;
        public static final int Category2 = 7;
    }


    public class EndowTypeConst {
        public static final int Endow = 8;
    }

    public class LeftMenuTypeConst {
        public static final int Product = 1;
        public static final int Another = 2;
    }

    public class UserRegisterType { // normal, facebook
        public static final String Normal = "0";
        public static final String Facebook = "1";
    }
}
