/*
 * Shows each news item as a row, with its title in the OpenSansLight asset font and its image
 * fetched by Picasso. The adapter keeps a reference to the list it is given, not a copy, so the
 * row count and rows follow that list. News_Event_Fragment builds the list and sets this adapter
 * on its RecyclerView.
 */
package com.evlario.zayedevents.zayedapp.News;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.evlario.zayedevents.zayedapp.R;

import java.util.ArrayList;
import java.util.List;

public class Event_News_adapter extends RecyclerView.Adapter<Event_News_adapter.ViewHolder> {
    List<Event_News_Model> enm;
    Context context;

    public Event_News_adapter(ArrayList<Event_News_Model> enm,Context context) {
        this.enm = enm;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return enm.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching to the parent, because the RecyclerView adds the row itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_news, viewGroup, false);
        ViewHolder pvh = new ViewHolder(v);
        return pvh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i)
    {

        String me=enm.get(i).getNews_title();
        Typeface font2 = Typeface.createFromAsset(context.getAssets(),"OpenSansLight.ttf");
        viewHolder.tv.setTypeface(font2);
        viewHolder.tv.setText(enm.get(i).getNews_title());
        String bv=enm.get(i).getNews_img();
        System.out.println("ooo"+me);
        // Picasso loads the URL from the item's newsimg value asynchronously and scales it to 150
        // by 150 before filling the row's image view.
        Picasso.with(context).load(bv).resize(150, 150).into(viewHolder.v);


    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder  {
        LinearLayout cv1;
        TextView tv1,tv2,tv3,evntnam,dept,speakr,div,topic,tv;
        ImageView v,personPhoto;
        String imag;
        /**
         * Only the title and image views are looked up here, so every other view field in this
         * holder stays null.
         */
        ViewHolder(View itemView) {
            super(itemView);
            tv = (TextView)itemView.findViewById(R.id.title);
            v = (ImageView)itemView.findViewById(R.id.imageView13);
        }

    }
}
