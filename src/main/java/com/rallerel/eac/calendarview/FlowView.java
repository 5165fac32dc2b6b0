/*
 * Framed view on the container_view layout that can also take a layout from the internal_view
 * attribute of the CalendarView styleable.
 */
package com.rallerel.eac.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

public class FlowView extends AView {

    public FlowView(Context context) {
        this(context, null);
    }

    public FlowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.CalendarView, defStyleAttr, 0);
        try {
            // A resource id of 0 means the attribute is absent; a layout that is present is added
            // directly to this frame, beside the inflated root rather than inside flContainer.
            int internalViewId = a.getResourceId(R.styleable.CalendarView_internal_view, 0);
            if (internalViewId != 0) {
                addView(LayoutInflater.from(context).inflate(internalViewId, null));
            }
        } finally {
            a.recycle();
        }

    }

    @Override
    protected int getRootViewId() {
        return R.layout.container_view;
    }

}
