/*
 * Holds a SubAccountAdapter row's three views, kept as the row tag so recycled rows skip the
 * lookups.
 */
package com.bridetor.nxybank.app.accoutinquiry.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class SubAccountHolder{
	ImageView icon;
	TextView amountText;
	TextView dateText;
	final SubAccountAdapter adapter;

	SubAccountHolder(SubAccountAdapter adapter){
		this.adapter = adapter;
	}
}
