/*
 * Shows SupportModel entries in a RecyclerView, one row_support row each, with the question above
 * its reply. onCreateViewHolder inflates the row and caches both TextViews in ViewHolder.
 * onBindViewHolder sets the light font and copies the question and reply text for that position.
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

public class MysupportAdapter extends RecyclerView.Adapter<MysupportAdapter.ViewHolder> {

    /**
     * This is the caller's list by reference; its size is the row count, and positions index into
     * it directly.
     */
    List<SupportModel> supportModelArrayList;
    Context context;

    public MysupportAdapter(ArrayList<SupportModel> supportModelArrayList, Context context) {
        this.supportModelArrayList = supportModelArrayList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return supportModelArrayList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_support, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Typeface font2 = Typeface.createFromAsset(context.getAssets(), "OpenSansLight.ttf");
        viewHolder.tv.setTypeface(font2);
        viewHolder.tv1.setTypeface(font2);
        viewHolder.tv.setText(supportModelArrayList.get(i).getQuestion());
        // A null reply leaves the reply view empty, because TextView shows null text as nothing.
        viewHolder.tv1.setText(supportModelArrayList.get(i).getReply());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv, tv1;

        ViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.supprt_questn);
            // Both ids must exist in row_support, or the first bind throws on a null view.
            tv1 = (TextView) itemView.findViewById(R.id.supprt_reply);
        }
    }
}
