// Stand-in for Google Maps (com.google.android.gms.maps), which no package registry serves in a form that
// runs here (the served play-services-maps needs Google Play services and never calls onMapReady).
// A plain renderer: the map is a TextView listing each marker's title and position and the camera target.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {

    private final TextView view;
    private final StringBuilder markers = new StringBuilder();
    private CameraUpdate camera;

    GoogleMap(TextView view) {
        this.view = view;
    }

    /**
     * Returns nothing, unlike Maps' addMarker, which returns a Marker; here the marker is only a
     * line of text.
     */
    public void addMarker(MarkerOptions options) {
        markers.append("Marker: ").append(options.getTitle())
                .append(" (").append(options.getPosition()).append(")\n");
        render();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        render();
    }

    private void render() {
        String text = markers.toString();
        if (camera != null) {
            text += "Camera: " + camera.target + " zoom " + camera.zoom;
        }
        view.setText(text);
    }
}
