/*
 * Focus listener that highlights the dynamic password underline, using input_focus while the field
 * has focus and input_normal once it loses it. Only dynamicPassLine changes, and the focused view
 * itself is ignored.
 */
package com.bridetor.nxybank.app.pay;

import android.view.View;

import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.app.inner.InnerTransferSubmitActivity;

/**
 * 输入框获得、失去焦点的处理
 */
class TransferFieldFocusListener implements View.OnFocusChangeListener {
    final InnerTransferSubmitActivity activity;

    TransferFieldFocusListener(InnerTransferSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.dynamicPassLine.setBackgroundResource(DrawableRes.input_focus);
        } else {
            // 恢复样式
            activity.dynamicPassLine.setBackgroundResource(DrawableRes.input_normal);
        }
    }
}
