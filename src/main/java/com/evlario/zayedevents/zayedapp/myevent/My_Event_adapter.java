/*
 * Fills a RecyclerView with My_Event_Model rows built from row_my_event: the name, a from–to
 * range, the venue and a thumbnail. onCreateViewHolder inflates the row, and ViewHolder caches its
 * four views. onBindViewHolder applies the light font to the three text views, sets their text
 * from the item at that position, and asks Picasso to load the image into the row's ImageView.
 */
package com.evlario.zayedevents.zayedapp.myevent;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.evlario.zayedevents.zayedapp.R;

import java.util.ArrayList;
import java.util.List;

public class My_Event_adapter extends RecyclerView.Adapter<My_Event_adapter.ViewHolder> {

    /**
     * This is the caller's list by reference; bind positions index straight into it.
     */
    List<My_Event_Model> mem;
    Context context;

    public My_Event_adapter(ArrayList<My_Event_Model> mem, Context context) {
        this.mem = mem;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return mem.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_my_event, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Typeface font2 = Typeface.createFromAsset(context.getAssets(), "OpenSansLight.ttf");
        viewHolder.tv.setTypeface(font2);
        viewHolder.tv1.setTypeface(font2);
        viewHolder.tv2.setTypeface(font2);
        viewHolder.tv.setText(mem.get(i).getEvent_name());
        // The range is plain string concatenation, so a from of "A" and a to of "B" shows "A - B",
        // and a null end shows "A - null".
        viewHolder.tv1.setText(mem.get(i).getEvent_from() + " - " + mem.get(i).getEvent_to());
        viewHolder.tv2.setText(mem.get(i).getEvent_venue());
        String img = mem.get(i).getEvent_image();
        System.out.println("ooo" + img);
        // Picasso decodes the image to 150 by 150 pixels with no centerCrop or centerInside, so
        // the aspect ratio may change. Loading into a recycled ImageView cancels any earlier load
        // for it.
        Picasso.with(context).load(img).resize(150, 150).into(viewHolder.v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv, tv1, tv2;
        ImageView v;

        ViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.my_evnt_nam);
            tv1 = (TextView) itemView.findViewById(R.id.my_evnt_dat);
            tv2 = (TextView) itemView.findViewById(R.id.my_evnt_venue);
            // All four ids must exist in row_my_event, or the matching field is null and the first
            // bind throws.
            v = (ImageView) itemView.findViewById(R.id.my_evnt_img);
        }
    }
}
