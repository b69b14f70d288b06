/*
 * Runs the account inquiry screen. It shows one card per entry in CodeTables.history in a view
 * pager with matching page dots, and below them a list backed by accounts and SubAccountAdapter.
 * queryAccount posts the card's account number to iosAccountQuery.do and hands the reply to
 * AccountListResponseHandler along with the card position. Separate listener classes, each given
 * this activity, handle the pager, list, card button and bottom menu. CodeTables.count holds the
 * selected card index and is reset to 0 on create.
 */
package com.bridetor.nxybank.app.accoutinquiry;

import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.adapter.BottomItemAdapter;
import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.common.view.BottomBar;
import com.bridetor.nxybank.R;
import com.bridetor.nxybank.app.accoutinquiry.adapter.SubAccountAdapter;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class AccountInquiryActivity extends BaseActivity {

	private BottomBar bottomBar;
	private BottomItemAdapter mAdapter;
	private List data;
	private TitleBar titleBar;
	private ViewPager viewPager;
	private AccountInquiryPagerAdapter pagerAdapter;
	ArrayList<View> cards = new ArrayList<View>();
	ArrayList<View> dots;

	private ListView listView;

	SubAccountAdapter accountAdapter;
	/**
	 * Holds the account number last sent. When history is empty it keeps its previous value, so a
	 * first query with no history sends null.
	 */
	String selectedAccountNo;

	int currentPosition = 0;
	List accounts;

	final void queryAccount(final int position) {
		// With an empty history the position is not read, which avoids an out-of-range get.
		if (CodeTables.history.size() > 0) {
			selectedAccountNo = (String) ((Map) CodeTables.history.get(position)).get("accountNo");

		}

		List nvps = new ArrayList();

		nvps.add(new BasicNameValuePair("accountNo", selectedAccountNo));
		HttpRequestManager manager = new HttpRequestManager();
		manager.send(this, "iosAccountQuery.do", nvps);
		manager.setResponseCallback(new AccountListResponseHandler(this, position));
	}

	private void bindCard(View parent, String number) {
		TextView bankView = (TextView) parent.findViewById(R.id.bankId);
		bankView.setText(StringMasker.formatCardNumber(number));
		Button infoView = (Button) parent.findViewById(R.id.bankInfo);
		infoView.setOnClickListener(new AccountInquiryInfoClickListener(this));
	}

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(R.id.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("账户查询");
		titleBar.setOnTitleBarClickListener(new AccountInquiryActivityListener(this));
	}

	private void initCards() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A bounds-only decode reads the background's pixel size without allocating a bitmap.
		options.inJustDecodeBounds = true;

		BitmapFactory.decodeResource(getResources(), R.drawable.bank_bg, options);
		int imageHeight = options.outHeight;
		int imageWidth = options.outWidth;
		// Scales by target density over source density. For example, 300 px wide with inDensity
		// 160 and inTargetDensity 320 gives 600.
		int width = imageWidth * options.inTargetDensity / options.inDensity;
		int height = imageHeight * options.inTargetDensity / options.inDensity;

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		viewPager.setLayoutParams(params);

		// Inflates one card per history entry in history order, so pager position i matches
		// history index i, the same index queryAccount reads.
		for (int i = 0; i < CodeTables.history.size(); i++) {
			View view = LayoutInflater.from(this).inflate(R.layout.item_card, null);
			cards.add(view);
			bindCard(view, (String) ((Map) CodeTables.history.get(i)).get("accountNo"));
		}
		// initPager must run after the loop because it creates one dot per card.
		initPager();
	}

	private void initList() {
		listView = (ListView) findViewById(R.id.list);
		accounts = new ArrayList();
		accountAdapter = new SubAccountAdapter(AccountInquiryActivity.this, accounts);
		listView.setAdapter(accountAdapter);
		listView.setOnItemClickListener(new AccountInquiryItemClickListener(this));

		// Fetches the first card's data straight away, matching the count reset to 0 in onCreate.
		queryAccount(0);

	}

	private void initBottomBar() {
		bottomBar = (BottomBar) findViewById(R.id.bottomBar);
		bottomBar.setSelector(new ColorDrawable(Color.TRANSPARENT));
		data = new ArrayList();
		for (int i = 0; i < getResources().getStringArray(R.array.accountInquiry).length; i++) {
			Map<String, Object> item = new HashMap<String, Object>();
			// Icons come from a parallel array at the same index, and a missing entry yields
			// resource id 0. The TypedArray is obtained and recycled on each pass.
			TypedArray iconItem = getResources().obtainTypedArray(R.array.accountInquiryIcon);
			item.put("icon", iconItem.getResourceId(i, 0));
			item.put("title", getResources().getStringArray(R.array.accountInquiry)[i]);
			data.add(item);
			iconItem.recycle();
		}
		mAdapter = new BottomItemAdapter(this, data);
		bottomBar.setAdapter(mAdapter);
		bottomBar.setOnItemClickListener(new AccountInquiryMenuClickListener(this));
	}

	private void initPager() {
		// viewPager配置设置

		pagerAdapter = new AccountInquiryPagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new AccountInquiryPageChangeListener(this));

		// 设置小圆点
		dots = new ArrayList();
		LinearLayout dot_group = (LinearLayout) findViewById(R.id.pagedot);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int w;

		// Dot size depends on screen width. For example, 720 px gives 20, 1080 gives 55, and
		// anything wider gives 60.
		if (screenWidth <= 480)
			w = 8;
		else if (screenWidth <= 540)

			w = 16;
		else if (screenWidth <= 720)

			w = 20;
		else if (screenWidth <= 1080)

			w = 55;
		else
			w = 60;

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, w);
		for (int i = 0; i < cards.size(); i++) {
			View dot = new View(this);
			// Only the first dot starts selected, matching the pager's initial item.
			if (i == 0) {
				dot.setBackgroundResource(R.drawable.slide_adv_selected);
			} else {
				dot.setBackgroundResource(R.drawable.slide_adv_normal);
			}
			dots.add(dot);
			dot_group.addView(dot, params);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_inquiry);
		// Reset before the init steps so the first query and the pager both start at card 0.
		CodeTables.count = 0;
		initTitleBar();
		initCards();
		initList();
		initBottomBar();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only in debug mode does resume re-select the card at CodeTables.count and query again.
		// Because onResume also follows onCreate, this mode sends the first query twice.
		if (CodeTables.getDebugMode()) {
			if (viewPager != null) {
				viewPager.setCurrentItem(CodeTables.count);
			}
			queryAccount(CodeTables.count);
		}
	}
}
