package com.bridetor.nxybank.app.pay;

import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.bridetor.nxybank.common.views.DialogHelper;

class ScanFaceToFaceNewResultCallback implements JsonCallback {
    final ActivityScanResultFaceToFaceNew activity;

    ScanFaceToFaceNewResultCallback(
            ActivityScanResultFaceToFaceNew paramActivityScanResultFaceToFaceNew) {
        this.activity = paramActivityScanResultFaceToFaceNew;
    }

    @Override
    public void onJsonReceived(JSONObject paramJSONObject) {
        if ((paramJSONObject != null) && (!"".equals(paramJSONObject.toString()))) {
            this.activity.dialog = DialogHelper.createLoadingDialog(this.activity);
            this.activity.dialog.setCanceledOnTouchOutside(false);
            this.activity.dialog.show();
            new Thread(new DirectSignNewTask(this)).start();
        }
    }
}
