/*
 * Shows the speakers of one event in a vertical list fetched from a web service. onCreateView
 * reads the event id from the fragment arguments and prepares the RecyclerView. When a connection
 * is reported it starts a DownloadData1 task; otherwise it shows a snackbar and the list stays
 * empty. The task fetches the body in the background into the shared result field, then on the UI
 * thread parses a JSON array into Zayed_Speaker_Model objects and attaches a new
 * Zayed_Speaker_adapter. Because the task and the fragment share result, hud, recyclerview and the
 * static zsm list, the view must be built before the task finishes.
 */
package com.evlario.zayedevents.zayedapp.speakers;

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

public class Event_Speakers_Fragment extends Fragment {

    String Dat,Dat1;

    String tag="events";
    View view;
    FragmentManager fragmentManager;
    Fragment fragment;
    RecyclerView recyclerview;
    ProgressBar progress;
    /**
     * Static, so one list is shared by every instance of this fragment; each successful parse
     * replaces it with a fresh list.
     */
    static ArrayList<Zayed_Speaker_Model> zsm ;
    Zayed_Speaker_Model  sm ;
    String result,galry_image,event_id,name,programme,image_name,user_description;



    ///////////////// RecyclerView //////////  //
    Zayed_Speaker_adapter adapter1;
    static  ArrayList<UpcomingModel> upm;



    ////////////////// ProgressBar ////////////////////

    KProgressHUD hud;
    FrameLayout container;

    public Event_Speakers_Fragment() {

    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.speaker_fragment_layout, container, false);


        progress=(ProgressBar) view.findViewById(R.id.progress_bar);
        // The event id comes from the "des_id" argument and is later sent as the event_id query
        // parameter.
        Dat = getArguments().getString("des_id");
        System.out.println(">>>>>>daaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa>>>>>>>>>" + Dat);

        recyclerview  = (RecyclerView)view.findViewById(R.id.recyclerview);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        ((LinearLayoutManager) mLayoutManager).setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(mLayoutManager);
        // adapter1 is still null on a fresh fragment, so nothing is listed until onPostExecute
        // sets an adapter.
        recyclerview.setAdapter(adapter1);



        if (DetectConnection.checkInternetConnection(getActivity())) {




            DownloadData1 d = new DownloadData1();

            d.execute();



        } else {

            Snackbar.with(getActivity(), null)
                    .type(Type.SUCCESS)
                    .message("No Internet Connection")
                    .duration(Duration.SHORT)

                    .show();


        }





        return view;
    }





    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread,
     * so views are touched only in the first and last.
     */
    private class DownloadData1 extends AsyncTask<Void, Void, Void> {
        ProgressDialog pd = null;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            hud = KProgressHUD.create(getActivity()).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setDimAmount(0.5f)
                    .show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {

                HttpClient client = new DefaultHttpClient();

                // The event id travels in the query string of a POST that carries no body.
                String url = "http://backend.example/services/eventspeaker.php?event_id="+ Dat;


                HttpPost post = new HttpPost(url);
                HttpResponse response = client.execute(post);
                HttpEntity entity = response.getEntity();
                InputStream in = entity.getContent();
                // The body is decoded as UTF-8, the charset the server sends.
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"), 8);
                StringBuilder builder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines are rejoined with a newline each, so a body of [] is stored as []
                    // followed by a newline, which the later trim removes before the checks.
                    builder.append(line + "\n");
                }
                in.close();

                result = builder.toString();
            } catch (Exception e) {
                // Any failure is only logged; the task still completes and onPostExecute runs with
                // result unchanged.
                Log.e("Loading connection  :", e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Stops before touching views or snackbars when the fragment is no longer attached to
            // an activity.
            if (getActivity() == null) return;

            hud.dismiss();

            // result is still null when the request failed
            String trimmed = result == null ? null : result.trim();

            System.out.println(">>>>>>>>>>>>>>>" + result);
            System.out.println(">>>>>>>>>>>>>>>" + trimmed);


            // An empty JSON array, ignoring surrounding whitespace, means the event has no
            // speakers.
            if (trimmed != null && trimmed.equalsIgnoreCase("[]")) {

                Snackbar.with(getActivity(), null)
                        .type(Type.SUCCESS)
                        .message("No Events")
                        .duration(Duration.SHORT)

                        .show();

            }  else
                if (trimmed != null && !trimmed.isEmpty() && !trimmed.equals("null")) {


                    // This branch takes any other non-empty body except the literal text null, and
                    // builds a new list on each run.
                    zsm = new ArrayList<Zayed_Speaker_Model>();

                    try {

                        // The untrimmed text is parsed because the JSON tokenizer skips
                        // whitespace; a body that is not an array throws and lands in the catch
                        // below.
                        JSONArray json_array = new JSONArray(result);
                        for (int i = 0; i < json_array.length(); i++) {

                            sm = new Zayed_Speaker_Model();
                            JSONObject json_data = json_array.getJSONObject(i);


                            // getString throws when a key is absent, which ends the loop: with
                            // three items whose second lacks programme, only the first is added
                            // and shown.
                            event_id = json_data.getString("event_id");
                            name = json_data.getString("name");
                            programme = json_data.getString("programme");
                            image_name = json_data.getString("image_name");
                            user_description = json_data.getString("user_description");

                            sm.setEvent_id(event_id);
                            sm.setName(name);
                            sm.setProgramme(programme);

                            sm.setImage_name(image_name);
                            sm.setUser_description(user_description);

                            System.out.println("<<<galry_img>>>>" + image_name);

                            zsm.add(sm);
                            System.out.println("<<<oo>>>>" + sm);

                            // A new adapter over the same list is attached after every item, so
                            // after the last pass it shows all parsed rows.
                            adapter1 = new Zayed_Speaker_adapter(zsm, getActivity());
                            recyclerview.setAdapter(adapter1);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The tap handler is empty, so tapping a row does nothing.
                    recyclerview.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {


                        @Override
                        public void onItemClick(View view, int position) {

                        }
                    }));


                }


                else {
                // Reached when the request failed (result null), the body is blank, or the body is
                // the text null.
                Snackbar.with(getActivity(), null)
                        .type(Type.SUCCESS)
                        .message("No Events")
                        .duration(Duration.SHORT)

                        .show();

                System.out.println("nulllllllllllllllllllllllllllllllll");

            }
        }

    }

}
