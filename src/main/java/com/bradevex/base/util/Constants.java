/*
 * Shared fixed values: a preference name, SimpleDateFormat pattern strings used with DateUtil, two
 * network numbers, and single-character separators. The patterns differ only in field order and
 * separator, for example "dd/MM/yyyy" for display versus "yyyy-MM-dd" for data.
 */
package com.bradevex.base.util;

/**
 * Chứa gia tri mac dinh
 */

public class Constants {
    public static final String PREF_NAME = "tokyolife2018";

    public static final String DATE_DATA_FORMAT = "yyyy-MM-dd";
    /**
     * The quoted 'T' is a literal letter, so this parses values such as "2018-05-01T08:30:00".
     */
    public static final String DATE_TIME_DATA_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String DATE_DISPLAY_FORMAT = "dd/MM/yyyy";
    public static final String DATE_DISPLAY_FORMAT_1 = "dd-MM-yyyy";
    public static final String DATE_DISPLAY_FORMAT_2 = "dd-MM-yyyy HH:mm:ss";
    public static final String DATE_DISPLAY_FORMAT_3 = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_DISPLAY_FORMAT_4 = "dd";
    public static final String DATE_DISPLAY_FORMAT_5 = "dd/MM";

    public static final int NETWORK_CONNECT_TIME_OUT = 30;
    public static final int NETWORK_READ_OUT = 30;

    public static final String SPACE = " ";
    public static final String COMMA = ",";

    /**
     * These symbols are not final, so any code can reassign them at runtime, unlike the final ones
     * above.
     */
    public static String BRACKET_OPEN = "(";
    public static String BRACKET_CLOSE = ")";

    public static final String BLANK = "";
    public static final String VN_CODE = "+84";

    public static String DASH = "-";
    public static String SLASH = "/";
    public static String COLON = ":";
    public static String UNDER_LINE = "_";
    public static String HASH = "#";
}
