/*
 * Shows a result dialog with a fixed notice, part of it in red. Its confirm button is a
 * NoticeConfirmListener, which closes the dialog and leads to the inquiry screen.
 */
package com.bridetor.nxybank.app.life.unicompayment;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.common.base.Callback;
import com.common.view.MessageDialog;

class TransferNoticeAction implements Callback {

    private SpannableString noticeText;

    final UnicomPaymentConfirmClickListener owner;

    TransferNoticeAction(UnicomPaymentConfirmClickListener owner){
        this.owner = owner;
    }

    @Override
    public void onDone() {
        final android.view.View.OnClickListener confirm = new NoticeConfirmListener(this);

        if (noticeText == null) {
            noticeText = new SpannableString("交易已受理，请到充值缴费查询查证交易结果，切勿重复转账！");
        }
        // The notice string is built once and reused. Each call adds another red span over
        // characters 21 to 27, with the end excluded.
        noticeText.setSpan(new ForegroundColorSpan(Color.RED), 21, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        MessageDialog.showResultDialog(owner.activity, "交易结果未知", noticeText, confirm);
    }

}
