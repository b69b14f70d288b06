/*
 * Completes the Next button's deferred path. It writes the reply's Fee into the fee field, falling
 * back to 0.00 on a null reply or a read failure. It then builds the inquiry bundle from the form
 * and opens the inquiry page. Navigation happens on every branch, whatever the fee outcome was.
 */
package com.bridetor.nxybank.app.agricultural;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.IdRes;

import org.json.JSONException;
import org.json.JSONObject;

class AgriculturalNextFeeQueryCallback implements JsonCallback {
    final AgriculturalNextClickListener owner;

    AgriculturalNextFeeQueryCallback(AgriculturalNextClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onJsonReceived(JSONObject jo) {

        if (jo != null) {

            try {
                owner.activity.chargeFeeInput.setText(jo.getString("Fee"));

            } catch (JSONException ex) {
                ex.printStackTrace();
                ToastUtils.showShortToast(owner.activity, "后台数据解析，请联系服务器客服！");
                owner.activity.chargeFeeInput.setText("0.00");
            }

        } else {
            owner.activity.chargeFeeInput.setText("0.00");
        }

        // The bundle is read from the views after the fee is set, so chargeFee carries the replied
        // fee or 0.00; this block copies the one in AgriculturalNextClickListener, and both must
        // use the same keys.
        Bundle b = new Bundle();
        b.putString("recAccountName", owner.activity.accNameInput.getText().toString());
        b.putString("recAccount", owner.activity.recAccountInput.getText().toString());
        b.putString("payAmount", owner.activity.payAmountInput.getText().toString());
        b.putString("payUse", (String) owner.activity.payUseSpinner.getSelectedItem());
        b.putString("payUseCode", owner.activity.getResources().getStringArray(IdRes.interUseName)[owner.activity.payUseSpinner.getSelectedItemPosition()]);
        b.putString("payRem", owner.activity.payRemInput.getText().toString());
        b.putString("chargeFee", owner.activity.chargeFeeInput.getText().toString());

        if (owner.activity.urgentToggle.isSelected()) {
            b.putString("urgentFlag", "1");
        } else {
            b.putString("urgentFlag", "0");
        }
        ActivityRouter.startActivityWithBundle(owner.activity, AgriculturalInquiryActivity.class, b);

    }

}
