/*
 * Shows the focus drawable on the transaction password underline, confirmCodeLine, while the field
 * has focus, and the normal drawable once focus leaves.
 */
package com.bridetor.nxybank.app.inter;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.bridetor.nxybank.DrawableRes;

/**
 * 交易密码输入框高亮处理
 *
 */
class UrgentCheckFocusListener implements OnFocusChangeListener {
    final InterSubmitActivity activity;

    UrgentCheckFocusListener(InterSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
        	activity.confirmCodeLine.setBackgroundResource(DrawableRes.input_focus);
        } else {
        	activity.confirmCodeLine.setBackgroundResource(DrawableRes.input_normal);
        }
    }
}
