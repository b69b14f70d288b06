/*
 * Opens the back camera once and configures it through ConfigManager. It keeps that camera for
 * later getCamera and getCameraResolution calls. openDriver may be called again: the camera is
 * kept, and the resolution setup runs only on the first call. If the desired parameters are
 * rejected, the parameters that were read before the attempt are put back and a safe-mode setup is
 * tried. If that also fails, the camera stays as it is and no exception is raised.
 */
package com.bridetor.nxybank.mitavik.app.scan;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;

import java.io.IOException;

import com.common.base.ActivityRouter;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.log.Logger;

public final class CameraManager {
	private static final String TAG = CameraManager.class.getSimpleName();

	private final ConfigManager configManager;
	private Camera camera;
	private boolean previewing;
	private Context context;

	public CameraManager(Context context) {
		configManager = new ConfigManager(context);
		this.context = context;
	}

	/**
	 * Opens the camera driver and initializes the hardware parameters.
	 *
	 * @throws IOException
	 *             Indicates the camera driver failed to open.
	 */
	public synchronized void openDriver() throws IOException {
		Camera theCamera = this.camera;
		if (theCamera == null) {
			// Camera.open returns null when there is no back-facing camera, and any exception from
			// it is swallowed, so both failures reach the null check below.
			try {
				theCamera = Camera.open();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// On failure the user is told to grant camera permission, the current screen is
			// closed, and the caller gets an IOException.
			if (theCamera == null) {
				ToastUtils.showShortToast(context, "请在权限管理中，允许打开摄像头！");
				ActivityRouter.finishCurrent(this.context);
				throw new IOException();
			}
			this.camera = theCamera;
		}

		// The previewing flag only guards this one-time call to initFromCameraParameters and is
		// never cleared here.
		if (!previewing) {
			previewing = true;
			configManager.initFromCameraParameters(theCamera);
		}

		Camera.Parameters parameters = theCamera.getParameters();
		// The flattened string lets the catch block restore exactly these values if the next call
		// leaves the camera half-configured.
		String parametersFlattened = parameters == null ? null : parameters
				.flatten(); // Save these, temporarily
		try {
			configManager.setDesiredCameraParameters(theCamera, false);
		} catch (RuntimeException re) {
			// Reset:
			Logger.error(TAG,"Camera rejected parameters. Setting only minimal safe-mode parameters");
			Logger.verbose(TAG,"Resetting to saved camera params: " + parametersFlattened);
			if (parametersFlattened != null) {
				parameters = theCamera.getParameters();
				parameters.unflatten(parametersFlattened);
				try {
					theCamera.setParameters(parameters);
					// The second attempt passes true and runs only after the saved parameters have
					// been restored.
					configManager.setDesiredCameraParameters(theCamera, true);
				} catch (RuntimeException re2) {
					Logger.error(TAG,"Camera rejected even safe-mode parameters! No configuration");
				}
			}
		}
	}

	public Camera getCamera() {
		return camera;
	}

	public Point getCameraResolution() {
		return configManager.getCameraResolution();
	}

}
