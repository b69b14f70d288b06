/*
 * Switches the login form between mobile-number and card-number login when a side tab is chosen.
 * It loads the remembered value for that mode from loginPrefs and sets logonType for
 * LogonResponseHandler.
 */
package com.bridetor.nxybank.app.login;

import com.common.base.StringMasker;
import com.bridetor.nxybank.common.views.SideSwitchListener;

class AccountTypeSwitchListener implements SideSwitchListener {
	final LoginActivity activity;
	
	AccountTypeSwitchListener(LoginActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onTabSelected(String tag) {
		// Any tag other than "left" selects card mode.
		if (tag.equals("left")) {
			String cardNo = activity.loginPrefs.getString("mobileNo", "");
			// customerAlias keeps the unmasked value, because the field shows only the masked
			// form.
			activity.customerAlias = cardNo;
			activity.accountInput.setText(StringMasker.groupInFours(StringMasker.maskByType(cardNo, 10)));
			activity.logonType = "1";
			activity.accountInput.setHint("手机号");
			activity.categoryText.setText("记住手机号");
		} else {
			String cardNo = activity.loginPrefs.getString("name","");
			activity.customerAlias = cardNo;
			activity.accountInput.setText(StringMasker.maskCardNumber(cardNo.trim()));
			activity.logonType = "0";
			activity.accountInput.setHint("卡号");
			activity.categoryText.setText("记住卡号");
		}
	}
}
