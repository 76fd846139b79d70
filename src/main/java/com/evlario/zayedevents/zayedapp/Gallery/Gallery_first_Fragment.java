/*
 * Shows a two-column grid of album entries for one event and opens the album that is tapped.
 * onCreateView reads the event id from the des_id argument and, when DetectConnection reports a
 * connection, starts DownloadData1. That task shows a spinner and posts to the album service with
 * the id in the query string. It keeps the raw body in the field result and, back on the main
 * thread, parses it as a JSON array into the static list egfm and binds that list to the grid. It
 * also adds a click handler that replaces frame_container with an Event_Gallery_Fragment for the
 * tapped entry's category id.
 */
package com.evlario.zayedevents.zayedapp.Gallery;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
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

public class Gallery_first_Fragment extends Fragment {

    View view;
    Fragment fragment;
    FragmentManager fragmentManager;
    FrameLayout container;
    /**
     * Raw response body, written by doInBackground on the worker thread and read by onPostExecute;
     * it is null until a download finishes and keeps its earlier value when a later download
     * throws.
     */
    String result ;
    RecyclerView recyclerview;
    /**
     * Static, so every instance of this fragment shares this list; each parse replaces it, and the
     * click handler reads it at click time.
     */
    static ArrayList<Event_Gallery_First_Model> egfm;
    static ArrayList<UpcomingModel> upm;
    Event_Gallery_First_adapter adapter;
    /**
     * Spinner created in onPreExecute and dismissed first thing in onPostExecute.
     */
    KProgressHUD hud;
    String image,event_id,category_id,category_name,kl;
    Event_Gallery_First_Model efg;
    String tag = "eventss",galry_image,Dat;
    ProgressBar progress;

    /**
     * Set to 1 once a response is read or a JSON entry is parsed; if it is still 0 at the end of
     * onPostExecute, the No Images message is shown.
     */
    int flag=0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {

            /* Receive arguments */
            view = inflater.inflate(R.layout.fragment_enent_gallery_first_photo_fragment, container, false);
            progress = (ProgressBar) view.findViewById(R.id.progress_bar);

            Bundle args     =   getArguments();
            // Event id that goes into the request query; an exception here is only printed, and
            // Dat stays null.
            Dat    =   args.getString("des_id");
            System.out.println(">>>>>>daaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaahhhhhhhhhhhhhhh>>>>>>>>>" + Dat);

        } catch (Exception e) {
            e.printStackTrace();
        }

        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerview.setHasFixedSize(true);

        //Linear Layout Manager
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        //Set Layout Manager
        recyclerview.setLayoutManager(llm);
        // Replaces the linear manager set just above, so items are laid out in a grid of two
        // columns.
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        /*-----------------------------------------------Fetching JSON from downloaded data--------------------------------------*/

        boolean is_internet = DetectConnection.checkInternetConnection(getActivity());
        // With no connection no request is made and only the Snackbar message appears.
        if (is_internet == true) {
            DownloadData1 dd1 = new DownloadData1();
            dd1.execute();
        } else {
            Snackbar.with(getActivity(),null);
            Snackbar.type(Type.SUCCESS);
            Snackbar.message("No Internet Connection!");
            Snackbar.duration(Duration.SHORT);
            Snackbar.show();
        }

