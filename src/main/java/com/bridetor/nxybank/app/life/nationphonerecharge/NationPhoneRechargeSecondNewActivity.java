package com.bridetor.nxybank.app.life.nationphonerecharge;

import com.common.base.JsonCallback;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

/**
 * The second top-up step for the new V盾 (isNewCard 1): the same screen and requests as
 * NationPhoneRechargeSecondActivity, wired to this screen's own helpers.
 */
public class NationPhoneRechargeSecondNewActivity extends NationPhoneRechargeSecondActivity {
	{
		handler = new SecondNewActivityHandler(this);
	}

	@Override
	void bind(TitleBar titleBar, ButtonView nextButton) {
		titleBar.setOnTitleBarClickListener(new SecondNewActivityCloseCallback(this));
		okButton.setOnClickListener(new ButtonClickListener2(this));
		nextButton.setOnClickListener(new SubmitClickListener(this));
		send("iosAccountQuery.do", balanceParams(), new SecondNewSubAccountQueryCallback(this));
	}

	@Override
	JsonCallback submitCallback() {
		return new SignResultCallback(this);
	}

	@Override
	JsonCallback confirmCallback() {
		return new PaymentSuccessCallback(this);
	}

	@Override
	JsonCallback qrCodeCallback() {
		return new QRCodeCallback(this);
	}
}
