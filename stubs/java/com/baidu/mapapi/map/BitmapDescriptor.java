/*
 * STAND-IN for com.baidu.mapapi.map.BitmapDescriptor from the closed Baidu map SDK. Written for
 * this project from the app's calls: names a drawable resource that MapView draws as a marker.
 */
package com.baidu.mapapi.map;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptor {

    private final int resourceId;
    private Bitmap bitmap;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** The decoded bitmap, or null when the resource cannot be decoded as one. */
    Bitmap bitmap(Resources resources) {
        if (bitmap == null && resources != null) {
            try {
                bitmap = BitmapFactory.decodeResource(resources, resourceId);
            } catch (RuntimeException notFound) {
                bitmap = null;
            }
        }
        return bitmap;
    }
}
