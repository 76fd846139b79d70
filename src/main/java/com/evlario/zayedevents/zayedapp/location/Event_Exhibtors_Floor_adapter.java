/*
 * Binds a list of Event_Exhibtors_Location_Model items into a RecyclerView, with one text row per
 * item that shows only its exhibitors string. RecyclerView calls getItemCount to size the list,
 * onCreateViewHolder to inflate exhibtors_item_layout, and onBindViewHolder to fill a cached
 * holder for each position.
 */
package com.evlario.zayedevents.zayedapp.location;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlario.zayedevents.zayedapp.R;

import java.util.ArrayList;
import java.util.List;

public class Event_Exhibtors_Floor_adapter extends RecyclerView.Adapter<Event_Exhibtors_Floor_adapter.ViewHolder> {

    /**
     * This is the caller's list itself, not a copy; its size drives getItemCount, and bind
     * positions index straight into it.
     */
    List<Event_Exhibtors_Location_Model> eelm;
    Context context;

    public Event_Exhibtors_Floor_adapter(ArrayList<Event_Exhibtors_Location_Model> eelm, Context context) {
        this.eelm = eelm;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return eelm.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.exhibtors_item_layout, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Typeface typeFace1 = Typeface.createFromAsset(context.getAssets(), "OpenSansLight.ttf");
        viewHolder.tv.setTypeface(typeFace1);
        viewHolder.tv.setText(eelm.get(i).getExhibitors());
        System.out.println("exhibtors" + eelm.get(i).getExhibitors());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        ViewHolder(View itemView) {
            super(itemView);
            // The TextView is looked up once per holder, so each bind reuses it; the evt_typ id
            // must exist in exhibtors_item_layout, or tv is null and binding throws.
            tv = (TextView) itemView.findViewById(R.id.evt_typ);
        }
    }
}
