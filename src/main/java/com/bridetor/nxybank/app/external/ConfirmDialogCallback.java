/*
 * Registered as the confirm request's cancel callback, it shows an "outcome unknown" dialog whose
 * hint tells the user to check transfer inquiry rather than resend. The dialog's button is handled
 * by ConfirmDialogClickListener.
 */
package com.bridetor.nxybank.app.external;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.common.base.Callback;
import com.common.view.MessageDialog;

class ConfirmDialogCallback implements Callback {
  final SubmitClickListener adapter;

  ConfirmDialogCallback(SubmitClickListener adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onDone() {
    ConfirmDialogClickListener clickListener = new ConfirmDialogClickListener(this);

    if (adapter.activity.hintText == null) {
      adapter.activity.hintText = new SpannableString("交易已受理，请到转账查询查证交易结果，切勿重复转账！");
    }
    // Offsets 19 to 25 colour 切勿重复转账 red in the default text; any hint already set must be at
    // least 25 characters long.
    adapter.activity.hintText.setSpan(new ForegroundColorSpan(0xffff0000), 19, 25,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    MessageDialog.showResultDialog(adapter.activity, "交易结果未知", adapter.activity.hintText,
      clickListener);
  }
}
