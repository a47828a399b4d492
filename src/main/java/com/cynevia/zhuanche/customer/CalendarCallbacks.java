/*
 * Gathers refresh, load-more and calendar-state callbacks with matching month and week events for
 * scrolling, selection, expand or collapse toggling and animation steps. One listener can then
 * follow both calendar views.
 */
package com.cynevia.zhuanche.customer;

public interface CalendarCallbacks  extends OnRefreshLoadMoreListener, CalendarStateListener {

    void onMonthScrolled(MonthCalendar calendar, int weekOfYear, int firstWeekOfMonth);

    void onWeekScrolled(WeekCalendar calendar, int year, int month);

    void onMonthSelected(MonthCalendar monthCalendar,int offset, int page);

    void onMonthToggled(MonthCalendar monthCalendar, boolean expanded);

    void onMonthAnimated(MonthCalendar monthCalendar, boolean expanding, float heightFraction, int fromHeight, int toHeight, int monthOffset);

    void onWeekSelected(WeekCalendar wc, int year, int weekOfYear);

    void onWeekToggled(WeekCalendar weekCalendar, boolean expanded);

    void onWeekAnimated(WeekCalendar weekCalendar, boolean expanding, float heightFraction, int fromHeight, int toHeight, int wkOffset);
}
