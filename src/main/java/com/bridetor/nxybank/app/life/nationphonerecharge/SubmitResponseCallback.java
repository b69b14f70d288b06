/*
 * Handles the iosMobileRechargeSubmit.do reply sent by SubmitClickListener. On an ec of "000000"
 * it copies the recharge details from that listener's screen into a Bundle and opens
 * NationPhoneRechargeThirdOkActivity. Other ec values and a null reply open nothing. A missing ec
 * raises JSONException, which shows a parse-error toast.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.common.session.AccountStore;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitResponseCallback implements JsonCallback {
	final SubmitClickListener submitListener;
    SubmitResponseCallback(SubmitClickListener submitListener) {
		this.submitListener = submitListener;
	}
	@Override
	public void onJsonReceived(JSONObject jsonObj) {
		// 解析返回的值
		if (jsonObj != null) {
			try {
				if (!jsonObj.getString("ec").equals("000000")) {

				} else if (jsonObj.getString("ec")
						.equals("000000")) {
					Bundle bundle = new Bundle();
					bundle.putString("payAccount",submitListener.activity.payAccount);
					bundle.putString("phone",submitListener.activity.phoneNumber);
					bundle.putString("limit",submitListener.activity.money);
					bundle.putString("price",submitListener.activity.price);
					bundle.putString("companyName",submitListener.activity.companyName);
					// The cardId extra is filled from the screen's extraText field.
					bundle.putString("cardId",submitListener.activity.extraText);
					// openBranch is read from the signed-account map at CodeTables.count, the same
					// entry that SubmitClickListener sent in its request.
					bundle.putString("openBranch",((String)((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("openBranch")));

					ActivityRouter.startActivityWithBundle(submitListener.activity,
							NationPhoneRechargeThirdOkActivity.class, bundle);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showShortToast(submitListener.activity,
						"后台数据解析，请联系服务器客服！");
			}

		}
	}
}
