/*
 * Coupon screen with two tabs, unused and used, over a NoScrollViewPager. onCreate sets up the
 * title bar, whose left button closes the screen and whose right text opens the usage rules
 * dialog, wires the tab listeners and requests the first page of 10 coupons, which
 * CouponQueryCallback handles. Later pages come from CouponPager, whose static lists and page
 * index outlive this activity, so onDestroy resets them.
 */
package com.bridetor.nxybank.app.more.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.view.MessageDialog;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class CouponActivity extends BaseActivity {
	
	private TitleBar titleBar;
	TextView noUseTab;
	TextView usedTab;
	View noUseLine;
	View usedLine;
	NoScrollViewPager viewPager;

	CouponPager currentPager;
	List unusedCoupons;
	List usedCoupons;
	
	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightText("使用说明  ");
		titleBar.setTitle("优惠券");
		titleBar.setOnTitleBarClickListener(new CouponBackListener(this));
	}
	
	private void initViews() {
		noUseTab = (TextView) findViewById(ResourceIds.tv_ticket_nouse);
		usedTab = (TextView) findViewById(ResourceIds.tv_ticket_used);
		noUseLine = (View) findViewById(ResourceIds.line_ticket_nouse);
		usedLine = (View) findViewById(ResourceIds.line_ticket_used);
		viewPager = (NoScrollViewPager) findViewById(ResourceIds.coupon_viewpager);
		
		unusedCoupons = new ArrayList();
		usedCoupons = new ArrayList();
		
		noUseTab.setOnClickListener(new NoUseTabClickListener(this));
		
		usedTab.setOnClickListener(new UsedTabClickListener(this));
		
		loadCoupons();
	}
	
	/**
	 * The first request asks for the first page of 10 coupons; CouponPager asks for the next
	 * pages from position 11.
	 */
	private void loadCoupons() {
		List params = new ArrayList();
		params.add(new BasicNameValuePair("turnPageBeginPos", String
				.valueOf(1)));
		params.add(new BasicNameValuePair("turnPageShowNum", "10"));
		HttpRequestManager netTrans = new HttpRequestManager();
		netTrans.send(this, "iosQueryCoupons.do", params);
		netTrans.setResponseCallback(new CouponQueryCallback(this));
	}
	
	/**
	 * Routes title bar clicks: only the value "left" closes the screen; any other value, such as
	 * the right text, shows the rules dialog, whose button dismisses it through
	 * UsageRuleClickListener.
	 */
	final void handleTitleBarClick(String whichClick) {

		if ("left".equals(whichClick)) {
			ActivityRouter.finishCurrent(this);

		} else {
			MessageDialog.showTitledDialog(this, "温馨提示", "1.不同的优惠券面值、有效期和使用限制不尽相同，使用前请认真核对；\n" +
				"2.一个订单只能使用一张优惠券，不能专用券和通用券同时使用，也不可同一种优惠券用叠用；\n" +
				"3.优惠券仅可使用一次，一经使用即失效，重复使用无效；\n" +
				"4.优惠券不得用于其他正在进行的其他优惠活动；\n" +
				"5.一个订单中的优惠券部分不能退款或折现，使用优惠券购买的订单发生退款后将优惠券返客户；\n" +
				"6.优惠券绑定订单且付款后，将无法退回；如取消订单，订单中使用的优惠券将自动退还至客户；\n" +
				"7.优惠券不可兑现，不可开发票；\n" +
				"8.所有优惠券严谨出售或转让，否则将予以作废处理。",
				new UsageRuleClickListener(this));
		}
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_coupon);
        
        initTitleBar();
        initViews();
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// CouponPager's lists and page index are static, so without this reset the next opening of
    	// the screen would keep the old coupons and ask for later pages; usedCoupons is assumed
    	// non-null whenever unusedCoupons is.
    	if (CouponPager.unusedCoupons != null) {
    		// 重置优惠券列表
    		CouponPager.currentIndex = 1;
    		CouponPager.unusedCoupons.clear();
    		CouponPager.usedCoupons.clear();
    	}
    }
}
