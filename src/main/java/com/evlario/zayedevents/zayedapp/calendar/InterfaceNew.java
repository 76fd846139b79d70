/*
 * Contract for marking recorded days on a calendar view; CalendarActivity passes -1 to keep the
 * month.
 */
package com.evlario.zayedevents.zayedapp.calendar;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;

public interface InterfaceNew {
    void addEvents(CompactCalendarView compactCalendarView, int i);
}
