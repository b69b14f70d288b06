/*
 * Handles the reply from iosMobileRechargeSubmit.do sent by RechargeSubmitClickListener. When ec
 * is 000000, it packs the second activity's payment details and the opening branch of the selected
 * signed account into a Bundle and opens NationPhoneRechargeThirdOkActivity.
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

class RechargeSubmitCallback implements JsonCallback {


    final RechargeSubmitClickListener parent;

    RechargeSubmitCallback(
            RechargeSubmitClickListener rechargeSubmitClickListener) {
        super();
        parent = rechargeSubmitClickListener;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        if (response != null) {
            try {
                // A missing ec key throws JSONException, which shows the parse-error toast instead
                // of navigating.
                if (response.getString("ec").equals("000000")) {
                    Bundle b = new Bundle();
                    b.putString("payAccount", parent.activity.payAccount);
                    b.putString("phone", parent.activity.phoneNumber);
                    b.putString("limit", parent.activity.money);
                    b.putString("price", parent.activity.price);
                    b.putString("companyName", parent.activity.companyName);
                    // The cardId extra is taken from the activity's extraText field.
                    b.putString("cardId", parent.activity.extraText);
                    // Reads the same signed-account entry, at index CodeTables.count, that the
                    // request used for accountOpenBank.
                    b.putString("openBranch", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("openBranch"));
                    ActivityRouter.startActivityWithBundle(parent.activity, NationPhoneRechargeThirdOkActivity.class, b);

                } else if (!response.getString("ec").equals("000000")) {

                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showShortToast(parent.activity, "后台数据解析，请联系服务器客服！");
            }
        }
    }
}
