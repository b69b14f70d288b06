/*
 * Dialog index listener for the Yi screen. Any choice other than -1 sets allTransferToggle to the
 * guan drawable, marks allTransferOn true, clears amountEdit and makes it focusable and focused. A
 * -1 index leaves everything unchanged.
 */
package com.bridetor.nxybank.app.financing;

import com.common.callback.IndexListener;
import com.bridetor.nxybank.DrawableRes;

class TransitorilyYiDialogCallback implements IndexListener{
	final FinancingTransitorilyLonginquityYiActivity activity;

	TransitorilyYiDialogCallback(
			FinancingTransitorilyLonginquityYiActivity activity) {
		super();
		this.activity = activity;
	}

	public void onIndex(int index) {
		if(index!=-1) {
			activity.allTransferToggle.setBackgroundResource(DrawableRes.guan);
			activity.allTransferOn = true;
			activity.amountEdit.setText(null);
			activity.amountEdit.setFocusableInTouchMode(true);
			activity.amountEdit.setFocusable(true);
			activity.amountEdit.requestFocus();
		}
		
	}
	
}
