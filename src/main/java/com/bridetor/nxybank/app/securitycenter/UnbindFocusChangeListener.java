/*
 * Switches the background of the activity's confirmLine between DrawableRes.input_focus and
 * DrawableRes.input_normal as the watched view gains or loses focus. Nothing else is changed.
 */
package com.bridetor.nxybank.app.securitycenter;

import android.view.View;

import com.bridetor.nxybank.DrawableRes;

class UnbindFocusChangeListener implements View.OnFocusChangeListener {
    final SettingAccountUnbindleActivity activity;
    UnbindFocusChangeListener(SettingAccountUnbindleActivity settingAccountUnbindleActivity) {
        this.activity =settingAccountUnbindleActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.confirmLine.setBackgroundResource(DrawableRes.input_focus);
        } else {
            activity.confirmLine.setBackgroundResource(DrawableRes.input_normal);
        }
    }
}
