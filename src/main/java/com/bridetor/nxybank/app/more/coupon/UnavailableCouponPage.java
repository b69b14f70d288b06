/*
 * Fills the second coupon tab with the used coupons. A null or empty list only hides the list
 * view, without a toast; otherwise a CouponListAdapter is bound, and loadPage is called when there
 * are five or fewer items and nothing is loading.
 */
package com.bridetor.nxybank.app.more.coupon;

import android.content.Context;
import android.view.View;

import java.util.List;

public class UnavailableCouponPage extends CouponPager {

    public UnavailableCouponPage(Context context, List items) {
        super(context);
        this.usedCoupons = items;
    }

    @Override
    public void loadData() {
        if (usedCoupons == null || usedCoupons.size() == 0) {
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
            adapter = new CouponListAdapter(context, usedCoupons);
            listView.setAdapter(adapter);

            if(usedCoupons.size() <= 5 && !listView.loading && !loading){
                loadPage();
            }
        }
    }
}
