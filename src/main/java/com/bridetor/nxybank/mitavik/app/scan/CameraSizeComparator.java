/*
 * Orders camera sizes by pixel area, largest first, so sorting a size list puts the highest
 * resolution at index 0; equal areas compare as 0.
 */
package com.bridetor.nxybank.mitavik.app.scan;

import android.hardware.Camera;

import java.util.Comparator;

class CameraSizeComparator implements Comparator {
	final ConfigManager configManager;

	CameraSizeComparator(ConfigManager configManager) {
		this.configManager = configManager;
	}

	public int compareSizes(Camera.Size lhs, Camera.Size rhs) {
		// For example, 1920x1080 (2,073,600 pixels) sorts before 1280x720 (921,600 pixels).
		int aPixels = lhs.height * lhs.width;
		int bPixels = rhs.height * rhs.width;
		if (bPixels < aPixels) {
			return -1;
		}
		if (bPixels > aPixels) {
			return 1;
		}
		return 0;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareSizes((Camera.Size) lhs, (Camera.Size) rhs);
	}
}
