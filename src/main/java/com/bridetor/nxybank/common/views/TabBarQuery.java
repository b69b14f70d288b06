/*
 * Builds a three-button radio bar inflated into this view. The left button starts highlighted with
 * dha1 and white text, while the center and right buttons use dha2 and blue text. Check changes on
 * the inner radiobar group go to TabBarQueryListener, which receives this view and its package
 * fields. Unlike TabBarLogin, setting a listener does not trigger a first callback.
 */
package com.bridetor.nxybank.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bridetor.nxybank.ColorRes;
import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;

public class TabBarQuery extends RadioGroup {
	private RadioGroup radioGroup;
	RadioButton leftButton;
	RadioButton centerButton;
	RadioButton rightButton;

	SideSwitchListener listener = null;

	public TabBarQuery(Context context, AttributeSet attrs) {
		super(context, attrs);
		// attachToRoot is true, so the three buttons become children of this view and findViewById
		// can reach them.
		LayoutInflater.from(context).inflate(Layout.tab_bar_query, this, true);
		radioGroup = (RadioGroup) findViewById(ResourceIds.radiobar);
		leftButton = (RadioButton) findViewById(ResourceIds.leftquery);
		centerButton = (RadioButton) findViewById(ResourceIds.centerquery);
		rightButton = (RadioButton) findViewById(ResourceIds.rightquery);
		leftButton.setBackgroundResource(DrawableRes.dha1);
		centerButton.setBackgroundResource(DrawableRes.dha2);
		rightButton.setBackgroundResource(DrawableRes.dha2);
		leftButton.setTextColor(getResources().getColor(ColorRes.c_white));
		centerButton.setTextColor(getResources().getColor(ColorRes.c_blue));
		rightButton.setTextColor(getResources().getColor(ColorRes.c_blue));
		radioGroup.setOnCheckedChangeListener(new TabBarQueryListener(this));
	}

	@SuppressWarnings("static-access")
	public void setOnTabBarLoginClickListener(SideSwitchListener listener) {
		// Only stores the listener; no tab is reported until the inner group's check changes.
		this.listener = listener;
	}
}
