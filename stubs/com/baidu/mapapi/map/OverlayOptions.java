/*
 * Stand-in for the Baidu map SDK's overlay description (the SDK is not served): what
 * BaiduMap.addOverlays takes. Markers are the only overlay the app draws.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    OverlayOptions() {
    }
}
