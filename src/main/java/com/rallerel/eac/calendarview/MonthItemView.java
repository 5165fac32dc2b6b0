/*
 * One month page: a row of weekday titles in llDays above a seven-column grid of day cells in
 * glDays, each built by a replaceable factory that falls back to a default. The first attach posts
 * render, so the width and grid height are measured by then. Render sizes the cells from them,
 * lays out titles from the first weekday, then fills the grid with the days just before firstDay,
 * the month's days and the next month's first days until the last row is full. Each cell passes
 * clicks and its truncated date to the listener.
 */
package com.rallerel.eac.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.Date;

class MonthItemView extends FrameLayout {
    private Date curDate;
    private String[] days = {
            "MO",
            "TU",
            "WE",
            "TH",
            "FR",
            "SA",
            "SU"
    };
    private int countDays = 7;
    private LinearLayout llDays;
    private GridLayout glDays;
    private CalendarView.OnClickDayListener listener;
    private IDaysTitleFactory titleFactory;
    private IDaysFactory daysFactory;

    private Calendar calendar = Calendar.getInstance();

    private int firstDayOfWeek = Calendar.MONDAY;

    public MonthItemView(Context context, Date date) {
        this(context, null, 0);
        setCurDate(date);
    }

    public MonthItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View v = LayoutInflater.from(context).inflate(R.layout.month_item_view, null);
        this.addView(v);

