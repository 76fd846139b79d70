/*
 * Drives the app under Robolectric through an event's Gallery, Location and Downloads screens. It
 * clicks views and taps rows as a user would, then checks the fragment in the frame, the dialogs,
 * toasts and started intents. Each test starts MainActivity and opens an event through
 * openPastEvent, openLocation or openUpcomingEvent. Lists fill in after their requests answer, so
 * every check on loaded content goes through waitFor. Failure cases call failing or offline before
 * the action whose request should fail, so the order of those calls matters. Image checks read the
 * drawable's bitmap: pixel takes its top-left colour, width its width, and currentPage lays the
 * pager out to find the visible page.
 */
package com.evlario.zayedevents.zayedapp;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlario.zayedevents.zayedapp.Gallery.GalleryDtls;
import com.evlario.zayedevents.zayedapp.Gallery.PhotoVideoFragment;
import com.evlario.zayedevents.zayedapp.download.DownloadsActivity;
import com.evlario.zayedevents.zayedapp.events.Zayed_Event_Fragment;
import com.evlario.zayedevents.zayedapp.location.FloorplanFragment;
import com.evlario.zayedevents.zayedapp.location.ImagePopupFragment;
import com.evlario.zayedevents.zayedapp.location.Zayed_Location_Fragment;
import com.evlario.zayedevents.zayedapp.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gallery of a past event, the location of an upcoming event and its downloads. */
public class EventGalleryLocationTest extends JobHarness {

    /** The top-left colours of stubs/files/map.png and plan.png. */
    private static final int MAP_PNG = Color.rgb(70, 150, 80), PLAN_PNG = Color.rgb(90, 90, 90);

    @Test
    public void galleryPhotosOpenAnAlbumAndThePagerStartsAtTheTappedPhoto() throws Exception {
        MainActivity main = startMain();
        openPastEvent(main, 0);                                  // Culture Week, albums Concert and Market
        RecyclerView albums = openGallery(main);
        assertEquals(2, rows(albums));
        assertTrue(texts(albums).contains("Concert"));
        assertTrue(texts(albums).contains("Market"));

        tapRow(albums, 0);
        // After an album is tapped, the fragment in the frame is the album view, and its
        // recyclerview holds that album's photos, not the albums.
        final RecyclerView photos = (RecyclerView) shown(main).getView().findViewById(R.id.recyclerview);
        // The photos arrive after the album's request answers, so the row count is polled until
        // the album's three photos are bound.
        waitFor("the album's photos", () -> rows(photos) == 3);
        // Tapping the third photo must start GalleryDtls; the intent is only recorded by the
        // shadow, so the test builds the activity itself from it.
        tapRow(photos, 2);

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(GalleryDtls.class.getName(), started.getComponent().getClassName());
        // buildActivity with the recorded intent and setup runs the create, start and resume
        // steps, so the pager is built from exactly what the tap sent.
        GalleryDtls dtls = Robolectric.buildActivity(GalleryDtls.class, started).setup().get();
        final ViewPager pager = (ViewPager) dtls.findViewById(R.id.viewpagr);
        waitFor("the pages", () -> pager.getAdapter() != null);
        // Three photos give three pages, and page 0 is the tapped one, so the tapped photo leads
        // the pages rather than being added as a fourth.
        assertEquals(3, pager.getAdapter().getCount());          // the tapped photo is not shown twice
        assertEquals(0, pager.getCurrentItem());
        // the current page shows the tapped photo, banner.png (160 wide; the album's others are 128)
        waitFor("the current page's image", () -> width(currentPage(pager)) > 0);
        // Width tells the pictures apart: only banner.png is 160 wide. width returns 0 until the
        // bitmap is decoded, which is why the wait comes first.
        assertEquals(160, width(currentPage(pager)));
    }

