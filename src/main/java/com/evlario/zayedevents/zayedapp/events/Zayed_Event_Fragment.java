/*
 * Builds an event's detail screen as a row of tabs and sends each tap to a matching sub-screen.
 * onCreateView picks one event record from one of three static lists, chosen by the "intex"
 * argument. It copies that record's description, image, id, name and venue into fields, shows or
 * hides tabs for that source, and makes this fragment the click listener for every bound tab.
 * onClick repaints all tabs so only the tapped one looks selected, builds a Bundle from those
 * fields, and swaps a new fragment into the activity's frame_container on the back stack. The
 * event id also goes into a static field that getEventId exposes, and the Downloads tab
 * additionally requires a stored username.
 */
package com.evlario.zayedevents.zayedapp.events;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.evlario.zayedevents.zayedapp.Gallery.PhotoVideoFragment;
import com.evlario.zayedevents.zayedapp.MainActivity;
import com.evlario.zayedevents.zayedapp.R;
import com.evlario.zayedevents.zayedapp.agenda.Zayed_Programme_Fragment;
import com.evlario.zayedevents.zayedapp.download.DownloadsActivity;
import com.evlario.zayedevents.zayedapp.exhibtors.Exhibtors_Fragment;
import com.evlario.zayedevents.zayedapp.highlight.Event_Highlight_Fragment;
import com.evlario.zayedevents.zayedapp.liveevent.LiveStreamFragment;
import com.evlario.zayedevents.zayedapp.location.Zayed_Location_Fragment;
import com.evlario.zayedevents.zayedapp.login.LoginActivity;
import com.evlario.zayedevents.zayedapp.myevent.My_Event_Fragment;
import com.evlario.zayedevents.zayedapp.speakers.Event_Speakers_Fragment;
import com.evlario.zayedevents.zayedapp.sponsors.Event_Sponsors_Fragment;
import com.evlario.zayedevents.zayedapp.winners.Zayed_Winners_Fragment;

/**
 * Implements View.OnClickListener itself, so a single onClick serves every tab and tells them
 * apart by view id alone; no per-tab listener objects are created.
 */
public class Zayed_Event_Fragment extends Fragment implements View.OnClickListener{

