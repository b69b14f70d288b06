/*
 * Leaves the order-detail screen through ActivityRouter.popActivitiesAndFinish with a count of 3
 * when the title-bar text is tapped.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

//订单详情查询错误处理
class InquiryDetailErrorHandler implements TitleBarClickListener{
	final GameRechargeInquiryDetailActivity activity;
	
	InquiryDetailErrorHandler(GameRechargeInquiryDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onTextClick(String text) {
		ActivityRouter.popActivitiesAndFinish(activity, 3);
	}
	
	
}
