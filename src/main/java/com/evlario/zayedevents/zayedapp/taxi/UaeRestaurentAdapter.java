/*
 * Adapts a list of UaeRestaurentModel to ListView rows of name, description and phone. A new row
 * is inflated on every getView call and filled straight from the list by position; the row's image
 * view is looked up but no image is loaded into it. About_uae_restaurents_fragment creates this
 * adapter with the list it parsed from the server response.
 */
package com.evlario.zayedevents.zayedapp.taxi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlario.zayedevents.zayedapp.R;

import java.util.List;

public class UaeRestaurentAdapter  extends BaseAdapter {
    List<UaeRestaurentModel> uaeRestaurentModelList;
    Context context;
    /**
     * Static, so creating a new adapter replaces the inflater used by every instance.
     */
    private static LayoutInflater inflater;
    String daynw;
    public static String k;

    public UaeRestaurentAdapter(List<UaeRestaurentModel> courseModels, Context context) {
        uaeRestaurentModelList = courseModels;
        this.context = context;
        System.out.println("adapter" + this.context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    @Override
    public int getCount() {
        return uaeRestaurentModelList.size();

    }

    /**
     * Returns the index rather than the model; the restaurant fragment reads models from its own
     * list by position.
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
        // convertView is not reused, so each call inflates a new row; the null parent means the
        // root layout parameters of inflate_restarnt are dropped.
        rowView = inflater.inflate(R.layout.inflate_restarnt, null);
        holder.txt_taxiname = (TextView) rowView.findViewById(R.id.txt_taxi_name);
        holder.txt_taxi_descr = (TextView) rowView.findViewById(R.id.txt_taxi_descriptn);
        holder.txt_taxi_phon = (TextView) rowView.findViewById(R.id.txt_taxi_phone_num);
        holder.img_taxi_img = (ImageView) rowView.findViewById(R.id.img_taxi_imag);

        // All three text values come from the same list entry; a null field leaves that text view
        // empty.
        holder.txt_taxiname.setText(uaeRestaurentModelList.get(position).getRest_name());
        holder.txt_taxi_descr.setText(uaeRestaurentModelList.get(position).getRest_description());
        holder.txt_taxi_phon.setText(uaeRestaurentModelList.get(position).getRest_phone());

        return rowView;
    }

    /**
     * Created anew on every getView call and not attached to the row, so it only holds the views
     * for that single call.
     */
    public class Holder {

        TextView txt_taxiname;
        TextView txt_taxi_phon;
        TextView txt_taxi_descr;
        ImageView img_taxi_img;

        ImageView img_phn_icon;

    }


}
