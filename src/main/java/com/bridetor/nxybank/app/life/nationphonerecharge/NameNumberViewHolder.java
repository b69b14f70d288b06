/*
 * Caches a row's number and name text views inside its view tag.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.widget.TextView;

class NameNumberViewHolder {
	TextView numberView;
	TextView nameView;
}
