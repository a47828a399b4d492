package com.cynevia.zhuanche.customer;

import com.necer.calendar.BaseCalendar;

import java.util.List;

public interface CalendarChangeListener {

    /**
     * Callback for calendar changes, carrying two DayInfo lists.
     */
    void onCalendarChanged(BaseCalendar calendar, int month, int position, List<DayInfo> startFunDates, List<DayInfo> distancePointList);
}
