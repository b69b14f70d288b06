/*
 * On a non-null, non-empty reply, stores and shows a loading dialog that outside touches cannot
 * cancel, then starts a worker thread that runs DirectSignTask. A null reply does nothing.
 */
package com.bridetor.nxybank.app.pay;

import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.bridetor.nxybank.common.views.DialogHelper;

class ScanFaceToFaceResultCallback implements JsonCallback {
    final ActivityScanResultFaceToFace activity;

    ScanFaceToFaceResultCallback(ActivityScanResultFaceToFace activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject json) {
        if ((json != null) && (!"".equals(json.toString()))) {
            this.activity.dialog = DialogHelper.createLoadingDialog(this.activity);
            this.activity.dialog.setCanceledOnTouchOutside(false);
            this.activity.dialog.show();
            new Thread(new DirectSignTask(this)).start();
        }
    }
}
