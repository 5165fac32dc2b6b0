// Working replacement of SingleDateAndTimePicker (not served).
package com.github.florent37.singledateandtimepicker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Working replacement for SingleDateAndTimePicker's dialog (not served): a dialog with a date
 * picker and a time picker, bounded by the date range; OK returns the date and time picked.
 */
public class SingleDateAndTimePickerDialog {

    public interface Listener {
        void onDateSelected(Date date);
    }

    public static class Builder {
        private final Context context;
        private int backgroundColor = 0xFFFFFFFF;
        private int mainColor = 0xFF000000;
        private String title;
        private Date minDate;
        private Date maxDate;
        private Listener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder backgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder mainColor(int color) {
            mainColor = color;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder minDateRange(Date minDate) {
            this.minDate = minDate;
            return this;
        }

        public Builder maxDateRange(Date maxDate) {
            this.maxDate = maxDate;
            return this;
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public void display() {
            DatePicker datePicker = new DatePicker(context);
            TimePicker timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            Calendar start = Calendar.getInstance();
            if (maxDate != null) {
                datePicker.setMaxDate(maxDate.getTime());
                start.setTime(maxDate);
            }
            if (minDate != null) {
                datePicker.setMinDate(minDate.getTime());
            }
            datePicker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
            timePicker.setCurrentHour(start.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(start.get(Calendar.MINUTE));

            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setBackgroundColor(backgroundColor);
            content.addView(datePicker);
            content.addView(timePicker);

            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setView(content)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, (d, which) -> {
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                        Date date = picked.getTime();
                        // the time of day is kept within the range too
                        if (minDate != null && date.before(minDate)) {
                            date = minDate;
                        }
                        if (maxDate != null && date.after(maxDate)) {
                            date = maxDate;
                        }
                        if (listener != null) {
                            listener.onDateSelected(date);
                        }
                    })
                    .show();
            // Here mainColor colours only the OK and Cancel buttons, and the pickers are the
            // platform's date and time pickers; the library's own dialog uses wheel pickers and
            // also applies mainColor to its header and the selected text.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mainColor);
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(mainColor);
        }
    }
}
