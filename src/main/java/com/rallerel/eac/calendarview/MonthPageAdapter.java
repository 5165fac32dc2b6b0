/*
 * Pager adapter over an ordered list of MonthData: each position becomes a new MonthItemView for
 * that month's date, given the stored day names, factories and listener, and destroyItem removes
 * it again. CalendarView edits the list through addToBegin and addToEnd and reads it live through
 * getData.
 */
package com.rallerel.eac.calendarview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

class MonthPageAdapter extends PagerAdapter {
    private List<MonthData> data = new ArrayList<>();
    private CalendarView.OnClickDayListener listener;
    private IDaysTitleFactory titleFactory;
    private IDaysFactory daysFactory;
    private String[] days;
    private Context context;

    public MonthPageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself, so identity is the match.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MonthItemView monthItemView = onCreateView(position);
        // Throws IllegalArgumentException unless setDaysNames has supplied seven names first.
        monthItemView.setDaysNames(days);
        monthItemView.setDaysFactory(daysFactory);
        monthItemView.setTitleFactory(titleFactory);
        monthItemView.setListener(listener);
        container.addView(monthItemView);
        return monthItemView;
    }

    public MonthItemView onCreateView(int position) {
        return new MonthItemView(context, getItem(position).getDate());
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public MonthData getItem(int position) {
        // A position outside the list throws from List.get.
        return data == null ? null : data.get(position);
    }

    public List<MonthData> getData() {
        return data;
    }

    /**
     * Inserting at 0 moves every existing month one position higher.
     */
    public void addToBegin(MonthData month) {
        this.data.add(0, month);
        notifyDataSetChanged();
    }

    public void addToBegin(List<MonthData> month) {
        this.data.addAll(0, month);
        notifyDataSetChanged();
    }

    public void addToEnd(MonthData d) {
        data.add(d);
        notifyDataSetChanged();
    }

    public void addToEnd(List<MonthData> d) {
        data.addAll(d);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list itself, so a list obtained earlier from getData is no longer the
     * adapter's.
     */
    public void updateData(List<MonthData> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void clear() {
        // Does not notify the pager; CalendarView refills the list and sets the adapter again
        // right after.
        data.clear();
    }

    public void setDaysNames(String[] days) {
        this.days = days;
    }

    public void setTitleFactory(IDaysTitleFactory factory) {
        titleFactory = factory;
    }

    public void setDaysFactory(IDaysFactory factory) {
        daysFactory = factory;
    }

    public void setListener(CalendarView.OnClickDayListener listener) {
        this.listener = listener;
    }
}
