/*
 * Shows event lists that come as JSON arrays from a web service, using three AsyncTasks that pass
 * each response body through the shared result field. onCreateView starts DownloadData when a
 * connection is detected, and that task fills recyclerview with upcoming events. The Events button
 * opens a full-screen popup whose DownloadData1 fills the popup's list with years. Choosing a year
 * or the past button runs DownloadData2, which fills recyclerview1. Parsed rows go into the static
 * lists upm, pns and pdm, and tapping an event row replaces frame_container with a
 * Zayed_Event_Fragment carrying the row position and a source flag.
 */
package com.evlario.zayedevents.zayedapp.events;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.evlario.zayedevents.zayedapp.DetectConnection;
import com.evlario.zayedevents.zayedapp.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Zayed_Event_first extends Fragment {
	View view;
	RecyclerView recyclerview;
	RecyclerView recyclerview1;
	/**
	 * Kept so that the next successful load can remove the listener the previous load added to the
	 * same list; upcomingListener belongs to recyclerview and pastListener to recyclerview1.
	 */
	RecyclerItemClickListener upcomingListener, pastListener;
	Event_adapter adapter;
	/**
	 * Shared by all three download tasks: each background thread writes the whole response body
	 * here, and each onPostExecute reads it on the main thread. A failed request sets it to null,
	 * so no earlier task's body is read as this one's.
	 */
	String result;
	/**
	 * Inline bar used only by DownloadData1; the other two tasks show the dimming HUD held in hud
	 * instead.
	 */
	ProgressBar progress;
	/**
	 * Assigned in onPreExecute of DownloadData and DownloadData2 and dismissed in their
	 * onPostExecute, so one field serves both tasks.
	 */
	KProgressHUD hud;
	Fragment fragment;
	FragmentManager fragmentManager;
	FrameLayout container;
	Button Eve;
	Event_adapter adapter1;
	Event_Past_adapter adapter3;

	/**
	 * Used both as the tag of the replacing fragment and as the back-stack entry name, so Back
	 * from an event detail pops back to this fragment.
	 */
	String tag = "events";
	Dialog dialog;

	RecyclerView ListV;

	PastDateModel pdl;
	PastModel pm;
	UpcomingModel up;
	/**
	 * Scratch fields that each parsed upcoming row is first copied into; after a parse they hold
	 * the values of the last row.
	 */
	String up_evnt_id;
	String up_evnt_nam;
	String up_evnt_frm;
	String up_evnt_to;
	String up_evnt_venue;
	String up_evnt_desc;
	String up_evnt_img;
	String UP;
	String event_year;
	Event_Year_adapter adapter2;

	/**
	 * Static, so these lists are shared by every instance of this fragment; each successful parse
	 * assigns a fresh list rather than clearing the old one, and the adapters and the year click
	 * handler read from them.
	 */
	static ArrayList<UpcomingModel> upm;
	static ArrayList<PastModel> pns;
	static ArrayList<PastDateModel> pdm;
	String up_evnt_idP;
	String up_evnt_namP;
	String up_evnt_frmP;
	String up_evnt_toP;
	String up_evnt_venueP;
	String Lm;
	String event_yearP;
    String up_evnt_descP;
	String up_evnt_imP;
	String up_evnt_imgP;

	/**
	 * Builds the view, starts the upcoming download only when DetectConnection reports a
	 * connection, and wires the Events button; the data themselves arrive later, in the tasks'
	 * onPostExecute on the main thread.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.view = inflater.inflate(R.layout.zayed_event_first_layout,
				container, false);

		this.progress = ((ProgressBar) this.view
				.findViewById(R.id.progress_bar));
		this.recyclerview = (RecyclerView) this.view
				.findViewById(R.id.recyclerview);
		this.recyclerview1 = (RecyclerView) this.view
				.findViewById(R.id.recyclerview1);

		// Offline, no task starts and only a short snackbar is shown; the upcoming list stays
		// empty unless the adapter field still holds one from an earlier load.
		if (!DetectConnection.checkInternetConnection(getActivity())) {

			// The snackbar is set up through a run of static calls, with() first and show() last;
			// the same sequence recurs below wherever no data can be shown.
			Snackbar.with(getActivity(), null);

			Snackbar.type(Type.SUCCESS);

			Snackbar.message("No Internet Connection!");

			Snackbar.duration(Duration.SHORT);

			Snackbar.show();
		} else {
			// The upcoming list is shown and the past list hidden before the request, so the
			// result lands in the visible list.
			this.recyclerview.setVisibility(View.VISIBLE);
			this.recyclerview1.setVisibility(View.GONE);
			new DownloadData().execute();

		}
		// Each tap builds a new popup Dialog and starts a new DownloadData1, so the year list is
		// fetched again every time the popup opens.
		this.Eve = ((Button) this.view.findViewById(R.id.button6));
		this.Eve.setText("Events");
		this.Eve.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Zayed_Event_first.this.dialog = new Dialog(
						Zayed_Event_first.this.getActivity());
				Zayed_Event_first.this.dialog
						.setContentView(R.layout.year_popup_layout);
				Window window = Zayed_Event_first.this.dialog.getWindow();
				// A transparent window, MATCH_PARENT in both directions, so the popup's own layout
				// fills the screen.
				window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				Zayed_Event_first.this.dialog.setTitle("Events");
				Button upcomingButton = (Button) Zayed_Event_first.this.dialog
						.findViewById(R.id.toggleButton);
				Button pastButton = (Button) Zayed_Event_first.this.dialog
						.findViewById(R.id.button6);
				// ListV exists only while a popup has been opened. DownloadData1, started here once
				// ListV is bound, and its click handler use ListV and dialog.
				Zayed_Event_first.this.ListV = ((RecyclerView) Zayed_Event_first.this.dialog
						.findViewById(R.id.list));
				new Zayed_Event_first.DownloadData1().execute();
				// Reloads upcoming events into recyclerview and relabels the button; the popup is
				// left open on this path.
				upcomingButton
						.setOnClickListener(new View.OnClickListener() {
							public void onClick(
									View v) {
								Zayed_Event_first.this.Eve.setText("Events");
								if (!DetectConnection.checkInternetConnection((Zayed_Event_first.this.getActivity()))) {
									Snackbar.with(getActivity(),null);

									Snackbar.type(Type.SUCCESS);

									Snackbar.message("No Internet Connection!");

									Snackbar.duration(Duration.SHORT);

									Snackbar.show();
								} else {
									recyclerview.setVisibility(View.VISIBLE);
									recyclerview1.setVisibility(View.GONE);
									new DownloadData().execute();
								}
							}
						});
				// Starts DownloadData2 and closes the popup at once; recyclerview1 is made visible
				// before its data arrive, while the HUD from DownloadData2's onPreExecute covers
				// the wait.
				pastButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Zayed_Event_first.this.Eve.setText("Past");
						new Zayed_Event_first.DownloadData2().execute();
						Zayed_Event_first.this.dialog.dismiss();

						Zayed_Event_first.this.recyclerview1.setVisibility(View.VISIBLE);
					}
				});
				Zayed_Event_first.this.dialog.show();
			}
		});
		// The upcoming list gets its layout manager here, while the two past lists get theirs
		// inside the parse loops; the adapter field is null on a first creation until
		// DownloadData's onPostExecute sets one.
		RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
		((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
		this.recyclerview.setLayoutManager(mLayoutManager);
		this.recyclerview.setAdapter(Zayed_Event_first.this.adapter);

		return this.view;
	}

	/**
	 * Downloads upcoming events behind a dimming progress HUD that is shown in onPreExecute and
	 * dismissed first thing in onPostExecute.
	 */
	class DownloadData extends AsyncTask<Void, Void, Void> {
		ProgressDialog pd = null;

		DownloadData() {
		}

		protected void onPreExecute() {
			super.onPreExecute();
			Zayed_Event_first.this.hud = KProgressHUD.create(getActivity())
					.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
					.setDimAmount(0.5F).show();
		}

		/**
		 * Posts a request with no body and reads the whole response as ISO-8859-1 text. The return
		 * value is unused; the body reaches onPostExecute only through result.
		 */
		protected Void doInBackground(Void... arg0) {
			try {
				InputStream str = (new DefaultHttpClient()).execute(
						new HttpPost(
								"http://app.eventservice.example/services/events.php?type=upcoming"))
						.getEntity().getContent();
				// readLine strips each line ending and the loop adds back one newline, so a
				// non-empty body always ends in a newline: a body of [] becomes [] plus a newline,
				// and CRLF endings become a single newline.
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(str,
								"iso-8859-1"), 8);
				StringBuilder sb = new StringBuilder();
				while (true) {
					String line = reader.readLine();
					if (line == null) {
						str.close();
						Zayed_Event_first.this.result = sb
								.toString();
						return null;
					}
					sb.append(line + "\n");
				}
			} catch (Exception e) {
				// Any failure, from connecting to reading, sets result to null, which
				// onPostExecute treats the same as an empty body.
				Log.e("Loading connection  :", e.toString());
				Zayed_Event_first.this.result = null;
			}
			return null;
		}

		protected void onPostExecute(Void unused) {
			Zayed_Event_first.this.hud.dismiss();
			System.out.println(">>>>>>>>>>>>>>>" + Zayed_Event_first.this.result);
			// A null or empty result offers the past events instead: Yes relabels the button Past,
			// starts DownloadData2 and shows recyclerview1, while No only closes the alert.
			if (Zayed_Event_first.this.result == null
					|| Zayed_Event_first.this.result.equalsIgnoreCase("")) {
				new SweetAlertDialog(Zayed_Event_first.this.getActivity(), SweetAlertDialog.CUSTOM_IMAGE_TYPE)
						.setTitleText("No Upcoming Events!")
						.setContentText("Do you want to view Past events?")
						.setCancelText("No").setConfirmText("Yes")
						.setCustomImage(R.drawable.background)
						.showCancelButton(true)
						.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
							public void onClick(
									SweetAlertDialog sDialog) {
								sDialog.cancel();
							}
						})
						.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
							public void onClick(
									SweetAlertDialog sDialog) {
								Zayed_Event_first.this.Eve.setText("Past");
								new DownloadData2().execute();
								Zayed_Event_first.this.recyclerview1.setVisibility(View.VISIBLE);
								sDialog.cancel();
							}
						}).show();
			} else if ((Zayed_Event_first.this.result != null)
					&& (!Zayed_Event_first.this.result.isEmpty())
					&& (!Zayed_Event_first.this.result.equals("null"))) {
				// Reached with any non-empty body. An empty JSON array, [] plus its newline,
				// passes the tests above and parses to zero rows, so the previous adapter stays in
				// place and no alert is shown.
				Zayed_Event_first.upm = new ArrayList();
				try {
					// Each element must be an object with all seven keys read below; a missing
					// key, or a body that is not an array, throws JSONException and ends the loop
					// early. Rows parsed before the failure stay in upm and on screen, because the
					// adapter is replaced after each add.
					JSONArray res = new JSONArray(Zayed_Event_first.this.result);
						for (int i = 0; i < res.length(); i++) {
							Zayed_Event_first.this.up = new UpcomingModel();
							JSONObject obj = res.getJSONObject(i);
							Zayed_Event_first.this.up_evnt_id = obj.getString("event_id");
						    Zayed_Event_first.this.up_evnt_nam = obj.getString("event_name");
							Zayed_Event_first.this.up_evnt_frm = obj.getString("event_from");
							Zayed_Event_first.this.up_evnt_to = obj.getString("event_to");
							Zayed_Event_first.this.up_evnt_venue = obj.getString("event_venue");
							Zayed_Event_first.this.up_evnt_desc = obj.getString("event_desc");
                           String H = obj.getString("an_event_image");
							// Every space character is removed from the image value, so a b.jpg
							// becomes ab.jpg; other whitespace is kept.
							Zayed_Event_first.this.up_evnt_img = H.replaceAll(" ", "");

							Zayed_Event_first.this.up.setUp_evnt_id(Zayed_Event_first.this.up_evnt_id);
							Zayed_Event_first.this.up.setUp_evnt_nam(Zayed_Event_first.this.up_evnt_nam);
							Zayed_Event_first.this.up.setUp_evnt_frm(Zayed_Event_first.this.up_evnt_frm);
							Zayed_Event_first.this.up.setUp_evnt_to(Zayed_Event_first.this.up_evnt_to);
							Zayed_Event_first.this.up.setUp_evnt_venue(Zayed_Event_first.this.up_evnt_venue);
							Zayed_Event_first.this.up.setUp_evnt_desc(Zayed_Event_first.this.up_evnt_desc);
							Zayed_Event_first.this.up.setUp_evnt_img(Zayed_Event_first.this.up_evnt_img);

							System.out.println("<< up_evnt_id>>>>" + Zayed_Event_first.this.up_evnt_id);
							System.out.println("<< up_evnt_nam>>>>" + Zayed_Event_first.this.up_evnt_nam);
							System.out.println("<< up_evnt_frm>>>>" + Zayed_Event_first.this.up_evnt_frm);
							System.out.println("<<    up_evnt_to>>>>" + Zayed_Event_first.this.up_evnt_to);
							System.out.println("<<  up_evnt_venue>>>" + Zayed_Event_first.this.up_evnt_venue);
							System.out.println("<<   up_evnt_desc>>>" + Zayed_Event_first.this.up_evnt_desc);
							System.out.println("<<   up_evnt_desc>>>" + Zayed_Event_first.this.up_evnt_img);
							Zayed_Event_first.upm.add(Zayed_Event_first.this.up);
							System.out.println("" + Zayed_Event_first.this.up);
							// A new adapter over the whole upm list is built and set on every
							// pass; with three rows, three adapters are made and the last one
							// shows all three.
							Zayed_Event_first.this.adapter = new Event_adapter(Zayed_Event_first.upm, getActivity());
							Zayed_Event_first.this.recyclerview.setAdapter(Zayed_Event_first.this.adapter);
						}

				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Attached only after a non-empty body, so taps do nothing until a load succeeds.
				// Each successful load replaces the listener of the load before.
				Zayed_Event_first.this.recyclerview.removeOnItemTouchListener(Zayed_Event_first.this.upcomingListener);
				Zayed_Event_first.this.recyclerview.addOnItemTouchListener(Zayed_Event_first.this.upcomingListener = new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
					public void onItemClick(View view, int position) {
						// Opens Zayed_Event_Fragment in frame_container; its arguments carry the
						// tapped position, intex set to 2 for this list (the past list sends 1),
						// and the desc, desimg and type values taken from the fields.
						Fragment fragment = new Zayed_Event_Fragment();
						FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
						FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
						fragmentTransaction.replace(R.id.frame_container, fragment, tag);
						Bundle bundle = new Bundle();
						bundle.putInt("pos", position);
						bundle.putString("intex", "2");
						bundle.putString("desc", Zayed_Event_first.this.up_evnt_desc);
						bundle.putString("desimg", Zayed_Event_first.this.up_evnt_img);
						bundle.putString("type", Zayed_Event_first.this.UP);

						System.out.println(">>>>><<<" + position);
						// Arguments are set before commit so that the new fragment has them when
						// it is created.
						fragment.setArguments(bundle);
						fragmentTransaction.addToBackStack(Zayed_Event_first.this.tag).commit();
					}
				}));
			} else {

				new SweetAlertDialog(Zayed_Event_first.this.getActivity(), SweetAlertDialog.CUSTOM_IMAGE_TYPE)
						.setTitleText("No Upcoming Events!")
						.setContentText("Do you want to view Past events?")
						.setCancelText("No").setConfirmText("Yes")
						.setCustomImage(R.drawable.background)
						.showCancelButton(true)
						.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
							public void onClick(
									SweetAlertDialog sDialog) {
								sDialog.cancel();
							}
						})
						.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
							public void onClick(
									SweetAlertDialog sDialog) {
								Zayed_Event_first.this.Eve.setText("Past");
								new DownloadData2().execute();
								Zayed_Event_first.this.recyclerview1.setVisibility(View.VISIBLE);
								sDialog.cancel();
							}
						}).show();

				System.out
						.println("nulllllllllllllllllllllllllllllllll");
			}
		}
	}

	/**
	 * Downloads the years shown in the popup's list, using the fragment's inline progress bar
	 * rather than the HUD.
	 */
	private class DownloadData1 extends AsyncTask<Void, Void, Void> {
		ProgressDialog pd = null;

		DownloadData1() {
		}

		protected void onPreExecute() {
			super.onPreExecute();
			Zayed_Event_first.this.progress.setVisibility(View.VISIBLE);

		}

		/**
		 * Same request and read loop as DownloadData with a different query, so result again ends
		 * in a newline, or is null after a failure.
		 */
		protected Void doInBackground(Void... arg0) {
			try {
				InputStream str = (new DefaultHttpClient()).execute(
						new HttpPost(
								"http://app.eventservice.example/services/events.php?type=past"))
						.getEntity().getContent();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(str,
								"iso-8859-1"), 8);
				StringBuilder sb = new StringBuilder();
				while (true) {
					String line = reader.readLine();
					if (line == null) {
						str.close();
						Zayed_Event_first.this.result = sb
								.toString();
						return null;
					}
					sb.append(line + "\n");

				}

			} catch (Exception e) {
				Log.e("Loading connection  :", e.toString());
				Zayed_Event_first.this.result = null;

			}

			return null;
		}

		protected void onPostExecute(Void unused) {
			Zayed_Event_first.this.progress.setVisibility(View.GONE);
			// The trimmed copy is only logged; the branches below test the untrimmed result.
			String m = Zayed_Event_first.this.result != null ? Zayed_Event_first.this.result.trim() : null;

			System.out.println(">>>>>>>>>>>>>>>"
					+ Zayed_Event_first.this.result);
			System.out.println(">>>>>>>>>>>>>>>" + m);

			// A failed request or an empty body gets the no-connection snackbar and no list.
			if (Zayed_Event_first.this.result == null || Zayed_Event_first.this.result.equalsIgnoreCase("")) {

				Snackbar.with(getActivity(),null);

				Snackbar.type(Type.SUCCESS);

				Snackbar.message("No Internet Connection!");

				Snackbar.duration(Duration.SHORT);

				Snackbar.show();

			} else if ((Zayed_Event_first.this.result != null)
					&& (!Zayed_Event_first.this.result.isEmpty())
					&& (!Zayed_Event_first.this.result.equals("null"))) {
				// Each element only needs an event_year key. The layout manager and
				// Event_Year_adapter are rebuilt on ListV on every pass, so the final pair shows
				// all the years. A JSONException stops at the failing element and keeps the years
				// before it.
				Zayed_Event_first.pns = new ArrayList();


						try {
							JSONArray jsonArray = new JSONArray(Zayed_Event_first.this.result);
							for (int i = 0; i < jsonArray.length(); i++) {
								Zayed_Event_first.this.pm = new PastModel();
								JSONObject jsonObject = jsonArray.getJSONObject(i);
								Log.d("OutPut", jsonObject.getString("event_year"));

								Zayed_Event_first.this.event_year = jsonObject.getString("event_year");
								Zayed_Event_first.this.pm.setEvent_year(Zayed_Event_first.this.event_year);
								System.out.println("<<<kk>>>>" + Zayed_Event_first.this.event_year);
								Zayed_Event_first.pns.add(Zayed_Event_first.this.pm);
								System.out.println("<<<oo>>>>" + Zayed_Event_first.this.pm);
								RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
								((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
								Zayed_Event_first.this.ListV.setLayoutManager(mLayoutManager);
								Zayed_Event_first.this.adapter2 = new Event_Year_adapter(Zayed_Event_first.pns, Zayed_Event_first.this.getActivity());
								Zayed_Event_first.this.ListV.setAdapter(Zayed_Event_first.this.adapter2);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

						// The listener goes on the popup's own list, which is new for each popup,
						// and a tap reads pns at the tapped position into Lm. It hides the popup
						// list and the upcoming list, shows recyclerview1, closes the popup, and
						// starts DownloadData2 only if a connection is detected.
						Zayed_Event_first.this.ListV.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
							public void onItemClick(View view, int position) {
								Zayed_Event_first.this.Lm = Zayed_Event_first.pns.get(position).getEvent_year();
								System.out.println("<<<oo>lllllllllllllllllllll>>>" + Zayed_Event_first.this.Lm);
								ListV.setVisibility(View.GONE);
								recyclerview.setVisibility(View.GONE);
								recyclerview1.setVisibility(View.VISIBLE);
								dialog.dismiss();
								if (!DetectConnection.checkInternetConnection((Zayed_Event_first.this.getActivity()))) {

									Snackbar.with(getActivity(), null);

									Snackbar.type(Type.SUCCESS);

									Snackbar.message("No Internet Connection!");

									Snackbar.duration(Duration.SHORT);

									Snackbar.show();
								} else {
									new DownloadData2().execute();
								}

							}
						}));

			} else {
				Snackbar.with(Zayed_Event_first.this.getActivity(), null);

				Snackbar.type(Type.SUCCESS);

				Snackbar.message("No Internet Connection!");

				Snackbar.duration(Duration.SHORT);

				Snackbar.show();
			}
		}
	}

	/**
	 * Downloads all past events into recyclerview1 behind the same HUD and stores them in pdm.
	 */
	private class DownloadData2 extends AsyncTask<Void, Void, Void> {
		ProgressDialog pd = null;

		DownloadData2() {
		}

		protected void onPreExecute() {
			super.onPreExecute();
			Zayed_Event_first.this.hud = KProgressHUD.create(getActivity())
					.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
					.setDimAmount(0.5F).show();

		}

		/**
		 * Same read loop as the other tasks; a failure leaves result null.
		 */
		protected Void doInBackground(Void... arg0) {
			try {
				InputStream str = (new DefaultHttpClient()).execute(
						new HttpPost(
								"http://app.eventservice.example/services/eventsall.php"))
						.getEntity().getContent();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(str, "iso-8859-1"), 8);
				StringBuilder sb = new StringBuilder();
				while (true) {
					String line = reader.readLine();
					if (line == null) {
						str.close();
						Zayed_Event_first.this.result = sb
								.toString();
						return null;
					}
					sb.append(line + "\n");

				}

			} catch (Exception e) {
				Log.e("Loading connection  :", e.toString());
				Zayed_Event_first.this.result = null;

			}

			return null;
		}

		protected void onPostExecute(Void unused) {
			Zayed_Event_first.this.hud.dismiss();

			System.out.println(">>>>>>>>>>>>>>>"
					+ Zayed_Event_first.this.result);
			// Trimming lets an empty array match despite the appended newline: [] plus a newline
			// trims to [] and shows the snackbar. A null or empty result fails both tests and
			// falls to the last branch, which only logs, so no message is shown then.
			if (Zayed_Event_first.this.result != null
					&& Zayed_Event_first.this.result.trim().equalsIgnoreCase("[]")) {

				Snackbar.with(getActivity(), null);

				Snackbar.type(Type.SUCCESS);

				Snackbar.message("No Internet Connection!");

				Snackbar.duration(Duration.SHORT);

				Snackbar.show();

			} else if ((Zayed_Event_first.this.result != null)
					&& (!Zayed_Event_first.this.result.isEmpty())
					&& (!Zayed_Event_first.this.result.equals("null"))) {
				// Nine values per row go into a PastDateModel; event_image is stored both as
				// received and with its spaces removed, for example as a b.jpg and as ab.jpg.
				Zayed_Event_first.pdm = new ArrayList();
				try {
					JSONArray jsonArray = new JSONArray(Zayed_Event_first.this.result);
					for (int i = 0; i < jsonArray.length(); i++) {
						Zayed_Event_first.this.pdl = new PastDateModel();
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						Zayed_Event_first.this.up_evnt_idP = jsonObject.getString("event_id");
						Zayed_Event_first.this.event_yearP = jsonObject.getString("event_year");
						Zayed_Event_first.this.up_evnt_namP = jsonObject.getString("event_name");
						Zayed_Event_first.this.up_evnt_frmP = jsonObject.getString("event_from");
						Zayed_Event_first.this.up_evnt_toP = jsonObject.getString("event_to");
						Zayed_Event_first.this.up_evnt_venueP = jsonObject.getString("event_venue");
						Zayed_Event_first.this.up_evnt_descP = jsonObject.getString("event_desc");
						Zayed_Event_first.this.up_evnt_imP = jsonObject.getString("event_image");
						up_evnt_imgP = up_evnt_imP.replaceAll(" ", "");
						Zayed_Event_first.this.pdl.setUp_evnt_idP(Zayed_Event_first.this.up_evnt_idP);
						Zayed_Event_first.this.pdl.setEvent_yearP(Zayed_Event_first.this.event_yearP);
						Zayed_Event_first.this.pdl.setUp_evnt_namP(Zayed_Event_first.this.up_evnt_namP);
						Zayed_Event_first.this.pdl.setUp_evnt_frmP(Zayed_Event_first.this.up_evnt_frmP);
						Zayed_Event_first.this.pdl.setUp_evnt_toP(Zayed_Event_first.this.up_evnt_toP);
						Zayed_Event_first.this.pdl.setUp_evnt_venueP(Zayed_Event_first.this.up_evnt_venueP);
						Zayed_Event_first.this.pdl.setUp_evnt_descP(Zayed_Event_first.this.up_evnt_descP);
						Zayed_Event_first.this.pdl.setUp_evnt_imP(Zayed_Event_first.this.up_evnt_imP);
						Zayed_Event_first.this.pdl.setUp_evnt_imgP(Zayed_Event_first.this.up_evnt_imgP);

						System.out.println("<< up_evnt_id>>>>" + Zayed_Event_first.this.up_evnt_id);
						System.out.println("<< up_evnt_nam>>>>" + Zayed_Event_first.this.up_evnt_nam);
						System.out.println("<< up_evnt_frm>>>>" + Zayed_Event_first.this.up_evnt_frm);
						System.out.println("<<    up_evnt_to>>>>" + Zayed_Event_first.this.up_evnt_to);
						System.out.println("<<  up_evnt_venue>>>" + Zayed_Event_first.this.up_evnt_venue);
						System.out.println("<<   up_evnt_desc>>>" + Zayed_Event_first.this.up_evnt_desc);
						System.out.println("<<   up_evnt_desc>>>" + Zayed_Event_first.this.up_evnt_img);
						Zayed_Event_first.pdm.add(Zayed_Event_first.this.pdl);
						System.out.println("" + Zayed_Event_first.this.pdl);
						// As in DownloadData, the layout manager and adapter are replaced on every
						// pass, so a JSONException part way through the array leaves the rows
						// before it on screen.
						RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
						((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
						Zayed_Event_first.this.recyclerview1.setLayoutManager(mLayoutManager);
						Zayed_Event_first.this.adapter3 = new Event_Past_adapter(Zayed_Event_first.pdm, Zayed_Event_first.this.getActivity());
						Zayed_Event_first.this.recyclerview1.setAdapter(Zayed_Event_first.this.adapter3);

					}
				} catch(JSONException e){
					e.printStackTrace();
				}
				// Same remove-then-add pattern as for upcomingListener; a tap opens
				// Zayed_Event_Fragment with intex set to 1 and the desc and desimg fields, and
				// with no type key.
				Zayed_Event_first.this.recyclerview1.removeOnItemTouchListener(Zayed_Event_first.this.pastListener);
				Zayed_Event_first.this.recyclerview1.addOnItemTouchListener(Zayed_Event_first.this.pastListener = new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
					public void onItemClick(View view, int position) {
						Fragment fragment=new Zayed_Event_Fragment();
						FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
						FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
						fragmentTransaction.replace(R.id.frame_container, fragment,Zayed_Event_first.this.tag);
						Bundle bundle = new Bundle();
						bundle.putInt("pos", position);
						bundle.putString("intex", "1");
						bundle.putString("desc", Zayed_Event_first.this.up_evnt_descP);
						bundle.putString("desimg", Zayed_Event_first.this.up_evnt_imgP);
						System.out.println(">>>>><<<" + position);
						fragment.setArguments(bundle);
						fragmentTransaction.addToBackStack(Zayed_Event_first.this.tag).commit();
					}
				}));

			} else {
				System.out
						.println("nulllllllllllllllllllllllllllllllll");
			}
		}
	}

	/**
	 * ArrayAdapter over the static pns list, which is null until a DownloadData1 parse assigns it.
	 */
	private class MyList extends ArrayAdapter<PastModel> {
		public MyList() {
			super(Zayed_Event_first.this.getActivity(), R.layout.itm_layout,
					Zayed_Event_first.pns);
		}

		public View getView(int position, View convertView,
				ViewGroup parent) {
			// Reuses convertView when one is given and otherwise inflates
			// participated_event_item_layout; the row's PastModel is then recorded in pm.
			if (convertView == null)
				convertView = Zayed_Event_first.this.getActivity()
						.getLayoutInflater()
						.inflate(R.layout.participated_event_item_layout, parent, false);
			Zayed_Event_first.this.pm = Zayed_Event_first.pns
					.get(position);
			return convertView;
		}
	}
}
