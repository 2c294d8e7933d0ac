// Stand-in for the map SDK's walking-route overlay helper: draws one walking path on an AMap.
package com.baidu.mapapi.overlayutil;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;

/**
 * The walking route from a start to a target point: a line along the path's steps and a marker
 * at each end. It is put on the map with {@link #addToMap()}, taken off with
 * {@link #removeFromMap()}, and {@link #zoomToSpan()} moves the camera so the whole route shows.
 */
public class WalkRouteOverlay {
    private static final int ROUTE_COLOR = Color.parseColor("#FF1E88E5");
    private static final float ROUTE_WIDTH = 18f;
    private static final int ZOOM_PADDING = 100;

    private final Context mContext;
    private final AMap mMap;
    private final WalkPath mWalkPath;
    private final LatLng mStart;
    private final LatLng mTarget;

    private Polyline mPolyline;
    private Marker mStartMarker;
    private Marker mTargetMarker;

    public WalkRouteOverlay(Context context, AMap map, WalkPath path, LatLonPoint start, LatLonPoint target) {
        mContext = context;
        mMap = map;
        mWalkPath = path;
        mStart = toLatLng(start);
        mTarget = toLatLng(target);
    }

    public void addToMap() {
        removeFromMap();
        if (mMap == null) {
            return;
        }
        List<LatLng> points = getPoints();
        if (points.size() >= 2) {
            mPolyline = mMap.addPolyline(new PolylineOptions().addAll(points)
                    .color(ROUTE_COLOR).width(ROUTE_WIDTH));
        }
        if (mStart != null) {
            mStartMarker = mMap.addMarker(new MarkerOptions().position(mStart)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
        }
        if (mTarget != null) {
            mTargetMarker = mMap.addMarker(new MarkerOptions().position(mTarget)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
        }
    }

    public void removeFromMap() {
        if (mPolyline != null) {
            mPolyline.remove();
            mPolyline = null;
        }
        if (mStartMarker != null) {
            mStartMarker.remove();
            mStartMarker = null;
        }
        if (mTargetMarker != null) {
            mTargetMarker.remove();
            mTargetMarker = null;
        }
    }

    public void zoomToSpan() {
        if (mMap == null) {
            return;
        }
        List<LatLng> points = getPoints();
        if (points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), ZOOM_PADDING));
    }

    /** Start, the points of every step in order, target. */
    private List<LatLng> getPoints() {
        List<LatLng> points = new ArrayList<>();
        if (mStart != null) {
            points.add(mStart);
        }
        if (mWalkPath != null && mWalkPath.getSteps() != null) {
            for (WalkStep step : mWalkPath.getSteps()) {
                if (step == null || step.getPolyline() == null) {
                    continue;
                }
                for (LatLonPoint point : step.getPolyline()) {
                    LatLng latLng = toLatLng(point);
                    if (latLng != null) {
                        points.add(latLng);
                    }
                }
            }
        }
        if (mTarget != null) {
            points.add(mTarget);
        }
        return points;
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return point == null ? null : new LatLng(point.getLatitude(), point.getLongitude());
    }
}
