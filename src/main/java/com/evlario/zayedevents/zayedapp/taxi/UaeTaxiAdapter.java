/*
 * Adapts a list of UaeTaxiModel to ListView rows with each entry's name, phone number and image.
 * Every getView call inflates a new row and loads the image through the default Picasso singleton,
 * with no resize or transform, unlike the guide adapter's shared custom instance.
 * About_uae_taxi_fragment creates it with its parsed list.
 */
package com.evlario.zayedevents.zayedapp.taxi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.evlario.zayedevents.zayedapp.R;

import java.util.List;

public class UaeTaxiAdapter extends BaseAdapter {
    List<UaeTaxiModel> uaeTaxiModelList;
    Context context;
    /**
     * Static and shared, so each constructor call replaces the inflater for all instances.
     */
    private static LayoutInflater inflater;
    String daynw;
    public static String k;

    public UaeTaxiAdapter(List<UaeTaxiModel> courseModels, Context context) {
        uaeTaxiModelList = courseModels;
        this.context = context;
        System.out.println("adapter" + this.context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    @Override
    public int getCount() {
        return uaeTaxiModelList.size();

    }

    /**
     * Returns the position, not the model; the taxi fragment looks models up in its own list.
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
        // A row is inflated on every call because convertView is never reused.
        rowView = inflater.inflate(R.layout.inflate_taxi, null);
        holder.txt_taxiname = (TextView) rowView.findViewById(R.id.txt_taxi_name);
        holder.txt_taxi_phon = (TextView) rowView.findViewById(R.id.txt_taxi_phone_num);
        holder.img_taxi_img = (ImageView) rowView.findViewById(R.id.img_taxi_imag);

        holder.txt_taxiname.setText(uaeTaxiModelList.get(position).getTaxi_name());
        holder.txt_taxi_phon.setText(uaeTaxiModelList.get(position).getTaxi_phone());

        // Picasso.with uses the default shared instance, and the image is loaded at its full size.
        Picasso.with(context).load(uaeTaxiModelList.get(position).getTaxi_image()).into(holder.img_taxi_img);

        return rowView;
    }

    /**
     * Rebuilt on each call and never set as the row tag, so it does not carry over between calls.
     */
    public class Holder {

        TextView txt_taxiname;
        TextView txt_taxi_phon;
        TextView txt_taxi_descr;
        ImageView img_taxi_img;

        ImageView img_phn_icon;

    }


}
