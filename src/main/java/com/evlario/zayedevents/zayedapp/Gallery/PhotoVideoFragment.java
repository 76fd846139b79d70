/*
 * Hosts a Photos button and a Videos button above a child container and swaps that container's
 * content when either one is tapped. A shared ClickListener highlights the tapped button and calls
 * displayView with 0 for photos or 1 for videos. displayView places a Gallery_first_Fragment or an
 * Event_Video_Fragment in frame_cont and passes on the des_id this fragment received. Photos is
 * selected as soon as the view is created.
 */
package com.evlario.zayedevents.zayedapp.Gallery;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.evlario.zayedevents.zayedapp.R;
import com.evlario.zayedevents.zayedapp.youtube.Event_Video_Fragment;

public class PhotoVideoFragment extends Fragment {
    View view;
    Fragment fragment;
    FragmentManager fragmentManager;
    FrameLayout container;

    String tag = "gallery",Dat;
    Button photos,videos;
    /**
     * The highlighted button of this fragment's view.
     */
    public Button b;
    boolean check=false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        view = inflater.inflate(R.layout.pvfragment, container, false);

       /* Receive arguments */
        Bundle args     =   getArguments();
        // An arguments Bundle is required here; its des_id is stored and forwarded to each child
        // fragment.
        Dat    =   args.getString("des_id");

        photos=(Button)view.findViewById(R.id.ph);
        // Both buttons load the same OpenSansLight font from assets.
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "OpenSansLight.ttf");
        photos.setTypeface(font);
        videos=(Button)view.findViewById(R.id.vd);
        Typeface font1 = Typeface.createFromAsset(getActivity().getAssets(), "OpenSansLight.ttf");
        videos.setTypeface(font1);

        photos.setOnClickListener(new ClickListener());
        videos.setOnClickListener(new ClickListener());

        // Runs the click listener as a tap would, so Photos is highlighted and the photo grid is
        // loaded as soon as the view is created.
        photos.performClick();


        return view;
    }

    public class ClickListener implements View.OnClickListener {
        @SuppressWarnings("deprecation")
        @SuppressLint("NewApi")
        @Override
        public void onClick(View v) {

            if(v instanceof Button){
                // On the first click b is null and nothing is reset; after that the previous
                // choice goes back to green and the tapped button turns white, so only one button
                // is white at a time.
                if(b!=null)
                    b.setTextColor(Color.parseColor("#116B37"));

                b=(Button) v;
                ((Button)v).setTextColor(Color.parseColor("#ffffff"));
            }

            // Buttons are told apart by view id, not by comparing against the photos or videos
            // fields.
            if (v.getId()==R.id.ph){
                displayView(0);

            }
            else if (v.getId()==R.id.vd){
                displayView(1);
            }

        }
    }

    /** Swaps fragments in the main content view */
    public void displayView(int position) {
        // Create a new fragment based on position
        String whichFragment="";
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new Gallery_first_Fragment();
                whichFragment="photos";

                break;
            case 1:
                fragment = new Event_Video_Fragment();
                whichFragment="videos";
                break;


            // Any other position leaves fragment null, so nothing is replaced and an error is
            // logged instead.
            default:

                break;
        }

        if (fragment != null) {

            fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // replace removes whichever child was in frame_cont, and the new child is tagged
            // photos or videos.
            ft.replace(R.id.frame_cont, fragment, whichFragment );
            Bundle bundle   = new Bundle();
            bundle.putString("des_id", Dat);
            // Arguments are attached before commit so the child can read des_id when it builds its
            // view.
            fragment.setArguments(bundle);

            // Not added to the back stack: Back leaves the gallery, not the Photos or Videos pick.
            ft.commit();

        } else {
            Log.e("MainActivity", "Error in creating fragment");
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
