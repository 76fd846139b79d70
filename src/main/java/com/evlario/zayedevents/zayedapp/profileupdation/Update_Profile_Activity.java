/*
 * Shows the signed-in user's profile in editable fields, lets the user pick a new picture and
 * posts the edited details to the server. onCreateView reads the user id from the "MyPref"
 * preferences and starts DownloadData, which fetches the stored details and fills the form. The
 * upload icon opens an image chooser, and onActivityResult keeps the chosen path, previews it and
 * stores its bare file name in the static filenamepath. The submit button starts the picture
 * upload when a path is set and always calls reg, which validates the form and sends a Volley
 * POST. A reply of "success" starts DownloadData2, which refetches the details, saves the id and
 * photo in preferences and swaps in My_Event_Fragment; the download tasks and reg share the many
 * String fields below.
 */
package com.evlario.zayedevents.zayedapp.profileupdation;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Picasso;
import com.evlario.zayedevents.zayedapp.DetectConnection;
import com.evlario.zayedevents.zayedapp.R;
import com.evlario.zayedevents.zayedapp.login.Vis_FilePath;
import com.evlario.zayedevents.zayedapp.login.Vis_Upload;
import com.evlario.zayedevents.zayedapp.myevent.My_Event_Fragment;
import com.evlario.zayedevents.zayedapp.navitems.NetworkCheckingClass;
import com.evlario.zayedevents.zayedapp.speakers.CircleTransform;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment hosted in a layout with R.id.frame_container, which DownloadData2 replaces after a
 * successful update; most fields are working copies written by one method or task and read by
 * another.
 */
