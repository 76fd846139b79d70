/*
 * Hosts the navigation drawer and a single fragment container. On a fresh start it shows
 * Zayed_Event_first. Drawer choices then either replace the container's fragment, pushing the
 * change onto the back stack, or start a separate activity. The agenda and around-me screens
 * receive the event id as the des_id argument, read from Zayed_Event_Fragment.getEventId() at the
 * moment of the tap.
 */
package com.evlario.zayedevents.zayedapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.evlario.zayedevents.zayedapp.News.News_Event_Fragment;
import com.evlario.zayedevents.zayedapp.agenda.Event_Agenda_fragment;
import com.evlario.zayedevents.zayedapp.aroundme.Zayed_Around_Me_Fragment;
import com.evlario.zayedevents.zayedapp.calendar.CalendarActivity;
import com.evlario.zayedevents.zayedapp.events.Zayed_Event_Fragment;
import com.evlario.zayedevents.zayedapp.events.Zayed_Event_first;
import com.evlario.zayedevents.zayedapp.login.LoginActivity;
import com.evlario.zayedevents.zayedapp.myevent.My_Event_Fragment;
import com.evlario.zayedevents.zayedapp.navitems.ChangePassword;
import com.evlario.zayedevents.zayedapp.navitems.ContactUs_Fragment;
import com.evlario.zayedevents.zayedapp.navitems.FeedBackFragment;
import com.evlario.zayedevents.zayedapp.taxi.AboutUaeActivity;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    Toolbar toolbar;
    DrawerLayout drawer;
    NavigationView navigationView;
    /**
     * One shared tag serves as the name for every fragment and every back-stack entry, so entries
     * cannot be told apart by name.
     */
    String tag = "events";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState makes the toolbar's drawer icon match whether the drawer is currently open or
        // closed.
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // After a configuration change the fragment manager restores the previous fragment, so
        // only a fresh start adds the default one; adding it every time would put a second copy on
        // top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, new Zayed_Event_first(), tag).commit();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Fragment fragment = null;
        Intent intent = null;
        // Every fragment gets this bundle, empty unless its case adds des_id, so getArguments() is
        // never null for the fragments opened here.
        Bundle bundle = new Bundle();
        switch (item.getItemId()) {
            case R.id.nav_events:
                fragment = new Zayed_Event_first();
                break;
            case R.id.nav_myaccount:
                fragment = new My_Event_Fragment();
                break;
            case R.id.nav_news:
                fragment = new News_Event_Fragment();
                break;
            case R.id.nav_calendar:
                fragment = new CalendarActivity();
                break;
            case R.id.nav_aroundme:
                fragment = new Zayed_Around_Me_Fragment();
                // Read at tap time, so the id passed is whatever Zayed_Event_Fragment holds at
                // that moment.
                bundle.putString("des_id", Zayed_Event_Fragment.getEventId());
                break;
            case R.id.nav_agenda:
                fragment = new Event_Agenda_fragment();
                bundle.putString("des_id", Zayed_Event_Fragment.getEventId());
                break;
            case R.id.nav_aboutuae:
                intent = new Intent(MainActivity.this, AboutUaeActivity.class);
                break;
            case R.id.nav_contactus:
                intent = new Intent(MainActivity.this, ContactUs_Fragment.class);
                break;
            case R.id.nav_feedback:
                intent = new Intent(MainActivity.this, FeedBackFragment.class);
                break;
            case R.id.nav_changepassword:
                intent = new Intent(MainActivity.this, ChangePassword.class);
                break;
            case R.id.nav_login:
                intent = new Intent(MainActivity.this, LoginActivity.class);
                break;
        }
        // At most one of fragment and intent is set; a menu id with no case sets neither and only
        // closes the drawer.
        if (fragment != null) {
            fragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frame_container, fragment, tag);
            // The back-stack entry makes the back button return to the previous screen instead of
            // leaving the activity.
            fragmentTransaction.addToBackStack(tag).commit();
        } else if (intent != null) {
            startActivity(intent);
        }
        // Runs for every choice, including those that start another activity.
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as selected in the drawer.
        return true;
    }
}
