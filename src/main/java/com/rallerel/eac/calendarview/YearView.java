/*
 * Shows a year as text in the view that ATextView finds through getRootViewId and getTextViewId;
 * setCurrentYear stores the value and calls render to refresh it.
 */
package com.rallerel.eac.calendarview;

import android.content.Context;
import android.util.AttributeSet;

public class YearView extends ATextView implements IYearView {

    /**
     * Shown by the constructor's render until setCurrentYear is called.
     */
    private int currentYear = 2017;

    public YearView(Context context) {
        this(context, null);
    }

    public YearView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        render();
    }

    @Override
    protected int getRootViewId() {
        return R.layout.year_view;
    }

    @Override
    protected int getTextViewId() {
        return R.id.tvYear;
    }

    @Override
    public void setCurrentYear(int year) {
        // No range check: any int, negatives included, is shown as its decimal string.
        currentYear = year;
        render();
    }

    @Override
    public int getCurrentYear() {
        return currentYear;
    }

    @Override
    public void render() {
        setText(String.valueOf(currentYear));
    }
}
