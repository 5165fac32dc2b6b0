/*
 * Contract for a view whose year can be set and read.
 */
package com.rallerel.eac.calendarview;

public interface IYearView {
    public int getCurrentYear();

    public void setCurrentYear(int year);
}
