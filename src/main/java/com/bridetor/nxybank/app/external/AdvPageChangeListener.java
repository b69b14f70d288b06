/*
 * Tracks which account card the ExternalTransferActivity pager shows, moves the highlighted dot to
 * it and loads that account's data.
 */
package com.bridetor.nxybank.app.external;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.common.config.CodeTables;
import com.bridetor.nxybank.DrawableRes;

class AdvPageChangeListener implements ViewPager.OnPageChangeListener {

    final ExternalTransferActivity owner;

    AdvPageChangeListener(ExternalTransferActivity activity) {
        owner = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int index) {

        // Indices are taken modulo the card count. With 3 cards, page 4 lights dot 1, and the
        // previous page's dot is reset.
        owner.dotViews.get(index % owner.cardViews.size()).setBackgroundResource(DrawableRes.slide_adv_selected);
        owner.dotViews.get(owner.currentIndex % owner.cardViews.size()).setBackgroundResource(DrawableRes.slide_adv_normal);
        owner.currentIndex = index;
        // The index is also published through CodeTables.count before queryAccount is called with
        // it.
        CodeTables.count = index;
        owner.queryAccount(CodeTables.count);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
