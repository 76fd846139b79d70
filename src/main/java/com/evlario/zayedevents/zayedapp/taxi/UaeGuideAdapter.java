/*
 * Adapts a list of UaeGuideModel to ListView rows, showing each guide's name, phone number and
 * image. Every getView call inflates a new row, fills the two text views and loads the image
 * through a static Picasso instance, which is built once with a large disk cache, resized to 300
 * by 300 and cropped with CircleTransform. The list is held by reference and is not copied.
 */
package com.evlario.zayedevents.zayedapp.taxi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;
import com.evlario.zayedevents.zayedapp.R;
import com.evlario.zayedevents.zayedapp.speakers.CircleTransform;

import java.util.List;

public class UaeGuideAdapter  extends BaseAdapter {
    List<UaeGuideModel> uaeGuideModelList;
    Context context;
    /**
     * Static, so each new adapter overwrites the inflater used by all instances of this class.
     */
    private static LayoutInflater inflater;
    String daynw;
    public static String k;
    /**
     * Built lazily in the first getView call and then shared by every instance of this adapter.
     */
    private static Picasso livelive;

    public UaeGuideAdapter(List<UaeGuideModel> courseModels, Context context) {
        uaeGuideModelList = courseModels;
        this.context = context;
        System.out.println("adapter" + this.context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    @Override
    public int getCount() {
        return uaeGuideModelList.size();

    }

    /**
     * Returns the position itself, not the model, so callers must read data from the list they
     * passed in.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder = new Holder();
        System.out.println("adapter");
        View rowView = null;
        // convertView is ignored, so a new row is inflated on every call; inflating with a null
        // parent means the layout parameters of the root in inflate_guide are not applied.
        rowView = inflater.inflate(R.layout.inflate_guide, null);
        holder.txt_taxiname = (TextView) rowView.findViewById(R.id.txt_taxi_name);
        holder.txt_taxi_phon = (TextView) rowView.findViewById(R.id.txt_taxi_phone_num);
        holder.img_taxi_img = (ImageView) rowView.findViewById(R.id.img_taxi_imag);
        // Name and phone go into the ids shared with the taxi rows; the description and location
        // views in Holder are never set.
        holder.img_taxi_img = (ImageView) rowView.findViewById(R.id.img_taxi_imag);

        holder.txt_taxiname.setText(uaeGuideModelList.get(position).getGuide_name());
           holder.txt_taxi_phon.setText(uaeGuideModelList.get(position).getGuide_phone());
        try {
            if (livelive == null) {
                livelive = new Picasso.Builder(context.getApplicationContext())
                        .downloader(new OkHttpDownloader(context.getApplicationContext(), Integer.MAX_VALUE))

                        .build();
            }
            // resize runs before the circle transform, so every image is cropped from a 300 by 300
            // bitmap.
            livelive.load(uaeGuideModelList.get(position).getGuide_image()).
                    noFade().resize(300, 300).transform(new CircleTransform()).into(holder.img_taxi_img, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rowView;
    }

    /**
     * Filled fresh on every getView call and never stored as a row tag, so it only groups the
     * lookups within one call.
     */
    public class Holder {

        TextView txt_taxiname;
        TextView txt_taxi_phon;
        TextView txt_taxi_descr;
        TextView txt_taxiloc;
        ImageView img_taxi_img;

        ImageView img_phn_icon;

    }


}
