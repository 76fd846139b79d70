/*
 * Builds the signed-in user's account screen, with four tabs (events, notifications, downloads,
 * support) that swap which list or panel is visible and load that tab's data. onCreateView reads
 * the username, user id and photo from the "MyPref" preferences and wires every button only when
 * the username is non-empty; otherwise it shows a login prompt and wires nothing. Events load
 * through DownloadData1, notifications through DownloadData2, and the support thread through
 * insertsupportreply via Volley. Downloads combine a Volley listing with file names found in a
 * local folder. State is shared through fields: result and result1 carry response bodies from
 * background threads to onPostExecute, the static mem list backs event clicks, and the "questn"
 * key in the "support" preferences decides which support panel shows first.
 */
package com.evlario.zayedevents.zayedapp.myevent;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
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
import com.squareup.picasso.Picasso;
import com.evlario.zayedevents.zayedapp.DetectConnection;
import com.evlario.zayedevents.zayedapp.MainActivity;
import com.evlario.zayedevents.zayedapp.R;
import com.evlario.zayedevents.zayedapp.download.DownloadsModel;
import com.evlario.zayedevents.zayedapp.download.Event_adapter1;
import com.evlario.zayedevents.zayedapp.events.RecyclerItemClickListener;
import com.evlario.zayedevents.zayedapp.events.Zayed_Event_Fragment;
import com.evlario.zayedevents.zayedapp.login.LoginActivity;
import com.evlario.zayedevents.zayedapp.navitems.NetworkCheckingClass;
import com.evlario.zayedevents.zayedapp.profileupdation.Update_Profile_Activity;
import com.evlario.zayedevents.zayedapp.speakers.CircleTransform;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every view and parsed value lives in a field, so the click listeners, Volley callbacks and
 * AsyncTasks all read and write the same state on this fragment instance.
 */
public class My_Event_Fragment extends Fragment {
    ImageView updt;
    RecyclerView recyclerview,recyclerview1,recyclerView3;
    FragmentManager fragmentManager;
    Fragment fragment;
    TextView Mynam;
    RecyclerView lv;
    ImageView pfile;
    TextView emptyText;
    KProgressHUD hud;
    FrameLayout container;

    /**
     * Scratch fields that the parsing loops overwrite on each JSON element; they keep only the
     * last parsed element's values.
     */
    String Reg_id,full_name,phone,email,dob,galry_image,audioFile,Dat,reply,fullname,photo,user_id1,notification_id,notificationtitle,notificationcontent,question,request,dats;
    /**
     * Hand-off slots for the response bodies: doInBackground writes them on a worker thread and
     * onPostExecute reads them on the main thread. Each one keeps its previous value if a later
     * request throws.
     */
    String result,result1;
    Button  EV_NT,NOT_FY,support_questn,support_reply,download,support;
    TextView txt_questn,txt_reply;
    EditText edt_request,edt_reply;
    LinearLayout suprtrequest,supportreply;
    View view;
    /**
     * Notification list rebuilt by DownloadData2; static, so it is shared by every instance of
     * this fragment.
     */
    static   ArrayList<Notfy_Event_Model> nem;
    /**
     * Upcoming-event list rebuilt by DownloadData1. The event click handler indexes into it at
     * click time, so the position refers to whatever list was loaded most recently.
     */
    public static ArrayList<My_Event_Model> mem;
    /**
     * Used both as the fragment tag and as the back-stack entry name when this screen is replaced,
     * so Back returns here.
     */
    String tag = "myaccount";
    ProgressBar progress;
    ArrayList<String> FilesInFolder;
    LinearLayout ll;
    String event_id,event_name, event_venue, event_from, event_to, event_desc, event_image,userid_new,user_id;

    My_Event_adapter adapter;
    My_Notify_adapter adapter1;
    Event_adapter1 my_event_adapter;

