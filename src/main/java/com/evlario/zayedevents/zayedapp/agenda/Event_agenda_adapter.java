/*
 * Binds agenda rows to RecyclerView items: onCreateViewHolder inflates agenda_item_layout, the
 * ViewHolder looks up its text views once, and onBindViewHolder fills them from the
 * Event_Agenda_Model at the given position. The row count and each row's data both come from the
 * list passed to the constructor, so that list has to keep at least getItemCount() entries while
 * the RecyclerView shows it.
 */
package com.evlario.zayedevents.zayedapp.agenda;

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

public class Event_agenda_adapter extends RecyclerView.Adapter<Event_agenda_adapter.ViewHolder> {

    List<Event_Agenda_Model> eam;

    Context context;

    /**
     * Keeps the caller's list itself rather than a copy, so it is the same list the fragment
     * built; context is only used to load the font asset in onBindViewHolder.
     */
    public Event_agenda_adapter(ArrayList<Event_Agenda_Model> eam, Context context) {

        this.eam = eam;

        this.context = context;

    }

    @Override
    public Event_agenda_adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.agenda_item_layout, parent, false);

        Event_agenda_adapter.ViewHolder vh = new Event_agenda_adapter.ViewHolder(v);
        return vh;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // temp is read only for the log line at the end of this method.
        String temp = eam.get(position).getAgenda_name();

        // Each of the four text views loads OpenSansLight.ttf from assets; the view with id date
        // gets the time range, e.g. from "09:00" and to "10:30" give "09:00. to .10:30".
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "OpenSansLight.ttf");
        holder.tv.setTypeface(tf);
        holder.tv.setText(eam.get(position).getAgenda_from() + ". to ."+eam.get(position).getAgenda_to());

        Typeface tf1 = Typeface.createFromAsset(context.getAssets(), "OpenSansLight.ttf");
        holder.tv1.setTypeface(tf1);
        // The view with id tim shows the agenda date, and the view with id topic shows the agenda
        // name.
        holder.tv1.setText(eam.get(position).getAgenda_date());

        Typeface tf2 = Typeface.createFromAsset(context.getAssets(), "OpenSansLight.ttf");
        holder.tv2.setTypeface(tf2);
        holder.tv2.setText(eam.get(position).getAgenda_name());

        Typeface tf4 = Typeface.createFromAsset(context.getAssets(), "OpenSansLight.ttf");
        holder.tv4.setTypeface(tf4);
        holder.tv4.setText(eam.get(position).getCoordinator());


        System.out.println("ooo" +temp);

    }

    @Override
    public int getItemCount() {
        // Reads the size of the shared list on each call, so rows added to it count once the
        // RecyclerView asks again.
        return eam.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout cv1;
        TextView speakr, evntnam, topic, tv, tv1, tv2, tv3, tv4, dept, div;

        String imag;

        ImageView personPhoto;

        ImageView v;

        ViewHolder(View itemView) {
            super(itemView);
            // The view ids are resolved once per inflated row, so binding a recycled row only sets
            // typeface and text.
            tv = (TextView) itemView.findViewById(R.id.date);
            tv1 = (TextView) itemView.findViewById(R.id.tim);
            tv2 = (TextView) itemView.findViewById(R.id.topic);
            tv3 = (TextView) itemView.findViewById(R.id.textView10);
            tv4 = (TextView) itemView.findViewById(R.id.cdntr);

        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

}
