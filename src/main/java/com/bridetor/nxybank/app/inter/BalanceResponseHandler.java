/*
 * Fills the current account page's balance views from a balance query reply and caches the
 * available balance in the signed-account list. Each sub-account whose accountType is "000" writes
 * the integer and decimal parts of balanceAvailable into intEnterView and decimalView, the
 * formatted balance into balanceView, and balanceAvailable into the account map at
 * CodeTables.count; a later match overwrites an earlier one.
 */
package com.bridetor.nxybank.app.inter;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.common.base.MoneyFormatter;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.common.session.AccountStore;

/**
 * 余额查询请求响应回调
 *
 */
class BalanceResponseHandler implements JsonCallback {

    final InterActivity activity;

    BalanceResponseHandler(InterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject json) {
        try {
            if (json != null) {
                JSONArray jsonArray = json.getJSONArray("iSubAccountInfos");

                for (int i = 0; i < jsonArray.length(); i++) {

                    if ("000".equals(jsonArray.getJSONObject(i).getString("accountType"))) {
                        activity.intEnterView.setText(MoneyFormatter.extractIntegerPart(jsonArray.getJSONObject(i).getString("balanceAvailable")));
                        activity.decimalView.setText("." + MoneyFormatter.extractDecimals(jsonArray.getJSONObject(i).getString("balanceAvailable")) + "元");
						activity.balanceView.setText(MoneyFormatter.formatCurrency(jsonArray.getJSONObject(i).getString("balance")));
						((Map)AccountStore.getSignedAccounts().get(CodeTables.count)).put("balanceAvailable", jsonArray.getJSONObject(i).getString("balanceAvailable"));    
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A missing array or field stops the loop, leaving any views already set, and shows a
            // parse-error toast.
            ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
        }
    }

}
