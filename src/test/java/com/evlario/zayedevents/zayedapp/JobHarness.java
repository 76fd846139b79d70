/*
 * Shared base for Robolectric tests that drive the app's screens against an HTTP test backend.
 * Each test begins with a backend reset. The helpers then start activities, type and tap as a user
 * would, and poll until background work has posted its results. Backend control calls (reset,
 * state, empty answers, failures) are plain GETs through get. The conditions passed to waitFor
 * usually combine rows, shown, texts or toast, and each of these runs a layout pass or idles the
 * main looper itself before it reads any views.
 */
package com.evlario.zayedevents.zayedapp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evlario.zayedevents.zayedapp.events.Zayed_Event_Fragment;
import com.evlario.zayedevents.zayedapp.login.LoginActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the job tests share: the backend stand-in reset, waiting on the app's threads, taps and looks. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobHarness {

    /**
     * Runs before every test of each subclass, so stored form submissions and any failures or
     * empty answers set by failing or emptyAnswer never carry over into the next test.
     */
    @Before
    public void resetBackend() throws Exception {
        get("http://app.events.example/__reset");
    }

    /** A GET to the backend stand-in, as its answer body. */
    public static String get(String url) throws Exception {
        // Reads the whole body through a 4 KB buffer until read reports the end, then decodes it
        // as UTF-8. An error status makes getInputStream throw, so a broken control call fails the
        // test instead of being ignored.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        InputStream in = c.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        in.close();
        return out.toString("UTF-8");
    }

    /** What the forms have sent to the backend stand-in. */
    public static JSONObject backendState() throws Exception {
        // The answer is parsed as one JSON object, and tests read arrays from it such as feedback
        // and users.
        return new JSONObject(get("http://app.events.example/__state"));
    }

    /** Makes every list without rows answer body (as "[]") until the next reset. */
    public static void emptyAnswer(String body) throws Exception {
        get("http://app.events.example/__empty?body=" + java.net.URLEncoder.encode(body, "UTF-8"));
    }

    /** Makes the backend's name.php close the connection unanswered, as a failed request, until the next reset. */
    public static void failing(String name) throws Exception {
        get("http://app.events.example/__fail?name=" + name);
    }

    /** Runs the main looper until the condition holds (background tasks post back to it). */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // Polls for at most 15 seconds. Each round first drains the main looper so posted results
        // land, then checks the condition. It then sleeps 20 ms of real time so background threads
        // can progress, and advances the looper clock by 20 ms so delayed posts also run. A
        // condition that throws ends the wait with that exception.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    /**
     * setup drives the activity through create, start and resume, so it is returned already
     * showing its layout.
     */
    public static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Types the username and password into LoginActivity's fields and taps its button. */
    public static void typeLogin(Activity login, String username, String password) {
        ((EditText) login.findViewById(R.id.edt_username)).setText(username);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        // The click handler may start background work, so callers wait for its effect instead of
        // reading a result right away.
        login.findViewById(R.id.but_login).performClick();
    }

    /** Logs in through LoginActivity, as the user does, and waits until that user is stored. */
    public static void login(final String username, String password) throws Exception {
        // The login screen is started on its own, so tests log in before they open MainActivity.
        // The wait ends only when the username stored under "username" in MyPref equals the one
        // typed, so a stored user with another name does not count.
        typeLogin(start(LoginActivity.class), username, password);
        final SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        waitFor("the stored user", () -> username.equals(prefs.getString("username", null)));
    }

    /** Taps the row of MainActivity's upcoming events once they are shown: that event opens. */
    public static void openUpcomingEvent(MainActivity main, final int row) throws Exception {
        final RecyclerView upcoming = (RecyclerView) main.findViewById(R.id.recyclerview);
        // The count must exceed the index, so tapping row 2 needs at least three laid-out
        // children.
        waitFor("the upcoming events", () -> rows(upcoming) > row);
        tapRow(upcoming, row);
        // The tap is expected to replace what frame_container shows with the event fragment.
        assertTrue(shown(main) instanceof Zayed_Event_Fragment);
    }

    /** Picks a drawer entry, as a tap on it does. */
    public static void drawer(MainActivity main, int itemId) {
        android.support.design.widget.NavigationView nav =
                (android.support.design.widget.NavigationView) main.findViewById(R.id.nav_view);
        // performIdentifierAction calls the menu's selection listener as a tap would. Idling
        // afterwards runs the fragment change or activity start that the listener posts.
        nav.getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Fragment shown(android.support.v4.app.FragmentActivity activity) {
        // Pending commits run first, so a fragment added by the last tap is returned instead of
        // the one before it.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    public static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection for the rest of the test.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    public static String toast() {
        // Idling first lets toasts posted by background callbacks appear. The result is null if no
        // toast has been shown.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The rows a RecyclerView shows, after a layout pass. */
    public static int rows(RecyclerView list) {
        // Measures and lays the list out at an exact 1080 by 4000 pixel size so that it binds rows
        // without a real window. The count is the children laid out in that height, not the
        // adapter's item count.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getAdapter() == null ? 0 : list.getChildCount();
    }

    /** A single tap on a RecyclerView row, through its touch listeners. */
    public static void tapRow(RecyclerView list, int position) {
        tapRowNow(list, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** tapRow without running the looper after the tap, so what the tap starts is still loading. */
    public static void tapRowNow(RecyclerView list, int position) {
        // Lays the list out first so the children exist. position indexes those laid-out children.
        rows(list);
        View row = list.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the row's centre, 50 ms apart, form a single tap for listeners that
        // read touch events instead of click handlers.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Every text a view tree shows, joined by newlines, to look things up in. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // Views that are invisible or gone are skipped together with all their children, so the
        // result only holds what a user could see.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('\n');
        // A RecyclerView is laid out before its children are walked, so that its rows exist to be
        // read.
        if (view instanceof RecyclerView) rows((RecyclerView) view);
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }
}
