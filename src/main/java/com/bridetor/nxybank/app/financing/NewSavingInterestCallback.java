/*
 * Turns the interest-transfer result for FinancingTransitorilyLonginquityErNewActivity into a
 * bundle for FinancingTransitorilyLonginquityOkActivity. On ec "000000" the bundle carries the
 * amount, a shortened account number, the formatted rate and the interest dates, with isFlag true.
 * Otherwise it carries ec and em with isFlag false. Both outcomes open the same result screen.
 */
package com.bridetor.nxybank.app.financing;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class NewSavingInterestCallback implements JsonCallback {
    final FinancingTransitorilyLonginquityErNewActivity activity;

    NewSavingInterestCallback(FinancingTransitorilyLonginquityErNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject jsonObject) {
        String ec;
        String em;
        if (jsonObject != null) {
            try {
                // All five success keys must be present; get throws JSONException for any absent
                // one and no screen opens.
                ec = jsonObject.get("ec").toString();
                if ("000000".equals(ec)) {
                    String signSrcData = jsonObject.get("transferAmt").toString();
                    String signInfo = jsonObject.get("accountNo").toString();
                    String interestRate = jsonObject.get("interestRate").toString();
                    String interestBeginDate = jsonObject.get("interestBeginDate").toString();
                    String interestEndDate = jsonObject.get("interestEndDate").toString();
                    Bundle bundle = new Bundle();
                    bundle.putShort("flag", activity.mode);
                    bundle.putBoolean("isFlag", true);
                    bundle.putString("transferAmt", signSrcData);
                    // Keeps only the last four characters, e.g. 6222000012345678 becomes 5678. A
                    // value shorter than four makes substring throw
                    // StringIndexOutOfBoundsException, which the JSONException catch does not
                    // handle.
                    bundle.putString("currentAccountNo", signInfo
                            .substring(signInfo.length() - 4, signInfo.length()));
                    // Parsing normalises the number before the percent sign, e.g. "3" gives "3.0%"
                    // and "2.25" gives "2.25%"; non-numeric text throws NumberFormatException
                    // outside the catch.
                    bundle.putString("interestRate", Double.parseDouble(interestRate) + "%");
                    bundle.putString("interestBeginDate", interestBeginDate);
                    bundle.putString("interestEndDate", interestEndDate);
                    ActivityRouter.startActivityWithBundle(activity, FinancingTransitorilyLonginquityOkActivity.class, bundle);
                } else {
                    em = jsonObject.get("em").toString();
                    Bundle bundle = new Bundle();
                    bundle.putShort("flag", activity.mode);
                    bundle.putBoolean("isFlag", false);
                    bundle.putString("ec", ec);
                    bundle.putString("em", em);
                    ActivityRouter.startActivityWithBundle(activity, FinancingTransitorilyLonginquityOkActivity.class, bundle);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
            }
        }
    }
}
