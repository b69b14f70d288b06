/*
 * Highlights the payee name field while it has focus by switching both its icon and its underline
 * to the selected drawables, and restores both normal drawables when focus leaves.
 */
package com.bridetor.nxybank.app.inter;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.bridetor.nxybank.DrawableRes;

/**
 * 收款人文本框高亮处理
 *
 */
class PayFocusHighlightListener implements OnFocusChangeListener {
    final InterActivity activity;

    PayFocusHighlightListener(InterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.accNameIcon.setBackgroundResource(DrawableRes.acc_icon_select2);
            activity.accNameLine.setBackgroundResource(DrawableRes.input_focus);
        } else {
            activity.accNameIcon.setBackgroundResource(DrawableRes.acc_icon_normal);
            activity.accNameLine.setBackgroundResource(DrawableRes.input_normal);
        }
    }
}
