/*
 * Lets a signed-in user change their password: the Save tap validates three fields locally and,
 * only if every check passes and a connectivity check succeeds, POSTs the old password, new
 * password and stored user id to the server. A reply body exactly equal to the quoted word success
 * sends the user to the login screen and closes this activity. Any other reply, or a Volley error,
 * only shows a snackbar. The click handler copies the field text into oldpass and newpass before
 * queueing the request, because getParams reads those fields when Volley builds the body.
 */
package com.evlario.zayedevents.zayedapp.navitems;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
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
import com.evlario.zayedevents.zayedapp.login.LoginActivity;

import java.util.HashMap;
import java.util.Map;

public class ChangePassword extends AppCompatActivity {

    EditText oldpassword,newpassword,edt_confirmpass;
    String oldpass,newpass,confrmpass,userid;
    /**
     * Set by any failed check during a Save tap; the request is sent only while it is still false.
     */
    boolean error=false;
    boolean passwordsMatch;
    ProgressBar progress;
    Button save;
    ImageButton clos;
    /**
     * Created on the first submission and reused for later taps in the same activity instance.
     */
    RequestQueue requestQueue;

    String REGISTER_URL = "http://app.events.example/services/changepassword.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        progress=(ProgressBar) findViewById(R.id.progress_bar);
         oldpassword=(EditText)findViewById(R.id.edt_oldpassword);
         newpassword=(EditText)findViewById(R.id.edt_newpassword);
         edt_confirmpass=(EditText)findViewById(R.id.edt_cnfrmpassword);
        save=(Button)findViewById(R.id.but_chngpaswrd);
        clos=(ImageButton)findViewById(R.id.close);
        // Opens MainActivity without finishing, so this screen stays on the back stack.
        clos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),MainActivity.class);
                startActivity(intent);

            }
        });


        // The user id is read once, at creation, from the "MyPref" file; it is null if that key
        // was never stored, and a value saved after onCreate is not picked up.
        SharedPreferences shared =  getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        userid = shared.getString("user_id", null);
        System.out.println("userid"+userid);

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared on every tap so that a failure from an earlier tap does not block a
                // corrected attempt.
                error = false;
                oldpass=oldpassword.getText().toString();
                newpass=newpassword.getText().toString();


                // The length check uses the trimmed text, but newpass keeps the raw text: "
                // abcdef" passes (six characters after trimming) and is sent with its leading
                // space, while "  abc  " fails.
                if ( !isValidPassword(newpassword.getText().toString().trim()) ) {
                    newpassword.setError("Password should be minimum 6 characters");
                    error = true;
                }
                confrmpass=edt_confirmpass.getText().toString();
                 // Compares the untrimmed new and confirm values exactly and case-sensitively.
                 passwordsMatch = checkPassWordAndConfirmPassword(newpass, confrmpass);
                // The checks do not return early, so every failing field gets its error marker in
                // a single tap.
                if (oldpassword.getText().toString().isEmpty() || newpassword.getText().toString().isEmpty() || edt_confirmpass.getText().toString().isEmpty())
                {
                    Snackbar.with(ChangePassword.this, null);
                    Snackbar.type(Type.SUCCESS);
                    Snackbar.message("Empty Fields!");
                    Snackbar.duration(Duration.SHORT);
                    Snackbar.show();
                    error = true;
                }
                if (!passwordsMatch) {
                    edt_confirmpass.setError("Incorrect password");
                    error = true;
                }

                if (error == false) {

                    NetworkCheckingClass networkCheckingClass = new NetworkCheckingClass(getApplicationContext());
                    // The network request is built only when this check reports a connection;
                    // otherwise only a snackbar is shown.
                    if (networkCheckingClass.ckeckinternet()) {
                        progress.setVisibility(View.VISIBLE);
                        StringRequest stringRequest=new StringRequest(Request.Method.POST,REGISTER_URL,new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                System.out.println("responseeeee"+response);
                                // The literal includes the double quotes, so the server must reply
                                // with a JSON string; any surrounding whitespace or newline falls
                                // through to the else branch.
                                if (response.contentEquals("\"success\"")){
                                    progress.setVisibility(View.GONE);

                                    Snackbar.with(ChangePassword.this, null);
                                    Snackbar.type(Type.SUCCESS);
                                    Snackbar.message("Password Sucessfully Changed");
                                    Snackbar.duration(Duration.SHORT);
                                    Snackbar.show();

                                    // Starting login and then finishing removes this screen, so
                                    // Back from login does not return here.
                                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                    startActivity(intent);
                                    SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("MyPrefN", MODE_PRIVATE).edit();
                                    ChangePassword.this.finish();
                                }else {
                                    progress.setVisibility(View.GONE);

                                    Snackbar.with(ChangePassword.this, null);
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
                                Snackbar.with(ChangePassword.this, null);
                                Snackbar.type(Type.SUCCESS);
                                Snackbar.message("Invalid Credentials");
                                Snackbar.duration(Duration.SHORT);
                                Snackbar.show();
                            }
                        }){
                            // Volley calls this when it encodes the request body, so the values
                            // are taken from the fields as they stand at that moment.
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String,String> params=new HashMap<String, String>();
                                params.put("old_pswd",oldpass);
                                params. put("new_pswd",newpass);
                                params. put("user_id",userid);
                                return  params;
                            }
                        };
                        if (requestQueue == null) {
                            requestQueue= Volley.newRequestQueue(ChangePassword.this);
                        }
                        // A 30,000 ms timeout with zero retries means one attempt; a timeout
                        // reaches onErrorResponse after about 30 seconds.
                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        requestQueue.add(stringRequest);

                    } else {

                        Snackbar.with(ChangePassword.this, null);
                        Snackbar.type(Type.SUCCESS);
                        Snackbar.message("No Internet Connection!");
                        Snackbar.duration(Duration.SHORT);
                        Snackbar.show();
                    }
                }
            }

        });

    }
    /**
     * Returns false for null or fewer than six characters: "abcde" gives false, "abcdef" gives
     * true.
     */
    private boolean isValidPassword(String pass) {
        if (pass != null && pass.length() >= 6) {
            return true;
        }
        return false;
    }
    /**
     * Returns true only when both values are non-null and equal; if either is null it returns
     * false. Two empty strings count as a match, so empty input is caught by the separate
     * empty-field check.
     */
    public boolean checkPassWordAndConfirmPassword(String pass, String confirmPass) {


        boolean pwdCheck = true;

        if(confirmPass != null && pass != null) {
            if (!pass.equals(confirmPass)) {

                pwdCheck = false;
            }
        }

        else{
            pwdCheck=false;

        }

        return pwdCheck;
    }


}
