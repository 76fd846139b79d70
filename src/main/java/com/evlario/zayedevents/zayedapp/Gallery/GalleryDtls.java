/*
 * Full-screen screen that pages through the photos of one album, starting with the photo the user
 * tapped. onCreate reads the tapped image URL (url) and the category id (des_id) from the intent
 * extras, then issues a Volley GET for that category's photos. The response handler builds
 * arrglry1 with the tapped image first and then adds each other photo that differs from it. It
 * then sets a TouchImageAdapter on the ViewPager. The toolbar's up arrow behaves like the back
 * button.
 */
package com.evlario.zayedevents.zayedapp.Gallery;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.evlario.zayedevents.zayedapp.R;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GalleryDtls extends AppCompatActivity {
    TextView gallery_dtl_name, galry_img_nam;
    String Dat;
    ViewPager v;
    private Bitmap bmp;
    TouchImageView tch;
    int albumid;
    /**
     * Filled in onResponse through galry_img rather than Gimage; index 0 holds the tapped image.
     */
    public ArrayList<Event_Gallery_Model> arrglry1;
    String imgs;

    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();

    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    int mode = NONE;

    PointF start = new PointF();
    PointF mid = new PointF();
    float oldDist = 1f;

    String description, title;

    TextView textView_descriptn;
    String savedItemClicked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Hides the status bar before the content view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_gallery_dtls);
        v = (ViewPager) findViewById(R.id.viewpagr);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_top);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns the toolbar set just above, so it is non-null here.
        actionBar.setDisplayHomeAsUpEnabled(true);


        try {
            // Missing extras throw and are caught, leaving Dat or imgs null; a null Dat is sent as
            // the text null in the URL.
            Dat = getIntent().getExtras().getString("des_id");
            imgs = getIntent().getExtras().getString("url");
            System.out.println("images" + imgs);
            System.out.println("gallery clickd img" + albumid);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // A new request queue is created on each onCreate; Volley runs both listeners on the
            // main thread, so they can touch views directly.
            RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
            System.out.println("http://app.gallery-service.example/services/eventgallery.php?event_id=\"+Dat");
            String url = "http://app.gallery-service.example/services/eventalbumphotos.php?category_id=" + Dat;
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            System.out.println("++++++++++++++RESPONSE+++++++++++++++ gallery11 :" + response);

                            try {
                                arrglry1 = new ArrayList<Event_Gallery_Model>();

                                // The body must be a JSON array of objects with an image key;
                                // anything else throws JSONException, and the pager gets no
                                // adapter.
                                JSONArray json = new JSONArray(response);
                                System.out.println("g21");
                                // The clicked image comes first, followed by the rest of the album
                                Event_Gallery_Model egm1 = new Event_Gallery_Model();
                                egm1.setGalry_img(imgs);
                                arrglry1.add(egm1);
                                for (int i = 0; i < json.length(); i++) {
                                    Event_Gallery_Model egm = new Event_Gallery_Model();
                                    JSONObject inner = json.getJSONObject(i);
                                    System.out.println("g31");
                                    String photo = inner.getString("image");

                                    // contentEquals compares the text exactly. For example, with
                                    // imgs a.jpg and photos a.jpg, b.jpg, a.jpg, the pager shows
                                    // a.jpg then b.jpg, because every copy of the tapped image is
                                    // skipped and it is already first.
                                    if (photo.contentEquals(imgs)){

                                    }
                                    else {
                                        egm.setGalry_img(photo);
                                        arrglry1.add(egm);
                                    }

                                }
                                // imgs is passed as well, next to a list that already starts with
                                // it.
                                v.setAdapter(new TouchImageAdapter(GalleryDtls.this, arrglry1, imgs));

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {
                // Errors are ignored: the pager keeps no adapter and the user sees nothing.
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });

            queue.add(stringRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Fetches a URL synchronously and decodes it into a Drawable. Any failure returns null,
     * including the exception Android raises for network use on the main thread, so callers must
     * run it on a background thread and check for null.
     */
    public static Drawable LoadImageFromWebOperations(String url) {
        try {
            InputStream is = (InputStream) new URL(url).getContent();
            Drawable d = Drawable.createFromStream(is, "src name");
            System.out.println("drawablee" + d);
            return d;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow reports android.R.id.home; it is handled as a back press and
        // consumed.
        if (id == android.R.id.home) {
            super.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
