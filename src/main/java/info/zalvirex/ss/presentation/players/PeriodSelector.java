/*
 * Opens a date-and-time picker dialog limited to the span from the start of today to the moment it
 * opens. The picked instant goes to PeriodSelectorListener as epoch milliseconds. Each call to
 * start builds and shows a fresh dialog.
 */
package info.zalvirex.ss.presentation.players;

import android.content.Context;

import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog;

import info.zalvirex.ss.R;

import java.util.Calendar;
import java.util.Date;

public class PeriodSelector implements IPeriodSelector {
    Context context;
    PeriodSelectorListener listener;

    public PeriodSelector(Context context, PeriodSelectorListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void start() {
        // Both bounds are computed when start runs: at 14:25 the choice spans 00:00 to 14:25
        // today, and a dialog left open keeps that upper bound.
        picker = new SingleDateAndTimePickerDialog.Builder(context)
                .backgroundColor(context.getResources().getColor(R.color.white))
                .mainColor(context.getResources().getColor(R.color.mainOrange))
                .title("Select start date")
                .minDateRange(new Date(calculateStartMinDate()))
                .maxDateRange(new Date())
                .listener(new SingleDateAndTimePickerDialog.Listener() {
                    @Override
                    public void onDateSelected(Date date) {
                        // The selected Date is converted to milliseconds since the epoch.
                        listener.onPeriodSelected(date.getTime());
                    }
                });
        picker.display();
    }

    @Override
    public void cancel() {

    }

    /**
     * Start of the current day in local time. Hour, minute, second and millisecond are zeroed:
     * 14:25:37.120 becomes 00:00:00.000.
     */
    private long calculateStartMinDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        return calendar.getTime().getTime();
    }

    /**
     * Builder from the latest start call; null before the first call.
     */
    SingleDateAndTimePickerDialog.Builder picker;

    public interface PeriodSelectorListener {
        void onPeriodSelected(long startPeriod);
    }
}
