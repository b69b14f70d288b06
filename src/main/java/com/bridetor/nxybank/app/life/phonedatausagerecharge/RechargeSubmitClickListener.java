/*
 * Checks the recharge form in order: paying account, phone number validity, non-empty number, 11
 * characters, package chosen, and price within balance. It stops at the first failure with a
 * toast. When all checks pass, it packs the account, phone number, package, limit id, price and
 * carrier into a Bundle and opens the second recharge step.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import android.os.Bundle;
import android.view.View;

import com.common.base.ActivityRouter;
import com.common.base.InputValidator;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.common.session.AccountStore;

class RechargeSubmitClickListener implements View.OnClickListener {

	final PhoneDateUsageRechargeActivity activity;

	RechargeSubmitClickListener(PhoneDateUsageRechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if ("".equals(activity.payAccountSpinner.getText().toString())) {
			ToastUtils.showShortToast(activity, "请选择付款账户！");
			return;
		}
		if (!InputValidator.validateInputNamed(activity, activity.phoneInput, 0,
				"手机号码")) {
			return;
		}
		if ("".equals(activity.phoneInput.getText().toString())) {
			ToastUtils.showShortToast(activity, "请输入充值的手机号！");
			return;
		}
		if (activity.phoneInput.getText().length() != 11) {
			ToastUtils.showShortToast(activity, "手机号码格式不正确，请重新输入！");
			return;
		}
		// The package label contains this suffix only after FlowPackageSelectListener has run, so
		// the suffix shows that a package was picked.
		if (!activity.discountSelectedView.getText().toString().contains("流量包")) {
			ToastUtils.showShortToast(activity, "请选择需要充值的流量面值！");
			return;
		}
		// amountText is the balance text set by BalanceResponseHandler2. A price text of "12.50元"
		// splits to 12.5, so a 12.5 price against a 10 balance is refused.
		double balance = Double.parseDouble(activity.amountText);
		double realPrice = Double.parseDouble(activity.priceView.getText()
				.toString().split("元")[0]);
		if (realPrice > balance) {
			ToastUtils.showShortToast(activity, "账户可用余额不足");
			return;
		}
		Bundle b = new Bundle();
		int g = activity.payAccountSpinner.getSeletedItem();
		if (g == -1) {
			g = 0;
		} 
		b.putString("payAccount", activity.accountNumbers.get(g).toString());
		b.putString("actv", activity.phoneInput.getText().toString());
		b.putString("flowNumber",
				activity.discountView.getText().toString().split("元")[0]);
		b.putString("limit", activity.openBranch);
		b.putString("tv_yhj", activity.priceView.getText().toString());
		b.putString("postFeeCode", activity.selectedBranch);
		// The registration medium comes from the first signed account, whichever paying account
		// was chosen.
		b.putString("registMedium", AccountStore.getSignedAccounts().get(0)
				.get("registMedium"));
		ActivityRouter.startActivityWithBundle(activity,
				PhoneDataUsageRechargeSecondActivity.class, b);
	}
}
