package com.bridetor.nxybank.mitavik.app.scan;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import com.bridetor.nxybank.mitavik.app.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks the camera's preview size for the screen and sets it (with auto focus where the camera
 * has it). The preview is landscape while the screen is portrait, so the screen's sides are
 * swapped before they are compared.
 */
final class ConfigManager {

	private static final String TAG = ConfigManager.class.getSimpleName();

	private final Context context;
	private Point cameraResolution;

	ConfigManager(Context context) {
		this.context = context;
	}

	void initFromCameraParameters(Camera camera) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
		int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
		cameraResolution = findBestPreviewSize(camera.getParameters(), new Point(longSide, shortSide));
		Logger.info(TAG, "camera resolution: " + cameraResolution);
	}

	void setDesiredCameraParameters(Camera camera, boolean safeMode) {
		Camera.Parameters parameters = camera.getParameters();
		if (!safeMode) {
			List<String> focusModes = parameters.getSupportedFocusModes();
			if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
			}
		}
		parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
		camera.setParameters(parameters);
	}

	Point getCameraResolution() {
		return cameraResolution;
	}

	/**
	 * The largest supported size whose shape is nearest the screen's (landscape) shape; the
	 * camera's current size when it lists none.
	 */
	private Point findBestPreviewSize(Camera.Parameters parameters, Point screen) {
		List<Camera.Size> supported = parameters.getSupportedPreviewSizes();
		if (supported == null || supported.isEmpty()) {
			Camera.Size current = parameters.getPreviewSize();
			return new Point(current.width, current.height);
		}
		List<Camera.Size> sizes = new ArrayList<Camera.Size>(supported);
		Collections.sort(sizes, new CameraSizeComparator(this));
		double screenRatio = (double) screen.x / screen.y;
		Camera.Size best = sizes.get(0);
		double bestDistance = Double.MAX_VALUE;
		for (Camera.Size size : sizes) {
			double distance = Math.abs((double) size.width / size.height - screenRatio);
			if (distance < bestDistance - 0.01) {
				best = size;
				bestDistance = distance;
			}
		}
		return new Point(best.width, best.height);
	}
}
