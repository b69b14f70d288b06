/*
 * Passes the tab_left pair to setTextColors and the tab_right pair to setBackgrounds, normal first
 * and then selected, when the library TabBar is built from XML.
 */
package com.bridetor.nxybank.common.views;

import android.content.Context;
import android.util.AttributeSet;

import com.bridetor.nxybank.DrawableRes;

public class TabBar extends com.common.view.TabBar {
	public TabBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTextColors(DrawableRes.tab_left_normal, DrawableRes.tab_left_select);
		setBackgrounds(DrawableRes.tab_right_normal,
				DrawableRes.tab_right_select);
	}
}
