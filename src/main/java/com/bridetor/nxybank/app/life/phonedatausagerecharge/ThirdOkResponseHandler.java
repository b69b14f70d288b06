package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.bridetor.nxybank.app.life.nationphonerecharge.NationPhoneRechargeSuccessActivity;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import org.json.JSONObject;

/**
 * Handles the reply to the recharge confirmation and opens the shared success screen.
 */
class ThirdOkResponseHandler implements JsonCallback {
    private final Bundle extras;
    final ThirdOkClickListener outer;

    ThirdOkResponseHandler(ThirdOkClickListener thirdOkClickListener, Bundle bundle) {
        this.outer = thirdOkClickListener;
        this.extras = bundle;
    }

    @Override
    public void onJsonReceived(JSONObject json) {
        Logger.info("TAG", "---retL250---:" + json);
        // A reply whose ec is 0 is success. "yhj" carries the price still with its unit.
        if (json != null && Integer.parseInt(json.optString("ec")) == 0) {
            Bundle bundles = new Bundle();
            bundles.putString("phoneNumber", extras.getString("phone"));
            bundles.putString("mz", extras.getString("limit"));
            bundles.putString("yhj", extras.getString("price"));
            bundles.putString("payAccount", extras.getString("payAccount"));
            ActivityRouter.startActivityWithBundle(outer.activity, NationPhoneRechargeSuccessActivity.class, bundles);
            return;
        }
        // Otherwise (a null reply, the ignored code 1, or -1), both inputs are cleared so the user
        // must enter them again.
        outer.activity.confirmCodeEdit.clear();
        outer.activity.phoneCodeInput.setText("");
    }
}
