/*
 * Builds a CrDayItemView for each day the calendar view library asks for, marking it disabled,
 * today, selected, weekend and whether the day has an event. The selected date and the event dates
 * are set from outside and read on each createView call. Event lookup is a binary search comparing
 * days by their yyyy-MM-dd text, so the list must be sorted ascending by day, and time of day is
 * ignored.
 */
package info.zalvirex.ss.domain.common;

import android.content.Context;
import android.view.View;

import com.rallerel.eac.calendarview.IDaysFactory;

import info.zalvirex.ss.presentation.view.CrDayItemView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class CrDaysFactory implements IDaysFactory {

    /**
     * yyyy-MM-dd strings sort in the same order as the days they name, which lets the binary
     * search compare dates as text.
     */
    protected static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    private Date selectedDate;
    List<Date> datesWithEvent;
    private boolean isChecker;

    @Override
    public View createView(Context context, Date date, Calendar calendar, boolean isSelectable) {
        CrDayItemView dayView = new CrDayItemView(context);
        dayView.setDisabled(!isSelectable);

        // Year, month, day and weekday are read first because setTime below overwrites the passed
        // calendar with the current time.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        dayView.setText(String.valueOf(day));

        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        calendar.setTime(new Date());
        boolean isCurrent = year == calendar.get(Calendar.YEAR)
                && month == calendar.get(Calendar.MONTH)
                && day == calendar.get(Calendar.DATE);
        dayView.setCurrent(isCurrent);
        // Selection compares the exact Date including time, unlike the day-only event check.
        boolean isSelected = selectedDate != null && date.compareTo(selectedDate) == 0;
        dayView.setSelected(isSelected);
        dayView.setHoliday(dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY);
        dayView.setChecker(isDateContainsEvent(date));
        isChecker = !isChecker;
        return dayView;
    }

    public void setSelectedDate(Date date) {
        selectedDate = date;
    }

    public void setDatesWithEvent(List<Date> dates) {
        datesWithEvent = dates;
    }

    private boolean isDateContainsEvent(Date date) {
        // With no event list, or an empty one, no day is marked.
        if (datesWithEvent == null || datesWithEvent.size() == 0) {
            return false;
        }
        return Collections.binarySearch(datesWithEvent, date, new Comparator<Date>() {
            @Override
            public int compare(Date date1, Date date2) {
                return DATE_FORMAT.format(date1).compareTo(DATE_FORMAT.format(date2));
            }
        }) >= 0;
    }
}
