/*
 * Default day cell: inflates day_item_view, shows the day of month from the given calendar, hides
 * the stroke frame unless the date is today, and shows the disabled overlay for days outside the
 * displayed month.
 */
package com.rallerel.eac.calendarview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

class DaysFactory implements IDaysFactory {
    public View createView(Context context, Date date, Calendar calendar, boolean inCurrentMonth) {
        View view = LayoutInflater.from(context).inflate(R.layout.day_item_view, null);

        TextView textView = view.findViewById(R.id.tvTitle);
        textView.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));

        FrameLayout flStroke = view.findViewById(R.id.flStroke);
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DAY_OF_MONTH);

        // Reuses the caller's calendar, so after this call it is left set to the current time; the
        // date fields were read beforehand.
        calendar.setTime(new Date());
        int cy = calendar.get(Calendar.YEAR);
        int cm = calendar.get(Calendar.MONTH);
        int cd = calendar.get(Calendar.DAY_OF_MONTH);
        if (y != cy || m != cm || d != cd) {
            flStroke.setVisibility(View.GONE);
        }

        FrameLayout flDisabled = view.findViewById(R.id.flDisabled);
        flDisabled.setVisibility(inCurrentMonth ? View.GONE : View.VISIBLE);
        return view;
    }
}
