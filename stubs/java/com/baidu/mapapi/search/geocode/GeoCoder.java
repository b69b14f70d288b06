/*
 * STAND-IN for com.baidu.mapapi.search.geocode.GeoCoder from the closed Baidu map SDK (no registry
 * serves it). Written for this project from the app's calls; not the vendor's code. There is no
 * address service behind it: reverseGeoCode answers, on the main thread and after the current
 * message, with a result that carries the point asked about.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

public class GeoCoder {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * Starts a look-up of the option's point. Returns false (and reports nothing) when there is no
     * point or no listener.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final OnGetGeoCoderResultListener target = listener;
        if (option == null || option.location == null || target == null) {
            return false;
        }
        final LatLng point = option.location;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                target.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(point));
            }
        });
        return true;
    }

    /** Releases the listener; a look-up started later reports nothing. */
    public void destroy() {
        listener = null;
    }
}
