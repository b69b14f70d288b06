/*
 * A TabHost that counts the tabs added to it and, once enabled, slides the outgoing and incoming
 * tab content when the current tab changes. The four slide animations are loaded once in the
 * constructor and reused for every switch. Animation is off until setOpenAnimation(true) is
 * called.
 */
package com.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TabHost;

import com.common.base.AnimRes;

public class AnimationTabHost extends TabHost{

	private boolean openAnimation;
	private Animation slideLeftIn;
	private Animation slideLeftOut;
	private Animation slideRightIn;
	private Animation slideRightOut;
	private int tabCount;
	
	public AnimationTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
		slideLeftIn = AnimationUtils.loadAnimation(context, AnimRes.slide_left_in);
		slideLeftOut = AnimationUtils.loadAnimation(context, AnimRes.slide_left_out);
		slideRightIn = AnimationUtils.loadAnimation(context, AnimRes.slide_right_in);
		slideRightOut = AnimationUtils.loadAnimation(context, AnimRes.slide_right_out);
		openAnimation = false;
	}
	
	@Override
	public void addTab(TabSpec tabSpec) {
		// The count only grows here, once for each addTab call.
		tabCount++;
		super.addTab(tabSpec);
	}
	
	public int getTabCount() {
		return tabCount;
	}

	@Override
	public void setCurrentTab(int index) {
		// The old index is read before super.setCurrentTab replaces it, because both animation
		// blocks compare against it.
		int currentTab = getCurrentTab();
		if (getCurrentView() != null && openAnimation) {
			if (index > currentTab) {
				getCurrentView().startAnimation(slideLeftOut);
			} else if (index < currentTab){
				getCurrentView().startAnimation(slideRightOut);
			}
		}
		// After this call getCurrentView returns the new tab's content, so the block below
		// animates the incoming view.
		super.setCurrentTab(index);
		if (openAnimation) {
			// Example: going from tab 0 to tab 2 plays slideLeftOut on the old view and
			// slideRightIn on the new one; choosing the same index plays nothing.
			if (index > currentTab) {
				getCurrentView().startAnimation(slideRightIn);
			} else if (index < currentTab){
				getCurrentView().startAnimation(slideLeftIn);
			}
		}
	}

	public void setOpenAnimation(boolean openAnimation) {
		this.openAnimation = openAnimation;
	}

}
