/*
 * Turns a sub-account list reply into the shown balance. It takes the available balance and node
 * name from the entry typed 000 and formats the balance into balanceText. Unlike
 * AccountQueryResponseHandler, it keeps no match flag, so when no 000 entry exists, payAccount
 * keeps whatever value it held before and that value is formatted.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.common.base.MoneyFormatter;
import com.common.view.ToastUtils;

/**
 * 余额查询回调。
 * <p>遍历返回的子账户列表，提取 accountType=000 的账户可用余额和开户网点名称，
 * 并将格式化后的余额显示在余额文本框中。</p>
 */
class BalanceQueryResponseHandler implements JsonCallback {
    final NationPhoneRechargeMainActivity activity;

    BalanceQueryResponseHandler(final NationPhoneRechargeMainActivity nationPhoneRechargeMainActivity) {
        this.activity = nationPhoneRechargeMainActivity;
    }

    @Override
    public void onJsonReceived(final JSONObject jsonObject) {
        try {
            if (jsonObject != null) {
                final JSONArray jsonArray = jsonObject.getJSONArray("iSubAccountInfos");
                // Each match overwrites the previous one, so the final 000 entry wins.
                for (int i = 0; i < jsonArray.length(); ++i) {
                    if ("000".equals(jsonArray.getJSONObject(i).getString("accountType"))) {
                        this.activity.payAccount = jsonArray.getJSONObject(i).getString("balanceAvailable");
                        this.activity.beginDate = jsonArray.getJSONObject(i).getString("openNodeName");
                    }
                }
                this.activity.balanceText.setText(MoneyFormatter.formatCurrency(this.activity.payAccount));
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShortToast(this.activity, "后台数据解析，请联系服务器客服！");
        }
    }
}
