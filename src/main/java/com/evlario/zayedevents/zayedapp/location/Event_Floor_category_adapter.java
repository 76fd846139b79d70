/*
 * Shows a list of Zayed_FloorPlanCategory_Model items in a RecyclerView, one
 * floor_plan_item_layout row per item. Each bind applies the light font and sets the item's
 * getSolutions text on the cached TextView.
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

public class Event_Floor_category_adapter extends RecyclerView.Adapter<Event_Floor_category_adapter.ViewHolder> {

    /**
     * This is the caller's list by reference; getItemCount returns its size, so it must be
     * non-null before the adapter is attached.
     */
    List<Zayed_FloorPlanCategory_Model> zfpcm;
    Context context;

    public Event_Floor_category_adapter(ArrayList<Zayed_FloorPlanCategory_Model> zfpcm, Context context) {
        this.zfpcm = zfpcm;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return zfpcm.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.floor_plan_item_layout, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "OpenSansLight.ttf");
        viewHolder.tv.setTypeface(tf);
        viewHolder.tv.setText(zfpcm.get(i).getSolutions());
        // The logged value is getFloor_planc, a different field from the getSolutions text shown
        // above.
        System.out.println("ooo" + zfpcm.get(i).getFloor_planc());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        ViewHolder(View itemView) {
            super(itemView);
            // The topic id must exist in floor_plan_item_layout, or tv is null and the first bind
            // throws.
            tv = (TextView) itemView.findViewById(R.id.topic);
        }
    }
}
