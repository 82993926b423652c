/*
 * Stand-in for the Baidu map SDK's location fix (the SDK is not served): the point the
 * my-location layer shows.
 */
package com.baidu.mapapi.map;

public final class MyLocationData {
    final double latitude;
    final double longitude;

    private MyLocationData(Builder builder) {
        latitude = builder.latitude;
        longitude = builder.longitude;
    }

    public static final class Builder {
        private double latitude;
        private double longitude;

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        /** Accepted; the stand-in has no fix quality to show. */
        public Builder satellitesNum(int satellitesNum) {
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(this);
        }
    }
}
