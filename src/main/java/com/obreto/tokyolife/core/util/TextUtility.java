/*
 * Static text helpers: price formatting with dots as thousands separators and a unit suffix, CDATA
 * wrapping, and a salted MD5 hex digest.
 */
package com.obreto.tokyolife.core.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;

public class TextUtility {

    public static String formatPrice(String priceString, String currencyUnit){
        double price;
        try {
            // Null or non-numeric input throws here and yields "0".
            price = Double.valueOf(priceString);
        } catch (Exception e) {
            return "0";
        }
        return formatCurrency(price,currencyUnit);
    }

    public static String formatCurrency(double price, String currencyUnit){
        DecimalFormat decimalFormat = new DecimalFormat("#,###");
        try {
            // The pattern drops fractions, rounding half-even, and groups by thousands before
            // commas become dots, e.g. 1234567 with unit "$" gives "1.234.567$" and 2.5 gives
            // "2$".
            return decimalFormat.format(price).replaceAll(",", ".") + currencyUnit;
        } catch (Exception e) {
            return "0";
        }
    }

    public static String convertToHtml(String html){
        return "<![CDATA[" + html + "]]>";
    }

    public static String getMd5(String input) {
        if (input == null) {
            return "";
        }
        // A fixed suffix is appended before hashing, so results differ from a plain MD5 of the
        // input.
        input = input + "YOUR_MD5_SALT";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] messageDigest = md.digest(input.getBytes());
            String hex = "";
            for (byte b : messageDigest) {
                // Masking gives 0 to 255 and single digits are padded, e.g. 0x0a gives "0a", so a
                // successful result has 32 lowercase hex characters.
                String h = Integer.toHexString(0xFF & b);
                if (h.length() == 1) {
                    h = "0" + h;
                }
                hex += h;
            }
            return hex;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
