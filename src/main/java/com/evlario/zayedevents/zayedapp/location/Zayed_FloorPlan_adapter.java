/*
 * Binds floor plan models to RecyclerView rows. Each row is inflated from the item layout, and
 * only its text view is filled, with the hall name and programme joined by a dash.
 */
package com.evlario.zayedevents.zayedapp.location;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlario.zayedevents.zayedapp.R;

import java.util.ArrayList;
import java.util.List;

public class Zayed_FloorPlan_adapter extends RecyclerView.Adapter<Zayed_FloorPlan_adapter.ViewHolder> {

    Context context;
    List<Zayed_FloorPlan_Model> zfpm;

    /**
     * Keeps the list passed in rather than a copy, so getItemCount follows later changes to it; a
     * null list would make getItemCount throw.
     */
    public Zayed_FloorPlan_adapter(ArrayList<Zayed_FloorPlan_Model> zfpm, Context context) {
        this.zfpm = zfpm;
        this.context=context;
    }

    @Override
    public int getItemCount() {
        return zfpm.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.floor_plan_item_layout, viewGroup, false);
        ViewHolder pvh = new ViewHolder(itemView);
        return pvh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder,int i) {
        String url = zfpm.get(i).getFloor_plan();
        // The font is loaded from assets on every bind; createFromAsset throws if
        // OpenSansLight.ttf is missing from the assets.
        Typeface tf =  Typeface.createFromAsset(context.getAssets(), "OpenSansLight.ttf");

        viewHolder.tv.setTypeface(tf);
        // For hall "A" and programme "Opening" the row reads "A-Opening"; a null part shows as the
        // word null.
        viewHolder.tv.setText(zfpm.get(i).getHall_name()+"-"+zfpm.get(i).getProgramme());
         System.out.println("ooo" + url);
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public static class ViewHolder  extends RecyclerView.ViewHolder {

        TextView tv,evntnam,div,dept,speakr,topic,tv1,tv2,tv3;
        LinearLayout cv1;
        ImageView imageView;
        ImageView personPhoto;
        String imag;

        /**
         * Only imageView and tv are looked up; the other view fields stay null.
         */
        ViewHolder(View itemView) {
            super(itemView);
            imageView=(ImageView)itemView.findViewById(R.id.imageView8);
            tv=(TextView)itemView.findViewById(R.id.topic);
        }
    }
}
