/*
 * Binds each name in fileNames to a one-line text row. A row tap rebuilds the file's path in the
 * user's download folder from the stored user id, then asks the system, through a chooser, to open
 * that file as a PDF. The row count and the displayed text come only from fileNames.
 */
package com.evlario.zayedevents.zayedapp.download;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

/**
 * A row per downloaded file of My_Event_Fragment's Downloads; a tap opens the file.
 */
public class Event_adapter1 extends RecyclerView.Adapter<Event_adapter1.ViewHolder> {

    Context context;
    ArrayList<String> fileNames;
    ArrayList<DownloadsModel> downloadsModels;

    public Event_adapter1(Context context, ArrayList<String> fileNames, ArrayList<DownloadsModel> downloadsModels) {
        this.context = context;
        this.fileNames = fileNames;
        this.downloadsModels = downloadsModels;
    }

    @Override
    public int getItemCount() {
        return fileNames.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(android.R.layout.simple_list_item_1, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        // final so the click listener can capture this row's name.
        final String filename = fileNames.get(i);
        holder.tv.setText(filename);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open_File(filename);
            }
        });
    }

    // the folder is built as My_Event_Fragment builds the one it lists
    private void open_File(String filename) {
        // Read again on every tap rather than stored, so the path follows the currently saved user
        // id, which is null if none was saved.
        String userid_new = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("user_id", null);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + userid_new + "/exampleorg", filename);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Every file is offered as application/pdf whatever its name, so the chooser lists only
        // apps that accept that type.
        intent.setDataAndType(Uri.fromFile(file), "application/pdf");
        // NO_HISTORY keeps the viewer off the back stack once the user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        Intent intent2 = Intent.createChooser(intent, "Open With");
        // If no app can handle the intent, the exception is swallowed and the tap does nothing.
        try {
            context.startActivity(intent2);
        } catch (ActivityNotFoundException e) {

        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        ViewHolder(View itemView) {
            super(itemView);
            // The root of simple_list_item_1 is the text1 TextView, so this finds the row's only
            // view.
            tv = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
