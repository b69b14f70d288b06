/*
 * Camera scanning screen for the face-to-face payment flow, locked to portrait. startPreview opens
 * the camera through CameraManager and adds a CameraPreview wired to the preview and autofocus
 * callbacks. onPause releases the camera, and onResume reopens it when the camera is null,
 * swapping the old preview view for a new one. calcScanRect maps the on-screen crop frame into
 * camera-resolution coordinates. The payer account number and name from the intent are kept in
 * package-private fields for the other classes of this flow.
 */
package com.bridetor.nxybank.app.pay;

import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.mitavik.app.scan.CameraManager;
import com.bridetor.nxybank.mitavik.app.scan.CameraPreview;

import java.io.IOException;
import java.lang.reflect.Field;

/**
 * 当面付
 * 
 */
public class GeneralCaptureFaceToFaceActivity extends BaseActivity {

	private RelativeLayout waitView = null;
	Rect scanRect = null;
	private boolean isProcessing = false;

	/**
	 * Cleared in releaseCamera and set back before reopening, so the callbacks can tell whether
	 * the preview is live.
	 */
	boolean previewEnabled = true;
	Camera camera;
	Runnable scanRunnable = new GeneralCaptureAutoFocusTask(this);

	Camera.PreviewCallback previewCallback = new GeneralCapturePreviewCallback(this);
	Camera.AutoFocusCallback autoFocusCallback = new GeneralCaptureAutoFocusCallback(this);
	private CameraManager cameraManager;
	private CameraPreview preview;

	private Button backButton;
	private TextView scanResultView;
	private FrameLayout previewContainer;
	private RelativeLayout scanContainer;
	private RelativeLayout cropView;
	private ImageView scanLine;

	Handler handler;
	PreferenceStore scanHelper;

	String accountNo;

	String accountName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_capture);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setupUi();
		readIntentExtras();
	}

	public void readIntentExtras() {
		Bundle extras = getIntent().getExtras();
		accountNo = extras.getString("accountNo");
		accountName = extras.getString("accountName");
	}

	private void setupUi() {
		bindViews();
		startPreview();
		startScanLineAnimation();
		backButton.setOnClickListener(new CaptureFinishListener(this));
	}

	private void bindViews() {
		Button title = (Button) findViewById(ResourceIds.btn_ewmsm);
		title.setText("我要付款");
		previewContainer = (FrameLayout) findViewById(ResourceIds.capture_preview);
		scanResultView = (TextView) findViewById(ResourceIds.capture_scan_result);
		scanContainer = (RelativeLayout) findViewById(ResourceIds.capture_container);
		cropView = (RelativeLayout) findViewById(ResourceIds.capture_crop_view);
		scanLine = (ImageView) findViewById(ResourceIds.capture_scan_line);
		backButton = (Button) findViewById(ResourceIds.btn_back);
		waitView = ((RelativeLayout) findViewById(ResourceIds.capture_wait));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Null only after onPause released it, so the first resume after onCreate does not open a
		// second camera.
		if (camera == null) {
			// Must run before startPreview replaces the handler, or a pending task on the old
			// handler would survive.
			handler.removeCallbacks(scanRunnable);
			if (preview != null) {
				previewContainer.removeView(preview);
			}
			previewEnabled = true;
			startPreview();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		releaseCamera();
	}

	private void releaseCamera() {
		if (camera != null) {
			previewEnabled = false;
			// Detaches the preview callback before release so no frame is delivered to a released
			// camera.
			camera.setOneShotPreviewCallback(null);
			camera.release();
			camera = null;
		}
	}

	/**
	 * Maps the crop view's on-screen bounds to camera preview coordinates.
	 */
	final void calcScanRect() {
		// Width and height are swapped because the screen is portrait while the resolution's x is
		// taken as the camera height.
		int cameraWidth = cameraManager.getCameraResolution().y;
		int cameraHeight = cameraManager.getCameraResolution().x;

		int[] location = new int[2];
		cropView.getLocationInWindow(location);
		int cropLeft = location[0];
		// The window location includes the status bar, which the container does not, so its height
		// is subtracted.
		int cropTop = location[1] - getStatusBarHeight();

		int cropWidth = cropView.getWidth();
		int cropHeight = cropView.getHeight();

		int containerWidth = scanContainer.getWidth();
		int containerHeight = scanContainer.getHeight();

		// Multiplies before dividing to limit integer truncation; with camera width 720, container
		// width 1080 and crop left 180, x = 180*720/1080 = 120.
		int x = cropLeft * cameraWidth / containerWidth;
		int y = cropTop * cameraHeight / containerHeight;

		int width = cropWidth * cameraWidth / containerWidth;
		int height = cropHeight * cameraHeight / containerHeight;

		scanRect = new Rect(x, y, width + x, height + y);
	}

	private int getStatusBarHeight() {
		try {
			// Reads the platform's status bar dimension id by reflection; any failure returns 0,
			// and then cropTop keeps the status bar offset.
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(obj).toString());
			return getResources().getDimensionPixelSize(x);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public void startPreview() {
		// Each call makes a new handler and camera manager; an IOException from openDriver is only
		// printed, and getCamera's result is used as-is.
		handler = new Handler();
		cameraManager = new CameraManager(this);

		try {
			cameraManager.openDriver();
		} catch (IOException e) {
			e.printStackTrace();
		}
		camera = cameraManager.getCamera();

		preview = new CameraPreview(this, camera, previewCallback, autoFocusCallback);

		previewContainer.addView(preview);
	}

	public void startScanLineAnimation() {
		// Moves the line from the top of its parent down to 85% of the parent height in 3 seconds,
		// then back, and repeats forever.
		TranslateAnimation mAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.85f);
		mAnimation.setDuration(3000);
		mAnimation.setRepeatCount(-1);
		mAnimation.setRepeatMode(Animation.REVERSE);
		scanLine.startAnimation(mAnimation);
	}

}
