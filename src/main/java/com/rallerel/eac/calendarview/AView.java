/*
 * Base frame that inflates the layout from getRootViewId into itself at full size and keeps its
 * flContainer child as the slot whose content setInternalView replaces.
 */
package com.rallerel.eac.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

abstract class AView extends FrameLayout {
    protected FrameLayout flContainer;

    public AView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Called from this constructor, so getRootViewId runs before any subclass field
        // initializers.
        View v = LayoutInflater.from(context).inflate(getRootViewId(), null);
        this.addView(v, new ViewGroup.LayoutParams(-1, -1));

        flContainer = v.findViewById(R.id.flContainer);
    }

    protected abstract int getRootViewId();

    public void setInternalView(View view) {
        flContainer.removeAllViews();
        flContainer.addView(view);
    }

}
