/*
 * Switches the remark field's underline, payRemLine, to the focus drawable when the field gains
 * focus and back to the normal drawable when it loses focus.
 */
package com.bridetor.nxybank.app.inter;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.bridetor.nxybank.DrawableRes;

/**
 * 附言文本框高亮处理
 *
 */
class FieldFocusListener implements OnFocusChangeListener {
    final InterActivity activity;

    FieldFocusListener(InterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.payRemLine.setBackgroundResource(DrawableRes.input_focus);
        } else {
            activity.payRemLine.setBackgroundResource(DrawableRes.input_normal);
        }
    }
}
