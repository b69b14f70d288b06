/*
 * Base for the coupon tab pages: each instance inflates its page view and connects its
 * AutoListView's load-more event to loadPage, which requests the next 10 coupons. The coupon
 * lists, page index and loading flag are static, so every pager shares them and CouponLoadCallback
 * fills both lists from one response. adapter must be set before a response arrives, since the
 * callback calls notifyDataSetChanged on it.
 */
package com.bridetor.nxybank.app.more.coupon;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.common.base.HttpRequestManager;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public abstract class CouponPager {

	protected Context context;

	public static List unusedCoupons; // 未使用的优惠券列表
	public static List usedCoupons; // 已使用的优惠券列表
	public static int currentIndex = 1; // 当前页数下标
	public static boolean loading; // 加载状态标识

	public CouponListAdapter adapter;
	public View pageView; // 子页面
	public AutoListView listView; // 自定义ListView
	public LinearLayout container;

	public CouponPager(Context context) {
		this.context = context;
		pageView = View.inflate(context, Layout.view_coupon_basepager, null);
		listView = (AutoListView) pageView.findViewById(ResourceIds.coupon_listview);
		container = (LinearLayout) pageView.findViewById(ResourceIds.ll_view);
		listView.setRefreshListener(new PagerLoadMoreListener(this));
	}
	
	public abstract void loadData();
	
	/** 加载数据 */
	public void loadPage() {
		loading = true;
		Log.d("TAG", "--currentIndex---"+currentIndex);
		List params = new ArrayList();
		params.add(new BasicNameValuePair("turnPageBeginPos", String
				.valueOf(currentIndex * 10 + 1)));
		params.add(new BasicNameValuePair("turnPageShowNum", "10"));
		HttpRequestManager netTrans = new HttpRequestManager();
		netTrans.send(context, "iosQueryCoupons.do", params);
		netTrans.setResponseCallback(new CouponLoadCallback(this));
	}
}
