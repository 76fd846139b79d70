/*
 * Builds an event's document list from a GET request keyed by the des_id argument. The JSON array
 * is parsed into DownloadsModel entries kept in downloadsModelArrayList, and their titles, in the
 * same order, fill a plain ListView. A tap passes the matching entry's link to DownloadFile, an
 * AsyncTask that streams the file to external storage off the main thread and reports the outcome
 * in a snackbar. The request and each download share the hud field, each showing it at the start
 * and dismissing it when done.
 */
package com.evlario.zayedevents.zayedapp.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.util.Log;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The downloads tab of an event: lists the event's documents; a tap downloads one into the
 * folder My_Event_Fragment's Downloads lists.
 */
public class DownloadsActivity extends Fragment {
    View view;
    ListView lv;
    KProgressHUD hud;
    /**
     * Dat holds the event id taken from des_id; userid_new holds the stored user id, which becomes
     * part of the download folder path and is null if none was saved.
     */
    String Dat, userid_new;
    ArrayList<DownloadsModel> downloadsModelArrayList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.event_plain_list_layout, container, false);
        lv = (ListView) view.findViewById(R.id.lv);
        // The fragment needs a des_id argument; created without arguments, it throws here.
        Dat = getArguments().getString("des_id");
        SharedPreferences prefs = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        userid_new = prefs.getString("user_id", null);
        System.out.println(">>>>>>downloads event>>>>>>>>>" + Dat);

        // When offline, no request is made and the list stays empty.
        if (DetectConnection.checkInternetConnection(getActivity())) {
            hud = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDimAmount(0.5f)
                    .show();
            String URLstr = "http://app.exampleorg.example/services/download.php?event_id=" + Dat;
            StringRequest stringRequest = new StringRequest(Request.Method.GET, URLstr, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    System.out.println("++++++++++++++RESPONSE+++++++++++++++ downloads :" + response);
                    // Dismissed before any parsing, so the spinner goes away on every successful
                    // response, whether empty or not.
                    hud.dismiss();
                    // A blank body means no documents; the list is left without an adapter.
                    if (response.trim().isEmpty()) {
                        Snackbar.with(getActivity(), null);
                        Snackbar.type(Type.SUCCESS);
                        Snackbar.message("No Downloads!");
                        Snackbar.duration(Duration.SHORT);
                        Snackbar.show();
                        return;
                    }
                    // The model list and the titles grow together, so a list position indexes
                    // both.
                    downloadsModelArrayList = new ArrayList<DownloadsModel>();
                    ArrayList<String> titles = new ArrayList<String>();
                    // A malformed entry ends the loop, but entries parsed before it are still
                    // shown, because the adapter is set after the catch.
                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            DownloadsModel m1 = new DownloadsModel();
                            JSONObject jsonResponse = jsonArray.getJSONObject(i);
                            m1.setEvent_id(jsonResponse.getString("event_id"));
                            m1.setTitle(jsonResponse.getString("title"));
                            m1.setLinks(jsonResponse.getString("links"));
                            downloadsModelArrayList.add(m1);
                            titles.add(m1.getTitle());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    lv.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, titles));
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Looks up the entry at tap time in the list built by the latest
                            // response and passes only its link.
                            new DownloadFile().execute(downloadsModelArrayList.get(position).getLinks());
                        }
                    });
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network or server error the spinner is dismissed and no message is
                    // shown.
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

    // downloads one document into DIRECTORY_DOWNLOADS + user_id + "/exampleorg"
    private class DownloadFile extends AsyncTask<String, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the background work, so the spinner is visible for the
            // whole download.
            hud = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDimAmount(0.5f)
                    .show();
        }

        @Override
        protected Boolean doInBackground(String... links) {
            try {
                // The saved file takes the last segment of the link's path, so two links ending in
                // the same name write to the same file.
                String fileName = Uri.parse(links[0]).getLastPathSegment();
                File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + userid_new + "/exampleorg");
                // The result of mkdirs is ignored; if the folder cannot be made, the
                // FileOutputStream below throws and the task returns false.
                folder.mkdirs();
                HttpURLConnection connection = (HttpURLConnection) new URL(links[0]).openConnection();
                // For an HTTP error status, getInputStream throws, which also leads to the catch
                // and a false result.
                InputStream is = connection.getInputStream();
                FileOutputStream fos = new FileOutputStream(new File(folder, fileName));
                byte[] buffer = new byte[4096];
                int len;
                // Copies in 4 KB chunks until read returns -1 at the end of the stream.
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.close();
                is.close();
                connection.disconnect();
                return true;
            } catch (Exception e) {
                Log.e("Download :", e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean done) {
            // Runs on the UI thread with the value returned by doInBackground, which picks the
            // message.
            hud.dismiss();
            Snackbar.with(getActivity(), null);
            Snackbar.type(Type.SUCCESS);
            Snackbar.message(done ? "Download Completed" : "Download Failed");
            Snackbar.duration(Duration.SHORT);
            Snackbar.show();
        }
    }
}
