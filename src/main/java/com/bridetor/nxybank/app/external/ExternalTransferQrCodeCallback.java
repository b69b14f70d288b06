/*
 * Handles the reply to the QR-code request made on the inquiry screen. It records the order and
 * flow numbers, then adds them to the activity's extras together with the signing source data and
 * the phone number. It then opens QRcodeSubmitActivity with that bundle.
 */
package com.bridetor.nxybank.app.external;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.app.qrcode.QRcodeSubmitActivity;
import com.bridetor.nxybank.mitavik.app.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

class ExternalTransferQrCodeCallback implements JsonCallback {

    final ExternalTransferInquiryNewActivity activity;

    ExternalTransferQrCodeCallback(ExternalTransferInquiryNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject returnObject) {
        if (null != returnObject) {
            // If order or flowNo is missing, getString throws, the toast is shown and no screen
            // opens; a null reply does nothing.
            try {
                AppLog.info("qgy", returnObject.getString("flowNo"));
                // order and flowNo are stored both in the global CodeTables extras and in the
                // bundle handed to the next screen.
                CodeTables.putExtra("order", returnObject.getString("order"));
                CodeTables.putExtra("flowNo", returnObject.getString("flowNo"));
                activity.extras.putString("order", returnObject.getString("order"));//订单号
                // The activity's signData and phoneNo must already be set by the time this reply
                // arrives, since they are copied as they are.
                activity.extras.putString("signSrcDataName", activity.signData);//加签源数据
                activity.extras.putString("flowNo", returnObject.getString("flowNo"));//流水号
                activity.extras.putString("tradeType", "external");
                activity.extras.putString("phoneNo", activity.phoneNo);
                ActivityRouter.startActivityWithBundle(activity, QRcodeSubmitActivity.class, activity.extras);
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
            }
        }
    }
}