public class Update_Profile_Activity extends Fragment {
    View view;
    EditText edtfirstnam, edtlastname, edtemail, edtphon, edtads1, edtads2, edtcity, edtcountry, edtstate;
    Button btnup, btpic;
    TextView AlReg;
    /**
     * Request code that showFileChooser passes and onActivityResult checks; it is 1, the same as
     * REQUEST_CODE, but the two arrive through different callbacks.
     */
    private static final int PICK_FILE_REQUEST = 1;
    private Uri fileUri;
    /**
     * Name sent as the profilepic parameter; it starts as the four-letter text "null", not a null
     * reference, and being static it keeps its value across fragment instances.
     */
    static String filename = "null";
    /**
     * Last path segment of the most recently picked image, copied into filename by reg; being
     * static, a name picked on an earlier visit to this screen is still sent on a later one.
     */
    static String filenamepath = "null";
    /**
     * Filesystem path of the picked image; while it is null the submit button only sends the form,
     * and once set it also triggers the upload task.
     */
    String selectedFilePath;
    /**
     * Request code for the storage permission request, matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE = 1;
    String statusd;
    String full_name;
    String email;
    Button butsignup;
    String state;
    String ads;
    String ads1;
    String country;
    String citys;
    String firstname;
    String result;
    /**
     * photop holds the profile photo value from the last download and is written to the "photo"
     * preference after a successful update.
     */
    String lastname, emailp, phone, phon, photop;
    /**
     * Id returned by the server in the details response, stored back into preferences; the POST
     * itself uses us_id instead.
     */
    String user_id;
    String usernamep;
    Profile_Update_Model pm;
    /**
     * Static list of parsed profile rows, rebuilt from scratch each time a download task parses a
     * response.
     */
    static ArrayList<Profile_Update_Model> pum;
    /**
     * Set by any failed check in reg; reg clears it at its start, so an earlier failed attempt
     * never blocks a later one.
     */
    boolean edittexterror = false;
    String picturePath;
    /**
     * Endpoint that receives the profile update POST built in reg.
     */
    String REGISTER_URL = "http://app.eventsite.example/services/user_update.php";
    ImageView profile_img, profile_img_upload, imageView, im;
    /**
     * Regex needing at least one digit, one lowercase letter, one uppercase letter and one of
     * @#$%, with a total length of 6 to 20 characters.
     */
    private static final String PASSWORD_PATTERN = "((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%]).{6,20})";
    Bitmap photo;
    KProgressHUD hud;
    /**
     * User id read from preferences in onCreateView; it is appended to the details query and sent
     * as the user_id POST parameter, and is null if the preference was never stored.
     */
    String us_id;
    String log_status;
    Uri selectedImage;
    String filePath;
    /**
     * Spinner shown by DownloadData and by the upload task while they run.
     */
    ProgressBar progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initialize the view
        view = inflater.inflate(R.layout.update_profile_layout, container, false);
        progress = (ProgressBar) view.findViewById(R.id.progress_bar);
        // The same private "MyPref" store is read and written again after a successful update, so
        // the key names must match across those places.
        SharedPreferences pf = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        us_id = pf.getString("user_id", null);
        System.out.println("logoutt" + us_id);
        // checking internet connection
        if (DetectConnection.checkInternetConnection(getActivity())) {
            // The fetch runs in the background, and its onPostExecute writes into the EditText
            // fields looked up below; it cannot run before those lookups, because onPostExecute is
            // delivered on the main thread, which is busy running this method until it returns.
            new DownloadData().execute();
        } else {
            // The snackbar is set up through static calls: with() first, then type, message and
            // duration, and show() last.
            Snackbar.with(getActivity(), null);
            Snackbar.type(Type.SUCCESS);
            Snackbar.message("No Internet Connection");
            Snackbar.duration(Duration.SHORT);
            Snackbar.show();
        }
        edtfirstnam = (EditText) view.findViewById(R.id.edt_frstname);
        // Every field and the submit button get the same light typeface loaded from the app's
        // assets.
        Typeface custom_font2 = Typeface.createFromAsset(getActivity().getAssets(), "OpenSansLight.ttf");
        edtfirstnam.setTypeface(custom_font2);
        // assignning views
        edtlastname = (EditText) view.findViewById(R.id.edt_lastname);
        Typeface custom_font3 = Typeface.createFromAsset(getActivity().getAssets(), "OpenSansLight.ttf");
        edtlastname.setTypeface(custom_font3);
        edtemail = (EditText) view.findViewById(R.id.edt_email);
        Typeface custom_font4 = Typeface.createFromAsset(getActivity().getAssets(), "OpenSansLight.ttf");
        edtemail.setTypeface(custom_font4);
        edtphon = (EditText) view.findViewById(R.id.edt_phone);
        Typeface custom_font5 = Typeface.createFromAsset(getActivity().getAssets(), "OpenSansLight.ttf");
        edtphon.setTypeface(custom_font5);
        edtads1 = (EditText) view.findViewById(R.id.edt_ads);
        Typeface custom_font6 = Typeface.createFromAsset(getActivity().getAssets(), "OpenSansLight.ttf");
        edtads1.setTypeface(custom_font6);
        edtads2 = (EditText) view.findViewById(R.id.edt_ads1);
        Typeface custom_font7 = Typeface.createFromAsset(getActivity().getAssets(), "OpenSansLight.ttf");
        edtads2.setTypeface(custom_font7);
        edtcity = (EditText) view.findViewById(R.id.edt_city);
        Typeface custom_font8 = Typeface.createFromAsset(getActivity().getAssets(), "OpenSansLight.ttf");
        edtcity.setTypeface(custom_font8);
        edtcountry = (EditText) view.findViewById(R.id.edt_cntry);
        Typeface custom_font9 = Typeface.createFromAsset(getActivity().getAssets(), "OpenSansLight.ttf");
        edtcountry.setTypeface(custom_font9);
        edtstate = (EditText) view.findViewById(R.id.edt_state);
        Typeface custom_font10 = Typeface.createFromAsset(getActivity().getAssets(), "OpenSansLight.ttf");
        edtstate.setTypeface(custom_font10);
        butsignup = (Button) view.findViewById(R.id.butsignup);
        Typeface custom_font11 = Typeface.createFromAsset(getActivity().getAssets(), "OpenSansLight.ttf");
        butsignup.setTypeface(custom_font11);
        im = (ImageView) view.findViewById(R.id.profile_image);
        profile_img_upload = (ImageView) view.findViewById(R.id.profile_upload_icon);
        ImageButton cls = (ImageButton)view.findViewById(R.id.close);
        cls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing hands control to the host activity's back handling.
                getActivity().onBackPressed();
            }
        });
        profile_img_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The permission request is made only when both checks report denied; the chooser
                // below opens at once, without waiting for the user's answer.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED &&
                        ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_DENIED) {
                    requestPermissions();
                }
                showFileChooser();
            }
        });
        butsignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DetectConnection.checkInternetConnection(getActivity())) {
                    Toast tt = Toast.makeText(getActivity(), selectedFilePath, Toast.LENGTH_SHORT);
                    // With no picked image only the form is sent; otherwise the upload task starts
                    // in the background and reg runs straight after it, so the form POST and the
                    // file upload are in flight at the same time.
                    if (selectedFilePath == null) {
                        // The profilepic value in this request comes from the file name stored
                        // when the image was picked, not from anything the upload returns.
                        reg();
                    } else {
                        uploadVideo1();
                        reg();
                    }
                } else {
                    Snackbar.with(getActivity(), null);
                    Snackbar.type(Type.SUCCESS);
                    Snackbar.message("No Internet Connection");
                    Snackbar.duration(Duration.SHORT);
                    Snackbar.show();
                }
            }
        });
        return view;
    }

    private void showFileChooser() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Choose File to Vis_Upload.."), PICK_FILE_REQUEST);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //check if the request code is same as what is passed
        if (resultCode == Activity.RESULT_OK && requestCode == PICK_FILE_REQUEST) {
            if( data == null){ //no data present
                return;
            }
            Uri selectedFileUri = data.getData();
            // Vis_FilePath turns the returned content Uri into a filesystem path; both the preview
            // decode and the upload read from this path.
            selectedFilePath = Vis_FilePath.getPath(getActivity(), selectedFileUri);
            Bitmap bitmap=BitmapFactory.decodeFile(selectedFilePath);
            Log.i("ContentValues","Selected File Path:" + selectedFilePath);

            if (selectedFilePath != null && !selectedFilePath.equals("")) {
                // Keeps only the text after the last slash, e.g. "/storage/emulated/0/DCIM/a.jpg"
                // gives "a.jpg"; a path with no slash makes lastIndexOf return -1, so the whole
                // string is kept.
                filenamepath=  selectedFilePath.substring(selectedFilePath.lastIndexOf("/") + 1);
            } else {
                Snackbar.with(getActivity(), null);
                Snackbar.type(Type.SUCCESS);
                Snackbar.message("Cannot upload file to server");
                Snackbar.duration(Duration.SHORT);
                Snackbar.show();
            }
            // Previews the picked image in the same ImageView that the downloads later fill
            // through Picasso.
            ImageView imageView = (ImageView)view.findViewById(R.id.profile_image);
            imageView.setImageBitmap(bitmap);
        }
    }

    private void requestPermissions() {
        // Requests read and write external storage together under REQUEST_CODE.
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
    }
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE:
                // Only the first result is checked; an empty array, which Android delivers when
                // the request is interrupted, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Snackbar.with(getActivity(), null);
                    Snackbar.type(Type.SUCCESS);
                    Snackbar.message("PERMISSION GRANTED");
                    Snackbar.duration(Duration.SHORT);
                    Snackbar.show();
                } else {
                    Snackbar.with(getActivity(), null);
                    Snackbar.type(Type.SUCCESS);
                    Snackbar.message("PERMISSION NOT GRANTED");
                    Snackbar.duration(Duration.SHORT);
                    Snackbar.show();
                    // A denial closes the whole host activity, not just this fragment.
                    getActivity().finish();
                }
                break;

        }

    }

    /**
     * Uploads the picked file on a background thread through Vis_Upload, showing the progress bar
     * meanwhile; the returned message is only logged, and nothing waits for it.
     */
    private void uploadVideo1() {
        class UploadVideo extends AsyncTask<Void, Void, String> {

            ProgressDialog uploading;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progress.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                progress.setVisibility(View.GONE);
            }

            @Override
            protected String doInBackground(Void... params) {
                Vis_Upload u = new Vis_Upload();
                System.out.println("<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<md>>>>>>>>>>>>>>>>>>>>>>>>>" + selectedFilePath);
                // Reads the selectedFilePath field at the moment the task runs, so a new pick made
                // before this line runs would be the one uploaded.
                String msg = u.uploadVideo(selectedFilePath);
                System.out.println("<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<mdeeeeeeeeeeeeeeeeeee>>>>>>>>>>>>>>>>>>>>>>>>>" + msg);
                return msg;
            }
        }
        UploadVideo uv = new UploadVideo();
        uv.execute();
    }
    // validates the form and sends the profile update
    private void reg() {
        // Reset first, so only checks failing on this call can block the request.
        edittexterror = false;
        System.out.println("selected image-file" + filename);
        // Copies the form into fields that getParams reads later, when Volley builds the request
        // body, so these assignments must come before the request is queued.
        email = edtemail.getText().toString();
        ads = edtads1.getText().toString();
        ads1 = edtads2.getText().toString();
        phon = edtphon.getText().toString();
        firstname = edtfirstnam.getText().toString();
        lastname = edtlastname.getText().toString();
        state = edtstate.getText().toString();
        country = edtcountry.getText().toString();
        citys = edtcity.getText().toString();

        // Only the first failing branch of this chain applies; for example, a blank phone with
        // every other field filled shows the general "Empty Fields" message rather than "Enter
        // Phone".
        if (edtemail.getText().toString().isEmpty() || edtads2.getText().toString().isEmpty() || edtfirstnam.getText().toString().trim().isEmpty() || edtphon.getText().toString().isEmpty() || edtlastname.getText().toString().isEmpty()) {

            Snackbar.with(getActivity(), null);
            Snackbar.type(Type.SUCCESS);
            Snackbar.message("Empty Fields");
            Snackbar.duration(Duration.SHORT);
            Snackbar.show();
            edittexterror = true;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(edtemail.getText().toString().trim()).matches()) {
            edtemail.setError("Invalid Email");
            edittexterror = true;
        } else if (edtemail.getText().toString().isEmpty()) {

            edtemail.setError("Enter Email Id");
            edittexterror = true;
        } else if (edtphon.getText().toString().isEmpty()) {

            edtphon.setError("Enter Phone");
            edittexterror = true;
        } else if (edtfirstnam.getText().toString().isEmpty()) {

            edtfirstnam.setError("Enter Full Name");
            edittexterror = true;
        } else if (edtlastname.getText().toString().isEmpty()) {

            edtlastname.setError("Enter Location");
            edittexterror = true;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(edtemail.getText().toString().trim()).matches()) {
            edtemail.setError("Invalid Email");
            edittexterror = true;
        } else if (!Patterns.PHONE.matcher(edtphon.getText().toString().trim()).matches()) {
            edtphon.setError("Invalid Phone");
            edittexterror = true;
        } else if (edtfirstnam.getText().toString().isEmpty()) {

            edtfirstnam.setError("Enter First Name");
            edittexterror = true;
        } else if (edtlastname.getText().toString().isEmpty()) {

            edtlastname.setError("Enter Last Name");
            edittexterror = true;
        } else if (edtstate.getText().toString().isEmpty()) {

            edtstate.setError("Enter User name");
            edittexterror = true;
        } else {
            // Reached only when every check passed; filename takes the picked name, or the text
            // "null" if the name is unset.
            if (filenamepath != null) {
                filename = filenamepath;
            } else {
                filename = "null";
            }
        }

        if (!edittexterror) {
            // filename is taken from filenamepath again here, so it is the text "null" when no
            // image has been picked in any instance.
            filename = filenamepath;
            System.out.println("filenamme" + filename);
            System.out.println("filenammepath" + filenamepath);
            // Checks connectivity again through NetworkCheckingClass, because the form can change
            // between the button's check and this point.
            NetworkCheckingClass nw = new NetworkCheckingClass(getActivity());
            if (nw.ckeckinternet()) {
                // Blocking spinner with a half-dimmed background, dismissed when a success or
                // other reply arrives.
                hud = KProgressHUD.create(getActivity()).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setDimAmount(0.5f).show();
                StringRequest stringRequest = new StringRequest(Request.Method.POST, REGISTER_URL, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        hud.dismiss();
                        System.out.println("responseeeee" + response);

                        System.out.println("statussssscours" + statusd);
                        // Success means the body is exactly the JSON string literal with its
                        // quotes, i.e. the seven characters "success" in quote marks; a bare
                        // success without quotes, or trailing whitespace, falls to the else
                        // branch.
                        if (response.contentEquals("\"success\"")) {
                            Snackbar.with(getActivity(), null);
                            Snackbar.type(Type.SUCCESS);
                            Snackbar.message("You have successfully Updated");
                            Snackbar.duration(Duration.SHORT);
                            Snackbar.show();
                            // DownloadData2 refetches the profile and then navigates to
                            // My_Event_Fragment.
                            new DownloadData2().execute();
                            // These writes run before DownloadData2 finishes, so they save the
                            // user_id and photop from the earlier download; DownloadData2
                            // overwrites both once its own response is parsed.
                            SharedPreferences.Editor eo = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
                            eo.putString("user_id", user_id);
                            eo.putString("photo", photop);
                            eo.commit();

                            hud.dismiss();
                        } else {
                            // Any other reply text is reported as "Invalid Credentials".
                            Snackbar.with(getActivity(), null);
                            Snackbar.type(Type.SUCCESS);
                            Snackbar.message("Invalid Credentials");
                            Snackbar.duration(Duration.SHORT);
                            Snackbar.show();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Network errors and timeouts show the same message as a rejected reply.
                        Snackbar.with(getActivity(), null);
                        Snackbar.type(Type.SUCCESS);
                        Snackbar.message("Invalid Credentials");
                        Snackbar.duration(Duration.SHORT);
                        Snackbar.show();
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        // Keys the update service reads; user_id comes from the stored preference,
                        // and the other values come from the snapshot taken at the top of reg.
                        Map<String, String> params = new HashMap<String, String>();

                        //Adding parameters to request
                        params.put("user_id", us_id);
                        params.put("fname", firstname);
                        params.put("lname", lastname);
                        params.put("phoneno", phon);
                        params.put("email", email);
                        params.put("address", ads);
                        params.put("address2", ads1);
                        params.put("city", citys);
                        params.put("state", state);
                        params.put("country", country);
                        params.put("profilepic", filename);

                        //returning parameter
                        return params;
                    }
                };

                // A new request queue is created on every submit.
                RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
                //adding the string request to request queue
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                requestQueue.add(stringRequest);
            } else {
                Snackbar.with(getActivity(), null);
                Snackbar.type(Type.SUCCESS);
                Snackbar.message("No Internet Connection");
                Snackbar.duration(Duration.SHORT);
                Snackbar.show();
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                getActivity().onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * True only for non-null passwords longer than six characters: "abcdef" (6) gives false and
     * "abcdefg" (7) gives true; PASSWORD_PATTERN is not consulted.
     */
    private boolean isValidPassword(String password) {
        if (password != null && password.length() > 6) {
            return true;
        }
        return false;
    }

    /**
     * Forwards to the host activity's back handling.
     */
    public void onBackPressed() {

        getActivity().onBackPressed();
    }

    /**
     * Alternative pick handler that resolves the path through the MediaStore query in getPath
     * instead of Vis_FilePath, then stores the name and previews the image the same way
     * onActivityResult does.
     */
    public void onActivityResult1(int requestCode, int resultCode, Intent data) {
        if (requestCode == PICK_FILE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                Uri selectedImage = data.getData();
                System.out.println("selected image" + selectedImage);
                filePath = getPath(selectedImage);
                // Extension is the text after the last dot, e.g. "pic.png" gives "png".
                String file_extn = filePath.substring(filePath.lastIndexOf(".") + 1);
                Bitmap myBitmap = BitmapFactory.decodeFile(filePath);
                System.out.println("filepath" + filePath);
                if (filePath != null) {
                    // Same last-segment rule as in onActivityResult; the text "null" is kept when
                    // no path was resolved.
                    filenamepath = filePath.substring(filePath.lastIndexOf("/") + 1);
                } else {
                    filenamepath = "null";
                }
                System.out.println("selected image-file" + filename);

                imageView = (ImageView) view.findViewById(R.id.profile_image);
                imageView.setImageBitmap(myBitmap);

                if (!(file_extn.equals("img") || file_extn.equals("jpg") || file_extn.equals("jpeg") || file_extn.equals("gif") || file_extn.equals("png"))) {

                } else {

                }
            }
        }
    }

    /**
     * Queries the Uri for the MediaStore DATA column through the activity-managed managedQuery and
     * returns that column from the first row.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().managedQuery(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String imgDecodableString = cursor.getString(column_index);
        return cursor.getString(column_index);
    }

    /**
     * True only when both strings are non-null and equal in content; a null on either side gives
     * false.
     */
    public boolean checkPassWordAndConfirmPassword(String password, String confirm_passowrd) {

        if (confirm_passowrd != null && password != null && password.equals(confirm_passowrd)) {
            return true;
        }
        return false;
    }

    /**
     * Fetches the user's stored details once, as the screen opens, and fills the form with the
     * first values the user sees.
     */
    private class DownloadData extends AsyncTask<Void, Void, Void> {
        ProgressDialog pd = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                System.out.println(">>>>>>usid>>>>>>>>>" + us_id);
                HttpClient client = new DefaultHttpClient();
                // The user id goes in the query string of a POST with no body; a null us_id is
                // appended as the text "null".
                HttpPost post = new HttpPost("http://app.eventsite.example/services/userdetails.php?user_id=" + us_id);
                HttpResponse response = client.execute(post);

                HttpEntity entity = response.getEntity();
                // inputStream receiving the content received from resource address
                InputStream inputStream = entity.getContent();
                // Decodes the body as ISO-8859-1, one byte per character, with an 8-character read
                // buffer.
                BufferedReader in = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"), 8);

                StringBuilder stringBuilder = new StringBuilder();
                String line = null;
                while ((line = in.readLine()) != null) {
                    // Each line gets a newline added, so a one-line body "[]" is stored as the
                    // three characters "[]\n".
                    stringBuilder.append(line + "\n");
                }
                inputStream.close();
                result = stringBuilder.toString();

            } catch (Exception e) {
                // Any network or read error is only logged; result keeps its previous value, which
                // is null on the first run.
                Log.e("Loading connection  :", e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void Result) {
            progress.setVisibility(View.GONE);
            System.out.println(">>>>>>>>>>>>>>>" + result);
            if ("[]".equalsIgnoreCase(result)) {
                Snackbar.with(getActivity(), null);
                Snackbar.type(Type.SUCCESS);
                Snackbar.message("No Events");
                Snackbar.duration(Duration.SHORT);
                Snackbar.show();

            } else if (result != null && !result.isEmpty() && !result.equals("null")){
                pum = new ArrayList<Profile_Update_Model>();
                try {
                    JSONArray aray = new JSONArray(result);
                    // Every array element overwrites the shared fields and the form, so the values
                    // of the last element are the ones left on screen.
                    for (int i = 0; i < aray.length(); i++) {
                        pm = new Profile_Update_Model();
                        JSONObject c = aray.getJSONObject(i);

                        // getString throws JSONException when a key is missing, which abandons the
                        // rest of the loop and leaves the fields filled by earlier elements.
                        user_id = c.getString("user_id");
                        firstname = c.getString("fname");
                        lastname = c.getString("lname");
                        photop = c.getString("profile_photo");
                        emailp = c.getString("email_addr");
                        phone = c.getString("phone");
                        ads = c.getString("address");
                        ads1 = c.getString("address2");
                        citys = c.getString("city");
                        state = c.getString("state");
                        country = c.getString("country");

                        pm.setUser_id(user_id);
                        pm.setFull_name(firstname);
                        pm.setUsername(lastname);
                        pm.setPhotop(photop);
                        pm.setEmail(emailp);
                        pm.setPhone(phone);
                        pm.setAds(ads);
                        pm.setAds1(ads1);
                        pm.setCitys(citys);
                        pm.setState(state);
                        pm.setCountry(country);

                        pum.add(pm);
                        edtfirstnam.setText(firstname);
                        edtlastname.setText(lastname);
                        edtemail.setText(emailp);
                        edtphon.setText(phone);
                        edtads1.setText(pm.getAds());
                        edtads2.setText(pm.getAds1());
                        edtcity.setText(pm.getCitys());
                        edtcountry.setText(pm.getCountry());
                        edtstate.setText(pm.getState());
                        // The picture comes from the "photo" preference rather than the photop
                        // just parsed; common_icon shows while loading and on failure, and
                        // CircleTransform is applied before it goes into the ImageView.
                        String photos = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("photo", null);
                        Picasso.with(getActivity()).load(photos)
                                .placeholder(R.drawable.common_icon) // optional
                                .error(R.drawable.common_icon) // optional
                                .transform(new CircleTransform())
                                .into(im);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Null, empty or "null" responses show the same message as an empty array.
                Snackbar.with(getActivity(), null);
                Snackbar.type(Type.SUCCESS);
                Snackbar.message("No Events");
                Snackbar.duration(Duration.SHORT);
                Snackbar.show();
                System.out.println("nulllllllllllllllllllllllllllllllll");


            }

        }
    }
    /**
     * Used both as the tag of the replacing fragment and as the name of its back-stack entry.
     */
    String tag = "myaccount";
    /**
     * Runs after a successful update to reload the details, save them to preferences and move on
     * to My_Event_Fragment.
     */
    private class DownloadData2 extends AsyncTask<Void, Void, Void> {
        ProgressDialog pd = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Replaces the hud field, so the spinner dismissed in onPostExecute is this one, not
            // the one reg created.
            hud = KProgressHUD.create(getActivity()).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setDimAmount(0.5f).show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                System.out.println(">>>>>>usid>>>>>>>>>" + us_id);
                HttpClient client = new DefaultHttpClient();
                HttpPost post = new HttpPost("http://app.eventsite.example/services/userdetails.php?user_id=" + us_id);
                HttpResponse response = client.execute(post);

                HttpEntity entity = response.getEntity();
                // inputStream receiving the content received from resource address
                InputStream inputStream = entity.getContent();
                BufferedReader in = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"), 8);

                StringBuilder stringBuilder = new StringBuilder();
                String line = null;
                while ((line = in.readLine()) != null) {
                    stringBuilder.append(line + "\n");
                }
                inputStream.close();
                result = stringBuilder.toString();

            } catch (Exception e) {
                Log.e("Loading connection  :", e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void Result) {
            hud.dismiss();
            System.out.println(">>>>>>>>>>>>>>>" + result);
            // The trim drops the newline added while reading, so a body of [] matches here; a null
            // result, from a failed fetch, shows the same message.
            if (result == null || result.trim().equalsIgnoreCase("[]")) {
                Snackbar.with(getActivity(), null);
                Snackbar.type(Type.SUCCESS);
                Snackbar.message("No Events");
                Snackbar.duration(Duration.SHORT);
                Snackbar.show();

            } else {
                pum = new ArrayList<Profile_Update_Model>();
                try {
                    JSONArray aray = new JSONArray(result);
                    for (int i = 0; i < aray.length(); i++) {
                        pm = new Profile_Update_Model();
                        JSONObject c = aray.getJSONObject(i);

                        // Only six keys are parsed here; the address, city, state and country
                        // fields are refilled from the values reg copied out of the form, so they
                        // show what was just submitted.
                        user_id = c.getString("user_id");
                        firstname = c.getString("fname");
                        lastname = c.getString("lname");
                        photop = c.getString("profile_photo");
                        emailp = c.getString("email_addr");
                        phone = c.getString("phone");

                        pm.setUser_id(user_id);
                        pm.setFull_name(firstname);
                        pm.setUsername(lastname);
                        pm.setPhotop(photop);
                        pm.setEmail(emailp);
                        pm.setPhone(phone);

                        pum.add(pm);
                        edtfirstnam.setText(firstname);
                        edtlastname.setText(lastname);
                        edtemail.setText(emailp);
                        edtphon.setText(phone);
                        edtads1.setText(ads);
                        edtads2.setText(ads1);
                        edtcity.setText(citys);
                        edtcountry.setText(country);
                        edtstate.setText(state);

                        // commit writes synchronously, so the new id and photo are saved before
                        // the fragment is swapped below.
                        SharedPreferences.Editor eo = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
                        eo.putString("user_id", user_id);
                        eo.putString("photo", photop);
                        eo.commit();

                        String photoss = getActivity().getSharedPreferences("MyPref", Context.MODE_WORLD_READABLE).getString("photo", null);
                        // Loads the freshly parsed photop directly, with the same placeholder,
                        // error image and transform as DownloadData.
                        Picasso.with(getActivity()).load(photop)
                                .placeholder(R.drawable.common_icon) // optional
                                .error(R.drawable.common_icon) // optional
                                .transform(new CircleTransform())
                                .into(im);

                        // Replaces whatever is in frame_container with My_Event_Fragment and
                        // records the step on the back stack under tag, so back returns to the
                        // previous screen; setArguments runs before the transaction executes,
                        // which commit schedules for later.
                        Fragment fragment = new My_Event_Fragment();
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransactions = fragmentManager.beginTransaction();
                        fragmentTransactions.replace(R.id.frame_container, fragment, tag);
                        fragment.setArguments(new Bundle());
                        fragmentTransactions.addToBackStack(tag).commit();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

        }
    }

}
