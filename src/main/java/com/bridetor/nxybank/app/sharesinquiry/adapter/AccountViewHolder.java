package com.bridetor.nxybank.app.sharesinquiry.adapter;

import android.widget.TextView;

/** The views of one row of SharesAccountAdapter. */
class AccountViewHolder {
	TextView dateText;
	TextView shareMoneyText;
	TextView shareSubmitText;
	TextView shareWText;
	TextView shareTotalText;
	TextView shareTitleText;
}
