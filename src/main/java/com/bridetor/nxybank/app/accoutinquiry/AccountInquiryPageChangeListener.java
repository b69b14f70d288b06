/*
 * Keeps the indicator dots, the selected-card index and the account query in step with the card
 * pager whenever a page is selected.
 */
package com.bridetor.nxybank.app.accoutinquiry;

import android.support.v4.view.ViewPager;

import com.common.config.CodeTables;
import com.bridetor.nxybank.DrawableRes;

class AccountInquiryPageChangeListener implements ViewPager.OnPageChangeListener {
   final AccountInquiryActivity activity;

    AccountInquiryPageChangeListener(AccountInquiryActivity activity){

        this.activity = activity;
    }

    @Override
    public void onPageSelected(int i) {
        //当前点状态为选中
        activity.dots.get(i % activity.cards.size()).setBackgroundResource(DrawableRes.slide_adv_selected) ;
        //同时把旧的点状态变为不选中
        activity.dots.get(activity.currentPosition % activity.cards.size()).setBackgroundResource(DrawableRes.slide_adv_normal) ;
        //当前点的滚动position=i
        activity.currentPosition = i ;
        // As the pager's count equals cards.size(), i is already below the size and the modulos
        // above leave it unchanged; the query for card i starts before CodeTables.count moves to
        // i.
        activity.queryAccount(i);

        // The item-click listener and the response handler read the current card through this
        // shared index.
        CodeTables.count = i;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
