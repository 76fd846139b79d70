/*
 * Drives each drawer entry of MainActivity end to end: news and its detail page, the About UAE
 * taxi and restaurant lists, the contact screen and its map, the feedback form, and the password
 * change. Entries that show fragments are read through shown. Entries that start activities go
 * through open, which checks the started intent and then builds the activity from that same
 * intent. Form tests type into the fields and click submit. They then check the field error or
 * toast the form sets, or what the backend stored, as read through backendState.
 */
package com.evlario.zayedevents.zayedapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evlario.zayedevents.zayedapp.News.News_Event_Fragment;
import com.evlario.zayedevents.zayedapp.News.Zayed_News_Event_Desc_Fragment;
import com.evlario.zayedevents.zayedapp.login.LoginActivity;
import com.evlario.zayedevents.zayedapp.navitems.ChangePassword;
import com.evlario.zayedevents.zayedapp.navitems.ContactUs_Fragment;
import com.evlario.zayedevents.zayedapp.navitems.FeedBackFragment;
import com.evlario.zayedevents.zayedapp.navitems.Map_New_Activity;
import com.evlario.zayedevents.zayedapp.taxi.AboutUaeActivity;
import com.evlario.zayedevents.zayedapp.taxi.About_uae_restaurents_fragment;
import com.evlario.zayedevents.zayedapp.taxi.About_uae_taxi_fragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NavItemsTest extends JobHarness {

    /** The activity a drawer entry starts, driven as the app would. */
    private static <T extends Activity> T open(MainActivity main, int itemId, Class<T> type) {
        drawer(main, itemId);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // getComponent is null for an implicit intent, and the intent is null if nothing was
        // started, so either case fails here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Clearing the queue means later checks on main's started activities only see new ones.
        shadowOf(main).clearNextStartedActivities();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static CharSequence error(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getError();
    }

    private static ListView list(Fragment fragment) {
        return (ListView) fragment.getView().findViewById(R.id.lv);
    }

    /**
     * Returns the first attached fragment of the given type. AboutUaeActivity must have both list
     * fragments attached once setup returns, or the test fails with an AssertionError.
     */
    private static <T extends Fragment> T fragment(AboutUaeActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void newsListsTheNewsAndARowOpensItsText() throws Exception {
        MainActivity main = startMain();
        drawer(main, R.id.nav_news);
        assertTrue(shown(main) instanceof News_Event_Fragment);
        final RecyclerView list = (RecyclerView) shown(main).getView().findViewById(R.id.recyclerview);
        // Exactly two rows are expected, so the wait keeps polling while fewer are shown and also
        // while more are.
        waitFor("news rows", () -> rows(list) == 2);
        assertTrue(texts(list).contains("Registration opens"));

        // Row 1 is the second news item. Its title is expected in textView7, and its body is
        // expected in the WebView through loadDataWithBaseURL, which the shadow records.
        tapRow(list, 1);
        Fragment desc = shown(main);
        assertTrue(desc instanceof Zayed_News_Event_Desc_Fragment);
        assertEquals("New venue for the Expo", texts(desc.getView().findViewById(R.id.textView7)).trim());
        WebView text = (WebView) desc.getView().findViewById(R.id.vv);
        assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains("moves to the Convention Hall"));
    }

    @Test
    public void newsOfflineSaysNoInternet() throws Exception {
        MainActivity main = startMain();
        // Going offline after MainActivity has started but before the entry is picked means only
        // the news screen's request sees no network.
        offline();
        drawer(main, R.id.nav_news);
        assertEquals("No Internet Connection", toast());
        // A null adapter shows that the fragment never filled the list.
        assertNull(((RecyclerView) shown(main).getView().findViewById(R.id.recyclerview)).getAdapter());
    }

    @Test
    public void aboutUaeListsTaxisThatDialAndRestaurants() throws Exception {
        final AboutUaeActivity about = open(startMain(), R.id.nav_aboutuae, AboutUaeActivity.class);
        final ListView taxis = list(fragment(about, About_uae_taxi_fragment.class));
        final ListView restaurants = list(fragment(about, About_uae_restaurents_fragment.class));
        // The two fragments load independently, so the wait ends only once both lists have
        // adapters.
        waitFor("taxis and restaurants", () -> taxis.getAdapter() != null && restaurants.getAdapter() != null);
        // A ListView has no children until it is laid out, so without layout the text read here
        // would be empty.
        String shownTaxis = texts(layout(taxis));
        assertTrue(shownTaxis, shownTaxis.contains("City Taxi\n+971 2 555 0101\nAirport Cabs\n+971 2 555 0102"));
        String shownRestaurants = texts(layout(restaurants));
        assertTrue(shownRestaurants, shownRestaurants.contains("Harbour Grill") && shownRestaurants.contains("Spice Garden"));

        // Sends the second taxi, position 1, to the list's item click listener. Either a dial or a
        // direct call intent is accepted, but its tel URI must carry that taxi's number exactly as
        // displayed.
        taxis.performItemClick(taxis.getChildAt(1), 1, 1);
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertTrue(dial.getAction(), Intent.ACTION_DIAL.equals(dial.getAction()) || Intent.ACTION_CALL.equals(dial.getAction()));
        assertEquals("tel:+971 2 555 0102", dial.getData().toString());
    }

    @Test
    public void aboutUaeFailedRequestsCloseTheSpinners() throws Exception {
        // Both requests are set to fail before the activity starts, because the lists load during
        // setup. The wait passes only once every shown dialog is closed, so the failure path must
        // dismiss each spinner.
        failing("taxi");
        failing("restaurant");
        open(startMain(), R.id.nav_aboutuae, AboutUaeActivity.class);
        waitFor("the spinners to close", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) return false;
            return true;
        });
    }

    /**
     * ListView gets the same exact-size measure and layout that rows gives a RecyclerView, and the
     * list is returned so calls can be chained.
     */
    private static ListView layout(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static String label(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void contactUsShowsTheOfficeAndEachButtonOpensItsApp() throws Exception {
        final ContactUs_Fragment contact = open(startMain(), R.id.nav_contactus, ContactUs_Fragment.class);
        // The details arrive asynchronously, so the wait looks for the office name anywhere under
        // the content view before each field is checked.
        waitFor("contact details", () -> texts(contact.findViewById(android.R.id.content)).contains("Events Office"));
        assertEquals("Events Office\nPO Box 1000\nAbu Dhabi", ((TextView) contact.findViewById(R.id.address)).getText().toString());
        assertEquals("+971 2 555 0100", label(contact, R.id.but_call));
        assertEquals("+971 2 555 0199", label(contact, R.id.but_fax));
        assertEquals("contact@office.example", label(contact, R.id.but_email));
        assertEquals("http://www.office.example", label(contact, R.id.but_web));
        assertEquals("Events Office", label(contact, R.id.but_map));

        // getNextStartedActivity takes each intent off the queue, so every check below sees only
        // the intent of the button just clicked.
        click(contact, R.id.but_call);
        Intent call = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel", call.getData().getScheme());
        click(contact, R.id.but_email);
        Intent mail = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        // The email button wraps a SENDTO intent in a chooser, so the mailto address is read from
        // the chooser's EXTRA_INTENT.
        Intent sendTo = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, sendTo.getAction());
        assertEquals("mailto", sendTo.getData().getScheme());
        assertEquals("contact@office.example", sendTo.getData().getSchemeSpecificPart());
        click(contact, R.id.but_web);
        Intent web = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.office.example", web.getData().toString());

        // The map button starts Map_New_Activity, which is then built from that intent. Its
        // content must describe the head office marker with its coordinates.
        click(contact, R.id.but_map);
        Intent map = shadowOf(contact).getNextStartedActivity();
        assertEquals(Map_New_Activity.class.getName(), map.getComponent().getClassName());
        Map_New_Activity mapActivity = Robolectric.buildActivity(Map_New_Activity.class, map).setup().get();
        assertTrue(texts(mapActivity.findViewById(android.R.id.content)).contains("Marker: Head Office (24.4539,54.3773)"));
    }

    @Test
    public void mapOpenedBeforeTheContactDetailsLoadedClosesItself() throws Exception {
        // With the static al set to null, Map_New_Activity must finish itself during setup.
        ContactUs_Fragment.al = null; // a new process: the contact details aren't loaded
        assertTrue(start(Map_New_Activity.class).isFinishing());
    }

    @Test
    public void feedbackIsSentAndTheFormCleared() throws Exception {
        FeedBackFragment feedback = open(startMain(), R.id.nav_feedback, FeedBackFragment.class);
        fillFeedback(feedback, "sara@mail.example");
        click(feedback, R.id.but_feedback);
        // Waiting for the success toast means the request has finished before the backend is
        // queried.
        waitFor("sent message", () -> "You have successfully Submitted".equals(toast()));

        // Exactly one stored row proves a single submission. Each field is checked by its key,
        // including the key companay for the organization field.
        JSONArray sent = backendState().getJSONArray("feedback");
        assertEquals(1, sent.length());
        JSONObject row = sent.getJSONObject(0);
        assertEquals("Sara Ali", row.getString("name"));
        assertEquals("sara@mail.example", row.getString("email"));
        assertEquals("UAE", row.getString("country"));
        assertEquals("Great event", row.getString("message"));
        assertEquals("Engineer", row.getString("profession"));
        assertEquals("Acme", row.getString("companay"));
        // After a successful send, every field is cleared.
        for (int id : new int[]{R.id.edt_feed_name, R.id.edt_feed_organization, R.id.edt_feed_country,
                R.id.edt_feed_profession, R.id.edt_feed_email, R.id.edt_feed_comments}) {
            assertEquals("", ((EditText) feedback.findViewById(id)).getText().toString());
        }
    }

    @Test
    public void feedbackRefusesEmptyFieldsAndABadEmail() throws Exception {
        FeedBackFragment feedback = open(startMain(), R.id.nav_feedback, FeedBackFragment.class);
        // With every field empty, the form shows a toast instead of field errors. Later steps
        // clear one field or spoil the email to reach each field-level error.
        click(feedback, R.id.but_feedback);
        assertEquals("Empty Fields", toast());

        fillFeedback(feedback, "sara@mail.example");
        type(feedback, R.id.edt_feed_profession, "");
        click(feedback, R.id.but_feedback);
        assertEquals("Enter Profession", error(feedback, R.id.edt_feed_profession).toString());

        fillFeedback(feedback, "sara.mail.example");
        click(feedback, R.id.but_feedback);
        assertEquals("Invalid Email", error(feedback, R.id.edt_feed_email).toString());

        // None of the refused attempts may reach the backend, so no feedback is stored.
        assertEquals(0, backendState().getJSONArray("feedback").length());
    }

    @Test
    public void feedbackWithoutCommentsIsNotSent() throws Exception {
        FeedBackFragment feedback = open(startMain(), R.id.nav_feedback, FeedBackFragment.class);
        fillFeedback(feedback, "sara@mail.example");
        // Clearing only comments shows that this field is checked on its own. After it is filled
        // again the form sends, and exactly one stored row proves the refused click sent nothing.
        type(feedback, R.id.edt_feed_comments, "");
        click(feedback, R.id.but_feedback);
        assertEquals("Enter comments", error(feedback, R.id.edt_feed_comments).toString());

        type(feedback, R.id.edt_feed_comments, "Great event");
        click(feedback, R.id.but_feedback);
        waitFor("sent message", () -> "You have successfully Submitted".equals(toast()));
        JSONArray sent = backendState().getJSONArray("feedback");
        assertEquals(1, sent.length());
        assertEquals("Great event", sent.getJSONObject(0).getString("message"));
    }

    /**
     * Fills every field with valid values plus the given email, so a test can then spoil a single
     * field.
     */
    private static void fillFeedback(Activity feedback, String email) {
        type(feedback, R.id.edt_feed_name, "Sara Ali");
        type(feedback, R.id.edt_feed_organization, "Acme");
        type(feedback, R.id.edt_feed_country, "UAE");
        type(feedback, R.id.edt_feed_profession, "Engineer");
        type(feedback, R.id.edt_feed_email, email);
        type(feedback, R.id.edt_feed_comments, "Great event");
    }

    @Test
    public void changePasswordWithTheRightOldPasswordStoresTheNewOneAndOpensLogin() throws Exception {
        // Logging in first stores the user the change applies to. Afterwards the first backend
        // user's password must be the new one.
        login("sara", "secret1");
        final ChangePassword change = open(startMain(), R.id.nav_changepassword, ChangePassword.class);
        fillPasswords(change, "secret1", "newpass1", "newpass1");
        click(change, R.id.but_chngpaswrd);
        waitFor("password changed", () -> "Password Sucessfully Changed".equals(toast()));

        // On success the screen starts LoginActivity and finishes itself.
        Intent next = shadowOf(change).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(change.isFinishing());
        assertEquals("newpass1", backendState().getJSONArray("users").getJSONObject(0).getString("password"));
    }

    @Test
    public void changePasswordRefusesShortMismatchedEmptyAndAWrongOldPassword() throws Exception {
        login("sara", "secret1");
        final ChangePassword change = open(startMain(), R.id.nav_changepassword, ChangePassword.class);
        // The short-password, mismatch and empty-field results are asserted right after the click
        // with no wait, so they are set synchronously before any request is made.
        fillPasswords(change, "secret1", "new1", "new1");
        click(change, R.id.but_chngpaswrd);
        assertEquals("Password should be minimum 6 characters", error(change, R.id.edt_newpassword).toString());

        fillPasswords(change, "secret1", "newpass1", "newpass2");
        click(change, R.id.but_chngpaswrd);
        assertEquals("Incorrect password", error(change, R.id.edt_cnfrmpassword).toString());

        fillPasswords(change, "", "newpass1", "newpass1");
        click(change, R.id.but_chngpaswrd);
        assertEquals("Empty Fields!", toast());

        // A wrong old password passes the local checks and is refused only after the request. The
        // screen stays open, starts nothing, and the stored password is unchanged.
        fillPasswords(change, "wrongold", "newpass1", "newpass1");
        click(change, R.id.but_chngpaswrd);
        waitFor("refusal", () -> "Invalid Credentials".equals(toast()));
        assertFalse(change.isFinishing());
        assertNull(shadowOf(change).getNextStartedActivity());
        assertEquals("secret1", backendState().getJSONArray("users").getJSONObject(0).getString("password"));
    }

    /**
     * All three fields are overwritten on every call, so values from one attempt never leak into
     * the next.
     */
    private static void fillPasswords(Activity change, String old, String fresh, String confirm) {
        type(change, R.id.edt_oldpassword, old);
        type(change, R.id.edt_newpassword, fresh);
        type(change, R.id.edt_cnfrmpassword, confirm);
    }
}
