/*
 * Shows an event's location screen to a logged-in user: a list of halls, each hall's solution
 * categories, an exhibitor list and floor-plan images, plus links to a map activity and a
 * floor-plan fragment. onCreateView reads the event id from the arguments and the "username"
 * preference, and then either shows a login dialog or wires four icon buttons and three stacked
 * RecyclerViews and starts DownloadData1. DownloadData1 fills zfpm with halls and sets lat/longt;
 * tapping a hall sets solution_id and floor_im and starts DownloadData2, which shows categories or
 * opens ImagePopupFragment; the exhibitor icon starts DownloadData3. The three AsyncTasks share
 * this fragment's fields (result, result1, floor_im, the parse scratch strings) and the static
 * lists, so a task's output is whatever those fields hold when its onPostExecute runs.
 */
package com.evlario.zayedevents.zayedapp.location;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Picasso;
import com.evlario.zayedevents.zayedapp.DetectConnection;
import com.evlario.zayedevents.zayedapp.MainActivity;
import com.evlario.zayedevents.zayedapp.MapsActivity;
import com.evlario.zayedevents.zayedapp.Gallery.TouchImageView;
import com.evlario.zayedevents.zayedapp.R;
import com.evlario.zayedevents.zayedapp.agenda.Event_Agenda_Model;
import com.evlario.zayedevents.zayedapp.agenda.Event_Programme_Model;
import com.evlario.zayedevents.zayedapp.events.RecyclerItemClickListener;
import com.evlario.zayedevents.zayedapp.login.LoginActivity;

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

public class Zayed_Location_Fragment extends Fragment {
    /**
     * Inflated root returned from onCreateView; every findViewById in that method goes through it.
     */
    View view;
    /**
     * The four icon buttons. Each click handler resets the backgrounds of all four, so the
     * highlight of an earlier choice never lingers on another icon.
     */
    ImageView loction_fst, floor_plane, fl_loc, exhibtn_floor_plane;
    /**
     * Per-row scratch values filled while DownloadData3 parses exhibitors.
     */
    String exhibitors,exhibitors_img;
    /**
     * result is written by the background half of DownloadData1 and DownloadData3, and result1 by
     * DownloadData2. The other strings are overwritten for each parsed row, so after a parse they
     * hold the last row's values.
     */
    String result1, result, status,id,event_id,hall_name,programme,floor_plan,map_layout,elm_id,event_location__id;
    /**
     * Dat is the event id from the "des_id" argument and goes into both event URLs. lat/longt end
     * up as the last parsed hall's coordinates for MapsActivity. solution_id is the tapped hall's
     * id used by DownloadData2, and Reg_id is the stored username.
     */
    String  lat,longt, solution_id, solution_idc, solutions, floor_planc, day,Dat,Reg_id,dat;
    /**
     * floor_im is the image URL shared by the hall tap, the ImagePopupFragment hand-off and both
     * image dialogs; each writer sets it right before its reader uses it.
     */
    String day_s, day_r,floor_im;
    /**
     * adapter, adapter2 and adapter3 are rebuilt by DownloadData1, DownloadData2 and DownloadData3
     * and installed on recyclerview, recyclerview1 and recyclerview3 respectively.
     */
    Zayed_FloorPlan_adapter adapter;
    Event_Exhibtors_Floor_adapter adapter3;

    Zayed_FloorPlan_adapter adapter1;
    Event_Floor_category_adapter adapter2;
    ArrayList<String> daylist;
    FrameLayout container;
    Event_Programme_Model ep;
    Event_Agenda_Model am;
    Event_Exhibtors_Location_Model elm;
    Zayed_FloorPlanCategory_Model zfc;
    /**
     * Static lists are shared by every instance of this fragment. Each task assigns a new list
     * before parsing, and the item-click listeners index into these lists by adapter position.
     */
    static ArrayList<Event_Programme_Model> epm;
    static ArrayList<Event_Agenda_Model> eam;
     KProgressHUD hud;
    RecyclerView recyclerview, recyclerview1,recyclerview3;

