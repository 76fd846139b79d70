/*
 * Shows the photos of one gallery category in a two-column grid and opens a detail screen for a
 * tapped photo. onCreateView reads the category id from the arguments, sets up the RecyclerView
 * and, when a connection is available, starts DownloadData1. That task posts to the album-photos
 * service in the background and keeps the raw body in result and a found marker in flag. Then, on
 * the main thread, it parses the JSON array into the static egm list and hands that list to
 * Event_Gallery_adapter. egm is static because that adapter reads image URLs from it directly, so
 * it must hold the same items the adapter was given.
 */
package com.evlario.zayedevents.zayedapp.Gallery;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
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

public class Event_Gallery_Fragment extends Fragment {
    String Dat;
    FrameLayout container;
    FragmentManager fragmentManager;
    Fragment fragment;
    String tag = "events";
    ProgressBar progress;
    String result;
    RecyclerView recyclerview;
    View view;
    static ArrayList<UpcomingModel> upm;
    Event_Gallery_Model eg;
    String Gimage;
    /**
     * Static list shared with Event_Gallery_adapter, which reads it by position; each onCreateView
     * resets it to an empty list, so a newer fragment view replaces what an older one listed.
     */
    static ArrayList<Event_Gallery_Model> egm;
    Event_Gallery_adapter adapter;
    String kl;
    String Gevent_id,Galbum_id;
    String galry_image;
    KProgressHUD hud;

    /**
     * Set to 1 when the response body is non-empty or any JSON element is parsed; if it is 0 at
     * the end of onPostExecute, the No Images dialog is shown.
     */
    int flag = 0;

    public Event_Gallery_Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        try {
            view = inflater.inflate(R.layout.fragment_enent_gallery_photo_fragment, container, false);
            progress = (ProgressBar) view.findViewById(R.id.progress_bar);
            Bundle bundle1 = getArguments();

            // With no arguments this throws and is caught, leaving Dat null, so the request is
            // sent with the text null as the category id.
            Dat = bundle1.getString("cat_id");
            System.out.println(">>>>>>daaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaahhhhhhhhhhhhhhh>>>>>>>>>" + Dat);
        } catch (Exception e) {
            e.printStackTrace();

        }
        egm = new ArrayList<>();

        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerview.setHasFixedSize(true);
        FragmentActivity context = getActivity();
        LinearLayoutManager llm = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(llm);
        // Replaces the LinearLayoutManager set just above, so the list lays out as a grid of two
        // columns.
        recyclerview.setLayoutManager(new GridLayoutManager(context, 2));

        // The download starts only when the connection check passes; otherwise only a snackbar
        // appears and the grid stays empty.
        if (DetectConnection.checkInternetConnection(getActivity())) {

            new DownloadData1().execute();
        } else {
            Snackbar.with(getActivity(), null)                             // context
                    .type(Type.SUCCESS)
                    .message("No Internet Connection!")              // message to display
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

            // Stored in the fragment field so that onPostExecute can dismiss it; it is created
            // from getActivity() before the background work starts.
            hud= KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDimAmount(0.5f)
                    .show();
        }

