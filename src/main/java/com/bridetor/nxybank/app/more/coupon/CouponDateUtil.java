package com.bridetor.nxybank.app.more.coupon;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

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
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(endTime));
            c.add(Calendar.DATE, 1);
            end = c.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The start bound is inclusive at midnight starting its day; the end bound is exclusive at
        // midnight after the end date, so the whole end date counts.
        return now >= start && now < end;
    }
}
