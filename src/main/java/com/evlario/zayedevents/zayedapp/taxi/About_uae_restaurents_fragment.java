/*
 * Builds the restaurant screen: the layout is inflated, and when a network connection exists the
 * toolbar of AboutUaeActivity is set, a spinner is shown and a Volley POST fetches a JSON array of
 * restaurants. The response listener turns each array entry into a UaeRestaurentModel, hands the
 * list to UaeRestaurentAdapter for the ListView, loads the first entry's banner through a shared
 * Picasso instance, and makes each row open the phone dialer with that restaurant's number.
 * Without a connection only a "No Internet Connection" snackbar is shown and the list stays empty.
 */
package com.evlario.zayedevents.zayedapp.taxi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Callback;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;
import com.evlario.zayedevents.zayedapp.DetectConnection;
import com.evlario.zayedevents.zayedapp.R;
import com.evlario.zayedevents.zayedapp.speakers.CircleTransform;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class About_uae_restaurents_fragment extends Fragment {
    /**
     * The request is sent to this endpoint with no body parameters, because the StringRequest
     * below does not override getParams.
     */
    String REGISTER_URL = "http://api.eventsapp.example/services/restaurant.php";
    ProgressBar progress;
    KProgressHUD hud;
    ListView lv;
    /**
     * Kept as a field, not a local, because the row click listener reads the phone number from it
     * by position after the response has been handled.
     */
    ArrayList<UaeRestaurentModel> uaeRestaurentModelArrayList;
    UaeRestaurentAdapter uaeRestaurentAdapter;
    ImageView imagebanner;
    /**
     * Static, so one Picasso instance is shared by every instance of this fragment for the life of
     * the process; it is built lazily in the response listener.
     */
    private static Picasso livelive;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.activity_about_uae_restaurents, container, false);
        progress = v.findViewById(R.id.progress_bar);
        lv = v.findViewById(R.id.lv);
        imagebanner = v.findViewById(R.id.restaurent_banner);
        // The toolbar image, the title, the spinner and the request all sit inside this branch, so
        // the offline path leaves the toolbar as it was.
        if (DetectConnection.checkInternetConnection(getActivity())) {
            // The spinner is shown before the request and is dismissed in the response and error
            // listeners.
            hud = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDimAmount(0.5f).show();
            // Writes straight to static views of AboutUaeActivity, so this fragment relies on that
            // activity having set them before the fragment view is created.
            Picasso.with(getActivity()).
                    load(R.drawable.restaurnt).
                    into(AboutUaeActivity.toolbar_image);
            AboutUaeActivity.mToolBarTextView.setText("RESTAURENTS");

            // Volley calls both listeners on the main thread, which is why they can touch the
            // ListView and ImageView directly.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, REGISTER_URL,

                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            System.out.println("++++++++++++++RESPONSE+++++++++++++++ coursesd :" + response);
                            hud.dismiss();
                            // Checked after the dismiss so the spinner always goes away, and
                            // before parsing because every later step needs the activity as a
                            // context.
                            if (getActivity() == null) return;
                            try {
                                {
                                    // The body must be a top-level JSON array; a JSON object or
                                    // non-JSON text throws JSONException, caught below, and no
                                    // adapter is set.
                                    JSONArray courses = new JSONArray(response);
                                    uaeRestaurentModelArrayList = new ArrayList<>();
                                    System.out.println("00");
                                    for (int i = 0; i < courses.length(); i++) {
                                        UaeRestaurentModel uaeRestaurentModel = new UaeRestaurentModel();
                                        System.out.println("01");
                                        JSONObject jsonObject = courses.getJSONObject(i);
                                        // getString throws when a key is absent, which ends the
                                        // loop before setAdapter, so a single incomplete entry
                                        // leaves the whole list empty.
                                        String id = jsonObject.getString("rest_id");
                                        String banner = jsonObject.getString("restaurant_banner");
                                        String name = jsonObject.getString("rest_name");
                                        String description = jsonObject.getString("rest_description");
                                        String phone = jsonObject.getString("rest_phone");
                                        String image = jsonObject.getString("rest_image");
                                        uaeRestaurentModel.setRest_id(id);
                                        // The banner value is written twice, as the event id here
                                        // and as the banner below.
                                        uaeRestaurentModel.setEvent_id(banner);
                                        uaeRestaurentModel.setRest_image(image);
                                        uaeRestaurentModel.setRest_name(name);
                                        uaeRestaurentModel.setRest_phone(phone);
                                        uaeRestaurentModel.setRest_description(description);
                                        uaeRestaurentModel.setRest_banner(banner);
                                        uaeRestaurentModelArrayList.add(uaeRestaurentModel);
                                    }
                                    // The adapter receives the same list object that the click
                                    // listener later indexes, so a row position maps directly to a
                                    // model.
                                    uaeRestaurentAdapter = new UaeRestaurentAdapter(uaeRestaurentModelArrayList, getActivity());
                                    lv.setAdapter(uaeRestaurentAdapter);
                                    System.out.println("scheddd");
                                    try {
                                        if (livelive == null) {
                                            // The second argument is the maximum disk cache size
                                            // in bytes; the application context is used so the
                                            // static instance does not hold a reference to the
                                            // activity.
                                            livelive = new Picasso.Builder(getActivity().getApplicationContext())
                                                    .downloader(new OkHttpDownloader(getActivity().getApplicationContext(), Integer.MAX_VALUE))

                                                    .build();
                                        }
                                        // Only the first entry's banner is shown. With an empty
                                        // array get(0) throws IndexOutOfBoundsException, the catch
                                        // below swallows it, and the click listener is still
                                        // registered.
                                        livelive.load(uaeRestaurentModelArrayList.get(0).getRest_banner()).
                                                noFade().resize(300, 300).transform(new CircleTransform()).into(imagebanner, new Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {

                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // Registered only after a parse that succeeded, so before a
                                    // response arrives, or after it fails, tapping a row does
                                    // nothing.
                                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view,
                                                                int position, long id) {
                                            String num = uaeRestaurentModelArrayList.get(position).getRest_phone();

                                            String posdialNumber = uaeRestaurentModelArrayList.get(position).getRest_phone();

                                            // ACTION_DIAL opens the dialer with the number filled
                                            // in and places no call, so no call permission is
                                            // needed.
                                            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                                            dialIntent.setData(Uri.parse("tel:" + posdialNumber));

                                            getActivity().startActivity(dialIntent);
                                        }
                                    });
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On a network or server error only the spinner is removed; no message
                            // is shown and the list stays empty.
                            hud.dismiss();
                        }
                    });
            // A new request queue is created every time the view is created.
            RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
            requestQueue.add(stringRequest);
        } else {
            // The snackbar is configured one setting at a time through static calls and then
            // shown; it is given a null view argument.
            Snackbar.with(getActivity(), null);
            Snackbar.type(Type.SUCCESS);
            Snackbar.message("No Internet Connection");
            Snackbar.duration(Duration.SHORT);
            Snackbar.show();
        }
        return v;

    }
}
