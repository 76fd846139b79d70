/*
 * Builds the sponsors list. It inflates the shared highlight layout, reads the current event id
 * from Zayed_Event_Fragment and, when connected, shows a spinner and sends a GET for that event's
 * sponsors. The response listener parses a JSON array into Event_Highlight_Model rows, mapping
 * sponsor_name to the title and sponsor_image to the image, then attaches a new
 * Event_Highlight_adapter. onCreateView returns the view at once, and rows appear only when the
 * reply arrives.
 */
package com.evlario.zayedevents.zayedapp.sponsors;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.evlario.zayedevents.zayedapp.events.Zayed_Event_Fragment;
import com.evlario.zayedevents.zayedapp.highlight.Event_Highlight_Model;
import com.evlario.zayedevents.zayedapp.highlight.Event_Highlight_adapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The sponsors tab: the sponsors of the event open now, a row of name and image each
 * (the highlight rows have that shape).
 */
public class Event_Sponsors_Fragment extends Fragment {
    View view;
    RecyclerView recyclerview;
    KProgressHUD hud;
    /**
     * This is read once per onCreateView and used in that request, so a later change of event
     * takes effect only when the view is created again.
     */
    String Dat;
    /**
     * A new list is created on each non-blank reply, so rows from an earlier response are never
     * mixed in.
     */
    ArrayList<Event_Highlight_Model> spm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.highlight_layout, container, false);
        Dat = Zayed_Event_Fragment.getEventId();
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(llm);

        // Without a connection, no request is made and the list stays empty; only the Snackbar is
        // shown.
        if (DetectConnection.checkInternetConnection(getActivity())) {
            // A dim amount of 0.5 half-darkens the screen behind the spinner. Both listeners
            // dismiss it, so it stays up until Volley answers one way or the other.
            hud = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDimAmount(0.5f)
                    .show();
            StringRequest stringRequest = new StringRequest(Request.Method.GET,
                    "http://app.events.example/services/sponsors.php?event_id=" + Dat,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            System.out.println("++++++++++++++RESPONSE+++++++++++++++ sponsors :" + response);
                            hud.dismiss();
                            // A blank body, even one of whitespace only, means no sponsors. The
                            // method returns before any adapter is set, so the list keeps whatever
                            // it showed before.
                            if (response.trim().isEmpty()) {
                                Snackbar.with(getActivity(), null);
                                Snackbar.type(Type.SUCCESS);
                                Snackbar.message("No Sponsors!");
                                Snackbar.duration(Duration.SHORT);
                                Snackbar.show();
                                return;
                            }
                            spm = new ArrayList<Event_Highlight_Model>();
                            try {
                                // On a JSONException partway through, the rows parsed before the
                                // bad item are kept and still shown, because the adapter is set
                                // after the catch. For example, if the third object lacks
                                // sponsor_image, the first two sponsors still appear.
                                JSONArray jArray = new JSONArray(response);
                                for (int i = 0; i < jArray.length(); i++) {
                                    JSONObject json_data = jArray.getJSONObject(i);
                                    Event_Highlight_Model sp = new Event_Highlight_Model();
                                    // The sponsor values go into the highlight model's title and
                                    // image slots, so Event_Highlight_adapter can show them
                                    // without a sponsor-specific adapter.
                                    sp.setEvent_id(json_data.getString("event_id"));
                                    sp.setHighlight_title(json_data.getString("sponsor_name"));
                                    sp.setHighlight_image(json_data.getString("sponsor_image"));
                                    spm.add(sp);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            recyclerview.setAdapter(new Event_Highlight_adapter(spm, getActivity()));
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network or HTTP error, only the spinner is dismissed; no adapter is set
                    // and no message is shown.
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
        // The view is returned before the request completes; the adapter is attached later from
        // the response callback on the main thread.
        return view;
    }
}
