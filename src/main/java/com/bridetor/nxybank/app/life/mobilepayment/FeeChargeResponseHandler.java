/*
 * Receives the fee-charge query reply sent by PayButtonClickListener and stores three of its
 * fields on MobilePaymentMainActivity. It packs them, with the selected account's details and the
 * entered phone and amount, into a Bundle for MobilePaymentSecondActivity. A null reply does
 * nothing, and a missing key shows a toast without navigating.
 */
package com.bridetor.nxybank.app.life.mobilepayment;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.base.MoneyFormatter;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.session.AccountStore;

import org.json.JSONException;
import org.json.JSONObject;

class FeeChargeResponseHandler implements JsonCallback {

	final PayButtonClickListener listener;

	FeeChargeResponseHandler(PayButtonClickListener listener) {
		this.listener = listener;

	}

	@Override
	public void onJsonReceived(JSONObject response) {
		if (response == null) {
		} else {
			try {
				// The three reply values go into fields named lastPhone, lastAmount and
				// selectedAccount; msgDesc and msgValue are read back from those fields into the
				// bundle below, while payAmount is not added to it.
				listener.activity.lastPhone = response.getString("msgDesc");
				listener.activity.lastAmount = response
						.getString("msgValue");
				listener.activity.selectedAccount = response
						.getString("payAmount");
				Bundle bundle = new Bundle();
				bundle.putString("accountNo",
						listener.activity.defaultAccountNo);
				// balance carries cachedAccountName, the unformatted available balance written by
				// the account-query callbacks.
				bundle.putString("balance",
						listener.activity.cachedAccountName);
				// The selectedIndex that picked from accountNos is reused here, so the entry read
				// belongs to the chosen account only when both lists are in the same order.
				bundle.putString("accountName", AccountStore.getSignedAccounts()
						.get(listener.activity.selectedIndex).get("accountName"));
				bundle.putString("registMedium", AccountStore.getSignedAccounts()
						.get(listener.activity.selectedIndex)
						.get("registMedium"));
				bundle.putString("currencyType", AccountStore.getSignedAccounts()
						.get(listener.activity.selectedIndex)
						.get("currencyType"));
				bundle.putString("openBank",
						listener.activity.cachedAmount);
				bundle.putString("msgDesc",
						listener.activity.lastPhone);
				bundle.putString("msgValue",
						listener.activity.lastAmount);
				bundle.putString("payPhoneNumber",
						listener.activity.phoneEdit.getText().toString());
				// payMoney is the amount typed by the user, passed through MoneyFormatter, not the
				// server's payAmount.
				bundle.putString("payMoney", MoneyFormatter
						.formatCurrency(listener.activity.amountEdit
								.getText().toString()));
				System.out
						.println("msgDesc" + bundle.getString(listener.activity.lastPhone));
				System.out
						.println("msgValue" + bundle.getString(listener.activity.lastAmount));
				PreferenceStore preferenceStore = new PreferenceStore(
						listener.activity);
				// isNewCard equal to 1 selected a New twin of the confirmation activity; both now
				// open MobilePaymentSecondActivity (SignHelper itself reads isNewCard).
				if (preferenceStore.getInt("isNewCard") == 1) {
					ActivityRouter.startActivityWithBundle(listener.activity,
							MobilePaymentSecondActivity.class, bundle);
				} else {
				
						ActivityRouter.startActivityWithBundle(listener.activity,
								MobilePaymentSecondActivity.class, bundle);
				}

			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showShortToast(listener.activity, "后台数据解析，请联系服务器客服！");
			}
		}
	}
}
