/*
 * Keeps the amount field of ExternalTransferActivity in a money shape while the user types, and
 * mirrors it in the capitalized-amount row. Each rule writes the corrected text back with setText
 * and then places the cursor.
 */
package com.bridetor.nxybank.app.external;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.common.base.MoneyFormatter;
import com.bridetor.nxybank.DrawableRes;

class AmountTextWatcher implements TextWatcher {

    final ExternalTransferActivity owner;
    private boolean skipChange;

    AmountTextWatcher(ExternalTransferActivity activity) {
        owner = activity;
        skipChange = false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        owner.payAmountLine.setBackgroundResource(DrawableRes.input_normal);
        // More than two digits after the point are cut off, so 12.345 becomes 12.34 and the cursor
        // moves to the end.
        if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
            s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
            owner.payAmountEdit.setText(s);
            owner.payAmountEdit.setSelection(s.length());
        }
        // A lone point becomes 0. with the cursor after the point.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            owner.payAmountEdit.setText(s);
            owner.payAmountEdit.setSelection(2);
        }

        // A leading zero that is not followed by a point is cut to just 0, so 05 becomes 0 while
        // 0.5 passes.
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1
                && !s.toString().substring(1, 2).equals(".")) {
            owner.payAmountEdit.setText(s.subSequence(0, 1));
            owner.payAmountEdit.setSelection(1);
        } else {
            // This reads the field itself rather than s, so the row reflects the text actually in
            // the field after the rewrites above.
            if (owner.payAmountEdit.getText().toString().isEmpty()) {
                owner.payAmountLargeEdit.setText("");
                owner.largeMoneyRow.setVisibility(View.GONE);
            } else {
                owner.payAmountLargeEdit.setText(MoneyFormatter.toChineseCapital(owner.payAmountEdit.getText().toString()));
                owner.largeMoneyRow.setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
