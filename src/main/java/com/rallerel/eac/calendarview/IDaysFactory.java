/*
 * Builds one day cell; the calendar passed in is set to date.
 */
package com.rallerel.eac.calendarview;

import android.content.Context;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

public interface IDaysFactory {
    public View createView(Context context, Date date, Calendar calendar, boolean inCurrentMonth);
}
