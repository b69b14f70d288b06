/*
 * Turns a successful transfer pre-check reply into the inquiry step. It copies the form's current
 * field values, the reply's challenge and chargeFee, and the urgent and phone settings into a
 * bundle, then starts InterInquiryActivity. It also stores the payee toggle state in CodeTables as
 * the text "true" or "false".
 */
package com.bridetor.nxybank.app.inter;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.IdRes;

/**
 * 转账上送请求响应回调
 *
 */
class TransferResponseHandler implements JsonCallback {

    final TransferSubmitListener listener;

    TransferResponseHandler(TransferSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onJsonReceived(JSONObject json) {

        try {
            if (json != null) {
                Bundle bundle = new Bundle();
                bundle.putString("recAccountName", listener.activity.accNameInput.getText().toString());//收款方账户名称
                bundle.putString("recAccount", listener.activity.recAccountInput.getText().toString());//收款方账号
                bundle.putString("payAmount", listener.activity.payAmountInput.getText().toString());//转账金额
                bundle.putString("payUse", (String) listener.activity.payUseSpinner.getSelectedItem());//用途名称
                // The use code is looked up in the interUseName array at the spinner's position,
                // so that array must line up index by index with the spinner's entries.
                bundle.putString("payUseCode", (String) listener.activity.getResources().getStringArray(IdRes.interUseName)[listener.activity.payUseSpinner.getSelectedItemPosition()]);//用途编号
                bundle.putString("payRem", listener.activity.payRemInput.getText().toString());//汇款附言
                bundle.putString("recAccountOpenBank", listener.activity.recAccountOpenBankView.getText().toString());//收款方开户行
                // A reply without challenge or chargeFee throws here, so no page is opened and the
                // error toast is shown.
                bundle.putString("challenge", json.getString("challenge"));
                bundle.putString("chargeFee", json.getString("chargeFee"));
                // The toggle already reflects the 50000 rule, because TransferSubmitListener
                // forces it on for amounts of 50000 or more before sending.
                bundle.putString("urgentFlag", listener.activity.urgentFlagToggle.isChecked() ? "1" : "0");
				// "0000" marks an empty phone field; ConfirmSubmitListener leaves phoneNo out of
				// its request for that value.
				if(listener.activity.phoneInput.getText() == null || listener.activity.phoneInput.getText().toString().equals("")){
					bundle.putString("phoneNo", "0000");
				}else{
					bundle.putString("phoneNo", listener.activity.phoneInput.getText().toString());
				}
				
				CodeTables.putExtra("payeeTogglButtonChecked", listener.activity.payeeToggle.isChecked() + "");
                ActivityRouter.startActivityWithBundle(listener.activity, InterInquiryActivity.class, bundle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShortToast(listener.activity, "后台数据解析，请联系服务器客服！");
        }
    }

}
