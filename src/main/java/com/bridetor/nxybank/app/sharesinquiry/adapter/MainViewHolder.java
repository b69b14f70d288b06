package com.bridetor.nxybank.app.sharesinquiry.adapter;

import android.widget.RadioButton;
import android.widget.TextView;

/** The views of one row of SharesMainAdapter. */
class MainViewHolder {
	TextView stockAcctText;
	TextView stockBgnDtText;
	TextView openBrchNmText;
	TextView merchAcctText;
	TextView quaStockNumText;
	TextView investNumText;
	RadioButton radioSelected;
}
