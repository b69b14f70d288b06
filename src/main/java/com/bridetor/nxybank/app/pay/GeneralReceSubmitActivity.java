/*
 * Shows a collection QR code and waits for the payer's result. onCreate reads flowNo and the
 * "order" content from the intent, starts a countdown thread, draws the code into an 800x800
 * bitmap, and saves it as code.png. It then sets the shared "ec" extra to "-1" and starts a Timer.
 * The Timer calls queryWaitResult right away and then every 3 seconds. onStop cancels that Timer,
 * and onRestart schedules a fresh task, so polling runs only while the screen is visible.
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

import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.EncodeHintType;
import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.config.CodeTables;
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

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the QR code from the "order" extra and runs a countdown. It polls waitforRespondios.do
 * with flowNo every 3 seconds while the screen is shown.
 */
public class GeneralReceSubmitActivity extends BaseActivity {
	private TextView timeText;
	private ImageView qrImage;
	Bitmap qrBitmap;
	TextView timeRestText;
	/**
	 * The encoded matrix, the pixel buffer and the bitmap all use this 800 by 800 size, so the
	 * pixel array holds 640,000 ints.
	 */
	int qrWidth = 800;
	int qrHeight = 800;
	private boolean timerEnabled = true;
	private String qrContent;
	private String lastCode = null;
	private String flowNo;
	private String signSrcDataName;

	private final int stateSuccess = 0;
	private final int stateFailure = 1;

