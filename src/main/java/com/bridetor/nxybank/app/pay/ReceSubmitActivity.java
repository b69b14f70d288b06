/*
 * Shows a collection QR code built from the order number in the launching intent, and polls to see
 * whether it has been paid. onCreate reads the extras, binds the views and starts a countdown
 * thread. It then renders orderNo into an 800 by 800 bitmap that is shown and saved as code.png,
 * and starts a Timer that runs pollTask every 3 seconds. queryPayResult posts flowNo to the server
 * and, based on the returned state, opens SuccessActivity or posts message 0 to resultHandler.
 * onStop cancels the Timer and onRestart schedules a fresh task, so polling pauses while the
 * screen is hidden.
 */
package com.bridetor.nxybank.app.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.config.CodeTables;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.mitavik.app.http.HttpManager;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收款二维码生成
 *
 */
public class ReceSubmitActivity extends BaseActivity {

    private TextView timeView;
    /**二维码宽度*/
    int qrWidth = 800;
    /**二维码高度*/
    int qrHeight = 800;
    /**二维码图片*/
    Bitmap qrBitmap;

    /**发来二维码值*/
    private String orderNo;
    private String signSrcDataName;
    /**
     * Flow number from the intent; it is the only parameter queryPayResult sends.
     */
    private String flowNo;
    /**二维码图片控件*/
    private ImageView qrImageView;
    /**
     * Last parsed poll response; each successful parse replaces it.
     */
    private JSONObject responseJson;

    /**
     * When true, bindViews starts the countdown thread.
     */
    private boolean timerEnabled = true;
    private String pendingText = null;

    private final int pendingState = 0;
    private final int doneState = 1;

    /**
     * Current polling Timer, or null after onStop; onRestart uses null to decide whether to start
     * polling again.
     */
    private Timer timer;

    /**
     * Receives message 0 when a poll reports a state starting with 2.
     */
    private Handler resultHandler = new ReceSubmitHandler(this);

    private String tag = ReceSubmitActivity.class.getSimpleName();

    /**
     * A single TimerTask instance can be scheduled only once. A second schedule call throws
     * IllegalStateException, so onRestart creates a fresh task before polling again.
     */
    TimerTask pollTask = new ReceSubmitTimerTask(this);

    TextView restTimeView;

    private void startCountdownThread(Activity actvity, TextView timerView) {
        // Each call starts another plain thread for the countdown task.
        new Thread(new ReceSubmitCountdownTask(this,actvity,timerView)).start();
    }

    /**
     * 初始化界面内容
     */
    private void bindViews() {
        timeView = (TextView) findViewById(ResourceIds.tv_time);
        qrImageView = (ImageView) findViewById(ResourceIds.iv_code);
        // bindViews is called once from onCreate, so each activity instance starts one countdown
        // thread here.
        if (timerEnabled) startCountdownThread(this,timeView);
    }

    /**
     * 从Intent中取值
     */
    private void readIntentExtras() {
        Intent intent = this.getIntent();
        // The launching intent must carry an extras bundle, because getExtras() is dereferenced
        // directly; the boolean read here is not stored.
        intent.getExtras().getBoolean("BakApi");
        flowNo = intent.getStringExtra("flowNo");
        orderNo = intent.getStringExtra("order");
        signSrcDataName = intent.getStringExtra("signSrcDataName");
    }

