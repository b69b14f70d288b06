/*
 * Extends the library TitleBar with the common_titlebar background and app images for its left and
 * right bar types. Each override runs the library's handling first and then applies the app's
 * settings for the types it knows. Any other type keeps what the base class set.
 */
package com.bridetor.nxybank.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bridetor.nxybank.ColorRes;
import com.bridetor.nxybank.DrawableRes;

public class TitleBar extends com.common.view.TitleBar {
	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundResource(DrawableRes.common_titlebar);
	}

	@Override
	public void setLeftBarType(int type) {
		// super runs first so that the cases below override its settings.
		super.setLeftBarType(type);
		switch (type) {
		// Type 0 hides the left bar, type 1 uses the back-arrow images, and type 2 shows a white
		// text label at size 22 with transparent images.
		case 0:
			leftBar.setVisibility(View.GONE);
			break;
		case 1:
			leftBar.setSelectedImage(DrawableRes.common_narrow_back_down);
			leftBar.setNormalImage(DrawableRes.common_narrow_back);
			break;
		case 2:
			leftBar.setText(" 返回");
			leftBar.setTextSize(22);
			leftBar.setTextColor(getResources().getColor(ColorRes.c_white));
			leftBar.setSelectedImage(ColorRes.transparent);
			leftBar.setNormalImage(ColorRes.transparent);
			break;
		}
	}

	@Override
	public void setRightBarType(int type) {
		super.setRightBarType(type);
		// Type 0 hides the right bar and type 1 uses the home images; types 2, 3 and 4 use one
		// drawable for both states, so pressing shows no change.
		switch (type) {
		case 0:
			rightBar.setVisibility(View.GONE);
			break;
		case 1:
			rightBar.setSelectedImage(DrawableRes.common_home_back_down);
			rightBar.setNormalImage(DrawableRes.common_home_back);
			break;
		case 2:
			rightBar.setSelectedImage(DrawableRes.add_payee);
			rightBar.setNormalImage(DrawableRes.add_payee);
			break;
		case 3:
			rightBar.setSelectedImage(DrawableRes.help);
			rightBar.setNormalImage(DrawableRes.help);
			break;
		case 4:
			rightBar.setSelectedImage(DrawableRes.phone_select);
			rightBar.setNormalImage(DrawableRes.phone_select);
			break;
		}

	}

	@Override
	public void setRightText(String text) {
		// Passes the text straight to the base class with nothing added.
		super.setRightText(text);
	}
}
