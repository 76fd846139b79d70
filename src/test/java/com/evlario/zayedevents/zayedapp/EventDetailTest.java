/*
 * Robolectric tests of an event's detail screen, run on JobHarness. Each test opens an upcoming or
 * past event from the home lists, then taps tab views l1 to l8. The tab helper checks that the
 * exact fragment class came up and returns its view. The tests then wait for the backend's seeded
 * data to appear, or for the toast or closed dialog expected on empty, failing, offline or
 * abandoned loads.
 */
package com.evlario.zayedevents.zayedapp;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.evlario.zayedevents.zayedapp.agenda.Zayed_Programme_Fragment;
import com.evlario.zayedevents.zayedapp.events.Event_Zayed_Registration;
import com.evlario.zayedevents.zayedapp.events.Zayed_Event_Desc_Fragment;
import com.evlario.zayedevents.zayedapp.events.Zayed_Event_Fragment;
import com.evlario.zayedevents.zayedapp.exhibtors.Exhibtors_Fragment;
import com.evlario.zayedevents.zayedapp.highlight.Event_Highlight_Fragment;
import com.evlario.zayedevents.zayedapp.liveevent.LiveStreamFragment;
import com.evlario.zayedevents.zayedapp.speakers.Event_Speakers_Fragment;
import com.evlario.zayedevents.zayedapp.sponsors.Event_Sponsors_Fragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An event's detail screen, its tab row and what each tab shows. */
public class EventDetailTest extends JobHarness {

    /** MainActivity with the upcoming event of that row opened. */
    private static MainActivity openUpcoming(int row) throws Exception {
        MainActivity main = startMain();
        // The row index selects which seeded upcoming event is opened. Row 0 and row 1 have
        // different speakers, agenda and highlights, and tests rely on those differences.
        openUpcomingEvent(main, row);
        return main;
    }

    private static RecyclerView list(MainActivity main, int id) {
        // The lookup always goes through the fragment shown now, so it follows fragment changes.
        // It gives null when that view has no such id, which the waits guard against.
        return (RecyclerView) shown(main).getView().findViewById(id);
    }

    /** Taps the tab and gives the view of the fragment it opens. */
    private static View tab(MainActivity main, int tabId, Class<? extends Fragment> opens) {
        shown(main).getView().findViewById(tabId).performClick();
        Fragment f = shown(main);
        // Comparing exact classes makes a subclass or the wrong tab fail the test.
        assertEquals(opens, f.getClass());
        return f.getView();
    }

    @Test
    public void upcomingEventShowsItsTabsAndAbout() throws Exception {
        MainActivity main = openUpcoming(0);
        String tabs = texts(shown(main).getView());
        // An upcoming event shows these ten tabs. Gallery and Winners must be missing.
        for (String t : new String[]{"About", "Speakers", "Sponsors", "Agenda", "Register", "Live",
                "Highlights", "Exhibitors", "Location", "Downloads"}) {
            assertTrue(t, tabs.contains(t));
        }
        assertFalse(tabs.contains("Gallery"));
        assertFalse(tabs.contains("Winners"));

        final View about = tab(main, R.id.l1, Zayed_Event_Desc_Fragment.class);
        // The title and the venue are joined by one space in a single text view.
        assertEquals("Future Cities Summit Exhibition Centre, Abu Dhabi",
                ((TextView) about.findViewById(R.id.textView17)).getText().toString());
        // The description is loaded as HTML data with a base URL, not from a URL, so its data is
        // what gets checked.
        assertTrue(shadowOf((WebView) about.findViewById(R.id.vv)).getLastLoadDataWithBaseURL().data
                .contains("Three days of talks and workshops on the cities of tomorrow."));
        final SliderLayout slider = (SliderLayout) about.findViewById(R.id.slider);
        // The pager indicator has one child per banner, so a count of 2 means both banners were
        // added.
        waitFor("the two banners", () -> slider.getPagerIndicator().getChildCount() == 2);
        assertEquals("http://app.events.example/uploads/banner.png", slider.getCurrentSlider().getUrl());

        // For an upcoming event, the message-and-call row is visible. button4 sends mail through a
        // chooser and button3 inserts a calendar event.
        assertEquals(View.VISIBLE, about.findViewById(R.id.calmsg).getVisibility());
        about.findViewById(R.id.button4).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("mail@events.example", mail.getData().getSchemeSpecificPart());
        about.findViewById(R.id.button3).performClick();
        Intent calendar = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals("vnd.android.cursor.item/event", calendar.getType());
    }

