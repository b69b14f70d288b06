/*
 * Opens a SpinnerView's item list on click, or runs its clickInterceptor instead when
 * interceptClick is set.
 */
package com.common.view;

import android.view.View;

class SpinnerClickListener implements View.OnClickListener {
	final SpinnerView spinner;

	SpinnerClickListener(SpinnerView spinner) {
		this.spinner = spinner;
	}

	@Override
	public void onClick(View v) {
		if (spinner.interceptClick) {
			spinner.clickInterceptor.run();
		} else {
			spinner.showList();
		}
	}
}
