/*
 * Starts MainActivity through JobHarness, waits until the frame container's text contains a dash,
 * then prints the toolbar title, the drawer menu titles joined by commas, and the class name and
 * text of what shown(main) returns. It fails only if the drawer menu is empty.
 */
package com.evlario.zayedevents.zayedapp;

import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/**
 * The README's start command: MainActivity run under Robolectric (the host) against the backend
 * stand-in, printing what its first screen shows. Not part of the test run.
 */
public class StartApp extends JobHarness {

    /**
     * Overridden with an empty body, so JobHarness's own resetBackend never runs for this class.
     */
    @Override
    public void resetBackend() {
    }

    @Test
    public void start() throws Exception {
        final MainActivity main = startMain();
        waitFor("the upcoming events", () -> texts(main.findViewById(R.id.frame_container)).contains("-"));
        Toolbar toolbar = (Toolbar) main.findViewById(R.id.toolbar);
        System.out.println("== Toolbar: " + toolbar.getTitle());
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        StringBuilder entries = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) entries.append(i == 0 ? "" : ", ").append(menu.getItem(i).getTitle());
        System.out.println("== Drawer: " + entries);
        System.out.println("== First screen (" + shown(main).getClass().getSimpleName() + "):");
        System.out.println(texts(main.findViewById(R.id.frame_container)));
        assertTrue(menu.size() > 0);
    }
}