    @Test
    public void galleryVideosListTheTitlesAndATapOpensTheVideo() throws Exception {
        MainActivity main = startMain();
        openPastEvent(main, 0);
        openGallery(main);
        // R.id.vd switches the gallery to videos; executePendingTransactions commits that switch
        // at once so findFragmentByTag("videos") finds the new fragment.
        main.findViewById(R.id.vd).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        final ListView list = (ListView) main.getSupportFragmentManager()
                .findFragmentByTag("videos").getView().findViewById(R.id.lv);
        waitFor("the videos", () -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // The adapter's items are the title strings themselves, so getItem is compared with plain
        // text.
        assertEquals("Concert highlights", list.getAdapter().getItem(0));
        assertEquals("Market walk", list.getAdapter().getItem(1));

        // The second video opens as an ACTION_VIEW intent on its web page, carrying that video's
        // id, rather than in an activity of the app.
        shadowOf(list).performItemClick(1);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://app.events.example/uploads/video.html?v=2", started.getDataString());
    }

    @Test
    public void galleryVideosOfAnEventWithoutVideosSayNoVideos() throws Exception {
        MainActivity main = startMain();
        openPastEvent(main, 2);                                  // Energy Dialogue: no videos
        openGallery(main);
        main.findViewById(R.id.vd).performClick();
        // An event with no videos gives a toast instead of an empty list; the toast comes after
        // the videos request answers, hence the wait.
        waitFor("the no-videos message", () -> "No Videos!".equals(toast()));
    }

    @Test
    public void galleryBackLeavesAnAlbumStillLoadingThenTheGallery() throws Exception {
        failing("eventalbumphotos");                             // the album's photos request fails
        MainActivity main = startMain();
        openPastEvent(main, 0);
        tapRowNow(openGallery(main), 0);
        shown(main);                                             // the album opens, its request under way
        // The latest dialog at this point is the album's loading spinner; it is kept so the test
        // can check that Back closes it.
        final Dialog spinner = ShadowDialog.getLatestDialog();
        main.onBackPressed();                                    // before the album's answer comes
        // The failing request never delivers photos, so only the Back press can close the spinner;
        // a spinner left showing would cover the gallery.
        waitFor("the spinner closed", () -> !spinner.isShowing());
        // The first Back leaves the album and returns to the gallery, not to the event.
        assertTrue(shown(main) instanceof PhotoVideoFragment);
        main.onBackPressed();                                    // Photos, picked again, is no back step
        // The second Back reaches the event fragment directly, which shows that reselecting Photos
        // added no back stack entry.
        assertTrue(shown(main) instanceof Zayed_Event_Fragment);
    }

    @Test
    public void galleryLeavesNoSpinnerForARowBoundAgainOrAPhotoWithoutImage() throws Exception {
        MainActivity main = startMain();
        openPastEvent(main, 2);                                  // Energy Dialogue, albums Dialogue and Stage
        RecyclerView albums = openGallery(main);
        // notifyDataSetChanged makes every album row bind again; the rows call right after forces
        // the layout pass that runs that binding before the tap.
        albums.getAdapter().notifyDataSetChanged();              // rows bound again, as scrolling back does
        rows(albums);
        tapRow(albums, 1);                                       // Stage: one photo, without an image
        final RecyclerView photos = (RecyclerView) shown(main).getView().findViewById(R.id.recyclerview);
        // The album's single photo has no image, so its row must still end the loading spinner
        // once it is bound.
        waitFor("the album's photo", () -> rows(photos) == 1);
        // Every dialog shown so far is checked, the same test noSpinner makes, because any spinner
        // still showing fails the test.
        waitFor("no spinner left", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) return false;
            return true;
        });
    }

    @Test
    public void locationLoggedOutShowsTheLoginDialog() throws Exception {
        MainActivity main = startMain();
        openUpcomingEvent(main, 0);
        // R.id.l11 is the event's Location button; when logged out, the location fragment still
        // opens, but under an AlertDialog whose message is "Login".
        main.findViewById(R.id.l11).performClick();
        assertTrue(shown(main) instanceof Zayed_Location_Fragment);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Login", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // The positive button leads to LoginActivity; idling the main looper runs the work the
        // click posts before the next started activity is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The neutral button of the same dialog leads back to MainActivity instead.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void locationOfflineSaysNoInternetConnection() throws Exception {
        // Logging in before startMain means the app already has a session when it starts.
        login("sara", "secret1");
        MainActivity main = startMain();
        openUpcomingEvent(main, 0);
        // Going offline only after the event is open means the location request is the first to
        // meet the lost connection.
        offline();
        main.findViewById(R.id.l11).performClick();
        assertTrue(shown(main) instanceof Zayed_Location_Fragment);
        assertEquals("No Internet Connection!", toast());
        // Offline, the halls list stays empty under the toast.
        assertEquals(0, rows((RecyclerView) shown(main).getView().findViewById(R.id.recyclerview)));
    }

    @Test
    public void locationLoggedInListsTheHallsAndAHallsSolutionShowsItsPlan() throws Exception {
        login("sara", "secret1");
        // openLocation opens the first upcoming event and its Location tab, then asserts that the
        // location fragment is shown.
        Fragment location = openLocation(startMain());
        final RecyclerView halls = (RecyclerView) location.getView().findViewById(R.id.recyclerview);
        waitFor("the halls", () -> rows(halls) == 2);
        assertTrue(texts(halls).contains("Hall A-Keynotes and panels"));
        assertTrue(texts(halls).contains("Hall B-Workshops"));

        tapRow(halls, 0);                                        // Hall A: Transport and Energy
        final RecyclerView solutions = (RecyclerView) location.getView().findViewById(R.id.recyclerview1);
        // A hall with solutions swaps lists inside the same fragment: recyclerview1 becomes
        // visible with the hall's solutions, and the halls list goes GONE.
        waitFor("the hall's solutions", () -> solutions.getVisibility() == View.VISIBLE && rows(solutions) == 2);
        assertEquals(View.GONE, halls.getVisibility());
        assertTrue(texts(solutions).contains("Transport"));
        assertTrue(texts(solutions).contains("Energy"));

        tapRow(solutions, 1);                                    // Energy's plan is map.png
        // The solution's plan opens in a dialog; pixel stays 0 until the bitmap arrives, then must
        // equal the top-left colour of map.png.
        Dialog plan = ShadowDialog.getLatestDialog();
        assertTrue(plan.isShowing());
        final ImageView image = (ImageView) plan.findViewById(R.id.imageView8);
        waitFor("the solution's plan", () -> pixel(image) != 0);
        assertEquals(MAP_PNG, pixel(image));
    }

    @Test
    public void locationHallWithoutSolutionsShowsItsFloorPlan() throws Exception {
        login("sara", "secret1");
        final MainActivity main = startMain();
        Fragment location = openLocation(main);
        final RecyclerView halls = (RecyclerView) location.getView().findViewById(R.id.recyclerview);
        waitFor("the halls", () -> rows(halls) == 2);
        // A hall without solutions replaces the whole screen with ImagePopupFragment, passing the
        // plan's address in the "floor_im" argument.
        tapRow(halls, 1);                                        // Hall B: no solutions
        waitFor("the floor plan", () -> shown(main) instanceof ImagePopupFragment);
        assertEquals("http://app.events.example/uploads/plan.png", shown(main).getArguments().getString("floor_im"));
        final ImageView image = (ImageView) shown(main).getView().findViewById(R.id.imageView8);
        // shown resized to 300x300 (Robolectric draws a matrix-scaled bitmap blank, so no colour check)
        waitFor("the floor plan image", () -> image.getDrawable() != null);
    }

    @Test
    public void locationExhibitorsMapAndFloorPlanTabs() throws Exception {
        login("sara", "secret1");
        final MainActivity main = startMain();
        Fragment location = openLocation(main);
        final RecyclerView halls = (RecyclerView) location.getView().findViewById(R.id.recyclerview);
        waitFor("the halls", () -> rows(halls) == 2);

        // imageView4 switches the location screen to its exhibitors list, hiding the halls.
        location.getView().findViewById(R.id.imageView4).performClick();
        final RecyclerView exhibitors = (RecyclerView) location.getView().findViewById(R.id.recyclerview3);
        waitFor("the exhibitors", () -> rows(exhibitors) == 2);
        assertEquals(View.GONE, halls.getVisibility());
        assertTrue(texts(exhibitors).contains("Smart Transit Ltd"));
        assertTrue(texts(exhibitors).contains("Green Build Group"));
        tapRow(exhibitors, 1);                                   // Green Build Group's map is map.png
        Dialog map = ShadowDialog.getLatestDialog();
        assertTrue(map.isShowing());
        final ImageView image = (ImageView) map.findViewById(R.id.imageView8);
        waitFor("the exhibitor's location map", () -> pixel(image) != 0);
        assertEquals(MAP_PNG, pixel(image));
        // The map dialog is closed before the next tab is tried.
        map.dismiss();

        // imageView10 starts MapsActivity, which the test builds from the recorded intent like any
        // other activity.
        location.getView().findViewById(R.id.imageView10).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), started.getComponent().getClassName());
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, started).setup().get();
        // The marker's title and coordinates must appear in the text of the map activity's whole
        // view tree.
        String shownOnMap = texts(maps.getWindow().getDecorView());
        assertTrue(shownOnMap, shownOnMap.contains("Marker: Event Location (24.4195,54.438)"));

        // imageView11 opens FloorplanFragment, which shows the first hall's plan; its top-left
        // colour must match plan.png.
        location.getView().findViewById(R.id.imageView11).performClick();
        assertTrue(shown(main) instanceof FloorplanFragment);
        final ImageView plan = (ImageView) shown(main).getView().findViewById(R.id.imageView8);
        waitFor("the first hall's floor plan", () -> pixel(plan) != 0);
        assertEquals(PLAN_PNG, pixel(plan));
    }

    @Test
    public void locationFailedDownloadsSayNoEvents() throws Exception {
        login("sara", "secret1");
        // Only the exhibitors request fails here, so the halls still load and the failure shows
        // when the Exhibitors tab is pressed.
        failing("exhibitors");
        Fragment location = openLocation(startMain());
        final RecyclerView halls = (RecyclerView) location.getView().findViewById(R.id.recyclerview);
        waitFor("the halls", () -> rows(halls) == 2);
        location.getView().findViewById(R.id.imageView4).performClick();
        // The two screens use different messages: exhibitors say "No Events" with no mark, halls
        // "No Events!", so the exact text is checked.
        waitFor("the exhibitors' message", () -> "No Events".equals(toast()));
        // Failing the halls request only now lets the first halls load succeed; imageView9 then
        // reloads the halls and meets the failure.
        failing("newprogramme");
        location.getView().findViewById(R.id.imageView9).performClick();
        waitFor("the halls' message", () -> "No Events!".equals(toast()));
    }

    @Test
    public void locationFailedSolutionsKeepTheHalls() throws Exception {
        login("sara", "secret1");
        Fragment location = openLocation(startMain());
        final RecyclerView halls = (RecyclerView) location.getView().findViewById(R.id.recyclerview);
        waitFor("the halls", () -> rows(halls) == 2);
        // The solutions request is failed only after the halls have loaded, so the failure hits
        // the tap on the hall.
        failing("solutions");
        tapRow(halls, 0);
        final Dialog spinner = ShadowDialog.getLatestDialog();
        waitFor("the spinner to close", () -> !spinner.isShowing());
        // With no solutions to show, the halls list must stay visible and must not be swapped out.
        assertEquals(View.VISIBLE, halls.getVisibility());
    }

    @Test
    public void locationLeftWhileAHallLoads() throws Exception {
        login("sara", "secret1");
        MainActivity main = startMain();
        Fragment location = openLocation(main);
        final RecyclerView halls = (RecyclerView) location.getView().findViewById(R.id.recyclerview);
        waitFor("the halls", () -> rows(halls) == 2);
        // The Back press is posted before the tap, so it runs only after the tap's handler has
        // started the hall's request but before the answer. That answer must then neither open the
        // floor plan nor leave its spinner.
        new Handler(Looper.getMainLooper()).post(main::onBackPressed);   // Back right after the tap
        tapRow(halls, 1);                                        // Hall B: its floor plan would open
        final Dialog spinner = ShadowDialog.getLatestDialog();
        waitFor("the spinner to close", () -> !spinner.isShowing());
        assertTrue(shown(main) instanceof Zayed_Event_Fragment);
    }

    @Test
    public void locationHallTabAgainThenATapLoadsTheHallOnce() throws Exception {
        login("sara", "secret1");
        Fragment location = openLocation(startMain());
        final RecyclerView halls = (RecyclerView) location.getView().findViewById(R.id.recyclerview);
        waitFor("the halls", () -> rows(halls) == 2);
        // The first adapter is kept so the wait can tell the reloaded halls apart from the
        // original list.
        final RecyclerView.Adapter first = halls.getAdapter();
        location.getView().findViewById(R.id.imageView9).performClick();
        waitFor("the halls again", () -> halls.getAdapter() != first && rows(halls) == 2);

        // Shown dialogs are counted before the tap; exactly one more afterwards means the reloaded
        // list started one hall download, not two.
        int spinners = ShadowDialog.getShownDialogs().size();
        tapRow(halls, 0);
        assertEquals(spinners + 1, ShadowDialog.getShownDialogs().size());   // one download
        final RecyclerView solutions = (RecyclerView) location.getView().findViewById(R.id.recyclerview1);
        waitFor("the hall's solutions", () -> rows(solutions) == 2);
    }

    @Test
    public void locationExhibitorsTappedWhileTheHallsLoadLeaveNoSpinner() throws Exception {
        login("sara", "secret1");
        // The Exhibitors tab is pressed while the halls are still loading, so two requests overlap
        // and both spinners must close.
        openLocation(startMain()).getView().findViewById(R.id.imageView4).performClick();
        waitFor("every spinner to close", EventGalleryLocationTest::noSpinner);
    }

    @Test
    public void floorPlanListsTheHalls() throws Exception {
        login("sara", "secret1");
        MainActivity main = startMain();
        // The floor plan tab lists the same halls in its own recyclerview.
        openLocation(main).getView().findViewById(R.id.imageView11).performClick();
        assertTrue(shown(main) instanceof FloorplanFragment);
        final RecyclerView halls = (RecyclerView) shown(main).getView().findViewById(R.id.recyclerview);
        waitFor("the halls", () -> rows(halls) == 2);
        assertTrue(texts(halls).contains("Hall A-Keynotes and panels"));
    }

    @Test
    public void downloadsLoggedOutAskToLogin() throws Exception {
        MainActivity main = startMain();
        openUpcomingEvent(main, 0);
        // R.id.l13 is the Downloads button; logged out, it raises a SweetAlertDialog and leaves
        // the event fragment in place.
        main.findViewById(R.id.l13).performClick();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please Login", dialog.getTitleText());
        assertTrue(shown(main) instanceof Zayed_Event_Fragment);

        // Confirm leads to LoginActivity; pressing Downloads again raises a new dialog, whose
        // cancel button leads back to MainActivity.
        dialog.findViewById(R.id.confirm_button).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.l13).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void downloadsListTheDocumentsAndATapSavesOne() throws Exception {
        login("sara", "secret1");
        MainActivity main = startMain();
        openUpcomingEvent(main, 0);
        main.findViewById(R.id.l13).performClick();
        // DownloadsActivity is placed in the frame as a fragment, which is why shown(main) can
        // return it.
        assertTrue(shown(main) instanceof DownloadsActivity);
        final ListView list = (ListView) shown(main).getView().findViewById(R.id.lv);
        waitFor("the documents", () -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Event guide", list.getAdapter().getItem(0));

        shadowOf(list).performItemClick(0);
        // The "Download Completed" toast is awaited before the file is checked, so the file is
        // read only after the toast has appeared.
        waitFor("the download", () -> "Download Completed".equals(toast()));
        // The saved copy must exist at this path and have the same length as the stub file, which
        // shows the whole document was written.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                + "1/exampleorg", "guide.pdf");
        assertTrue(saved.getPath(), saved.isFile());
        assertEquals(new File("stubs/files/guide.pdf").length(), saved.length());
    }

    @Test
    public void downloadsOfAnEventWithoutDocumentsSayNoDownloads() throws Exception {
        login("sara", "secret1");
        MainActivity main = startMain();
        openPastEvent(main, 1);                                  // Sustainability Forum: no documents
        main.findViewById(R.id.l13).performClick();
        waitFor("the no-downloads message", () -> "No Downloads!".equals(toast()));
    }

    // ---- helpers ----

    private static boolean noSpinner() {
        // Returns true only when no dialog that Robolectric has recorded is still showing; it is
        // also true when no dialog was ever shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) return false;
        return true;
    }

    /** Opens a past event as the user does: the Events button's popup, Past, then the row. */
    private static void openPastEvent(MainActivity main, int row) throws Exception {
        // The upcoming rows are awaited first so that the Events button acts on a start screen
        // that has finished loading.
        final RecyclerView upcoming = (RecyclerView) main.findViewById(R.id.recyclerview);
        waitFor("the upcoming events", () -> rows(upcoming) > 0);
        main.findViewById(R.id.button6).performClick();
        final Dialog popup = ShadowDialog.getLatestDialog();
        final RecyclerView years = (RecyclerView) popup.findViewById(R.id.list);
        waitFor("the years", () -> rows(years) > 0);
        // The popup's own button6 is its Past button; it lists every past event in the main
        // screen's recyclerview1, three in all.
        popup.findViewById(R.id.button6).performClick();
        final RecyclerView past = (RecyclerView) main.findViewById(R.id.recyclerview1);
        waitFor("the past events", () -> rows(past) == 3);
        tapRow(past, row);
        assertTrue(shown(main) instanceof Zayed_Event_Fragment);
    }

    /** The Location tab of the first upcoming event (Future Cities Summit). */
    private static Fragment openLocation(MainActivity main) throws Exception {
        // The event is opened first because the Location button R.id.l11 belongs to the event
        // screen.
        openUpcomingEvent(main, 0);
        main.findViewById(R.id.l11).performClick();
        Fragment location = shown(main);
        assertTrue(location instanceof Zayed_Location_Fragment);
        return location;
    }

    /** The event's Gallery tab: Photos opens by itself; returns its albums once they show. */
    private static RecyclerView openGallery(MainActivity main) throws Exception {
        // R.id.l10 is the Gallery button; the gallery adds Photos through its own transaction, and
        // executePendingTransactions commits it so the "photos" tag can be found.
        main.findViewById(R.id.l10).performClick();
        shown(main);
        main.getSupportFragmentManager().executePendingTransactions();
        final RecyclerView albums = (RecyclerView) main.getSupportFragmentManager()
                .findFragmentByTag("photos").getView().findViewById(R.id.recyclerview);
        waitFor("the albums", () -> rows(albums) > 0);
        return albums;
    }

    /**
     * A ViewPager positions its pages only after measure and layout, so the pager is laid out at a
     * fixed 1080 by 1600. The page whose left edge equals the pager's scroll offset is the current
     * one: at item 0, scrollX is 0 and the first page sits at left 0. The method returns null when
     * no page is there yet.
     */
    private static View currentPage(ViewPager pager) {
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1600);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) return page;
        }
        return null;
    }

    /** The top-left colour of the image an ImageView shows, 0 while none. */
    private static int pixel(ImageView view) {
        Drawable d = view.getDrawable();
        // An opaque colour from Color.rgb has alpha 255, so a loaded pixel can never read as 0; 0
        // therefore means only that no bitmap drawable is set yet.
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getPixel(0, 0) : 0;
    }

    private static int width(View page) {
        // Pages are ImageViews; a null page or a drawable that is not a bitmap gives 0, so waitFor
        // keeps polling until a real image is in place.
        Drawable d = page == null ? null : ((ImageView) page).getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getWidth() : 0;
    }
}
