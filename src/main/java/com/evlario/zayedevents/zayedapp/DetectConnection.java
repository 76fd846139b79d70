/*
 * Reports whether the device has an active network that is currently connected, by asking the
 * system ConnectivityManager; it returns false when no network is active at all.
 */
package com.evlario.zayedevents.zayedapp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class DetectConnection {

    public static boolean checkInternetConnection(Context context) {
        ConnectivityManager con_manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = con_manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