    static ArrayList<Zayed_FloorPlan_Model> zfpm;
    static ArrayList<Zayed_FloorPlanCategory_Model> zfpcm;
    static ArrayList<Event_Exhibtors_Location_Model> eelm;
    FragmentManager fragmentManager;
    String tag = "events";
    Zayed_FloorPlan_Model zfp;
    Fragment fragment;
    ProgressBar progress;
    Spinner spinner0;
    /**
     * The last listener each task added is kept so it can be removed before a new one is added.
     * Without that, every reload would stack another listener and one tap would start several
     * tasks or dialogs.
     */
    RecyclerItemClickListener hallListener, solutionListener, exhibitorListener;


    /**
     * Builds the screen. The fragment must be created with an arguments Bundle: getArguments()
     * returns null otherwise and the first getString call throws. A missing or empty stored
     * username stops setup after the login dialog.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.location_fragment_layout_nw, container, false);
        progress=(ProgressBar)view.findViewById(R.id.progress_bar);
        loction_fst = (ImageView) view.findViewById(R.id.imageView9);
        floor_plane = (ImageView) view.findViewById(R.id.imageView11);
        exhibtn_floor_plane = (ImageView) view.findViewById(R.id.imageView4);
        fl_loc = (ImageView) view.findViewById(R.id.imageView10);
        // "des_id" is the event id used in the hall and exhibitor URLs and passed on to
        // FloorplanFragment as "desc".
        Dat = this.getArguments().getString("des_id");
        dat= this.getArguments().getString("dat");
        // Login state is read from the "MyPref" preferences; a null or empty "username" counts as
        // logged out.
        SharedPreferences preno = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        Reg_id = preno.getString("username", null);
        System.out.println("<<<<<<<<<sharedname>>>>" + Reg_id);
        System.out.println(",,,,,,,,,,,,shared,,,,,,,,,,,,,,,," + Reg_id);
        // Start state: the map-location icon shows its green drawable, matching the hall list that
        // DownloadData1 loads below.
        fl_loc.setBackgroundResource(R.drawable.fl_plan);
        loction_fst.setBackgroundResource(R.drawable.map_loc_green);
        exhibtn_floor_plane.setBackgroundResource(R.drawable.exibition_location_icon);
        floor_plane.setBackgroundResource(R.drawable.event_lctn);
        // Logged out: only the dialog is shown. No click handlers are attached and no download
        // runs, so the icons stay inert on this screen.
        if (Reg_id==null||Reg_id.isEmpty()) {
            AlertDialog builder = new AlertDialog.Builder(getActivity()).create();
            builder.setMessage("Login");
            // Cancel sends the user to MainActivity and Login opens LoginActivity; both dismiss
            // the dialog first.
            builder.setButton(AlertDialog.BUTTON_NEUTRAL, "Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent main = new Intent(getActivity(), MainActivity.class);
                    startActivity(main);
                }
            });
            builder.setButton(AlertDialog.BUTTON_POSITIVE, "Login", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent Login = new Intent(getActivity(), LoginActivity.class);
                    startActivity(Login);

                }
            });

            builder.show();
        }
        else {
            // The exhibitor icon downloads the exhibitor list and shows only recyclerview3.
            // Visibility changes at once, so the list shows its previous contents until
            // DownloadData3's onPostExecute installs a new adapter.
            exhibtn_floor_plane.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fl_loc.setBackgroundResource(R.drawable.floor_plan);
                    loction_fst.setBackgroundResource(R.drawable.map_loc);
                    exhibtn_floor_plane.setBackgroundResource(R.drawable.exibition_location_icon_green);
                    floor_plane.setBackgroundResource(R.drawable.event_lctn);
                    if (DetectConnection.checkInternetConnection(getActivity())) {
                        new DownloadData3().execute();
                        recyclerview1.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.GONE);
                        recyclerview3.setVisibility(View.VISIBLE);
                    } else
                    {
                        // Offline: the click only shows the message. The Snackbar here is driven
                        // by static calls in the order with, type, message, duration, show.
                        Snackbar.with(getActivity(), null);
                        Snackbar.type(Type.SUCCESS);
                        Snackbar.message("No Internet Connection!");
                        Snackbar.duration(Duration.SHORT);
                        Snackbar.show();
                    }
                }
            });


            // The location icon reloads the halls and shows only recyclerview, the same state the
            // screen starts in.
            loction_fst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fl_loc.setBackgroundResource(R.drawable.fl_plan);
                    loction_fst.setBackgroundResource(R.drawable.map_loc_green);
                    exhibtn_floor_plane.setBackgroundResource(R.drawable.exibition_location_icon);
                    floor_plane.setBackgroundResource(R.drawable.event_lctn);
                    if (DetectConnection.checkInternetConnection(getActivity())) {
                        new DownloadData1().execute();
                        recyclerview1.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.VISIBLE);
                        recyclerview3.setVisibility(View.GONE);
                    } else
                    {
                        Snackbar.with(getActivity(), null);
                        Snackbar.type(Type.SUCCESS);
                        Snackbar.message("No Internet Connection!");
                        Snackbar.duration(Duration.SHORT);
                        Snackbar.show();
                    }
                }
            });
            // Opens MapsActivity with lat and longt as string extras. Both stay null until
            // DownloadData1 has parsed at least one hall, and after that they hold the last hall
            // in the response.
            fl_loc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fl_loc.setBackgroundResource(R.drawable.floor_plan_green);
                    loction_fst.setBackgroundResource(R.drawable.map_loc);
                    exhibtn_floor_plane.setBackgroundResource(R.drawable.exibition_location_icon);

                    floor_plane.setBackgroundResource(R.drawable.event_lctn);
                    if (DetectConnection.checkInternetConnection(getActivity())) {
                        Intent mapIntent = new Intent(getActivity(), MapsActivity.class);
                        mapIntent.putExtra("lat",lat);
                        mapIntent.putExtra("longt",longt);
                        startActivity(mapIntent);
                    } else {
                        Snackbar.with(getActivity(), null);
                        Snackbar.type(Type.SUCCESS);
                        Snackbar.message("No Internet Connection!");
                        Snackbar.duration(Duration.SHORT);
                        Snackbar.show();
                    }

                }
            });
            // Opens FloorplanFragment without a connectivity check. It replaces the activity's
            // frame_container content and is added to the back stack under "events", so Back
            // returns to this fragment.
            floor_plane.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fl_loc.setBackgroundResource(R.drawable.floor_plan_green);
                    loction_fst.setBackgroundResource(R.drawable.map_loc);
                    exhibtn_floor_plane.setBackgroundResource(R.drawable.exibition_location_icon);
                    floor_plane.setBackgroundResource(R.drawable.event_lctn);
                    Fragment fragment = new FloorplanFragment();

                    FragmentTransaction manager = getActivity().getSupportFragmentManager().beginTransaction();
                    manager.replace(R.id.frame_container, fragment, tag);
                    System.out.println(">>>>>depppppppppppppppppppppppp<<<" + Dat);
                    // setArguments must happen before the fragment is attached. The transaction
                    // only runs after commit(), so setting the Bundle after replace() is still in
                    // time.
                    Bundle args = new Bundle();
                    args.putString("desc",Dat);
                    fragment.setArguments(args);
                    manager.addToBackStack(tag).commit();
                }
            });


            System.out.println(">>>>>>daaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaahhhhhhhhhhhhhhh>>>>>>>>>" + Dat);

            // The three lists overlay one another, and the click handlers keep exactly one of them
            // visible. Only recyclerview is visible at start.
            recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerview.setLayoutManager(layoutManager);
            recyclerview.setAdapter(adapter1);

            recyclerview1 = (RecyclerView) view.findViewById(R.id.recyclerview1);
            recyclerview1.setVisibility(View.GONE);
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
            layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerview1.setLayoutManager(layoutManager1);
            recyclerview1.setAdapter(adapter2);

            recyclerview3 = (RecyclerView) view.findViewById(R.id.recyclerview3);
            recyclerview3.setVisibility(View.GONE);
            LinearLayoutManager layoutManager3 = new LinearLayoutManager(getActivity());
            // layoutManager3 keeps LinearLayoutManager's default orientation, which is vertical as
            // well.
            layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerview3.setLayoutManager(layoutManager3);
            recyclerview3.setAdapter(adapter3);
            // The first hall load runs on creation. Offline, the list stays empty until the
            // location icon is tapped with a connection.
            if (DetectConnection.checkInternetConnection(getActivity())) {
                new DownloadData1().execute();
            } else
            {
                Snackbar.with(getActivity(), null);
                Snackbar.type(Type.SUCCESS);
                Snackbar.message("No Internet Connection!");
                Snackbar.duration(Duration.SHORT);
                Snackbar.show();
            }


        }
        return view;
    }


    /**
     * Downloads the event's halls into zfpm, shows them in recyclerview and makes each row start
     * DownloadData2.
     */
    private class DownloadData1 extends AsyncTask<Void, Void, Void> {
        ProgressDialog pd = null;
        KProgressHUD hud;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A spinning HUD with the background dimmed by half covers the screen until
            // onPostExecute dismisses it.
            hud = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDimAmount(0.5f)

