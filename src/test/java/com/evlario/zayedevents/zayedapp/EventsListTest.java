/*
 * Runs the start screen's upcoming and past event lists, the calendar, Around Me and the agenda
 * under Robolectric. Empty-data tests send a __delete request to the test host before startMain,
 * so the app meets the empty state on its first load. Before each test, the event fragment's
 * static eventId is cleared by reflection so no earlier test's event carries over. The helpers lay
 * lists out at a fixed size so that the child count equals the rows shown. marks reads the
 * calendar's events through the library's internal controller to see which days are marked.
 */
package com.evlario.zayedevents.zayedapp;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlario.zayedevents.zayedapp.agenda.Event_Agenda_fragment;
import com.evlario.zayedevents.zayedapp.aroundme.Zayed_Around_Me_Fragment;
import com.evlario.zayedevents.zayedapp.calendar.CalendarActivity;
import com.evlario.zayedevents.zayedapp.events.Zayed_Event_Fragment;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.CalendarDayEvent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The upcoming and past event lists, the calendar, Around Me and the agenda. */
public class EventsListTest extends JobHarness {

    /** No event opened yet, as at the app's start: the last opened event's id is kept in a static. */
    @Before
    public void noEventOpened() {
        // Without this reset, Around Me and the agenda could act on an event opened by an earlier
        // test in the same run.
        ReflectionHelpers.setStaticField(Zayed_Event_Fragment.class, "eventId", null);
    }

    @Test
    public void upcomingEventsShowDatesAndImagesAndOpenTheirEvent() throws Exception {
        MainActivity main = startMain();
        final RecyclerView list = list(main, R.id.recyclerview);
        waitFor("two upcoming rows", () -> rows(list) == 2);
        String shown = texts(list);
        // Each row shows its start and end dates joined by " - ", and both rows must show theirs.
        assertTrue(shown, shown.contains("15-02-2027 - 17-02-2027") && shown.contains("10-04-2027 - 11-04-2027"));
        waitFor("the row images", () -> image(list, 0) && image(list, 1));

        tapRow(list, 1);
        Fragment event = shown(main);
        assertTrue(event instanceof Zayed_Event_Fragment);
        // Tapping row 1 passes its position as "pos" and the event's own "intex" value, which for
        // this row is "2".
        assertEquals("2", event.getArguments().getString("intex"));
        assertEquals(1, event.getArguments().getInt("pos"));
    }

    @Test
    public void noUpcomingEventsOffersThePastEvents() throws Exception {
        get("http://app.events.example/__delete?table=events&type=upcoming");
        MainActivity main = startMain();
        // The dialog appears only after the upcoming request answers empty, so the test polls
        // until a dialog containing the message exists.
        waitFor("the no-events dialog", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("No Upcoming Events!"));
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Confirming the dialog switches the screen to the past events and relabels the Events
        // button "Past".
        dialog.findViewById(R.id.confirm_button).performClick();
        final RecyclerView past = list(main, R.id.recyclerview1);
        waitFor("the past events", () -> past.getVisibility() == View.VISIBLE && rows(past) == 3);
        assertTrue(texts(past).contains("20-10-2024 - 21-10-2024"));
        assertEquals("Past", ((Button) shown(main).getView().findViewById(R.id.button6)).getText().toString());
    }

    @Test
    public void offlineTheScreensSaySo() throws Exception {
        offline();
        MainActivity main = startMain();
        // Offline from the start, the upcoming list gets no rows at all.
        assertEquals("No Internet Connection!", toast());
        assertEquals(0, rows(list(main, R.id.recyclerview)));

        // Each drawer screen reports the lost connection in its own words: the calendar says no
        // upcoming events, while Around Me and the agenda share one message.
        drawer(main, R.id.nav_calendar);
        assertEquals("No Upcoming Events!", toast());
        drawer(main, R.id.nav_aroundme);
        assertEquals("Oops Your Connection Seems Off..!", toast());
        drawer(main, R.id.nav_agenda);
        assertEquals("Oops Your Connection Seems Off..!", toast());
    }

    @Test
    public void pastEventsByYearListAllEventsAndOpenOne() throws Exception {
        MainActivity main = startMain();
        waitFor("the upcoming rows", () -> rows(list(main, R.id.recyclerview)) == 2);
        shown(main).getView().findViewById(R.id.button6).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        final RecyclerView years = (RecyclerView) popup.findViewById(R.id.list);
        waitFor("the past years", () -> rows(years) == 2);
        // Years are listed newest first; texts ends each row with a newline.
        assertEquals("2025\n2024\n", texts(years));

        tapRow(years, 1);
        // Tapping a year dismisses the popup, and the list that follows still holds all three past
        // events while the upcoming list goes GONE.
        assertFalse(popup.isShowing());
        final RecyclerView past = list(main, R.id.recyclerview1);
        waitFor("all past events", () -> rows(past) == 3);
        assertEquals(View.GONE, list(main, R.id.recyclerview).getVisibility());
        assertTrue(texts(past).contains("05-11-2025 - 07-11-2025"));

        tapRow(past, 2);
        Fragment event = shown(main);
        assertTrue(event instanceof Zayed_Event_Fragment);
        assertEquals("1", event.getArguments().getString("intex"));
        // The tapped event's id is kept in the fragment's static and read back through getEventId,
        // apart from the "intex" argument.
        assertEquals("3", Zayed_Event_Fragment.getEventId());
    }

