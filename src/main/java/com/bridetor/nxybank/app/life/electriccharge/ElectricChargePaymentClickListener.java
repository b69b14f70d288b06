/*
 * On a tap, gathers the bill and account fields held by the newer info activity into a bundle and
 * opens ElectricChargePaymentActivity, then logs most of those fields. The city field goes under
 * the key cityName, and payMoney is sent without its 元 suffix.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import android.os.Bundle;
import android.view.View;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.mitavik.app.AppLog;

/**
 *@类命名：ElectricChargePaymentClickListener
 */

class ElectricChargePaymentClickListener 
	implements android.view.View.OnClickListener {
    final ElectricChargeInfoNewActivity activity;

    ElectricChargePaymentClickListener(ElectricChargeInfoNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	Bundle bundle = new Bundle();
		// Bundle keys differ from the activity field names for city and payMoney.
		bundle.putString("cityName",activity.city);
		bundle.putString("feeCode",activity.feeCode);
		bundle.putString("feeNo",activity.feeNo);
		bundle.putString("accountNo",activity.accountNo);						
		bundle.putString("accountName",activity.accountName);
		bundle.putString("openBank", activity.openBank);
		bundle.putString("powerSupplyName", activity.powerSupplyName);		
		// Removes every 元 and trims spaces, e.g. 125.50元 becomes 125.50; a null payMoney throws
		// NullPointerException before the screen is opened.
		String payAmount=activity.payMoney.replace("元", "").trim();
		bundle.putString("payMoney", payAmount);
		bundle.putString("challenge", activity.challenge);
		bundle.putStringArray("msgValues", activity.msgValues);		
		ActivityRouter.startActivityWithBundle(activity, ElectricChargePaymentActivity.class, 
				bundle);
		// Logging runs after the start request; openBank and msgValues are not logged, and
		// payMoney is logged with its 元 suffix, unlike the bundle value.
		AppLog.info("wuc", new StringBuilder("cityName  ").append(activity.city).toString());
		AppLog.info("wuc", new StringBuilder("feeCode  ").append(activity.feeCode).toString());
		AppLog.info("wuc", new StringBuilder("feeNo  ").append(activity.feeNo).toString());
		AppLog.info("wuc", new StringBuilder("accountNo  ").append(activity.accountNo).toString());
		AppLog.info("wuc", new StringBuilder("accountNameStr  ").append(activity.accountName).toString());
		AppLog.info("wuc", new StringBuilder("powerSupplyName  ").append(activity.powerSupplyName).toString());
		AppLog.info("wuc", new StringBuilder("payMoneyStr  ").append(activity.payMoney).toString());
		AppLog.info("wuc", new StringBuilder("challenge  ").append(activity.challenge).toString());
    }
}
