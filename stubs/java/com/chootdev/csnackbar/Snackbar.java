// Stand-in for the csnackbar library (com.chootdev.csnackbar), which no package registry serves.
// The app calls every member both as separate static statements and chained, so all are static,
// keep their state in static fields and return the one Snackbar. show() puts the message on screen
// as a short Toast (a Toast has no bar colour, so the Type is taken and not drawn).
package com.chootdev.csnackbar;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class Snackbar {

    private static final Snackbar snackbar = new Snackbar();
    private static Context context;
    private static String message;

    private Snackbar() {
    }

    public static Snackbar with(Context ctx, View view) {
        context = ctx;
        message = null;
        return snackbar;
    }

    public static Snackbar type(Type type) {
        return snackbar;
    }

    /**
     * The colour is dropped, like the Type, because the Toast has no bar; csnackbar uses it to
     * colour a CUSTOM bar.
     */
    public static Snackbar type(Type type, int color) {
        return snackbar;
    }

    public static Snackbar message(String msg) {
        message = msg;
        return snackbar;
    }

    // SHORT, the only duration, is Toast.LENGTH_SHORT.
    public static Snackbar duration(Duration duration) {
        return snackbar;
    }

    public static void show() {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
