/*
 * Handles the reply to the account detail request sent by AccountSelectListener. It writes the
 * balance and node name of the sub-account typed 000 into fields on the activity, which it reaches
 * through that listener. NextStepClickListener later parses payAccount for its balance check, so
 * the value written here, or the zero written when nothing matches, decides the outcome of that
 * check.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.common.base.MoneyFormatter;
import com.common.view.ToastUtils;

/**
 * 付款账户查询回调。
 * <p>遍历返回的子账户列表，提取 accountType=000 的账户可用余额和开户网点名称，
 * 并显示在余额区域。</p>
 */
class AccountQueryResponseHandler implements JsonCallback {
    final AccountSelectListener selectListener;

    AccountQueryResponseHandler(final AccountSelectListener accountSelectListener) {
        this.selectListener = accountSelectListener;
    }

    @Override
    public void onJsonReceived(final JSONObject jsonObject) {
        try {
            if (jsonObject != null) {
                final JSONArray jsonArray = jsonObject.getJSONArray("iSubAccountInfos");
                boolean found = false;
                // The loop does not stop at a match, so when several entries have type 000, the
                // values from the last one remain.
                for (int i = 0; i < jsonArray.length(); ++i) {
                    if ("000".equals(jsonArray.getJSONObject(i).getString("accountType"))) {
                        this.selectListener.activity.payAccount = jsonArray.getJSONObject(i).getString("balanceAvailable");
                        this.selectListener.activity.beginDate = jsonArray.getJSONObject(i).getString("openNodeName");
                        found = true;
                    }
                }
                // When no entry matches, payAccount is set to zero and the balance area is
                // cleared.
                if (found) {
                    this.selectListener.activity.balanceText.setText(MoneyFormatter.formatCurrency(this.selectListener.activity.payAccount));
                } else {
                    this.selectListener.activity.payAccount = "0";
                    this.selectListener.activity.balanceText.setText("");
                }
            }
        }
        catch (JSONException e) {
            // A missing iSubAccountInfos array or a missing key in any entry ends parsing here,
            // and fields already set from earlier entries stay in place.
            e.printStackTrace();
            ToastUtils.showShortToast(this.selectListener.activity, "后台数据解析，请联系服务器客服！");
        }
    }
}
