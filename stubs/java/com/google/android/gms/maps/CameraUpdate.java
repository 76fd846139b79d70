// Stand-in for Google Maps (com.google.android.gms.maps), which no package registry serves in a form that
// runs here (the served play-services-maps needs Google Play services and never calls onMapReady).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    /**
     * Keeps only a target and zoom for the stub map to print, unlike Maps' opaque CameraUpdate.
     */
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
