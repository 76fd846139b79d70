/*
 * Shows a remote registration page inside a WebView, with a spinner that stays up until a page
 * finishes loading. onCreateView inflates the layout, shows the progress bar, loads the page with
 * JavaScript turned off and attaches HelloWebViewClient. That client keeps link navigation inside
 * the same WebView and hides the spinner in onPageFinished. onKeyDown steps back through the
 * WebView history on the back key, and onBackPressed asks for confirmation before finishing the
 * host activity.
 */
package com.evlario.zayedevents.zayedapp.events;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evlario.zayedevents.zayedapp.R;

public class Event_Zayed_Registration extends Fragment {

    String Dat;
    String Datimg;
    ImageView I1, I2, I3, I4, I5, I6, I7, I8, I9, I10;
    LinearLayout L1, L2, L3, L4, L5, L6, L7, L8, L9, L10;
    TextView T1, T2, T3, T4, T5, T6, T7, T8, T9, T10;
    FrameLayout container;
    Fragment fragment;
    FragmentManager fragmentManager;
    int j;
    String kk;
    String kl;
    String km;
    String ks;
    String typ;
    View view;
    String tag = "events";
    WebView webView;

    /**
     * Shared with HelloWebViewClient, which hides it. It must be assigned in onCreateView before
     * any page can finish loading.
     */
    ProgressBar progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.zayed_event_reg_layout, container, false);

        progress = (ProgressBar) view.findViewById(R.id.progress_bar);
        progress.setVisibility(View.VISIBLE);

        webView = (WebView) view.findViewById(R.id.webview);
        // JavaScript stays off, so the registration page and any page reached from it render
        // without running scripts.
        webView.getSettings().setJavaScriptEnabled(false);
        webView.loadUrl("https://ssc.undp.org/content/ssc/services/expo/2016/register.html");
        webView.setWebViewClient(new HelloWebViewClient());

        return view;
    }

    /**
     * When the back key is pressed and the WebView has history, it goes back one page and consumes
     * the event. Any other key, or back with no history, is passed on to the host activity's
     * onKeyDown.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return getActivity().onKeyDown(keyCode, event);
    }
    /**
     * The dialog cannot be dismissed by tapping outside it or pressing back. Yes finishes the
     * whole activity, and No only closes the dialog.
     */
    public void onBackPressed() {
        new AlertDialog.Builder(getActivity())
                .setTitle("Exit")
                .setMessage("Do you really want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        getActivity().finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }).create().show();
    }

    public class HelloWebViewClient extends WebViewClient {
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Loading the URL here and returning true keeps every followed link inside this WebView
         * instead of handing it to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            view.loadUrl(url);

            return true;
        }

        /**
         * Runs after every page, including later ones. Only onCreateView makes the spinner
         * visible, so it stays hidden for later navigation.
         */
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progress.setVisibility(View.GONE);
        }

    }


}
