package com.bridetor.nxybank.app.more.coupon;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class CouponDateUtil {

    /**
     * Inserts dashes into a compact date, e.g. "20151101" becomes "2015-11-01". Input shorter than
     * six characters throws StringIndexOutOfBoundsException.
     */
    public static String formatDate(String time) {
        StringBuffer sb = new StringBuffer(time);
        // The second offset is 7, not 6, because the first dash has already shifted the text by
        // one.
        sb.insert(4, "-").insert(7, "-");
        return sb.toString();
    }

    public static boolean isWithinPeriod(String startTime, String endTime) {
        long start = 0;
        long now = 0;
        long end = 0;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            start = f.parse(startTime).getTime();
            now = System.currentTimeMillis();
            end = f.parse(endTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Both bounds are inclusive and both are midnight at the start of their day, so the end
        // date counts only at that first instant.
        return now >= start && now <= end;
    }
}
