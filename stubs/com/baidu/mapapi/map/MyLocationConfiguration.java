/*
 * Stand-in for the Baidu map SDK's my-location layer settings (the SDK is not served): FOLLOWING
 * keeps the map centred on the location; customMarker is the image drawn at it. The stand-in has
 * no compass, so enableDirection has no effect.
 */
package com.baidu.mapapi.map;

public final class MyLocationConfiguration {
    final LocationMode locationMode;
    final BitmapDescriptor customMarker;

    public enum LocationMode {
        FOLLOWING
    }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode;
        this.customMarker = customMarker;
    }
}
