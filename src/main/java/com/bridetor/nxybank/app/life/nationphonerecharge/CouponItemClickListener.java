/*
 * Returns the tapped coupon's amount to the calling screen as the AMT extra with result code 4,
 * then closes the coupon list.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bridetor.nxybank.app.more.coupon.Coupon;

class CouponItemClickListener implements AdapterView.OnItemClickListener {

	final CouponListCallback owner;

	CouponItemClickListener(CouponListCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// The activity's own launch intent is reused as the result data, so its original extras go
		// back with the amount.
		Intent intent =owner.activity.getIntent();
		// The row position indexes coupons directly with no offset, so row 0 is the first coupon.
		intent.putExtra("AMT", ((Coupon) owner.activity.coupons.get(arg2)).getAmount());
        owner.activity.setResult(4, intent);
        owner.activity.finish();
	}

}
