/*
 * Keeps the Yi screen's amount input in money form and mirrors it in Chinese capitals.
 * onTextChanged rewrites amountEdit to trim decimals past two places, to turn a lone "." into "0."
 * and to drop digits after a leading zero. afterTextChanged shows or hides the capital-amount hint
 * views from the final text.
 */
package com.bridetor.nxybank.app.financing;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.common.base.MoneyFormatter;

class TransitorilyYiAmountWatcher implements TextWatcher{
	
	final FinancingTransitorilyLonginquityYiActivity activity;

	TransitorilyYiAmountWatcher(
			FinancingTransitorilyLonginquityYiActivity activity) {
		super();
		this.activity = activity;
	}

	public void afterTextChanged(Editable s) {
		String amount=s.toString().trim();
		// A leading dot is read as zero, e.g. ".5" becomes "0.5", before the digit check.
		if (amount.startsWith(".")) amount="0"+amount;
		// Anything not starting with a digit, including empty text, hides both hint views.
		if(!amount.matches("[0123456789].*")) amount="";
		if("".equals(amount)){
			activity.amountHintLayout.setVisibility(View.GONE);
			activity.amountHintView.setVisibility(View.GONE);
		}else{
			activity.amountHintLayout.setVisibility(View.VISIBLE);
			activity.amountHintView.setVisibility(View.VISIBLE);
			activity.amountHintText.setText(MoneyFormatter.toChineseCapital(MoneyFormatter.stripYuanSuffix(amount)));
		}
		
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if(s.toString().contains(".")){
			// Counts digits after the dot, e.g. "12.345": length 6, dot at 2, 6-1-2 = 3 > 2, so
			// the text is cut to "12.34" and the cursor moved to its end.
			if(s.length() - 1 - s.toString().indexOf(".") > 2){
				s = s.toString().subSequence(0, 
						s.toString().indexOf(".") + 3);
				activity.amountEdit.setText(s);
				activity.amountEdit.setSelection(s.length());
			}
			
		}
		// A lone "." becomes "0." with the cursor after the dot, at position 2.
		if(s.toString().trim().substring(0).equals(".")){
			s = "0" + s;
			activity.amountEdit.setText(s);
			activity.amountEdit.setSelection(2);
		}

		if(s.toString().startsWith("0")
				&& s.toString().trim().length() > 1){
			// "0." and longer decimals are kept. Any other digit after a leading zero is dropped,
			// e.g. "05" becomes "0".
			if(s.toString().substring(1, 2).equals(".")){
			}else{
				activity.amountEdit.setText(s.subSequence(0, 1));
				activity.amountEdit.setSelection(1);
			}
		}
		
		
		
		
	}
	
}
