/*
 * Fills the balance view from a sub-account response. It first shows a formatted zero, then scans
 * iSubAccountInfos for entries whose accountType is "000" and copies their available balance and
 * currency type onto the activity.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import com.common.base.JsonCallback;
import com.common.base.MoneyFormatter;
import com.common.view.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BalanceResponseHandler implements JsonCallback {
    final QqMoneyRechargeActivity activity;

    BalanceResponseHandler(QqMoneyRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        try {
			
        	// With a null response the balance text and currencyType keep whatever they held
        	// before.
        	if ( response == null ) return;

			JSONArray jsonArray = response.getJSONArray("iSubAccountInfos");                
			activity.balanceView.setText(MoneyFormatter.formatCurrency("0"));
			for (int i = 0; i < jsonArray.length(); i++) {
				// If several entries have type "000", the last one wins. If none has it, the
				// balance shows zero.
				if ("000".equals(jsonArray.getJSONObject(i).getString("accountType"))) {
					activity.balanceView.setText( MoneyFormatter.formatCurrency(jsonArray.getJSONObject(i).getString("balanceAvailable")) );   //可用余额
					activity.currencyType = jsonArray.getJSONObject(i).getString("currencyType"); 
				}
			}
			
		} catch (JSONException e) {
			// A missing array or field throws here, so a toast is shown; a balance written by an
			// earlier matching entry stays on screen.
			e.printStackTrace();
			ToastUtils.showShortToast( activity, "后台数据解析，请联系服务器客服！");
		} 
    }
}
