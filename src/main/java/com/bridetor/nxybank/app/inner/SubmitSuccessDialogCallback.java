/*
 * Registered as the confirm request's cancel callback, it shows a result-unknown dialog whose OK
 * button returns to TransferMainActivity.
 */
package com.bridetor.nxybank.app.inner;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.common.base.Callback;
import com.common.view.MessageDialog;

class SubmitSuccessDialogCallback implements Callback {
	final SubmitConfirmClickListener parent;

	SubmitSuccessDialogCallback(SubmitConfirmClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onDone() {
		View.OnClickListener listener = new SubmitDialogOkClickListener
				(this);

		// The text is built only while hintText is null. Later calls reuse it and set the opaque
		// red span on characters 19 to 24 again.
		if (parent.activity.hintText == null) {
			parent.activity.hintText = new SpannableString("交易已受理，请到转账查询查证交易结果，切勿重复转账！");

		}
		// 开始变颜色
		parent.activity.hintText.setSpan(new ForegroundColorSpan(0xffff0000),
				19, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		MessageDialog.showResultDialog(parent.activity, "交易结果未知",
				parent.activity.hintText, listener);

	}
}
