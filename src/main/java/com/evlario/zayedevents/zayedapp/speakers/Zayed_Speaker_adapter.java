/*
 * Adapts a list of Zayed_Speaker_Model to RecyclerView rows, each showing a speaker's name,
 * description and photo. onCreateViewHolder inflates the row layout, and the ViewHolder caches its
 * views. onBindViewHolder fills the two text views using an asset font, then starts an image load
 * into the photo view. The load goes through a Picasso instance shared by all adapters, and a
 * progress HUD stays on screen until the load reports success or error.
 */
package com.evlario.zayedevents.zayedapp.speakers;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Callback;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;
import com.evlario.zayedevents.zayedapp.R;

import java.util.ArrayList;
import java.util.List;

public class Zayed_Speaker_adapter extends RecyclerView.Adapter<Zayed_Speaker_adapter.ViewHolder>{
    List<Zayed_Speaker_Model> zsm;
    Context context;
    /**
     * Static, so every adapter instance in the process uses the same Picasso and its disk cache.
     */
    private static Picasso p;


    /**
     * The list is kept by reference, so items the caller adds later show up in getItemCount
     * without copying.
     */
    public Zayed_Speaker_adapter(ArrayList<Zayed_Speaker_Model> zsm,Context context) {
        this.context=context;
        this.zsm = zsm;
    }


    @Override
    public int getItemCount() {
        return  zsm.size();
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view =   LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.speakers_item_layout, viewGroup, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder personViewHolder, int i) {

        // image_name from the service is used directly as the URI string for the image load below.
        String imagee = zsm.get(i).getImage_name();


        // Both text views use the same asset font, which is created anew on every bind.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "OpenSansLight.ttf");
        personViewHolder.tv1.setTypeface(font);

        personViewHolder.tv1.setText(zsm.get(i).getName());

        Typeface font1 = Typeface.createFromAsset(context.getAssets(), "OpenSansLight.ttf");
        personViewHolder.tv2.setTypeface(font1);


        personViewHolder.tv2.setText(zsm.get(i).getUser_description());

        // A new dimming HUD is shown for each bound row. It closes from the Picasso callback, or in
        // the catch when load() throws; a rebind closes the one of the holder's earlier bind.
        if (personViewHolder.hud != null) personViewHolder.hud.dismiss();
        personViewHolder.hud = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setDimAmount(0.5f)
                .show();


        System.out.println("ooo" + imagee);
        // for setting image which is coming from servr//

        try {

            // One Picasso instance is built on first use and kept. Its OkHttp disk cache size is
            // set to Integer.MAX_VALUE bytes.
            if (p == null) p = new Picasso.Builder(context.getApplicationContext()).downloader(new OkHttpDownloader(context.getApplicationContext(), Integer.MAX_VALUE)).build();
            // The image is resized to 300 by 300, passed through CircleTransform, and shown
            // without a fade-in.
            p.load(imagee)

                    .noFade().resize(300,300).transform(new CircleTransform())
                    .into(personViewHolder.v
                            ,new Callback() {
                                @Override
                                public void onSuccess() {
                                    // Reads the holder's hud field when the callback fires, not
                                    // when the load started.
                                    personViewHolder.hud.dismiss();
                                }

                                @Override
                                public void onError() {
                                    personViewHolder.hud.dismiss();
                                }
                            }
                    );

        } catch (Exception e) {

            e.printStackTrace();
            personViewHolder.hud.dismiss();
        }


    }






    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }



    /**
     * Caches the row's views: tv1 holds the name, tv2 the description and v the photo. hud keeps
     * the current bind's progress HUD so the next bind can close it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        KProgressHUD hud;
        LinearLayout cv1;
        TextView evntnam,div,speakr,dept,topic,tv,tv1,tv2,tv3;;
        ImageView personPhoto;
        ImageView v;
        String imag;


        ViewHolder(View itemView) {
            super(itemView);

            tv1 = (TextView)itemView.findViewById(R.id.textView8);
            tv2 = (TextView)itemView.findViewById(R.id.textView11);

            tv3 = (TextView)itemView.findViewById(R.id.textView10);

            v = (ImageView) itemView.findViewById(R.id.imageView8);
        }

    }
}
