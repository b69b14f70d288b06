/*
 * Caches the five views of a recharge-history row so getView skips repeated lookups.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import android.widget.ImageView;
import android.widget.TextView;

class QqRechargeQueryViewHolder {
	TextView date;
	TextView type;
	TextView state;
	TextView price;
	ImageView image;
}
