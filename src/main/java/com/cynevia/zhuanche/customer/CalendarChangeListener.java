package com.cynevia.zhuanche.customer;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

import java.util.List;

public interface CalendarChangeListener {

    /**
     * Callback for calendar changes, carrying two LocalDate lists.
     */
    void onCalendarChanged(BaseCalendar calendar, int month, int position, List<LocalDate> startFunDates, List<LocalDate> distancePointList);
}
