/*
 * Fills each row of a RecyclerView with one past event from pastList: its from-to text in a light
 * font and a 300x300 image loaded by Picasso. A single Picasso instance with an OkHttp disk cache
 * is built the first time any row binds, and every later bind and adapter reuses it.
 */
package com.evlario.zayedevents.zayedapp.events;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;
import com.evlario.zayedevents.zayedapp.R;

import java.util.ArrayList;
import java.util.List;

public class Event_Past_adapter extends RecyclerView.Adapter<Event_Past_adapter.ViewHolder> {

    List<PastDateModel> pastList;
    Context context;
    /**
     * Static and created once, then shared by every instance of this adapter; it is built from the
     * application context, so it holds no activity.
     */
    private static Picasso picasso;

    public Event_Past_adapter(ArrayList<PastDateModel> pastList, Context context) {
        this.pastList = pastList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return pastList.size();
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
        String up_evnt_imgP = pastList.get(position).getUp_evnt_imgP();
        // The font is loaded from assets again on every bind.
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "OpenSansLight.ttf");
        holder.eventFromView.setTypeface(myTypeface);
        // Joins the two dates with a dash: "a" and "b" show as "a - b".
        holder.eventFromView.setText(pastList.get(position).getUp_evnt_frmP() + " - " + pastList.get(position).getUp_evnt_toP());
        System.out.println("ooo" + up_evnt_imgP);
        try {
            if (picasso == null) {
                // Integer.MAX_VALUE is the disk cache size limit in bytes, so the cache size is
                // effectively unbounded.
                OkHttpDownloader okHttpDownloader = new OkHttpDownloader(context.getApplicationContext(), Integer.MAX_VALUE);
                picasso = new Picasso.Builder(context.getApplicationContext()).downloader(okHttpDownloader).build();
            }
            picasso.
                    load(up_evnt_imgP).noFade().resize(300, 300).into(holder.eventImage, new Callback() {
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

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView eventFromView;
        ImageView eventImage;

        ViewHolder(View itemView) {
            super(itemView);
            eventFromView = (TextView) itemView.findViewById(R.id.evnt_frm);
            eventImage = (ImageView) itemView.findViewById(R.id.imageView);
        }
    }
}
