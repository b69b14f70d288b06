/*
 * Handles title-bar taps on the coupon screen: the left side closes the activity, and any other
 * side opens a titled dialog listing the coupon usage rules, with a ButtonClickListener built
 * around this listener as the dialog's button handler.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;
import com.common.view.MessageDialog;

class CouponTitleBarListener implements TitleBarClickListener {

	final NationPhoneRechargeCouponActivity activity;

	CouponTitleBarListener(NationPhoneRechargeCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String side) {
		// Only the exact string "left" closes the screen; a null or any other side value falls
		// through to the rules dialog.
		if ("left".equals(side)) {
			ActivityRouter.finishCurrent(this.activity);
		} else {// 优惠券使用说明
			final ButtonClickListener btn = new ButtonClickListener(this);
			MessageDialog
					.showTitledDialog(
							activity,
							"温馨提示",
							"1.不同的优惠券面值、有效期和使用限制不尽相同，使用前请认真核对；\n"
									+ "2.一个订单只能使用一张优惠券，不能专用券和通用券同时使用，也不可同一种优惠券用叠用；\n"
									+ "3.优惠券仅可使用一次，一经使用即失效，重复使用无效；\n"
									+ "4.优惠券不得用于其他正在进行的其他优惠活动；\n"
									+ "5.一个订单中的优惠券部分不能退款或折现，使用优惠券购买的订单发生退款后将优惠券返客户；\n"
									+ "6.优惠券绑定订单且付款后，将无法退回；如取消订单，订单中使用的优惠券将自动退还至客户；\n"
									+ "7.优惠券不可兑现，不可开发票；\n"
									+ "8.所有优惠券严谨出售或转让，否则将予以作废处理。", btn);
		}

	}

	
}
