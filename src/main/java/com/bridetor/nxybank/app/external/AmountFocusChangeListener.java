/*
 * Reacts to focus changes on the amount field of ExternalTransferActivity by toggling its
 * underline. When focus leaves the field, it also refreshes the capitalized-amount row and the fee
 * row.
 */
package com.bridetor.nxybank.app.external;

import android.view.View;

import com.common.base.MoneyFormatter;
import com.bridetor.nxybank.DrawableRes;

class AmountFocusChangeListener implements View.OnFocusChangeListener {

    final ExternalTransferActivity owner;

    AmountFocusChangeListener(ExternalTransferActivity activity) {
        owner = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            owner.payAmountLine.setBackgroundResource(DrawableRes.input_focus);
        } else {
            owner.payAmountLine.setBackgroundResource(DrawableRes.input_normal);
            // An empty amount hides both the capitalized-amount row and the handling-fee row and
            // clears their texts.
            if (owner.payAmountEdit.getText().toString().isEmpty()) {
                owner.payAmountLargeEdit.setText("");
                owner.largeMoneyRow.setVisibility(View.GONE);
                owner.chargeFeeEdit.setText("");
                owner.handFeeRow.setVisibility(View.GONE);
            } else if (owner.hasBankSelected) {
                owner.hasBankSelected = false;
            } else {
                owner.payAmountLargeEdit.setText(MoneyFormatter.toChineseCapital(owner.payAmountEdit.getText().toString()));
                owner.largeMoneyRow.setVisibility(View.VISIBLE);
                // The fee row is shown, with an empty fee, only while the urgent layout is hidden.
                if (owner.urgentLayout.getVisibility() == View.GONE) {
                    owner.chargeFeeEdit.setText("");
                    owner.handFeeRow.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
