/*
 * Inflates event_agenda_layout and returns it as the fragment's view, keeping it in the view
 * field. No data is bound to it.
 */
package com.evlario.zayedevents.zayedapp.events;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlario.zayedevents.zayedapp.R;

public class Floor_Plan_Fragment extends Fragment {


    View view;
    String tag = "events";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.event_agenda_layout, container, false);

        return view;
    }
}
