/*
 * Caches one list row's child views so SiteListAdapter can rebind recycled rows without calling
 * findViewById again.
 */
package com.bridetor.nxybank.app.more.sitequery;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class SiteViewHolder {
	ImageView logoView;
	TextView nameView;
	TextView phoneView;
	TextView hoursView;
	Button distanceButton;
	TextView addressView;
}