        return view;
    }

    private class DownloadData1 extends AsyncTask<Void, Void, Void> {
        ProgressDialog pd = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Dims the screen to half while the request runs; the field hud keeps the spinner so
            // that onPostExecute can dismiss it.
            hud = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDimAmount(0.5f)
                    .show();



        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Reset at the start of each run so that a flag left from an earlier run cannot hide a
            // failure in this one.
            flag=0;
            try {

                HttpClient objHttpClient = new DefaultHttpClient();
                System.out.println("http://gallery-api.example/services/eventgallery.php?event_id=" + Dat);
                HttpPost objHttpPost = new HttpPost("http://gallery-api.example/services/eventalbum.php?event_id="+Dat);
                HttpResponse objHttpresponse = objHttpClient.execute(objHttpPost);
                HttpEntity objHttpEntity = objHttpresponse.getEntity();
                InputStream objInputStream = objHttpEntity.getContent();
                // The body is decoded as ISO-8859-1 with an 8-character buffer and rebuilt line by
                // line, each line followed by a newline, so a one-line body such as [] becomes []
                // plus a newline.
                BufferedReader reader = new BufferedReader(new InputStreamReader(objInputStream, "iso-8859-1"), 8);
                StringBuilder builder = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    builder.append(line + "\n");
                }
                objInputStream.close();
                result = builder.toString();
                if (result != ""&& result != "null") {
                  flag=1;
                } else {
                    flag=0;
                }
            } catch (Exception e) {
                // A network or read failure is only logged; result then keeps its previous value
                // and flag stays 0.
                e.printStackTrace();
                Log.e("Loading connection  :", e.toString());
            }

            return null;

        }

        @Override
        protected void onPostExecute(Void result1) {
            hud.dismiss();
            // Stops if the fragment was detached while the request ran, since the Snackbar and the
            // click handler need the Activity.
            if (getActivity() == null) return;
            // a failed download leaves no response; treat it as empty
            if (result == null) {
                result = "";
            }
            String y = result.trim();
            System.out.println(">>>>>>>>>>>>>>>" + result);
            System.out.println(">>>>>>>>>>>>>>>" + y);
            String g = result;
            // Only an empty body reaches this branch, or a failed first download turned into empty
            // above; the untrimmed text is compared.
            if (result.equalsIgnoreCase("")) {
                Snackbar.with(getActivity(), null);
                Snackbar.type(Type.SUCCESS);
                Snackbar.message("Currently No Images!");
                Snackbar.duration(Duration.SHORT);
                Snackbar.show();

            } else {

                if (result == null || result.isEmpty()||result.equals("null")||result == ""){
                    System.out.println("nulllllllllllllllllllllllllllllllll");
                }else{

                    try {

                        // Expects a top-level JSON array; anything else throws JSONException,
                        // which is caught below.
                        JSONArray resArray = new JSONArray(result);
                        egfm = new ArrayList<Event_Gallery_First_Model>();
                        for (int i = 0; i < resArray.length(); i++) {

                            flag=1;
                            efg = new Event_Gallery_First_Model();
                            // Each object must carry event_id, category_id, category_name and
                            // image; a missing key throws and ends the loop, and entries already
                            // added stay on screen because the adapter is set inside the loop.
                            JSONObject jsonObject = resArray.getJSONObject(i);
                            Log.d("OutPut", jsonObject.getString("image"));
                            event_id= jsonObject.getString("event_id");
                            category_id= jsonObject.getString("category_id");
                            category_name= jsonObject.getString("category_name");
                            image= jsonObject.getString("image");
                            efg.setCategory_id(category_id);
                            efg.setEvent_id(event_id);
                            efg.setCategory_name(category_name);
                            efg.setImage(image);

                            System.out.println("<<<galry_img>>>>"+galry_image);
                            egfm.add(efg);
                            System.out.println("<<<oo>>>>" + efg);
                            // A new adapter is built and attached after every entry, so 3 entries
                            // create 3 adapters and the last one shows all 3.
                            adapter = new Event_Gallery_First_adapter(egfm,getActivity());

                            recyclerview.setAdapter(adapter);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Added after each completed download; position is used as an index into egfm,
                    // the list the grid adapter was built from.
                    recyclerview.addOnItemTouchListener(
                            new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {

                                    try {

                                        Fragment fragment = new Event_Gallery_Fragment();
                                        FragmentManager fl = getActivity().getSupportFragmentManager();
                                        FragmentTransaction ft = fl.beginTransaction();
                                        // Put on the back stack under tag, so Back returns to this
                                        // grid.
                                        ft.replace(R.id.frame_container, fragment, tag);
                                        Bundle bundle = new Bundle();
                                        // Only the tapped entry's category id is passed, under
                                        // cat_id, and the arguments are set before commit.
                                        bundle.putString("cat_id", egfm.get(position).getCategory_id());

                                        System.out.println(">>>>><<<"+position);
                                        fragment.setArguments(bundle);
                                        ft.addToBackStack(tag).commit();

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }));

                }
            }





            // flag is still 0 here when the download failed and no entry was parsed, so this
            // message is the fallback for that case.
            if (flag==0){
                System.out.println("inside alert dialog");
                Snackbar.with(getActivity(), null);
                Snackbar.type(Type.SUCCESS);
                Snackbar.message("Currently No Images!");
                Snackbar.duration(Duration.SHORT);
                Snackbar.show();

            }

        }

    }



}
