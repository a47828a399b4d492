/*
 * Pager adapter whose pages are whole months. Each page builds a MonthView for the month at its
 * offset from the current position, and the page count is the number of months between the start
 * and end dates.
 */
package com.cynevia.zhuanche.customer;

import android.content.Context;
import android.view.ViewGroup;

import com.necer.view.CalendarView;
import com.necer.view.MonthView;

import java.util.List;

public class MonthPagerAdapter extends CalendarPagerAdapter {

    public MonthPagerAdapter(Context context,
            DayInfo startDate,
            DayInfo endDate,
            DayInfo selectedDate,
            int startWeek) {
        super(context, startDate, endDate, selectedDate, startWeek);
    }

    @Override
    protected CalendarView createView(ViewGroup container, int position) {
        // Example: with currentPosition 50, page 52 shows initialDate plus two months and page 48
        // shows two months earlier.
        DayInfo dateTime = initialDate.plusMonths(position - currentPosition);
        List<DayInfo> currentDateList = CalendarUtil.getDisplayDays(dateTime, mode);
        return new MonthView(context, container, dateTime, currentDateList);
    }

    @Override
    protected int countPages(DayInfo startDate, DayInfo endDate, int mode) {
        return CalendarUtil.getMonthsBetween(startDate, endDate);

    }

}
