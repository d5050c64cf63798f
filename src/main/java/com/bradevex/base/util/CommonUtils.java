/*
 * Stateless helpers for string and number parsing, currency formatting, input validation, media
 * file lookup, random ints and accent stripping. Each method stands alone. Parse failures fall
 * back to 0 and empty input is passed through, so callers get no exceptions from bad numbers.
 */
package com.bradevex.base.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.text.DecimalFormat;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Common functions
 */
public class CommonUtils {

    /**
     * Any NumberFormatException, including null input and text such as "12a", yields 0, which
     * cannot be told apart from a real "0".
     */
    public static int convertStringToInt(String strNumber) {
        try {
            return Integer.parseInt(strNumber);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double convertStringToDouble(String strNumber) {
        try {
            return Double.parseDouble(strNumber);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String convertIntToString(Integer number) {
        return number != null ? number.toString() : "0";
    }

    public static String formatCurrency(double strNumber, String symbol) {
        // The "#,###" pattern groups thousands and drops decimals: 1234567.6 with "đ" gives
        // "1,234,568đ", and the separator comes from the default locale.
        DecimalFormat formatter = new DecimalFormat("#,###");
        try {
            return formatter.format(strNumber) + symbol;
        } catch (Exception e) {
            return "0";
        }
    }

    public static String[] convertArrayStringToArrayList(ArrayList<String> l) {
        return l.toArray(new String[l.size()]);
    }

    public static String getFilePathFromUri(Context context, Uri contentUri) {
        String[] proj = {MediaStore.Files.FileColumns.DATA};
        // The query asks only for the DATA column, and the first row's value is returned. An empty
        // cursor leaves the result as null.
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        String filePath = null;
        if (cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
            filePath = cursor.getString(column_index);
        }
        cursor.close();
        return filePath;
    }

    public static boolean isEmailValid(String email) {
        boolean isValid = false;

        String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
        CharSequence inputStr = email;

        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }

    public static boolean isValidPhone(String phoneNumber) {
        // Only 10 or 11 plain digits pass, so "+84912345678" and numbers containing spaces fail.
        String REGEX_PHONE = "^[0-9]{10,11}$";
        Pattern pattern = Pattern.compile(REGEX_PHONE);
        Matcher matcher = pattern.matcher(phoneNumber);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Whitespace-only strings such as " " count as non-empty.
     */
    public static boolean isNullOrEmpty(String time) {
        if (time == null || "".equals(time))
            return true;

        return false;
    }

    public static String getShortcutLocationAddress(String address) {
        // Keeps only the text before the first comma: "12 Main St, District 1" becomes "12 Main
        // St".
        if (address != null && address.contains(","))
            return address.split(",")[0];

        return address;
    }

    public static int randInt(int min, int max) {
        Random rand = new Random();
        // Both bounds are inclusive: randInt(1, 6) calls nextInt(6) and then adds 1, giving 1 to
        // 6. A new Random is created on each call.
        return rand.nextInt((max - min) + 1) + min;
    }

    public static String removeAccent(String s) {
        if (!isNullOrEmpty(s)) {
            // NFD splits an accented letter into its base letter plus combining marks, and the
            // next regex deletes those marks, so "é" becomes "e".
            String temp = Normalizer.normalize(s, Normalizer.Form.NFD);
            Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
            return pattern.matcher(temp).replaceAll("");
        }
        return s;
    }
}
