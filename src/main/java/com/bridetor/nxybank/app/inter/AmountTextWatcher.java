/*
 * Limits what the amount field accepts as the user types: at most two decimal places, a lone
 * leading dot becomes "0.", and a leading zero may only be followed by a dot. Each correction
 * writes the corrected text back into payAmountInput and moves the cursor to its end.
 */
package com.bridetor.nxybank.app.inter;

import android.text.Editable;
import android.text.TextWatcher;

import com.bridetor.nxybank.DrawableRes;

/**
 * 转账金额文本框监听
 *
 */
class AmountTextWatcher implements TextWatcher {
    final InterActivity activity;
    private boolean flag;
    
    AmountTextWatcher(InterActivity activity) {
        this.activity = activity;
        this.flag = false;
    }

    @Override
//  s 输入框中改变后的字符串信息 
//  start 输入框中改变的开始位置  
//  before 被替换的原有字符数 
//  count 新输入的字符数 
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.payAmountLine.setBackgroundResource(DrawableRes.input_normal);
        
        
        
        // 当输入金额输入两位小数后，后面的数字不能输入
        if (s.toString().contains(".")) {
            // Counts the digits after the dot: for "12.345" the dot is at 2, so 6 - 1 - 2 = 3
            // exceeds 2 and the text is cut to "12.34".
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                activity.payAmountInput.setText(s);
                activity.payAmountInput.setSelection(s.length());
            }
        }
        String currentZero = s.toString().trim().substring(0);
        // 当第一位输入.自动补零
        if (currentZero.equals(".")) {
            s = "0" + s;
            activity.payAmountInput.setText(s);
            activity.payAmountInput.setSelection(2);
        }
        // 当前输入第一位不能为"0",除非是输入0.小数
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
            // For "05" the second character is not a dot, so the field falls back to "0"; "0.5" is
            // left alone.
            if (!s.toString().substring(1, 2).equals(".")) {
                activity.payAmountInput.setText(s.subSequence(0, 1));
                activity.payAmountInput.setSelection(1);
                return;
            }
        }
       
        
    }

    /**
     * s 输入框中变化后的的内容
     */
    @Override
    public void afterTextChanged(Editable s) {
    	
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

}
