/*
 * Fetches upcoming events with a Volley GET, parses the JSON array into EventsModel objects and
 * lists them through EventsAdapterList beside a CompactCalendarView. Tapping a row expands that
 * event's from and to dates into every day between them, appends one DatelistModel per day to the
 * static regcrclst1 and calls addEvents, which marks a coloured CalendarDayEvent for each entry
 * recorded so far. The colour comes from the adapter, which writes it onto each model as the row
 * is drawn. The raw body is kept in resp, and the previous and next buttons scroll only once a
 * non-empty body other than "null" has arrived.
 */
package com.evlario.zayedevents.zayedapp.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.CalendarDayEvent;
import com.evlario.zayedevents.zayedapp.DetectConnection;
import com.evlario.zayedevents.zayedapp.R;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides being the Fragment, it implements InterfaceNew, so its own addEvents is what the row tap
 * handler calls.
 */
@SuppressLint("SimpleDateFormat")
public class CalendarActivity extends Fragment implements InterfaceNew {

    /**
     * Formats the first day of a month as the full month name plus a four-digit year for the
     * header text, at start-up and on each month scroll.
     */
    private SimpleDateFormat dateFormatForMonth = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
    SimpleDateFormat MNTH_FRMT = new SimpleDateFormat("mm");
    SimpleDateFormat DAY_FORMT = new SimpleDateFormat("DD");
    SimpleDateFormat YEAR_FORMT = new SimpleDateFormat("yyyy");

    /**
     * Static, so one Calendar is shared by every instance of this fragment; addEvents moves it to
     * each entry's day, and the next call starts from wherever the last entry left it.
     */
    public static Calendar currentCalender = Calendar.getInstance(Locale.getDefault());

    /**
     * Static and only appended to here, so entries from every tapped row, including those from
     * earlier instances of this fragment, stay in it; each addEvents call walks the whole list.
     */
    static ArrayList<DatelistModel> regcrclst1 = new ArrayList<>();
    static ArrayList<String> mylist;
    static String[] crc_duration;
    static String[] crc_list;
    static String[] crc_listtim;

    String subcourse, subcourse_duration, frst, secnd, time;
    String userid;
    TextView tvcal;
    View view;
    ListView lv;
    RecyclerView rv, recycl_reglst;
    ArrayList<String> daylist;
    Button fulvw;
    ArrayList<EventsModel> regcrclst, regcrclst2;
    EventsModel eventsModel;
    String months;
    String DAY;
    String YEAR;
    String formatteddate;
    DateFormat format = new SimpleDateFormat("DD-mm-yyyy");
    TableRow row;
    ProgressBar progress;
    EventsAdapterList eventsAdapterList;
    TextView monthtop;
    TextView daytop;
    int counts;
    /**
     * Raw body of the latest response, null until one arrives or if the request fails; the month
     * buttons branch on it.
     */
    String resp;
    static Context context;

    String tag = "eventcalendar";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Applies full-screen mode to the host activity's window each time the view is created.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        view = inflater.inflate(R.layout.activity_calendar_registered_courses1, container, false);
        // The stored notification count is cleared once this screen opens; the key is removed only
        // when the count is above zero, and commit writes synchronously.
        SharedPreferences pref = getActivity().getSharedPreferences("notification", Context.MODE_PRIVATE);
        counts = pref.getInt("notifcnt", 0);
        if (counts > 0) {
            pref.edit().remove("notifcnt").commit();
        }

        ImageButton prevButton = (ImageButton) view.findViewById(R.id.prev_button);
        ImageButton nextButton = (ImageButton) view.findViewById(R.id.next_button);
        tvcal = (TextView) view.findViewById(R.id.textViewcal);
        final CompactCalendarView compactCalendarView = (CompactCalendarView) view.findViewById(R.id.compactcalendar_view);

        // The header starts at the calendar's first visible month; later months update it only
        // through onMonthScroll, which is registered after a successful parse.
        tvcal.setText(dateFormatForMonth.format(compactCalendarView.getFirstDayOfCurrentMonth()));
        System.out.println("++" + currentCalender.getTime());