    ArrayList<SupportModel> supportModelArrayList ;
    MysupportAdapter mysupportAdapter;
    My_Event_Model me;
    Notfy_Event_Model ne;
    CollapsingToolbarLayout collapsingToolbar;
    /**
     * Holds the current event click handler so DownloadData1 can remove it before adding a new
     * one; without this, each reload would stack another handler and one tap would open several
     * fragments.
     */
    RecyclerItemClickListener eventClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout holds all four tab panels at once; the tabs only toggle their visibility.
        view =  inflater.inflate(R.layout.dummy_layout, container, false);
        edt_request = (EditText) view.findViewById(R.id.edt_request);
        txt_questn = (TextView) view.findViewById(R.id.txt_questn);
        txt_reply = (TextView) view.findViewById(R.id.txt_reply);
        suprtrequest = (LinearLayout) view.findViewById(R.id.supportreq);
        supportreply = (LinearLayout) view.findViewById(R.id.supportreply);
        recyclerView3 = (RecyclerView)view.findViewById(R.id.recyclerview3);
        progress = (ProgressBar) view.findViewById(R.id.progress_bar);
        collapsingToolbar=(CollapsingToolbarLayout)view.findViewById(R.id.collapsing_toolbar);
        Mynam=(TextView)view.findViewById(R.id.textView12);
        pfile=(ImageView)view.findViewById(R.id.imageView9);
        emptyText = (TextView) view.findViewById(android.R.id.empty);
        lv = (RecyclerView) view.findViewById(R.id.filelistnew);
        ll = (LinearLayout) view.findViewById(R.id.ll);
        // Captured once when the view is created, then used as the event_id query value for the
        // downloads listing.
        dats = Zayed_Event_Fragment.getEventId();
        SharedPreferences prefs = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The "username" value is the login gate below. userid_new is the id sent to every
        // service, and it may be null even when the username is set.
        Reg_id = prefs.getString("username", null);
        userid_new = prefs.getString("user_id", null);
        fullname = prefs.getString("fullname", null);
        photo = prefs.getString("photo", null);

        System.out.println("<<<<<<<<<sharedname>>>>"+userid_new);
        System.out.println(",,,,,,,,,,,,shared,,,,,,,,,,,,,,,,"+Reg_id);
        System.out.println(",,,,,,,,,,,,image,,,,,,,,,,,,,,,,"+photo);
        System.out.println("<<<<<<<<<sharedname>>>>"+Reg_id);
        System.out.println(",,,,,,,,,,,,shared,,,,,,,,,,,,,,,,"+Reg_id);

