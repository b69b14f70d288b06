/*
 * Normalizes the transfer amount while it is typed: it limits the amount to two decimal places,
 * turns a lone "." into "0." and drops extra digits after a leading zero, then refreshes the
 * Chinese capital-amount row. Each correction writes back into payAmountEdit, which fires this
 * watcher again with the corrected text.
 */
package com.bridetor.nxybank.app.inner;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.common.base.MoneyFormatter;

class AmountTextWatcher implements TextWatcher {
    final InnerTransferActivity activity;

    private boolean flag = false;

    AmountTextWatcher(final InnerTransferActivity activity) {
        this.activity = activity;
        this.flag = false;
    }

    @Override
    public void afterTextChanged(final Editable s) {
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start,
                                  final int count, final int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, final int start, final int before,
                              final int count) {
        this.activity.payAmountLine
                .setBackgroundResource(com.bridetor.nxybank.DrawableRes.input_normal);
        if (s.toString().contains(".")) {
            // Counts the characters after the dot. For "12.345" that is 6-1-2 = 3, which is more
            // than 2, so the text is cut at indexOf+3 to "12.34" and the cursor moves to its end.
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString()
                        .subSequence(0, s.toString().indexOf(".") + 3);
                this.activity.payAmountEdit.setText(s);
                this.activity.payAmountEdit.setSelection(s.length());
            }
        }
        // substring(0) returns the whole trimmed text, so this matches only an entry of exactly
        // "."; that entry becomes "0." with the cursor after the dot.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            this.activity.payAmountEdit.setText(s);
            this.activity.payAmountEdit.setSelection(2);
        }

        // A leading zero followed by anything other than "." is cut back to the single "0", so
        // "05" becomes "0". The method returns early because setText has already run this watcher
        // again.
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                this.activity.payAmountEdit.setText(s.subSequence(0, 1));
                this.activity.payAmountEdit.setSelection(1);
                return;
            }
        }

        // Reads the field rather than s, so the capital text reflects the text that the
        // corrections above left in place.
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
