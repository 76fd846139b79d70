/*
 * Shows each exhibitor record as one text row in a RecyclerView. The fragment hands in the parsed
 * list, and getItemCount reports its size. onCreateViewHolder inflates a row, and the holder finds
 * its single TextView. onBindViewHolder writes the record's exhibitors text into that view in the
 * asset font.
 */
package com.evlario.zayedevents.zayedapp.exhibtors;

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

public class Event_Exhibtors_adapter extends RecyclerView.Adapter<Event_Exhibtors_adapter.ViewHolder> {

    List<Event_Exhibtors_Model> eem;
    Context context;
    /**
     * Keeps a reference to the caller's list itself, so getItemCount follows any later additions
     * to it; the context is used only to reach the assets for the font.
     */
    public Event_Exhibtors_adapter(ArrayList<Event_Exhibtors_Model> eem, Context applicationContext) {
        this.eem = eem;
        this.context = applicationContext;
    }

    @Override
    public int getItemCount() {
        return eem.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.exhibtors_item_layout, viewGroup,false);
        ViewHolder vhholder = new ViewHolder(v);
        return vhholder;
    }

    @Override
    public void onBindViewHolder(ViewHolder personViewHolder, int i) {
        final String imgae = eem.get(i).getExhibitors();
        // The font is loaded from assets again on every bind, so the asset name must exist for any
        // row to bind.
        Typeface typeFace1 = Typeface.createFromAsset(context.getAssets(), "OpenSansLight.ttf");
        personViewHolder.tv.setTypeface(typeFace1);
        personViewHolder.tv.setText(eem.get(i).getExhibitors());
        System.out.println("exhibtors"+imgae);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout cv1;
        TextView evntnam;
        ImageView personPhoto;
        TextView speakr;
        TextView div;
        TextView dept,topic,tv1,tv2,tv3;
        ImageView v;
        String imag;
        TextView tv;

        /**
         * Of the declared fields only tv is looked up; the others stay null.
         */
        ViewHolder(View itemView) {
            super(itemView);
            tv = (TextView)itemView.findViewById(R.id.evt_typ);
        }

    }
}
