/*
 * Default weekday header: inflates day_title_view and shows days[index].
 */
package com.rallerel.eac.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

class DaysTitleFactory implements IDaysTitleFactory {
    public View createView(Context context, String[] days, int index) {
        View view = LayoutInflater.from(context).inflate(R.layout.day_title_view, null);

        TextView textView = view.findViewById(R.id.tvTitle);
        textView.setText(days[index]);

        // Indices 5 and 6 are the last two in the Monday-first order that MonthItemView passes, so
        // they get the second color whatever weekday starts the row.
        boolean isWeekend = index == 5 || index == 6;
        textView.setTextColor(isWeekend ? Color.parseColor("#999fab") : Color.parseColor("#3d3f44"));

        return view;
    }
}
