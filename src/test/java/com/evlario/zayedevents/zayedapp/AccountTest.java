/*
 * Robolectric tests of login and the My Account screen, run on JobHarness. The tests drive real
 * activities and fragments by clicking views, and wait for asynchronous answers with waitFor. They
 * then check what reached the UI, the "MyPref" preferences or the backend's tables, which
 * backendState returns as JSON. Most My Account tests begin with myAccount, which logs sara in and
 * opens the screen from the drawer. Tests that need odd data change the backend first with
 * failing, emptyAnswer or a __delete request.
 */
package com.evlario.zayedevents.zayedapp;

import android.app.Dialog;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlario.zayedevents.zayedapp.events.Zayed_Event_Fragment;
import com.evlario.zayedevents.zayedapp.login.LoginActivity;
import com.evlario.zayedevents.zayedapp.myevent.My_Event_Fragment;
import com.evlario.zayedevents.zayedapp.profileupdation.Update_Profile_Activity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login and My Account: my events, notifications, downloads, support, edit profile. */
public class AccountTest extends JobHarness {

    /**
     * Gives each test a fresh directory that is removed afterwards. The editing test writes its
     * picked photo here.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * This is the same preferences file the app writes on login. The tests read the user_id,
     * username, fullname and photo keys from it.
     */
    private static SharedPreferences stored() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    /** Logs in as sara and opens My Account from the drawer; its view. */
    private static View myAccount(MainActivity main) throws Exception {
        // Logging in before the drawer click makes My Account open the fragment, rather than the
        // "Please Login" dialog seen when logged out.
        login("sara", "secret1");
        drawer(main, R.id.nav_myaccount);
        // Checking the type first makes a wrong destination fail here, rather than as a null view
        // in a later lookup.
        assertTrue(shown(main) instanceof My_Event_Fragment);
        return shown(main).getView();
    }

    @Test
    public void login_storesTheUserAndStartsMain() throws Exception {
        MainActivity main = startMain();
        drawer(main, R.id.nav_login);
        // The login item starts an activity instead of swapping a fragment. The started intent is
        // reused to build LoginActivity, so it receives the same extras.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, opened).setup().get();

        typeLogin(login, "sara", "secret1");
        // Login is answered asynchronously. The test waits until user_id appears, then reads the
        // other keys, expecting them to be written together.
        waitFor("the stored user", () -> stored().getString("user_id", null) != null);
        assertEquals("sara", stored().getString("username", null));
        // The expected values are those of the backend's seeded user sara, whose id is "1".
        assertEquals("1", stored().getString("user_id", null));
        assertEquals("Sara Ali", stored().getString("fullname", null));
        assertEquals("http://app.events.example/uploads/person.png", stored().getString("photo", null));
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // LoginActivity must finish after starting MainActivity, so that Back does not return to
        // the form.
        assertTrue(login.isFinishing());
    }

    @Test
    public void login_refusesEmptyFieldsWrongCredentialsAndOffline() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // Empty fields are refused without a request, so the toast can be read at once without
        // waiting.
        typeLogin(login, "", "");
        assertEquals("Empty Fields", toast());

        typeLogin(login, "sara", "wrong");
        // A wrong password needs a server round trip, so the refusal is waited for. Afterwards
        // nothing is stored and no activity is started.
        waitFor("the refusal", () -> "Invalid Credentials".equals(toast()));
        assertNull(stored().getString("user_id", null));
        assertNull(shadowOf(login).getNextStartedActivity());

