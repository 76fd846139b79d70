/*
 * Shows a single marker on a map at coordinates passed in as string extras. onCreate parses them
 * into latD and longD before requesting the map asynchronously, so onMapReady already has both
 * values when it places the marker and centres the camera on it.
 */
package com.evlario.zayedevents.zayedapp;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {
    String lat, longt;
    double latD, longD;
    private GoogleMap mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_fragment_layout);

        Bundle bundle = getIntent().getExtras();
        lat = bundle.getString("lat");
        longt = bundle.getString("longt");
        // Both extras must be present and numeric: a missing key gives null and throws, and
        // non-numeric text throws NumberFormatException, so the activity fails to start.
        latD = Double.parseDouble(lat);
        longD = Double.parseDouble(longt);

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        LatLng location = new LatLng(latD, longD);
        mMap.addMarker(new MarkerOptions().position(location).title("Event Location"));
        // moveCamera jumps without animation, so the map opens already centred on the marker.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 14));
    }
}
