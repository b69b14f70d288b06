/*
 * Swipeable introduction screen. Three page layouts are inflated into pageViews, and one dot per
 * page is added to the dot container with the first one highlighted. The splash_main layout then
 * becomes the content. GuidePagerAdapter, GuidePageChangeListener and GuideEnterClickListener all
 * receive the activity and work on these shared fields. Each creation also stores "login_sign" in
 * the preferences.
 */
package com.bridetor.nxybank.app;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.base.BaseActivity;
import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;

import java.util.ArrayList;

/**
 * 引导图界面
 * 
 */
public class GuideViewActivity extends BaseActivity {

	// 管理启动界面的切换
	private ViewPager guidePager;

	// 数据源
	ArrayList<View> pageViews;

	// 引导页主布局
	private ViewGroup mainView;

	// 导航点视图
	private ImageView dotView;

	// 存放图片的小点
	ImageView[] dots;

	// 持久化存储
	protected PreferenceStore prefs;

	// 进入主界面
	Button startButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// 将要分页显示的View装入数组中
		LayoutInflater layoutInflater = getLayoutInflater();
		pageViews = new ArrayList();

		if (prefs == null) {
			prefs = new PreferenceStore(this);
		}
		// Pages appear in this order, and the dot array is sized from this list, so adding a page
		// here also adds its dot.
		pageViews.add(layoutInflater.inflate(Layout.splash_one, null));
		pageViews.add(layoutInflater.inflate(Layout.splash_two, null));
		pageViews.add(layoutInflater.inflate(Layout.splash_three, null));

		// 存图的小点
		dots = new ImageView[pageViews.size()];

		// 主界面
		mainView = (ViewGroup) layoutInflater.inflate(Layout.splash_main, null);

		// 存放导航点的容器
		LinearLayout linear = (LinearLayout) mainView
				.findViewById(ResourceIds.viewGroup);
		guidePager = (ViewPager) mainView.findViewById(ResourceIds.guidePages);
		startButton = (Button) mainView.findViewById(ResourceIds.bt_one);
		startButton.setOnClickListener(new GuideEnterClickListener(this));

		// 按页数创建导航点
		for (int i = 0; i < pageViews.size(); i++) {
			dotView = new ImageView(this);
			// The container gets the same full-width, wrap-height params on every pass, so only
			// the last assignment matters.
			linear.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			// Dot size and margins are raw pixel values, not density-scaled. Each dot is 15 by 15,
			// with 5 pixels left and right and 4 above and below.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					15, 15);
			params.setMargins(5, 4, 5, 4);
			dots[i] = dotView;
			// Page 0 is shown first, so only its dot starts with the selected image.
			if (i == 0) {
				dots[i].setBackgroundResource(DrawableRes.click_pot);
			} else {
				dots[i].setBackgroundResource(DrawableRes.nomal_port);
			}
			// 添加在容器中的点
			linear.addView(dots[i], params);
		}
		prefs.putValue("login_sign", "login_sign");
		// 设置用于显示引导图片的view
		setContentView(mainView);
		guidePager.setAdapter(new GuidePagerAdapter(this));

		// 准备好容器和数据源后，执行滑动监听切换
		guidePager.setOnPageChangeListener(new GuidePageChangeListener(this));

		// The start button is made visible up front only for a single page. With the three pages
		// here the test is false, so its visibility stays as the layout declares it.
		if (dots.length == 1) {
			startButton.setVisibility(View.VISIBLE);
		}
	}


	/**
	 * 重写onResume方法,设置竖屏
	 */
	@Override
	protected void onResume() {
		// Portrait is requested on each resume, but only when the current request differs, and
		// before super.onResume runs.
		if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		super.onResume();
	}
}
