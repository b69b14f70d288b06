/*
 * Handles the account query reply started by AgriculturalActivity.queryBalance for one card. It
 * scans the iSubAccountInfos array and, for every entry whose accountType is "000", writes to the
 * card view at the stored position. It shows the entry's available balance split into integer and
 * decimal parts, shows its formatted balance, and copies balanceAvailable into the matching
 * CodeTables.history entry. A null reply changes nothing; a parse failure prints the stack trace
 * and shows a short toast.
 */
package com.bridetor.nxybank.app.agricultural;

import android.view.View;
import android.widget.TextView;

import com.common.base.JsonCallback;
import com.common.base.MoneyFormatter;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.ResourceIds;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 子账户查询回调
 * 
 */
class SubAccountQueryCallback implements JsonCallback {

	final AgriculturalActivity activity;
	/**
	 * Card index fixed at construction; it indexes both activity.cardViews and CodeTables.history.
	 */
	private final int position;

	SubAccountQueryCallback(AgriculturalActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onJsonReceived(JSONObject json) {
		try {
			if (json != null) {
				JSONArray subAccounts = json.getJSONArray("iSubAccountInfos");
				for (int i = 0; i < subAccounts.length(); i++) {
					// If several entries match, each overwrites the previous one, so the last
					// matching entry is what stays shown and stored.
					if ("000".equals(subAccounts.getJSONObject(i).getString(
							"accountType"))) {
						View cardView = (View) activity.cardViews.get(position);
						TextView balance_a = (TextView) cardView
								.findViewById(ResourceIds.intenter);
						TextView balance_b = (TextView) cardView
								.findViewById(ResourceIds.decimal);
						TextView balance_c = (TextView) cardView
								.findViewById(ResourceIds.balance);
						// 可用余额
						balance_a.setText(MoneyFormatter
								.extractIntegerPart(subAccounts
										.getJSONObject(i).getString(
												"balanceAvailable")));
						// The decimal view gets a leading dot and the yuan unit, so parts "1234"
						// and "56" show as "1234" and ".56元".
						balance_b
								.setText("."
										+ MoneyFormatter
												.extractDecimals(subAccounts
														.getJSONObject(i)
														.getString(
																"balanceAvailable"))
										+ "元");
						// 余额
						balance_c.setText(MoneyFormatter.formatCurrency(subAccounts
								.getJSONObject(i).getString("balance")));
						((Map) CodeTables.history.get(position)).put("balanceAvailable", subAccounts.getJSONObject(i).getString("balanceAvailable"));
					}
				}
			}
		} catch (JSONException e) {
			// Also reached when iSubAccountInfos or a field is missing, because getJSONArray and
			// getString throw JSONException in that case.
			e.printStackTrace();
			ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
		}
	}
}
