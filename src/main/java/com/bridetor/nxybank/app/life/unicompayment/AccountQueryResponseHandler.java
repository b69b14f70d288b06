/*
 * Handles the reply to the account query sent when an account is chosen, reaching the activity
 * through the AccountSelectListener that created it. It sets the activity's raw balance
 * (payMessage), formatted balance (serialNo) and opening branch (orderNo) from the sub-account
 * list. It then writes the formatted balance to the balance view. payMessage is later parsed as a
 * number when a payment is submitted, while serialNo holds the display form.
 */
package com.bridetor.nxybank.app.life.unicompayment;

import com.common.base.JsonCallback;
import com.common.base.MoneyFormatter;
import com.common.view.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AccountQueryResponseHandler implements JsonCallback {

    final AccountSelectListener parent;

    AccountQueryResponseHandler(AccountSelectListener parent) {
        this.parent = parent;
    }

    @Override
    public void onJsonReceived(JSONObject jsonObject) {
        try {
            if (null != jsonObject) {
                JSONArray iSubAccountInfos = jsonObject
                        .getJSONArray("iSubAccountInfos");
                // Only type "000" is used, and the last match wins. With no match, a zero balance
                // is shown.
                parent.activity.payMessage = "0";
                parent.activity.serialNo = MoneyFormatter.formatCurrency("0");
                for (int i = 0; i < iSubAccountInfos.length(); i++) {
                    if ("000".equals(iSubAccountInfos.getJSONObject(i)
                            .getString("accountType"))) {
                        parent.activity.payMessage = iSubAccountInfos.getJSONObject(i)
                                .getString("balanceAvailable");
                        parent.activity.serialNo = MoneyFormatter.formatCurrency(iSubAccountInfos
                                .getJSONObject(i).getString("balanceAvailable"));
                        parent.activity.orderNo = iSubAccountInfos.getJSONObject(i)
                                .getString("openNodeName");
                    }
                }

                // This runs after the loop, so the view shows either the last matching balance or
                // the zero set above.
                parent.activity.balanceView.setText(parent.activity.serialNo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShortToast(parent.activity, "后台数据解析，请联系服务器客服！");
        }
    }
}
