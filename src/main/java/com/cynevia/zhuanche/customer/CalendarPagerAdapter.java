/*
 * Base pager adapter for calendar pages over a date range. Subclasses decide how many pages lie
 * between two dates for a display mode, and build each page's view. The page count and the
 * starting position are worked out once in the constructor. Each page object is the view itself.
 */
package com.cynevia.zhuanche.customer;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.necer.view.CalendarView;

import org.joda.time.LocalDate;

public abstract class CalendarPagerAdapter extends PagerAdapter {
    protected Context context; //  当前的上下文对象

    protected int pageCount; //  根据起始时间和终止时间计算的页数

    protected int currentPosition; //  起始时间到选中时间的页数位置

    protected LocalDate selectedDate; //  当前选中的日期

    protected int mode; //  显示模式

    public CalendarPagerAdapter(Context context, LocalDate startDate, LocalDate stopDate, LocalDate selectedDate, int mode) {
        this.context = context;
        this.selectedDate = selectedDate;
        // countPages returns a distance between dates, so one is added to count both ends. Start
        // and stop dates on the same page give 0 + 1 = 1 page.
        pageCount = countPages(startDate, stopDate, mode) + 1;
        currentPosition = countPages(startDate, selectedDate, mode);
        // The mode field is assigned only after both countPages calls, so countPages must use its
        // mode parameter. The field is still 0 at that point.
        this.mode = mode;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the view it added, so a page matches only its own view.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object o) {
        container.removeView((View) o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createView(container, position);
        view.setTag(position); //打个标签
        container.addView(view);
        return view;
    }

    /**
     * 计算页数
     */
    protected abstract int countPages(LocalDate startDate, LocalDate stopDate, int mode);

    /**
     * 创建显示每一页的日历View
     */
    protected abstract CalendarView createView(ViewGroup container, int position);
}
