/*
 * Swaps the transaction password field's underline between the focused and normal drawables as
 * focus changes.
 */
package com.bridetor.nxybank.app.external;

import android.view.View;

import com.bridetor.nxybank.DrawableRes;

class SubmitSecondFieldFocusListener implements View.OnFocusChangeListener {
  final ExternalTransferSubmitActivity activity;

  SubmitSecondFieldFocusListener(ExternalTransferSubmitActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean gainFocus) {
    if (gainFocus) {
      activity.confirmCodeLine.setBackgroundResource(DrawableRes.input_focus);
    } else {
      activity.confirmCodeLine.setBackgroundResource(DrawableRes.input_normal);
    }
  }
}
