/*
 * Shows one month name in the text view that ATextView finds through getRootViewId and
 * getTextViewId. The zero-based index currentMonth picks a name from months, and every setter
 * stores its value and then calls render.
 */
package com.rallerel.eac.calendarview;

import android.content.Context;
import android.util.AttributeSet;

public class MonthView extends ATextView implements IMonthView {

    private int currentMonth;

    private String[] months = new String[]{"January", "February", "March", "April", "May", "June", "July", "August",
            "September", "October", "November", "December"};

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initializers have run by this point, so the first render shows months[0], the
        // first default name.
        render();
    }

    @Override
    protected int getRootViewId() {
        return R.layout.month_view;
    }

    @Override
    protected int getTextViewId() {
        return R.id.tvMonth;
    }

    @Override
    public void setMonthNames(String[] months) {
        if (months == null) {
            throw new IllegalArgumentException("names == null");
        }
        this.months = months;
        render();
    }

    @Override
    public void setCurrentMonth(int month) {
        // Valid indexes run from 0 to months.length - 1; with the twelve default names, 11 is
        // accepted and 12 throws.
        if (month < 0 || month >= months.length) {
            throw new IndexOutOfBoundsException("months.length == " + months.length);
        }
        currentMonth = month;
        render();
    }

    @Override
    public int getCurrentMonth() {
        return currentMonth;
    }

    @Override
    public void render() {
        setText(months[currentMonth]);
    }
}
