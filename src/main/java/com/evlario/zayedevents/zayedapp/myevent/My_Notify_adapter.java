/*
 * Lists Notfy_Event_Model entries in a RecyclerView, one row_notify row each, showing title and
 * content in the light font. The adapter keeps the caller's list and indexes it by adapter
 * position. The holder caches both TextViews, so a bind only sets the typeface and the text.
 */
package com.evlario.zayedevents.zayedapp.myevent;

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

public class My_Notify_adapter extends RecyclerView.Adapter<My_Notify_adapter.ViewHolder> {

    /**
     * getItemCount returns this list's size, so it must be non-null before the adapter is
     * attached.
     */
    List<Notfy_Event_Model> nem;
    Context context;

    public My_Notify_adapter(ArrayList<Notfy_Event_Model> nem, Context context) {
        this.nem = nem;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return nem.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_notify, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Typeface font2 = Typeface.createFromAsset(context.getAssets(), "OpenSansLight.ttf");
        viewHolder.tv.setTypeface(font2);
        viewHolder.tv1.setTypeface(font2);
        viewHolder.tv.setText(nem.get(i).getNotificationtitle());
        viewHolder.tv1.setText(nem.get(i).getNotificationcontent());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv, tv1;

        ViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.notfy_title);
            // Both ids must exist in row_notify, or binding hits a null view.
            tv1 = (TextView) itemView.findViewById(R.id.notfy_content);
        }
    }
}
