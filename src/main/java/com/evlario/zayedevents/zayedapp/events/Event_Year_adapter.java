/*
 * Shows each PastModel's year as the text of a one-view row, using a light font from assets.
 */
package com.evlario.zayedevents.zayedapp.events;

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

public class Event_Year_adapter extends RecyclerView.Adapter<Event_Year_adapter.ViewHolder> {

    List<PastModel> pns;
    Context context;

    public Event_Year_adapter(ArrayList<PastModel> pns, Context context) {
        this.pns = pns;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return pns.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.itm_layout, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        // The font is loaded from assets again on every bind.
        Typeface typeFace1 = Typeface.createFromAsset(context.getAssets(), "OpenSansLight.ttf");
        holder.tv.setTypeface(typeFace1);
        holder.tv.setText(pns.get(i).getEvent_year());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        ViewHolder(View itemView) {
            super(itemView);
            // The root of itm_layout must itself be a TextView, or this cast throws.
            tv = (TextView) itemView;
        }
    }
}