        llDays = v.findViewById(R.id.llDays);
        glDays = v.findViewById(R.id.glDays);
        glDays.setColumnCount(countDays);
        glDays.setRowCount(5);
    }

    /**
     * Set on first attach, so render runs once even if the view is detached and attached again.
     */
    private boolean isInit;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInit)
            return;
        isInit = true;
        post(new Runnable() {
            @Override
            public void run() {
                render();
            }
        });
    }

    private void render() {
        int width = getWidth();
        int height = glDays.getHeight();
        // For a 700-pixel width each of the seven cells is 100 pixels wide; the sizes read zero
        // before layout, which is why render is posted.
        int cellWidth = width / countDays;
        Context context = getContext();
        Date curDate = getCurDate();
        calendar.setFirstDayOfWeek(firstDayOfWeek);

        // Create days titles
        llDays.removeAllViews();
        // Titles start at the Monday-first index of firstDayOfWeek and wrap at 7: with Sunday
        // first the order is days[6], then days[0] to days[5].
        int dayIndex = getFirstDayOfWeek();
        for (int i = 1; i <= countDays; i++) {
            View titleView = getTitleFactory().createView(context, days, dayIndex);
            llDays.addView(titleView, new ViewGroup.LayoutParams(cellWidth, -2));
            dayIndex++;
            if (dayIndex == countDays)
                dayIndex = 0;
        }

        // Create days grid
        glDays.removeAllViews();
        Date firstDay = Utils.getFirstDay(curDate);
        Calendar prevCalendar = Calendar.getInstance();
        prevCalendar.setTime(firstDay);
        int firstDayOfWeekInt = getFirstDayOfWeek();
        // Number of leading cells before firstDay: its Monday-first index minus the start index,
        // wrapped into 0–6. A Wednesday (index 2) with Monday first gives 2; with Sunday first
        // (index 6) it gives (2 − 6 + 7) % 7 = 3.
        int firstIndex = (prepareDayOfWeek(prevCalendar.get(Calendar.DAY_OF_WEEK)) - firstDayOfWeekInt + countDays) % countDays;
        int cellHeight = height / 6;
        // Caps cells at square: with a 900-pixel grid and 100-pixel cells, 150 exceeds 100, so the
        // grid shrinks to 600 pixels and cells become 100 by 100.
        if (cellHeight > cellWidth) {
            ViewGroup.LayoutParams glDaysParams = glDays.getLayoutParams();
            glDaysParams.height = cellWidth * 6;
            glDays.setLayoutParams(glDaysParams);
            cellHeight = cellWidth;
        }
        // Fills the leading cells with the days just before firstDay, oldest first, marked as
        // outside the month.
        for (int i = firstIndex; i > 0; i--) {
            Date date = Utils.addDays(firstDay, -i);
            prevCalendar.setTime(date);
            View v = getDaysFactory().createView(context, date, prevCalendar, false);
            addViewToGreed(v, new ViewGroup.LayoutParams(cellWidth, cellHeight), date);
        }
        int prevDay = 0;
        int index = 0;
        while (true) {
            Date cDate = Utils.addDays(firstDay, index);
            prevCalendar.setTime(cDate);
            int day = prevCalendar.get(Calendar.DAY_OF_MONTH);
            // A drop in day of month marks the first date of the next month; prevDay starts at 0,
            // so firstDay is always taken as in the month.
            if (day < prevDay) {
                // Pads the last row until the cell count is a multiple of 7: with 2 leading cells
                // and a 31-day month, i starts at 33 and two cells are added, 35 in all.
                for (int i = firstIndex + index; i % countDays != 0; i++) {
                    Date nextDate = Utils.addDays(firstDay, index);
                    prevCalendar.setTime(nextDate);
                    View v = getDaysFactory().createView(context, nextDate, prevCalendar, false);
                    addViewToGreed(v, new ViewGroup.LayoutParams(cellWidth, cellHeight), nextDate);
                    index++;
                }
                break;
            } else {
                View v = getDaysFactory().createView(context, cDate, prevCalendar, true);
                addViewToGreed(v, new ViewGroup.LayoutParams(cellWidth, cellHeight), cDate);
            }
            index++;
            prevDay = day;
        }
    }

    private void addViewToGreed(View v, ViewGroup.LayoutParams lp, Date d) {
        // Truncated once and captured; the listener field is read at click time, so a listener set
        // later still receives clicks.
        final Date date = Utils.truncate(d);
        v.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, date);
                }
            }
        });
        glDays.addView(v, lp);
    }

    public IDaysTitleFactory getTitleFactory() {
        // A null factory, including one passed on by the adapter, falls back to the default.
        if (titleFactory == null) {
            titleFactory = new DaysTitleFactory();
        }
        return titleFactory;
    }

    public void setTitleFactory(IDaysTitleFactory titleFactory) {
        this.titleFactory = titleFactory;
    }

    public IDaysFactory getDaysFactory() {
        if (daysFactory == null) {
            daysFactory = new DaysFactory();
        }
        return daysFactory;
    }

    public void setDaysFactory(IDaysFactory daysFactory) {
        this.daysFactory = daysFactory;
    }

    public Date getCurDate() {
        if (curDate == null) {
            setCurDate(new Date());
        }
        return curDate;
    }

    public void setCurDate(Date curDate) {
        this.curDate = curDate;
        calendar.setTime(curDate);
    }

    public int getFirstDayOfWeek() {
        return prepareDayOfWeek(firstDayOfWeek);
    }

    // Maps a Calendar day of week to an index with Monday as 0
    private int prepareDayOfWeek(int dayOfWeek) {
        // Calendar numbers Sunday 1 through Saturday 7, so Monday becomes 0, Saturday 5, and
        // Sunday, at −1, becomes 6.
        dayOfWeek -= 2;
        if (dayOfWeek < 0)
            return 6;
        return dayOfWeek;
    }

    /**
     * Takes a Calendar weekday constant; it only matters before render has run.
     */
    public void setFirstDayOfWeek(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
    }

    public void setDaysNames(String[] names) {
        // Requires exactly seven names, one per grid column.
        if (names == null) {
            throw new IllegalArgumentException("names == null");
        } else if (names.length != countDays) {
            throw new IllegalArgumentException("names.length != " + countDays);
        }
        this.days = names;
    }

    public void setListener(CalendarView.OnClickDayListener listener) {
        this.listener = listener;
    }
}
