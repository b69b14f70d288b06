/*
 * Stores the picked school's index as pendingIndex, which later indexes schoolIds and schoolNames
 * when requests are built.
 */
package com.bridetor.nxybank.app.life.tuition;

import com.common.callback.IndexListener;

class SchoolSelectListener implements IndexListener {
	final TuitionMainActivity activity;

	SchoolSelectListener(TuitionMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onIndex(int position) {
		activity.pendingIndex = position;
	}
}
