/*
 * Fills the first coupon tab from the list the activity classed as unused. A null or empty list
 * hides the list view and shows a toast saying there are no unused coupons; otherwise the page
 * binds a CouponListAdapter to the list.
 */
package com.bridetor.nxybank.app.more.coupon;

import android.content.Context;
import android.view.View;

import com.common.view.ToastUtils;

import java.util.List;

public class AvailableCouponPage extends CouponPager {

    public AvailableCouponPage(Context context, List items) {
        super(context);
        this.unusedCoupons = items;
    }

    @Override
    public void loadData() {
        if (unusedCoupons == null || unusedCoupons.size() == 0) {
            listView.setVisibility(View.GONE);
            ToastUtils.showShortToast(context, "您还没有未使用的优惠券信息");
        } else {
            listView.setVisibility(View.VISIBLE);
            adapter = new CouponListAdapter(context, unusedCoupons);
            listView.setAdapter(adapter);

            // loadPage is called only when there are five or fewer items and neither the list view
            // nor this page is already loading.
            if(unusedCoupons.size() <= 5 && !listView.loading && !loading){
                loadPage();
            }
        }
    }
}
