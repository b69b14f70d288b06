/*
 * STAND-IN for com.baidu.mapapi.map.BaiduMap from the closed Baidu map SDK. Written for this
 * project from the app's calls: keeps the markers and the centre that MapView draws. There are no
 * map tiles; see MapView.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

    private final MapView view;
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private LatLng center;
    private boolean myLocationEnabled;

    BaiduMap(MapView view) {
        this.view = view;
    }

    /** Turns the "my location" layer on or off (the stand-in has no location data to draw). */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    /** Removes every marker. */
    public void clear() {
        overlays.clear();
        view.invalidate();
    }

    /** Adds a marker and returns it. */
    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.build(this);
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    /** Applies a change of the map's status (here: its centre). */
    public void setMapStatus(MapStatusUpdate update) {
        if (update != null && update.target != null) {
            center = update.target;
            view.invalidate();
        }
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        view.invalidate();
    }

    List<Overlay> overlays() {
        return Collections.unmodifiableList(overlays);
    }

    /** The centre set by setMapStatus, else the first marker's point, else null. */
    LatLng center() {
        if (center != null) {
            return center;
        }
        return overlays.isEmpty() ? null : overlays.get(0).position;
    }

    boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }
}
