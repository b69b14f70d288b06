/*
 * Tracks the recorded open payee row: any action from a different row shrinks the previously
 * recorded row, and a state of 2 makes the reporting row the new openSlideView.
 */
package com.bridetor.nxybank.app.payee.adapter;

import android.view.View;

import com.bridetor.nxybank.app.payee.PayeeItemActionListener;
import com.bridetor.nxybank.app.payee.SlideView;

class SlideStateListener implements PayeeItemActionListener {
	final PayeeAdapter adapter;

	SlideStateListener(PayeeAdapter payeeadapter) {

		adapter = payeeadapter;
	}

	@Override
	public void onAction(View pview, int position) {
		if (adapter.openSlideView != null && adapter.openSlideView != pview) {
			adapter.openSlideView.shrink();
		}

		if (position == 2) {
			adapter.openSlideView = (SlideView) pview;
		}
	}

}
