/*
 * Binds each highlight to a row showing its title in the asset font and its image loaded through
 * Picasso. onCreateViewHolder inflates the row, and the holder finds the TextView and ImageView.
 * onBindViewHolder sets the text, shows a HUD for the row and starts an image load that dismisses
 * the HUD whether it succeeds or fails. One Picasso instance is built lazily and shared by all
 * adapters through a static field.
 */
package com.evlario.zayedevents.zayedapp.highlight;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Callback;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;
import com.evlario.zayedevents.zayedapp.R;

import java.util.ArrayList;
import java.util.List;

public class Event_Highlight_adapter extends RecyclerView.Adapter<Event_Highlight_adapter.ViewHolder> {

    List<Event_Highlight_Model> ehm;
    Context context;
    /**
     * Static, so it survives across adapters and is built on the first bind only.
     */
    private static Picasso picasso;
    public Event_Highlight_adapter(ArrayList<Event_Highlight_Model> ehm, Context applicationContext) {
        this.ehm = ehm;
        this.context = applicationContext;
    }

    @Override
    public int getItemCount() {
        return ehm.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.highlight_item_layout, viewGroup,false);
        ViewHolder vhholder = new ViewHolder(v);
        return vhholder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder personViewHolder, int i) {


        final String imgae = ehm.get(i).getHighlight_image();
        Typeface typeFace1 = Typeface.createFromAsset(context.getAssets(), "OpenSansLight.ttf");
        personViewHolder.tv.setTypeface(typeFace1);
        personViewHolder.tv.setText(ehm.get(i).getHighlight_title());
        System.out.println("ooo"+imgae);

        // A recycled holder may still own a HUD from its previous bind; dismissing it first keeps
        // one HUD per holder.
        if (personViewHolder.hud != null) personViewHolder.hud.dismiss();
        personViewHolder.hud = KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f)
                .show();

        try {

            // Built from the application context; the downloader receives the adapter's context
            // and Integer.MAX_VALUE as its maximum cache size.
            if (picasso == null) {
                Picasso.Builder builder = new Picasso.Builder(context.getApplicationContext());
                builder.downloader(new OkHttpDownloader(context, Integer.MAX_VALUE));
                picasso = builder.build();
            }
            picasso
                    .load(imgae)

                    .noFade()
                    .resize(300,300)
                    .into(personViewHolder.v, new Callback() {
                        // Both callbacks dismiss the holder's HUD, so it closes whether or not the
                        // image arrives.
                        @Override
                        public void onSuccess() {
                            personViewHolder.hud.dismiss();
                        }

                        @Override
                        public void onError() {
                            personViewHolder.hud.dismiss();
                        }
                    });

        }catch (Exception e){
            // If setting up the load throws, the HUD is closed here, since the callbacks may not
            // run.
            e.printStackTrace();
            personViewHolder.hud.dismiss();
        }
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
        String imag;


        KProgressHUD hud;
        ImageView v;
        TextView tv;
        ViewHolder(View itemView) {
            super(itemView);
            tv = (TextView)itemView.findViewById(R.id.textView18);

            v=(ImageView)itemView.findViewById(R.id.imageView8);
        }

    }

}
