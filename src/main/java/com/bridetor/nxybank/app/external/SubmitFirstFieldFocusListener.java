/*
 * Swaps the dynamic code field's underline between the focused and normal drawables as focus
 * changes.
 */
package com.bridetor.nxybank.app.external;

import android.view.View;

import com.bridetor.nxybank.DrawableRes;

class SubmitFirstFieldFocusListener implements View.OnFocusChangeListener {
  final ExternalTransferSubmitActivity activity;

  SubmitFirstFieldFocusListener(ExternalTransferSubmitActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean gainFocus) {
    if (gainFocus) {
      activity.dynamicPassLine.setBackgroundResource(DrawableRes.input_focus);
    } else {
      activity.dynamicPassLine.setBackgroundResource(DrawableRes.input_normal);
    }
  }
}
