/*
 * Base for framed views that show text: AView inflates the frame, the TextView with id tvId is
 * looked up in flContainer, and setInternalView swaps in a layout that must contain that id before
 * render runs.
 */
package com.rallerel.eac.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

abstract class ATextView extends AView {
    private int tvId = getTextViewId();
    private TextView textView;

    public ATextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.textView = flContainer.findViewById(tvId);
    }

    public void setTextViewId(int id) {
        tvId = id;
    }

    protected abstract int getTextViewId();

    @Override
    public void setInternalView(View view) {
        // Checked before the container is replaced, so a view that lacks the id throws and leaves
        // the current content in place.
        TextView textView = view.findViewById(tvId);
        if (textView == null) {
            throw new IllegalStateException("TextView for month not found");
        }
        super.setInternalView(view);
        this.textView = textView;
        render();
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public abstract void render();

}
