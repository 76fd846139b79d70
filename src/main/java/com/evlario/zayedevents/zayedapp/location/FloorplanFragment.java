/*
 * Shows an event's hall programmes and floor plan. The event id comes from the fragment arguments,
 * and when the device is online a background task sends it to a web service and keeps the whole
 * response body in the result field. Back on the main thread, that body is parsed as a JSON array
 * of hall records. The records fill a shared model list shown through the RecyclerView adapter,
 * and the first record's floor plan image is loaded into the zoomable image view. An empty, "null"
 * or failed response shows a "No Events" snackbar instead.
 */
package com.evlario.zayedevents.zayedapp.location;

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
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.squareup.picasso.Picasso;
import com.evlario.zayedevents.zayedapp.DetectConnection;
import com.evlario.zayedevents.zayedapp.Gallery.TouchImageView;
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

public class FloorplanFragment extends Fragment {

    Fragment fragment;
    RecyclerView recyclerview;
    TouchImageView floor_img;
    /**
     * Static, so every instance shares one list; each successful download replaces it.
     */
    static ArrayList<Zayed_FloorPlan_Model> zfpm;
    Zayed_FloorPlan_adapter adapter;
    /**
     * result is written on the background thread and read in onPostExecute; Dat holds the event id
     * taken from the arguments.
     */
    String result,Dat,Dat1;
    String id,event_id,hall_name,programme,floor_plan,status;
    String tag = "events";
    FragmentManager fragmentManager;
    Zayed_FloorPlan_Model zfp;
    View view;
    ProgressBar progress;
    String  galry_image;
    FrameLayout container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.floor_plan_layout, container, false);
        progress =(ProgressBar)view.findViewById(R.id.progress_bar);
        ImageButton close= (ImageButton)view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Requires arguments holding a "desc" string, because getArguments() returning null would
        // throw here; the value becomes the event_id request parameter.
        Dat=getArguments().getString("desc");
        System.out.println(">>>>>>daaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa>>>>>>>>>" + Dat);

        floor_img = (TouchImageView) view.findViewById(R.id.imageView8);

        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(llm);
        // The adapter field is still unassigned here, so the list stays empty until onPostExecute
        // attaches a filled adapter.
        recyclerview.setAdapter(adapter);

        // When offline, no task starts, so the list and image stay empty and only the snackbar
        // appears.
        if (DetectConnection.checkInternetConnection(getActivity())) {

            DownloadData1 downloadData = new DownloadData1();
            downloadData.execute();
        } else {
            Snackbar.with(getActivity(), null);
            Snackbar.type(Type.SUCCESS);
            Snackbar.message("No Internet Connection!");
            Snackbar.duration(Duration.SHORT);
            Snackbar.show();
        }
        return view;
    }
    /**
     * Pops the fragment back stack when it has entries; otherwise it hands the back press to the
     * hosting activity.
     */
    private void onBackPressed() {
        if(getFragmentManager().getBackStackEntryCount()>0) {
            getFragmentManager().popBackStack();
        }
        else {
            super.getActivity().onBackPressed();
        }
    }

    private class DownloadData1 extends AsyncTask<Void, Void, Void> {

        ProgressDialog pd = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost("http://app.events-backend.example/services/newprogramme.php?event_id="+ Dat );
                HttpResponse httpResponse = httpClient.execute(httpPost);
                HttpEntity httpEntity = httpResponse.getEntity();

                InputStream is = httpEntity.getContent();
                // Decodes the body as ISO-8859-1 and rejoins each line with a newline, so a
                // non-empty result always ends in a newline.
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

        @Override
        protected void onPostExecute(Void v) {
            // Hidden before the detached check so the spinner clears even after the fragment
            // leaves its activity; past the check, getActivity() is non-null.
            progress.setVisibility(View.GONE);
            if (getActivity() == null) return;
            String test = result == null ? null : result.trim();
            System.out.println(">>>>>>>>>>>>>>>" + result);
            System.out.println(">>>>>>>>>>>>>>>" + test);
            String Datas = result;
            // Trimming is needed because of the trailing newline: "[]\n" trims to "[]" and lands
            // here.
            if(result != null && "[]".equalsIgnoreCase(result.trim())) {
                Snackbar.with(getActivity(), null);
                Snackbar.type(Type.SUCCESS);
                Snackbar.message("No Events!");
                Snackbar.duration(Duration.SHORT);
                Snackbar.show();
            }
            else if (result!=null && !result.isEmpty() && !result.trim().equals("null")) {
                zfpm = new ArrayList<>();
                try {

                    JSONArray data = new JSONArray(result);
                    for (int i = 0; i < data.length(); i++) {
                        zfp = new Zayed_FloorPlan_Model();
                        JSONObject json_data = data.getJSONObject(i);

                        // getString throws JSONException if a key is missing; the catch then ends
                        // the loop and keeps only the records read before that point.
                        id = json_data.getString("id");
                        event_id=json_data.getString("event_id");
                        hall_name=json_data.getString("hall_name");
                        programme=json_data.getString("programme");
                        floor_plan=json_data.getString("floor_plan");
                        status=json_data.getString("status");

                        zfp.setId(id);
                        zfp.setEvent_id(event_id);
                        zfp.setHall_name(hall_name);
                        zfp.setProgramme(programme);
                        zfp.setFloor_plan(floor_plan);
                        zfp.setStatus(status);


                        System.out.println("<<\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\>>>>"+ floor_plan);
                        zfpm.add(zfp);

                        System.out.println("<<<oo>>>>" + zfp);
                        // Rebuilt on each pass, so after the last pass the adapter holds every
                        // record; it is given the shared list object itself.
                        adapter = new Zayed_FloorPlan_adapter(zfpm, getActivity());
                        recyclerview.setAdapter(adapter);

                        // Always loads the first record's plan; with three halls, the big image
                        // shows the first hall's plan on every pass.
                        Picasso.with(getActivity()).load(zfpm.get(0).getFloor_plan()).noFade().into(floor_img);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The click callback is empty, so tapping a row does nothing.
                recyclerview.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {
                    }
                }));


            } else {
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
