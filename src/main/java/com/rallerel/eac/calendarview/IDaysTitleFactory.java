/*
 * Builds the header view for the weekday name at days[index].
 */
package com.rallerel.eac.calendarview;

import android.content.Context;
import android.view.View;

public interface IDaysTitleFactory {
    public View createView(Context context, String[] days, int index);
}
