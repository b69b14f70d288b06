/*
 * On next, packs the displayed account number and name into a one-item UserInfo list. It then
 * opens GeneralCaptureFaceToFaceActivity with that list and both strings as extras.
 */
package com.bridetor.nxybank.app.pay;

import android.content.Intent;
import android.view.View;

import com.bridetor.nxybank.app.pay.model.UserInfo;

import java.util.ArrayList;

class PayMoreNextClickListener implements View.OnClickListener {
	final PayMoreActivity activity;

	PayMoreNextClickListener(PayMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Both values are read from the views, so they reflect whatever the account picker last
		// displayed.
		String accountNo = activity.accountSpinner.getText().toString();
		String accountName = activity.accountNameText.getText().toString();

		UserInfo userInfo = new UserInfo();
		userInfo.setAccountNo(accountNo);
		userInfo.setAccountName(accountName);

		ArrayList<UserInfo> userInfoList = new ArrayList<UserInfo>();
		userInfoList.add(userInfo);

		Intent intent = new Intent();
		intent.setClass(activity, GeneralCaptureFaceToFaceActivity.class);
		intent.putExtra("listobj", userInfoList);
		intent.putExtra("accountNo", accountNo);
		intent.putExtra("accountName", accountName);
		activity.startActivity(intent);
	}
}
