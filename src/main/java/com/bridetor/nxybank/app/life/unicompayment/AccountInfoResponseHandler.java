/*
 * Parses an account-info JSON reply for the payment screen and shows the result. It copies the
 * balance and opening branch of a sub-account into fields of the UnicomPaymentMainActivity it was
 * built with, then puts the formatted balance on screen. Unlike the handler used after an account
 * is picked, it does not reset those fields first. So with no type "000" entry, the earlier values
 * stay and are shown again.
 */
package com.bridetor.nxybank.app.life.unicompayment;

import com.common.base.JsonCallback;
import com.common.base.MoneyFormatter;
import com.common.view.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AccountInfoResponseHandler implements JsonCallback {

    final UnicomPaymentMainActivity activity;

    AccountInfoResponseHandler(UnicomPaymentMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject jsonObject) {
        try {
            if (null != jsonObject) {
                JSONArray iSubAccountInfos = jsonObject
                        .getJSONArray("iSubAccountInfos");
                for (int i = 0; i < iSubAccountInfos.length(); i++) {
                    // Each entry of type "000" overwrites the one before it, so the last match in
                    // the array wins.
                    if ("000".equals(iSubAccountInfos.getJSONObject(i)
                            .getString("accountType"))) {
                        activity.payMessage = iSubAccountInfos.getJSONObject(i)
                                .getString("balanceAvailable");
                        activity.serialNo = MoneyFormatter.formatCurrency(iSubAccountInfos.getJSONObject(i)
                                .getString("balanceAvailable"));
                        activity.orderNo = iSubAccountInfos.getJSONObject(i)
                                .getString("openNodeName");
                    }
                }

                activity.balanceView.setText(activity.serialNo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
        }
    }
}
