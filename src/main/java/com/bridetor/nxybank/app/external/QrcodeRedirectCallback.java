/*
 * Handles the server's reply to a QR-code sign request. It stores order and flowNo both in
 * CodeTables extras and in the activity's transferParams bundle, adds the sign text, trade type
 * and phone number, then opens QRcodeSubmitActivity with that bundle. A null reply does nothing.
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

class QrcodeRedirectCallback implements JsonCallback {
    final ExternalTransferInquiryActivity activity;

    QrcodeRedirectCallback(ExternalTransferInquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                // Reading flowNo here throws first if it is missing, so nothing is stored and only
                // the toast appears.
                AppLog.info("qgy", jsonObject.getString("flowNo"));
                //保存二维码所需参数
                CodeTables.putExtra("order", jsonObject.getString("order"));
                CodeTables.putExtra("flowNo", jsonObject.getString("flowNo"));
                activity.transferParams.putString("order", jsonObject.getString("order"));
                activity.transferParams.putString("signSrcDataName", activity.signDataText);
                activity.transferParams.putString("flowNo", jsonObject.getString("flowNo"));
                activity.transferParams.putString("tradeType", "external");
                activity.transferParams.putString("phoneNo", activity.phoneNo);
                // The bundle passed here also carries the fields FirstStepResultCallback put in
                // earlier.
                ActivityRouter.startActivityWithBundle(activity, QRcodeSubmitActivity.class, activity.transferParams);

            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
            }
        }
    }

}
