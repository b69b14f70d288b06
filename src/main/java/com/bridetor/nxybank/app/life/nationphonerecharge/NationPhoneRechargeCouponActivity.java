/*
 * Screen that lists the coupons a user can still use. On creation it sets up a title bar with a
 * usage-notes button on the right, then asks the server for the first page of ten effective
 * coupons. CouponListCallback handles the reply.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.more.coupon.AutoListView;
import com.bridetor.nxybank.app.more.coupon.CouponListAdapter;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class NationPhoneRechargeCouponActivity extends BaseActivity {

	public NationPhoneRechargeCouponActivity() {
	}

	private LinearLayout couponLayout;
	private TitleBar titleBar;
	AutoListView listView;
	List coupons;
	CouponListAdapter adapter;
	/**
	 * Page numbers are zero-based. Each page holds ten coupons, so the start position is
	 * pageIndex*10+1: page 0 starts at 1 and page 2 starts at 21.
	 */
	private int pageIndex = 0;

	private void initTitleBar() {
		this.titleBar = ((TitleBar) findViewById(ResourceIds.title));
		this.titleBar.setLeftBarType(1);
		this.titleBar.setRightText("使用说明  ");
		this.titleBar.setTitle("优惠券");
		this.titleBar.setOnTitleBarClickListener(new CouponTitleBarListener(
				this));
	}

	
	private void initViews() {
		couponLayout = ((LinearLayout) findViewById(ResourceIds.ll_conpons));
		listView = (AutoListView) findViewById(ResourceIds.listView);
		// The list starts empty each time the views are set up, before any request is sent.
		coupons = new ArrayList();

		loadCoupons();

	}

	/**
	 * Sends the page selected by pageIndex. The page size is the fixed string "10", which must
	 * stay in step with the multiplier used for the start position.
	 */
	private void loadCoupons() {
		List params = new ArrayList();
		params.add(new BasicNameValuePair("turnPageBeginPos", String
				.valueOf(pageIndex * 10 + 1)));
		params.add(new BasicNameValuePair("turnPageShowNum", "10"));
		HttpRequestManager httpManager = new HttpRequestManager();
		httpManager.send(this, "iosQueryEffectiveCoupons.do", params);
		httpManager.setResponseCallback(new CouponListCallback(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_phone_recharge_coupon);
		initTitleBar();
		initViews();
	}

}
