/*
 * Writes the fee-query reply's Fee string into the amount form's fee field. It falls back to 0.00
 * when the reply is null or Fee cannot be read, and a read failure also shows a toast.
 */
package com.bridetor.nxybank.app.agricultural;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class AgriculturalFeeQueryCallback implements JsonCallback {
    final AgriculturalAmountFocusListener owner;

    AgriculturalFeeQueryCallback(AgriculturalAmountFocusListener owner) {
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
    }
}
