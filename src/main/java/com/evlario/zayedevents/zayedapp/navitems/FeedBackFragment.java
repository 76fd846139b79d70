/*
 * Full-screen feedback form with name, organisation, country, comments, profession and email
 * fields. On Submit it copies the field text into string fields, shows an "Empty Fields" snackbar
 * if any looks blank, then runs a validation chain that flags only the first failing field. When
 * nothing is flagged and a connectivity check passes, it POSTs the values to the server. The reply
 * body is not inspected: any Volley success shows a confirmation and clears the form. A Volley
 * error hides the progress bar and shows a snackbar.
 */
package com.evlario.zayedevents.zayedapp.navitems;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.evlario.zayedevents.zayedapp.MainActivity;
import com.evlario.zayedevents.zayedapp.R;

import java.util.HashMap;
import java.util.Map;

public class FeedBackFragment extends Activity {

    /**
     * Snapshots of the fields taken on each Submit tap; getParams reads them when Volley builds
     * the body.
     */
    String str_name,str_organiztion,str_comments,str_email,str_profession,str_country;
    EditText comments,organiztion,name,country,profession,email;
    ProgressBar progress;
    RequestQueue requestQueue;

    /**
     * Reset at the start of validation on every tap; the request is sent only while it stays
     * false.
     */
    boolean edittexterror=false;
    String REGISTER_URL="http://app.events.example/services/feedback.php";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The full-screen flag is set before the content view is created, so the window starts
        // without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_feed_back);

        progress=(ProgressBar) findViewById(R.id.progress_bar);
        Button but_submit=(Button)findViewById(R.id.but_feedback);
        Typeface tf1 = Typeface.createFromAsset(getApplicationContext().getAssets(), "OpenSansLight.ttf");
        but_submit.setTypeface(tf1);

