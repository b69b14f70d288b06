/*
 * Handles the reply to the first charge step. It copies the returned charge fields onto the
 * confirmation activity and builds a Bundle from them plus the selected account and screen state.
 * It then opens one of two info screens, chosen by the stored isNewCard preference. Account name
 * and branch are read from the signed account at CodeTables.count, which the drop-down listener
 * sets.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.session.AccountStore;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class ElectricChargeStepOneCallback implements JsonCallback {
    final ElectricChargeConfirmClickListener parentListener;

    ElectricChargeStepOneCallback(ElectricChargeConfirmClickListener electricChargeConfirmClickListener) {
        this.parentListener = electricChargeConfirmClickListener;
    }

    @Override
	public void onJsonReceived(JSONObject data) {
		/* 解析响应报文数据 */
		if (data != null) {
			try {
                parentListener.activity.cityName = data.getString("cityName");
                parentListener.activity.feeCode = data.getString("feeCode");
                parentListener.activity.feeNo = data.getString("feeNo");
                // The reply's payAccount overwrites the activity's accountNo, so later reads see
                // the server's value.
                parentListener.activity.accountNo = data.getString("payAccount");
                parentListener.activity.customerName = data.getString("customerName");
                parentListener.activity.payAmount = data.getString("payAmount");
                parentListener.activity.challenge = data.getString("challenge");
				Bundle bundle = new Bundle();
                bundle.putString("feeCode", parentListener.activity.feeCode);
                bundle.putString("feeNo", parentListener.activity.feeNo);
				// The bundle's accountNo is instead the spinner text with all spaces removed, so
				// "1234 5678" becomes "12345678".
				bundle.putString(
						"accountNo",
                        parentListener.activity.paymentAccountSpinner.getText().replace(
								" ", "").trim());
				bundle.putString("accountName",
						(String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("accountName"));
				bundle.putString("openBank",
						(String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("branchName"));
                bundle.putString("powerSupplyName", parentListener.activity.powerSupplyName);
                bundle.putString("payMoney", parentListener.activity.payAmount);
                bundle.putString("challenge", parentListener.activity.challenge);
                // powerSupplyName and city were stored by the confirm listener just before the
                // request; msgValues comes from the activity's messageValues field.
                bundle.putString("city", parentListener.activity.city);
                bundle.putStringArray("msgValues", parentListener.activity.messageValues);

                // Only the value 1 opens ElectricChargeInfoNewActivity; any other value opens
                // ElectricChargeInfoActivity.
                if (new PreferenceStore(parentListener.activity).getInt("isNewCard") == 1) {
                    ActivityRouter.startActivityWithBundle(parentListener.activity, ElectricChargeInfoNewActivity.class, bundle);
                } else {
                    ActivityRouter.startActivityWithBundle(parentListener.activity, ElectricChargeInfoActivity.class, bundle);
                }

			} catch (JSONException e) {
				e.printStackTrace();
                ToastUtils.showShortToast(parentListener.activity, "后台数据解析，请联系服务器客服！");
			}
		}
    }
}
