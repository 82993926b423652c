/*
 * Stand-in for the Baidu map SDK's map view (the SDK is not served): a plain view with no tiles.
 * Markers, the my-location image and pop-ups are child views placed by a Web Mercator projection
 * around the map's centre at its zoom (256 px world at zoom 0), each with its bottom centre on
 * its point.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE6, 0xEE, 0xDD));
    }

    public BaiduMap getMap() {
        return map;
    }

    /** The stand-in holds no tiles or location layer, so the lifecycle calls have nothing to do. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    void addAtPoint(View view, LatLng point, int yOffset) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view, new PointParams(point, yOffset));
    }

    /** Layout params of a child that stands on a map point. */
    private static final class PointParams extends LayoutParams {
        final LatLng point;
        final int yOffset;

        PointParams(LatLng point, int yOffset) {
            super(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            this.point = point;
            this.yOffset = yOffset;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        double world = 256 * Math.pow(2, map.zoom);
        double centreX = projectX(map.target, world);
        double centreY = projectY(map.target, world);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child.getLayoutParams() instanceof PointParams)) {
                continue;
            }
            PointParams params = (PointParams) child.getLayoutParams();
            int x = (int) Math.round(projectX(params.point, world) - centreX) + getWidth() / 2;
            int y = (int) Math.round(projectY(params.point, world) - centreY) + getHeight() / 2 + params.yOffset;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            child.layout(x - w / 2, y - h, x - w / 2 + w, y);
        }
    }

    private static double projectX(LatLng point, double world) {
        return (point.longitude + 180) / 360 * world;
    }

    private static double projectY(LatLng point, double world) {
        double lat = Math.toRadians(Math.max(-85, Math.min(85, point.latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * world;
    }
}
