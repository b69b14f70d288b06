package com.bridetor.nxybank.app.sharesinquiry.adapter;

/** Told which row of SharesMainAdapter is chosen: (1, row). */
public interface SelectionCallback {

	void onSelectionChanged(int selected, int position);
}