    /**
     * 生成二维码
     */
    private void generateQrCode() {
        try {
            QRCodeWriter reco = new QRCodeWriter();
            // When orderNo is null or empty nothing is drawn or saved, and the image view is left
            // unset.
            if (orderNo != null && !"".equals(orderNo )&& orderNo.length() >= 1) {
                AppLog.debug("qgy","二维码值："+orderNo);
                // This first matrix is built without hints and only feeds the size log below; the
                // matrix that gets drawn is the UTF-8 one built next.
                BitMatrix bm = reco.encode(orderNo,
                        BarcodeFormat.QR_CODE, qrWidth, qrHeight);// 参数顺次为(QR内容,编码类型，生成图片宽度，生成图片高度)
                System.out.println("w:" + bm.getWidth() + "h:" + bm.getHeight());
                // 指定UTF-8字符集重新编码
                Hashtable hst = new Hashtable();
                hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
                // Encoding again with the CHARACTER_SET hint makes ZXing encode non-ASCII order
                // numbers as UTF-8 bytes.
                bm = new QRCodeWriter().encode(orderNo,
                        BarcodeFormat.QR_CODE, qrWidth, qrHeight, hst);
                // 生成图片
                int[] pixels = new int[qrWidth * qrHeight];
                for (int y = 0; y < qrHeight; y++) {
                    for (int x = 0; x < qrWidth; x++) {
                        if (bm.get(x, y)) {
                            pixels[y * qrWidth + x] = 0xff000000; // 黑色
                        } else {
                            pixels[y * qrWidth + x] = 0xffffffff; // 白色
                        }
                    }
                }
                // ARGB_8888 keeps the opaque black and white values exactly as written.
                qrBitmap = Bitmap.createBitmap(qrWidth,
                        qrHeight,Bitmap.Config.ARGB_8888);
                qrBitmap.setPixels(pixels, 0, qrWidth, 0, 0, qrWidth, qrHeight);
                System.out.println(Environment.getExternalStorageDirectory());
                qrImageView.setImageBitmap(qrBitmap);
                try {
                    // A failed save is only logged, so the code still stays on screen.
                    saveBitmapToSdcard(qrBitmap, "code");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (WriterException e1) {
            // An encoding failure is logged and leaves the screen without a code.
            e1.printStackTrace();
        }
    }

    // 启动定时任务，每3秒执行一次
    public void startPolling(Context actvity) {
        // Each call creates a new Timer and schedules pollTask, which must not have been scheduled
        // before.
        timer = new Timer();
        // The first run has zero delay and later runs follow every 3000 ms, on the Timer's own
        // background thread rather than the UI thread.
        timer.schedule(pollTask,0, 3000);
    }

    /**
     * 将生成的二维码写入本地文件
     */
    public void saveBitmapToSdcard(Bitmap bitmap, String name)
            throws IOException {
        // 路径及文件名
        File file = new File(getFilesDir(), name + ".png");
        // 文件不存在则直接创建
        file.createNewFile();

        // The file sits in the app's internal files directory; an existing code.png is truncated
        // and overwritten, so only the latest code is kept.
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        try {
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

//	 查询支付结果
    public void queryPayResult(Context ctx){
        // The request carries only flowNo.
        BasicNameValuePair bnvp0 = new BasicNameValuePair("flowNo", flowNo);
        List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
        list.add(bnvp0);
        AppLog.info("qgy","iosWaitForRespond.do list="+list.toString());
        // A null or empty response body ends this poll with no action.
        String response = HttpManager.post(list,ctx,"waitforRespondios.do");
        if (response != null && !"".equals(response)){
            AppLog.info("qgy","iosWaitForRespond.do="+response.toString());
            try {
                responseJson = new JSONObject(response);
                if (responseJson != null){
                    // getString throws JSONException when state is absent; the exception is caught
                    // below, so that poll does nothing.
                    String state = responseJson.getString("state");
//					支付成功
                    if (state != null){
                        // Any state beginning with 1 counts as paid, so "1" and "10" both open
                        // SuccessActivity.
                        if ("1".equals(state) || state.startsWith("1")){
//					 	传参
                            Intent intent = this.getIntent();
                            // All transfer fields are empty strings, so SuccessActivity skips its
                            // detail text; type "0" makes it use its return callback on the title
                            // bar.
                            Bundle params = new Bundle();
                            params.putString("recAccountName", "");
                            params.putString("recAccount", "");
                            params.putString("payAmount", "");
                            params.putString("payAccount", "");
                            params.putString("bankName", "");
                            params.putString("type","0");
                            ActivityRouter.startActivityWithBundle(this,SuccessActivity.class,params);
                        }
                        // This check runs independently of the paid branch: "2" or "21" posts
                        // message 0 to resultHandler, while other values such as "0" trigger
                        // neither branch, and nothing here stops the timer.
                        if ("2".equals(state) || state.startsWith("2")){
                            resultHandler.sendEmptyMessage(0);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_encoding_qrcode);
        restTimeView = (TextView) findViewById(ResourceIds.tv_timeRest);
        int qrcode_width = this.getWindowManager().getDefaultDisplay()
                .getWidth();
        int qrcode_height = this.getWindowManager().getDefaultDisplay()
                .getHeight();
        // Order matters: extras come first so orderNo and flowNo are set, views next so
        // qrImageView exists before the code is drawn, and polling last once flowNo is known.
        readIntentExtras();
        bindViews();
        generateQrCode();
        // Resets the shared ec flag to -1; TransferSubmitResultCallback reads the same key and
        // proceeds only on "0".
        CodeTables.putExtra("ec", "-1");
        startPolling(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Polling stops once the screen is hidden. It is restarted in onRestart on return.
        if (timer != null) {
            // A cancelled Timer cannot be scheduled again, so it is dropped and set to null for
            // onRestart's check.
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Polling restarts only when onStop cleared the timer, so a second Timer is never
        // scheduled next to a live one.
        if (timer == null) {
            pollTask = new ReceSubmitTimerTask(this);
            startPolling(this);
        }
    }
}