    @Test
    public void pastEventShowsGalleryAndHidesMessageAndCall() throws Exception {
        final MainActivity main = startMain();
        // The home fragment's view may not exist yet, so the list is checked for null before its
        // rows are counted.
        waitFor("upcoming rows", () -> list(main, R.id.recyclerview) != null
                && rows(list(main, R.id.recyclerview)) == 2);
        // The home screen's button6 opens a popup. The popup's own button6 switches to past
        // events, which fill recyclerview1 with three rows.
        shown(main).getView().findViewById(R.id.button6).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.button6).performClick();
        waitFor("past rows", () -> rows(list(main, R.id.recyclerview1)) == 3);
        tapRow(list(main, R.id.recyclerview1), 0);
        assertTrue(shown(main) instanceof Zayed_Event_Fragment);
        String tabs = texts(shown(main).getView());
        assertTrue(tabs.contains("Gallery"));
        assertTrue(tabs.contains("Highlights"));
        // A past event drops registration, live, location and winners, and shows Gallery instead.
        for (String t : new String[]{"Register", "Live", "Location", "Winners"}) {
            assertFalse(t, tabs.contains(t));
        }

        final View about = tab(main, R.id.l1, Zayed_Event_Desc_Fragment.class);
        assertEquals("Culture Week Cultural Foundation, Abu Dhabi",
                ((TextView) about.findViewById(R.id.textView17)).getText().toString());
        // Hiding happens only after the event's data loads, so it is waited for. The two buttons
        // are then expected to be gone as well.
        waitFor("Message and Call hidden", () -> about.findViewById(R.id.calmsg).getVisibility() == View.GONE);
        assertEquals(View.GONE, about.findViewById(R.id.button3).getVisibility());
        assertEquals(View.GONE, about.findViewById(R.id.button4).getVisibility());
    }

    @Test
    public void speakersTabListsTheEventsSpeakers() throws Exception {
        MainActivity main = openUpcoming(0);
        final View speakers = tab(main, R.id.l2, Event_Speakers_Fragment.class);
        waitFor("speaker rows", () -> rows((RecyclerView) speakers.findViewById(R.id.recyclerview)) == 2);
        String shown = texts(speakers);
        assertTrue(shown.contains("Layla Hassan"));
        assertTrue(shown.contains("Daniel Okoro"));
    }

    @Test
    public void speakersTabClosesTheSpinnerOfASpeakerWithoutImage() throws Exception {
        MainActivity main = openUpcoming(1);
        final View speakers = tab(main, R.id.l2, Event_Speakers_Fragment.class);
        waitFor("speaker rows", () -> rows((RecyclerView) speakers.findViewById(R.id.recyclerview)) == 2);
        // The test passes only when no dialog shown so far is still open. Any spinner left up by a
        // speaker without an image makes the wait time out.
        waitFor("every spinner closed", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) return false;
            return true;
        });
    }

    @Test
    public void speakersTabOfflineSaysSo() throws Exception {
        MainActivity main = openUpcoming(0);
        // Going offline after the event has opened means only the speakers load meets the offline
        // check. Its toast has no "!".
        offline();
        tab(main, R.id.l2, Event_Speakers_Fragment.class);
        assertEquals("No Internet Connection", toast());
    }

    @Test
    public void sponsorsTabListsTheEventsSponsors() throws Exception {
        MainActivity main = openUpcoming(0);
        final View sponsors = tab(main, R.id.l3, Event_Sponsors_Fragment.class);
        waitFor("sponsor rows", () -> rows((RecyclerView) sponsors.findViewById(R.id.recyclerview)) == 2);
        String shown = texts(sponsors);
        assertTrue(shown.contains("Gulf Water Co"));
        assertTrue(shown.contains("Desert Solar"));
    }

    @Test
    public void agendaTabShowsTheDaysAndTheChosenDaysSessions() throws Exception {
        MainActivity main = openUpcoming(0);
        final View agenda = tab(main, R.id.l4, Zayed_Programme_Fragment.class);
        final Spinner days = (Spinner) agenda.findViewById(R.id.day);
        final RecyclerView sessions = (RecyclerView) agenda.findViewById(R.id.recyclerview);
        // The day spinner is filled from the answer, with three entries "Day 1" to "Day 3". The
        // first day's sessions load without any selection.
        waitFor("the days", () -> days.getAdapter() != null && days.getAdapter().getCount() == 3);
        assertEquals("Day 1", days.getAdapter().getItem(0));
        assertEquals("Day 3", days.getAdapter().getItem(2));
        waitFor("the first day's sessions", () -> texts(sessions).contains("Mobility panel"));
        assertTrue(texts(sessions).contains("Opening keynote"));

        // Choosing index 1 reloads the list with the second day's sessions and removes the first
        // day's.
        days.setSelection(1);
        waitFor("the second day's sessions", () -> texts(sessions).contains("Water workshop"));
        assertFalse(texts(sessions).contains("Opening keynote"));
    }

    @Test
    public void agendaTabOfTheSecondEventShowsItsSessions() throws Exception {
        MainActivity main = openUpcoming(1);
        final View agenda = tab(main, R.id.l4, Zayed_Programme_Fragment.class);
        waitFor("its day's sessions", () -> texts(agenda.findViewById(R.id.recyclerview)).contains("Start-up pitches"));
    }

    @Test
    public void agendaDayWithoutSessionsSaysNoEvents() throws Exception {
        MainActivity main = openUpcoming(0);
        final View agenda = tab(main, R.id.l4, Zayed_Programme_Fragment.class);
        waitFor("the first day's sessions", () -> texts(agenda.findViewById(R.id.recyclerview)).contains("Mobility panel"));
        // Empty results now come back as an empty array. The agenda rows with agenda_id 3 are
        // deleted, so the second day answers with nothing.
        emptyAnswer("[]");
        get("http://app.events.example/__delete?table=agenda&agenda_id=3");
        ((Spinner) agenda.findViewById(R.id.day)).setSelection(1);
        waitFor("the message", () -> "No Events".equals(toast()));
    }

    @Test
    public void agendaAndSpeakersTabsLeftBeforeTheirAnswerKeepTheAppRunning() throws Exception {
        // Speakers are made to fail. The agenda and speakers tabs are then opened and left at
        // once, so their answers arrive after their fragments have gone.
        failing("eventspeaker");
        MainActivity main = openUpcoming(0);
        tab(main, R.id.l4, Zayed_Programme_Fragment.class);
        main.getSupportFragmentManager().popBackStackImmediate();
        tab(main, R.id.l2, Event_Speakers_Fragment.class);
        main.getSupportFragmentManager().popBackStackImmediate();
        // Tasks run one after another, so the highlights' answer comes after the two left behind.
        final View highlights = tab(main, R.id.l7, Event_Highlight_Fragment.class);
        // The highlights loading means the two earlier callbacks already ran without bringing the
        // app down.
        waitFor("highlight rows", () -> rows((RecyclerView) highlights.findViewById(R.id.recyclerview)) == 1);
    }

    @Test
    public void registerTabLoadsTheRegistrationPage() throws Exception {
        MainActivity main = openUpcoming(0);
        View register = tab(main, R.id.l5, Event_Zayed_Registration.class);
        // The registration page is a fixed address, so it is loaded at once and needs no wait.
        assertEquals("https://ssc.undp.org/content/ssc/services/expo/2016/register.html",
                shadowOf((WebView) register.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void liveTabLoadsTheEventsStream() throws Exception {
        MainActivity main = openUpcoming(0);
        View live = tab(main, R.id.l6, LiveStreamFragment.class);
        final WebView web = (WebView) live.findViewById(R.id.webview);
        // The stream URL comes from the backend, so the test waits until the WebView has loaded
        // something.
        waitFor("the stream URL", () -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("http://app.events.example/uploads/live.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void highlightsTabListsTheEventsHighlights() throws Exception {
        MainActivity main = openUpcoming(0);
        final View highlights = tab(main, R.id.l7, Event_Highlight_Fragment.class);
        waitFor("highlight rows", () -> rows((RecyclerView) highlights.findViewById(R.id.recyclerview)) == 1);
        assertTrue(texts(highlights).contains("Forty countries"));
    }

    @Test
    public void highlightsTabOfAnEventWithoutHighlightsSaysSo() throws Exception {
        MainActivity main = openUpcoming(1);
        tab(main, R.id.l7, Event_Highlight_Fragment.class);
        // Event 1 has no highlights. Under the default empty answer, the fragment toasts "No
        // Events!".
        waitFor("the empty-answer message", () -> "No Events!".equals(toast()));
    }

    @Test
    public void highlightsTabOfAnEventWithoutHighlightsSaysSoOnAnEmptyArray() throws Exception {
        // Same as the previous case, but with an empty JSON array. This proves both an empty body
        // and "[]" give the message.
        emptyAnswer("[]");
        MainActivity main = openUpcoming(1);
        tab(main, R.id.l7, Event_Highlight_Fragment.class);
        waitFor("the empty-array message", () -> "No Events!".equals(toast()));
    }

    @Test
    public void highlightsTabLeftBeforeItsAnswerClosesItsSpinner() throws Exception {
        MainActivity main = openUpcoming(1);
        tab(main, R.id.l7, Event_Highlight_Fragment.class);
        // The spinner is captured right after the tap, before Back removes the fragment that
        // showed it.
        final Dialog spinner = ShadowDialog.getLatestDialog();
        main.onBackPressed();                                    // back to the event before the answer comes
        // The spinner must close even though its fragment was left before the answer came.
        waitFor("the spinner closed", () -> !spinner.isShowing());
    }

    @Test
    public void exhibitorsTabListsTheEventsExhibitors() throws Exception {
        MainActivity main = openUpcoming(0);
        final View exhibitors = tab(main, R.id.l8, Exhibtors_Fragment.class);
        // The first event has two seeded exhibitors, and both names must be listed.
        waitFor("exhibitor rows", () -> rows((RecyclerView) exhibitors.findViewById(R.id.recyclerview)) == 2);
        String shown = texts(exhibitors);
        assertTrue(shown.contains("Smart Transit Ltd"));
        assertTrue(shown.contains("Green Build Group"));
    }
}
