package com.bridetor.nxybank.app.sharesinquiry.adapter;

import android.widget.TextView;

/** The views of one row of SharesBonusAdapter. */
class BonusViewHolder {
	TextView shareDtText;
	TextView yearShareDtText;
	TextView stockTypeText;
	TextView stockAmtText;
	TextView shareRatioText;
	TextView allShareAmtText;
	TextView addQuaStockNumText;
	TextView addQuaStockRatioText;
	TextView addInvestNumText;
	TextView addInvestRatioText;
	TextView cashShareAmtText;
	TextView cashShareRatioText;
}
