/*
 * Wraps DetectConnection.checkInternetConnection around a stored Context, so callers such as
 * LoginActivity can check connectivity through an instance.
 */
package com.evlario.zayedevents.zayedapp.navitems;

import android.content.Context;

import com.evlario.zayedevents.zayedapp.DetectConnection;

public class NetworkCheckingClass {
    Context context;

    public NetworkCheckingClass(Context context) {
        this.context = context;
    }

    public boolean ckeckinternet() {
        return DetectConnection.checkInternetConnection(context);
    }
}
