/*
 * Shows a map marker at the first contact entry loaded by ContactUs_Fragment. onCreate reads the
 * coordinate strings from that static list, closing the screen if the list is null or empty. It
 * parses them to doubles and then requests the map asynchronously. onMapReady places the marker
 * and centres the camera on it.
 */
package com.evlario.zayedevents.zayedapp.navitems;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.evlario.zayedevents.zayedapp.R;

public class Map_New_Activity extends FragmentActivity implements OnMapReadyCallback {
    String  lat,longt;
    double latD, longD;
    private GoogleMap mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_fragment_layout);

        Bundle bundle = getIntent().getExtras();
        if (ContactUs_Fragment.al == null || ContactUs_Fragment.al.isEmpty()) {
            finish();
            return;
        }

        String lat = ContactUs_Fragment.al.get(0).getLat();
        String longt = ContactUs_Fragment.al.get(0).getLongt();
        // parseDouble throws NumberFormatException if the server sent a non-numeric value.
        latD = Double.parseDouble(lat);
        longD = Double.parseDouble(longt);

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // latD and longD are set before this call, so they are ready when onMapReady runs.
        mapFragment.getMapAsync(this);
    }
    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;
        LatLng sydney = new LatLng(latD,longD);
        mMap.addMarker(new MarkerOptions().position(sydney).title("Head Office"));
        // Zoom level 14 centres the camera on the same point as the marker.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latD,longD),14));
    }

}
