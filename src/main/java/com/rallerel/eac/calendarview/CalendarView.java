/*
 * Month calendar widget: a header with month and year views and two arrow views drives a ViewPager
 * whose MonthPageAdapter holds one MonthData per month page. setCurrentDate rebuilds that list
 * around currentDate and selects the middle page. Selecting a page updates the header and appends
 * a month near the end. Settling on the first page rebuilds the list around that month. Day names,
 * factories and the click listener go to the adapter and reach pages as they are instantiated.
 */
package com.rallerel.eac.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarView extends FrameLayout {
    private MonthView ctvMonth;
    private YearView ctvYear;
    private FlowView fvGoToLeft;
    private FlowView fvGoToRight;

    private ViewPager vpDays;
    private MonthPageAdapter adapter;
    /**
     * Shared with the page listener, which sets it to each selected month before reading month and
     * year.
     */
    Calendar calendar = Calendar.getInstance();
    private Date currentDate;

    // Month preview count
    private int countPreview = 30;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View v = LayoutInflater.from(context).inflate(R.layout.calendar_view, null);
        this.addView(v, new ViewGroup.LayoutParams(-1, -1));

        ctvMonth = v.findViewById(R.id.ctvMonth);
        ctvYear = v.findViewById(R.id.ctvYear);
        fvGoToLeft = v.findViewById(R.id.fvGoToLeft);
        fvGoToRight = v.findViewById(R.id.fvGoToRight);
        vpDays = v.findViewById(R.id.vpDays);

        fvGoToLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPrevMonth();
            }
        });
        fvGoToRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                goToNextMonth();
            }
        });

        adapter = new MonthPageAdapter(context);

        vpDays.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private int position;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                this.position = position;
                MonthData curMonth = adapter.getData().get(position);
                calendar.setTime(curMonth.getDate());

                ctvMonth.setCurrentMonth(calendar.get(Calendar.MONTH));
                ctvYear.setCurrentYear(calendar.get(Calendar.YEAR));

                // Add next month
                if (position == (adapter.getCount() - 2)) {
                    // Keeps one page beyond the selection: with 33 months, selecting index 31
                    // appends a month, so index 32 is no longer last.
                    addNextMonth();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Stopping on the first page rebuilds the list around that month, so it lands back
                // in the middle with 30 months before it; posting defers the rebuild until the
                // pager has left this callback.
                if (state == ViewPager.SCROLL_STATE_IDLE && position == 0) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            setCurrentDate(adapter.getData().get(position).getDate());
                        }
                    });
                }
            }
        });

        // Starts on the current time; the assignment and the call both set currentDate.
        setCurrentDate(currentDate = new Date());

        context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.CalendarView, defStyleAttr, 0).recycle();
    }

    public Date getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(long time) {
        setCurrentDate(new Date(time));
    }

    public void setCurrentDate(Date date) {
        if (date == null) {
            throw new IllegalArgumentException("currentDate == null");
        }
        // Must be set before the rebuild, since addPrevMonth and addNextMonth seed an empty list
        // from currentDate.
        currentDate = date;
        calendar.setTime(date);

        _setCurrentDate(date, false);
    }

    private void _setCurrentDate(Date date, boolean smooth) {

        // The first addPrevMonth seeds the empty list with currentDate's month, and 30 more
        // prepend earlier months, which puts it at index 30; two appends then add the following
        // months, 33 pages in all.
        adapter.clear();

        addPrevMonth();
        int p = countPreview;
        while (p > 0) {
            addPrevMonth();
            p--;
        }

        int n = 0;
        while (n < 2) {
            addNextMonth();
            n++;
        }

        // Setting the adapter again makes the pager drop its pages and build them from the new
        // list, then it shows index countPreview, the seeded month.
        vpDays.setAdapter(adapter);
        vpDays.setCurrentItem(countPreview);
    }

    public void goToPrevMonth() {
        vpDays.setCurrentItem(vpDays.getCurrentItem() - 1);
    }

    public void goToNextMonth() {
        vpDays.setCurrentItem(vpDays.getCurrentItem() + 1);
    }

    public void addPrevMonth() {
        MonthData curMonth;
        List<MonthData> months = adapter.getData();
        if (months.size() == 0) {
            curMonth = null;
        } else {
            curMonth = months.get(0);
        }
        // An empty list starts from a copy of currentDate; otherwise the new entry is one month
        // before the current first entry.
        MonthData newMonth = curMonth == null ? new MonthData(new Date(currentDate.getTime())) : new MonthData(Utils.addMonth(curMonth.getDate(), -1));
        adapter.addToBegin(newMonth);
    }

    public void addNextMonth() {
        MonthData curMonth;
        List<MonthData> months = adapter.getData();
        if (months.size() == 0) {
            curMonth = null;
        } else {
            curMonth = months.get(months.size() - 1);
        }
        // Mirrors addPrevMonth at the other end, one month after the last entry.
        MonthData newMonth = curMonth == null ? new MonthData(new Date(currentDate.getTime())) : new MonthData(Utils.addMonth(curMonth.getDate(), 1));
        adapter.addToEnd(newMonth);
    }

    public void setMonthNames(String[] names) {
        ctvMonth.setMonthNames(names);
    }

    /**
     * The adapter stores these settings and hands them to pages as it instantiates them, so pages
     * already created keep the earlier ones.
     */
    public void setDaysNames(String[] names) {
        adapter.setDaysNames(names);
    }

    public void setTitleFactory(IDaysTitleFactory titleFactory) {
        adapter.setTitleFactory(titleFactory);
    }

    public void setDaysFactory(IDaysFactory daysFactory) {
        adapter.setDaysFactory(daysFactory);
    }

    public void setOnClickDayListener(OnClickDayListener listener) {
        adapter.setListener(listener);
    }

    /**
     * Receives the tapped cell view and its date after the month page has passed it through
     * Utils.truncate.
     */
    public static interface OnClickDayListener {
        public void onClick(View v, Date date);
    }
}
