/*
 * Builds a two-button radio bar for choosing a login mode, inflated into this view. The first
 * button starts with the dha1 background and white text, and the second with dha2 and blue text.
 * Check changes on the inner group go to TabBarLoginListener, which gets this view and its package
 * fields. Setting a listener reports "left" to it at once.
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

public class TabBarLogin extends RadioGroup {
	private RadioGroup radioGroup;
	RadioButton mobileLoginButton;
	RadioButton accountLoginButton;
	SideSwitchListener listener = null;

	public TabBarLogin(Context context, AttributeSet attrs) {
		super(context, attrs);
		// attachToRoot is true, so the inflated views become children of this RadioGroup, which is
		// why findViewById on this finds them.
		LayoutInflater.from(context).inflate(Layout.tabar_left_right, this,
				true);
		// radiobar is a RadioGroup nested inside this one, and the listener is set on that inner
		// group.
		radioGroup = (RadioGroup) findViewById(ResourceIds.radiobar);
		mobileLoginButton = (RadioButton) findViewById(ResourceIds.mobileLogin);
		accountLoginButton = (RadioButton) findViewById(ResourceIds.accountLogin);
		mobileLoginButton.setBackgroundResource(DrawableRes.dha1);
		accountLoginButton.setBackgroundResource(DrawableRes.dha2);
		mobileLoginButton.setTextColor(getResources().getColor(
				ColorRes.c_white));
		accountLoginButton.setTextColor(getResources()
				.getColor(ColorRes.c_blue));
		radioGroup.setOnCheckedChangeListener(new TabBarLoginListener(this));
	}

	@SuppressWarnings("static-access")
	public void setOnTabBarLoginClickListener(SideSwitchListener listener) {
		this.listener = listener;
		// Fires "left" at once so the caller can set up the starting tab; a null listener throws
		// here.
		this.listener.onTabSelected("left");
	}
}
