/*
 * STAND-IN for com.baidu.mapapi.SDKInitializer from the closed Baidu map SDK (no registry serves
 * it). Written for this project from the app's calls; not the vendor's code. The stand-in needs no
 * key and no native library: initialize only keeps the application context for the other map
 * stand-ins.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context appContext;

    private SDKInitializer() {
    }

    /** Keeps the application context; call before any other map class is used. */
    public static void initialize(Context context) {
        appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    /** The context given to initialize, or null when it was not called. */
    static Context context() {
        return appContext;
    }
}
