/*
 * Keeps the dot indicator, the selected index, the balance query and the shared CodeTables.count
 * in step with the selected card page; the scroll callbacks do nothing.
 */
package com.bridetor.nxybank.app.agricultural;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.common.config.CodeTables;
import com.bridetor.nxybank.DrawableRes;

class AgriculturalPageChangeListener implements ViewPager.OnPageChangeListener {

	final AgriculturalActivity activity;
	
	AgriculturalPageChangeListener(AgriculturalActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int page) {

	}

	@Override
	public void onPageScrolled(int page, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int page) {

		((View) activity.pageDots.get(page%activity.cardViews.size())).setBackgroundResource(DrawableRes.slide_adv_selected);
		((View) activity.pageDots.get(activity.selectedIndex%activity.cardViews.size())).setBackgroundResource(DrawableRes.slide_adv_normal);
		activity.selectedIndex = page;
		activity.queryBalance(page);

		// The inquiry flow reads CodeTables.count to pick the paying account from
		// CodeTables.history.
		CodeTables.count = page;

	}

}
