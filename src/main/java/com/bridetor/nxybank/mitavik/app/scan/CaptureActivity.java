/*
 * Runs the portrait camera screen used for QR scanning. onCreate binds the views, opens the camera
 * through CameraManager, adds a CameraPreview that receives previewCallback and autoFocusCallback,
 * and starts the scan-line animation. If the application's BakApi exists but is not ready,
 * onCreate shows a toast, releases the camera and finishes. The back key, the back button,
 * onDestroy and that readiness check all end in releaseCamera, which does nothing once camera is
 * null, so repeated calls are fine. computeCropRect maps the on-screen crop frame into
 * camera-resolution coordinates.
 */
package com.bridetor.nxybank.mitavik.app.scan;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.view.ToastUtils;
import com.mitavik.bakapp.BakApi;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.more.sitequery.MapApplication;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import java.io.IOException;
import java.lang.reflect.Field;

public class CaptureActivity extends Activity {

    private FrameLayout previewContainer;
    private CameraPreview previewView;
    private TextView scanResultView;
    private RelativeLayout containerLayout;
    private RelativeLayout cropView;
    private ImageView scanLine;
    private RelativeLayout waitLayout = null;
    private Button backButton;
    private CameraManager cameraHelper;
    Handler handler;
    /**
     * Null until computeCropRect runs; after that it holds the crop area in camera-resolution
     * pixels.
     */
    Rect cropRect = null;
    private boolean scanPaused = false;
    Camera camera;
    /**
     * Cleared by releaseCamera when the camera is torn down.
     */
    boolean cameraActive = true;

    Runnable resetRunnable = new AutoFocusRunnable(this);

    Camera.PreviewCallback previewCallback = new QrPreviewCallback(this);

    Camera.AutoFocusCallback autoFocusCallback = new AutoFocusHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_capture);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initViews();

        // V盾检测
        BakApi bakApi = ((MapApplication) getApplication()).getBakApi();
        // A null BakApi skips this check, so the scanner stays open.
        if (bakApi != null && !bakApi.isReady()) {
            ToastUtils.showShortToast(this, "没有发现V盾，请检查V盾是否贴好！");
            // initViews has already opened the camera, so it is released before finishing.
            releaseCamera();
            finish();
        }
    }

    private void initViews() {
        bindViews();
        initCamera();
        startScanLineAnimation();
        backButton.setOnClickListener(new CaptureClickListener(this));
    }

    private void bindViews() {
        this.previewContainer = (FrameLayout) this
                .findViewById(ResourceIds.capture_preview);
        this.scanResultView = (TextView) findViewById(ResourceIds.capture_scan_result);
        this.containerLayout = (RelativeLayout) findViewById(ResourceIds.capture_container);
        this.cropView = (RelativeLayout) findViewById(ResourceIds.capture_crop_view);
        this.scanLine = (ImageView) findViewById(ResourceIds.capture_scan_line);
        backButton = (Button) findViewById(ResourceIds.btn_back);
        waitLayout = (RelativeLayout) findViewById(ResourceIds.capture_wait);
    }

    @Override
    protected void onDestroy() {
        releaseCamera();

        super.onDestroy();
    }

    final void releaseCamera() {
        if (camera != null) {
            Logger.info("qgy", "releaseCamera");
            cameraActive = false;
            // The preview stops and the pending one-shot callback is cleared before release.
            // camera is then nulled so later calls skip this block.
            camera.stopPreview();
            camera.setOneShotPreviewCallback(null);
            camera.release();
            camera = null;
            System.gc();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back presses are consumed here; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            releaseCamera();
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * The screen is portrait while the camera resolution is landscape, so view x maps to camera y
     * and view y maps to camera x. Example: a 1920x1080 resolution, a 720x1280 container, and a
     * 400x400 crop view at window (160, 400) under a 50-pixel status bar. Then top is
     * 160*1080/720=240, left is 350*1920/1280=525, and both sizes are 600, giving Rect(240, 525,
     * 840, 1125). Views must be laid out first, because a zero container size throws
     * ArithmeticException.
     */
    final void computeCropRect() {
        int viewPreviewHeight = cameraHelper.getCameraResolution().y;
        int viewPreviewWidth = cameraHelper.getCameraResolution().x;

        int[] cropViewLocation = new int[2];
        cropView.getLocationInWindow(cropViewLocation);
        int cropTop = cropViewLocation[0];
        int cropLeft = cropViewLocation[1] - getStatusBarHeight();

        int cropViewHeight = cropView.getWidth();
        int cropViewWidth = cropView.getHeight();

        int containerHeight = containerLayout.getWidth();
        int containerWidth = containerLayout.getHeight();

        int top = 0, left = 0, width = 0, height = 0;
        top = cropTop * viewPreviewHeight / containerHeight;
        left = cropLeft * viewPreviewWidth / containerWidth;
        width = cropViewHeight * viewPreviewHeight / containerHeight;
        height = cropViewWidth * viewPreviewWidth / containerWidth;
        cropRect = new Rect(top, left, top + width, left + height);
    }

    /**
     * Reads the internal status_bar_height dimension id by reflection. Any failure returns 0,
     * which leaves the crop unshifted.
     */
    private int getStatusBarHeight() {
        try {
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

    public void initCamera() {
        // Created during onCreate, so this handler posts to the main thread.
        handler = new Handler();
        this.cameraHelper = new CameraManager(this);

        try {
            cameraHelper.openDriver();
        } catch (IOException e) {
            e.printStackTrace();
        }

        camera = cameraHelper.getCamera();
        this.previewView = new CameraPreview(this, camera, previewCallback,
                autoFocusCallback);

        this.previewContainer.addView(previewView);
    }

    public void startScanLineAnimation() {
        // Moves the line from the top of its parent to 85% of its height over three seconds, then
        // back, indefinitely.
        TranslateAnimation scaleAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.85f);
        scaleAnimation.setDuration(3000);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scanLine.startAnimation(scaleAnimation);
    }
}
