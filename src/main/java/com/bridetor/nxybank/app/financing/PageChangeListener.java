/*
 * Keeps the indicator dots and the loaded account in step with the ViewPager. On each page
 * selection it marks the new dot as selected and resets the previous one, then records the new
 * index in both the activity's pageIndex and the shared static CodeTables.count. Finally it asks
 * the activity to load that account. The scroll callbacks do nothing.
 */
package com.bridetor.nxybank.app.financing;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.common.config.CodeTables;
import com.bridetor.nxybank.DrawableRes;

class PageChangeListener implements ViewPager.OnPageChangeListener {
   final FinancingTransitorilyLonginquityYiActivity activity;

   PageChangeListener(final FinancingTransitorilyLonginquityYiActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPageSelected(final int position) {
      // 切换指示点并加载选中页的账户
      this.activity.dotViews.get(position % this.activity.pageViews.size()).setBackgroundResource(DrawableRes.slide_adv_selected);
      // pageIndex still holds the previously selected page at this point, because it is
      // overwritten only on the next step.
      this.activity.dotViews.get(this.activity.pageIndex % this.activity.pageViews.size()).setBackgroundResource(DrawableRes.slide_adv_normal);
      this.activity.pageIndex = position;
      // CodeTables.count follows the page shown; the later steps read it to pick the account.
      CodeTables.count = position;
      this.activity.loadAccount(CodeTables.count);
   }

   @Override
   public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
   }

   @Override
   public void onPageScrollStateChanged(final int state) {
   }
}
