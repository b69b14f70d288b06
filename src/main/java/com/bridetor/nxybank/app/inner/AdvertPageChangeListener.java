/*
 * Keeps the pager's indicator dots and the selected account in step with the page the user swipes
 * to, and then asks the activity to load that account's details.
 */
package com.bridetor.nxybank.app.inner;

import android.support.v4.view.ViewPager;

import com.common.config.CodeTables;

class AdvertPageChangeListener implements ViewPager.OnPageChangeListener {
    final InnerTransferActivity activity;

    AdvertPageChangeListener(final InnerTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset,
                               final int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(final int position) {
        // Positions are reduced modulo the page count before they index the dots, so with 3 pages
        // position 5 lights dot 2.
        this.activity.pageDots.get(position % this.activity.pageViews.size()).setBackgroundResource(
                com.bridetor.nxybank.DrawableRes.slide_adv_selected);
        this.activity.pageDots.get(this.activity.selectedIndex % this.activity.pageViews.size())
                .setBackgroundResource(com.bridetor.nxybank.DrawableRes.slide_adv_normal);
        this.activity.selectedIndex = position;
        // CodeTables.count is a static shared index; SubmitTransferClickListener reads it to pick
        // the signed account whose branch data goes into the submit request.
        CodeTables.count = position;
        this.activity.queryAccountInfo(CodeTables.count);
    }

}
