package com.bridetor.nxybank.app.sharesinquiry.adapter;

import android.widget.CompoundButton;

/**
 * A row's radio button: checking it makes its row (the button's id holds the row) the chosen one;
 * the rebind that follows checks it alone and reports it through the SelectionCallback.
 */
class RadioCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final SharesMainAdapter adapter;

	RadioCheckedListener(SharesMainAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (isChecked && adapter.selectedPosition != button.getId()) {
			adapter.selectedPosition = button.getId();
			adapter.notifyDataSetChanged();
		}
	}
}