        ImageButton close=(ImageButton)findViewById(R.id.close);
        // Returns to MainActivity and finishes, so Back will not reopen this form.
        close.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 Intent intent=new Intent(getApplicationContext(),MainActivity.class);
                 startActivity(intent);
                 finish();
             }
         });

        name=(EditText)findViewById(R.id.edt_feed_name);
        Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets(), "OpenSansLight.ttf");
        name.setTypeface(tf);
        organiztion=(EditText)findViewById(R.id.edt_feed_organization);
        Typeface tf2 = Typeface.createFromAsset(getApplicationContext().getAssets(), "OpenSansLight.ttf");
        organiztion.setTypeface(tf2);
        country=(EditText)findViewById(R.id.edt_feed_country);
        Typeface tf3 = Typeface.createFromAsset(getApplicationContext().getAssets(), "OpenSansLight.ttf");
        country.setTypeface(tf3);
        comments=(EditText)findViewById(R.id.edt_feed_comments);
        Typeface tf4 = Typeface.createFromAsset(getApplicationContext().getAssets(), "OpenSansLight.ttf");
        comments.setTypeface(tf4);
        profession=(EditText)findViewById(R.id.edt_feed_profession);
        Typeface tf5 = Typeface.createFromAsset(getApplicationContext().getAssets(), "OpenSansLight.ttf");
        profession.setTypeface(tf5);
        email=(EditText)findViewById(R.id.edt_feed_email);
        Typeface tf6 = Typeface.createFromAsset(getApplicationContext().getAssets(), "OpenSansLight.ttf");
        email.setTypeface(tf6);

        but_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                str_name=name.getText().toString();
                str_organiztion=organiztion.getText().toString();
                str_comments=comments.getText().toString();
                str_country=country.getText().toString();
                str_profession=profession.getText().toString();
                str_email=email.getText().toString();

                // This check only shows a message and does not block submission; the chain below
                // decides. Only email and country are trimmed here, so a profession of just spaces
                // is not treated as empty.
                if( str_email.trim().matches("")||str_profession.matches("")||str_country.trim().matches("")||str_comments.matches("")||str_organiztion.matches("")||str_name.matches("") ){
                    Snackbar.with(FeedBackFragment.this, null);
                    Snackbar.type(Type.SUCCESS);
                    Snackbar.message("Empty Fields");
                    Snackbar.duration(Duration.SHORT);
                    Snackbar.show();
                }
                //*****************************Validation for editText******************
                edittexterror=false;
                // In this else-if chain only the first failing field gets an error. An empty email
                // already fails the pattern and so receives "Invalid Email". Apart from email, the
                // checks use isEmpty without trimming, so text made only of spaces passes.
                if (! Patterns.EMAIL_ADDRESS.matcher(email.getText().toString().trim()).matches()){
                    email.setError("Invalid Email");
                    edittexterror=true;

                } else if(email.getText().toString().isEmpty()){
                    email.setError("Enter Email Id");
                    edittexterror=true;

                }else if(profession.getText().toString().isEmpty()){
                    profession.setError("Enter Profession");
                    edittexterror=true;}
                else if(name.getText().toString().isEmpty()){
                    name.setError("Enter  Name");
                    edittexterror=true;}
                else if(organiztion.getText().toString().isEmpty()){
                    organiztion.setError("Enter organiztion");
                    edittexterror=true;}
                else if(country.getText().toString().isEmpty()){
                    country.setError("Enter country");
                    edittexterror=true;}
                else if(comments.getText().toString().isEmpty()){
                    comments.setError("Enter comments");
                    edittexterror=true;}


                if ( edittexterror==false) {


                    // The request is built only when this reports a connection; otherwise only the
                    // snackbar below is shown.
                    NetworkCheckingClass networkCheckingClass = new NetworkCheckingClass(getApplicationContext());
                    if (networkCheckingClass.ckeckinternet()) {
                        progress.setVisibility(View.VISIBLE);
                        StringRequest stringRequest=new StringRequest(Request.Method.POST,REGISTER_URL,new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // The response text is only logged; reaching this listener is
                                // treated as a successful submission.
                                System.out.println("responseeeee"+response);

                                        Snackbar.with(FeedBackFragment.this, null);
                                         Snackbar.type(Type.SUCCESS);
                                         Snackbar.message("You have successfully Submitted");
                                            Snackbar.duration(Duration.SHORT);
                                            Snackbar.show();
                                       // Clearing all fields after success keeps the same entries
                                       // from being sent again by a second tap.
                                       name.setText("");
                                       organiztion.setText("");
                                       comments.setText("");
                                       country.setText("");
                                       profession.setText("");
                                       email.setText("");
                                       progress.setVisibility(View.GONE);


                                    }
                        },new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                progress.setVisibility(View.GONE);
                                Snackbar.with(FeedBackFragment.this, null);
                                Snackbar.type(Type.SUCCESS);
                                Snackbar.message("Invalid Credentials");
                                Snackbar.duration(Duration.SHORT);
                                Snackbar.show();
                            }
                        }){
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                // Parameter keys are what the server reads; the organisation value
                                // goes under the key "companay" exactly as written.
                                Map<String,String> params=new HashMap<String, String>();
                                params.put("name",str_name);
                                params. put("email",str_email);
                                params. put("country",str_country);
                                params.put("message",str_comments);
                                params. put("profession",str_profession);
                                params. put("companay",str_organiztion);

                                return  params;
                            }
                        };
                        // Created on the first submission and then reused for later taps.
                        if (requestQueue == null) {
                            requestQueue= Volley.newRequestQueue(getApplicationContext());
                        }
                        // A 30,000 ms timeout with zero retries gives a single attempt; a timeout
                        // reaches onErrorResponse.
                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        requestQueue.add(stringRequest);
                    } else {
                        Snackbar.with(FeedBackFragment.this, null);
                        Snackbar.type(Type.SUCCESS);
                        Snackbar.message("No Internet Connection");
                        Snackbar.duration(Duration.SHORT);
                        Snackbar.show();

                    }
                }
            }
        });

    }

}
