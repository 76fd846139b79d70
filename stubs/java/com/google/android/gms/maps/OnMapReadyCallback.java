// Stand-in for Google Maps (com.google.android.gms.maps), which no package registry serves in a form that
// runs here (the served play-services-maps needs Google Play services and never calls onMapReady).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
