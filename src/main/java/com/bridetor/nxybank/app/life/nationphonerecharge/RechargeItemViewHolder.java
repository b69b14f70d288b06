/*
 * Holds the six views of one recharge row. They are found once, when the row is inflated, and kept
 * as the row's tag.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.widget.ImageView;
import android.widget.TextView;

class RechargeItemViewHolder {
	ImageView companyIcon;
	TextView moneyView;
	TextView phoneView;
	TextView payMoneyView;
	TextView dateView;
	TextView stateView;
}
