/*
 * Uploads one local file to the upload service as a single multipart part over HttpURLConnection,
 * returning the response body as one string. The call blocks for the whole transfer, so it must
 * run off Android's main thread. Any exception, such as a missing file or a network failure, is
 * logged and produces a null result.
 */
package com.evlario.zayedevents.zayedapp.login;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class Vis_Upload {

    private static final String UPLOAD_URL = "http://app.events.example/services/upload.php";

    // multipart/form-data POST of the file in field "uploaded_file"; returns the server's answer
    public String uploadVideo(String file) {
        // The part's filename is the text after the last slash. For /sdcard/a/b.mp4 it is b.mp4; a
        // path with no slash is used whole, because lastIndexOf returns -1 and the substring
        // starts at 0.
        String fileName = file.substring(file.lastIndexOf("/") + 1);
        String lineEnd = "\r\n";
        String twoHyphens = "--";
        // The current time in milliseconds makes the boundary differ between uploads, so it is
        // unlikely to appear inside the file bytes.
        String boundary = "*****" + System.currentTimeMillis() + "*****";
        HttpURLConnection conn = null;
        try {
            FileInputStream fileInputStream = new FileInputStream(new File(file));
            URL url = new URL(UPLOAD_URL);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);

            DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
            dos.writeBytes(twoHyphens + boundary + lineEnd);
            dos.writeBytes("Content-Disposition: form-data; name=\"uploaded_file\";filename=\"" + fileName + "\"" + lineEnd);
            dos.writeBytes(lineEnd);

            byte[] buffer = new byte[4096];
            int bytesRead;
            // The file is copied in 4096-byte chunks, so it is never held whole in memory.
            while ((bytesRead = fileInputStream.read(buffer)) != -1) {
                dos.write(buffer, 0, bytesRead);
            }
            dos.writeBytes(lineEnd);
            // Under the multipart format, a boundary followed by two hyphens closes the body.
            dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
            fileInputStream.close();
            dos.flush();
            dos.close();

            Log.i("Vis_Upload", "Server Response is: " + conn.getResponseMessage() + ": " + conn.getResponseCode());

            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder sb = new StringBuilder();
            String line;
            // readLine drops line breaks, so a multi-line reply comes back joined with no
            // separators.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            return sb.toString();
        } catch (Exception e) {
            Log.e("Vis_Upload", e.toString());
            return null;
        } finally {
            // The connection is disconnected on success and on failure alike, after the return
            // value has been computed.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
