/*
 * Starts MainActivity, asserts that shown(main) is a Zayed_Event_first, then waits until the frame
 * container's text contains "2027".
 */
package com.evlario.zayedevents.zayedapp;

import com.evlario.zayedevents.zayedapp.events.Zayed_Event_first;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class StartTest extends JobHarness {

    @Test
    public void mainActivityShowsTheUpcomingEvents() throws Exception {
        final MainActivity main = startMain();
        assertTrue(shown(main) instanceof Zayed_Event_first);
        waitFor("upcoming rows", () -> texts(main.findViewById(R.id.frame_container)).contains("2027"));
    }
}
