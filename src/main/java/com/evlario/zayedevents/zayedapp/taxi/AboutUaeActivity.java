/*
 * Shows a screen with a custom toolbar and two swipeable tabs. Each tab holds a fragment that the
 * pager adapter creates by position. The toolbar's image and title views are published through
 * static fields, so other code can change them without holding the activity.
 */
package com.evlario.zayedevents.zayedapp.taxi;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlario.zayedevents.zayedapp.R;

/**
 * About UAE: a toolbar whose image and title the tab fragments set, and two tabs,
 * Transportation and Restaurants.
 */
public class AboutUaeActivity extends AppCompatActivity {

    /**
     * These are static, so every onCreate overwrites them with the views of the newest instance.
     * Code that writes to them changes whichever activity was created last.
     */
    public static ImageView toolbar_image;
    public static TextView mToolBarTextView;
    Toolbar toolbar;
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_uae);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The built-in title is turned off, so the text in toolbar_title is the only title shown.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar_image = (ImageView) findViewById(R.id.toolbar_image);
        mToolBarTextView = (TextView) findViewById(R.id.toolbar_title);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter has to be set before setupWithViewPager, because TabLayout builds its tabs
        // from the adapter's page titles at that call.
        viewPager.setAdapter(new UaePagerAdapter(getSupportFragmentManager()));
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    class UaePagerAdapter extends FragmentPagerAdapter {

        UaePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 gives the restaurants fragment. getCount of 2 limits
            // positions to 0 and 1.
            if (position == 0) {
                return new About_uae_taxi_fragment();
            }
            return new About_uae_restaurents_fragment();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The titles must follow getItem's order, so that tab 0 labels the fragment built for
            // position 0.
            return position == 0 ? "Transportation" : "Restaurants";
        }
    }
}
