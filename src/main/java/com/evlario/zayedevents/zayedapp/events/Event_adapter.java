/*
 * Binds a list of UpcomingModel items to RecyclerView rows, each showing a from–to date range and
 * a remote image. onCreateViewHolder inflates list_row, and ViewHolder caches the two views that
 * get filled. onBindViewHolder looks up the model at the position, sets the text in a font loaded
 * from assets, and loads the image through one Picasso instance shared by all adapters. The
 * constructor keeps the given list by reference, so later changes to it show only after the
 * adapter is notified.
 */
package com.evlario.zayedevents.zayedapp.events;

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

public class Event_adapter extends RecyclerView.Adapter<Event_adapter.ViewHolder> {

    List<UpcomingModel> upcomingList;
    Context context;
    /**
     * Static, so it is built once on the first bind and reused by every Event_adapter. It is built
     * from the application context rather than an activity.
     */
    private static Picasso picasso;

    public Event_adapter(ArrayList<UpcomingModel> upcomingList,Context context) {
        this.upcomingList = upcomingList;
        this.context=context;
    }

    @Override
    public int getItemCount() {
        return upcomingList.size();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.list_row, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String up_evnt_img = upcomingList.get(position).getUp_evnt_img();
        // Runs on every bind and sits outside the try block, so an exception from loading the
        // asset reaches the RecyclerView rather than being caught below.
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "OpenSansLight.ttf");
        holder.eventFromView.setTypeface(myTypeface);
        // Example: from "10 Jan" and to "12 Jan" give "10 Jan - 12 Jan". A null part prints as the
        // text "null".
        holder.eventFromView.setText(upcomingList.get(position).getUp_evnt_frm() + " - " + upcomingList.get(position).getUp_evnt_to());
        System.out.println("ooo" + up_evnt_img);
        try {
            if (picasso == null) {
                // Integer.MAX_VALUE is passed as the downloader's maximum disk cache size in
                // bytes.
                OkHttpDownloader okHttpDownloader = new OkHttpDownloader(context.getApplicationContext(), Integer.MAX_VALUE);
                picasso = new Picasso.Builder(context.getApplicationContext()).downloader(okHttpDownloader).build();
            }
            picasso.
                    load(up_evnt_img).noFade().resize(300, 300).into(holder.eventImage, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Looks up the date text view and the image view once per row, so binds do not repeat
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView eventFromView, textView, textView2, textView3;
        ImageView personPhoto,eventImage;
        String imag;
        TextView speakr, topic, evntnam, dept;
        TextView div;
        LinearLayout cardView;
        ViewHolder(View itemView) {
            super(itemView);
            eventFromView = (TextView) itemView.findViewById(R.id.evnt_frm);
            eventImage = (ImageView)itemView.findViewById(R.id.imageView);

        }
    }
}
