/*
 * Builds the transportation screen in the same way as the restaurant screen: the toolbar of
 * AboutUaeActivity is set, and when online a spinner is shown and a Volley POST fetches a JSON
 * array of taxi entries. Each entry becomes a UaeTaxiModel; the list is given to UaeTaxiAdapter,
 * the first entry's banner is loaded through a static, lazily built Picasso instance, and tapping
 * a row opens the dialer with that entry's phone number. When offline only a snackbar is shown.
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

public class About_uae_taxi_fragment  extends Fragment {
    /**
     * Posted to with an empty body, because the request below adds no parameters.
     */
    String REGISTER_URL = "http://api.eventsapp.example/services/taxi.php";
    ProgressBar progress;
    KProgressHUD hud;
    ListView lv;
    /**
     * Held as a field so the row click listener can map a tapped position back to its model.
     */
    ArrayList<UaeTaxiModel> uaeTaxiModelArrayList;
    ImageView imagebanner;
    /**
     * Shared by every instance of this fragment and created at most once, on the first response
     * that reaches the banner step.
     */
    private static Picasso livelive;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_about_uae_taxi, container, false);
        progress = v.findViewById(R.id.progress_bar);
        lv= v.findViewById(R.id.lv);
        imagebanner=v.findViewById(R.id.taxi_banner);
        // Unlike the restaurant screen, the toolbar image and title are set before the
        // connectivity check, so they change even when offline. They are static views owned by
        // AboutUaeActivity.
        Picasso.with(getActivity()).
                load(R.drawable.public_transport_subway).
                into(AboutUaeActivity.toolbar_image);
        AboutUaeActivity.mToolBarTextView.setText("Transportation");
        // The request is only built and queued when this check passes.
        if (DetectConnection.checkInternetConnection(getActivity())) {
         // The spinner is shown before the request and is dismissed in the response and error listeners.
         hud=   KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDimAmount(0.5f).show();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, REGISTER_URL,

                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            System.out.println("++++++++++++++RESPONSE+++++++++++++++ coursesd :" + response);
                            // The spinner is dismissed before the detach check so it never stays
                            // on screen after the fragment leaves its activity.
                            hud.dismiss();
                            // Parsing stops here when the fragment is detached, since the adapter,
                            // the Picasso builder and the dialer all need the activity.
                            if (getActivity() == null) return;
                            try {
                                {
                                    // The response must be a JSON array; anything else throws
                                    // JSONException, which is caught at the end, and the list is
                                    // left without an adapter.
                                    JSONArray courses = new JSONArray(response);
                                    uaeTaxiModelArrayList = new ArrayList<>();
                                    System.out.println("00");
                                    for (int i = 0; i < courses.length(); i++) {
                                        UaeTaxiModel uaeTaxiModel = new UaeTaxiModel();
                                        System.out.println("01");
                                        JSONObject jsonObject = courses.getJSONObject(i);
                                        // Any entry without one of these six keys makes getString
                                        // throw, which aborts the loop, so no rows are shown at
                                        // all, not just the faulty one.
                                        String id = jsonObject.getString("taxi_id");
                                        String banner = jsonObject.getString("taxi_banner");
                                        String name = jsonObject.getString("taxi_name");
                                        String description = jsonObject.getString("taxi_description");
                                        String phone = jsonObject.getString("taxi_phone");
                                        String image = jsonObject.getString("taxi_image");
                                        // The banner string is stored both as the event id and as
                                        // the banner.
                                        uaeTaxiModel.setEvent_id(banner);
                                        uaeTaxiModel.setTaxi_id(id);
                                        uaeTaxiModel.setTaxi_image(image);
                                        uaeTaxiModel.setTaxi_name(name);
                                        uaeTaxiModel.setTaxi_phone(phone);
                                        uaeTaxiModel.setTaxi_description(description);
                                        uaeTaxiModel.setTaxi_banner(banner);
                                        uaeTaxiModelArrayList.add(uaeTaxiModel);
                                    }
                                    // A local variable here, unlike the restaurant fragment, which
                                    // keeps its adapter in a field.
                                    UaeTaxiAdapter uaeTaxiAdapter = new UaeTaxiAdapter(uaeTaxiModelArrayList, getActivity());
                                    lv.setAdapter(uaeTaxiAdapter);
                                    try {
                                        if (livelive == null) {
                                            livelive = new Picasso.Builder(getActivity().getApplicationContext())
                                                    .downloader(new OkHttpDownloader(getActivity().getApplicationContext(), Integer.MAX_VALUE))

                                                    .build();
                                        }
                                        // The banner comes from index 0 only. An empty array makes
                                        // get(0) throw, the catch below absorbs it, the banner
                                        // stays blank and the click listener is still set.
                                        livelive.load(uaeTaxiModelArrayList.get(0).getTaxi_banner()).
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
                                    System.out.println("scheddd");
                                    // Set only after a successful parse, so rows tapped before
                                    // that do nothing.
                                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view,
                                                                int position, long id) {
                                            String num=uaeTaxiModelArrayList.get(position).getTaxi_phone();

                                            String posdialNumber = uaeTaxiModelArrayList.get(position).getTaxi_phone();

                                            // ACTION_DIAL only prefills the dialer; the user must
                                            // still place the call.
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
                            // Failures only remove the spinner and leave the list empty with no
                            // message.
                            hud.dismiss();
                        }
                    });
            // Every view creation builds a fresh request queue for this single request.
            RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
            requestQueue.add(stringRequest);
        } else {
            // The offline notice is built through static snackbar calls; the final show call
            // displays it.
            Snackbar.with(getActivity(), null);
            Snackbar.type(Type.SUCCESS);
            Snackbar.message("No Internet Connection");
            Snackbar.duration(Duration.SHORT);
            Snackbar.show();
        }
        return v;

    }
}
