/*
 * An event list row inflated from the small alarm layout. After the shared binding it also shows
 * the event's favourite flag on favouriteView.
 */
package info.zalvirex.ss.presentation.device.events;

import android.content.Context;
import android.view.View;

import info.zalvirex.ss.R;
import info.zalvirex.ss.domain.model.data.Event;
import info.zalvirex.ss.presentation.common.Layout;

@Layout(R.layout.view_item_alarm_small)
public class AlarmSmallView extends BaseAlarmView {

    public AlarmSmallView(Context context) {
        super(context);
    }

    @Override
    public void bind(Event event, View.OnClickListener listener) {
        super.bind(event, listener);
        favouriteView.setFavourite(event.isFavourites(), false);
    }
}
