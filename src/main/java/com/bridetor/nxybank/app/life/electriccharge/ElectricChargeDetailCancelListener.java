/*
 * Closes the record detail screen when any title-bar text is tapped. The tapped text is never
 * checked, so every item acts as cancel.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 * 标题栏取消按钮监听器
 */
class ElectricChargeDetailCancelListener implements TitleBarClickListener {
    final ElectricChargeRecordDetailActivity activity;

    ElectricChargeDetailCancelListener(ElectricChargeRecordDetailActivity activity) {
        this.activity = activity;
    }

	@Override
    public void onTextClick(String text) {
		ActivityRouter.finishCurrent(activity);
    }
}
