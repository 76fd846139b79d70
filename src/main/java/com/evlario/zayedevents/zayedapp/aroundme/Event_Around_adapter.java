/*
 * Binds a list of Around_Me_Model records to grid rows inflated from around_item_layout. Each row
 * gets four text fields in a light font and an image fetched from the network. The list is kept by
 * reference, so changes the caller later makes to it are seen by getItemCount and
 * onBindViewHolder. One Picasso instance is built on the first bind and shared by every adapter
 * through a static field.
 */
package com.evlario.zayedevents.zayedapp.aroundme;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;
import com.evlario.zayedevents.zayedapp.R;

import java.util.ArrayList;
import java.util.List;

public class Event_Around_adapter extends RecyclerView.Adapter<Event_Around_adapter.ViewHolder> {

    Context context;

    List<Around_Me_Model> amm;
    /**
     * Stays null until the first onBindViewHolder builds it, then is reused by all instances of
     * this adapter.
     */
    private static Picasso picasso;
    public Event_Around_adapter(ArrayList<Around_Me_Model> amm, Context context) {

        this.amm=amm;
        this.context=context;
    }
    @Override
    public int getItemCount() {
        return amm.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv, tv1, tv2, tv3, speakr, topic, div, dept, evntnam,tv4;

        LinearLayout cv1;
        ImageView personPhoto;
        ImageView v ;
        String imag;

        /**
         * Looks up the row's four text views and its image view once, so binding a recycled row
         * does not search the view tree again.
         */
        ViewHolder(View view) {
            super(view);

            tv1 = (TextView) view.findViewById(R.id.dat);
            tv2 = (TextView) view.findViewById(R.id.tim);
            tv3 = (TextView) view.findViewById(R.id.vnue);
            tv4 = (TextView) view.findViewById(R.id.desc);
            v= (ImageView) view.findViewById(R.id.imageView4);
        }
    }
    @Override
    public Event_Around_adapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the row's layout params resolve while
        // RecyclerView does the attaching itself.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.around_item_layout, viewGroup, false);

        return new ViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(Event_Around_adapter.ViewHolder viewHolder, int i) {
        String image= amm.get(i).getImage();
        Typeface myTypeface1= Typeface.createFromAsset(context.getAssets(), "OpenSansLight.ttf");
        viewHolder.tv1.setTypeface(myTypeface1);
        Typeface myTypeface2= Typeface.createFromAsset(context.getAssets(), "OpenSansLight.ttf");
        viewHolder.tv2.setTypeface(myTypeface2);
        Typeface myTypeface3= Typeface.createFromAsset(context.getAssets(), "OpenSansLight.ttf");
        viewHolder.tv3.setTypeface(myTypeface3);
        Typeface myTypeface4= Typeface.createFromAsset(context.getAssets(), "OpenSansLight.ttf");
        viewHolder.tv4.setTypeface(myTypeface4);


        // Each text comes from the item at position i.
        viewHolder.tv1.setText(amm.get(i).getEvent_desc());
        viewHolder.tv2.setText(amm.get(i).getEvent_venue());
        viewHolder.tv3.setText(amm.get(i).getTime());
        viewHolder.tv4.setText(amm.get(i).getDistance());
        System.out.println("ooo"+image);

        try {
            // The application context is used so the shared static instance does not hold on to
            // the activity.
            if (picasso == null) {
                Picasso.Builder builder = new Picasso.Builder(context.getApplicationContext());
                // The second argument caps the downloader's disk cache size in bytes, here
                // Integer.MAX_VALUE.
                builder.downloader(new OkHttpDownloader(context.getApplicationContext(), Integer.MAX_VALUE));
                picasso = builder.build();
            }
            // The image is decoded at 300 by 300 pixels and shown without a fade; the callback
            // does nothing on either outcome.
            picasso.load(image)
                    .noFade()
                    .resize(300, 300)

                    .into(viewHolder.v, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {

                        }
                    });
        } catch (Exception e) {
            // An exception from building Picasso or starting the load is only printed, and the row
            // keeps the text already set.
            e.printStackTrace();
        }

    }
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }
}
