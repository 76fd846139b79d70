/*
 * Shows the detail screen for one event: title and venue, an HTML description, a thumbnail and a
 * banner slideshow. onCreateView reads the event values from the fragment arguments. Only when
 * DetectConnection reports a connection does it fetch a JSON array of banner images for the event
 * id with Volley, add each image to the slider and show or hide the contact buttons depending on
 * whether an entry is a past event. Without a connection it shows only a snackbar. The Message
 * button opens an email chooser and the Call button opens a calendar insert screen. The permission
 * helpers and result handler open the dialer once CALL_PHONE is granted.
 */
package com.evlario.zayedevents.zayedapp.events;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.squareup.picasso.Picasso;
import com.evlario.zayedevents.zayedapp.DetectConnection;
import com.evlario.zayedevents.zayedapp.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Zayed_Event_Desc_Fragment extends Fragment implements NavigationView.OnNavigationItemSelectedListener, BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {
    /**
     * Request code matched in onRequestPermissionsResult; results with any other code are ignored
     * there.
     */
    private int STORAGE_PERMISSION_CODE = 23;

    private static final String TAG = "MainActivity";
    View view;
    String tag = "events";
    FragmentManager fragmentManager;
    Fragment fragment;
    TextView galleryView, courseView, title, userNameText;
    ArrayList<String> imgarry = new ArrayList<>();
    LinearLayout layout1, layout2, layout3, layout4, layout5, ClMsg;
    ImageView imageView2, eventImage;
    TextView scheduleText, reminderText, bookText, scheduleText1;
    Button scheduleButton, galleryButton, reminderButton, bookButton, contactButton, Call, Message;
    SliderLayout sliderShow;
    String REGISTER_URL = "http://backend.example/demo/response.php";
    private final ArrayList<View> mMenuItems = new ArrayList<>(5);
    private static final int MENU_ITEMS = 5;
    WebView descriptionView;
    String eventId;
    String eventTopic;
    String description;
    String venue;
    String imageUrl;
    String userid;
    String userName;

    private DrawerLayout drawer;
    NavigationView navView;

    private SliderLayout mDemoSlider;

    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;


    FrameLayout container;
    static final int NUM_ITEMS = 4;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.zayed_event_desc_layout, container, false);

        eventImage = (ImageView) view.findViewById(R.id.imageView7);
        descriptionView = (WebView) view.findViewById(R.id.vv);
        title = (TextView) view.findViewById(R.id.textView17);
        Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(), "OpenSansLight.ttf");
        title.setTypeface(myTypeface);
        // The fragment must be created with an arguments Bundle. A missing key gives null, which
        // the title later shows as the text "null".
        eventId = getArguments().getString("des_id");
        description = getArguments().getString("desc");
        imageUrl = getArguments().getString("desimg");
        eventTopic = getArguments().getString("title");
        venue = getArguments().getString("venue");

        Message = (Button) view.findViewById(R.id.button4);
        Typeface myTypeface1 = Typeface.createFromAsset(getActivity().getAssets(), "OpenSansLight.ttf");
        Message.setTypeface(myTypeface1);
        Call = (Button) view.findViewById(R.id.button3);
        Typeface myTypeface2 = Typeface.createFromAsset(getActivity().getAssets(), "OpenSansLight.ttf");
        Call.setTypeface(myTypeface2);
        ClMsg = (LinearLayout) view.findViewById(R.id.calmsg);
        // Everything except the button listeners runs only in this branch, including loadDocData.
        // Offline, the description WebView, the thumbnail and the slider stay empty.
        if (DetectConnection.checkInternetConnection(getActivity())) {
            sliderShow = (SliderLayout) view.findViewById(R.id.slider);

            // Example: title "Expo" and venue "Dubai" give "Expo Dubai".
            title.setText(eventTopic + " " + venue);
            RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
            // The event id is appended without encoding, so an id containing characters such as &
            // or spaces changes the query.
            String url = "http://events.example/services/eventbanner.php?event_id=" + eventId;

            // Volley delivers the response later on the main thread, after onCreateView has
            // returned. So the slider settings below are applied before any slide is added.
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    try {
                        System.out.println("++++++++++++++RESPONSE+++++++++++++++banner    :" + response);
                        // The body must be a JSON array of objects with event_id, image and
                        // event_type. A parse error or a missing key throws JSONException and
                        // stops the loop there, keeping any slides already added.
                        JSONArray jsonArray = new JSONArray(response);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            DefaultSliderView textSliderView = new DefaultSliderView(getActivity());
                                JSONObject bookObj = jsonArray.getJSONObject(i);
                                String eventId = bookObj.getString("event_id");
                                String eventImg = bookObj.getString("image");
                            String event_Type = bookObj.getString("event_type");
                            System.out.println("<<<<<<<<<<<<<<<<<JK>>>>>>>>>>>>>>>>>>>>>>>" + event_Type);
                            // Visibility is set for each entry, so the last entry's event_type
                            // decides the final state. "past" in any letter case hides the buttons
                            // and their row; any other value shows them. An empty array leaves the
                            // layout defaults.
                            if (event_Type.equalsIgnoreCase("past")) {
                                Call.setVisibility(View.GONE);
                                Message.setVisibility(View.GONE);
                                ClMsg.setVisibility(View.GONE);
                            } else {
                                Call.setVisibility(View.VISIBLE);
                                Message.setVisibility(View.VISIBLE);
                                ClMsg.setVisibility(View.VISIBLE);
                            }
                                // Each image URL becomes one DefaultSliderView, so an empty array
                                // adds no slides.
                                textSliderView.image(eventImg);
                                sliderShow.addSlider(textSliderView);

                            }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                // Errors are dropped: no slides are added and the buttons keep their layout
                // visibility.
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
            requestQueue.add(stringRequest);
            sliderShow.setPresetTransformer(SliderLayout.Transformer.Accordion);
            sliderShow.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Visible);
            sliderShow.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
            sliderShow.setCustomAnimation(new DescriptionAnimation());
            // The duration is in milliseconds. 400000000 ms is about 4.6 days, so automatic
            // cycling to the next slide waits that long.
            sliderShow.setDuration(400000000);

            loadDocData();

        } else {
            // Offline path: only this snackbar is shown, and the slider, description and thumbnail
            // are not loaded.
            Snackbar.with(getActivity(), null);
            Snackbar.type(Type.SUCCESS);
            Snackbar.message("Oops Your Connection Seems Off..!");
            Snackbar.duration(Duration.SHORT);
            Snackbar.show();
        }

        // The listeners are attached after the if/else, so both buttons work offline as well.
        Message.setOnClickListener(new View.OnClickListener() {

            // ACTION_SENDTO with a mailto URI limits the chooser to email apps; subject and body
            // start empty.
            @Override
            public void onClick(View view) {

                // Creating Intent object
                Intent email = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", "mail@events.example", null));

                // Adding attributes to email intent
                email.putExtra(Intent.EXTRA_SUBJECT, "");
                email.putExtra(Intent.EXTRA_TEXT, "");

                // Fires intent to open email applications
                startActivity(Intent.createChooser(email, "Send email..."));

            }
        });


        Call.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Opens a calendar new-event screen prefilled with fixed title, location and
                // description strings, not with the values read from the arguments. The user still
                // confirms the save.
                Intent intent = new Intent(Intent.ACTION_INSERT);
                intent.setType("vnd.android.cursor.item/event");
                intent.putExtra("title", "Example Event");
                intent.putExtra("eventLocation", "Example Organisation");
                intent.putExtra("description", "Dubai");

                // startActivity throws ActivityNotFoundException if no installed app handles the
                // calendar event type.
                startActivity(intent);
            }
        });


        return view;
    }


    /**
     * Requests CALL_PHONE under STORAGE_PERMISSION_CODE. The rationale check has an empty body, so
     * the system request is made whatever it returns.
     */
    private void requestStoragePermission() {

        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                Manifest.permission.CALL_PHONE)) {
        }

        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE},
                STORAGE_PERMISSION_CODE);

    }

    /**
     * Returns true only when CALL_PHONE is already granted.
     */
    private boolean isReadStorageAllowed() {
        //Getting the permission status
        int result = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE);

        //If permission is granted returning true
        if (result == PackageManager.PERMISSION_GRANTED)
            return true;

        //If permission is not granted returning false
        return false;
    }

    /**
     * Only grantResults[0] is checked, matching the single permission requested. An empty array,
     * as from a cancelled request, counts as denied. On grant it opens the dialer prefilled with a
     * fixed number rather than placing the call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        //Checking the request code of our request
        if (requestCode == STORAGE_PERMISSION_CODE) {

            //If permission is granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                //Displaying a toast
                Toast.makeText(getActivity(), "Permission granted now you can call phone", Toast.LENGTH_LONG).show();
                startActivity(new Intent(Intent.ACTION_DIAL,
                        Uri.fromParts(
                                "tel", "+00000000000", null)));
            } else {
                //Displaying another toast if permission is not granted
                Toast.makeText(getActivity(), "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Wraps the description in a style block that sets a font from the app's assets, medium size
     * and justified text, then inserts the description as raw HTML with an empty base URL. The
     * thumbnail uses Picasso's default instance, not the adapter's shared one, scaled to 150 by
     * 150.
     */
    private void loadDocData() {

        descriptionView.loadDataWithBaseURL("", "<style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/OpenSansLight\")}body,* {font-family: MyFont; font-size: medium;text-align: justify;}</style>" + description + "</div>", "text/html", "utf-8", null);
        Picasso.with(getActivity()).load(imageUrl).resize(150, 150).into(eventImage);

    }

    /**
     * Returns false for every item, so no navigation item is shown as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return false;
    }

    /**
     * Slider clicks and the page-change callbacks below are received but do nothing.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
