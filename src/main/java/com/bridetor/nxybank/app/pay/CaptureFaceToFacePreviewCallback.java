/*
 * Decodes camera preview frames as QR codes and, once a code decrypts to acceptable text, hands
 * the payment data to a result screen. Each frame is rotated to portrait, cropped to the
 * activity's scanRect and passed to ZBar, and the decoded hex text is decrypted and logged. On
 * acceptance it clears previewEnabled, detaches itself from the camera and stops the preview. It
 * then picks ActivityScanResultFaceToFaceNew or ActivityScanResultFaceToFace from the stored
 * isNewCard value and finishes the capture activity. Frames that yield no code or fail to decrypt
 * are ignored, so scanning goes on.
 */
package com.bridetor.nxybank.app.pay;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;

import com.dtr.zbar.build.ZBarDecoder;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.mitavik.app.log.DesCipher;
import com.bridetor.nxybank.mitavik.app.log.HexUtil;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import java.io.UnsupportedEncodingException;

class CaptureFaceToFacePreviewCallback implements Camera.PreviewCallback {
    final GeneralCaptureFaceToFaceActivity activity;

    CaptureFaceToFacePreviewCallback(GeneralCaptureFaceToFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // rotate the frame by 90 degrees so it can be decoded in portrait orientation
        byte[] rotated = new byte[data.length];
        // Only the first width*height bytes are moved, and any later bytes of rotated stay zero.
        // The pixel at row i, column j lands at row j, column height-1-i of a frame that is height
        // bytes wide. With width 4 and height 2, byte 0 goes to index 1, and byte 7 (i=1, j=3)
        // goes to 2*3+2-1-1 = 6.
        for (int i = 0; i < size.height; ++i) {
            for (int j = 0; j < size.width; ++j) {
                rotated[(size.height * j + size.height - i - 1)] = data[(size.width
                        * i + j)];
            }
        }
        // Swaps the dimensions so the decoder gets the rotated frame's size: 640x480 becomes
        // 480x640.
        int k = size.width;
        size.width = size.height;
        size.height = k;
        // The crop rectangle is recomputed for every frame, before its bounds are read below.
        this.activity.calcScanRect();
        ZBarDecoder decoder = new ZBarDecoder();
        String result = decoder.decodeCrop(rotated, size.width, size.height,
                this.activity.scanRect.left, this.activity.scanRect.top,
                this.activity.scanRect.width(), this.activity.scanRect.height());
        // No code was found inside the crop, so return and wait for the next frame.
        if ((TextUtils.isEmpty(result)) || (result == null) || ("".equals(result))) {
            return;
        }
        try {
            // The scanned text is read as hex and decrypted; a malformed string or a failed
            // decryption ends up in the catch blocks below.
            byte[] decryptedBytes = DesCipher.decrypt(HexUtil.hexToBytes(result), new byte[] {});
            String decrypted = new String(decryptedBytes, "UTF-8");
            Logger.verbose("encyptSS=====", decrypted);
            // Order matters here. Clearing previewEnabled stops CaptureAutoFocusTask from
            // requesting more focus. Removing the preview callback before stopPreview keeps
            // further frames from being decoded while the next screen opens.
            if ((decrypted.startsWith("")) || (decrypted.startsWith("")) || (decrypted.startsWith(""))) {
                this.activity.previewEnabled = false;
                camera.setPreviewCallback(null);
                camera.stopPreview();
                // A stored isNewCard of 1 selects the newer result screen, and any other value
                // selects the older one; both get the same four extras.
                if (new PreferenceStore(this.activity).getInt("isNewCard") == 1) {
                    Intent intent = new Intent(this.activity,
                            ActivityScanResultFaceToFaceNew.class);
                    Bundle extras = new Bundle();
                    extras.putString("encyptSS", decrypted);
                    extras.putString("result", result);
                    extras.putString("accountNo", this.activity.accountNo);
                    extras.putString("accountName", this.activity.accountName);
                    intent.putExtras(extras);
                    this.activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(this.activity,
                            ActivityScanResultFaceToFace.class);
                    Bundle extras = new Bundle();
                    extras.putString("encyptSS", decrypted);
                    extras.putString("result", result);
                    extras.putString("accountNo", this.activity.accountNo);
                    extras.putString("accountName", this.activity.accountName);
                    intent.putExtras(extras);
                    this.activity.startActivity(intent);
                }
                // Finishing takes the scanner off the back stack after the result screen is
                // started.
                this.activity.finish();
            }
        } catch (UnsupportedEncodingException e) {
            // Errors are only printed. If decoding or decryption failed, the callback is still
            // registered and the next frame is tried.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
