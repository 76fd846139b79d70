/*
 * Binds a list of gallery categories to grid cells, each showing a name and a 300×300 image
 * fetched over the network. The RecyclerView takes the size of egfm from getItemCount and inflates
 * cells in onCreateViewHolder. onBindViewHolder fills each cell and shows a dimmed spinner while
 * Picasso loads the picture. The Picasso instance is static, so the first bind builds it and every
 * instance of this adapter shares it.
 */
package com.evlario.zayedevents.zayedapp.Gallery;

import android.content.Context;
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

public class Event_Gallery_First_adapter extends RecyclerView.Adapter<Event_Gallery_First_adapter.ViewHolder> {
    public Event_Gallery_First_adapter(ArrayList<Event_Gallery_First_Model> enm, Context context) {
        this.egfm = enm;
        this.context = context;
    }
    /**
     * Held by reference, not copied, so later changes the caller makes to the list show up on the
     * next layout pass or notify call.
     */
    List<Event_Gallery_First_Model> egfm;
    Context context;
    /**
     * Static and shared by all instances of this adapter; null until the first bind creates it.
     */
    private static Picasso picasso;

    @Override
    public int getItemCount() {
        return egfm.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.galry_item_first_layout,viewGroup, false);
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView evntnam;
        TextView speakr;
        TextView dept;
        TextView tv,tv1,tv2,tv3;
        String imag;
        LinearLayout cv1;
        TextView topic;
        TextView div;
        ImageView v;
        ImageView personPhoto;
        KProgressHUD hud;

        /**
         * Only tv and v are looked up; the other fields stay null, and each bind sets hud.
         */
        ViewHolder(View itemView) {
            super(itemView);
            tv=(TextView)itemView.findViewById(R.id.textViewName);
            v=(ImageView)itemView.findViewById(R.id.imageView6);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder personViewHolder, int i) {
        // i is the adapter position, so it lies in 0..egfm.size()-1; item i supplies both the
        // caption and the image URL.
        String image=egfm.get(i).getImage();
        personViewHolder.tv.setText(egfm.get(i).getCategory_name());
        // A new HUD is shown on every bind and is dismissed by the Picasso callbacks below, by the
        // catch when the load fails to start, or by the holder's next bind.
        if (personViewHolder.hud != null) personViewHolder.hud.dismiss();
        personViewHolder.hud= KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f)
                .show();

        System.out.println("ooo"+image);
        try {
            // Builds one Picasso instance, on the first bind, with a disk cache capped at
            // Integer.MAX_VALUE bytes, about 2 GB.
            if (picasso == null)
                picasso = new Picasso.Builder(context.getApplicationContext()).downloader(
                        new OkHttpDownloader(context, Integer.MAX_VALUE)).
                        build();
            // The resize and noFade apply to this request only; the callback runs on the main
            // thread once the image is set or the load fails, and either way it closes this bind's
            // HUD.
            picasso.load(image).noFade().resize(300,300).into(personViewHolder.v, new Callback() {
                @Override
                public void onSuccess() {
                    personViewHolder.hud.dismiss();
                }

                @Override
                public void onError() {
                    personViewHolder.hud.dismiss();
                }
            });
        }
        catch (Exception e)
        {
            // Reached when building Picasso or starting the load throws, in which case no callback
            // will come to close the spinner.
            e.printStackTrace();
            personViewHolder.hud.dismiss();
        }
    }
}
