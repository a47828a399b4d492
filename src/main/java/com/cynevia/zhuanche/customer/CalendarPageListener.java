package com.cynevia.zhuanche.customer;

import com.necer.calendar.BaseCalendar;

/**
 * Receives the calendar, the year and month now shown, and the selected day.
 */
public interface CalendarPageListener {
    void onCalendarPageChanged(BaseCalendar baseCalendar, int year, int month, DayInfo currectSelectDateTim);
}
