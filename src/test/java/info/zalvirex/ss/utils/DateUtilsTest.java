/*
 * Checks that DateUtils.getDifferentInDays counts whole days from its second argument to its
 * first, with the sign following the order.
 */
package info.zalvirex.ss.utils;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class DateUtilsTest {

    private final Date date = new GregorianCalendar(2021, Calendar.MARCH, 5, 14, 7, 9).getTime();

    @Test
    public void countsWholeDaysFromTheSecondDateToTheFirst() {
        // This is six days and one second after date, so whole days give 6 forward and -6 in
        // reverse.
        Date sixDaysLater = new GregorianCalendar(2021, Calendar.MARCH, 11, 14, 7, 10).getTime();

        assertEquals(6, DateUtils.getDifferentInDays(sixDaysLater, date));
        assertEquals(-6, DateUtils.getDifferentInDays(date, sixDaysLater));
    }
}
