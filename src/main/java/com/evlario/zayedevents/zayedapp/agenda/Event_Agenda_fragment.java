/*
 * Lists the agenda of one event, whose id arrives in the des_id argument and is sent as the
 * event_id query parameter. onCreateView sets up a vertical RecyclerView and starts DownloadData1
 * when a connection is detected. DownloadData1 shows a spinner and reads the whole response into
 * result in the background. On the UI thread it flattens the per-day arrays into the static eam
 * list in day order and shows them through Event_agenda_adapter. Empty, missing or failed
 * responses end in a No Events! snackbar.
 */
package com.evlario.zayedevents.zayedapp.agenda;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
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

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Event_Agenda_fragment extends Fragment {
    View view;
    ProgressBar progress;
    KProgressHUD hud;
    String result, agenda_id, event_id, agenda_name, agenda_date, agenda_from, agenda_to, agenda_desc, galry_image;
    /**
     * Static, and replaced by a new list on every parse attempt; each entry records its day key in
     * day.
     */
    static ArrayList<Event_Agenda_Model> eam;
    Event_Agenda_Model am;
    Event_agenda_adapter adapter1;
    FrameLayout container;
    FragmentManager fragmentManager;
    Fragment fragment;
    RecyclerView recyclerview;
    String Dat;
    String tag = "events";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.event_agenda_layout, container, false);
        progress = (ProgressBar) view.findViewById(R.id.progress_bar);
        // getArguments() must be non-null. If des_id is absent this is null, and the string
        // concatenation then sends event_id=null.
        Dat = getArguments().getString("des_id");
        System.out.println(">>>>>>daaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaahhhhhhhhhhhhhhh>>>>>>>>>" + Dat);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(llm);
        // adapter1 is still null here unless this instance has already finished a download.
        recyclerview.setAdapter(adapter1);
        if (DetectConnection.checkInternetConnection(getActivity())) {
            new DownloadData1().execute();
        } else {
            Snackbar.with(getActivity(), null)
                    .type(Type.SUCCESS)
                    .message("Oops Your Connection Seems Off..!")
                    .duration(Duration.SHORT)
                    .show();

        }
        return view;
    }

    private class DownloadData1 extends AsyncTask<Void, Void, Void> {
        ProgressDialog pd = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            hud = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDimAmount(0.5f)
                    .show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                HttpClient httpClient = new DefaultHttpClient();
                // The event id travels in the query string, even though the request is a POST with
                // no body.
                HttpPost post = new HttpPost("http://app.events.example/services/agenda.php?event_id=" + Dat);
                HttpResponse responsePOST = httpClient.execute(post);
                HttpEntity resEntity = responsePOST.getEntity();
                InputStream is = resEntity.getContent();
                // Each line is appended with a newline, so the body always ends in one unless it
                // is empty; this is why the checks below trim or test for an empty string.
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line + "\n");
                }
                is.close();
                result = sb.toString();

            } catch (Exception e) {
                Log.e("Loading connection  :", e.toString());
            }
            return null;
        }

        protected void onPostExecute(Void result1) {
            // Skips all UI work if the fragment was detached during the download.
            if (getActivity() == null) return;
            hud.dismiss();
            String s = result != null ? result.trim() : null;
            System.out.println(">>>>>>>>>>>>>>>" + result);
            System.out.println(">>>>>>>>>>>>>>>" + s);
            String movie_status = result;
            // A bare empty array counts as no events. Any other array goes to the next branch and
            // fails the JSONObject parse there.
            if (result != null && result.trim().equalsIgnoreCase("[]")) {
                Snackbar.with(getActivity(), null)
                        .type(Type.SUCCESS)
                        .message("No Events!")
                        .duration(Duration.SHORT)
                        .show();
            } else if (result != null && !result.isEmpty() && !result.equals("null")) {
                eam = new ArrayList<>();
                try {
                    // The body must be a JSON object whose keys Day1, Day2 and so on each hold an
                    // array of agenda items.
                    JSONObject jsonResponse = new JSONObject(result);
                    new JSONObject();
                    int count = 1;
                    // Days are read in order from Day1 up to the first missing key. With Day1,
                    // Day2 and Day4 present, the loop stops at Day3 and Day4 is never read.
                    while (true) {
                        JSONArray arr = jsonResponse.optJSONArray("Day" + count);
                        // stop once there is no further day in the response
                        if (arr == null) {
                            break;
                        }
                        for (int i = 0; i < arr.length(); i++) {
                            am = new Event_Agenda_Model();
                            // Every listed key is read with getString, so one missing key throws
                            // and ends the whole parse, including later days. Items already added
                            // stay in eam.
                            JSONObject jobje = arr.getJSONObject(i);
                            agenda_id = jobje.getString("agenda_id");
                            event_id = jobje.getString("event_id");
                            agenda_name = jobje.getString("agenda_name");
                            agenda_date = jobje.getString("agenda_date");
                            agenda_from = jobje.getString("agenda_from");
                            agenda_to = jobje.getString("agenda_to");
                            agenda_desc = jobje.getString("agenda_desc");
                            am.setAgenda_id(agenda_id);
                            am.setEvent_id(event_id);
                            am.setAgenda_name(agenda_name);
                            am.setAgenda_date(agenda_date);
                            am.setAgenda_from(agenda_from);
                            am.setAgenda_to(agenda_to);
                            am.setAgenda_desc(agenda_desc);
                            // The day key is stored on the item because all days are flattened
                            // into one list here.
                            am.setDay("Day" + count);
                            System.out.println("<<<agenda_date>>>>" + agenda_date);
                            System.out.println("<<<agenda_from>>>" + agenda_from);
                            eam.add(am);
                            System.out.println("<<<oo>>>>" + am);
                            // A new adapter over the same growing list is set after each item, so
                            // after the loop the list shows every item parsed before any
                            // exception.
                            adapter1 = new Event_agenda_adapter(eam, getActivity());
                            recyclerview.setAdapter(adapter1);
                        }
                        // count advances only after a day's array is finished, so items stay
                        // grouped by day, in day order, within eam.
                        count++;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                recyclerview.addOnItemTouchListener(
                        new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {


                            }
                        })
                );

            } else {
                Snackbar.with(getActivity(), null)
                        .type(Type.SUCCESS)
                        .message("No Events!")
                        .duration(Duration.SHORT)
                        .show();
                System.out.println("nulllllllllllllllllllllllllllllllll");
            }
        }

    }
}
