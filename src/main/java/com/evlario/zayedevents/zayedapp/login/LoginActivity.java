/*
 * Signs a user in by posting the typed username and password to the login service with Volley. On
 * a parseable reply it stores the user's details in the MyPref shared preferences and opens
 * MainActivity. The click listener runs the steps in order: validate the fields, check
 * connectivity, build the request, then queue it. The response and error listeners run later on
 * the main thread and hide the progress bar. Any reply that is not a JSON array with the expected
 * keys in its first object is reported as invalid credentials.
 */
package com.evlario.zayedevents.zayedapp.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.evlario.zayedevents.zayedapp.navitems.NetworkCheckingClass;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    EditText username, password;
    /**
     * The click handler writes these just before it builds the request, and getParams reads them
     * later, so they hold the values from the latest click.
     */
    String str_username, str_password;
    ProgressBar progress;
    Button login;
    /**
     * Created on the first request and then reused for later clicks.
     */
    RequestQueue requestQueue;

    String REGISTER_URL = "http://app.events.example/services/login.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        progress = (ProgressBar) findViewById(R.id.progress_bar);
        username = (EditText) findViewById(R.id.edt_username);
        password = (EditText) findViewById(R.id.edt_password);
        login = (Button) findViewById(R.id.but_login);

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the username is trimmed; the password is sent exactly as typed, so
                // surrounding spaces count.
                str_username = username.getText().toString().trim();
                str_password = password.getText().toString();

                // This stops before any network work. For example, a username of only spaces trims
                // to empty and is rejected here.
                if (str_username.isEmpty() || str_password.isEmpty()) {
                    Snackbar.with(LoginActivity.this, null);
                    Snackbar.type(Type.SUCCESS);
                    Snackbar.message("Empty Fields");
                    Snackbar.duration(Duration.SHORT);
                    Snackbar.show();
                    return;
                }

                NetworkCheckingClass networkCheckingClass = new NetworkCheckingClass(getApplicationContext());
                // Connectivity is checked before the progress bar is shown, so an offline tap only
                // shows the message in the else branch.
                if (networkCheckingClass.ckeckinternet()) {
                    progress.setVisibility(View.VISIBLE);
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, REGISTER_URL, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            System.out.println("responseeeee" + response);
                            progress.setVisibility(View.GONE);
                            try {
                                // A valid reply must be a JSON array whose first object has
                                // username, user_id, fullname and photo. An empty array, a body
                                // that is not an array, or a missing key all throw JSONException
                                // and land in the catch below.
                                JSONArray jsonArray = new JSONArray(response);
                                JSONObject jsonObject = jsonArray.getJSONObject(0);

                                SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE).edit();
                                editor.putString("username", jsonObject.getString("username"));
                                editor.putString("user_id", jsonObject.getString("user_id"));
                                editor.putString("fullname", jsonObject.getString("fullname"));
                                editor.putString("photo", jsonObject.getString("photo"));
                                // commit writes synchronously, so the values are stored before
                                // MainActivity is started.
                                editor.commit();

                                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                startActivity(intent);
                                // Finishing removes the login screen from the back stack, so Back
                                // from MainActivity does not return here.
                                LoginActivity.this.finish();
                            } catch (JSONException e) {
                                Snackbar.with(LoginActivity.this, null);
                                Snackbar.type(Type.SUCCESS);
                                Snackbar.message("Invalid Credentials");
                                Snackbar.duration(Duration.SHORT);
                                Snackbar.show();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            progress.setVisibility(View.GONE);
                            Snackbar.with(LoginActivity.this, null);
                            Snackbar.type(Type.SUCCESS);
                            Snackbar.message("Invalid Credentials");
                            Snackbar.duration(Duration.SHORT);
                            Snackbar.show();
                        }
                    }) {
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("username", str_username);
                            params.put("password", str_password);
                            return params;
                        }
                    };
                    if (requestQueue == null) {
                        requestQueue = Volley.newRequestQueue(LoginActivity.this);
                    }
                    // The 30000 ms initial timeout with 0 retries gives one attempt. A slow server
                    // leads to the error listener after about 30 seconds instead of a second POST
                    // of the same login.
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    requestQueue.add(stringRequest);
                } else {
                    Snackbar.with(LoginActivity.this, null);
                    Snackbar.type(Type.SUCCESS);
                    Snackbar.message("No Internet Connection!");
                    Snackbar.duration(Duration.SHORT);
                    Snackbar.show();
                }
            }
        });
    }
}