	private String tag = ReceSubmitActivity.class.getSimpleName();

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_encoding_qrcode);
		timeRestText = (TextView) findViewById(ResourceIds.tv_timeRest);
		getWindowManager().getDefaultDisplay().getWidth();
		getWindowManager().getDefaultDisplay().getHeight();
		readIntentExtras();
		initViews();
		generateQrCode();

		CodeTables.putExtra("ec", "-1");
		schedulePolling(GeneralReceSubmitActivity.this);

	}

	private void startCountdown(Activity activity, TextView textView) {
		// The countdown runs on its own thread and gets both this activity and the time TextView.
		Thread countdownThread = new Thread(new GeneralReceCountdownTask(this,
				activity, textView));
		countdownThread.start();
	}

	// 获取传过来的的数据信息
	private void readIntentExtras() {
		Intent intent = getIntent();
		intent.getExtras().getBoolean("BakApi");
		
		flowNo = intent.getStringExtra("flowNo");
		
		qrContent = intent.getStringExtra("order");
		signSrcDataName = intent.getStringExtra("signSrcDataName");
	}

	private void initViews() {
		timeText = (TextView) findViewById(ResourceIds.tv_time);
		qrImage = (ImageView) findViewById(ResourceIds.iv_code);
		if (timerEnabled) {
			startCountdown(GeneralReceSubmitActivity.this, timeText);
		}
	}

	// 说明：生成二维码
	private void generateQrCode() {
		try {
			QRCodeWriter writer = new QRCodeWriter();
			// Null or empty content skips encoding entirely, which leaves the ImageView blank and
			// writes no file.
			if (qrContent != null && !"".equals(qrContent)
					&& qrContent.length() >= 1) {

				AppLog.debug("qgy", "二维码值：" + qrContent);
				// This first encode has no hints and is used only to print its size; the shown
				// image comes from the second encode below.
				com.google.zxing.common.BitMatrix matrix = writer.encode(qrContent,
						com.google.zxing.BarcodeFormat.QR_CODE, qrWidth, qrHeight);

				System.out.println("w:" + matrix.getWidth() + "h:"
						+ matrix.getHeight());

				// The UTF-8 character-set hint lets content with non-Latin characters encode
				// correctly.
				Hashtable hst = new Hashtable();
				hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
				com.google.zxing.common.BitMatrix bitMatrix = new QRCodeWriter()
						.encode(qrContent, com.google.zxing.BarcodeFormat.QR_CODE, qrWidth,
								qrHeight, hst);
				int[] pixels = new int[qrWidth * qrHeight];
				for (int y = 0; y < qrHeight; y++) {
					for (int x = 0; x < qrWidth; x++) {
						if (bitMatrix.get(x, y)) {
							// Set modules become opaque black and all others opaque white. The
							// index y * qrWidth + x stores rows one after another, so x = 5, y = 2
							// lands at 2 * 800 + 5 = 1605.
							pixels[y * qrWidth + x] = 0xff000000;
						} else {
							pixels[y * qrWidth + x] = 0xffffffff;
						}
					}
				}
				qrBitmap = Bitmap.createBitmap(qrWidth, qrHeight,
						Bitmap.Config.ARGB_8888);
				qrBitmap.setPixels(pixels, 0, qrWidth, 0, 0, qrWidth, qrHeight);
				System.out.println(Environment.getExternalStorageDirectory());

				qrImage.setImageBitmap(qrBitmap);
				try {
					// An IOException from saving is only printed, so the code already shown stays
					// on screen.
					saveBitmap(qrBitmap, "code");
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		} catch (com.google.zxing.WriterException e) {
			e.printStackTrace();
		}
	}

	private JSONObject responseJson;
	TimerTask task;
	{
		// A TimerTask can be scheduled only once, so onRestart creates a fresh task before
		// calling schedulePolling again.
		task = new TimerTask() {
			@Override
			public void run() {
				queryWaitResult(GeneralReceSubmitActivity.this);

			}
		};
	};

	private Handler mHandler;
	{
		mHandler = new GeneralReceSubmitHandler(
				GeneralReceSubmitActivity.this);
	}

	private Timer mTimer;

	public void schedulePolling(Context con) {
		mTimer = new Timer();
		// The first run happens immediately, and later runs follow every 3000 ms on the Timer's
		// own background thread.
		mTimer.schedule(task, 0L, 3000L);
	}

	public void saveBitmap(Bitmap bitmap, String bitName) throws IOException {
		// createNewFile leaves an existing code.png in place, and FileOutputStream then truncates
		// it, so each save replaces the earlier image.
		File file = new File(getFilesDir(), bitName + ".png");
		file.createNewFile();
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// PNG is lossless, so the quality value 100 does not change the output.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

		try {
			fos.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * This runs on the Timer thread and gets the response body directly from HttpManager.post. A
	 * null or empty body just ends this round, and the next tick asks again.
	 */
	public void queryWaitResult(Context con) {

		BasicNameValuePair pairFlow = new BasicNameValuePair("flowNo", flowNo);
		
		List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
		nameValuePair.add(pairFlow);
		AppLog.info("qgy", "iosWaitForRespond.do list="
				+ nameValuePair.toString());
		String resStr = HttpManager.post(nameValuePair, con,
				"waitforRespondios.do");
		if (resStr == null || "".equals(resStr))
			return;
		AppLog.info("qgy", "iosWaitForRespond.do=" + resStr.toString());
		try {

			responseJson = new JSONObject(resStr);
			if (responseJson != null) {
				// getString throws JSONException when "state" is missing; the catch below prints
				// it, and polling carries on.
				String code = responseJson.getString("state");
				if (code != null) {
					// States are matched by their first character. "1" or, for example, "15" opens
					// SuccessActivity, a state starting with "2" posts message 0 to mHandler, and
					// any other state waits for the next tick. The timer is not cancelled in
					// either branch.
					if ("1".equals(code) || (code.startsWith("1"))) {

						// Every result field is sent as an empty string; only type carries a
						// value, "0".
						Bundle b = new Bundle();
						getIntent();
						b.putString("recAccountName", "");
						b.putString("recAccount", "");
						b.putString("payAmount", "");
						b.putString("payAccount", "");
						b.putString("bankName", "");
						
						
						b.putString("type", "0");
						ActivityRouter.startActivityWithBundle(
								GeneralReceSubmitActivity.this,
								SuccessActivity.class, b);
					} 
					if ("2".equals(code) || (code.startsWith("2"))) {
						// mHandler was built while the activity was being constructed, so its
						// handling runs on that thread's looper rather than on the Timer thread.
						mHandler.sendEmptyMessage(0);
						
					} 
				
				}

			} 
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		// Polling stops once the screen is hidden. It is restarted in onRestart on return.
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// mTimer is null only after onStop, so this never starts a second timer beside a running
		// one.
		if (mTimer == null) {
			task = new GeneralReceSubmitTimerTask(this);
			schedulePolling(this);
		}
	}

}
