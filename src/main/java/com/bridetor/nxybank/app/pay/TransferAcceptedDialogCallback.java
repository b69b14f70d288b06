/*
 * Callback that shows a result-unknown dialog saying the transfer was accepted and must not be
 * repeated, with an OK listener that returns to transfer inquiry.
 */
package com.bridetor.nxybank.app.pay;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.common.base.Callback;
import com.common.view.MessageDialog;

/**
 * 弹出交易结果未知提示框
 */
class TransferAcceptedDialogCallback implements Callback {
    private SpannableString spannable;

    final TransferSubmitClickListener parent;

    TransferAcceptedDialogCallback(TransferSubmitClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDone() {
        View.OnClickListener listener = new TransferAcceptedOkListener(this);
        // The message is built once and reused on later calls.
        if (spannable == null) {
            spannable = new SpannableString("交易已受理，请到转账查询查证交易结果，切勿重复转账!");
        }
        // Characters 19 to 24 (end 25 is exclusive) are drawn red, covering the warning not to
        // repeat the transfer.
        spannable.setSpan(new ForegroundColorSpan(0xFFFF0000), 19, 25,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        MessageDialog.showResultDialog(parent.activity, "交易结果未知",
                spannable, listener);

    }


}