    @Test
    public void reloadedListsOpenATappedEventOnce() throws Exception {
        MainActivity main = startMain();
        final RecyclerView upcoming = list(main, R.id.recyclerview);
        waitFor("the upcoming rows", () -> rows(upcoming) == 2);
        // The first adapter is kept so the wait can tell the reloaded list apart from it.
        final RecyclerView.Adapter first = upcoming.getAdapter();
        shown(main).getView().findViewById(R.id.button6).performClick();
        // The popup's toggleButton reloads the upcoming events into the same RecyclerView with a
        // new adapter.
        ShadowDialog.getLatestDialog().findViewById(R.id.toggleButton).performClick();
        waitFor("the reloaded upcoming events", () -> upcoming.getAdapter() != first && rows(upcoming) == 2);
        tapRow(upcoming, 0);
        // A single back stack entry after one tap on the reloaded list means the event was opened
        // only once.
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());

        main.getSupportFragmentManager().popBackStackImmediate();
        final RecyclerView past = list(main, R.id.recyclerview1);
        // The past events are loaded twice before the tap, so a second load must not make one tap
        // open the event twice.
        for (int load = 0; load < 2; load++) {
            final RecyclerView.Adapter before = past.getAdapter();
            shown(main).getView().findViewById(R.id.button6).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.button6).performClick();
            waitFor("the past events", () -> past.getAdapter() != before && rows(past) == 3);
        }
        tapRow(past, 0);
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void pastButtonListsAllEvents() throws Exception {
        MainActivity main = startMain();
        waitFor("the upcoming rows", () -> rows(list(main, R.id.recyclerview)) == 2);
        Button events = (Button) shown(main).getView().findViewById(R.id.button6);
        events.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button6).performClick();
        // The button's label changes as soon as Past is pressed, before the past list has loaded.
        assertEquals("Past", events.getText().toString());
        final RecyclerView past = list(main, R.id.recyclerview1);
        waitFor("all past events", () -> past.getVisibility() == View.VISIBLE && rows(past) == 3);
    }

    @Test
    public void noPastYearsSayNoInternetConnection() throws Exception {
        get("http://app.events.example/__delete?table=events&type=past");
        MainActivity main = startMain();
        waitFor("the upcoming rows", () -> rows(list(main, R.id.recyclerview)) == 2);
        shown(main).getView().findViewById(R.id.button6).performClick();
        // With no past years, the popup shows a connection message and its years list stays empty.
        waitFor("the message", () -> "No Internet Connection!".equals(toast()));
        assertEquals(0, rows((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.list)));
    }

    @Test
    public void calendarMarksTheTappedEventsDaysAndTurnsMonths() throws Exception {
        MainActivity main = startMain();
        drawer(main, R.id.nav_calendar);
        final View screen = shown(main).getView();
        assertTrue(shown(main) instanceof CalendarActivity);
        final ListView events = (ListView) screen.findViewById(R.id.listViewreg);
        waitFor("the upcoming events", () -> rows(events) == 2);
        String shown = texts(events);
        assertTrue(shown, shown.contains("Future Cities Summit") && shown.contains("Innovation Expo"));

        CompactCalendarView calendar = (CompactCalendarView) screen.findViewById(R.id.compactcalendar_view);
        // Tapping the first event marks its three days on the calendar; marks reads them back for
        // that month.
        events.performItemClick(events.getChildAt(0), 0, 0);
        assertEquals("[15, 16, 17]", marks(calendar, 2027, Calendar.FEBRUARY).toString());

        TextView month = (TextView) screen.findViewById(R.id.textViewcal);
        Calendar now = Calendar.getInstance();
        SimpleDateFormat header = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        // The month header uses the "MMMM yyyy" pattern in the default locale and starts on the
        // current month.
        assertEquals(header.format(now.getTime()), month.getText().toString());
        screen.findViewById(R.id.next_button).performClick();
        now.add(Calendar.MONTH, 1);
        assertEquals(header.format(now.getTime()), month.getText().toString());
        screen.findViewById(R.id.prev_button).performClick();
        screen.findViewById(R.id.prev_button).performClick();
        // One press of next and two of previous leave the calendar one month before the current
        // one.
        now.add(Calendar.MONTH, -2);
        assertEquals(header.format(now.getTime()), month.getText().toString());
    }

    @Test
    public void calendarWithoutUpcomingEventsSaysSo() throws Exception {
        get("http://app.events.example/__delete?table=events&type=upcoming");
        MainActivity main = startMain();
        drawer(main, R.id.nav_calendar);
        // Opening the calendar with no upcoming events gives one message; pressing next afterwards
        // gives another.
        waitFor("the message", () -> "Currently No Events!".equals(toast()));
        shown(main).getView().findViewById(R.id.next_button).performClick();
        assertEquals("No Upcoming Events!", toast());
    }

    @Test
    public void aroundMeShowsTheGrid() throws Exception {
        MainActivity main = startMain();
        drawer(main, R.id.nav_aroundme);
        assertTrue(shown(main) instanceof Zayed_Around_Me_Fragment);
        final RecyclerView grid = list(main, R.id.recyclerview);
        waitFor("two places", () -> rows(grid) == 2);
        String shown = texts(grid);
        // Each place row reads title, place, time and distance on separate lines.
        assertTrue(shown, shown.contains("Sunset walk\nCorniche Beach\n18:00\n1.2 km")
                && shown.contains("Night market\nOld Souq\n20:00\n3.5 km"));
        waitFor("the images", () -> image(grid, 0) && image(grid, 1));
    }

    @Test
    public void aroundMeWithoutPlacesSaysNoEvents() throws Exception {
        get("http://app.events.example/__delete?table=aroundme");
        MainActivity main = startMain();
        drawer(main, R.id.nav_aroundme);
        waitFor("the message", () -> "No Events!".equals(toast()));
    }

    @Test
    public void aroundMeOfAnOpenedEventWithoutPlacesSaysNoEvents() throws Exception {
        // emptyAnswer is given the text of an empty JSON array before the app starts.
        emptyAnswer("[]");
        MainActivity main = startMain();
        openUpcomingEvent(main, 1);                              // Innovation Expo: no places
        drawer(main, R.id.nav_aroundme);
        waitFor("the message", () -> "No Events!".equals(toast()));
        // The opened event has no places, so the grid stays empty under the message.
        assertEquals(0, rows(list(main, R.id.recyclerview)));
    }

    @Test
    public void agendaShowsTheOpenedEventsSessionsByDay() throws Exception {
        MainActivity main = startMain();
        final RecyclerView upcoming = list(main, R.id.recyclerview);
        waitFor("the upcoming rows", () -> rows(upcoming) == 2);
        // Opening the first upcoming event first gives the agenda an event whose sessions it
        // lists.
        tapRow(upcoming, 0);
        drawer(main, R.id.nav_agenda);
        assertTrue(shown(main) instanceof Event_Agenda_fragment);
        final RecyclerView agenda = list(main, R.id.recyclerview);
        waitFor("the sessions", () -> rows(agenda) == 4);
        String shown = texts(agenda);
        // Each session row reads its day, its time range and its title, and all four sessions must
        // appear.
        assertTrue(shown, shown.contains("15-02-2027\n09:00. to .10:00\nOpening keynote")
                && shown.contains("15-02-2027\n10:30. to .12:00\nMobility panel")
                && shown.contains("16-02-2027\n09:30. to .11:30\nWater workshop")
                && shown.contains("17-02-2027\n14:00. to .15:00\nClosing session"));
    }

    @Test
    public void agendaWithoutSessionsSaysNoEvents() throws Exception {
        get("http://app.events.example/__delete?table=agenda");
        MainActivity main = startMain();
        final RecyclerView upcoming = list(main, R.id.recyclerview);
        waitFor("the upcoming rows", () -> rows(upcoming) == 2);
        tapRow(upcoming, 0);
        drawer(main, R.id.nav_agenda);
        waitFor("the message", () -> "No Events!".equals(toast()));
    }

    /** A RecyclerView of the screen shown in the frame. */
    private static RecyclerView list(MainActivity main, int id) {
        return (RecyclerView) shown(main).getView().findViewById(id);
    }

    /** The rows a ListView shows, after a layout pass. */
    private static int rows(ListView list) {
        // A ListView creates children only for the rows that fit, so the 4000 height lets every
        // row fit; a short height would undercount the rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildCount();
    }

    /** Whether row i of the list shows a loaded image. */
    private static boolean image(RecyclerView list, int i) {
        // The layout pass runs first so that row i exists; the row's first child is taken as its
        // image.
        rows(list);
        ImageView image = (ImageView) ((android.view.ViewGroup) list.getChildAt(i)).getChildAt(0);
        return image.getDrawable() != null;
    }

    /** The days of a month the calendar marks. */
    private static Set<Integer> marks(CompactCalendarView calendar, int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear drops the time of day, so the date passed is the first of the month at midnight.
        c.clear();
        c.set(year, month, 1);
        // The events are read through the calendar's controller by reflection and asked for by the
        // month's first day.
        Object controller = ReflectionHelpers.getField(calendar, "compactCalendarController");
        List<CalendarDayEvent> events = ReflectionHelpers.callInstanceMethod(controller, "getEvents",
                ClassParameter.from(Date.class, c.getTime()));
        // A TreeSet sorts the days and drops repeats, so marks on days 15, 16 and 17 print as
        // "[15, 16, 17]".
        Set<Integer> days = new TreeSet<>();
        for (CalendarDayEvent event : events) {
            c.setTimeInMillis(event.getTimeInMillis());
            days.add(c.get(Calendar.DAY_OF_MONTH));
        }
        return days;
    }
}
