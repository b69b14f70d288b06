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

    CaptureFaceToFacePreviewCallback(GeneralCaptureFaceToFaceActivity paramCaptureFaceToFaceActivity) {
        this.activity = paramCaptureFaceToFaceActivity;
    }

    @Override
    public void onPreviewFrame(byte[] paramArrayOfByte, Camera paramCamera) {
        Camera.Size localSize = paramCamera.getParameters().getPreviewSize();
        // rotate the frame by 90 degrees so it can be decoded in portrait orientation
        byte[] arrayOfByte = new byte[paramArrayOfByte.length];
        for (int i = 0; i < localSize.height; ++i) {
            for (int j = 0; j < localSize.width; ++j) {
                arrayOfByte[(localSize.height * j + localSize.height - i - 1)] = paramArrayOfByte[(localSize.width
                        * i + j)];
            }
        }
        int k = localSize.width;
        localSize.width = localSize.height;
        localSize.height = k;
        this.activity.calcScanRect();
        ZBarDecoder localZBarDecoder = new ZBarDecoder();
        String str1 = localZBarDecoder.decodeCrop(arrayOfByte, localSize.width, localSize.height,
                this.activity.scanRect.left, this.activity.scanRect.top,
                this.activity.scanRect.width(), this.activity.scanRect.height());
        if ((TextUtils.isEmpty(str1)) || (str1 == null) || ("".equals(str1))) {
            return;
        }
        try {
            byte[] arrayOfByte1 = DesCipher.decrypt(HexUtil.hexToBytes(str1), new byte[] {});
            String str3 = new String(arrayOfByte1, "UTF-8");
            Logger.verbose("encyptSS=====", str3);
            if ((str3.startsWith("")) || (str3.startsWith("")) || (str3.startsWith(""))) {
                this.activity.previewEnabled = false;
                paramCamera.setPreviewCallback(null);
                paramCamera.stopPreview();
                if (new PreferenceStore(this.activity).getInt("isNewCard") == 1) {
                    Intent localIntent1 = new Intent(this.activity,
                            ActivityScanResultFaceToFaceNew.class);
                    Bundle localBundle1 = new Bundle();
                    localBundle1.putString("encyptSS", str3);
                    localBundle1.putString("result", str1);
                    localBundle1.putString("accountNo", this.activity.accountNo);
                    localBundle1.putString("accountName", this.activity.accountName);
                    localIntent1.putExtras(localBundle1);
                    this.activity.startActivity(localIntent1);
                } else {
                    Intent localIntent2 = new Intent(this.activity,
                            ActivityScanResultFaceToFace.class);
                    Bundle localBundle2 = new Bundle();
                    localBundle2.putString("encyptSS", str3);
                    localBundle2.putString("result", str1);
                    localBundle2.putString("accountNo", this.activity.accountNo);
                    localBundle2.putString("accountName", this.activity.accountName);
                    localIntent2.putExtras(localBundle2);
                    this.activity.startActivity(localIntent2);
                }
                this.activity.finish();
            }
        } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
            localUnsupportedEncodingException.printStackTrace();
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }
}
