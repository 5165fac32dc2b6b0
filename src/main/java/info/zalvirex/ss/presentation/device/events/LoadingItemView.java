package info.zalvirex.ss.presentation.device.events;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import info.zalvirex.ss.domain.model.data.Event;

/**
 * The footer row of the event list while the next page loads: a spinner. Its event (id 0) is a
 * placeholder, so bind shows nothing of it.
 */
public class LoadingItemView extends FrameLayout implements IEventListView {

    public LoadingItemView(Context context) {
        super(context);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void bind(Event event, OnClickListener eventDeleteListener) {
    }
}
