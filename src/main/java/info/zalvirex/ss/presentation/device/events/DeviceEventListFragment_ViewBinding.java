/*
 * Connects DeviceEventListFragment's view fields to views found in the given root view, and wires
 * one close button to the fragment's onCloseClicked handler. The base list binding takes care of
 * the shared list views. The constructor must run after the layout is inflated. unbind must be
 * called once when the views go away: it clears every field set here, detaches the click listener
 * and then lets the superclass clear its own bindings.
 */
package info.zalvirex.ss.presentation.device.events;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallerel.eac.calendarview.CalendarView;

import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.common.ABaseListFragmentMvp_ViewBinding;

public class DeviceEventListFragment_ViewBinding extends ABaseListFragmentMvp_ViewBinding {
    /**
     * Holds the bound fragment until unbind; a null value marks the bindings as cleared.
     */
    private DeviceEventListFragment target;

    /**
     * Kept only so unbind can remove the click listener it set on the close button.
     */
    private View ivCloseDemoDownloading;

    public DeviceEventListFragment_ViewBinding(DeviceEventListFragment target, View source) {
        super(target, source);

        this.target = target;

        // Optional lookup: the field is left null when the layout has no view with this id, while
        // the required lookups below throw instead.
        target.flDateContainer = Utils.findOptionalViewAsType(source, R.id.flDateContainer, "field 'flDateContainer'", FrameLayout.class);
        target.tvDateTitle = Utils.findRequiredViewAsType(source, R.id.tvDateTitle, "field 'tvDateTitle'", TextView.class);
        target.flPlaceHolder = Utils.findRequiredViewAsType(source, R.id.flPlaceHolder, "field 'flPlaceHolder'", FrameLayout.class);
        target.llBgForCalendar = Utils.findRequiredViewAsType(source, R.id.llBgForCalendar, "field 'llBgForCalendar'", LinearLayout.class);
        target.llCalendarContainer = Utils.findRequiredViewAsType(source, R.id.llCalendarContainer, "field 'llCalendarContainer'", LinearLayout.class);
        target.ivCloseCalendarDialog = Utils.findRequiredViewAsType(source, R.id.ivCloseCalendarDialog, "field 'ivCloseCalendarDialog'", ImageView.class);
        target.cvCalendar = Utils.findRequiredViewAsType(source, R.id.cvCalendar, "field 'cvCalendar'", CalendarView.class);
        target.flDemoDownloading = Utils.findRequiredViewAsType(source, R.id.flDemoDownloading, "field 'flDemoDownloading'", FrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ivCloseDemoMessage, "method 'onCloseClicked'");
        ivCloseDemoDownloading = view;
        // The debouncing listener drops rapid repeat taps, so onCloseClicked runs once per burst
        // of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DeviceEventListFragment target = this.target;
        // A second unbind call fails here rather than silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flDateContainer = null;
        target.tvDateTitle = null;
        target.flPlaceHolder = null;
        target.llBgForCalendar = null;
        target.llCalendarContainer = null;
        target.ivCloseCalendarDialog = null;
        target.cvCalendar = null;
        target.flDemoDownloading = null;

        // Removing the listener drops the anonymous listener's reference to the fragment.
        ivCloseDemoDownloading.setOnClickListener(null);
        ivCloseDemoDownloading = null;

        super.unbind();
    }
}
