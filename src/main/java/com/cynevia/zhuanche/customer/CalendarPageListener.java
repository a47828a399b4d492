/*
 * Callback for calendar page changes, given the calendar, the year and month shown, and the
 * selected date.
 */
package com.cynevia.zhuanche.customer;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

public interface CalendarPageListener {
    void onCalendarPageChanged(BaseCalendar baseCalendar, int year, int month, LocalDate currectSelectDateTim);
}
