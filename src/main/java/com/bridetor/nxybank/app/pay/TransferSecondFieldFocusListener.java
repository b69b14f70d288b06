/*
 * Focus listener that highlights the confirm code underline, using input_focus while the field has
 * focus and input_normal once it loses it. Only confirmCodeLine changes, whatever view is passed
 * in.
 */
package com.bridetor.nxybank.app.pay;

import android.view.View;

import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.app.inner.InnerTransferSubmitActivity;

/**
 * 输入框获得、失去焦点的处理
 */
class TransferSecondFieldFocusListener implements View.OnFocusChangeListener {
    final InnerTransferSubmitActivity activity;

    TransferSecondFieldFocusListener(InnerTransferSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.confirmCodeLine.setBackgroundResource(DrawableRes.input_focus);
        } else {
            // 恢复样式
            activity.confirmCodeLine.setBackgroundResource(DrawableRes.input_normal);
        }
    }
}
