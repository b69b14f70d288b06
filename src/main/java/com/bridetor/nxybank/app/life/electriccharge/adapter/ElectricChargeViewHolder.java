package com.bridetor.nxybank.app.life.electriccharge.adapter;

import android.widget.TextView;

/** The four text views of one record row, kept in the row's tag. */
class ElectricChargeViewHolder {
	TextView infoText;
	TextView dateText;
	TextView moneyText;
	TextView statusText;
}
