/*
 * The close button on the result screen also calls ActivityRouter.clearToMain, matching the title
 * bar handling.
 */
package com.bridetor.nxybank.app.life.unicompayment;

import android.view.View;

import com.common.base.ActivityRouter;

class ResultCloseClickListener implements View.OnClickListener {
	final UnicomPaymentResultActivity owner;
	ResultCloseClickListener(UnicomPaymentResultActivity owner)
	{
		this.owner = owner;
	}

	@Override
    public void onClick(View v) {
		ActivityRouter.clearToMain(owner);
    }
}
