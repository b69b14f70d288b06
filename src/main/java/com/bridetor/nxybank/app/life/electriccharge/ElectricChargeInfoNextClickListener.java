/*
 * Moves from the charge info screen to the payment screen. It passes the charge details held on
 * the activity along in a Bundle, then logs them.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import android.os.Bundle;
import android.view.View;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.mitavik.app.log.Logger;

/**
 * 下一步点击监听器
 */
class ElectricChargeInfoNextClickListener implements View.OnClickListener {
    final ElectricChargeInfoActivity activity;

    ElectricChargeInfoNextClickListener(ElectricChargeInfoActivity activity) {
        this.activity = activity;
    }

	@Override
    public void onClick(View view) {

		Bundle bundle = new Bundle();
		bundle.putString("cityName", activity.city);
		bundle.putString("feeCode", activity.feeCode);
		bundle.putString("feeNo", activity.feeNo);
		bundle.putString("accountNo", activity.accountNo);
		bundle.putString("accountName", activity.accountName);
		bundle.putString("openBank", activity.openBank);
		bundle.putString("powerSupplyName", activity.powerSupplyName);
		// The amount is sent without the yuan sign and outer spaces, so "50.00 元" becomes "50.00".
		// A null payMoney throws here before any screen opens.
		bundle.putString("payMoney",
				activity.payMoney.replace("元", "").trim());
		bundle.putString("challenge", activity.challenge);
		// msgValues goes over as a string array, so readers must fetch it with
		// getStringArrayExtra, as the submit callback does.
		bundle.putStringArray("msgValues", activity.msgValues);

		ActivityRouter.startActivityWithBundle(activity, ElectricChargePaymentActivity.class, bundle);

		Logger.info("wuc", "cityName  " + activity.city);
		Logger.info("wuc", "feeCode  " + activity.feeCode);
		Logger.info("wuc", "feeNo  " + activity.feeNo);
		Logger.info("wuc", "accountNo  " + activity.accountNo);
		Logger.info("wuc", "accountNameStr  " + activity.accountName);
		Logger.info("wuc", "powerSupplyName  " + activity.powerSupplyName);
		Logger.info("wuc", "payMoneyStr  " + activity.payMoney);
		Logger.info("wuc", "challenge  " + activity.challenge);
	}
}
