/*
 * Switches the receiving account field's underline, recAccountLine, to the focus drawable while
 * the field has focus and back to the normal drawable once focus leaves.
 */
package com.bridetor.nxybank.app.inter;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.bridetor.nxybank.DrawableRes;

/**
 * 收款账号文本框高亮处理
 *
 */
class SingleFieldFocusListener implements OnFocusChangeListener {
    final InterActivity activity;

    SingleFieldFocusListener(InterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.recAccountLine.setBackgroundResource(DrawableRes.input_focus);
            
        } else {
            activity.recAccountLine.setBackgroundResource(DrawableRes.input_normal);
            
        }
    }
}
