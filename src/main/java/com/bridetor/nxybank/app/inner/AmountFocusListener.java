/*
 * Reacts to the amount field gaining or losing focus. It switches the underline drawable and, when
 * focus is lost, refreshes the Chinese capital-amount row from the typed digits.
 */
package com.bridetor.nxybank.app.inner;

import android.view.View;

import com.common.base.MoneyFormatter;

class AmountFocusListener implements View.OnFocusChangeListener {
    final InnerTransferActivity activity;

    AmountFocusListener(final InnerTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        if (hasFocus) {
            this.activity.payAmountLine.setBackgroundResource(com.bridetor.nxybank.DrawableRes.input_focus);
        } else {
            this.activity.payAmountLine.setBackgroundResource(com.bridetor.nxybank.DrawableRes.input_normal);
            // With no amount typed, the capital text is cleared and its row hidden; otherwise the
            // converted text is shown in the row.
            if (this.activity.payAmountEdit.getText().toString().isEmpty()) {
                this.activity.payAmountLargeEdit.setText("");
                this.activity.largeMoneyLayout.setVisibility(View.GONE);
            } else {
                this.activity.payAmountLargeEdit.setText(MoneyFormatter.toChineseCapital(this.activity.payAmountEdit
                        .getText().toString()));
                this.activity.largeMoneyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

}
