/*
 * Handles the fee query reply for an external transfer. It shows the returned fee in
 * ExternalTransferActivity, gathers the form's values into a Bundle and opens one of two
 * confirmation screens. The receiving bank name and union bank number come from the CodeTables
 * registry, where BankItemClickListener puts them. A stored isNewCard of 1 selects
 * ExternalTransferInquiryNewActivity, and any other value selects ExternalTransferInquiryActivity.
 * A reply without a Fee field shows a parsing toast and opens nothing.
 */
package com.bridetor.nxybank.app.external;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.IdRes;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.views.TextFilter;
import com.bridetor.nxybank.mitavik.app.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

class InterFeeQueryResponseHandler implements JsonCallback {

    final TransferNextClickListener owner;

    InterFeeQueryResponseHandler(TransferNextClickListener listener) {
        owner = listener;
    }

    @Override
    public void onJsonReceived(JSONObject res) {

        try {

            if (res != null) {

                AppLog.Logger.info("qgy", "InterFeeQueryret:" + res);

                //手续费
                if (res
                        .getString("Fee") != null) {
                    owner.activity.chargeFeeEdit.setText(res
                            .getString("Fee"));
                }

                // Every value is read from the activity's fields when the reply arrives, so any
                // edits made while the query was pending are included.
                Bundle extras = new Bundle();
                extras.putString("payAccount", owner.activity.selectedAccountNo);
                extras.putString("recAccountName", owner.activity.accNameEdit.getText().toString());
                extras.putString("recAccount", owner.activity.recAccountEdit.getText().toString());
                extras.putString("payAmount", owner.activity.payAmountEdit.getText().toString());
                extras.putString("payUse", (String) owner.activity.payUseSpinner.getSelectedItem());
                // Use code takes the entry at the position picked in payUseSpinner; business type
                // always takes the first entry of its resource array.
                extras.putString("payUseCode", owner.activity.getResources().getStringArray(IdRes.interUseCode)[owner.activity.payUseSpinner.getSelectedItemPosition()]);
                extras.putString("busiTypCd", owner.activity.getResources().getStringArray(IdRes.busiTypCd)[0]);
                String payRemTemp = owner.activity.payRemEdit.getText().toString();
                // Whitespace is stripped from the remark before it is passed on.
                String payRem = payRemTemp != null ? TextFilter.stripWhitespace(payRemTemp) : payRemTemp;
                extras.putString("payRem", payRem);

                extras.putString("chargeFee", res
                        .getString("Fee"));

                // The receiving bank type is always 2 in this flow.
                extras.putString("recBankType", "2");
                extras.putString("recAccountOpenBank", (String) CodeTables.registry.get("bankName"));

                extras.putString("unionBankNo", (String) CodeTables.registry.get("unionBankNo"));
                String phoneNo = owner.activity.phoneEdit.getText().toString();
                // An empty phone field is sent as 0000 rather than being left out.
                if (!"".equals(phoneNo) && owner.activity.phoneEdit.getText() != null) {
                    extras.putString("phoneNo", owner.activity.phoneEdit.getText().toString());
                } else {
                    extras.putString("phoneNo", "0000");
                }
                // The isNewCard value is read from the stored preferences each time a reply
                // arrives.
                PreferenceStore preferenceStore = new PreferenceStore(owner.activity);
                int isNewCard = preferenceStore.getInt("isNewCard");

                if (isNewCard == 1) {
                    ActivityRouter.startActivityWithBundle(owner.activity, ExternalTransferInquiryNewActivity.class, extras);
                } else {
                    ActivityRouter.startActivityWithBundle(owner.activity, ExternalTransferInquiryActivity.class, extras);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShortToast(owner.activity, "\u540e\u53f0\u6570\u636e\u89e3\u6790\uff0c\u8bf7\u8054\u7cfb\u670d\u52a1\u5668\u5ba2\u670d\uff01");
        }
    }
}
