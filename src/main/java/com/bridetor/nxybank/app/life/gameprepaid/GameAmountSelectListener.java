/*
 * Recomputes the shown unit amount and total when an amount entry is picked. It reads the card
 * index from the activity's selectedIndex rather than from the position passed in.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import com.common.base.MoneyFormatter;
import com.common.callback.IndexListener;

class GameAmountSelectListener implements  IndexListener { 
	final GameMainActivity activity;

	GameAmountSelectListener(GameMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onIndex(int position) {
		activity.totalLimit = Float.parseFloat((String) activity.priceList
				.get(activity.selectedIndex));
		activity.limitView.setText("¥"
				+ MoneyFormatter.formatAmount(""
						+ String.valueOf(activity.totalLimit)));
		// The total is the selectedIndex entry of limitList times the quantity text; for example
		// "50" and "3" give 150.0. A non-numeric quantity throws NumberFormatException.
		activity.totalPrice = Float.parseFloat((String) activity.limitList
				.get(activity.selectedIndex))
				* Integer.parseInt(activity.numberSpinner.getText().toString());
		activity.limitTotalView.setText("¥"
				+ MoneyFormatter.formatAmount("" + String.valueOf(activity.totalPrice)));
		
		System.out.println(activity.totalPrice);
	}
}