                    .show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Cleared first, so a failed request leaves null for onPostExecute instead of an older
            // response.
            result = null;
            try {
                HttpClient httpClient = new DefaultHttpClient();
                // The event id travels in the query string of a POST with no body. The reply is
                // decoded as ISO-8859-1 line by line, and every line, including the last, gets a
                // trailing "\n".
                HttpPost httpPost = new HttpPost("http://app.service-host.example/services/newprogramme.php?event_id="+Dat);
                HttpResponse httpResponse = httpClient.execute(httpPost);
                HttpEntity httpEntity = httpResponse.getEntity();
                InputStream is = httpEntity.getContent();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line + "\n");
                }
                is.close();
                // DownloadData3 writes this same field, so whichever of the two tasks finishes
                // last decides what the other's onPostExecute later reads. On any exception the
                // error is only logged, and result stays null.
                result = sb.toString();

            } catch (Exception e) {
                // Any exception, network or I/O, is only logged.
                Log.e("Loading connection  :", e.toString());
            }
            return null;
        }

        /**
         * The HUD is dismissed before the detached check, so the spinner never outlives the task
         * even if the user has left.
         */
        @Override
        protected void onPostExecute(Void result22) {
            // Each task keeps its own hud, so this dismisses the HUD this task opened.
            hud.dismiss();
            // With no activity the fragment is detached, and any UI or Snackbar call below would
            // have nothing to attach to.
            if (getActivity() == null) return;
            String s = result == null ? null : result.trim();
            System.out.println(">>>>>>>>>>>>>>>" + result);
            System.out.println(">>>>>>>>>>>>>>>" + s);
            // A JSON empty array means the event has no halls.
            if (result != null && result.trim().equalsIgnoreCase("[]")) {
                Snackbar.with( getActivity(), null);
                Snackbar.type(Type.SUCCESS);
                Snackbar.message("No Events!");
                Snackbar.duration(Duration.SHORT);
                Snackbar.show();
            }
            else {
                // Parses only a non-empty body that is not the JSON literal null. A null result
                // from a failed request, or the body "null\n", which trims to "null", ends in the
                // "No Events!" snackbar.
                if (result != null && !result.isEmpty() && !result.trim().equals("null"))  {


                    // A new list each time, so halls from an earlier load are dropped rather than
                    // appended.
                    zfpm = new ArrayList<Zayed_FloorPlan_Model>();
                    try {
                        JSONArray jArray = new JSONArray(result);

                        // Each element must carry all nine keys. getString throws on a missing
                        // key, which ends the loop in the catch, but halls added before that row
                        // stay in zfpm and are already shown.
                        for (int i = 0; i < jArray.length(); i++) {
                            zfp = new Zayed_FloorPlan_Model();
                            JSONObject jObject = jArray.getJSONObject(i);
                            // Retrive JSON Objects
                            id = jObject.getString("id");
                            event_id = jObject.getString("event_id");
                            hall_name = jObject.getString("hall_name");
                            programme = jObject.getString("programme");
                            floor_plan = jObject.getString("floor_plan");
                            status = jObject.getString("status");
                           // Overwritten on every row, so after the loop lat/longt belong to the
                           // last hall parsed, which is what the map icon sends.
                           lat = jObject.getString("lat");
                            longt = jObject.getString("long");
                            map_layout = jObject.getString("map_layout");

                            zfp.setId(id);
                            zfp.setEvent_id(event_id);
                            zfp.setHall_name(hall_name);
                            zfp.setProgramme(programme);
                            zfp.setFloor_plan(floor_plan);
                            zfp.setStatus(status);
                            zfp.setLat(lat);
                            zfp.setLongt(longt);
                            zfp.setMap_layout(map_layout);

                            System.out.println("<<\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\>>>>" + floor_plan);
                            zfpm.add(zfp);
                            System.out.println("<<<oo>>>>" + zfp);

                           // A new adapter is built and set on each iteration. With three halls,
                           // three adapters are created and the last one, over the full list, is
                           // what remains shown.
                           adapter = new Zayed_FloorPlan_adapter(zfpm, getActivity());
                            recyclerview.setAdapter(adapter);

                        }

                    } catch (JSONException e)


                    {
                        e.printStackTrace();
                    }
                    // Swaps out the previous hall listener so repeated loads leave exactly one
                    // listener on recyclerview.
                    recyclerview.removeOnItemTouchListener(hallListener);
                    recyclerview.addOnItemTouchListener(
                            hallListener = new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // The tapped hall's id becomes solution_id for the category
                                    // request, and its floor_plan URL becomes floor_im for the
                                    // case where the hall has no categories.
                                    solution_id = zfpm.get(position).getId();
                                    floor_im = zfpm.get(position).getFloor_plan();

                                    new DownloadData2().execute();
                                }

                            })
                    );
                }
                else
                {
                    Snackbar.with( getActivity(), null);
                    Snackbar.type(Type.SUCCESS);
                    Snackbar.message("No Events!");
                    Snackbar.duration(Duration.SHORT);
                    Snackbar.show();
                    System.out.println("nulllllllllllllllllllllllllllllllll");
                }

            }


        }

    }

    /**
     * Downloads the solution categories of the tapped hall. It either shows them in recyclerview1
     * or, when the server says there are none, opens the hall's floor-plan image in
     * ImagePopupFragment.
     */
    private class DownloadData2 extends AsyncTask<Void, Void, Void> {
        ProgressDialog pd = null;
        KProgressHUD hud;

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
            // Cleared first; if the request fails, onPostExecute returns right after dismissing
            // the HUD and shows no message.
            result1 = null;
            try {
                HttpClient httpClient = new DefaultHttpClient();

                // Uses solution_id as it stands when the task runs; it is set just before
                // execute() by the hall click.
                HttpPost httpPost = new HttpPost("http://app.service-host.example/services/solutions.php?solution_id=" + solution_id);
                HttpResponse httpResponse = httpClient.execute(httpPost);
                HttpEntity httpEntity = httpResponse.getEntity();
                InputStream is = httpEntity.getContent();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line + "\n");
                }
                is.close();
                result1 = sb.toString();

            } catch (Exception e) {
                Log.e("Loading connection  :", e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result22) {
            hud.dismiss();
            // A failed download or a detached fragment ends the task silently, leaving the hall
            // list as it was.
            if (result1 == null || getActivity() == null) return;
                    String s = result1.trim();
                    System.out.println(">>>>>>>>>>>>>>>" + result1);
                    System.out.println(">>>>>>>>>>>>>>>" + s);
                // The server answers with the plain text "no data found" (compared trimmed and
                // case-insensitively) when a hall has no categories. The hall's own image is then
                // shown full-screen instead.
                if (s.equalsIgnoreCase("no data found")) {
                    recyclerview.setVisibility(View.VISIBLE);
                    recyclerview1.setVisibility(View.GONE);
                    System.out.println("<<<oo>lllllllllllllllllllll>>>" + floor_im);
                    // ImagePopupFragment replaces frame_container content and goes onto the
                    // "events" back stack, receiving floor_im under the key "floor_im".
                    Fragment fragment = new ImagePopupFragment();
                    FragmentTransaction manager = getActivity().getSupportFragmentManager().beginTransaction();
                    manager.replace(R.id.frame_container, fragment, tag);
                    System.out.println(">>>>>depppppppppppppppppppppppp<<<" + Dat);
                    Bundle args = new Bundle();
                    args.putString("floor_im", floor_im);
                    fragment.setArguments(args);
                    manager.addToBackStack(tag).commit();

                } else {


                    // Any other body is parsed as a JSON array of objects with solution_id,
                    // solutions and floor_plan. Non-JSON text throws straight into the catch and
                    // leaves the screen unchanged.
                    zfpcm = new ArrayList<Zayed_FloorPlanCategory_Model>();

                    try {
                        JSONArray jArray = new JSONArray(result1);

                        for (int i = 0; i < jArray.length(); i++) {
                            zfc = new Zayed_FloorPlanCategory_Model();
                            JSONObject jObject = jArray.getJSONObject(i);
                            // Retrive JSON Objects


                            solution_idc = jObject.getString("solution_id");
                            solutions = jObject.getString("solutions");
                            floor_planc = jObject.getString("floor_plan");


                            zfc.setSolution_idc(solution_idc);
                            zfc.setSolutions(solutions);
                            zfc.setFloor_planc(floor_planc);
                            System.out.println("<<\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\>>>>" + floor_plan);
                            zfpcm.add(zfc);
                            System.out.println("<<<oo>>>>" + zfc);
                            // The switch to the category list happens inside the loop, so it only
                            // occurs once a row has been parsed. An empty array "[]" keeps the
                            // hall list visible and leaves recyclerview1's old adapter in place.
                            if (!result1.equalsIgnoreCase("no data found")) {
                                recyclerview1.setVisibility(View.VISIBLE);
                                recyclerview.setVisibility(View.GONE);
                            }
                            // Rebuilt per row as in DownloadData1; the last adapter covers every
                            // parsed category.
                            adapter2 = new Event_Floor_category_adapter(zfpcm, getActivity());
                            recyclerview1.setAdapter(adapter2);

                        }

                    } catch (JSONException e)


                    {
                        e.printStackTrace();
                    }
                   // The listener is replaced even when no category was parsed, so recyclerview1
                   // always carries just the newest one.
                   recyclerview1.removeOnItemTouchListener(solutionListener);
                   recyclerview1.addOnItemTouchListener(
                            solutionListener = new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // A category tap overwrites the shared floor_im with that
                                    // category's image URL and shows it in a full-screen dialog.
                                    floor_im = zfpcm.get(position).getFloor_planc();
                                    final Dialog dialog = new Dialog(getActivity());
                                    dialog.setContentView(R.layout.floor_planitem_layout);
                                    // The window is resized only after setContentView, so the
                                    // dialog fills the screen rather than wrapping its content.
                                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    dialog.setTitle("Floor Plan");
                                    // The layout's close button is the in-dialog way to dismiss
                                    // it.
                                    ImageButton close = (ImageButton) dialog.findViewById(R.id.close);
                                    close.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    // TouchImageView lets the user zoom the plan. Picasso loads
                                    // the URL into it, and noFade() shows the image as soon as it
                                    // arrives.
                                    TouchImageView imageview = (TouchImageView) dialog.findViewById(R.id.imageView8);
                                    Picasso.with(getActivity()).load(floor_im).noFade().into(imageview);
                                    dialog.show();

                                }
                            })
                    );
                }
            }


    }



    /**
     * Downloads the event's exhibitors into eelm and shows them in recyclerview3. A tap opens that
     * exhibitor's location image.
     */
    private class DownloadData3 extends AsyncTask<Void, Void, Void> {
        ProgressDialog pd = null;
        KProgressHUD hud;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Same dimmed spinner as the other tasks, held in this task's own hud field.
            hud = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDimAmount(0.5f)

                    .show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Shares result with DownloadData1, so it is cleared first, making a failure here read
            // as null.
            result = null;
            try {
                HttpClient httpClient = new DefaultHttpClient();
                // Same request shape as the hall download, with the event id in the query string
                // of an empty POST.
                HttpPost httpPost = new HttpPost("http://app.service-host.example/services/exhibitors.php?event_id="+Dat);
                HttpResponse httpResponse = httpClient.execute(httpPost);
                HttpEntity httpEntity = httpResponse.getEntity();
                InputStream is = httpEntity.getContent();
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
        protected void onPostExecute(Void result22) {
            // Dismissed first, so leaving the screen mid-download never strands the spinner.
            hud.dismiss();
            if (getActivity() == null) return;
            System.out.println(">>>>>>>>>>>>>>>" + result);
            // A failed download or an empty array counts as "no exhibitors" here, and it is
            // reported with a toast rather than a snackbar.
            if (result == null || result.trim().equalsIgnoreCase("[]")) {
                Toast.makeText(getActivity(), "No Events", Toast.LENGTH_SHORT).show();
            }
            else {

                // Replaces the previous exhibitor list rather than adding to it.
                eelm = new ArrayList<Event_Exhibtors_Location_Model>();
                try {
                    JSONArray jArray = new JSONArray(result);

                    for (int i = 0; i < jArray.length(); i++) {
                        elm = new Event_Exhibtors_Location_Model();
                        JSONObject jObject = jArray.getJSONObject(i);
                        // Retrive JSON Objects
                        id = jObject.getString("id");
                        event_id = jObject.getString("event_id");
                        exhibitors = jObject.getString("exhibitors");
                        // location_map holds the exhibitor's image URL, which the tap below opens.
                        exhibitors_img = jObject.getString("location_map");

                        elm.setElm_id(elm_id);
                        elm.setEvent_location__id(event_location__id);
                        elm.setExhibitors(exhibitors);
                        elm.setExhibitors_img(exhibitors_img);

                        eelm.add(elm);
                        System.out.println("" + elm);
                        // Rebuilt and set per row, so a key missing in row n still leaves rows
                        // before n on screen.
                        adapter3 = new Event_Exhibtors_Floor_adapter(eelm, getActivity());
                        recyclerview3.setAdapter(adapter3);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // As with the other lists, the old exhibitor listener is removed before the new
                // one is added.
                recyclerview3.removeOnItemTouchListener(exhibitorListener);
                recyclerview3.addOnItemTouchListener(
                        exhibitorListener = new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Uses the same dialog layout as the category tap, loading the
                                // exhibitor's location_map image into the zoomable view.
                                floor_im = eelm.get(position).getExhibitors_img();

                                final Dialog dialog = new Dialog(getActivity());
                                dialog.setContentView(R.layout.floor_planitem_layout);
                                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                dialog.setTitle("Floor Plan");
                                ImageButton close = (ImageButton) dialog.findViewById(R.id.close);
                                close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                TouchImageView imageview = (TouchImageView) dialog.findViewById(R.id.imageView8);
                                Picasso.with(getActivity()).load(floor_im).noFade().into(imageview);
                                dialog.show();

                            }
                        })
                );
            }
        }
    }

}
