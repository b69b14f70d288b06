package com.bridetor.nxybank.app.life.finitetvfee.adapter;

import android.widget.TextView;

/** The four text views of one record row, kept in the row's tag. */
class FeeRecordViewHolder {
	TextView amountText;
	TextView payAmountText;
	TextView dateText;
	TextView stateText;
}
