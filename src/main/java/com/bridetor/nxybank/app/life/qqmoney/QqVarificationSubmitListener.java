/*
 * Guards the OK tap. It checks that a password was entered, that the SMS code field passes
 * InputValidator with the argument 4, and that the "security" value equals one exact string. Only
 * then does it disable OK and submit.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import android.view.View;

import com.common.base.InputValidator;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;

class QqVarificationSubmitListener implements View.OnClickListener {
	final QqVarificationActivity activity;

	QqVarificationSubmitListener(QqVarificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 验证密码安全控件是否输入正确
		int passLevel[] = activity.passwordEdit.getPassLevel();
		if (passLevel[0] == 0) {
			activity.passwordEdit.requestFocus();
			ToastUtils.showShortToast(activity, "请输入交易密码！");
			return;
		}
		// 验证短信验证码
		if (!InputValidator.validateInput(activity, activity.confirmCodeInput, 4)) {
			return;
		}
		// 校验安全工具是否开通
		if (!"0010000000".equals(CodeTables.getExtra("security"))) {
			ToastUtils.showShortToast(activity, " 您的账户不支持短信验证，无法进行交易!");
			return;
		}
		// Disabling before submitting blocks a second tap until the submit callback enables the
		// button again.
		activity.okButton.setEnabled(false);
		activity.submitRecharge();
	}
}
