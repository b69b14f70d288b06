/*
 * Handles a pick in a SpinnerView's list: it closes the current MessageDialog, shows the item's
 * text, records the selection and index, then notifies onItemSelectedListener.
 */
package com.common.view;

import android.view.View;
import android.widget.AdapterView;

class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
	final SpinnerView spinner;

	SpinnerItemClickListener(SpinnerView spinner) {
		this.spinner = spinner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MessageDialog.dismissDialog();
		// items must hold CharSequence values, otherwise this cast throws ClassCastException.
		spinner.textView.setText((CharSequence) spinner.items.get(position));
		spinner.selected = true;
		spinner.selectedIndex = position;
		if (spinner.onItemSelectedListener != null) {
			spinner.onItemSelectedListener.onIndex(position);
		}
	}
}
