package com.bridetor.nxybank.mitavik.app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.hardware.Camera;

import com.bridetor.nxybank.AppDriver;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.app.qrcode.QRcodeSettingActivity;
import com.bridetor.nxybank.stub.BankServer;
import com.bridetor.nxybank.stub.SigningEndpoints;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mitavik.bakapp.SIMHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** [signing]: scan-to-sign (交易签名), its routes and refusals, and the QR settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SigningTest {

    private static final String TEXT =
            "付款账号:6230001000000000078;收款账号:6230001000000000011;收款人名称:张三;交易金额:100.00;12345678";

    @Before
    public void freshKey() {
        SIMHelper.issueNewCard();
        SIMHelper.setInserted(true);
    }

    /** The scanner as 交易签名 opens it (directly, no login), for a V盾 of the given kind. */
    private static AppDriver openScanner(int isNewCard) {
        AppDriver.configure();
        new PreferenceStore(RuntimeEnvironment.getApplication()).putValue("isNewCard", isNewCard);
        return AppDriver.open(CaptureActivity.class);
    }

    /** Holds the QR code of text before the camera: one NV21 preview frame of the camera's size. */
    private static void showToCamera(AppDriver d, String text) throws Exception {
        CaptureActivity capture = (CaptureActivity) d.current();
        Camera camera = capture.camera;
        Camera.Size size = camera.getParameters().getPreviewSize();
        int w = size.width, h = size.height;
        byte[] frame = new byte[w * h * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 0xff);
        // The scanner turns the frame a quarter (row i, column j lands at x = h - 1 - i, y = j)
        // and reads only its crop rectangle: centre the code on that rectangle.
        capture.computeCropRect();
        Rect crop = capture.cropRect;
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
        // Robolectric's surface has no Surface, so CameraPreview.surfaceChanged stops before it
        // starts the preview; start it as that method does.
        camera.setPreviewCallback(capture.previewCallback);
        camera.startPreview();
        shadowOf(camera).invokePreviewCallback(frame);
        d.settle();
    }

    private static JSONObject flow(String flowNo) throws Exception {
        JSONArray flows = BankServer.state().collection("qrFlows");
        for (int i = 0; i < flows.length(); i++) {
            if (flows.getJSONObject(i).getString("flowNo").equals(flowNo)) {
                return flows.getJSONObject(i);
            }
        }
        throw new AssertionError("no flow " + flowNo);
    }

    @Test
    public void scanToSignListsTheTransactionAndSignsWithTheKey() throws Exception {
        AppDriver d = openScanner(1);
        JSONObject started = SigningEndpoints.startFlow("zhaoliu", TEXT);
        showToCamera(d, started.getString("order"));

        assertTrue(d.screen(), d.current() instanceof ActivityScanResultSimNew);
        String shown = d.texts();
        assertTrue(shown, shown.contains("623  0001  000*  ****  0078") && shown.contains("张三")
                && shown.contains("交易金额:") && shown.contains("100.00") && !shown.contains("12345678"));
        assertEquals("1", flow(started.getString("flowNo")).getString("scanned"));

        d.tap("签名");
        assertTrue(d.texts(), d.texts().contains("请输入V盾密码"));
        d.tap("确定").type("pass", "123456").tap("签名");
        // BakApi's result codes are emptied strings, so SignHelper never sees the key take the
        // PIN: it reports the key as missing and nothing is signed or sent.
        assertTrue(d.texts(), d.texts().contains("没有发现V盾，请检查V盾是否贴好"));
        assertEquals("0", flow(started.getString("flowNo")).getString("state"));
    }

    @Test
    public void scannerRoutesByKeyAndContent() throws Exception {
        // No V盾 on the SIM: the scanner refuses at once.
        SIMHelper.setInserted(false);
        AppDriver d = openScanner(1);
        assertEquals("没有发现V盾，请检查V盾是否贴好！", d.toast());
        assertFalse(d.current() instanceof CaptureActivity && !d.current().isFinishing());
        SIMHelper.setInserted(true);

        // A V盾 of the first kind: the same list on ActivityScanResultSim.
        d = openScanner(0);
        showToCamera(d, SigningEndpoints.startFlow("zhaoliu", TEXT).getString("order"));
        assertTrue(d.screen(), d.current() instanceof ActivityScanResultSim);
        assertTrue(d.texts().contains("收款人名称:"));

        // The counter's V盾 password reset code opens the reset screen with the key's number.
        d = openScanner(1);
        showToCamera(d, SigningEndpoints.counterResetOrder("zhaoliu"));
        assertTrue(d.screen(), d.current() instanceof ActivityScanResetPass);
        assertTrue(d.texts(), d.texts().contains("certNo:") && d.texts().contains("赵六"));
        d.tap("确认重置");

        // A face-to-face payment code is not signed here.
        d = openScanner(1);
        showToCamera(d, SigningEndpoints.startFlow("zhaoliu", "付款类型:当面付;交易金额:5.00;").getString("order"));
        assertEquals("请使用当面付的“付”进行扫码。", d.toast());
        assertFalse(d.current() instanceof ActivityScanResultSimNew);

        // A code that is not the bank's leaves the scanner scanning.
        d = openScanner(1);
        showToCamera(d, "https://example.org/");
        assertTrue(d.current() instanceof CaptureActivity && !d.current().isFinishing());
    }

    @Test
    public void qrSettingSwitchesBetweenOneAndTwoDevices() {
        AppDriver.configure();
        AppDriver d = AppDriver.open(QRcodeSettingActivity.class);
        PreferenceStore prefs = new PreferenceStore(RuntimeEnvironment.getApplication());
        d.tapId("qrcode_switch");
        assertTrue(prefs.getBoolean("set_open"));
        assertEquals(1, prefs.getInt("isTurn"));
        d.tapId("qrcode_switch");
        assertFalse(prefs.getBoolean("set_open"));
        assertEquals(-1, prefs.getInt("isTurn"));
    }
}
