/*
 * Serves as the cancel callback of the step-2 payment request. It shows a "result unknown" dialog
 * that tells the user to check the outcome on the inquiry page, and ResultDialogClickListener
 * handles the dialog's button.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.common.base.Callback;
import com.common.view.MessageDialog;

class PayResultCallback implements Callback {

    final PayClickListener payClickListener;

	private SpannableString message;

    PayResultCallback(PayClickListener listener) {
    	payClickListener = listener;
    }

    @Override
    public void onDone() {

        ResultDialogClickListener resultListener = new ResultDialogClickListener(this);
        if (message == null) {
        	message = new SpannableString("交易已受理，请到充值缴费查询查证交易结果，切勿重复转账！");
		}
        // Offsets 21 to 27 color the closing warning clause red, stopping before the final mark;
        // the message is 28 characters long, so changing the text means moving these offsets.
        message.setSpan(new ForegroundColorSpan(Color.RED), 21, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        MessageDialog.showResultDialog(payClickListener.paymentActivity, "交易结果未知",
                message ,
                resultListener);
    }

}
