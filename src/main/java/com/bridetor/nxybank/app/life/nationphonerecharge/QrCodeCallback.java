/*
 * Turns the QR code reply into a launch of QRcodeSubmitActivity. It copies the order details held
 * by the second activity, the order and flowNo returned by the server and the selected account's
 * branch data into one Bundle. The screen opens only for a non-null reply in which both server
 * keys are present.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.app.qrcode.QRcodeSubmitActivity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class QrCodeCallback implements JsonCallback {

    final NationPhoneRechargeSecondActivity activity;

    QrCodeCallback(NationPhoneRechargeSecondActivity nationPhoneRechargeSecondActivity) {
        super();
        activity = nationPhoneRechargeSecondActivity;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        if (response != null) {
            try {

                Bundle b = new Bundle();
                activity.getIntent();
                b.putString("phoneNumber", activity.phoneNumber);//电话
                b.putString("mz", activity.money);//面值
                b.putString("payAccount", activity.payAccount);//付款账户
                b.putString("price", activity.price);//优惠价
                // getString throws JSONException when order or flowNo is missing, and the catch
                // then shows a toast and opens no screen.
                b.putString("order", response.getString("order"));//订单号
                b.putString("signSrcDataName", activity.signData);//加签数据
                b.putString("flowNo", response.getString("flowNo"));//流水号
                b.putString("tradeType", "nation");//交易类型

                b.putString("registMedium", activity.registMedium);
                b.putString("customerName", CodeTables.getExtra("customerNameCN"));// 客户名称

                // Both branch values come from the entry at CodeTables.count in
                // CodeTables.history. That entry must be a Map, or the cast throws
                // ClassCastException, which the JSONException catch does not handle.
                b.putString("accountOpenBankName", (String) ((Map) CodeTables.history.get(CodeTables.count)).get("branchName"));//账户开户行名称
                b.putString("accountOpenBank", (String) ((Map) CodeTables.history.get(CodeTables.count)).get("openBranch"));//账户开户行号

                b.putString("phone", activity.phoneNumber);//电话
                b.putString("companyName", activity.companyName);//运营商
                ActivityRouter.startActivityWithBundle(activity, QRcodeSubmitActivity.class, b);

            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
            }
        }
    }
}
