package com.example.tripggroup.common.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * Reads "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd"; null when the text is neither.
     */
    public static Date string2Date(String time) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return null;
    }

    /**
     * "" for a null date.
     */
    public static String date2String(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
