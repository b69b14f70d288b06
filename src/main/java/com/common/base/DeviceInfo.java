/*
 * Returns the telephony device ID. It is fetched from TelephonyManager on the first call and then
 * kept in a static field for the rest of the process.
 */
package com.common.base;

import android.content.Context;
import android.telephony.TelephonyManager;

import javax.security.auth.x500.X500Principal;

public class DeviceInfo {
	private static final X500Principal debugPrincipal;
	private static String cachedPrimary = null;
	private static String cachedSecondary = null;
	private static String deviceId = null;

	public DeviceInfo() {

	}

	static {
		debugPrincipal = new X500Principal("CN=Android Debug,O=Android,C=US");
	}

	public static String getDeviceId2(Context context) {
		// A null result from getDeviceId leaves the cache empty, so the next call queries
		// TelephonyManager again.
		if (deviceId == null) {
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			deviceId = telephonyManager.getDeviceId();
		}
		return deviceId;
	}
}
