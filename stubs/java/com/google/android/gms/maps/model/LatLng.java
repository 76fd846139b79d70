// Stand-in for Google Maps (com.google.android.gms.maps), which no package registry serves in a form that
// runs here (the served play-services-maps needs Google Play services and never calls onMapReady).
package com.google.android.gms.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    /**
     * Both values are stored as given, unlike Maps' LatLng, which clamps latitude and wraps
     * longitude.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
