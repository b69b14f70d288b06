/*
 * Highlights the amount field's underline while it has focus, and checks the entered amount with
 * InputValidator rule 5 when focus leaves a non-empty field.
 */
package com.bridetor.nxybank.app.inter;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.common.base.InputValidator;
import com.bridetor.nxybank.DrawableRes;

/**
 * 转账金额合法性检查
 *
 */
class AmountFocusValidator implements OnFocusChangeListener {

    final InterActivity activity;

    AmountFocusValidator(InterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.payAmountLine.setBackgroundResource(DrawableRes.input_focus);
        } else {
            activity.payAmountLine.setBackgroundResource(DrawableRes.input_normal);
            if(!activity.payAmountInput.getText().toString().isEmpty()){
            	 if(activity.bankSelected){	
            		   // 上次校验失败时跳过本次校验并复位标志
            		   activity.bankSelected = false;
            	 } else {
            	      // On failure the flag is set and focus is cleared, so the next non-empty
            	      // blur only resets the flag and the one after it validates again.
            	      if (!InputValidator.validateInput(activity, activity.payAmountInput, 5)) {
            	         activity.bankSelected = true;
            	         activity.payAmountInput.clearFocus();
            	      }
            	 }
            }
        }
    }
}
