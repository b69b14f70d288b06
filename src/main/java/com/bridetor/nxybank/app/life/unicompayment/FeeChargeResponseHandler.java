/*
 * Handles the fee query reply for a payment the user has started, reaching the activity as
 * owner.owner through the PaymentSubmitClickListener that sent the request. It stores three reply
 * values in the main activity and packs the selected account, balance, branch, reply values, phone
 * and amount into a Bundle. It then opens the second payment screen. A stored isNewCard flag
 * decides which of two second screens opens.
 */
package com.bridetor.nxybank.app.life.unicompayment;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.base.MoneyFormatter;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.session.AccountStore;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class FeeChargeResponseHandler implements JsonCallback {
    final PaymentSubmitClickListener owner;

    FeeChargeResponseHandler(PaymentSubmitClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onJsonReceived(JSONObject jsonObject) {
        if (null != jsonObject) {
            try {
                // The reply's msgDesc, msgValue and payAmount go into phoneNumber, feeAmount and
                // customerName. The first two are read back below into the Bundle.
                owner.owner.phoneNumber = jsonObject.getString("msgDesc");
                owner.owner.feeAmount = jsonObject.getString("msgValue");
                owner.owner.customerName = jsonObject.getString("payAmount");
                Bundle bd = new Bundle();
                bd.putString("accountNo", owner.owner.selectedAccount);
                // Account name, medium and currency are added only when signed accounts exist.
                // They are taken at selectedIndex, the index set when the account was chosen.
                if (AccountStore.getSignedAccounts() != null && AccountStore.getSignedAccounts().size() > 0) {
                    bd.putString("accountName", (String) ((Map) AccountStore.getSignedAccounts().get(owner.owner.selectedIndex)).get("accountName"));
                    bd.putString("registMedium", (String) ((Map) AccountStore.getSignedAccounts().get(owner.owner.selectedIndex)).get("registMedium"));
                    bd.putString("currencyType", (String) ((Map) AccountStore.getSignedAccounts().get(owner.owner.selectedIndex)).get("currencyType"));
                }
                bd.putString("balance", owner.owner.payMessage);
                bd.putString("openBank", owner.owner.orderNo);
                bd.putString("msgDesc", owner.owner.phoneNumber);
                bd.putString("msgValue", owner.owner.feeAmount);
                bd.putString("payPhoneNumber", owner.owner.phoneEdit.getText().toString());
                bd.putString("payMoney", MoneyFormatter.formatCurrency(owner.owner.amountEdit.getText().toString()));

                PreferenceStore store = new PreferenceStore(owner.owner);
                // Only a stored value of exactly 1 opens UnicomPaymentSecondNewActivity; any other
                // value opens UnicomPaymentSecondActivity.
                if(store.getInt("isNewCard")==1){
                    ActivityRouter.startActivityWithBundle(owner.owner, UnicomPaymentSecondNewActivity.class, bd);
                }else {
                    ActivityRouter.startActivityWithBundle(owner.owner, UnicomPaymentSecondActivity.class, bd);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showShortToast(owner.owner, "后台数据解析，请联系服务器客服！");
            }
        }
    }
}