        @Override
        protected Void doInBackground(Void... params) {

            // doInBackground runs on a worker thread and only fills result and flag; all view work
            // waits for onPostExecute.
            flag = 0;
            // Create Http client
            HttpClient httpClient = new DefaultHttpClient();
            try {
                System.out.println("http://app.gallery-service.example/services/eventgallery.php?event_id=" + Dat);
                HttpPost httpPost = new HttpPost(
                        "http://app.gallery-service.example/services/eventalbumphotos.php?category_id=" + Dat);

                HttpResponse response = httpClient.execute(httpPost);
                HttpEntity entity = response.getEntity();

                InputStream inputStream = entity.getContent();

                // The body is decoded as ISO-8859-1 and read line by line, and each line gets a
                // newline appended, so result ends with a newline whenever any line was read.
                BufferedReader bufReader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"), 8);
                StringBuilder builder = new StringBuilder();

                String line = null;
                while ((line = bufReader.readLine()) != null) {
                    builder.append(line + "\n");
                }

                inputStream.close();
                result = builder.toString();
                // For example, a body of [] gives result "[]\n" and flag 1, while an empty body
                // gives an empty result and flag 0.
                if ((!result.equals(""))&&(!result.equals("null"))) {
                    flag = 1;

                } else {
                    flag = 0;

                }

            } catch (Exception e) {
                // On any network or read failure, result keeps its previous value (null on the
                // first run) and flag stays 0.
                e.printStackTrace();
                Log.e("Loading connection  :", e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // The HUD is closed before the attachment check so that it also closes when the
            // fragment has been detached and the method returns early.
            hud.dismiss();
            if (getActivity() == null) return;
            String jsooo = result == null ? "" : result.trim();
            System.out.println(">>>>>>>>>>>>>>>" + result);
            System.out.println(">>>>>>>>>>>>>>>" + jsooo);
            String yes = result;
            // A null or empty result means no body arrived; with flag then 0, the No Images dialog
            // follows this snackbar.
            if (result == null || result.equalsIgnoreCase("")) {
                Snackbar.with(getActivity(), null)                             // context
                        .type(Type.SUCCESS)
                        .message("No Events!")              // message to display
                        .duration(Duration.SHORT)
                        .show();
            }
            else if(result != null && !result.isEmpty() && !result.equals("null") && result != "") {

                try {
                    // Expects a JSON array of objects that each carry image, album_id and
                    // event_id; a missing key throws JSONException and ends the loop.
                    JSONArray jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++)
                    {

                        flag = 1;
                        eg = new Event_Gallery_Model();
                        JSONObject json = jsonArray.getJSONObject(i);
                        Log.d("OutPut", json.getString("image"));
                        Gimage = json.getString("image");
                        Galbum_id=json.getString("album_id");
                        Gevent_id=json.getString("event_id");
                        eg.setGimage(Gimage);
                        eg.setGalbum_id(Galbum_id);
                        eg.setGevent_id(Gevent_id);
                        System.out.println("<<<galry_img>>>>" + galry_image);
                        egm.add(eg);
                        System.out.println("<<<oo>>>>" + eg);
                        // The adapter is rebuilt and set after each element, so items parsed
                        // before a JSONException still appear in the grid.
                        adapter = new Event_Gallery_adapter(egm,getActivity());
                        recyclerview.setAdapter(adapter);
                    }

                } catch (
                        JSONException e
                        )

                {
                    e.printStackTrace();
                }

                // Added each time this branch is reached; a tap looks up egm by the tapped
                // position.
                recyclerview.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        try {
                            // position indexes egm, the list the adapter shows, so the tapped
                            // cell's image URL goes out as url with the category id as des_id;
                            // GalleryDtls uses des_id to fetch the album again.
                            String gallery = egm.get(position).getGimage();
                            Intent i = new Intent(getActivity(), GalleryDtls.class);
                            i.putExtra("url", gallery);
                            System.out.println("galimg : " + gallery);
                            i.putExtra("des_id", Dat);
                            startActivity(i);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }));
            }
            else
            {
                Snackbar.with(getActivity(), null)                             // context
                        .type(Type.SUCCESS)
                        .message("No Events!")              // message to display
                        .duration(Duration.SHORT)
                        .show();
                System.out.println("nulllllllllllllllllllllllllllllllll");
            }
            // flag 0 here means nothing was found or the download failed; the dialog comes in
            // addition to any snackbar shown above.
            if (flag == 0) {

                System.out.println("inside alert dialog");

                new MaterialStyledDialog(getActivity())
                        .setTitle("Empty")
                        .setDescription("No Images")

                        .setPositive("Ok", new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                Log.d("MaterialStyledDialogs", "Do something!");
                            }
                        })
                        .show();
            }
        }
    }
}