    /**
     * Tab icons. On every selection change each icon is given a drawable: the tapped tab's icon
     * gets its own drawable, and the others get their "selected…" variants. So the same icon can
     * change appearance on any tap, not only its own.
     */
    ImageView aboutIcon,speakersIcon,sponsorsIcon,agendaIcon,registerIcon,liveIcon,highlightsIcon,exhibitorsIcon,winnersIcon,
            galleryIcon,locationIcon,icon12,downloadIcon;
    /**
     * Tab containers bound to ids l1 to l11 and l13. They carry the click listener, and their ids
     * are the case labels in onClick. A colorPrimary background marks the selected tab and
     * actionbar_opacity marks the rest.
     */
    LinearLayout aboutTab,speakersTab,sponsorsTab,agendaTab,registerTab,liveTab,highlightsTab,exhibitorsTab,winnersTab,
            galleryTab,locationTab,tab12,downloadTab;
    /**
     * Tab labels. Each gets the OpenSansLight asset font in onCreateView. On each tap the selected
     * label turns white and every other label turns #116B37.
     */
    TextView aboutLabel,speakersLabel,sponsorsLabel,agendaLabel,registerLabel,liveLabel,highlightsLabel,exhibitorsLabel,winnersLabel,
            galleryLabel,locationLabel,label12,downloadLabel;
    /**
     * Holds the fragment most recently created by onClick. Each tap overwrites it with a fresh
     * instance before handing it to a transaction, so it never refers to an older screen.
     */
    Fragment fragment;
    FragmentManager fragmentManager;
    FrameLayout container;
    /**
     * Used both as the tag of each replacing fragment and as the back-stack entry name. Every
     * screen opened from here therefore shares the name "events".
     */
    String tag = "events";
    /**
     * Index into whichever list onCreateView reads. It comes from the "pos" argument, and
     * Bundle.getInt yields 0 when that key is absent, so a missing "pos" selects the first record.
     */
    int position;
    /**
     * description, image, name, venue and the static eventId are filled from the chosen record in
     * onCreateView and later copied into the Bundles built by onClick. eventType is assigned only
     * in the fallback branch that reads the upm list.
     */
    String descriptionArg, eventType,descriptionImage,description,image,name,venue,extraText;
    /**
     * Static, so it is shared by every instance of this class. Each onCreateView overwrites it
     * with the event it loads, and getEventId() returns whatever was written last.
     */
    static String eventId;
    /**
     * Root view inflated in onCreateView and returned to the framework. Every findViewById below
     * searches inside it.
     */
    View view;
    /**
     * Username read once from SharedPreferences when the view is built. The Downloads tab opens
     * its screen only when this is non-null and non-empty. Because it is not re-read on later
     * taps, a login that happens after the view was built is seen only once onCreateView runs
     * again.
     */
    String Reg_id;
    /**
     * Inflates the layout, loads the event record, sets tab visibility and fonts, and wires
     * listeners. getArguments() must be non-null and hold a non-null "intex" string, since
     * equalsIgnoreCase is called on it directly. The "pos" value must be a valid index into the
     * chosen list, or get throws IndexOutOfBoundsException. Example: intex "3" with pos 2 reads
     * My_Event_Fragment.mem.get(2); intex "1" reads pdm; any other value, such as "2" or "", reads
     * upm.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; attaching it here as well would give the view a second parent.
        view= inflater.inflate(R.layout.zayed_event_layout1, container, false);
        // Private preferences file "MyPref". getString returns the given default null when
        // "username" has never been stored, and the Downloads branch treats that as logged out.
        SharedPreferences myPrefs = (getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE));
        Reg_id = (myPrefs.getString("username", null));
        // intex chooses the data source: "1" for the pdm list, "3" for the mem list, anything else
        // for upm. The same value decides tab visibility further down, so source and visible tabs
        // always change together.
        String intex = getArguments().getString("intex");
        // For "1", the desc and desimg arguments are stored in fields, but the description and
        // image shown come from the pdm record, not from these arguments.
        if (intex.equalsIgnoreCase("1")) {
            position = getArguments().getInt("pos");
            descriptionArg = getArguments().getString("desc");
            descriptionImage = getArguments().getString("desimg");
            // eventType is not assigned in this branch, so this prints whatever the field already
            // holds, which is null on a newly created instance.
            System.out.println(">>>>>uuuuuuuuuuTYPEuuuuuuuuuuu<<<" + eventType);
            // Every getter reads the same pdm entry at position. The pdm records use getters
            // ending in P, while upm records use the same names without it.
            description = Zayed_Event_first.pdm.get(position).getUp_evnt_descP();
            image = Zayed_Event_first.pdm.get(position).getUp_evnt_imgP();
            // Writes the static eventId, so getEventId and every other instance of this class now
            // see this event's id until another onCreateView overwrites it.
            eventId = Zayed_Event_first.pdm.get(position).getUp_evnt_idP();
            name = Zayed_Event_first.pdm.get(position).getUp_evnt_namP();
            venue = Zayed_Event_first.pdm.get(position).getUp_evnt_venueP();
        }else if(intex.equalsIgnoreCase("3")){
            position = getArguments().getInt("pos");
            description = My_Event_Fragment.mem.get(position).getEvent_desc();
            image = My_Event_Fragment.mem.get(position).getEvent_image();
            eventId = My_Event_Fragment.mem.get(position).getEvent_id();
             name = My_Event_Fragment.mem.get(position).getEvent_name();
            venue = My_Event_Fragment.mem.get(position).getEvent_venue();
        }else {
            // Fallback for every other intex value. It is the only branch that reads the "type"
            // argument and therefore the only one that sets eventType.
            position = getArguments().getInt("pos");
            descriptionArg = getArguments().getString("desc");
            descriptionImage = getArguments().getString("desimg");
            eventType = getArguments().getString("type");
            System.out.println(">>>>>uuuuuuuuuuTYPEuuuuuuuuuuu<<<" + eventType);
            // pdm, mem and upm are separate lists, so pos must index the list that matches intex.
            // A position taken from one list and sent with another intex would select an unrelated
            // record or throw.
            description = Zayed_Event_first.upm.get(position).getUp_evnt_desc();
            image = Zayed_Event_first.upm.get(position).getUp_evnt_img();
            eventId = Zayed_Event_first.upm.get(position).getUp_evnt_id();
            name = Zayed_Event_first.upm.get(position).getUp_evnt_nam();
            venue = Zayed_Event_first.upm.get(position).getUp_evnt_venue();
        }
        // Debug output of the loaded description and image to standard output.
        System.out.println(">>>>>uuuuuuuuuuuuuuuuuuuuu<<<" + description);
        System.out.println(">>>>>pppppppppppppppppppppppp<<<" + image);
        // Tabs are looked up by ids l1 to l11 and l13. These same ids are the case labels in
        // onClick, so renaming one in the layout means changing both places.
        aboutTab = (LinearLayout) view.findViewById(R.id.l1);
        speakersTab = (LinearLayout) view.findViewById(R.id.l2);
        sponsorsTab=(LinearLayout)view.findViewById(R.id.l3);
        agendaTab = (LinearLayout) view.findViewById(R.id.l4);
        registerTab=(LinearLayout)view.findViewById(R.id.l5);
        liveTab = (LinearLayout) view.findViewById(R.id.l6);highlightsTab=(LinearLayout)view.findViewById(R.id.l7);
        exhibitorsTab=(LinearLayout)view.findViewById(R.id.l8);
        winnersTab=(LinearLayout)view.findViewById(R.id.l9);
        galleryTab=(LinearLayout)view.findViewById(R.id.l10);
        locationTab = (LinearLayout) view.findViewById(R.id.l11);
        downloadTab=(LinearLayout)view.findViewById(R.id.l13);

        // With "1", live, register, location and winners are hidden and gallery is shown. Any
        // other value hides gallery and winners and shows live, register and location. Winners
        // ends up GONE either way. About, speakers, sponsors, agenda, highlights, exhibitors and
        // download keep whatever visibility the layout gives them.
        if (intex.equalsIgnoreCase("1")) {
            liveTab.setVisibility(View.GONE);
            registerTab.setVisibility(View.GONE);
            locationTab.setVisibility(View.GONE);
            winnersTab.setVisibility(View.GONE);
            winnersTab.setVisibility(View.GONE);
            galleryTab.setVisibility(View.VISIBLE);
        }
        else {
            // A GONE view takes no space and receives no taps, so the cases in onClick for hidden
            // tabs cannot run for this source.
            winnersTab.setVisibility(View.GONE);
            liveTab.setVisibility(View.VISIBLE);
            registerTab.setVisibility(View.VISIBLE);
            locationTab.setVisibility(View.VISIBLE);
            galleryTab.setVisibility(View.GONE);
            winnersTab.setVisibility(View.GONE);
        }
        // Icons i1 to i11 and i13 pair with tabs l1 to l11 and l13 by number. onClick relies on
        // that pairing when it swaps drawables.
        aboutIcon=(ImageView)view.findViewById(R.id.i1);
        speakersIcon=(ImageView)view.findViewById(R.id.i2);
        sponsorsIcon=(ImageView)view.findViewById(R.id.i3);
        agendaIcon=(ImageView)view.findViewById(R.id.i4);
        registerIcon=(ImageView)view.findViewById(R.id.i5);
        liveIcon=(ImageView)view.findViewById(R.id.i6);
        highlightsIcon=(ImageView)view.findViewById(R.id.i7);
        exhibitorsIcon=(ImageView)view.findViewById(R.id.i8);
        winnersIcon=(ImageView)view.findViewById(R.id.i9);
        galleryIcon=(ImageView)view.findViewById(R.id.i10);
        locationIcon=(ImageView)view.findViewById(R.id.i11);
        downloadIcon=(ImageView)view.findViewById(R.id.i13);

        // Each label gets its own Typeface from a separate createFromAsset call on the same
        // OpenSansLight.ttf asset. All labels therefore share one look even though each holds a
        // distinct Typeface object.
        aboutLabel=(TextView) view.findViewById(R.id.t1);
        Typeface type1 = Typeface.createFromAsset(getActivity().getAssets(),"OpenSansLight.ttf");
        aboutLabel.setTypeface(type1);

        speakersLabel=(TextView)view.findViewById(R.id.t2);
        Typeface type2 = Typeface.createFromAsset(getActivity().getAssets(),"OpenSansLight.ttf");
        speakersLabel.setTypeface(type2);

        sponsorsLabel=(TextView) view.findViewById(R.id.t3);
        Typeface type3 = Typeface.createFromAsset(getActivity().getAssets(),"OpenSansLight.ttf");
        sponsorsLabel.setTypeface(type3);

        agendaLabel=(TextView)view.findViewById(R.id.t4);
        Typeface type4 = Typeface.createFromAsset(getActivity().getAssets(),"OpenSansLight.ttf");
        agendaLabel.setTypeface(type4);

        registerLabel=(TextView)view.findViewById(R.id.t5);
        Typeface type5 = Typeface.createFromAsset(getActivity().getAssets(),"OpenSansLight.ttf");
        registerLabel.setTypeface(type5);

        liveLabel=(TextView)view.findViewById(R.id.t6);
        Typeface type6= Typeface.createFromAsset(getActivity().getAssets(),"OpenSansLight.ttf");
        liveLabel.setTypeface(type6);

        highlightsLabel=(TextView)view.findViewById(R.id.t7);
        Typeface type7 = Typeface.createFromAsset(getActivity().getAssets(),"OpenSansLight.ttf");
        highlightsLabel.setTypeface(type7);

        exhibitorsLabel=(TextView)view.findViewById(R.id.t8);
        Typeface type8= Typeface.createFromAsset(getActivity().getAssets(),"OpenSansLight.ttf");
        exhibitorsLabel.setTypeface(type8);

        winnersLabel=(TextView)view.findViewById(R.id.t9);
        Typeface type9= Typeface.createFromAsset(getActivity().getAssets(),"OpenSansLight.ttf");
        winnersLabel.setTypeface(type9);

        galleryLabel=(TextView)view.findViewById(R.id.t10);
        Typeface type10 = Typeface.createFromAsset(getActivity().getAssets(),"OpenSansLight.ttf");
        galleryLabel.setTypeface(type10);

        locationLabel=(TextView)view.findViewById(R.id.t11);
        Typeface type11 = Typeface.createFromAsset(getActivity().getAssets(),"OpenSansLight.ttf");
        locationLabel.setTypeface(type11);

            downloadLabel=(TextView)view.findViewById(R.id.t13);
        Typeface type13 = Typeface.createFromAsset(getActivity().getAssets(),"OpenSansLight.ttf");
        downloadLabel.setTypeface(type13);
        // Every bound tab, including those just set GONE, routes taps to this fragment's onClick.
        // The switch there decides what each tap does.
        aboutTab.setOnClickListener(this);
        speakersTab.setOnClickListener(this);
        sponsorsTab.setOnClickListener(this);
        agendaTab.setOnClickListener(this);
        registerTab.setOnClickListener(this);
        liveTab.setOnClickListener(this);
        highlightsTab.setOnClickListener(this);
        exhibitorsTab.setOnClickListener(this);
        winnersTab.setOnClickListener(this);
        galleryTab.setOnClickListener(this);
        locationTab.setOnClickListener(this);
        downloadTab.setOnClickListener(this);


        // The same view is kept in the view field; the framework attaches this returned view to
        // the container.
        return view;
    }
    /**
     * Dispatches on the id of the tapped tab. Each case runs the same three steps. First it
     * repaints every bound tab so only the tapped one looks selected. Then it creates the target
     * fragment with a Bundle built from the fields onCreateView filled. Finally it commits a
     * replace on the activity's frame_container with addToBackStack, so Back returns to the
     * previous screen. Ids without a case fall through with no effect. Example: tapping l4 turns
     * agendaTab colorPrimary and its label white, sets the other labels to #116B37, and opens
     * Zayed_Programme_Fragment with des_id and desimg.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // About. This is the only case that also passes title and venue, so
            // Zayed_Event_Desc_Fragment receives all five values onCreateView loaded for the
            // event.
            case R.id.l1:
                // Selection is shown only through these colours. The tapped tab gets colorPrimary,
                // and every other bound tab gets actionbar_opacity, hidden ones included. That
                // keeps the state consistent if a tab becomes visible later.
                aboutTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                speakersTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                sponsorsTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                agendaTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                registerTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                liveTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                highlightsTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                exhibitorsTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                winnersTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                galleryTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                locationTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                downloadTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));

                // Only the tapped tab's icon gets its plain drawable, here eventabout; the rest
                // get their "selected…" variants. The exhibitors icon uses museum here and
                // switches to museumw only when exhibitors is tapped.
                aboutIcon.setBackgroundResource(R.drawable.eventabout);
                speakersIcon.setBackgroundResource(R.drawable.selected_speaker);
                sponsorsIcon.setBackgroundResource(R.drawable.selectedsponsor);
                agendaIcon.setBackgroundResource(R.drawable.selectedagenda);
                registerIcon.setBackgroundResource(R.drawable.selectedregister);
                liveIcon.setBackgroundResource(R.drawable.selectedliveevent);
                highlightsIcon.setBackgroundResource(R.drawable.selectedhighlightst);
                exhibitorsIcon.setBackgroundResource(R.drawable.museum);
                winnersIcon.setBackgroundResource(R.drawable.selectedwinners);
                galleryIcon.setBackgroundResource(R.drawable.selectedgallery);
                locationIcon.setBackgroundResource(R.drawable.selectedfloor);
                downloadIcon.setBackgroundResource(R.drawable.selected_download);

                // Color.parseColor accepts the name "white" as well as the "#RRGGBB" form used for
                // the other labels. Both are parsed as fully opaque colours.
                aboutLabel.setTextColor(Color.parseColor("white"));
                speakersLabel.setTextColor(Color.parseColor("#116B37"));
                sponsorsLabel.setTextColor(Color.parseColor("#116B37"));
                agendaLabel.setTextColor(Color.parseColor("#116B37"));
                registerLabel.setTextColor(Color.parseColor("#116B37"));
                liveLabel.setTextColor(Color.parseColor("#116B37"));
                highlightsLabel.setTextColor(Color.parseColor("#116B37"));
                exhibitorsLabel.setTextColor(Color.parseColor("#116B37"));
                winnersLabel.setTextColor(Color.parseColor("#116B37"));
                galleryLabel.setTextColor(Color.parseColor("#116B37"));
                locationLabel.setTextColor(Color.parseColor("#116B37"));
                downloadLabel.setTextColor(Color.parseColor("#116B37"));
                // A new fragment instance is made on every tap, so repeated taps on the same tab
                // each push a separate screen onto the back stack.
                fragment = new Zayed_Event_Desc_Fragment();
                // Uses the activity's support FragmentManager, not a child manager of this
                // fragment. The new fragment therefore replaces whatever the activity-level
                // frame_container currently shows.
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // replace only records the operation. Nothing is attached until the transaction
                // runs after commit, which is why setArguments a few lines later still takes
                // effect.
                fragmentTransaction.replace(R.id.frame_container, fragment, tag);
                System.out.println(">>>>>depppppppppppppppppppppppp<<<" + description);
                // desc, desimg, title, venue and des_id are the keys the receiving fragment must
                // read. A field that is null is stored under its key as a null string, not left
                // out.
                Bundle bundle = new Bundle();
                bundle.putString("desc", description);
                bundle.putString("desimg", image);
                bundle.putString("title", name);
                bundle.putString("venue", venue);
                bundle.putString("des_id", eventId);
                // Arguments must be set before the fragment is attached. Here that is guaranteed
                // because commit is called only on the next line.
                fragment.setArguments(bundle);
                // addToBackStack must be called before commit. commit schedules the transaction to
                // run later and throws IllegalStateException if the activity has already saved its
                // state.
                fragmentTransaction.addToBackStack(tag).commit();
                break;
            // Speakers. Sends desc, desimg and the event id, so Event_Speakers_Fragment works on
            // the same event this screen loaded.
            case R.id.l2:
                speakersTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                aboutTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                sponsorsTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                agendaTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                registerTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                liveTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                highlightsTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                exhibitorsTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                winnersTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                galleryTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                locationTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                downloadTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));

                speakersIcon.setBackgroundResource(R.drawable.speaker);
                aboutIcon.setBackgroundResource(R.drawable.selectedabout);
                sponsorsIcon.setBackgroundResource(R.drawable.selectedsponsor);
                agendaIcon.setBackgroundResource(R.drawable.selectedagenda);
                registerIcon.setBackgroundResource(R.drawable.selectedregister);
                liveIcon.setBackgroundResource(R.drawable.selectedliveevent);
                highlightsIcon.setBackgroundResource(R.drawable.selectedhighlightst);
                exhibitorsIcon.setBackgroundResource(R.drawable.museum);
                winnersIcon.setBackgroundResource(R.drawable.selectedwinners);
                galleryIcon.setBackgroundResource(R.drawable.selectedgallery);
                locationIcon.setBackgroundResource(R.drawable.selectedfloor);
                downloadIcon.setBackgroundResource(R.drawable.selected_download);

                speakersLabel.setTextColor(Color.parseColor("white"));
                aboutLabel.setTextColor(Color.parseColor("#116B37"));
                sponsorsLabel.setTextColor(Color.parseColor("#116B37"));
                agendaLabel.setTextColor(Color.parseColor("#116B37"));
                registerLabel.setTextColor(Color.parseColor("#116B37"));
                liveLabel.setTextColor(Color.parseColor("#116B37"));
                highlightsLabel.setTextColor(Color.parseColor("#116B37"));
                exhibitorsLabel.setTextColor(Color.parseColor("#116B37"));
                winnersLabel.setTextColor(Color.parseColor("#116B37"));
                galleryLabel.setTextColor(Color.parseColor("#116B37"));
                locationLabel.setTextColor(Color.parseColor("#116B37"));
                downloadLabel.setTextColor(Color.parseColor("#116B37"));

                fragment = new Event_Speakers_Fragment();
                // Each case uses its own numbered locals, such as fragmentManager1,
                // fragmentTransaction1 and bundle1. All cases share one switch scope, where
                // declaring the same local name twice would not compile.
                FragmentManager fragmentManager1 = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
                fragmentTransaction1.replace(R.id.frame_container, fragment, tag);
                System.out.println(">>>>>depppppppppppppppppppppppp<<<" + description);
                Bundle bundle1 = new Bundle();
                bundle1.putString("desc", description);
                bundle1.putString("desimg", image);
                bundle1.putString("des_id", eventId);
                fragment.setArguments(bundle1);
                fragmentTransaction1.addToBackStack(tag).commit();
                break;
            // Sponsors. The Bundle carries desc and desimg only; unlike speakers, no des_id is
            // passed to Event_Sponsors_Fragment.
            case R.id.l3:
                sponsorsTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                speakersTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                aboutTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                agendaTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                registerTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                liveTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                highlightsTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                exhibitorsTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                winnersTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                galleryTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                locationTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                downloadTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));

                sponsorsIcon.setBackgroundResource(R.drawable.sponsors);
                aboutIcon.setBackgroundResource(R.drawable.selectedabout);
                speakersIcon.setBackgroundResource(R.drawable.selected_speaker);
                agendaIcon.setBackgroundResource(R.drawable.selectedagenda);
                registerIcon.setBackgroundResource(R.drawable.selectedregister);
                liveIcon.setBackgroundResource(R.drawable.selectedliveevent);
                highlightsIcon.setBackgroundResource(R.drawable.selectedhighlightst);
                exhibitorsIcon.setBackgroundResource(R.drawable.museum);
                winnersIcon.setBackgroundResource(R.drawable.selectedwinners);
                galleryIcon.setBackgroundResource(R.drawable.selectedgallery);
                locationIcon.setBackgroundResource(R.drawable.selectedfloor);
                downloadIcon.setBackgroundResource(R.drawable.selected_download);

                sponsorsLabel.setTextColor(Color.parseColor("white"));
                speakersLabel.setTextColor(Color.parseColor("#116B37"));
                aboutLabel.setTextColor(Color.parseColor("#116B37"));
                agendaLabel.setTextColor(Color.parseColor("#116B37"));
                registerLabel.setTextColor(Color.parseColor("#116B37"));
                liveLabel.setTextColor(Color.parseColor("#116B37"));
                highlightsLabel.setTextColor(Color.parseColor("#116B37"));
                exhibitorsLabel.setTextColor(Color.parseColor("#116B37"));
                winnersLabel.setTextColor(Color.parseColor("#116B37"));
                galleryLabel.setTextColor(Color.parseColor("#116B37"));
                locationLabel.setTextColor(Color.parseColor("#116B37"));
                downloadLabel.setTextColor(Color.parseColor("#116B37"));

                fragment = new Event_Sponsors_Fragment();
                FragmentManager fragmentManager2 = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
                fragmentTransaction2.replace(R.id.frame_container, fragment, tag);
                System.out.println(">>>>>depppppppppppppppppppppppp<<<" + description);
                Bundle bundle2= new Bundle();
                bundle2.putString("desc", description);
                bundle2.putString("desimg", image);
                fragment.setArguments(bundle2);
                fragmentTransaction2.addToBackStack(tag).commit();
                break;
            // Agenda. Sends des_id and desimg. The label colouring starts with locationLabel, but
            // the final state matches the other cases: only agendaLabel is white.
            case R.id.l4:
                agendaTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                speakersTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                sponsorsTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                aboutTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                registerTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                liveTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                highlightsTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                exhibitorsTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                winnersTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                galleryTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                locationTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                downloadTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));

                agendaIcon.setBackgroundResource(R.drawable.agenda);
                aboutIcon.setBackgroundResource(R.drawable.selectedabout);
                speakersIcon.setBackgroundResource(R.drawable.selected_speaker);
                sponsorsIcon.setBackgroundResource(R.drawable.selectedsponsor);
                registerIcon.setBackgroundResource(R.drawable.selectedregister);
                liveIcon.setBackgroundResource(R.drawable.selectedliveevent);
                highlightsIcon.setBackgroundResource(R.drawable.selectedhighlightst);
                exhibitorsIcon.setBackgroundResource(R.drawable.museum);
                winnersIcon.setBackgroundResource(R.drawable.selectedwinners);
                galleryIcon.setBackgroundResource(R.drawable.selectedgallery);
                locationIcon.setBackgroundResource(R.drawable.selectedfloor);
                downloadIcon.setBackgroundResource(R.drawable.selected_download);

                locationLabel.setTextColor(Color.parseColor("#116B37"));
                agendaLabel.setTextColor(Color.parseColor("white"));
                speakersLabel.setTextColor(Color.parseColor("#116B37"));
                sponsorsLabel.setTextColor(Color.parseColor("#116B37"));
                aboutLabel.setTextColor(Color.parseColor("#116B37"));
                registerLabel.setTextColor(Color.parseColor("#116B37"));
                liveLabel.setTextColor(Color.parseColor("#116B37"));
                highlightsLabel.setTextColor(Color.parseColor("#116B37"));
                exhibitorsLabel.setTextColor(Color.parseColor("#116B37"));
                winnersLabel.setTextColor(Color.parseColor("#116B37"));
                galleryLabel.setTextColor(Color.parseColor("#116B37"));
                downloadLabel.setTextColor(Color.parseColor("#116B37"));

                fragment = new Zayed_Programme_Fragment();
                FragmentManager fragmentManager3 = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction3 = fragmentManager3.beginTransaction();
                fragmentTransaction3.replace(R.id.frame_container, fragment, tag);
                System.out.println(">>>>>depppppppppppppppppppppppp<<<" + description);
                Bundle bundle3= new Bundle();
                bundle3.putString("des_id", eventId);
                bundle3.putString("desimg", image);
                fragment.setArguments(bundle3);
                fragmentTransaction3.addToBackStack(tag).commit();
                break;
            // Register. Sends desc and desimg but no event id. The tab is GONE when intex is "1",
            // so this case runs only for the mem and upm sources.
            case R.id.l5:
                registerTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                speakersTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                sponsorsTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                agendaTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                aboutTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                liveTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                highlightsTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                exhibitorsTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                winnersTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                galleryTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                locationTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                downloadTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));

                registerIcon.setBackgroundResource(R.drawable.register);
                aboutIcon.setBackgroundResource(R.drawable.selectedabout);
                speakersIcon.setBackgroundResource(R.drawable.selected_speaker);
                sponsorsIcon.setBackgroundResource(R.drawable.selectedsponsor);
                agendaIcon.setBackgroundResource(R.drawable.selectedagenda);
                liveIcon.setBackgroundResource(R.drawable.selectedliveevent);
                highlightsIcon.setBackgroundResource(R.drawable.selectedhighlightst);
                exhibitorsIcon.setBackgroundResource(R.drawable.museum);
                winnersIcon.setBackgroundResource(R.drawable.selectedwinners);
                galleryIcon.setBackgroundResource(R.drawable.selectedgallery);
                locationIcon.setBackgroundResource(R.drawable.selectedfloor);
                downloadIcon.setBackgroundResource(R.drawable.selected_download);

                registerLabel.setTextColor(Color.parseColor("white"));
                speakersLabel.setTextColor(Color.parseColor("#116B37"));
                sponsorsLabel.setTextColor(Color.parseColor("#116B37"));
                agendaLabel.setTextColor(Color.parseColor("#116B37"));
                aboutLabel.setTextColor(Color.parseColor("#116B37"));
                liveLabel.setTextColor(Color.parseColor("#116B37"));
                highlightsLabel.setTextColor(Color.parseColor("#116B37"));
                exhibitorsLabel.setTextColor(Color.parseColor("#116B37"));
                winnersLabel.setTextColor(Color.parseColor("#116B37"));
                galleryLabel.setTextColor(Color.parseColor("#116B37"));
                locationLabel.setTextColor(Color.parseColor("#116B37"));
                downloadLabel.setTextColor(Color.parseColor("#116B37"));
                // Event_Zayed_Registration is in this class's own package, so it needs no import.
                fragment = new Event_Zayed_Registration();
                FragmentManager fragmentManager4 = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction4 = fragmentManager4.beginTransaction();
                fragmentTransaction4.replace(R.id.frame_container, fragment, tag);
                System.out.println(">>>>>depppppppppppppppppppppppp<<<" + description);
                Bundle bundle4= new Bundle();
                bundle4.putString("desc", description);
                bundle4.putString("desimg", image);
                fragment.setArguments(bundle4);
                fragmentTransaction4.addToBackStack(tag).commit();
                break;
            // Live. Sends only des_id to LiveStreamFragment. It is reachable only when intex is
            // not "1", because the tab is hidden otherwise.
            case R.id.l6:
                liveTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                speakersTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                sponsorsTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                agendaTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                registerTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                aboutTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                highlightsTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                exhibitorsTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                winnersTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                galleryTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                locationTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                downloadTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));

                liveIcon.setBackgroundResource(R.drawable.liveevents);
                aboutIcon.setBackgroundResource(R.drawable.selectedabout);
                speakersIcon.setBackgroundResource(R.drawable.selected_speaker);
                sponsorsIcon.setBackgroundResource(R.drawable.selectedsponsor);
                agendaIcon.setBackgroundResource(R.drawable.selectedagenda);
                registerIcon.setBackgroundResource(R.drawable.selectedregister);
                highlightsIcon.setBackgroundResource(R.drawable.selectedhighlightst);
                exhibitorsIcon.setBackgroundResource(R.drawable.museum);
                winnersIcon.setBackgroundResource(R.drawable.selectedwinners);
                galleryIcon.setBackgroundResource(R.drawable.selectedgallery);
                locationIcon.setBackgroundResource(R.drawable.selectedfloor);
                downloadIcon.setBackgroundResource(R.drawable.selected_download);

                liveLabel.setTextColor(Color.parseColor("white"));
                speakersLabel.setTextColor(Color.parseColor("#116B37"));
                sponsorsLabel.setTextColor(Color.parseColor("#116B37"));
                agendaLabel.setTextColor(Color.parseColor("#116B37"));
                registerLabel.setTextColor(Color.parseColor("#116B37"));
                aboutLabel.setTextColor(Color.parseColor("#116B37"));
                highlightsLabel.setTextColor(Color.parseColor("#116B37"));
                exhibitorsLabel.setTextColor(Color.parseColor("#116B37"));
                winnersLabel.setTextColor(Color.parseColor("#116B37"));
                galleryLabel.setTextColor(Color.parseColor("#116B37"));
                locationLabel.setTextColor(Color.parseColor("#116B37"));
                downloadLabel.setTextColor(Color.parseColor("#116B37"));

                fragment = new LiveStreamFragment();
                FragmentManager fragmentManager5 = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction5 = fragmentManager5.beginTransaction();
                fragmentTransaction5.replace(R.id.frame_container, fragment, tag);
                System.out.println(">>>>>depppppppppppppppppppppppp<<<" + description);
                Bundle bundle5= new Bundle();
                bundle5.putString("des_id", eventId);
                fragment.setArguments(bundle5);
                fragmentTransaction5.addToBackStack(tag).commit();
                break;
            // Highlights. Sends only des_id. The tapped highlights icon takes hlightst while every
            // other icon gets its "selected…" variant.
            case R.id.l7:
                highlightsTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                speakersTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                aboutTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                agendaTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                registerTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                liveTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                sponsorsTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                exhibitorsTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                winnersTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                galleryTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                locationTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                downloadTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));

                sponsorsIcon.setBackgroundResource(R.drawable.selectedsponsor);
                aboutIcon.setBackgroundResource(R.drawable.selectedabout);
                speakersIcon.setBackgroundResource(R.drawable.selected_speaker);
                agendaIcon.setBackgroundResource(R.drawable.selectedagenda);
                registerIcon.setBackgroundResource(R.drawable.selectedregister);
                liveIcon.setBackgroundResource(R.drawable.selectedliveevent);
                highlightsIcon.setBackgroundResource(R.drawable.hlightst);
                exhibitorsIcon.setBackgroundResource(R.drawable.museum);
                winnersIcon.setBackgroundResource(R.drawable.selectedwinners);
                galleryIcon.setBackgroundResource(R.drawable.selectedgallery);
                locationIcon.setBackgroundResource(R.drawable.selectedfloor);
                downloadIcon.setBackgroundResource(R.drawable.selected_download);
                downloadIcon.setBackgroundResource(R.drawable.selected_download);

                highlightsLabel.setTextColor(Color.parseColor("white"));
                speakersLabel.setTextColor(Color.parseColor("#116B37"));
                aboutLabel.setTextColor(Color.parseColor("#116B37"));
                agendaLabel.setTextColor(Color.parseColor("#116B37"));
                registerLabel.setTextColor(Color.parseColor("#116B37"));
                liveLabel.setTextColor(Color.parseColor("#116B37"));
                sponsorsLabel.setTextColor(Color.parseColor("#116B37"));
                exhibitorsLabel.setTextColor(Color.parseColor("#116B37"));
                winnersLabel.setTextColor(Color.parseColor("#116B37"));
                galleryLabel.setTextColor(Color.parseColor("#116B37"));
                locationLabel.setTextColor(Color.parseColor("#116B37"));
                downloadLabel.setTextColor(Color.parseColor("#116B37"));

                fragment = new Event_Highlight_Fragment();
                FragmentManager fragmentManager6 = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction6 = fragmentManager6.beginTransaction();
                fragmentTransaction6.replace(R.id.frame_container, fragment, tag);
                System.out.println(">>>>>depppppppppppppppppppppppp<<<" + description);
                Bundle bundle6= new Bundle();
                bundle6.putString("des_id", eventId);
                fragment.setArguments(bundle6);
                fragmentTransaction6.addToBackStack(tag).commit();
                break;
            // Exhibitors. Sends desc, desimg and des_id, and swaps the exhibitors icon from museum
            // to museumw to mark it as chosen.
            case R.id.l8:
                exhibitorsTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                speakersTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                sponsorsTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                aboutTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                registerTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                liveTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                highlightsTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                agendaTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                winnersTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                galleryTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                locationTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                downloadTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));

                agendaIcon.setBackgroundResource(R.drawable.selectedagenda);
                aboutIcon.setBackgroundResource(R.drawable.selectedabout);
                speakersIcon.setBackgroundResource(R.drawable.selected_speaker);
                sponsorsIcon.setBackgroundResource(R.drawable.selectedsponsor);
                registerIcon.setBackgroundResource(R.drawable.selectedregister);
                liveIcon.setBackgroundResource(R.drawable.selectedliveevent);
                highlightsIcon.setBackgroundResource(R.drawable.selectedhighlightst);
                exhibitorsIcon.setBackgroundResource(R.drawable.museumw);
                winnersIcon.setBackgroundResource(R.drawable.selectedwinners);
                galleryIcon.setBackgroundResource(R.drawable.selectedgallery);
                locationIcon.setBackgroundResource(R.drawable.selectedfloor);
                downloadIcon.setBackgroundResource(R.drawable.selected_download);

                exhibitorsLabel.setTextColor(Color.parseColor("white"));
                speakersLabel.setTextColor(Color.parseColor("#116B37"));
                sponsorsLabel.setTextColor(Color.parseColor("#116B37"));
                aboutLabel.setTextColor(Color.parseColor("#116B37"));
                registerLabel.setTextColor(Color.parseColor("#116B37"));
                liveLabel.setTextColor(Color.parseColor("#116B37"));
                highlightsLabel.setTextColor(Color.parseColor("#116B37"));
                agendaLabel.setTextColor(Color.parseColor("#116B37"));
                winnersLabel.setTextColor(Color.parseColor("#116B37"));
                galleryLabel.setTextColor(Color.parseColor("#116B37"));
                locationLabel.setTextColor(Color.parseColor("#116B37"));
                downloadLabel.setTextColor(Color.parseColor("#116B37"));

                fragment = new Exhibtors_Fragment();
                FragmentManager fragmentManager7 = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction7 = fragmentManager7.beginTransaction();
                fragmentTransaction7.replace(R.id.frame_container, fragment, tag);
                System.out.println(">>>>>depppppppppppppppppppppppp<<<" + description);
                Bundle bundle7= new Bundle();
                bundle7.putString("desc", description);
                bundle7.putString("desimg", image);
                bundle7.putString("des_id", eventId);
                fragment.setArguments(bundle7);
                fragmentTransaction7.addToBackStack(tag).commit();
                break;
            // Winners. Sends only des_id to Zayed_Winners_Fragment. winnersTab is set GONE in both
            // visibility branches of onCreateView, so this case runs only if that tab is made
            // visible elsewhere.
            case R.id.l9:
                winnersTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                speakersTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                sponsorsTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                agendaTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                aboutTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                liveTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                highlightsTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                exhibitorsTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                registerTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                galleryTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                locationTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                downloadTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));

                registerIcon.setBackgroundResource(R.drawable.selectedregister);
                aboutIcon.setBackgroundResource(R.drawable.selectedabout);
                speakersIcon.setBackgroundResource(R.drawable.selectedfloor);
                sponsorsIcon.setBackgroundResource(R.drawable.selectedsponsor);
                agendaIcon.setBackgroundResource(R.drawable.selectedagenda);
                highlightsIcon.setBackgroundResource(R.drawable.selectedhighlightst);
                exhibitorsIcon.setBackgroundResource(R.drawable.museum);
                winnersIcon.setBackgroundResource(R.drawable.winners);
                galleryIcon.setBackgroundResource(R.drawable.selectedgallery);
                locationIcon.setBackgroundResource(R.drawable.selected_speaker);
                downloadIcon.setBackgroundResource(R.drawable.selected_download);
                liveIcon.setBackgroundResource(R.drawable.selectedliveevent);

                winnersLabel.setTextColor(Color.parseColor("white"));
                speakersLabel.setTextColor(Color.parseColor("#116B37"));
                sponsorsLabel.setTextColor(Color.parseColor("#116B37"));
                agendaLabel.setTextColor(Color.parseColor("#116B37"));
                aboutLabel.setTextColor(Color.parseColor("#116B37"));
                liveLabel.setTextColor(Color.parseColor("#116B37"));
                highlightsLabel.setTextColor(Color.parseColor("#116B37"));
                exhibitorsLabel.setTextColor(Color.parseColor("#116B37"));
                registerLabel.setTextColor(Color.parseColor("#116B37"));
                galleryLabel.setTextColor(Color.parseColor("#116B37"));
                locationLabel.setTextColor(Color.parseColor("#116B37"));
                downloadLabel.setTextColor(Color.parseColor("#116B37"));

                fragment = new Zayed_Winners_Fragment();
                FragmentManager fragmentManager8 = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction8 = fragmentManager8.beginTransaction();
                fragmentTransaction8.replace(R.id.frame_container, fragment, tag);
                System.out.println(">>>>>depppppppppppppppppppppppp<<<" + description);
                Bundle bundle8= new Bundle();
                bundle8.putString("des_id", eventId);
                fragment.setArguments(bundle8);
                fragmentTransaction8.addToBackStack(tag).commit();
                break;
            // Gallery. Sends only des_id to PhotoVideoFragment. The gallery tab is visible only
            // when intex is "1", i.e. for records from the pdm list.
            case R.id.l10:
                galleryTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                speakersTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                sponsorsTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                agendaTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                aboutTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                liveTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                highlightsTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                exhibitorsTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                winnersTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                registerTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                locationTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                downloadTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));

                liveIcon.setBackgroundResource(R.drawable.selectedliveevent);
                aboutIcon.setBackgroundResource(R.drawable.selectedabout);
                speakersIcon.setBackgroundResource(R.drawable.selected_speaker);
                sponsorsIcon.setBackgroundResource(R.drawable.selectedsponsor);
                agendaIcon.setBackgroundResource(R.drawable.selectedagenda);
                registerIcon.setBackgroundResource(R.drawable.selectedregister);
                highlightsIcon.setBackgroundResource(R.drawable.selectedhighlightst);
                exhibitorsIcon.setBackgroundResource(R.drawable.museum);
                winnersIcon.setBackgroundResource(R.drawable.selectedwinners);
                galleryIcon.setBackgroundResource(R.drawable.gallery);
                locationIcon.setBackgroundResource(R.drawable.selectedfloor);
                downloadIcon.setBackgroundResource(R.drawable.selected_download);

                galleryLabel.setTextColor(Color.parseColor("white"));
                speakersLabel.setTextColor(Color.parseColor("#116B37"));
                sponsorsLabel.setTextColor(Color.parseColor("#116B37"));
                agendaLabel.setTextColor(Color.parseColor("#116B37"));
                registerLabel.setTextColor(Color.parseColor("#116B37"));
                aboutLabel.setTextColor(Color.parseColor("#116B37"));
                highlightsLabel.setTextColor(Color.parseColor("#116B37"));
                exhibitorsLabel.setTextColor(Color.parseColor("#116B37"));
                winnersLabel.setTextColor(Color.parseColor("#116B37"));
                liveLabel.setTextColor(Color.parseColor("#116B37"));
                locationLabel.setTextColor(Color.parseColor("#116B37"));
                downloadLabel.setTextColor(Color.parseColor("#116B37"));

                fragment = new PhotoVideoFragment();
                FragmentManager fragmentManager10 = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction10 = fragmentManager10.beginTransaction();
                fragmentTransaction10.replace(R.id.frame_container, fragment, tag);
                System.out.println(">>>>>depppppppppppppppppppppppp<<<" + description);
                Bundle bundle10= new Bundle();
                bundle10.putString("des_id", eventId);
                fragment.setArguments(bundle10);
                fragmentTransaction10.addToBackStack(tag).commit();
                break;
            // Location. Sends des_id and desimg. The tab is GONE when intex is "1". The repaint
            // keeps the list order of the other cases and marks locationTab colorPrimary within it
            // rather than first.
            case R.id.l11:
                liveTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                speakersTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                sponsorsTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                agendaTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                registerTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                aboutTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                highlightsTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                exhibitorsTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                winnersTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                galleryTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                locationTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                downloadTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));

                liveIcon.setBackgroundResource(R.drawable.selectedliveevent);
                aboutIcon.setBackgroundResource(R.drawable.selectedabout);
                speakersIcon.setBackgroundResource(R.drawable.selected_speaker);
                sponsorsIcon.setBackgroundResource(R.drawable.selectedsponsor);
                agendaIcon.setBackgroundResource(R.drawable.selectedagenda);
                registerIcon.setBackgroundResource(R.drawable.selectedregister);
                highlightsIcon.setBackgroundResource(R.drawable.selectedhighlightst);
                exhibitorsIcon.setBackgroundResource(R.drawable.museum);
                winnersIcon.setBackgroundResource(R.drawable.selectedwinners);
                galleryIcon.setBackgroundResource(R.drawable.selectedgallery);
                locationIcon.setBackgroundResource(R.drawable.floor);
                downloadIcon.setBackgroundResource(R.drawable.selected_download);

                liveLabel.setTextColor(Color.parseColor("#116B37"));
                speakersLabel.setTextColor(Color.parseColor("#116B37"));
                sponsorsLabel.setTextColor(Color.parseColor("#116B37"));
                agendaLabel.setTextColor(Color.parseColor("#116B37"));
                registerLabel.setTextColor(Color.parseColor("#116B37"));
                aboutLabel.setTextColor(Color.parseColor("#116B37"));
                highlightsLabel.setTextColor(Color.parseColor("#116B37"));
                exhibitorsLabel.setTextColor(Color.parseColor("#116B37"));
                winnersLabel.setTextColor(Color.parseColor("#116B37"));
                galleryLabel.setTextColor(Color.parseColor("#116B37"));
                locationLabel.setTextColor(Color.parseColor("white"));
                downloadLabel.setTextColor(Color.parseColor("#116B37"));
                fragment = new Zayed_Location_Fragment();
                FragmentManager fragmentManager9 = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction9 = fragmentManager9.beginTransaction();
                fragmentTransaction9.replace(R.id.frame_container, fragment, tag);
                System.out.println(">>>>>depppppppppppppppppppppppp<<<" + description);
                Bundle bundle9= new Bundle();
                bundle9.putString("des_id", eventId);
                bundle9.putString("desimg", image);
                fragment.setArguments(bundle9);
                fragmentTransaction9.addToBackStack(tag).commit();
                break;
            // Downloads. The tab is repainted as selected before the login check, so it looks
            // selected even when the prompt appears instead of the downloads screen.
            case R.id.l13:
                liveTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                speakersTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                sponsorsTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                agendaTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                registerTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                aboutTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                highlightsTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                exhibitorsTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                winnersTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                galleryTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                locationTab.setBackgroundColor(getResources().getColor(R.color.actionbar_opacity));
                downloadTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

                liveIcon.setBackgroundResource(R.drawable.selectedliveevent);
                aboutIcon.setBackgroundResource(R.drawable.selectedabout);
                speakersIcon.setBackgroundResource(R.drawable.selected_speaker);
                sponsorsIcon.setBackgroundResource(R.drawable.selectedsponsor);
                agendaIcon.setBackgroundResource(R.drawable.selectedagenda);
                registerIcon.setBackgroundResource(R.drawable.selectedregister);
                highlightsIcon.setBackgroundResource(R.drawable.selectedhighlightst);
                exhibitorsIcon.setBackgroundResource(R.drawable.museum);
                winnersIcon.setBackgroundResource(R.drawable.selectedwinners);
                galleryIcon.setBackgroundResource(R.drawable.selectedgallery);
                locationIcon.setBackgroundResource(R.drawable.selectedfloor);
                // The download icon is given selected_download here just as in every other case,
                // so it never changes appearance on selection.
                downloadIcon.setBackgroundResource(R.drawable.selected_download);

                liveLabel.setTextColor(Color.parseColor("#116B37"));
                speakersLabel.setTextColor(Color.parseColor("#116B37"));
                sponsorsLabel.setTextColor(Color.parseColor("#116B37"));
                agendaLabel.setTextColor(Color.parseColor("#116B37"));
                registerLabel.setTextColor(Color.parseColor("#116B37"));
                aboutLabel.setTextColor(Color.parseColor("#116B37"));
                highlightsLabel.setTextColor(Color.parseColor("#116B37"));
                exhibitorsLabel.setTextColor(Color.parseColor("#116B37"));
                winnersLabel.setTextColor(Color.parseColor("#116B37"));
                galleryLabel.setTextColor(Color.parseColor("#116B37"));
                locationLabel.setTextColor(Color.parseColor("#116B37"));
                downloadLabel.setTextColor(Color.parseColor("white"));
                // An empty stored username counts as logged out, the same as one that was never
                // saved.
                if (Reg_id != null && !Reg_id.isEmpty()) {
                    // DownloadsActivity is used as a Fragment here: it is assigned to the Fragment
                    // field and passed to replace.
                    fragment = new DownloadsActivity();
                    FragmentManager fragmentManager11 = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction11 = fragmentManager11.beginTransaction();
                    fragmentTransaction11.replace(R.id.frame_container, fragment, tag);
                    System.out.println(">>>>>depppppppppppppppppppppppp<<<" + description);
                    Bundle bundle11 = new Bundle();
                    bundle11.putString("des_id", eventId);
                    fragment.setArguments(bundle11);
                    fragmentTransaction11.addToBackStack(tag).commit();
                } else {
                    // Login prompt shown when no username is stored. Both buttons start an
                    // activity and then close the dialog.
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                            .setTitleText("Please Login")
                            .setContentText("Do you want to Login Now?")
                            .setCancelText("No")
                            .setConfirmText("Yes")
                            .setCustomImage(R.drawable.background)
                            .showCancelButton(true)
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    // The cancel button, labelled "No", opens MainActivity rather
                                    // than simply closing the prompt.
                                    Intent intent_login = new Intent(getActivity(), MainActivity.class);
                                    startActivity(intent_login);
                                    // Closes the dialog after the new activity has been requested.
                                    sDialog.cancel();
                                }
                            })
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    // The confirm button, labelled "Yes", opens LoginActivity. A
                                    // login made there is reflected in Reg_id only after this
                                    // fragment's onCreateView runs again.
                                    Intent intent_login = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(intent_login);
                                    sDialog.cancel();
                                }
                            }).show();
                }

                break;
        }
    }

    /**
     * Returns the id last written by any instance's onCreateView. Within this class it stays null
     * until one has run. If another instance was created afterwards, the id may belong to a
     * different event than the screen the user is looking at.
     */
    public static String getEventId() {
        return eventId;
    }
}
