/*
 * Decodes QR codes from live preview frames and moves on once it finds a code with a known
 * payload. Each frame is rotated 90 degrees to match the portrait display. It is then decoded
 * inside the activity's crop rectangle, and the hex text is decrypted with DesCipher. Text
 * starting with MBS, NNP or NNC stops scanning and opens one of two result screens, based on the
 * stored isNewCard flag. Anything else, or any exception, leaves the preview running for the next
 * frame.
 */
package com.bridetor.nxybank.mitavik.app.scan;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;

import com.dtr.zbar.build.ZBarDecoder;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.mitavik.app.log.HexUtil;
import com.bridetor.nxybank.mitavik.app.log.DesCipher;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import java.io.UnsupportedEncodingException;

class QrPreviewCallback implements Camera.PreviewCallback {

	final CaptureActivity activity;

	QrPreviewCallback(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		Camera.Parameters parameters = camera.getParameters();
		Camera.Size size = parameters.getPreviewSize();
		// Only the first width*height bytes are filled below; the rest of qrData stays zero.
		byte[] qrData = new byte[data.length];
		// 二维码旋转90度
		for (int i = 0; i < size.height; i++) {
			for (int j = 0; j < size.width; j++) {
				// Source pixel (row i, column j) goes to row j, column height-1-i, a clockwise
				// turn; with width 4 and height 2, pixel (0,0) lands at index 1.
				qrData[(j + 1) * size.height - i - 1] = data[i * size.width + j];
			}
		}
		// 长宽互换
		int temp = size.width;
		// The decoder must see the rotated dimensions, so width and height are swapped after the
		// copy.
		size.width = size.height;
		size.height = temp;
		// cropRect is recomputed before it is read for the crop arguments below.
		activity.computeCropRect();
		// 二维码解析
		String resultSS = new ZBarDecoder().decodeCrop(qrData, size.width,
				size.height, activity.cropRect.left, activity.cropRect.top,
				activity.cropRect.width(), activity.cropRect.height());
		if (!TextUtils.isEmpty(resultSS) && resultSS != null
				&& !"".equals(resultSS)) {
			try {
				// The scanned text must be hex; any input that fails to parse or decrypt is caught
				// below, and the frame is dropped.
				byte[] bb = DesCipher
						.decrypt(HexUtil.hexToBytes(resultSS),
								// placeholder 24-byte key
								new byte[24]);
				String encyptSS = new String(bb, "UTF-8");
				Logger.verbose("encyptSS=====", encyptSS);
				if (encyptSS.startsWith("MBS")
						|| encyptSS.startsWith("NNP")
						|| encyptSS.startsWith("NNC")) {
					// Clearing cameraActive stops AutoFocusRunnable from requesting more focus
					// passes after this point.
					activity.cameraActive = false;
					camera.setPreviewCallback(null);
					camera.stopPreview();
					PreferenceStore ps = new PreferenceStore(activity);
					int isNewSim = ps.getInt("isNewCard");
					// Only a stored value of 1 picks the new-card screen; both screens receive the
					// decrypted text and the raw hex.
					if (isNewSim == 1) {
						Intent it = new Intent(activity,
								ActivityScanResultSimNew.class);
						Bundle b = new Bundle();
						b.putString("encyptSS", encyptSS);
						b.putString("result", resultSS);
						it.putExtras(b);
						activity.startActivity(it);

					} else {
						Intent it = new Intent(activity,
								ActivityScanResultSim.class);
						Bundle b = new Bundle();
						b.putString("encyptSS", encyptSS);
						b.putString("result", resultSS);
						it.putExtras(b);
						activity.startActivity(it);
					}
					activity.finish();
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
