/*
 * Closes the charge info screen when any title-bar item is tapped. The passed text is ignored, so
 * every item acts as cancel.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 * 标题栏取消按钮监听器
 */
class ElectricChargeInfoCancelListener implements TitleBarClickListener {
    final ElectricChargeInfoActivity activity;

    ElectricChargeInfoCancelListener(ElectricChargeInfoActivity activity) {
        this.activity = activity;
    }

	@Override
    public void onTextClick(String text) {
		ActivityRouter.finishCurrent(activity);
    }
}
