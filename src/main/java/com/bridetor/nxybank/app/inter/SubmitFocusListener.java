/*
 * Shows the focus drawable on the dynamic password underline, dynamicPassLine, while that field
 * has focus, and the normal drawable once focus leaves.
 */
package com.bridetor.nxybank.app.inter;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.bridetor.nxybank.DrawableRes;

/**
 * 动态口令文本框高亮处理
 *
 */
class SubmitFocusListener implements OnFocusChangeListener {
    final InterSubmitActivity activity;

    SubmitFocusListener(InterSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.dynamicPassLine.setBackgroundResource(DrawableRes.input_focus);
        } else {
            activity.dynamicPassLine.setBackgroundResource(DrawableRes.input_normal);
        }
    }
}
