/*
 * Copies the chosen payUseSpinner item into payUseEdit. Choosing 其他 hides the spinner and clears
 * the field instead, leaving it empty for typing.
 */
package com.bridetor.nxybank.app.inner;

import android.view.View;
import android.widget.AdapterView;

class TransferSpinnerItemListener implements AdapterView.OnItemSelectedListener {

	final InnerTransferActivity activity;

	TransferSpinnerItemListener(InnerTransferActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// The selected item is read from the spinner itself rather than from the position
		// argument.
		activity.payUseEdit.setText(activity.payUseSpinner.getSelectedItem()
				.toString());
		if (activity.payUseSpinner.getSelectedItem().toString().equals("其他")) {
			activity.payUseSpinner.setVisibility(View.GONE);
			activity.payUseEdit.setText("");
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// do nothing
	}
}
