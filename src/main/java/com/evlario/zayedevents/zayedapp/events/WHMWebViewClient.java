/*
 * A WebViewClient with default behaviour; its constructor ignores its argument.
 */
package com.evlario.zayedevents.zayedapp.events;

import android.webkit.WebViewClient;

public class WHMWebViewClient extends WebViewClient {
    public WHMWebViewClient(Event_Zayed_Registration whmActivity) {
    }

}
