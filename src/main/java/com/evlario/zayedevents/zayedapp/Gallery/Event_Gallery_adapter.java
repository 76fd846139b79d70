/*
 * Binds gallery photos to grid cells, each an ImageView that Picasso fills with a 300×300 picture
 * while a dimmed spinner shows. The item count comes from the enm list passed in, but
 * onBindViewHolder reads the image URL from the static Event_Gallery_Fragment.egm list. In the
 * fragment shown, both are the same list, so their positions line up. The first bind builds a
 * static Picasso instance, which all instances of this adapter share.
 */
package com.evlario.zayedevents.zayedapp.Gallery;

import android.content.Context;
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

public class Event_Gallery_adapter extends RecyclerView.Adapter<Event_Gallery_adapter.ViewHolder> {

    public Event_Gallery_adapter(ArrayList<Event_Gallery_Model> enm, Context context) {
        this.enm = enm;
        this.context = context;
    }

    /**
     * Used only for getItemCount; binding reads Event_Gallery_Fragment.egm instead.
     */
    List<Event_Gallery_Model> enm;
    Context context;
    private static Picasso picasso;

    @Override
    public int getItemCount() {
        return enm.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.galry_item_layout,viewGroup, false);
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView evntnam;
        TextView speakr;
        TextView dept;
        TextView tv,tv1,tv2,tv3;
        String imag;
        LinearLayout cv1;
        TextView topic;
        TextView div;
        ImageView v;
        ImageView personPhoto;
        KProgressHUD hud;

        /**
         * Only the image view is looked up, so galry_item_layout must contain imageViewgal_item;
         * the other fields stay null.
         */
        ViewHolder(View itemView) {
            super(itemView);

            v=(ImageView)itemView.findViewById(R.id.imageViewgal_item);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder personViewHolder, int i) {
        // A spinner per bind, dismissed when the Picasso load ends or fails to start, or when the
        // holder is bound again.
        if (personViewHolder.hud != null) personViewHolder.hud.dismiss();
        personViewHolder.hud=KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f)
                .show();

        // Indexing the fragment's static list with i needs it to hold at least getItemCount()
        // entries, which holds while enm and egm are the same list.
        String image=Event_Gallery_Fragment.egm.get(i).getGimage();
        System.out.println("ooo"+image);
        try {

            // Builds one Picasso instance, on the first bind, with a disk cache capped at
            // Integer.MAX_VALUE bytes, about 2 GB.
            if (picasso == null)
                picasso = new Picasso.Builder(context.getApplicationContext()).downloader(
                        new OkHttpDownloader(context, Integer.MAX_VALUE)).
                        build();
            // The callback runs on the main thread and closes this holder's current HUD whether
            // the load succeeds or fails.
            picasso.load(image).noFade().resize(300,300).into(personViewHolder.v, new Callback() {
                @Override
                public void onSuccess() {
                    personViewHolder.hud.dismiss();
                }

                @Override
                public void onError() {
                    personViewHolder.hud.dismiss();
                }
            });
        }
        catch (Exception e)
        {
            // Covers a throw while building Picasso or starting the request, in which case no
            // callback will come to close the spinner.
            e.printStackTrace();
            personViewHolder.hud.dismiss();
        }
    }
}
