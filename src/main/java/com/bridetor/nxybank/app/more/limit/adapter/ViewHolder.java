/*
 * Caches the eight TextViews of one LimitAdapter row so that a recycled row skips findViewById.
 */
package com.bridetor.nxybank.app.more.limit.adapter;

import android.widget.TextView;

final class ViewHolder {
	
	final LimitAdapter adapter;
	ViewHolder(LimitAdapter adapter) { this.adapter = adapter; }
	
	TextView keyText1;
	TextView valueText1;
	
	TextView keyText2;
	TextView valueText2;
	
	TextView keyText3;
	TextView valueText3;
	
	TextView keyText4;
	TextView valueText4;
}
