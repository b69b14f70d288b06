/*
 * Focus listener for PayeeModifyActivity that, on each focus change, compares the remark field's
 * text with a fixed string.
 */
package com.bridetor.nxybank.app.payee;

import android.view.View;

class PayeeModifyFocusListener implements View.OnFocusChangeListener {
    final PayeeModifyActivity activity;

    PayeeModifyFocusListener(PayeeModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The result of this comparison is not used.
        activity.markEdit.getText().equals("未设置");
    }
}
