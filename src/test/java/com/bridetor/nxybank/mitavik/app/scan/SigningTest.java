package com.bridetor.nxybank.mitavik.app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.bridetor.nxybank.AppDriver;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.stub.SigningEndpoints;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mitavik.bakapp.SIMHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SigningTest {

    @Before
    public void freshKey() {
        SIMHelper.issueNewCard();
        SIMHelper.setInserted(true);
    }

    /** Shows the QR code to the scanner's camera, as a preview frame (NV21) of the camera's size. */
    static void showToCamera(AppDriver d, String text) throws Exception {
        CaptureActivity capture = (CaptureActivity) d.current();
        Camera camera = capture.camera;
        Camera.Size size = camera.getParameters().getPreviewSize();
        int w = size.width, h = size.height;
        byte[] frame = new byte[w * h * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 0xff);
        // The scanner turns the frame a quarter (row i, column j lands at x = h - 1 - i, y = j)
        // and reads only its crop rectangle: centre the code on that rectangle.
        capture.computeCropRect();
        android.graphics.Rect crop = capture.cropRect;
        int side = Math.min(crop.width(), crop.height()) - 8;
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        int row0 = h - 1 - crop.centerX() - side / 2, col0 = crop.centerY() - side / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (m.get(x, y)) {
                    frame[(row0 + y) * w + col0 + x] = 0;
                }
            }
        }
        System.out.println("preview " + w + "x" + h);
        // Robolectric's surface has no Surface, so CameraPreview.surfaceChanged stops before it
        // starts the preview; start it as that method does.
        camera.setPreviewCallback(capture.previewCallback);
        camera.startPreview();
        shadowOf(camera).invokePreviewCallback(frame);
        System.out.println("crop " + capture.cropRect);
        d.settle();
    }

    static SurfaceView surface(View v) {
        if (v instanceof SurfaceView) return (SurfaceView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SurfaceView s = surface(((ViewGroup) v).getChildAt(i));
                if (s != null) return s;
            }
        }
        return null;
    }

    @Test
    public void scanToSign() throws Exception {
        AppDriver.configure();
        new PreferenceStore(RuntimeEnvironment.getApplication()).putValue("isNewCard", 1);
        AppDriver d = AppDriver.open(CaptureActivity.class).settle();
        System.out.println(d.screen());
        SurfaceView sv = surface(d.current().getWindow().getDecorView());
        System.out.println("surface " + sv + " previewing " + shadowOf(((CaptureActivity) d.current()).camera).isPreviewing());
        JSONObject flow = SigningEndpoints.startFlow("zhaoliu",
                "付款账号:6230001000000000078;收款账号:6230001000000000011;收款人名称:张三;交易金额:100.00;12345678");
        showToCamera(d, flow.getString("order"));
        System.out.println(d.screen());
        d.type("pass", "123456").tap("签名");
        System.out.println(d.screen());
    }
}
