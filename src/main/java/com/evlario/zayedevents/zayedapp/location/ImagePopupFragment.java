/*
 * Shows one floor plan image in a dialog. The image address comes from the "floor_im" argument,
 * and the image is loaded into a zoomable view, resized to 300 by 300; the close button dismisses
 * the dialog.
 */
package com.evlario.zayedevents.zayedapp.location;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;
import com.evlario.zayedevents.zayedapp.Gallery.TouchImageView;
import com.evlario.zayedevents.zayedapp.R;

public class ImagePopupFragment extends DialogFragment {
    TouchImageView floor_img;
    ProgressBar progress;
    String floorImageUrl;
    public Activity c;
    public Dialog d;
    public Button yes, no;
    View  view;
    public EditText editText;
    String tag="events";
    String REGISTER_URL = "http://app.events-backend.example/services/forgot.php?";
    String status;
    /**
     * Shared by all instances and built on first use, so the downloader and its cache are reused
     * across dialogs.
     */
    private static Picasso picasso;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.floor_planitem_layout, container, false);
        progress=(ProgressBar)view.findViewById(R.id.progress_bars);
        ImageButton close= (ImageButton)view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // getArguments() must be non-null here or this line throws.
        floorImageUrl=getArguments().getString("floor_im");
        System.out.println("<<<oo>floooooooooooooooooooooooooooor>>>" + floorImageUrl);

        floor_img = (TouchImageView) view.findViewById(R.id.imageView8);

        try{
            // Built from the application context so the static instance keeps no reference to the
            // activity; the second OkHttpDownloader argument caps the disk cache size, here at
            // Integer.MAX_VALUE bytes.
            if (picasso == null) picasso=new Picasso.Builder(getActivity().getApplicationContext()).downloader(new OkHttpDownloader(getActivity().getApplicationContext(),Integer.MAX_VALUE)).build();
            // Both callbacks are empty, so the load outcome is not reported; exceptions thrown
            // while setting up the request are only printed.
            picasso.load(floorImageUrl).noFade().resize(300, 300).into(floor_img, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {

                }
            });
        }catch (Exception e) {
            e.printStackTrace();

        }
        return view;
    }



}
