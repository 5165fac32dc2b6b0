/*
 * Contract for a view that holds a month index and month names.
 */
package com.rallerel.eac.calendarview;

public interface IMonthView {
    public int getCurrentMonth();

    public void setCurrentMonth(int month);

    public void setMonthNames(String[] monthNames);
}
