// Stand-in for Google Maps (com.google.android.gms.maps), which no package registry serves in a form that
// runs here (the served play-services-maps needs Google Play services and never calls onMapReady).
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    private LatLng position;
    private String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
