// Stand-in for NCalendar (not served on Maven Central): the page for one month.
package com.necer.view;

import android.content.Context;
import android.view.ViewGroup;

import org.joda.time.LocalDate;

import java.util.List;

public class MonthView extends CalendarView {

    public MonthView(Context context, ViewGroup container, LocalDate initialDate, List<LocalDate> dateList) {
        super(context, initialDate, dateList);
    }

    @Override
    protected boolean isInPage(LocalDate date) {
        return date.getYear() == initialDate.getYear() && date.getMonthOfYear() == initialDate.getMonthOfYear();
    }
}
