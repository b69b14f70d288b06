/*
 * Keeps the account pager's dot indicator and the activity's current-page state in step with the
 * selected page. On each selection the new dot is highlighted and the previous one reset, the
 * three balance text views are looked up on the new page, and a balance query is started whose
 * reply BalanceResponseHandler writes into those views.
 */
package com.bridetor.nxybank.app.inter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.common.config.CodeTables;
import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.ResourceIds;

/**
 * 滑动页面改变监听
 *
 */
class AdPageChangeListener implements ViewPager.OnPageChangeListener {

    final InterActivity activity;

    AdPageChangeListener(InterActivity activity) {
        this.activity = activity;
    }

    /**
     * The old dot is reset from pageIndex before pageIndex is overwritten; for example, moving
     * from page 0 to page 1 of 3 highlights dot 1 and resets dot 0.
     */
    @Override
    public void onPageSelected(int position) {
        ((View) activity.dotViews.get(position % activity.pageViews.size())).
                setBackgroundResource(DrawableRes.slide_adv_selected);
        ((View) activity.dotViews.get(activity.pageIndex % activity.pageViews.size()))
                .setBackgroundResource(DrawableRes.slide_adv_normal);
        activity.pageIndex = position;
        activity.currentPageView = (View) activity.pageViews.get(position);
        activity.intEnterView = (TextView) activity.currentPageView.findViewById(ResourceIds.intenter);
        activity.decimalView = (TextView) activity.currentPageView.findViewById(ResourceIds.decimal);
        activity.balanceView = (TextView) activity.currentPageView.findViewById(ResourceIds.balance);
        activity.queryAccount(position);
        CodeTables.count = position;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
