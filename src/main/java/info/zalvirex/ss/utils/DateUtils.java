package info.zalvirex.ss.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date formats of the app: "yyyy-MM-dd HH:mm:ss" to the server, "dd.MM.yyyy" and "HH:mm" on
 * screen.
 */
public class DateUtils {

    /**
     * Whole days from the second date to the first: positive when the second is earlier.
     */
    public static long getDifferentInDays(Date first, Date second) {
        return TimeUnit.MILLISECONDS.toDays(first.getTime() - second.getTime());
    }

    /**
     * The current time as the server reads it in dayEventDate.
     */
    public static String getDayEventDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    public static String formatDateToString(Date date) {
        return new SimpleDateFormat("dd.MM.yyyy").format(date);
    }

    public static String getTimeFromDate(Date date) {
        return new SimpleDateFormat("HH:mm").format(date);
    }
}
