/*
 * Shows an event's programme: the event id arrives in the fragment arguments under "des_id",
 * DownloadData1 fetches the programme days for that id and fills the day spinner, and choosing a
 * day starts DownloadData2, which fetches that day's agenda and shows it through
 * Event_agenda_adapter. Both tasks run the HTTP call in doInBackground and write the raw body into
 * the shared result field, which their onPostExecute then parses on the main thread. Each fetch
 * starts only when DetectConnection reports a connection; otherwise a snackbar is shown. The
 * static epm and eam lists are rebuilt from scratch on every successful response.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.evlario.zayedevents.zayedapp.DetectConnection;
import com.evlario.zayedevents.zayedapp.Gallery.Event_Gallery_adapter;
import com.evlario.zayedevents.zayedapp.R;
import com.evlario.zayedevents.zayedapp.events.RecyclerItemClickListener;
import com.evlario.zayedevents.zayedapp.events.UpcomingModel;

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

public class Zayed_Programme_Fragment extends Fragment {


    /**
     * Scratch fields written while parsing each JSON row; Dat holds the event id and day_r the
     * encoded selected day used by DownloadData2.
     */
    String event_id,agenda_id,agenda_name,agenda_date,agenda_from,agenda_to,agenda_desc,coordinator,day,day_s,day_r,Dat;
    /**
     * Body of the most recent response, written by both download tasks in doInBackground and read
     * back in their onPostExecute; null after a failed request.
     */
    String result;
    ArrayList<String> daylist;
    Spinner spinner0;
    static ArrayList<Event_Programme_Model> epm;
    static ArrayList<Event_Agenda_Model> eam;
    static ArrayList<UpcomingModel> upm;
    Event_Programme_Model ep;
    Event_Agenda_Model am;
    String tag = "events";
    RecyclerView recyclerview;
    RecyclerItemClickListener agendaListener;
    Event_agenda_adapter adapter1;
    Event_Gallery_adapter adapter;
    View view;
    KProgressHUD hud;
    Fragment fragment = null;
    FrameLayout container;
    FragmentManager fragmentManager;
    ProgressBar progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.zayed_programme_layout, container, false);

        progress = (ProgressBar) view.findViewById(R.id.progress_bar);

        Bundle b1 = getArguments();
        // The fragment needs arguments with "des_id" set; that id goes into both request URLs.
        Dat = b1.getString("des_id");
        System.out.println(">>>>>>daaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaahhhhhhhhhhhhhhh>>>>>>>>>"+Dat);

        spinner0 = (Spinner) view.findViewById(R.id.day);

        spinner0.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Runs on every selection, including the one the spinner reports after
                // DownloadData1 sets its adapter, so the first day's agenda loads without a tap.
                day_s = spinner0.getSelectedItem().toString();
                // Only spaces are encoded, e.g. "Day 1" becomes "Day%201"; other characters go
                // into the query string as they are.
                day_r=day_s.replaceAll(" ", "%20");
                System.out.println("<<<<<<<<<divisionid>>>>>"+day_r);


                if (DetectConnection.checkInternetConnection(getActivity())){

                    new DownloadData2().execute();

                } else {
                    Snackbar.with(getActivity(), null)
                            .type(Type.SUCCESS)
                            .message("No Internet..!")
                            .duration(Duration.SHORT)
                            .show();

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });


        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(mLayoutManager);
        // adapter1 is only created in DownloadData2.onPostExecute, so rows appear once a day's
        // agenda has been parsed and a new adapter is set.
        recyclerview.setAdapter(adapter1);




        // The day list is fetched once per view creation; the agenda fetch follows from the
        // spinner selection.
        if (DetectConnection.checkInternetConnection(getActivity())){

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

    /**
     * Fetches the programme days for event Dat and turns them into spinner entries.
     */
    private class DownloadData1 extends AsyncTask<Void, Void, Void> {

        ProgressDialog pd = null;

        @Override

        protected void onPreExecute() {
            super.onPreExecute();
            // The progress bar shown here is hidden in onPostExecute, unless the fragment has no
            // activity by then.
            progress.setVisibility(View.VISIBLE);
        }


        @Override
        protected Void doInBackground(Void... params) {
            try {

                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost("http://app.festival-host.example/services/programmedays.php?event_id="+Dat);


                HttpResponse response = httpClient.execute(httpPost);

                HttpEntity entity = response.getEntity();
                InputStream is = entity.getContent();


                // Reads the body line by line as ISO-8859-1 and appends a newline after each line,
                // so a body "[]" arrives as "[]\n", which is why the empty check trims it.
                BufferedReader br = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = br.readLine()) != null) {
                    sb.append(line + "\n");
                }
                is.close();

                // If any exception occurs, it is logged and result is set to null, so no earlier
                // response is parsed again.
                result = sb.toString();
            } catch (Exception e) {
                Log.e("Loading connection  :", e.toString());
                result = null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result1) {
            // Skips all UI work when the fragment is no longer attached, since getActivity() is
            // needed for snackbars and adapters.
            if (getActivity() == null) return;
            progress.setVisibility(View.GONE);

            String st = result != null ? result.trim() : null;
            System.out.println(">>>>>>>>>>>>>>>" + result);

            System.out.println(">>>>>>>>>>>>>>>" + st);

            String workstation = result;
            // A trimmed "[]" means the event has no days; a null, empty or "null" body falls to
            // the inner else, and both paths show "No Events!".
            if (result != null && "[]".equalsIgnoreCase(result.trim())) {
                Snackbar.with(getActivity(), null)
                        .type(Type.SUCCESS)
                        .message("No Events!")
                        .duration(Duration.SHORT)
                        .show();
            }


            else{
                if (result != null && !result.isEmpty() && !result.equals("null")) {

                    // epm is replaced, not appended to, so days from an earlier response never
                    // carry over.
                    epm = new ArrayList<Event_Programme_Model>();
                    try {
                        JSONArray jsonArray = new JSONArray(result);
                        for (int i = 0; i < jsonArray.length(); i++) {


                            ep = new Event_Programme_Model();
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            Log.d("OutPut", jsonObject.getString("day"));

                            day = jsonObject.getString("day");
                            ep.setDay(day);

                            System.out.println("<<<galry_img>>>>" + day);
                            // daylist is rebuilt from all of epm on each pass and a fresh adapter
                            // is set, so with three days the spinner gets adapters of 1, 2 and 3
                            // entries and ends with all three.
                            daylist = new ArrayList<String>();

                            epm.add(ep);
                            System.out.println("<<<oo>>>>" + ep);

                            for ( Event_Programme_Model e2 : epm ) {
                                daylist.add(e2.getDay());
                            }

                            ArrayAdapter<String> programme_spinner_adapter = new ArrayAdapter<String>(getActivity(), R.layout.programme_spinner_item,R.id.txt, daylist);

                            spinner0.setAdapter(programme_spinner_adapter);
                            programme_spinner_adapter.notifyDataSetChanged();


                        }


                    } catch (JSONException e) {
                        // A malformed body or a row without "day" stops parsing; days added before
                        // the error stay in the spinner.
                        e.printStackTrace();
                    }


                    recyclerview.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {

                        @Override
                        public void onItemClick(View view, final int position) {

                        }
                    }));
                }
                else{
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
    /**
     * Fetches the agenda of the selected day day_r for event Dat and replaces the list's adapter
     * with the parsed rows.
     */
    private class DownloadData2 extends AsyncTask<Void, Void, Void> {

        ProgressDialog pd = null;

        @Override

        protected void onPreExecute() {
            super.onPreExecute();
            // hud is kept in the fragment field so onPostExecute can dismiss it; a new HUD is
            // created for each selection.
            hud = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDimAmount(0.5f)
                    .show();
        }


        @Override
        protected Void doInBackground(Void... params) {
            try {
                System.out.println(">>>>>>>>>>>hhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhhh>>>>" + day_r);
                HttpClient httpClient = new DefaultHttpClient();
                // day_r already has its spaces encoded by the spinner listener; Dat is inserted as
                // it was read from the arguments.
                HttpPost httpPost = new HttpPost("http://app.festival-host.example/services/programmedetailsbyday.php?event_id=" + Dat + "&day=" + day_r);


                HttpResponse response = httpClient.execute(httpPost);

                HttpEntity entity = response.getEntity();
                InputStream is = entity.getContent();


                BufferedReader br = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = br.readLine()) != null) {
                    sb.append(line + "\n");
                }
                is.close();

                result = sb.toString();
            } catch (Exception e) {
                Log.e("Loading connection  :", e.toString());
                result = null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result1) {
            if (getActivity() == null) return;
            hud.dismiss();

            String st = result != null ? result.trim() : null;
            System.out.println(">>>>>>>>>>>>>>>" + result);

            System.out.println(">>>>>>>>>>>>>>>" + st);

            String workstation = result;
            // An empty day shows a toast here rather than a snackbar, and a null or "null" body
            // shows nothing and leaves the previous adapter in place.
            if (result != null && "[]".equalsIgnoreCase(result.trim())) {
                Toast.makeText(getActivity(), "No Events", Toast.LENGTH_SHORT).show();
            }


            else {
                if (result != null && !result.isEmpty() && !result.equals("null")) {


                    // A new eam is built per response; the new adapter holds this list, so the
                    // previous day's rows disappear once it is set.
                    eam = new ArrayList<Event_Agenda_Model>();
                    try {
                        JSONArray jsonArray = new JSONArray(result);


                        for (int i = 0; i < jsonArray.length(); i++) {


                            am = new Event_Agenda_Model();
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            // getString throws JSONException when any of these eight keys is
                            // missing, which ends parsing at that row.
                            agenda_id = jsonObject.getString("agenda_id");
                            event_id = jsonObject.getString("event_id");
                            agenda_name = jsonObject.getString("agenda_name");
                            agenda_date = jsonObject.getString("agenda_date");
                            agenda_from = jsonObject.getString("agenda_from");
                            agenda_to = jsonObject.getString("agenda_to");
                            agenda_desc = jsonObject.getString("agenda_desc");
                            coordinator = jsonObject.getString("coordinator");




                            am.setAgenda_id(agenda_id);
                            am.setEvent_id(event_id);
                            am.setAgenda_name(agenda_name);
                            am.setAgenda_date(agenda_date);
                            am.setAgenda_from(agenda_from);
                            am.setAgenda_to(agenda_to);
                            am.setAgenda_desc(agenda_desc);
                            am.setCoordinator(coordinator);






                            System.out.println("<<<agenda_date>>>>" + agenda_date);
                            System.out.println("<<<agenda_from>>>" + agenda_from);


                            eam.add(am);
                            System.out.println("<<<oo>>>>" + am);

                            // A new adapter is set after each parsed row, so the list ends showing
                            // every row parsed before any error; with no rows, adapter1 keeps its
                            // previous value.
                            adapter1 = new Event_agenda_adapter(eam, getActivity());
                            recyclerview.setAdapter(adapter1);


                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    // Removing the previous listener first keeps a single agenda listener on the
                    // RecyclerView however many days are selected.
                    recyclerview.removeOnItemTouchListener(agendaListener);
                    recyclerview.addOnItemTouchListener(agendaListener = new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {

                        @Override
                        public void onItemClick(View view, final int position) {


                        }
                    }));
                } else {
                    System.out.println("nulllllllllllllllllllllllllllllllll");
                }


            }
        }
    }
}
