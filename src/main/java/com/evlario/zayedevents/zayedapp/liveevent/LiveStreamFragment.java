/*
 * Requests a JSON array for the event in des_id and loads the live_url of its first element into
 * the WebView. The progress bar shows from the request until HelloWebViewClient's onPageFinished,
 * or until an error path hides it. A missing or malformed entry shows a no-stream snackbar. Links
 * tapped inside the page load in the same WebView.
 */
package com.evlario.zayedevents.zayedapp.liveevent;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.evlario.zayedevents.zayedapp.DetectConnection;
import com.evlario.zayedevents.zayedapp.R;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The live tab: the event's live stream URL from the backend, shown in a WebView.
 */
public class LiveStreamFragment extends Fragment {
    View view;
    WebView webView;
    ProgressBar progress;
    String Dat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.zayed_event_reg_layout, container, false);

        progress = (ProgressBar) view.findViewById(R.id.progress_bar);
        webView = (WebView) view.findViewById(R.id.webview);
        // Scripts in the loaded page do not run.
        webView.getSettings().setJavaScriptEnabled(false);
        webView.setWebViewClient(new HelloWebViewClient());
        // The fragment needs a des_id argument; created without arguments, it throws here.
        Dat = getArguments().getString("des_id");

        if (DetectConnection.checkInternetConnection(getActivity())) {
            progress.setVisibility(View.VISIBLE);
            StringRequest stringRequest = new StringRequest(Request.Method.GET,
                    "http://app.events.example/services/livestream.php?event_id=" + Dat,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            System.out.println("++++++++++++++RESPONSE+++++++++++++++ live :" + response);
                            try {
                                JSONArray jsonArray = new JSONArray(response);
                                // Only the first element is read; an empty array or a missing
                                // live_url throws JSONException, which takes the no-stream path.
                                webView.loadUrl(jsonArray.getJSONObject(0).getString("live_url"));
                            } catch (JSONException e) {
                                progress.setVisibility(View.GONE);
                                Snackbar.with(getActivity(), null);
                                Snackbar.type(Type.SUCCESS);
                                Snackbar.message("No Live Stream!");
                                Snackbar.duration(Duration.SHORT);
                                Snackbar.show();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed request only hides the bar; no message is shown.
                    progress.setVisibility(View.GONE);
                }
            });
            // A new request queue is created on every view creation.
            RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
            requestQueue.add(stringRequest);
        } else {
            progress.setVisibility(View.GONE);
            Snackbar.with(getActivity(), null);
            Snackbar.type(Type.SUCCESS);
            Snackbar.message("No Internet Connection!");
            Snackbar.duration(Duration.SHORT);
            Snackbar.show();
        }
        return view;
    }

    public class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps navigation inside this WebView instead
            // of handing it to another app.
            view.loadUrl(url);
            return true;
        }

        /**
         * Overrides WebViewClient.onPageFinished, hiding the bar once any page finishes, including
         * pages reached by tapping a link.
         */
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progress.setVisibility(View.GONE);
        }
    }
}
