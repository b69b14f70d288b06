/*
 * Checks the phone field after each edit. At exactly 11 characters it runs InputValidator with
 * rule 0, and above 11 it shows a toast asking for 11 digits. Shorter input gets no feedback, so
 * typing stays quiet until the length reaches 11.
 */
package com.bridetor.nxybank.app.life.unicompayment;

import android.text.Editable;
import android.text.TextWatcher;

import com.common.base.InputValidator;
import com.common.view.ToastUtils;

class PhoneNumberWatcher implements TextWatcher {
    final UnicomPaymentMainActivity activity;

    PhoneNumberWatcher(UnicomPaymentMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        //手机号码必须为11位
        if (activity.phoneEdit.getText().length() == 11
                && !InputValidator.validateInput(activity,
                activity.phoneEdit, 0)) {
            return;
        }
        if (activity.phoneEdit.getText().length() > 11) {
            ToastUtils.showShortToast(activity, "请输入11位的手机号码");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

}
