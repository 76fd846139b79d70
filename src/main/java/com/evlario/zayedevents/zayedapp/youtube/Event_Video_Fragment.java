/*
 * Lists the videos of one event by title and opens a tapped video's URL. The event id comes from
 * the "des_id" argument. Online, a spinning HUD is shown and a Volley GET is queued. Its listener
 * closes the HUD, fills two parallel lists of titles and URLs from the JSON array, shows the
 * titles and installs a click handler. That handler maps the tapped row back to the URL at the
 * same index. Offline, only a snackbar appears.
 */
package com.evlario.zayedevents.zayedapp.youtube;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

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
import com.evlario.zayedevents.zayedapp.DetectConnection;
import com.evlario.zayedevents.zayedapp.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The gallery's Videos: the event's videos as a list of titles; a tap opens the video's URL.
 */
public class Event_Video_Fragment extends Fragment {
    View view;
    ListView lv;
    KProgressHUD hud;
    String Dat;
    /**
     * These two lists are parallel: index i of video_titles is the title for index i of
     * video_urls. The click handler relies on this.
     */
    ArrayList<String> video_titles, video_urls;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.event_plain_list_layout, container, false);
        lv = (ListView) view.findViewById(R.id.lv);
        // The fragment must be created with an arguments bundle holding the event id. A null
        // bundle throws here.
        Dat = getArguments().getString("des_id");

        // Connectivity is checked before anything else. When offline, no request is queued and the
        // list keeps no adapter.
        if (DetectConnection.checkInternetConnection(getActivity())) {
            // The HUD is shown before queuing, so either listener can dismiss it.
            hud = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDimAmount(0.5f)
                    .show();
            StringRequest stringRequest = new StringRequest(Request.Method.GET,
                    "http://app.events.example/services/videos.php?event_id=" + Dat,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            System.out.println("++++++++++++++RESPONSE+++++++++++++++ videos :" + response);
                            hud.dismiss();
                            // A whitespace-only body means no videos. The method returns before
                            // the lists are created, so a tap handler is never installed.
                            if (response.trim().isEmpty()) {
                                Snackbar.with(getActivity(), null);
                                Snackbar.type(Type.SUCCESS);
                                Snackbar.message("No Videos!");
                                Snackbar.duration(Duration.SHORT);
                                Snackbar.show();
                                return;
                            }
                            // Both lists are created anew on each response, so rows from an
                            // earlier load never mix with new ones.
                            video_titles = new ArrayList<String>();
                            video_urls = new ArrayList<String>();
                            // A JSONException stops the loop and keeps the pairs already added.
                            // For example, a malformed fourth entry still leaves three playable
                            // videos.
                            try {
                                JSONArray jArray = new JSONArray(response);
                                for (int i = 0; i < jArray.length(); i++) {
                                    JSONObject json_data = jArray.getJSONObject(i);
                                    video_titles.add(json_data.getString("video_title"));
                                    video_urls.add(json_data.getString("video_url"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The adapter is built over the titles only. The position it reports
                            // in onItemClick is used directly as an index into video_urls.
                            lv.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, video_titles));
                            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // ACTION_VIEW with the parsed URL lets the system choose an
                                    // app that can open that address, such as a browser or video
                                    // player.
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(video_urls.get(position))));
                                }
                            });
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network or HTTP error, only the HUD closes. No list, no tap handler and
                    // no message follow.
                    hud.dismiss();
                }
            });
            RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
            requestQueue.add(stringRequest);
        } else {
            Snackbar.with(getActivity(), null);
            Snackbar.type(Type.SUCCESS);
            Snackbar.message("No Internet Connection!");
            Snackbar.duration(Duration.SHORT);
            Snackbar.show();
        }
        return view;
    }
}
