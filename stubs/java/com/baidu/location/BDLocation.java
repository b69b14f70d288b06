/*
 * STAND-IN for com.baidu.location.BDLocation from the closed Baidu location SDK. Written for this
 * project from the app's calls: one report from LocationClient. When there is no fix, getLocType()
 * is TypeCriteriaException and the coordinates are 0.
 */
package com.baidu.location;

public class BDLocation {

    /** No report yet. */
    public static final int TypeNone = 0;
    /** A fix from the GPS receiver. */
    public static final int TypeGpsLocation = 61;
    /** No fix could be had. */
    public static final int TypeCriteriaException = 62;
    /** A fix from the network (cell or Wi-Fi) provider. */
    public static final int TypeNetWorkLocation = 161;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final long time;

    BDLocation(int locType, double latitude, double longitude, float radius, long time) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.time = time;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres (0 when unknown or no fix). */
    public float getRadius() {
        return radius;
    }

    /** When the fix was taken, in milliseconds since 1970 (0 when there is no fix). */
    public long getTime() {
        return time;
    }
}
