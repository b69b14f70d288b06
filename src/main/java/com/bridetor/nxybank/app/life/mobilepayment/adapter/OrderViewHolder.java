package com.bridetor.nxybank.app.life.mobilepayment.adapter;

import android.widget.TextView;

/**
 * The views of one payment order row, kept as the row's tag.
 */
class OrderViewHolder {
	TextView info;
	TextView date;
	TextView money;
	TextView status;
}
