/*
 * Reacts to a chosen data package by showing its name and description and recording its id, index
 * and list price on the activity. It shows the amount to pay with any added coupon subtracted,
 * never below zero.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import android.view.View;

class FlowPackageSelectListener implements FlowLimitSelectListener {

	final PhoneDateUsageRechargeActivity activity;

	FlowPackageSelectListener(PhoneDateUsageRechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFlowLimitSelected(final String name, String value,
			final int index) {
		// value carries the yuan suffix added by FlowLimitResponseHandler, so "10元" parses to
		// 10.0.
		activity.pendingPrice = Double.parseDouble(value.split("元")[0]);
		activity.discountSelectedView
				.setText(name + "流量包");
		activity.resultLayout.setVisibility(View.VISIBLE);
		activity.discountView.setText(name);
		if ("未添加".equals(activity.addDiscountView.getText().toString())) {
			activity.priceView.setText(value);
		} else {
			// the coupon text carries its amount after the currency sign
			double ad = Double.parseDouble(activity.addDiscountView.getText()
					.toString().split("\u00a5")[1]);

			// A 5.0 coupon on a 3.0 package would give -2.0, so 0.00 is shown instead.
			if (activity.pendingPrice - ad <= 0) {
				activity.priceView.setText("0.00元");
			} else {
				double finalprice = activity.pendingPrice - ad;
				activity.priceView.setText(activity.moneyFormat.format(finalprice)
						+ "元");
			}
		}
		activity.openBranch = (String) activity.discountIds.get(index);
		activity.descView.setText("全国可用，即时生效，当月有效，每月限冲3次，4G可用");
		activity.selectedDiscountIndex = index;
	}

}
