/*
 * Checks the confirm-payment form before a recharge is submitted: an empty trade password, the
 * code check in InputValidator and the account's security setting each stop the submit. Only when
 * all three pass does it disable okButton and call submitRecharge on the activity.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import android.view.View;

import com.common.base.InputValidator;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;

//确定支付
class ConfirmPaymentSubmitClickListener implements View.OnClickListener{
	final GameConfirmPaymentActivity activity;
	
	ConfirmPaymentSubmitClickListener(GameConfirmPaymentActivity activity){
		this.activity = activity;
	}

	@Override
		public void onClick(View v) {
			// 确认按钮，提交交易
			if ("".equals(activity.passwordEdit.getText().toString())) {
				// Focus goes back to the password box so the user can type at once.
				activity.passwordEdit.requestFocus();
				ToastUtils.showShortToast(activity, "请输入交易密码！");
			} else if (InputValidator.validateInput(activity, activity.mobileCodeEdit, 4)) {
				// The stored security value must match this exact string; any other value, null
				// included, blocks the trade.
				if (!"0010000000".equals(CodeTables.getExtra("security"))) {
					ToastUtils.showShortToast(activity, " 您的账户不支持短信验证，无法进行交易!");
				} else {
					// The button is disabled before the submit so it can't be pressed twice;
					// PrepaidPaymentResultHandler turns it back on when a payment reply arrives.
					activity.okButton.setEnabled(false);
					activity.submitRecharge();
				}
			}
		}
		
	}
