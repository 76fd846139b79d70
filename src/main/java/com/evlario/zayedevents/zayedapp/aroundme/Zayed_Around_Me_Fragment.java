/*
 * Shows a two-column grid of places around an event. It reads an event id from the fragment
 * arguments and, if the device is online, fetches a JSON array for that id on a background thread.
 * Each object in the array is parsed into an Around_Me_Model, and the list is handed to
 * Event_Around_adapter. doInBackground stores the raw body in the field result, which
 * onPostExecute then reads on the main thread. The progress HUD is shown in onPreExecute and
 * dismissed in onPostExecute. An empty array, an empty or null body, or the text null shows a "No
 * Events!" snackbar instead of a list.
 */
package com.evlario.zayedevents.zayedapp.aroundme;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.evlario.zayedevents.zayedapp.DetectConnection;
import com.evlario.zayedevents.zayedapp.R;
import com.evlario.zayedevents.zayedapp.events.RecyclerItemClickListener;
import com.evlario.zayedevents.zayedapp.events.UpcomingModel;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Zayed_Around_Me_Fragment extends Fragment {
    View view;
    String tag = "events";
    String result, date, Dat, image, time, distance, event_id, event_venue, event_desc,galry_image;;
    RecyclerView recyclerview;
    static ArrayList<UpcomingModel> upm;
    /**
     * Static, so every instance of this fragment shares it; each successful response replaces it
     * with a new list.
     */
    static ArrayList<Around_Me_Model> amm;
    Around_Me_Model am;
    Event_Around_adapter adapter;
    Fragment fragment;
    FragmentManager fragmentManager;
    ProgressBar progress;
    KProgressHUD hud;
    FrameLayout container;


    public Zayed_Around_Me_Fragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        view = inflater.inflate(R.layout.event_around_layout, container, false);
        progress = (ProgressBar) view.findViewById(R.id.progress_bar);



        // The fragment must be given arguments before it is shown; without them b is null and this
        // line throws. The drawer passes the last opened event's id, null before any was opened, and
        // then event 6's places are asked for.
        Bundle b = this.getArguments();
        Dat = b.getString("des_id", "6");



        System.out.println(">>>>>>daaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaahhhhhhhhhhhhhhh>>>>>>>>>" + Dat);
        // A two-column grid whose first cell is widened by the span lookup below.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // Position 0 takes both spans and every other position takes one. With five items,
                // item 0 fills the first row, then items 1 and 2 share a row, then items 3 and 4.
                if (i == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });

        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(layoutManager);

        // The request only starts when a connection is detected; otherwise only the snackbar is
        // shown and the grid stays empty.
        boolean checkinternet = DetectConnection.checkInternetConnection(getActivity());
        if (checkinternet) {
            new DownloadData1().execute();
        } else {
            Snackbar.with(getActivity(), null);
            Snackbar.type(Type.SUCCESS);
            Snackbar.message("Oops Your Connection Seems Off..!");
            Snackbar.duration(Duration.SHORT);
            Snackbar.show();
        }


        return view;
    }

    /**
     * An inner class, so it reads Dat and writes result, hud and the list straight into the
     * enclosing fragment.
     */
    private class DownloadData1 extends AsyncTask<Void, Void, Void> {
        ProgressDialog pd = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Created from the activity and shown before the request starts; onPostExecute
            // dismisses it.
            hud=   hud = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDimAmount(0.5f)
                    .show();


        }

        @Override
        protected Void doInBackground(Void... params) {

            try {


                HttpClient httpClient = new DefaultHttpClient();
                // The request is a POST with no body; the event id Dat is part of the query
                // string.
                String url = "http://app.events-backend.example/services/aroundme_events.php?event_id=" + Dat;

                HttpPost post = new HttpPost(url);

                HttpResponse response = httpClient.execute(post);
                // The body is decoded as ISO-8859-1, and the reader's buffer is set to 8
                // characters.
                InputStream json = response.getEntity().getContent();

                // Get the response
                BufferedReader rd = new BufferedReader(new InputStreamReader(json, "iso-8859-1"), 8);

                String line = "";
                StringBuilder builder_json = new StringBuilder();

                while ((line = rd.readLine()) != null) {
                    // Each line gets a trailing newline, so a body of [] is stored as "[]\n"; this
                    // is why the checks in onPostExecute trim it.
                    builder_json.append(line + "\n");
                }

                json.close();
                result = builder_json.toString();



            } catch (Exception e) {
                // On any failure result keeps its earlier value, null if no load on this fragment
                // has succeeded, and onPostExecute then takes its final branch.
                Log.e("Loading connection  :", e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The HUD is dismissed before the detach check, so it is not left on screen when the
            // fragment has no activity.
            hud.dismiss();
            // getActivity is null once the fragment is detached, and the snackbar and adapter
            // below both need it.
            if (getActivity() == null) return;

            // a is a trimmed copy used only for logging; the checks below trim result themselves.
            String a = result == null ? null : result.trim();
            System.out.println(">>>>>>>>>>>>>>>" + result);
            System.out.println(">>>>>>>>>>>>>>>" + a);

            String nu = result;

            // An empty array, with or without surrounding whitespace, takes this branch.
            if (result != null && "[]".equalsIgnoreCase(result.trim())) {

                Snackbar.with(getActivity(), null);
                Snackbar.type(Type.SUCCESS);
                Snackbar.message("No Events!");
                Snackbar.duration(Duration.SHORT);
                Snackbar.show();



            } else if (result != null && !result.isEmpty() && !result.trim().equals("null")) {

                amm = new ArrayList<Around_Me_Model>();

                try {


                    // getString throws if any of the seven keys is missing, which ends the loop.
                    // Items added before that stay in the list and are already on screen, because
                    // the adapter is set inside the loop.
                    JSONArray ja = new JSONArray(result);
                    for (int i = 0; i < ja.length(); i++) {
                        am = new Around_Me_Model();
                        JSONObject jo = ja.getJSONObject(i);

                        event_id = jo.getString("event_id");
                        image = jo.getString("image");
                        date = jo.getString("date");
                        time = jo.getString("time");
                        distance = jo.getString("distance");
                        event_venue=jo.getString("event_venue");
                        event_desc=jo.getString("event_desc");
                        am.setEvent_id(event_id);
                        am.setImage(image);
                        am.setDate(date);
                        am.setTime(time);
                        am.setDistance(distance);
                        am.setEvent_venue(event_venue);
                        am.setEvent_desc(event_desc);


                        System.out.println("<<<galry_img>>>>" + image);
                        amm.add(am);

                        System.out.println("<<<oo>>>>" + am);
                        // Each adapter wraps the same amm list, so the one set last shows every
                        // item parsed so far.
                        adapter = new Event_Around_adapter(amm, getActivity());
                        recyclerview.setAdapter(adapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                recyclerview.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override public void onItemClick(View view, int position) {

                            }
                        }));
            } else {

                // Also reached when the request failed and result is still null, so a network
                // error shows the same message as an empty result.
                Snackbar.with(getActivity(), null);
                Snackbar.type(Type.SUCCESS);
                Snackbar.message("No Events!");
                Snackbar.duration(Duration.SHORT);
                Snackbar.show();
                System.out.println("nulllllllllllllllllllllllllllllllll");


            }
        }
    }

}
