/*
 * Stand-in for the Baidu map SDK's map controller (the SDK is not served). It keeps the camera
 * (centre and zoom), the markers, the open pop-up and the my-location layer, and puts them on its
 * MapView as child views; a tap on a marker's view goes to the marker click listener.
 */
package com.baidu.mapapi.map;

import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView mapView;
    LatLng target = new LatLng(0, 0);
    float zoom = 12;
    private final List<Marker> markers = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;
    private InfoWindow infoWindow;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;
    private ImageView myLocationView;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.status.target != null) {
            target = update.status.target;
        }
        if (update.status.zoom != null) {
            zoom = update.status.zoom;
        }
        mapView.requestLayout();
    }

    public void addOverlays(List<OverlayOptions> options) {
        for (OverlayOptions option : options) {
            // Every option is cast to MarkerOptions here, so any other overlay type throws
            // ClassCastException in this stub, while the Baidu SDK also draws other overlays such
            // as polylines.
            MarkerOptions markerOptions = (MarkerOptions) option;
            Marker marker = new Marker(markerOptions.position, markerOptions.extraInfo);
            markers.add(marker);
            ImageView view = new ImageView(mapView.getContext());
            if (markerOptions.icon != null) {
                view.setImageDrawable(markerOptions.icon.toDrawable(mapView.getContext()));
            }
            view.setOnClickListener(v -> {
                if (markerClickListener != null) {
                    markerClickListener.onMarkerClick(marker);
                }
            });
            mapView.addAtPoint(view, marker.getPosition(), 0);
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** Shows the pop-up in place of the one open before. */
    public void showInfoWindow(InfoWindow window) {
        if (infoWindow != null) {
            mapView.removeView(infoWindow.view);
        }
        infoWindow = window;
        mapView.addAtPoint(window.view, window.position, window.yOffset);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateMyLocation();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        updateMyLocation();
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
        updateMyLocation();
    }

    private void updateMyLocation() {
        if (myLocationView != null) {
            mapView.removeView(myLocationView);
            myLocationView = null;
        }
        if (!myLocationEnabled || myLocationData == null) {
            return;
        }
        LatLng location = new LatLng(myLocationData.latitude, myLocationData.longitude);
        if (myLocationConfiguration != null
                && myLocationConfiguration.locationMode == MyLocationConfiguration.LocationMode.FOLLOWING) {
            target = location;
        }
        myLocationView = new ImageView(mapView.getContext());
        if (myLocationConfiguration != null && myLocationConfiguration.customMarker != null) {
            myLocationView.setImageDrawable(myLocationConfiguration.customMarker.toDrawable(mapView.getContext()));
        }
        mapView.addAtPoint(myLocationView, location, 0);
    }
}