        // Only a non-null, non-empty username counts as logged in; otherwise the dialog branch
        // runs, no tab is wired, and nothing is loaded.
        if (Reg_id != null && !Reg_id.isEmpty()) {
            SharedPreferences prefs1 = getActivity().getSharedPreferences("support", Context.MODE_PRIVATE);
            String question = prefs1.getString("questn", null);
            System.out.println("<<<<<<<<<sharedname>>>>"+question);
            // A stored question means insertsupportreply has already received a thread for this
            // user, so the reply panel shows instead of the request form.
            if (question != null){
                suprtrequest.setVisibility(View.INVISIBLE);
                supportreply.setVisibility(View.VISIBLE);
            }else{
                suprtrequest .setVisibility(View.VISIBLE);
                supportreply .setVisibility(View.INVISIBLE);
            }
            updt=(ImageView)view.findViewById(R.id.imageView14);
            // Replaces the shared frame_container with the profile-update fragment and adds the
            // transaction to the back stack under tag, so Back returns to this screen. The Bundle
            // it passes is empty.
            updt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Fragment fragment = new Update_Profile_Activity();
                    FragmentTransaction myaccount = getActivity().getSupportFragmentManager().beginTransaction();
                    myaccount.replace(R.id.frame_container, fragment, tag);
                    Bundle args = new Bundle();
                    fragment.setArguments(args);
                    myaccount.addToBackStack(tag).commit();

                }
            });
            // Shows the stored username, not the full name.
            Mynam.setText(Reg_id);
            // Loads the stored photo URL and crops it to a circle before putting it in the profile
            // image view.
            Picasso.with(getActivity()).load(photo).transform(new CircleTransform()).into(pfile);
            NOT_FY = (Button) view.findViewById(R.id.button5);
            download=(Button) view.findViewById(R.id.Downloads);
            support=(Button) view.findViewById(R.id.Support);
            EV_NT=(Button) view.findViewById(R.id.button2);

            // The green drawable marks the active tab. Events starts highlighted because the
            // initial load at the end of this branch fetches events.
            download.setBackgroundResource(R.drawable.roundedrectangle);
            EV_NT.setBackgroundResource(R.drawable.rounded_rectangle_green);
            support.setBackgroundResource(R.drawable.roundedrectangle);
            NOT_FY.setBackgroundResource(R.drawable.roundedrectangle);
            support_questn=(Button)view.findViewById(R.id.btn_supprt_questn);
            support_reply=(Button)view.findViewById(R.id.btn_supprt_reply);

            // Switches the support tab from the thread view to the question form: it hides the
            // thread list and its own button, and shows the text field and send button.
            support_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    support_questn.setVisibility(View.VISIBLE);
                    edt_request.setVisibility(View.VISIBLE);
                    recyclerView3.setVisibility(View.GONE);
                    suprtrequest.setVisibility(View.VISIBLE);
                    support_reply.setVisibility(View.GONE);
                    emptyText.setVisibility(View.GONE);
                }
            });
            support_questn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    insertsupportreq();

                }

                // Reads the question text when the button is tapped. Volley then calls getParams
                // while building the request, and that reads the same request field.
                private void insertsupportreq(){

                    recyclerView3.setVisibility(View.VISIBLE);
                    support_reply.setVisibility(View.VISIBLE);
                    support_questn.setVisibility(View.VISIBLE);
                    edt_request.setVisibility(View.VISIBLE);
                    request = edt_request.getText().toString();
                    emptyText.setVisibility(View.GONE);
                    boolean t = new NetworkCheckingClass(getActivity()).ckeckinternet();
                    System.out.println("login....i" + t);

                    // Success is recognised only when the body is exactly the JSON string
                    // "success", quotes included. contentEquals compares every character, so a
                    // trailing newline or extra whitespace takes the else branch.
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://app.exampleorg.example/services/supportrequest.php", new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            System.out.println("resultresponse" + response);
                            if (response.contentEquals("\"success\"")) {

                                // On success the thread is reloaded from the server, which also
                                // stores the first question in preferences, and the reply panel
                                // replaces the form.
                                insertsupportreply();

                                supportreply.setVisibility(View.VISIBLE);
                                suprtrequest.setVisibility(View.INVISIBLE);
                            }

                            else {
                                // Any other body hides the progress bar and shows a short
                                // snackbar; the form stays visible so the question can be sent
                                // again.
                                progress.setVisibility(View.GONE);
                                Snackbar.with(getActivity(), null);
                                Snackbar.type(Type.SUCCESS);
                                Snackbar.message("Invalid Username or Password!");
                                Snackbar.duration(Duration.SHORT);
                                Snackbar.show();
                            }

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    }) {
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            // Sent as form fields: the stored user id and the question text taken
                            // when the button was tapped.
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("user_id",userid_new);
                            params.put("question",request);

                            return params;

                        }
                    };
                    // A new request queue is created on each send. The policy uses a 30000 ms
                    // timeout and 0 retries, so a POST that times out is not sent a second time.
                    RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                            30000,
                            0,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    requestQueue.add(stringRequest);

                }
            });

            // Support tab. It reaches recyclerview and recyclerview1, which are assigned later in
            // onCreateView; a click can only arrive after onCreateView has returned, so both are
            // set by then.
            support.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    support_reply.setVisibility(View.VISIBLE);

                    support.setBackgroundResource(R.drawable.rounded_rectangle_green);
                    EV_NT.setBackgroundResource(R.drawable.roundedrectangle);
                   download.setBackgroundResource(R.drawable.roundedrectangle);
                    NOT_FY.setBackgroundResource(R.drawable.roundedrectangle);
                    emptyText.setVisibility(View.GONE);
                    supportreply.setVisibility(View.VISIBLE);
                    support_questn.setVisibility(View.VISIBLE);
                    edt_request.setVisibility(View.VISIBLE);
                    recyclerview1.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.GONE);
                    lv.setVisibility(View.GONE);
                    recyclerView3.setVisibility(View.VISIBLE);
                    // Fetches the user's question and reply thread into recyclerView3.
                    insertsupportreply();

                }
            });

            // Downloads tab. It starts the remote listing when the NetworkCheckingClass check
            // passes, then separately lists local files when DetectConnection reports a
            // connection.
            download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    download.setBackgroundResource(R.drawable.rounded_rectangle_green);
                    EV_NT.setBackgroundResource(R.drawable.roundedrectangle);
                    support.setBackgroundResource(R.drawable.roundedrectangle);
                    NOT_FY.setBackgroundResource(R.drawable.roundedrectangle);


                    boolean t = new NetworkCheckingClass(getActivity()).ckeckinternet();
                    System.out.println("daattt" +dats);
                    // Final, so the Volley callback can fill it. The same list object is passed to
                    // the adapter below before the response arrives, which means entries parsed
                    // later land in that shared list.
                    final  ArrayList<DownloadsModel> downloadsModelArrayList = new ArrayList<DownloadsModel>();
                    if (t) {
                        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
                        // The event id was captured from Zayed_Event_Fragment when this view was
                        // created, so every tap queries that same event.
                        String URLstr = "http://app.exampleorg.example/services/download.php?event_id="+dats;
                        StringRequest stringRequest = new StringRequest(Request.Method.GET, URLstr, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                System.out.println("++++++++++++++RESPONSE+++++++++++++++ log downloadd  :" + response);
                                try {

                                    // Expects a JSON array of objects that each have event_id,
                                    // title and links. A missing key throws JSONException, which
                                    // ends the loop and keeps only the entries parsed before it.
                                    JSONArray jsonArray = new JSONArray(response);
                                    System.out.println("00");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        DownloadsModel m1 = new DownloadsModel();
                                        JSONObject jsonResponse = jsonArray.getJSONObject(i);

                                        String  event_id = jsonResponse.getString("event_id");
                                        String title = jsonResponse.getString("title");
                                        String links = jsonResponse.getString("links");

                                        m1.setEvent_id(event_id);
                                        m1.setTitle(title);
                                        m1.setLinks(links);
                                        downloadsModelArrayList.add(m1);


                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();

                                }

                            }

                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        });
                        requestQueue.add(stringRequest);


                    } else {
                        // Shown only when the NetworkCheckingClass check fails; in that case the
                        // list stays empty.
                        Snackbar.with(getActivity(), null);
                        Snackbar.type(Type.SUCCESS);
                        Snackbar.message("Oops Your Connection Seems Off..!");
                        Snackbar.duration(Duration.SHORT);
                        Snackbar.show();
                    }
                    if (!DetectConnection.checkInternetConnection(getActivity())) {
                        Snackbar.with(getActivity(), null);
                        Snackbar.type(Type.SUCCESS);
                        Snackbar.message("Oops Your Connection Seems Off..!");
                        Snackbar.duration(Duration.SHORT);
                        Snackbar.show();
                    }else{

                        // Hides the support panels and the two other lists so only the downloads
                        // list or the empty message shows.
                        suprtrequest.setVisibility(View.GONE);
                        supportreply.setVisibility(View.GONE);
                        recyclerview1.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.GONE);

                        //get the list of all files
                        ArrayList<String> FilesInFolder = GetFiles(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+ userid_new+"/exampleorg");

                        System.out.println("pathh..."+Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+userid_new+"/exampleorg");
                        // GetFiles never returns null, so this branch runs for an empty folder or
                        // a missing user id. In either case the list is hidden and a message shows
                        // instead.
                        if (FilesInFolder == null || FilesInFolder.isEmpty() || userid_new== null) {
                            lv.setVisibility(View.GONE);
                            emptyText.setVisibility(View.VISIBLE);
                            emptyText.setText("Currently you dont have any downloads!!!");
                        } else {
                            ll.setVisibility(View.VISIBLE);
                            lv.setVisibility(View.VISIBLE);
                            emptyText.setVisibility(View.INVISIBLE);
                            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            lv.setLayoutManager(linearLayoutManager);
                            // The adapter gets the file names, which are names only and not paths,
                            // together with the remote listing.
                            my_event_adapter= new Event_adapter1(getActivity(), FilesInFolder, downloadsModelArrayList);
                            lv.setAdapter(my_event_adapter);

                        }

                    }
                }
                //get the list of all files
                public ArrayList<String> GetFiles(String DirectoryPath) {
                    ArrayList<String> MyFiles = new ArrayList<String>();
                    File f = new File(DirectoryPath);
                    f.mkdirs();
                    File[] files = f.listFiles();
                    if (files != null) {
                        for (int i = 0; i < files.length; i++) {
                            MyFiles.add(files[i].getName());

                            System.out.println("files[i].getName()" + i + files[i].getName());
                        }
                    }
                    return MyFiles;
                }
                private void list(){

                }
            });

            // Events tab. It does anything only when DetectConnection reports a connection;
            // otherwise the highlight and the visible panel stay as they were and a snackbar
            // shows.
            EV_NT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DetectConnection.checkInternetConnection(getActivity())) {
                        download.setBackgroundResource(R.drawable.roundedrectangle);
                        EV_NT.setBackgroundResource(R.drawable.rounded_rectangle_green);
                        support.setBackgroundResource(R.drawable.roundedrectangle);
                        NOT_FY.setBackgroundResource(R.drawable.roundedrectangle);
                        lv.setVisibility(View.GONE);
                        suprtrequest.setVisibility(View.GONE);
                        supportreply.setVisibility(View.GONE);
                        recyclerview1.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.VISIBLE);
                        // Reloads the events every time the tab is tapped; no result is cached
                        // between taps.
                        new DownloadData1().execute();
                    }else {
                        Snackbar.with(getActivity(), null);
                        Snackbar.type(Type.SUCCESS);
                        Snackbar.message("Oops Your Connection Seems Off..!");
                        Snackbar.duration(Duration.SHORT);
                        Snackbar.show();
                    }
                }
            });
            // The notification tab is highlighted before the connection check, so it turns green
            // even when nothing loads.
            NOT_FY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    download.setBackgroundResource(R.drawable.roundedrectangle);
                    EV_NT.setBackgroundResource(R.drawable.roundedrectangle);
                    support.setBackgroundResource(R.drawable.roundedrectangle);
                    NOT_FY.setBackgroundResource(R.drawable.rounded_rectangle_green);
                    if (DetectConnection.checkInternetConnection(getActivity())) {
                        emptyText.setVisibility(View.GONE);
                        lv.setVisibility(View.GONE);
                        suprtrequest.setVisibility(View.GONE);
                        supportreply.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.GONE);
                        recyclerview1.setVisibility(View.VISIBLE);
                        new DownloadData2().execute();
                    }else {
                        Snackbar.with(getActivity(), null);
                        Snackbar.type(Type.SUCCESS);
                        Snackbar.message("Oops Your Connection Seems Off..!");
                        Snackbar.duration(Duration.SHORT);
                        Snackbar.show();
                    }
                }
            });

            // On first creation adapter and adapter1 are still null, so both lists start with no
            // adapter. The AsyncTasks set real adapters once their data is parsed.
            recyclerview=(RecyclerView)view.findViewById(R.id.recyclerview);
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerview.setLayoutManager(linearLayoutManager);
            recyclerview.setAdapter(adapter);

            recyclerview1=(RecyclerView)view.findViewById(R.id.recyclerview1);
            final  LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
            linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerview1.setLayoutManager(linearLayoutManager1);
            recyclerview1.setAdapter(adapter1);

            // The initial load fetches upcoming events, matching the events tab that is
            // highlighted by default.
            if (DetectConnection.checkInternetConnection(getActivity())) {
                new DownloadData1().execute();
            }else {
                Snackbar.with(getActivity(), null);
                Snackbar.type(Type.SUCCESS);
                Snackbar.message("Oops Your Connection Seems Off..!");
                Snackbar.duration(Duration.SHORT);
                Snackbar.show();
            }
        } else {
            // Not logged in: "No" opens MainActivity and "Yes" opens LoginActivity, and both close
            // the dialog. The returned view has no button listeners in this branch.
            new SweetAlertDialog(getActivity(), SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                    .setTitleText("Please Login")
                    .setContentText("Do you want to Login Now?")
                    .setCancelText("No")
                    .setConfirmText("Yes")
                    .setCustomImage(R.drawable.background)
                    .showCancelButton(true)

                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            startActivity(intent);
                            sDialog.cancel();

                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            Intent intent1 = new Intent(getActivity(), LoginActivity.class);

                            startActivity(intent1);
                            sweetAlertDialog.cancel();
                        }
                    })
                    .show();
        }
        return view;
    }

    //read the file
    private void open_File(String filename) {

        // Looks for the file in a fixed subfolder of Downloads, which is a different folder from
        // the one the downloads tab lists.
        File file = new File((Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+"/exampleorg_events"), filename);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/pdf");
        // NO_HISTORY keeps the viewer activity out of the back stack once the user leaves it. The
        // chooser lets the user pick an app that handles PDFs.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        Intent intent2 = Intent.createChooser(intent, "Open With");
        try {
            // If no activity can handle the chooser intent, the exception is caught and the tap
            // does nothing.
            startActivity(intent2);
        } catch (ActivityNotFoundException e) {

        }
    }

    /**
     * POSTs the user id and expects a JSON array of objects with user_id, question and reply. It
     * fills recyclerView3 with the thread and stores the first question under "questn" in the
     * "support" preferences, which the next onCreateView uses to choose between the form and the
     * reply panel. Called from the support tab and after a successful question send.
     */
    public void insertsupportreply(){

        boolean t = new NetworkCheckingClass(getActivity()).ckeckinternet();
        System.out.println("login....i" + t);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://app.exampleorg.example/services/supportrequestreply.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A new list on every response, so entries from an earlier fetch never carry over.
                supportModelArrayList = new ArrayList<SupportModel>();

                try {
                    JSONArray jsonResponse = new JSONArray(response);

                    for (int i=0;i<jsonResponse.length();i++){

                        SupportModel model = new SupportModel();
                        // A missing key in any element throws JSONException, which skips the rest
                        // of the loop, the adapter setup and the preference write below.
                        JSONObject jsonObject = jsonResponse.getJSONObject(i);
                        user_id = jsonObject.getString("user_id");
                        question = jsonObject.getString("question");
                        reply = jsonObject.getString("reply");

                        model.setQuestion(question);
                        model.setReply(reply);
                        model.setUserid(user_id);

                        supportModelArrayList.add(model);

                    }
                    System.out.println("result"+response);
                    if (!response.equals("null")) {
                        mysupportAdapter = new MysupportAdapter(supportModelArrayList, getActivity());
                        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView3.setLayoutManager(linearLayoutManager);
                        recyclerView3.setAdapter(mysupportAdapter);

                        // Only the first element's question is stored. An empty array gives null,
                        // so nothing is written, and a question saved earlier stays in
                        // preferences.
                        String question  = supportModelArrayList.isEmpty() ? null : supportModelArrayList.get(0).getQuestion();
                        if (question != null){
                            SharedPreferences.Editor editor = getActivity().getSharedPreferences("support", Context.MODE_PRIVATE).edit();
                            editor.putString("questn", question);
                            // commit writes to disk synchronously on the main thread before
                            // returning.
                            editor.commit();
                            System.out.println("resultquestn"+supportModelArrayList.get(0).getQuestion());
                        }
                    }
                    else {
                        suprtrequest.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.GONE);
                        Snackbar.with(getActivity(), null);
                        Snackbar.type(Type.SUCCESS);
                        Snackbar.message("Invalid Username or Password!");
                        Snackbar.duration(Duration.SHORT);
                        Snackbar.show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id",userid_new);
                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Same policy as the question send: a 30 second timeout and no retry of the POST.
        requestQueue.add(stringRequest);
    }

    //Downloading notification info
    private class DownloadData2 extends AsyncTask<Void, Void, Void> {
        ProgressDialog pd =null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The HUD is kept in a field because onPostExecute, a separate callback, must dismiss
            // it.
            hud=KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDimAmount(0.5f)
                    .show();
        }

        @Override
        protected  Void doInBackground(Void... params) {

            // The user id goes in the query string even though the request is a POST with no body;
            // a null userid_new is sent as the text "null".
            String url = "http://app.exampleorg.example/services/eventnotifications.php?user_id=" + userid_new;
            try {
                HttpClient client = new DefaultHttpClient();
                HttpPost post = new HttpPost(url);
                org.apache.http.HttpResponse response = client.execute(post);
                HttpEntity entity = response.getEntity();
                InputStream inputStream = entity.getContent();
                // Reads the body as ISO-8859-1 lines and appends "\n" after each line, so any
                // non-empty body ends with a newline.
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,"iso-8859-1"), 8);
                StringBuilder builder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line + "\n");
                }
                inputStream.close();
                result=builder.toString();
            } catch (Exception e) {
                // A failed request is only logged, and result keeps its previous value: null on
                // the first run, or the last successful body.
                Log.e("Loading connection  :", e.toString());
            }
            return null;
        }

        @Override

        protected void onPostExecute(Void dummy) {


            hud.dismiss();
            String trimmed = result != null ? result.trim() : null;
            System.out.println(">>>>>>>>>>>>>>>" + result);
            System.out.println(">>>>>>>>>>>>>>>"+trimmed);

                // Trimming is needed here because of the appended newline. For example, a body of
                // [] becomes "[]\n", trims to "[]", and shows the no-events message.
                if (result != null && result.trim().equalsIgnoreCase("[]")) {
                    Snackbar.with(getActivity(), null);
                    Snackbar.type(Type.CUSTOM, Color.parseColor("#00a7a5"));
                    Snackbar.message("Currently No Events!");
                    Snackbar.duration(Duration.SHORT);
                    Snackbar.show();
                }

                else if (result != null && !result.isEmpty() && !result.equals("null")) {

                // A new list is built each run and assigned to the static field, replacing the
                // previous notifications.
                nem = new ArrayList<Notfy_Event_Model>();
                try {

                    JSONArray jsonArray = new JSONArray(result);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        ne = new Notfy_Event_Model();
                        JSONObject jsonResponse = jsonArray.getJSONObject(i);
                        // Each element must have user_id, notification_id, notificationtitle and
                        // notificationcontent; a missing one throws and ends parsing, keeping the
                        // rows added so far.
                        user_id1 = jsonResponse.getString("user_id");
                        notification_id = jsonResponse.getString("notification_id");
                        notificationtitle = jsonResponse.getString("notificationtitle");
                        notificationcontent = jsonResponse.getString("notificationcontent");

                        ne.setUser_id1(user_id1);
                        ne.setNotification_id(notification_id);
                        ne.setNotificationtitle(notificationtitle);
                        ne.setNotificationcontent(notificationcontent);
                        Mynam.setText(Reg_id);
                        nem.add(ne);
                        System.out.println("<<<oo>>>>" + me);

                        // The adapter is recreated for every element. After the loop the list
                        // shows an adapter built over the complete list, and on JSON failure it
                        // shows the rows added before the failure.
                        adapter1 = new My_Notify_adapter(nem, getActivity());
                        recyclerview1.setAdapter(adapter1);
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
                // Reached when result is still null or starts with "null"; nothing changes on
                // screen.
                System.out.println("nulllllllllllllllllllllllllllllllll");
            }
        }
    }

    //Downloading events info
    private class DownloadData1 extends AsyncTask<Void, Void, Void> {
        ProgressDialog pd =null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress.setVisibility(View.VISIBLE);
        }

        @Override
        protected  Void doInBackground(Void... params) {

            // The request takes no user parameter, so every user gets the same upcoming-event
            // list.
            String url = "http://app.exampleorg.example/services/events.php?type=upcoming";
            try {
                HttpClient client = new DefaultHttpClient();
                HttpPost post = new HttpPost(url);
                org.apache.http.HttpResponse response = client.execute(post);
                HttpEntity entity = response.getEntity();
                InputStream inputStream = entity.getContent();
                // Same reading as DownloadData2: ISO-8859-1, with "\n" appended after each line,
                // so an empty body leaves result1 as "" and any other body ends with a newline.
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,"iso-8859-1"), 8);
                StringBuilder builder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line + "\n");
                }
                inputStream.close();
                result1=builder.toString();
            } catch (Exception e) {
                // On failure result1 keeps its earlier value, so a failed reload shows the
                // previous events again.
                Log.e("Loading connection  :", e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void dummy) {

            progress.setVisibility(View.GONE);
            String trimmed = result1 != null ? result1.trim() : null;
            System.out.println(">>>>>>>>>>>>>>>" + result1);
            System.out.println(">>>>>>>>>>>>>>>"+trimmed);
            // Matches only a completely empty body. A body of [] arrives as "[]\n", goes to the
            // parsing branch, parses as an empty array, and leaves the list with no new adapter.
            if (result1 != null && result1.equalsIgnoreCase("")) {
                Snackbar.with(getActivity(), null);
                Snackbar.type(Type.SUCCESS);

                Snackbar.message("Currently No Events!");
                Snackbar.duration(Duration.SHORT);
                Snackbar.show();
                }

            else if (result1!=null && !result1.isEmpty() && !result1.equals("null") ) {

                    // Replaces the static list that the click handler reads, so clicks always
                    // index into the latest events.
                    mem = new ArrayList<My_Event_Model>();
                    try {

                        JSONArray jsonArray = new JSONArray(result1);

                        for (int i = 0; i < jsonArray.length(); i++) {
                            me = new My_Event_Model();
                            JSONObject jsonResponse = jsonArray.getJSONObject(i);
                            event_id = jsonResponse.getString("event_id");
                            event_name = jsonResponse.getString("event_name");
                            event_venue = jsonResponse.getString("event_venue");
                            event_from = jsonResponse.getString("event_from");
                            event_to = jsonResponse.getString("event_to");
                            event_desc = jsonResponse.getString("event_desc");
                            // The image comes from the "an_event_image" key; the other fields use
                            // their own names as keys.
                            event_image =jsonResponse.getString("an_event_image");

                            me.setEvent_id(event_id);
                            me.setEvent_name(event_name);
                            me.setEvent_venue(event_venue);
                            me.setEvent_from(event_from);
                            me.setEvent_to(event_to);
                            me.setEvent_desc(event_desc);
                            me.setEvent_image(event_image);
                            System.out.println("<<<galry_img>>>>" + galry_image);
                            Mynam.setText(Reg_id);
                            mem.add(me);
                            System.out.println("<<<oo>>>>" + me);

                            // Rebuilt for each element, as in DownloadData2; the final adapter
                            // covers every parsed event.
                            adapter = new My_Event_adapter(mem, getActivity());
                            recyclerview.setAdapter(adapter);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                    // Removing the handler stored from the previous run keeps exactly one click
                    // handler on the list across reloads.
                    recyclerview.removeOnItemTouchListener(eventClickListener);
                    recyclerview.addOnItemTouchListener(eventClickListener =
                            new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, final int position) {


                                    // Opens Zayed_Event_Fragment in the shared container with the
                                    // tapped position, the fixed values "3" and "Upcoming", and
                                    // that event's description and image from mem. The transaction
                                    // goes on the back stack under tag.
                                    Fragment fragment = new Zayed_Event_Fragment();
                                    FragmentTransaction myaccount = getActivity().getSupportFragmentManager().beginTransaction();
                                    myaccount.replace(R.id.frame_container, fragment, tag);
                                    Bundle args = new Bundle();
                                    args.putInt("pos", position);
                                    args.putString("intex", "3");
                                    args.putString("desc", mem.get(position).getEvent_desc());
                                    args.putString("desimg", mem.get(position).getEvent_image());
                                    args.putString("type", "Upcoming");
                                    System.out.println(">>>>><<<" + position);
                                    fragment.setArguments(args);
                                    myaccount.addToBackStack(tag).commit();
                                }
                            })
                    );

                }

          else {
                    // Reached when result1 is null, because the first request failed, or starts
                    // with "null"; both show the same no-events snackbar as an empty body.
                    Snackbar.with(getActivity(), null);
                    Snackbar.type(Type.SUCCESS);
                    Snackbar.message("Currently No Events!");
                    Snackbar.duration(Duration.SHORT);
                    Snackbar.show();
                    System.out.println("nulllllllllllllllllllllllllllllllll");
                }

           }
    }

}
