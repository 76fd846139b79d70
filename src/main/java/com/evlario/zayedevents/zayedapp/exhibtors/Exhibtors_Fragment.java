/*
 * Loads the exhibitor list for one event and shows it in a vertical RecyclerView. onCreateView
 * reads the event id from the arguments and starts DownloadData when a connection is detected;
 * otherwise it shows a short snackbar. DownloadData works in three steps: a progress HUD on the UI
 * thread, an HTTP POST on a worker thread that stores the body in the result field, then parsing
 * on the UI thread into Event_Exhibtors_Model objects handed to a new adapter. The task and the
 * fragment share result, hud and adapter only through fields.
 */
package com.evlario.zayedevents.zayedapp.exhibtors;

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

public class Exhibtors_Fragment extends Fragment {

    View view;
    FrameLayout container;
    ProgressBar progress;
    FragmentManager fragmentManager;
    Fragment fragment;

    RecyclerView recyclerview;
    KProgressHUD hud;

    /**
     * Raw response body; it stays null if the request throws, which sends onPostExecute to the
     * last no-events branch.
     */
    String result;
    /**
     * Static, so every instance of this fragment shares one list; each parse that passes the
     * checks replaces it with a new list.
     */
    static  ArrayList<Event_Exhibtors_Model> eem;
    Event_Exhibtors_Model ee;
    Event_Exhibtors_adapter adapter;
    String Dat;
    String tag="events";
    String id;
    String event_id,exhibitors,news_id,news_title,news_img,news_content;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.exhibtors_fragment_layout, container, false);

        progress = (ProgressBar) view.findViewById(R.id.progress_bar);
        Bundle bundle = this.getArguments();
        // The fragment must be created with arguments holding des_id; that value becomes the
        // event_id query value of the request.
        Dat = bundle.getString("des_id");
        System.out.println(">>>>>>daaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaahhhhhhhhhhhhhhh>>>>>>>>>"+Dat);


        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(llm);
        // adapter is null until a download completes, so on first creation the list starts empty.
        recyclerview.setAdapter(adapter);

        // Only a reachable network starts the download; without one nothing is fetched and the
        // list stays empty.
        if (DetectConnection.checkInternetConnection(getActivity())) {
            new DownloadData().execute();

        }else {
            Snackbar.with(getActivity(), null);
            Snackbar.type(Type.SUCCESS);
            Snackbar.message("No Internet Connection!");
            Snackbar.duration(Duration.SHORT);
            Snackbar.show();}

        return view;

    }

    private class DownloadData extends AsyncTask<Void, Void, Void> {

        ProgressDialog pd = null;



        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            hud = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                     .setDimAmount(0.5f)
                    .show();

        }

        protected Void doInBackground(Void... arg0) {
            InputStream is;

            try {
                HttpClient client = new DefaultHttpClient();
                HttpPost post = new HttpPost("http://app.events-service.example/services/exhibitors.php?event_id=" + Dat);
                HttpResponse response = client.execute(post);
                HttpEntity entity = response.getEntity();

                is = entity.getContent();
                // Bytes are decoded as ISO-8859-1 and each line is appended with a newline, so a
                // non-empty body always ends in a newline and an empty body gives an empty string.
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);
                StringBuilder sb1 = new StringBuilder();
                String line = null;

                while ((line = reader.readLine()) != null) {

                    sb1.append(line + "\n");
                }
                is.close();
                result = sb1.toString();
            } catch (Exception e) {

                // Any failure is only logged; result keeps its previous value, which is null on a
                // fresh fragment.
                Log.e("Loading connection  :", e.toString());
            }
            return null;

        }

        protected void onPostExecute(Void unused) {
            // The HUD is dismissed before the detach check, so it is closed even when the fragment
            // has left its activity.
            hud.dismiss();
            if (getActivity() == null) return;
            System.out.println(">>>>>>>>>>>>>>>"+result);
            String result1 = result;
            // Trimming removes the appended newline, so a body of [] matches here and shows a
            // snackbar instead of an empty list.
            if (result != null && result.trim().equalsIgnoreCase("[]")) {
                Snackbar.with(getActivity(), null);
                Snackbar.type(Type.SUCCESS);
                Snackbar.message("No Events!");
                Snackbar.duration(Duration.SHORT);
                Snackbar.show();
            } else if (result != null && !result.isEmpty() && !result.trim().equals("null")) {
                eem = new ArrayList<Event_Exhibtors_Model>();
                JSONArray jArray;
                try {
                    jArray = new JSONArray(result);
                    for(int i = 0; i < jArray.length(); i++) {
                        ee = new Event_Exhibtors_Model();
                        JSONObject json_data = jArray.getJSONObject(i);

                         id = json_data.getString("id");
                         event_id = json_data.getString("event_id");
                        exhibitors = json_data.getString("exhibitors");

                        ee.setId(id);
                        ee.setEvent_id(event_id);
                        ee.setExhibitors(exhibitors);

                        eem.add(ee);
                        System.out.println(""+ee);

                        // A new adapter over the same growing list is set after every item, so
                        // rows parsed before a failure are already on screen.
                        adapter = new Event_Exhibtors_adapter(eem,getActivity());
                        recyclerview.setAdapter(adapter);

                    }}catch (JSONException e) {

                    e.printStackTrace();
                }
                // item clicks are registered but not handled
                recyclerview.addOnItemTouchListener(
                        new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                            }
                        })
                );
            }
            else{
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
