/*
 * Opens the inquiry search screen from the result screen and passes on challenge and accountNo
 * from the result screen's intent extras. Without extras the new Bundle stays empty, and the
 * inquiry screen still opens.
 */
package com.bridetor.nxybank.app.life.unicompayment;

import android.os.Bundle;
import android.view.View;

import com.common.base.ActivityRouter;

class ResultInquiryClickListener implements View.OnClickListener{
	final UnicomPaymentResultActivity owner;
	ResultInquiryClickListener(UnicomPaymentResultActivity owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
        Bundle bundle = owner.getIntent().getExtras();
        
        Bundle newb = new Bundle();
        if (null != bundle) {
        	newb.putString("challenge", bundle.getString("challenge"));
        	newb.putString("accountNo", bundle.getString("accountNo"));
        }
        ActivityRouter.startActivityWithBundle(owner, UnicomPaymentInquiryMainActivity.class, newb);
	}
}