        SharedPreferences pref1 = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        userid = pref1.getString("userid", null);
        lv = (ListView) view.findViewById(R.id.listViewreg);
        // The request and the month button listeners are set up only when the connectivity check
        // passes; otherwise the buttons get no click listeners at all.
        if (DetectConnection.checkInternetConnection(getActivity())) {
            // A new request queue is created on every onCreateView call.
            final RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
            // Volley runs the request off the main thread but calls both listeners on it, so
            // onResponse can touch views directly.
            final StringRequest postRequest = new StringRequest(Request.Method.GET,
                    "http://events.example/services/events.php?type=upcoming",
                    new Response.Listener<String>() {


                        @SuppressLint("ShowToast")
                        public void onResponse(String response) {
                            // Stored before any parsing so the month buttons see the body even if
                            // parsing below fails.
                            resp = response;
                            System.out.println("++++++++++++++RESPONSE+++++++++++++++" + " coursesd :" + response);

                            // An empty body disables month scrolling and shows the no-events
                            // message; the literal text "null" falls through to the else branch
                            // below instead.
                            if (response.equalsIgnoreCase("")) {
                                compactCalendarView.shouldScrollMonth(false);
                                Snackbar.with(getActivity(), null)
                                        .type(Type.SUCCESS)
                                        .message("Currently No Events!")
                                        .duration(Duration.SHORT)
                                        .show();
                            } else if (response != null && !response.isEmpty() && !response.equals("null")) {
                                try {

                                    // A malformed body, or a missing key in any item, throws here
                                    // or in the loop and jumps to the catch below, so no adapter,
                                    // tap handler or calendar listener is installed.
                                    JSONArray jsonArray = new JSONArray(response);
                                    // Recreated per response; the tap handler appends one day
                                    // string per expanded date.
                                    daylist = new ArrayList<>();
                                    regcrclst = new ArrayList<>();
                                    regcrclst2 = new ArrayList<>();
                                    System.out.println("00");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // A fresh model per item; the eventsModel field ends up
                                        // holding the last item.
                                        eventsModel = new EventsModel();
                                        System.out.println("01");

                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        // getString throws JSONException for a missing key, so
                                        // every item must carry all ten keys read here.
                                        String event_id = jsonObject.getString("event_id");
                                        String event_name = jsonObject.getString("event_name");
                                        String event_to = jsonObject.getString("event_to");
                                        String event_from = jsonObject.getString("event_from");
                                        String event_venue = jsonObject.getString("event_venue");
                                        String event_desc = jsonObject.getString("event_desc");
                                        String event_desc_more = jsonObject.getString("event_desc_more");
                                        String event_image = jsonObject.getString("event_image");
                                        // Read only to require these keys; a missing key throws JSONException
                                        jsonObject.getString("an_event_image");
                                        jsonObject.getString("location_map");

                                        eventsModel.setEvent_id(event_id);
                                        eventsModel.setEvent_name(event_name);
                                        eventsModel.setEvent_to(event_to);
                                        eventsModel.setEvent_from(event_from);
                                        eventsModel.setEvent_venue(event_venue);
                                        eventsModel.setEvent_desc(event_desc);
                                        eventsModel.setEvent_desc_more(event_desc_more);
                                        eventsModel.setEvent_image(event_image);

                                        regcrclst.add(eventsModel);
                                    }
                                    // The adapter receives this same list object, so colours it
                                    // writes onto the models in getView are what the tap handler
                                    // reads back through regcrclst.
                                    eventsAdapterList = new EventsAdapterList(regcrclst, getActivity());
                                    lv.setAdapter(eventsAdapterList);
                                    System.out.println("scheddd");
                                    // addEvents passes false after each event it adds, so this
                                    // setting lasts only until the first row tap.
                                    compactCalendarView.drawSmallIndicatorForEvents(true);
                                    // Row taps are the only path that puts events on the calendar;
                                    // nothing is marked until a row is tapped.
                                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @SuppressLint("SimpleDateFormat")
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            // Strict parsing rejects out-of-range fields, for
                                            // example a day of 32, instead of rolling them into
                                            // the next month; on failure the date stays null.
                                            DateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                                            sdf.setLenient(false);
                                            SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
                                            sdf2.setLenient(false);
                                            String start = regcrclst.get(position).getEvent_from();
                                            String endtime = regcrclst.get(position).getEvent_to();
                                            // Set by the adapter when this row was drawn;
                                            // addEvents later passes it to Color.parseColor.
                                            String colr = regcrclst.get(position).getColr();
                                            Date dateObj1 = null;
                                            try {
                                                dateObj1 = sdf.parse(start);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            Date dateObj2 = null;
                                            try {
                                                dateObj2 = sdf.parse(endtime);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            System.out.println(sdf2.format(dateObj2));
                                            SimpleDateFormat newSdf = new SimpleDateFormat("DD-MM-yyyy");
                                            // Reformatting with the same pattern zero-pads
                                            // single-digit days and months before getDates parses
                                            // them again.
                                            String slot = sdf2.format(dateObj1);
                                            String slot2 = sdf2.format(dateObj2);
                                            System.out.println("startend" + slot + slot2);
                                            // Both ends are included, so a one-day event yields a
                                            // single date and a three-day event three.
                                            List<Date> datesBetween = getDates(slot, slot2);
                                            for (Date d : datesBetween) {
                                                DatelistModel ml = new DatelistModel();
                                                formatteddate = format.format(d);
                                                System.out.println("datessbetween" + formatteddate);
                                                months = MNTH_FRMT.format(d);
                                                System.out.println("month" + months);
                                                DAY = DAY_FORMT.format(d);
                                                System.out.println("DAY" + DAY);
                                                daylist.add(DAY);
                                                YEAR = YEAR_FORMT.format(d);
                                                System.out.println(" YEAR" + YEAR);
                                                // The parsed number goes through getMonth to a month
                                                // name and is stored as text; addEvents turns the
                                                // name back into a zero-based index with
                                                // convertmontntoint.
                                                int month = Integer.parseInt(months);
                                                String monthName = getMonth(month);
                                                ml.setColor(colr);
                                                ml.setDay(DAY);
                                                ml.setMonth(monthName);
                                                ml.setYear(YEAR);
                                                // Appended to the static list, so addEvents below
                                                // sees this day plus everything recorded before it.
                                                regcrclst1.add(ml);

                                                // Called once per day with -1, meaning keep the
                                                // month, and each call re-adds every entry recorded
                                                // so far; a three-day event on an empty list walks
                                                // 1, 2 and 3 entries, six addEvent calls in all.
                                                addEvents(compactCalendarView, -1);

                                            }
                                        }
                                    });


                                    // Day clicks are ignored; a month scroll rewrites the header
                                    // text.
                                    compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
                                        @Override
                                        public void onDayClick(Date dateClicked) {
                                        }

                                        @Override
                                        public void onMonthScroll(Date firstDayOfNewMonth) {
                                            tvcal.setText(dateFormatForMonth.format(firstDayOfNewMonth));
                                        }
                                    });

                                    // Forces a redraw of the calendar after the listener and
                                    // indicator settings change.
                                    compactCalendarView.invalidate();


                                    DateFormat datess = new SimpleDateFormat("dd");
                                    Calendar c = Calendar.getInstance();
                                    String todcal = datess.format(c.getTime());
                                    System.out.println(todcal);
                                    SimpleDateFormat sdf = new SimpleDateFormat("MMM");


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            } else {
                                // Reached for a null body or the literal text "null"; it also
                                // disables scrolling, with a custom snackbar colour.
                                compactCalendarView.shouldScrollMonth(false);
                                Snackbar.with(getActivity(), null)
                                        .type(Type.CUSTOM, 0xFF00A7A5)
                                        .message("Currently No Events!")
                                        .duration(Duration.SHORT)
                                        .show();
                                System.out.println("++++++++++++++nululll++++++++++++++" + " ");

                            }
                        }
                    }, new Response.ErrorListener() {
                // Failures are ignored, so resp stays null and both month buttons fall into their
                // no-events branch.
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
            // The response arrives asynchronously, so onCreateView returns the view with an empty
            // list first.
            requestQueue.add(postRequest);

            // Same three-way test as onResponse: scroll back a month only for a non-empty body
            // other than "null"; otherwise, including before any response arrives, disable
            // scrolling and show the message.
            prevButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("".equalsIgnoreCase(resp)) {
                        compactCalendarView.shouldScrollMonth(false);
                        Snackbar.with(getActivity(), null)
                                .type(Type.SUCCESS)
                                .message("No Upcoming Events!")
                                .duration(Duration.SHORT)
                                .show();
                    } else if (resp != null && !resp.isEmpty() && !resp.equals("null")) {
                        compactCalendarView.showPreviousMonth();
                    } else {
                        compactCalendarView.shouldScrollMonth(false);
                        Snackbar.with(getActivity(), null)
                                .type(Type.SUCCESS)
                                .message("No Upcoming Events!")
                                .duration(Duration.SHORT)
                                .show();
                    }
                }
            });

            // Mirror of the previous-month handler, moving forward a month under the same
            // condition.
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("".equalsIgnoreCase(resp)) {
                        compactCalendarView.shouldScrollMonth(false);
                        Snackbar.with(getActivity(), null)
                                .type(Type.SUCCESS)
                                .message("No Upcoming Events!")
                                .duration(Duration.SHORT)
                                .show();
                    } else if (resp != null && !resp.isEmpty() && !resp.equals("null")) {
                        compactCalendarView.showNextMonth();
                    } else {
                        compactCalendarView.shouldScrollMonth(false);
                        Snackbar.with(getActivity(), null)
                                .type(Type.SUCCESS)
                                .message("No Upcoming Events!")
                                .duration(Duration.SHORT)
                                .show();
                    }
                }
            });

        } else {
            // Offline, only the message is shown; no request, list or button listener is set up.
            Snackbar.with(getActivity(), null)
                    .type(Type.SUCCESS)
                    .message("No Upcoming Events!")
                    .duration(Duration.SHORT)
                    .show();
        }


        return view;
    }


    /**
     * Zeroes the time fields so every event lands on the first millisecond of its day and entries
     * for the same day get identical timestamps.
     */
    private static void setToMidnight(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Looks up the default-locale full month name by zero-based index, so 0 gives the first month
     * and 11 the last; an index outside 0 to 12 throws ArrayIndexOutOfBoundsException.
     */
    public String getMonth(int month) {
        return new DateFormatSymbols().getMonths()[month];
    }

    /**
     * Parses English month text with pattern MMM, which accepts short and full names, and returns
     * the zero-based Calendar.MONTH, so "Mar" gives 2; any failure is printed and returns 0, the
     * same as January.
     */
    public static int convertmontntoint(String monthwe) {
        Date date = null;
        int month = 0;
        try {
            date = new SimpleDateFormat("MMM", Locale.ENGLISH).parse(monthwe);

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            month = cal.get(Calendar.MONTH);
            System.out.println(month);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return month;
    }

    /**
     * The home button triggers the host activity's back handling and consumes the event; other
     * items go to the default handling.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Handle item selection

        switch (menuItem.getItemId()) {
            case android.R.id.home:
                super.getActivity().onBackPressed();
                return (true);
            default:
                return super.onOptionsItemSelected(menuItem);
        }

    }

    /**
     * Parses both strings as dd-MM-yyyy and steps one calendar day at a time from the first to the
     * second inclusive, so ends three days apart give four dates; if the first is later, the list
     * is empty.
     */
    public static List<Date> getDates(String dateString1, String dateString2) {
        ArrayList<Date> dates = new ArrayList<Date>();
        DateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");

        Date date1 = null;
        Date date2 = null;

        try {
            date1 = df1.parse(dateString1);
            date2 = df1.parse(dateString2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        while (!cal1.after(cal2)) {
            dates.add(cal1.getTime());
            // Calendar.add rolls the month and year over as needed, so a range spanning a month
            // end continues correctly.
            cal1.add(Calendar.DATE, 1);
        }
        System.out.println("function datesss");
        return dates;
    }

    /**
     * Fragments have no back callback of their own; this only forwards to the host activity when
     * called.
     */
    public void onBackPressed() {
        super.getActivity().onBackPressed();

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * For each recorded entry with a day, moves the shared currentCalender to that entry's year,
     * month and day at midnight and adds a CalendarDayEvent in the entry's colour; a month above
     * -1 is set first.
     */
    @Override
    public void addEvents(CompactCalendarView compactcalendar, int month) {
        DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        System.out.println("new date0" + df.format(currentCalender.getTime()));
        Date firstDayOfMonth = currentCalender.getTime();
        for (DatelistModel ml : regcrclst1) {
            // Entries without a day are skipped; a day that is not a number makes Integer.parseInt
            // throw NumberFormatException.
            if (ml.getDay() != null) {
                System.out.println("getdayyy" + ml.getDay());
                currentCalender.setTime(firstDayOfMonth);
                System.out.println("new date3" + df.format(currentCalender.getTime()));
                if (month > -1) {
                    currentCalender.set(Calendar.MONTH, month);
                    System.out.println("new date4" + month);
                }
                currentCalender.add(Calendar.DATE, Integer.parseInt(ml.getDay()) - 1);
                System.out.println("new date5" + ml.getDay());
                int monthss = convertmontntoint(ml.getMonth());
                System.out.println("new date6" + monthss);
                System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&" + Integer.parseInt(ml.getDay()) + "month=" + monthss);
                String colr = ml.getColor();
                System.out.println("new date7" + df.format(currentCalender.getTime()));
                System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++5");
                // The final position comes from the entry's own fields: day text "07" with a month
                // name that converts to 2 sets day 7 of zero-based month 2 in the entry's year;
                // the time fields keep their earlier values until the next line.
                currentCalender.set(Integer.parseInt(ml.getYear()), monthss, Integer.parseInt(ml.getDay()));
                System.out.println("new date8" + df.format(currentCalender.getTime()));
                setToMidnight(currentCalender);
                System.out.println("new date9" + df.format(currentCalender.getTime()));
                // The event time is the entry's midnight in milliseconds; Color.parseColor throws
                // IllegalArgumentException for a colour string it cannot read.
                compactcalendar.addEvent(new CalendarDayEvent(currentCalender.getTimeInMillis(), Color.parseColor(colr)), true);
                System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++" + currentCalender.getTimeInMillis());
                // Reset after each event, overriding the true set when the response was parsed.
                compactcalendar.drawSmallIndicatorForEvents(false);

            }
        }

    }

}