        // The offline check runs before any request, so its toast is immediate and the preferences
        // stay empty.
        offline();
        typeLogin(login, "sara", "secret1");
        assertEquals("No Internet Connection!", toast());
        assertNull(stored().getString("user_id", null));
    }

    @Test
    public void myAccount_asksALoggedOutUserToLogin() throws Exception {
        MainActivity main = startMain();
        drawer(main, R.id.nav_myaccount);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Please Login"));

        // The confirm button's id comes from the SweetAlert library's resources, not from the
        // app's R.
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myAccount_showsTheUserAndMyEventsOpenTheTappedEvent() throws Exception {
        MainActivity main = startMain();
        View account = myAccount(main);
        assertEquals("sara", ((TextView) account.findViewById(R.id.textView12)).getText().toString());
        final ImageView photo = (ImageView) account.findViewById(R.id.imageView9);
        // The wait lasts until the drawable's class belongs to Picasso. This tells the downloaded
        // photo apart from a bitmap set from the layout.
        waitFor("the photo", () -> photo.getDrawable() instanceof BitmapDrawable
                && photo.getDrawable().getClass().getName().startsWith("com.squareup.picasso"));

        final RecyclerView events = (RecyclerView) account.findViewById(R.id.recyclerview);
        waitFor("my events", () -> rows(events) == 2);
        assertTrue(texts(events).contains("Innovation Expo"));
        // Row 1 is sara's second event. Its arguments must carry "intex" "3" and "pos" 1, and the
        // static event id becomes "7".
        tapRow(events, 1);
        Fragment event = shown(main);
        assertTrue(event instanceof Zayed_Event_Fragment);
        assertEquals("3", event.getArguments().getString("intex"));
        assertEquals(1, event.getArguments().getInt("pos"));
        assertEquals("7", Zayed_Event_Fragment.getEventId());
    }

    @Test
    public void myAccount_notificationsAreListed() throws Exception {
        View account = myAccount(startMain());
        // button5 switches My Account to the notifications list held in recyclerview1.
        account.findViewById(R.id.button5).performClick();
        final RecyclerView list = (RecyclerView) account.findViewById(R.id.recyclerview1);
        waitFor("the notifications", () -> rows(list) == 2);
        assertTrue(texts(list).contains("Welcome"));
        assertTrue(texts(list).contains("Agenda online"));
    }

    @Test
    public void myAccount_eventsShownAgainOpenATappedEventOnce() throws Exception {
        MainActivity main = startMain();
        View account = myAccount(main);
        final RecyclerView events = (RecyclerView) account.findViewById(R.id.recyclerview);
        waitFor("my events", () -> rows(events) == 2);
        // The adapter object is captured so the reload can be detected. Pressing button2 installs
        // a new adapter, and a different object means the second load has finished.
        final Object first = events.getAdapter();
        account.findViewById(R.id.button2).performClick();
        waitFor("my events again", () -> events.getAdapter() != first);
        // The back stack is counted before the tap. Exactly one new entry proves the tap opened
        // one event, even after the list was shown twice.
        int entries = main.getSupportFragmentManager().getBackStackEntryCount();
        tapRow(events, 1);
        assertTrue(shown(main) instanceof Zayed_Event_Fragment);
        assertEquals(entries + 1, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void myAccount_notificationsAreThoseOfTheSignedInUser() throws Exception {
        MainActivity main = startMain();
        // omar is logged in instead of sara. Only his single notification may appear, which shows
        // the request uses the signed-in user.
        login("omar", "pass1234");
        drawer(main, R.id.nav_myaccount);
        View account = shown(main).getView();
        account.findViewById(R.id.button5).performClick();
        final RecyclerView list = (RecyclerView) account.findViewById(R.id.recyclerview1);
        // The test waits for any rows and then requires exactly 1. That way, extra rows from
        // another user fail the test instead of letting the wait time out.
        waitFor("the notifications", () -> rows(list) > 0);
        assertEquals(1, rows(list));
        assertTrue(texts(list).contains("Badge ready"));
    }

    @Test
    public void myAccount_failedEventsAndNotificationsListNothing() throws Exception {
        MainActivity main = startMain();
        final RecyclerView upcoming = (RecyclerView) main.findViewById(R.id.recyclerview);
        // The home list is waited for before the endpoints are made to fail, so that failing
        // "events" does not affect the home screen's own load.
        waitFor("the upcoming events", () -> rows(upcoming) == 2);
        failing("events");
        failing("eventnotifications");
        View account = myAccount(main);
        waitFor("the failed events", () -> "Currently No Events!".equals(toast()));
        assertEquals(0, rows((RecyclerView) account.findViewById(R.id.recyclerview)));

        account.findViewById(R.id.button5).performClick();
        // The HUD is the latest dialog right after the click. Once it closes, the failed
        // notifications request has been handled.
        final Dialog hud = ShadowDialog.getLatestDialog();
        waitFor("the failed notifications", () -> !hud.isShowing());
        assertEquals(0, rows((RecyclerView) account.findViewById(R.id.recyclerview1)));
    }

    @Test
    public void myAccount_downloadsListsTheDownloadedFiles() throws Exception {
        MainActivity main = startMain();
        View account = myAccount(main);
        account.findViewById(R.id.Downloads).performClick();
        assertTrue(texts(account).contains("Currently you dont have any downloads!!!"));

        // The directory path and "1/exampleorg" are joined with no separator. The folder is
        // therefore a sibling of the downloads directory, for example ".../Download1/exampleorg",
        // which must match where the app looks.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "1/exampleorg");
        folder.mkdirs();
        File guide = new File(folder, "guide.pdf");
        // An empty file is enough, because only the file name is listed.
        new FileOutputStream(guide).close();
        // The second click rescans the folder. The empty-folder message is replaced by the one-row
        // list.
        account.findViewById(R.id.Downloads).performClick();
        RecyclerView files = (RecyclerView) account.findViewById(R.id.filelistnew);
        assertEquals(1, rows(files));
        assertTrue(texts(files).contains("guide.pdf"));
        assertFalse(texts(account).contains("Currently you dont have any downloads!!!"));

        // Tapping a file opens a chooser that wraps an ACTION_VIEW intent for the file's own Uri.
        files.getChildAt(0).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(guide), view.getData());
    }

    @Test
    public void myAccount_supportSendsAQuestionAndShowsTheReplies() throws Exception {
        final View account = myAccount(startMain());
        account.findViewById(R.id.Support).performClick();
        // The wait is on the reply text, which arrives together with the question already stored
        // for sara.
        waitFor("the asked questions", () -> texts(account).contains("Yes, at the north gate."));
        assertTrue(texts(account).contains("Is parking available?"));

        account.findViewById(R.id.btn_supprt_reply).performClick();
        ((EditText) account.findViewById(R.id.edt_request)).setText("Is there wifi?");
        account.findViewById(R.id.btn_supprt_questn).performClick();
        waitFor("the new question listed", () -> texts(account).contains("Is there wifi?")
                && rows((RecyclerView) account.findViewById(R.id.recyclerview3)) == 2);
        // Rows are held in insertion order. Index 0 is the seeded question and index 1 is the new
        // one, sent with sara's user_id "1".
        JSONArray held = backendState().getJSONArray("support");
        assertEquals("1", held.getJSONObject(1).getString("user_id"));
        assertEquals("Is there wifi?", held.getJSONObject(1).getString("question"));
    }

    @Test
    public void myAccount_supportWithoutQuestionsListsNone() throws Exception {
        // An empty result is made to come back as an empty JSON array, and then all of user 1's
        // support rows are deleted. The list must then load with nothing in it.
        emptyAnswer("[]");
        get("http://app.events.example/__delete?table=support&user_id=1");
        View account = myAccount(startMain());
        account.findViewById(R.id.Support).performClick();
        final RecyclerView list = (RecyclerView) account.findViewById(R.id.recyclerview3);
        // Zero rows cannot be told apart from "not loaded yet", so the test waits for the adapter
        // to be set instead.
        waitFor("the support list", () -> list.getAdapter() != null);
        assertEquals(0, rows(list));
    }

    @Test
    public void editProfile_validatesThenSavesWithTheUploadedPhoto() throws Exception {
        final MainActivity main = startMain();
        myAccount(main).findViewById(R.id.imageView14).performClick();
        Fragment edit = shown(main);
        assertTrue(edit instanceof Update_Profile_Activity);
        View form = edit.getView();
        final EditText first = (EditText) form.findViewById(R.id.edt_frstname);
        EditText email = (EditText) form.findViewById(R.id.edt_email);
        waitFor("the user's details", () -> "Sara".equals(first.getText().toString()));
        assertEquals("sara@mail.example", email.getText().toString());

        // The photo is picked first: a save without one toasts a null path, which Robolectric's Toast refuses.
        File png = tmp.newFile("me.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        edit.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        // The form is checked in order. A blank first name gives the "Empty Fields" toast. A
        // malformed address such as "sara@" sets an error on the email field instead of a toast.
        first.setText("");
        form.findViewById(R.id.butsignup).performClick();
        assertEquals("Empty Fields", toast());
        first.setText("Sarah");
        email.setText("sara@");
        form.findViewById(R.id.butsignup).performClick();
        assertEquals("Invalid Email", String.valueOf(email.getError()));

        email.setText("sarah@mail.example");
        form.findViewById(R.id.butsignup).performClick();

        // The profile save and the photo upload are checked together, so the wait ends only when
        // both the new first name and "me.png" are in the backend.
        waitFor("the saved user and photo", () -> {
            JSONObject state = backendState();
            return "Sarah".equals(state.getJSONArray("users").getJSONObject(0).getString("fname"))
                    && state.getJSONArray("uploads").toString().contains("me.png");
        });
        JSONObject sara = backendState().getJSONArray("users").getJSONObject(0);
        assertEquals("sarah@mail.example", sara.getString("email_addr"));
        // The stored photo URL is the uploads address followed by the picked file's name.
        assertEquals("http://app.events.example/uploads/me.png", sara.getString("profile_photo"));
        waitFor("back to My Account", () -> shown(main) instanceof My_Event_Fragment);
        assertEquals("You have successfully Updated", toast());
        // The local preferences must carry the same new photo URL as the backend.
        assertEquals("http://app.events.example/uploads/me.png", stored().getString("photo", null));
    }
}
