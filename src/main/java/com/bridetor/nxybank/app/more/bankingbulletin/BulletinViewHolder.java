package com.bridetor.nxybank.app.more.bankingbulletin;

import android.widget.TextView;

/**
 * A bulletin row's views, kept in the row's tag so a recycled row skips the lookups.
 */
class BulletinViewHolder {
	TextView title;
	TextView content;
	TextView time;
}
