/*
 * Turns each EventsModel into a list row showing the name, the venue and the from and to text,
 * inflating a new row view on every getView call rather than reusing the recycled one. As a side
 * effect, getView writes the row's display colour back onto the model. CalendarActivity's tap
 * handler later reads that colour to mark calendar days, so a model has a colour only once its row
 * has been drawn.
 */
package com.evlario.zayedevents.zayedapp.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TableLayout;
import android.widget.TextView;

import com.evlario.zayedevents.zayedapp.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@SuppressLint("InflateParams")
public class EventsAdapterList extends BaseAdapter {
    List<EventsModel> crslist;
    Context context;
    /**
     * The inflater of this adapter's context.
     */
    private LayoutInflater inflater = null;
    /**
     * Positions 0–7 get this colour. Later positions store and draw colr[1].
     */
    public String[] colr = {"#116B37", "#116B37", "#116B37", "#116B37", "#116B37", "#116B37", "#116B37", "#116B37",};
    public String[] txtcolr = {"#ffffff", "#f8b552"};
    int j = 0;
    public static String k;
    SimpleDateFormat MNTH_FRMT = new SimpleDateFormat("mm");
    SimpleDateFormat DAY_FORMT = new SimpleDateFormat("DD");
    SimpleDateFormat YEAR_FORMT = new SimpleDateFormat("yyyy");

    public Calendar currentCalender = Calendar.getInstance(Locale.getDefault());
    private SimpleDateFormat dateFormatForMonth = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
    String formatteddate;

    DateFormat format = new SimpleDateFormat("DD-mm-yyyy");
    String months;
    String DAY;
    String YEAR;

    /**
     * Keeps the caller's list object itself, not a copy, so colour writes land on the caller's
     * models; the context must be non-null to obtain the inflater.
     */
    public EventsAdapterList(List<EventsModel> list2, Context context) {
        crslist = list2;
        this.context = context;
        System.out.println("adapter" + context);
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return crslist.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer rather than the model; callers that need the event
        // read the list directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"CutPasteId", "ViewHolder"})
    @Override
    public View getView(final int position, View arg1, ViewGroup arg2) {
        Holder newholder = new Holder();
        new EventsModel();
        System.out.println("adapter");
        // A fresh view is inflated on each call and arg1 is ignored; with a null parent, the
        // root's layout parameters from XML are not applied.
        View vi = inflater.inflate(R.layout.inflate_calendar, null);
        newholder.txt_name = (TextView) vi.findViewById(R.id.event_name);

        // Each TextView loads the font from assets again; the asset must be present or
        // createFromAsset throws.
        Typeface name = Typeface.createFromAsset(context.getAssets(), "OpenSansLight.ttf");
        newholder.txt_name.setTypeface(name);

        newholder.txt_venue = (TextView) vi.findViewById(R.id.event_venue);

        Typeface venue = Typeface.createFromAsset(context.getAssets(), "OpenSansLight.ttf");
        newholder.txt_venue.setTypeface(venue);

        newholder.txt_frm = (TextView) vi.findViewById(R.id.event_from);

        Typeface from = Typeface.createFromAsset(context.getAssets(), "OpenSansLight.ttf");
        newholder.txt_frm.setTypeface(from);

        newholder.txt_to = (TextView) vi.findViewById(R.id.event_to);


        Typeface to = Typeface.createFromAsset(context.getAssets(), "OpenSansLight.ttf");
        newholder.txt_to.setTypeface(to);

        newholder.txt_venue.setText((crslist.get(position).getEvent_venue()));
        newholder.txt_name.setText((crslist.get(position).getEvent_name()));
        String event_from = crslist.get(position).getEvent_from();
        newholder.txt_frm.setText(event_from);
        String event_to = crslist.get(position).getEvent_to();
        newholder.txt_to.setText(event_to);

        System.out.println("duration" + event_from + "***" + event_to);


        // The colour is written to the model on every draw, and the text colour of both date
        // fields follows it.
        if (position < colr.length) {
            crslist.get(position).setColr(colr[position]);
            newholder.txt_frm.setTextColor(Color.parseColor(colr[position]));
            newholder.txt_to.setTextColor(Color.parseColor(colr[position]));
        } else {
            crslist.get(position).setColr(colr[1]);
            newholder.txt_frm.setTextColor(Color.parseColor(colr[1]));
            newholder.txt_to.setTextColor(Color.parseColor(colr[1]));
        }
        return vi;

    }

    /**
     * Holder for the list items.
     */
    public static class Holder {
        TextView txt_name, txt_venue, txt_frm, txt_to;
        static TableLayout tb;

    }
}
