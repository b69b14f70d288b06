/*
 * Maps the transfer reply for FinancingTransitorilyLonginquityErActivity to
 * FinancingTransitorilyLonginquityOkActivity. On ec "000000" the amount and account number are
 * saved on the activity's signSrcData and signInfo fields and passed on, with the account cut to
 * its last four characters. Other ec values pass ec and em with isFlag false.
 */
package com.bridetor.nxybank.app.financing;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class TransferResultCallback2 implements JsonCallback {
    final FinancingTransitorilyLonginquityErActivity activity;

    TransferResultCallback2(FinancingTransitorilyLonginquityErActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject jsonObject) {
        String ec;
        String em;
        if (jsonObject != null) {
            try {
                ec = jsonObject.get("ec").toString();
                if ("000000".equals(ec)) {
                    // Writing to activity fields means these values outlive this reply and are
                    // overwritten by the next success.
                    activity.signSrcData = jsonObject.get("transferAmt").toString();
                    activity.signInfo = jsonObject.get("currentAccountNo").toString();
                    Bundle bundle = new Bundle();
                    bundle.putShort("flag", activity.flag);
                    bundle.putBoolean("isFlag", true);
                    bundle.putString("transferAmt", activity.signSrcData);
                    // Last four characters only, e.g. 6228480012345678 gives 5678. A shorter value
                    // makes substring throw StringIndexOutOfBoundsException, which is not a
                    // JSONException and escapes the catch.
                    bundle.putString("currentAccountNo", activity.signInfo
                            .substring(activity.signInfo.length() - 4, activity.signInfo.length()));
                    ActivityRouter.startActivityWithBundle(activity, FinancingTransitorilyLonginquityOkActivity.class, bundle);
                } else {
                    em = jsonObject.get("em").toString();
                    Bundle bundle = new Bundle();
                    bundle.putShort("flag", activity.flag);
                    bundle.putBoolean("isFlag", false);
                    bundle.putString("ec", ec);
                    bundle.putString("em", em);
                    ActivityRouter.startActivityWithBundle(activity, FinancingTransitorilyLonginquityOkActivity.class, bundle);
                }
            } catch (JSONException e) {
                // A missing ec, transferAmt, currentAccountNo or em lands here with a toast and no
                // screen change.
                e.printStackTrace();
                ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
            }
        }
    }
}
