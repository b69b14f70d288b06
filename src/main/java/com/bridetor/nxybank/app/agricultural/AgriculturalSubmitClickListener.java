/*
 * Delegates every tap on its view to AgriculturalSubmitActivity.requestCaptcha, without inspecting
 * the view.
 */
package com.bridetor.nxybank.app.agricultural;

import android.view.View;

class AgriculturalSubmitClickListener implements View.OnClickListener {

    final AgriculturalSubmitActivity activity;

    AgriculturalSubmitClickListener(AgriculturalSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.requestCaptcha();
    }

}
