/*
 * Swaps the background of the payment screen's confirmCodeLine between the focused and normal
 * input drawables as the watched field gains or loses focus.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import android.view.View;

import com.bridetor.nxybank.DrawableRes;

class InputFocusListener implements View.OnFocusChangeListener {

    final ElectricChargePaymentActivity paymentActivity;

    InputFocusListener(ElectricChargePaymentActivity activity) {
        this.paymentActivity = activity;
    }

    @Override
    public void onFocusChange(View view , boolean has) {
        if (has) {
            paymentActivity.confirmCodeLine.setBackgroundResource(DrawableRes.input_focus);
        } else {
            paymentActivity.confirmCodeLine.setBackgroundResource(DrawableRes.input_normal);
        }
    }

}
