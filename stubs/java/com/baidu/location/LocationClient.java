/*
 * STAND-IN for com.baidu.location.LocationClient from the closed Baidu location SDK (no registry
 * serves it). Written for this project from the app's calls; not the vendor's code and not a
 * rebuilt location service: it asks the device's own android.location.LocationManager.
 *
 * After start() it reports once, and then every scanSpan milliseconds when the option's scanSpan
 * is 1000 or more, to each registered listener on the main thread. A report carries the newest
 * fix that the device's providers have (GPS only when setOpenGps(true); in the order the option's
 * priority gives). When the device has no fix, or the app lacks the location permission, the
 * report says so: locType TypeCriteriaException and coordinates 0. On an emulator a fix can be set
 * with "geo fix"; under Robolectric, through its LocationManager shadow.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private Location newest;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                mainHandler.postDelayed(this, option.scanSpan);
            }
        }
    };

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            newest = location;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Starts reporting (see the file's top). Calling it again while started does nothing. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        LocationManager manager = manager();
        if (manager != null) {
            long minTime = Math.max(1000, option.scanSpan);
            for (String provider : providers()) {
                try {
                    if (manager.isProviderEnabled(provider)) {
                        manager.requestLocationUpdates(provider, minTime, 0f, updates,
                                Looper.getMainLooper());
                    }
                } catch (SecurityException | IllegalArgumentException noAccess) {
                    // No permission or no such provider: reports fall back to what is known.
                }
            }
        }
        mainHandler.post(report);
    }

    /** Stops reporting and the device updates that start() asked for. */
    public void stop() {
        started = false;
        mainHandler.removeCallbacks(report);
        LocationManager manager = manager();
        if (manager != null) {
            try {
                manager.removeUpdates(updates);
            } catch (SecurityException | IllegalArgumentException ignored) {
                // Nothing was registered.
            }
        }
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private List<String> providers() {
        List<String> order = new ArrayList<String>();
        if (option.priority == LocationClientOption.GpsFirst) {
            if (option.openGps) order.add(LocationManager.GPS_PROVIDER);
            order.add(LocationManager.NETWORK_PROVIDER);
        } else {
            order.add(LocationManager.NETWORK_PROVIDER);
            if (option.openGps) order.add(LocationManager.GPS_PROVIDER);
        }
        order.add(LocationManager.PASSIVE_PROVIDER);
        return order;
    }

    private BDLocation currentLocation() {
        Location fix = newest;
        if (fix == null) {
            LocationManager manager = manager();
            if (manager != null) {
                for (String provider : providers()) {
                    try {
                        fix = manager.getLastKnownLocation(provider);
                    } catch (SecurityException | IllegalArgumentException noAccess) {
                        fix = null;
                    }
                    if (fix != null) {
                        break;
                    }
                }
            }
        }
        if (fix == null) {
            return new BDLocation(BDLocation.TypeCriteriaException, 0, 0, 0f, 0L);
        }
        int type = LocationManager.GPS_PROVIDER.equals(fix.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        return new BDLocation(type, fix.getLatitude(), fix.getLongitude(),
                fix.hasAccuracy() ? fix.getAccuracy() : 0f, fix.getTime());
    }
}
