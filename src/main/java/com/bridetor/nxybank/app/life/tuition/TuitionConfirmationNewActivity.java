package com.bridetor.nxybank.app.life.tuition;

import android.view.View;

import com.common.base.JsonCallback;
import com.common.callback.TitleBarClickListener;
import com.bridetor.nxybank.mitavik.app.SignResult;

/**
 * 学费缴费确认 for the new V盾 (stored isNewCard 1): the same screen and routes as
 * TuitionConfirmationActivity (SignHelper itself speaks to the new card), with this screen's own
 * listeners.
 */
public class TuitionConfirmationNewActivity extends TuitionConfirmationActivity {

	{
		handler = new SignHandler(this);
	}

	@Override
	TitleBarClickListener titleListener() {
		return new FinishCallback(this);
	}

	@Override
	View.OnClickListener smsListener() {
		return new NewConfirmClickListener(this);
	}

	@Override
	View.OnClickListener signListener() {
		return new NewCancelClickListener(this);
	}

	@Override
	JsonCallback step1Callback() {
		return new NewSignStepCallback(this);
	}

	@Override
	JsonCallback qrCallback() {
		return new NewQrSubmitCallback(this);
	}

	@Override
	JsonCallback resultCallback() {
		return new NewResultCallback(this);
	}

	final void requestPayStep1() {
		submitFirstStep();
	}

	final SignResult buildPayRequest() {
		return signPayment();
	}

	final void onPayResult(SignResult result) {
		handleStep1Result(result);
	}
}
