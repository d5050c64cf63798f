/*
 * Stateless date helpers that convert between strings, Date objects and epoch milliseconds using
 * SimpleDateFormat patterns such as those in Constants. A new formatter is built on every call.
 * Failures become fallback values instead of exceptions: null, the original string, false or 0,
 * depending on the method. Most methods use the default locale and time zone.
 */
package com.bradevex.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Any exception, including null input, yields null. The default formatter is lenient, so
     * "2018-02-30" with "yyyy-MM-dd" rolls over to 2 March.
     */
    public static Date convertStringToDate(String dateString, String dateFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.getDefault());
        Date date = null;
        try {
            date = formatter.parse(dateString);
        } catch (Exception e) {

        }

        return date;
    }

    /**
     * Returns null if formatting throws, for example when the date is null.
     */
    public static String convertDateToString(Date date, String dateFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.getDefault());
        String strDate = null;
        try {
            strDate = formatter.format(date);
        } catch (Exception e) {

        }

        return strDate;
    }

    /**
     * Converts from one pattern to another: "2018-05-01" read as yyyy-MM-dd and written as
     * dd/MM/yyyy gives "01/05/2018". On a ParseException the input is returned unchanged.
     */
    public static String convertDateStringToAnotherFormat(String dateString, String inputFormat, String expectFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(inputFormat, Locale.getDefault());

        try {
            // Convert String to Date Object
            Date myDate = formatter.parse(dateString);

            // Convert Date Object To String and format
            SimpleDateFormat expectFormatter = new SimpleDateFormat(expectFormat, Locale.getDefault());
            String stringDate = expectFormatter.format(myDate);
            return stringDate;
        } catch (ParseException e) {
            return dateString;
        }
    }

    public static String getCurrentDate(String format) {
        Calendar cal = Calendar.getInstance();

        // Reads the current instant in the default time zone and formats it through
        // convertDateToString, so a bad pattern yields null.
        return convertDateToString(cal.getTime(), format);
    }

    /**
     * Converts time (in milliseconds) to human-readable format
     */
    public static String convertTime(long millis, String format) {
        Date date = new Date(millis);
        // Uses the default locale and time zone, so the same millis print differently on devices
        // set to other zones.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }

    /**
     * Returns true only when the parsed time is strictly in the future. Equal, past and unparsable
     * values all give false.
     */
    public static boolean afterCurrentTime(String time, String format) {
        boolean result = false;
        Calendar cal = Calendar.getInstance();
        long currentTime = cal.getTimeInMillis();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date mDate = sdf.parse(time);
            long timeInMilliseconds = mDate.getTime();
            result = currentTime < timeInMilliseconds;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * compare first time after second time False
     */

    public static boolean compareTime(String firstTime, String secondTime, String format) {
        boolean result = false;
        try {
            SimpleDateFormat df = new SimpleDateFormat(format);
            long firstTimeMilis = df.parse(firstTime).getTime();
            long secondTimeMilis = df.parse(secondTime).getTime();
            result = firstTimeMilis < secondTimeMilis;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static long getLongTime(String date, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date mDate = sdf.parse(date);
            long timeInMilliseconds = mDate.getTime();
            return timeInMilliseconds;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The fallback 0 is the epoch instant, so an unparsable string is indistinguishable from
        // 1970-01-01T00:00:00 UTC.
        return 0;
    }
}
