/*
 * Static date helpers that share one Calendar and one SimpleDateFormat; each Calendar method loads
 * the given date, shifts one field and returns a new Date from getTime.
 */
package com.rallerel.eac.calendarview;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class Utils {

    private static Calendar c = Calendar.getInstance();

    private static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    public static Date getFirstDay(Date date) {
        c.setTime(date);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTime();
    }

    public static Date addDays(Date date, int amount) {
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH, amount);
        return c.getTime();
    }

    public static Date addMonth(final Date date, final int amount) {
        c.setTime(date);
        // Calendar.add keeps the day in range, so day 31 plus one month into a 30-day month gives
        // day 30.
        c.add(Calendar.MONTH, amount);
        return c.getTime();
    }

    public static Date truncate(Date date) {
        // Formatting to year-month-day and parsing back drops the time of day in the default time
        // zone; a parse failure returns null.
        String dateString = format.format(date);
        try {
            date = format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        return date;
    }
}
