/*
 * Holds a TradeAdapter row's five views, kept as the row tag so recycled rows skip the lookups.
 */
package com.bridetor.nxybank.app.accoutinquiry.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class TradeHolder{
	ImageView icon;
	TextView  amountText;
	TextView  dateText;
	TextView  noteText;
	TextView  balanceText;
	final TradeAdapter adapter;

	TradeHolder(TradeAdapter adapter){
		this.adapter = adapter;
	}
}
