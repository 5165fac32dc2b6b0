/*
 * Declares a single render method taking no arguments and returning nothing.
 */
package com.rallerel.eac.calendarview;

interface ICalendarView {
    public void render();
}
