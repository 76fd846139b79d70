/*
 * Shows contact details loaded from the server and offers buttons to dial, send email, open a
 * website or open the map screen. onCreate fires an asynchronous GET, and the response handler
 * parses a JSON array into ContactModel objects. It stores them in the static list al, which
 * Map_New_Activity reads, and writes each entry's fields onto the address text and the button
 * labels. The map screen therefore depends on this response having arrived first.
 */
package com.evlario.zayedevents.zayedapp.navitems;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.maps.GoogleMap;
import com.evlario.zayedevents.zayedapp.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactUs_Fragment extends ActionBarActivity {

    Button but_call,but_fax,but_email,but_map,but_web;
    private GoogleMap mMap;
    String REGISTER_URL = "http://app.events.example/services/contact.php";
    /**
     * Shared with Map_New_Activity. It stays null until the first response and is replaced by a
     * fresh list on every response.
     */
    public static ArrayList<ContactModel> al;
    TextView txtvw_address;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_us_activity);

        but_call=(Button)findViewById(R.id.but_call);
        but_fax=(Button)findViewById(R.id.but_fax);
        but_email=(Button)findViewById(R.id.but_email);
        but_web=(Button)findViewById(R.id.but_web);
        but_map=(Button)findViewById(R.id.but_map);
        txtvw_address=(TextView)findViewById(R.id.address);

        Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets(), "OpenSansLight.ttf");
        txtvw_address.setTypeface(tf);
        ImageButton btn_back=(ImageButton)findViewById(R.id.close);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The request is only queued here; its response is delivered later on the main thread,
        // after the listeners below are already set.
        jsondata();

        but_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The map screen reads al; if no response has arrived yet, it closes at once.
                Intent intent = new Intent(getApplicationContext(), Map_New_Activity.class);
                startActivity(intent);
            }
        });

        but_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                callIntent.setData(Uri.parse("tel:"+"+1 555 0100"));
                startActivity(callIntent);
            }
        });
        but_fax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        but_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SENDTO with a mailto URI limits the choices to email apps; the chooser lets the
                // user pick one.
                Intent i = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto","contact@office.example", null));
                i.putExtra(Intent.EXTRA_SUBJECT, "Enquire");
                i.putExtra(Intent.EXTRA_TEXT, "Body");

                startActivity(Intent.createChooser(i, "Send email..."));
            }
        });
        but_web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("http://www.office.example"));
                startActivity(i);
            }
        });

    }

    /**
     * Queues a GET and returns at once, before the listener runs; the listener is what fills al
     * and the views.
     */
    private ArrayList<ContactModel> jsondata() {
        System.out.println("++++++++++++++RESPONSE+++++++++++++++ coursesd1 :");
        StringRequest stringRequest = new StringRequest(Request.Method.GET, REGISTER_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // A new list is created before parsing, so a reply that fails to parse
                        // still leaves al non-null and holding only the entries read before the
                        // failure.
                        al = new ArrayList<ContactModel>();
                        System.out.println("++++++++++++++RESPONSE+++++++++++++++ coursesd :" + response);
                        try {

                            JSONArray jsonArray=new JSONArray(response);
                            for(int i=0;i<jsonArray.length();i++){
                                ContactModel contactModel =new ContactModel();
                                JSONObject jsonObject=jsonArray.getJSONObject(i);
                                // getString throws JSONException when a key is missing. That entry
                                // is then neither shown nor added, but earlier entries remain.
                                String address=jsonObject.getString("address_android");
                                String phone=jsonObject.getString("phone");
                                String fax=jsonObject.getString("fax");
                                String email=jsonObject.getString("email");
                                String website=jsonObject.getString("website");
                                String lat=jsonObject.getString("lat");
                                String longt=jsonObject.getString("long");
                                String maptitle=jsonObject.getString("maptitle");
                                String aboutus=jsonObject.getString("aboutus");
                               contactModel.setAddress(address);
                                contactModel.setAboutus(aboutus);
                                contactModel.setEmail(email);
                                contactModel.setFax(fax);
                                contactModel.setLat(lat);
                                contactModel.setLongt(longt);
                                contactModel.setMaptitle(maptitle);
                                contactModel.setPhone(phone);
                                contactModel.setWebsite(website);
                                // Slashes become line breaks, e.g. "Tower A/Floor 3" is shown on
                                // two lines.
                                String vvv=address.replaceAll("/","\n");

                                System.out.println("vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv"+address);
                                System.out.println("vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv"+vvv);

                                // Every loop pass overwrites these views, so when the array holds
                                // several entries the last complete one is what is displayed.
                                txtvw_address.setText(vvv);
                                but_call.setText(phone);
                                but_fax.setText(fax);
                                but_email.setText(email);
                                but_web.setText(website);
                                but_map.setText(maptitle);

                                al.add(contactModel);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });


        // A new queue is created on each call.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

        // Because the request has not completed yet, this returns al as it stood before the call:
        // null on the first load.
        return al;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The toolbar's home/up item acts the same as Back.
        if(id == android.R.id.home){
            super.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
