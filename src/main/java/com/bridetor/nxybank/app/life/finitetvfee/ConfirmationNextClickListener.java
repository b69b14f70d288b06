/*
 * Handles the confirmation screen's next button. It validates the entered amount and checks it
 * against the allowed range and the displayed available balance. It then packs the payment details
 * into a Bundle and opens one of two payment-information screens. The paying account comes from
 * the shared CodeTables.count index into AccountStore's account list, and the stored isNewCard
 * flag picks the screen.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import android.os.Bundle;
import android.view.View;

import com.common.base.ActivityRouter;
import com.common.base.InputValidator;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.session.AccountStore;

class ConfirmationNextClickListener implements View.OnClickListener {
	final FiniteTVFeeConfirmationActivity activity;

	ConfirmationNextClickListener(FiniteTVFeeConfirmationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (InputValidator.validateInput(activity,
				activity.payAmountEdit, 5)) {
			String amount = activity.payAmountEdit.getText().toString();
			
			Double temp1 =Double.parseDouble(amount);
			// Bounds are inclusive: 10 and 2000 pass, while 9.99 or 2000.01 are refused.
			if(temp1> 2000 || temp1<10){
				ToastUtils.showShortToast(activity, "输入的金额应为10元-2000元。");
			}else{
				// Spaces, the 元 unit and the thousands commas are removed from the displayed
				// balance before it is parsed.
				String account = this.activity.accountMoneyText.getText()
						.toString().replaceAll(" ", "").replace("元", "").replace(",", "");
				double temp = 0.0D;
				double temp2 = 0.0D;

				try {
					temp = Double.parseDouble(account);
					temp2 = Double.parseDouble(amount);
				}
				catch (NumberFormatException e) {
					e.printStackTrace();
					// An unparsable balance label ends the click silently, with no toast.
					return;
				}

				// Only an amount strictly above the balance is refused, so 100 against a 100.00
				// balance goes ahead.
				if (temp2 > temp) {
					ToastUtils.showShortToast(this.activity, "账户可用余额不足！");
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("payUse", AccountStore.getAccountNos().get(CodeTables.count).toString());
					bundle.putString("payAmount", activity.payAmountEdit
							.getText().toString().trim());
					bundle.putString("msgValue", activity.intent.getStringExtra("msgValue"));
					bundle.putString("msgDesc", activity.intent.getStringExtra("msgDesc"));
					PreferenceStore storage = new PreferenceStore(activity);
					// Only a stored value of exactly 1 selects the new-card screen; any other
					// value takes the other one.
					if(storage.getInt("isNewCard") == 1){
						ActivityRouter.startActivityWithBundle(activity, FiniteTVFeePaymentInformationNewActivity.class, bundle);
					}else{
						ActivityRouter.startActivityWithBundle(activity, FiniteTVFeePaymentInformationActivity.class, bundle);
					}
				}
			}
		}
	}
}
