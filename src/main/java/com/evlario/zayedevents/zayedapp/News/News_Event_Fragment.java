/*
 * Lists news items fetched from the news service. onCreateView sets up a vertical RecyclerView and
 * starts DownloadData when a connection is detected; otherwise it only shows a snackbar.
 * DownloadData shows a spinner and reads the whole response body into result in the background.
 * Back on the UI thread it parses the body into the static enm list and installs an
 * Event_News_adapter over it. Tapping a row opens Zayed_News_Event_Desc_Fragment with the row
 * position, which that fragment uses to index enm, so enm must stay filled while the detail screen
 * is shown.
 */
package com.evlario.zayedevents.zayedapp.News;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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

public class News_Event_Fragment extends Fragment{
    View view;
    ProgressBar progress;
    KProgressHUD hud;
    /**
     * result carries the raw response body from the background step to the UI step; the other four
     * are scratch values for the item being parsed.
     */
    String result,news_id,news_title,news_content,news_img;
    /**
     * Static so Zayed_News_Event_Desc_Fragment can read the item at a tapped position; replaced by
     * a new list on every parse attempt.
     */
    static ArrayList<Event_News_Model> enm;
    Event_News_Model em;
    Event_News_adapter adapter;
    FrameLayout container;
    FragmentManager fragmentManager;
    Fragment fragment;
    RecyclerView recyclerview;
    String tag = "news";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.news_event_layout, container, false);
        progress = (ProgressBar) view.findViewById(R.id.progress_bar);
        recyclerview=(RecyclerView)view.findViewById(R.id.recyclerview);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(llm);
        // adapter is still null here unless this fragment instance has already finished a
        // download; the working adapter is set in onPostExecute.
        recyclerview.setAdapter(adapter);
        if (DetectConnection.checkInternetConnection(getActivity())) {
            new DownloadData().execute();

        }
        else {
            Snackbar.with(getActivity(), null)
                    .type(Type.SUCCESS)
                    .message("No Internet Connection")
                    .duration(Duration.SHORT)
                    .show();
        }
        return view;
    }

    private class DownloadData extends AsyncTask<Void, Void, Void> {
        ProgressDialog pd = null;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Spinner with the screen dimmed by half, dismissed in onPostExecute.
            hud = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDimAmount(0.5f)
                    .show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                HttpClient httpClient = new DefaultHttpClient();
                HttpPost post = new HttpPost("http://app.events.example/services/news.php");
                HttpResponse responsePOST = httpClient.execute(post);
                HttpEntity resEntity = responsePOST.getEntity();
                InputStream is = resEntity.getContent();
                // The body is decoded as ISO-8859-1 and rebuilt line by line, each line followed
                // by a newline, so a body of [] becomes "[]\n" and an empty body stays "".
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
            // The fragment may have been detached during the download, so nothing after this line
            // runs without an activity.
            if (getActivity() == null) return;
            hud.dismiss();
            System.out.println(">>>>>>>>>>>>>>>" + result);
            String movie_status = result;
            // Trimming removes the trailing newline added while reading, and an empty array means
            // the service has no news.
            if (result != null && result.trim().equalsIgnoreCase("[]")) {
                Snackbar.with(getActivity(), null)
                        .type(Type.SUCCESS)
                        .message("No News Available")
                        .duration(Duration.SHORT)
                        .show();
            }
            else if (result != null && !result.isEmpty() && !result.equals("null"))
            {
                enm = new ArrayList<>();
                try {
                    // The body must be a top-level JSON array of objects, each with newsid,
                    // newstitle, newscontent and newsimg. A missing key throws and ends the loop,
                    // leaving the items parsed so far in enm.
                    JSONArray arr = new JSONArray(result);
                    {
                        for (int i=0;i<arr.length();i++)
                        {
                            em=new Event_News_Model();
                            JSONObject jobje = arr.getJSONObject(i);
                            news_id=jobje.getString("newsid");
                            news_title=jobje.getString("newstitle");
                            news_content=jobje.getString("newscontent");
                            news_img=jobje.getString("newsimg");
                            em.setNews_id(news_id);
                            em.setNews_title(news_title);
                            em.setNews_content(news_content);
                            em.setNews_img(news_img);
                            System.out.println("<<news_id>>>>"+news_id);
                            System.out.println("<< news_title>>>>"+news_title);
                            System.out.println("<< news_content>>>"+news_content);
                            enm.add(em);
                            System.out.println(""+em);
                            // A new adapter over the same growing list is set after each item, so
                            // after the loop the list shows every item parsed before any
                            // exception.
                            adapter=new Event_News_adapter(enm,getActivity());
                            recyclerview.setAdapter(adapter);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

       // The tapped position is passed to the detail fragment as pos. It matches an index in enm
       // because the rows are bound from enm in order.
       recyclerview.addOnItemTouchListener(
               new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                   @Override
                   public void onItemClick(View view, int position) {
                       Fragment fragment = new Zayed_News_Event_Desc_Fragment();
                       FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                       ft.replace(R.id.frame_container, fragment, tag);
                       Bundle b=new Bundle();
                       b.putInt("pos",position);
                       System.out.println(">>>>><<<"+position);
                       fragment.setArguments(b);
                       // Added to the back stack under the news tag, so Back returns to this list.
                       ft.addToBackStack(tag).commit();

                   }
               })
       );



            }
            else {
                Snackbar.with(getActivity(), null)
                        .type(Type.SUCCESS)
                        .message("No News Available")
                        .duration(Duration.SHORT)
                        .show();
                System.out.println("nulllllllllllllllllllllllllllllllll");
            }
        }

    }
}
