/*
 * Handles a recharge reply on the second activity. It re-enables the OK button and, for a non-null
 * reply, opens NationPhoneRechargeSuccessActivity with the phone, face value, discount price and
 * paying account.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;

import org.json.JSONObject;

class RechargeSuccessCallback implements JsonCallback {

    final NationPhoneRechargeSecondActivity activity;

    RechargeSuccessCallback(
            NationPhoneRechargeSecondActivity nationPhoneRechargeSecondActivity) {
        super();
        activity = nationPhoneRechargeSecondActivity;
    }

    @Override
    public void onJsonReceived(JSONObject response) {

        // Runs before the null check, so even a null reply lets the user press OK again.
        activity.okButton.setEnabled(true);
        if (response != null) {
            Bundle b = new Bundle();
            b.putString("phoneNumber", activity.phoneNumber);//电话
            b.putString("mz", activity.money);//面值
            if (activity.price!=null){
                // Drops the first character of price; a null price becomes an empty string, while
                // an empty price throws StringIndexOutOfBoundsException.
                b.putString("yhj", activity.price.substring(1));//优惠价
            }else {
                b.putString("yhj", "");//优惠价
            }

            b.putString("payAccount", activity.payAccount);//付款账户
            ActivityRouter.startActivityWithBundle(activity, NationPhoneRechargeSuccessActivity.class, b);

        }
    }
}
