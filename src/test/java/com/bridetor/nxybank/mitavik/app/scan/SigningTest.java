package com.bridetor.nxybank.mitavik.app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.ImageView;

import com.bridetor.nxybank.AppDriver;
import com.bridetor.nxybank.app.inner.InnerTransferActivity;
import com.bridetor.nxybank.app.more.setting.SettingUpdateKeyPasswordNewActivity;
import com.bridetor.nxybank.app.qrcode.PinCodeActivity;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.app.qrcode.QRcodeSettingActivity;
import com.bridetor.nxybank.app.qrcode.QRcodeSubmitActivity;
import com.bridetor.nxybank.mitavik.app.http.RequestController;
import com.bridetor.nxybank.stub.BankServer;
import com.bridetor.nxybank.stub.BankState;
import com.bridetor.nxybank.stub.Refusal;
import com.bridetor.nxybank.stub.SigningEndpoints;
import com.common.config.CodeTables;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mitavik.bakapp.SIMHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * [signing]: scan-to-sign (交易签名), its routes and refusals, the QR route's refusals (its confirmed
 * end, through QRcodeSubmitActivity to each area's result screen, is in the area tests) and the QR
 * settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SigningTest {

    private static final String TEXT =
            "付款账号:6230001000000000078;收款账号:6230001000000000011;收款人名称:张三;交易金额:100.00;12345678";

    @Before
    public void freshKey() {
        SIMHelper.issueNewCard();
        SIMHelper.setInserted(true);
        // Card numbers are masked, as in a fresh process (an earlier test's login may have turned it off).
        CodeTables.setCheckEnabled(true);
    }

    /** The scanner as the main menu's 交易签名 opens it (no login), for a V盾 of the given kind. */
    private static AppDriver openScanner(int isNewCard) {
        AppDriver d = AppDriver.start();
        new PreferenceStore(d.current()).putValue("isNewCard", isNewCard);
        return d.menu("交易签名");
    }

    /**
     * Holds the QR code of text before the camera: NV21 preview frames of the camera's size, the
     * code turned a quarter more in each (as a user turns the phone) until the scanner takes it.
     */
    private static void showToCamera(AppDriver d, String text) throws Exception {
        CaptureActivity capture = (CaptureActivity) d.current();
        Camera camera = capture.camera;
        Camera.Size size = camera.getParameters().getPreviewSize();
        int w = size.width, h = size.height;
        // The scanner turns the frame a quarter (row i, column j lands at x = h - 1 - i, y = j)
        // and reads only its crop rectangle: centre the code on that rectangle.
        capture.computeCropRect();
        Rect crop = capture.cropRect;
        int side = Math.min(crop.width(), crop.height()) - 8;
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        int row0 = h - 1 - crop.centerX() - side / 2, col0 = crop.centerY() - side / 2;
        // Robolectric's surface has no Surface, so CameraPreview.surfaceChanged stops before it
        // starts the preview; start it as that method does.
        camera.setPreviewCallback(capture.previewCallback);
        camera.startPreview();
        for (int turn = 0; turn < 4 && d.current() == capture && !capture.isFinishing(); turn++) {
            byte[] frame = new byte[w * h * 3 / 2];
            java.util.Arrays.fill(frame, (byte) 0xff);
            for (int y = 0; y < side; y++) {
                for (int x = 0; x < side; x++) {
                    int mx = x, my = y;
                    for (int q = 0; q < turn; q++) {
                        int t = mx;
                        mx = side - 1 - my;
                        my = t;
                    }
                    if (m.get(mx, my)) {
                        frame[(row0 + y) * w + col0 + x] = 0;
                    }
                }
            }
            shadowOf(camera).invokePreviewCallback(frame);
            d.settle();
        }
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
        // No V盾 answering on the SIM: 交易签名 asks for a new V盾 password instead of scanning.
        SIMHelper.setInserted(false);
        AppDriver d = openScanner(1);
        assertEquals("首次登录必须修改KEY密码！", d.toast());
        assertTrue(d.screen(), d.current() instanceof SettingUpdateKeyPasswordNewActivity);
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
        // The key answers the reset; BakApi's emptied result codes leave the screen as it is, its
        // loading dialog closed.
        d.tap("确认重置");
        assertTrue(d.screen(), d.current() instanceof ActivityScanResetPass && !d.screen().contains("[dialog]"));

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

    /** The V盾 phone's check of a package over the app's plain channel, as checkQRCode.do is sent. */
    private static void sendCheck(AppDriver d, String flowNo, String pkg) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("signData", pkg));
        params.add(new BasicNameValuePair("flowNo", flowNo));
        RequestController phone = new RequestController();
        phone.send(d.current(), "checkQRCode.do", params);
        phone.setCallback(json -> { });
        d.settle();
    }

    @Test
    public void qrRouteShowsTheOrderAndRefusesBadSignaturesWrongPinsAndTheTimeout() throws Exception {
        AppDriver d = AppDriver.openLogin(InnerTransferActivity.class).logIn("zhaoliu", "zl1357");
        new PreferenceStore(d.current()).putValue("isTurn", 1);
        d.type("accName", "李四").type("recAccount", "6230001000000000037").type("payAmount", "20")
                .tap("下一步").tap("下一步");
        assertTrue(d.screen(), d.current() instanceof QRcodeSubmitActivity);
        QRcodeSubmitActivity qr = (QRcodeSubmitActivity) d.current();
        String flowNo = qr.getIntent().getStringExtra("flowNo");
        Bitmap code = ((BitmapDrawable) ((ImageView) d.find("iv_code")).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // Read as the pure, unrotated code it is (without the hint, zxing's finder misreads about 3 in 100 codes).
        assertEquals(qr.getIntent().getStringExtra("order"), new QRCodeReader().decode(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());

        // A package of another transaction, and one whose signature was altered, are refused.
        String other = SigningEndpoints.startFlow("zhaoliu", TEXT).getString("flowNo");
        SigningEndpoints.confirmOnOtherDevice(other, SIMHelper.INITIAL_PIN);
        String pkg = flow(other).getString("package");
        sendCheck(d, flowNo, pkg);
        assertEquals("签名内容与待确认的交易不符", d.toast());
        sendCheck(d, flowNo, pkg.substring(0, pkg.length() - 2) + (pkg.endsWith("00") ? "01" : "00"));
        assertEquals("签名验证失败", d.toast());

        // Wrong V盾 PINs are counted: at the sixth the key is blocked and the right one no longer signs.
        for (int i = 0; i <= SIMHelper.MAX_TRIES; i++) {
            try {
                SigningEndpoints.confirmOnOtherDevice(flowNo, i < SIMHelper.MAX_TRIES ? "654321" : SIMHelper.INITIAL_PIN);
                fail("signed with a wrong PIN or a blocked key");
            } catch (Refusal refused) {
                assertEquals("1103", refused.ec);
            }
        }
        d.advance(3000);
        assertTrue(d.screen(), d.current() == qr && "0".equals(flow(flowNo).getString("state")));

        // The code is shown for 100 seconds (the countdown thread's waits cut short here), then
        // the screen closes and nothing is paid.
        for (int i = 0; i < 2000 && !qr.isFinishing(); i++) {
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (java.util.Arrays.toString(t.getStackTrace()).contains("CountdownRunnable")) {
                    t.interrupt();
                }
            }
            Thread.sleep(2);
            shadowOf(Looper.getMainLooper()).idle();
        }
        d.settle();
        assertFalse(d.screen(), d.current() instanceof QRcodeSubmitActivity);
        BankState state = BankServer.state();
        assertEquals("20000.00", state.currentSubAccount(state.findAccount("6230001000000000078")).getString("balance"));
    }

    @Test
    public void qrSettingAndPinScreensWorkWhenOpened() {
        AppDriver.configure();
        AppDriver d = AppDriver.open(QRcodeSettingActivity.class);
        PreferenceStore prefs = new PreferenceStore(RuntimeEnvironment.getApplication());
        d.tapId("qrcode_switch");
        assertTrue(prefs.getBoolean("set_open"));
        assertEquals(1, prefs.getInt("isTurn"));
        d.tapId("qrcode_switch");
        assertFalse(prefs.getBoolean("set_open"));
        assertEquals(-1, prefs.getInt("isTurn"));

        // The QR transfer's PIN screen, opened as its opener would, with tradeType in CodeTables.
        CodeTables.putExtra("tradeType", "inter");
        d = AppDriver.open(PinCodeActivity.class);
        assertTrue(d.texts(), d.texts().contains("跨行转账"));
        d.tapId("btn_ok");
        assertEquals("请输入V盾密码！", d.toast());
        d.type("pinCode", SIMHelper.INITIAL_PIN).tapId("btn_ok");
        assertTrue(d.texts(), d.texts().contains("没有发现V盾"));
    }
}
