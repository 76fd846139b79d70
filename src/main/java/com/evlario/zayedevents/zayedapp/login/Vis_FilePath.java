/*
 * Turns a Uri into a filesystem path string, returning null when neither the file branch nor the
 * content branch produces one.
 */
package com.evlario.zayedevents.zayedapp.login;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class Vis_FilePath {

    // the file path of a picked image: a file Uri's own path, or MediaStore's DATA column
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                try {
                    // An empty cursor or an unknown scheme falls through to the null at the end.
                    // The finally block closes the cursor on every path, including the early
                    // return inside the try.
                    if (cursor.moveToFirst()) {
                        return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return null;
    }
}
