/*
 * Home screen with a title bar, a four-tab host, an image banner with page dots, and a sliding
 * side menu whose contents follow the logged-in state. The second to fourth tabs show grids built
 * from resource arrays; the first tab holds the favourites grid. Every grid entry is a map with
 * "icon", "title" and "selected", and the same map object goes into its grid list, the shared
 * CodeTables.pending list and allItems. onResume rebuilds the favourites from pending entries
 * whose "selected" is true and starts banner rotation, which onPause shuts down. On exit, pending
 * is serialized into the "scenelist" preferences, and onCreate restores it.
 */
package com.bridetor.nxybank.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.common.adapter.GridItemAdapter;
import com.common.base.ActivityStack;
import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.config.CodeTables;
import com.common.view.AnimationTabHost;
import com.common.view.CustomViewPager;
import com.common.view.ImageTextButton;
import com.bridetor.nxybank.DimenRes;
import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.IdRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.StringIds;
import com.bridetor.nxybank.app.more.sitequery.MapApplication;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.common.session.SerializeUtil;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;
import com.slidingmenu.lib.SlidingMenu;

import java.io.IOException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * APP主界面
 */
@SuppressLint("Recycle")
public class MainActivity extends BaseActivity {
	/**
	 * Tab集合
	 */
	static AnimationTabHost tabHost;

	// 存放游标 导航点的集合
	ArrayList<View> pageDots;

	/**
	 * Holds the banner dots; refreshPageDots empties and refills it.
	 */
	private LinearLayout dotContainer;

	int index = 0;

	/**
	 * Title bar
	 */
	private TitleBar titleBar;

	/**
	 * 主界面手势识别
	 */
	private GestureDetector gestureDetector;

	/**
	 * Banner ViewPager
	 */
	CustomViewPager viewPager;
	// ======================



	/**
	 * ViewPager Adapter
	 */
	BannerPagerAdapter pagerAdapter;

	/**
	 * 灯箱
	 */
	ArrayList<View> homeViews = new ArrayList<View>();

	// Banner切换
	Handler handler = new TabSwitchHandler(this, this);

	// 刷新线程池
	ScheduledExecutorService refreshExecutor;

	/**
	 * TabHost，TabContent对应index
	 */
	int selectedIndex = -1;

	/**
	 * 上一个页面索引
	 */
	int lastTab = 0;

	/**
	 * Grid列表数据
	 */
	List<Map<String, Object>> bankItems;

	/**
	 * 乐享生活Grid列表数据
	 */
	List<Map<String, Object>> lifeItems;

	/**
	 * 更多服务Grid列表数据
	 */
	List<Map<String, Object>> moreItems;

	/**
	 * 我的最爱数据，供外部调用存储
	 */
	List<Map<String, Object>> selectedItems = null;

	/**
	 * Grid适配器
	 */
	private GridItemAdapter loveAdapter;
	private GridItemAdapter bankAdapter;
	private GridItemAdapter lifeAdapter;

	private GridItemAdapter moreAdapter;

	// =============SlidingMenu

	/**
	 * Slide menu
	 */
	SlidingMenu slidingMenu;

	// 屏幕宽
	private int screenWidth;
	// 侧边栏-头像
	private ImageView menuIcon;
	// 侧边栏-姓名
	private TextView menuName;
	private TextView menuWelcome;
	private TextView proinfoName;
	private TextView proinfoTitle;

	// 侧边栏-设置-更改姓名
	private RelativeLayout endearmentSetting;
	// 侧边栏-设置-个人信息
	private RelativeLayout proinfoSetting;
	// 侧边栏-设置-密码修改
	private RelativeLayout pswSetting;
	// 侧边栏-设置-交易密码
	private RelativeLayout transPswSetting;

	// 侧边栏-设置-电子密码器
	private RelativeLayout keyPswSetting;

	// 侧边栏-设置-账户保护
	private RelativeLayout accountSetting;

	// 侧边栏-注销/登录按钮
	private ButtonView quitButton;
	private ButtonView loginButton;

	private View keyDivider;

	// ===================SlidingMenu END

	/**
	 * 更新对话框
	 */
	Dialog dialog;

	/**
	 * 持久化存储
	 */
	PreferenceStore prefs;

	/**
	 * Handler
	 */
	Handler uiHandler = new SignResultHandler(this);

	/**
	 * 初始化 titlebar
	 */
	private void initTitleBar() {
		// 标题栏
		titleBar = (TitleBar) findViewById(ResourceIds.title);

		// 标题栏类型
		titleBar.setLeftBarType(0);
		// The title text reuses the welcome_context string also shown on the startup screen, and
		// MenuHandler receives title bar clicks.
		titleBar.setRightBarType(1);
		// 设置标题名称
		titleBar.setTitle(getResources().getString(StringIds.welcome_context));

		// 事件监听
		titleBar.setOnTitleBarClickListener(new MenuHandler(this));
	}

	/**
	 * 初始化 Tab
	 */
	private void initTabs() {
		// tab
		tabHost = (AnimationTabHost) findViewById(ResourceIds.tabhost);
		// setup() must come before addTab because the TabHost is found by id rather than provided
		// by a TabActivity.
		tabHost.setup();

		// 我的最爱
		ImageTextButton loveItem = new ImageTextButton(this,
				DrawableRes.home_my_love, DrawableRes.home_my_love_down, "我的最爱");
		TabHost.TabSpec love = tabHost.newTabSpec("tab_1");
		love.setIndicator(loveItem);
		love.setContent(ResourceIds.tab1);

		// 手机银行
		ImageTextButton bankItem = new ImageTextButton(this,
				DrawableRes.home_mobile_bank, DrawableRes.home_mobile_bank_down,
				"手机银行  ");
		TabHost.TabSpec bank = tabHost.newTabSpec("tab_2");
		bank.setIndicator(bankItem);
		bank.setContent(ResourceIds.tab2);

		// 乐享生活
		ImageTextButton lifeItem = new ImageTextButton(this,
				DrawableRes.home_enjoy_life, DrawableRes.home_enjoy_life_down,
				"乐享生活  ");
		TabHost.TabSpec life = tabHost.newTabSpec("tab_3");
		life.setIndicator(lifeItem);
		life.setContent(ResourceIds.tab3);

		// 更多服务
		ImageTextButton moreItem = new ImageTextButton(this,
				DrawableRes.home_more_service, DrawableRes.home_more_service_down,
				"更多服务");
		TabHost.TabSpec moreService = tabHost.newTabSpec("Setting");
		moreService.setIndicator(moreItem);
		moreService.setContent(ResourceIds.tab4);

		// The add order fixes the tab indexes: 0 favourites, 1 bank, 2 life, 3 more. The grid
		// initializers below switch to those indexes by number.
		tabHost.addTab(love);
		tabHost.addTab(bank);
		tabHost.addTab(life);
		tabHost.addTab(moreService);

		// 启动动画效果
		tabHost.setOpenAnimation(true);

		// 切换
		tabHost.setOnTabChangedListener(new MainTabChangeListener(this));

		// 手势监听
		gestureDetector = new GestureDetector(tabHost.getContext(),
				new TabSwipeGestureListener(this));

		// The order matters. initBankGrid selects tab 1, initLifeGrid tab 2, initMoreGrid selects
		// none, and initHomePager, which runs last, selects tab 0, so the favourites tab is
		// showing. The same order puts bank, then life, then more items into pending, with the
		// add/delete entry last.
		initBankGrid();

		initLifeGrid();

		initMoreGrid();

		// 初始化banner图
		initHomePager();

	}

	/**
	 * 初始化特殊Banner
	 */
	@SuppressWarnings("deprecation")
	private void initHomePager() {
		tabHost.setCurrentTab(0);
		// 轮播
		viewPager = (CustomViewPager) findViewById(ResourceIds.viewpager);

		pagerAdapter = new BannerPagerAdapter(this);

		// 存放游标 导航点的集合
		pageDots = new ArrayList();

		// 存放游标视图
		dotContainer = (LinearLayout) findViewById(ResourceIds.pagedot);

		// 定义image大小
		int width = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int height = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		viewPager.measure(width, height);
		viewPager
				.getViewTreeObserver()
				.addOnGlobalLayoutListener(
						new ViewPagerHeightListener(this, width, height));

		// 请求padKey
		initPadKey();

		// Banner images are built only while homeViews is empty, one full-width FIT_XY image per
		// entry of the homeIcon typed array. Each addition rebuilds the dots, and the call after
		// the loop rebuilds them once more. For three icons the dots are built four times and end
		// as three.
		if (homeViews.size() == 0) {
			TypedArray homeIcons = getResources().obtainTypedArray(IdRes.homeIcon);
			for (int i = 0; i < homeIcons.length(); i++) {
				ImageView imageView = new ImageView(this);
				imageView.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				imageView.setImageResource(homeIcons.getResourceId(i, 0));
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				homeViews.add(imageView);

				// 添加到游标中
				refreshPageDots();
			}
			// TypedArrays must be recycled once their resource ids have been read.
			homeIcons.recycle();
		}

		refreshPageDots();

		loveGrid = (GridView) findViewById(ResourceIds.love_grid);
		// A transparent ColorDrawable as selector removes the pressed highlight from grid cells.
		loveGrid.setSelector(new ColorDrawable(0));

		// 添加Grid点击项
		Map<String, Object> gridItem = new HashMap<String, Object>();
		gridItem.put("icon", DrawableRes.menu_add);
		gridItem.put("title", "添加/删除");
		// The add/delete entry is always flagged selected, so every favourites rebuild in onResume
		// includes it.
		gridItem.put("selected", true);// true
		// 固定添加
		CodeTables.pending.add(gridItem);
		allItems.add(gridItem);

		// create list items
		selectedItems = new ArrayList<Map<String, Object>>();

		// 个人最爱
		loveAdapter = new GridItemAdapter(this, selectedItems);
		loveGrid.setAdapter(loveAdapter);
		loveGrid.setOnItemClickListener(new MainMenuClickListener(this));
	}

	/**
	 * 手机银行Grid
	 */
	GridView bankGrid;
	/**
	 * Collects every grid entry map from all tabs, including the add/delete entry.
	 */
	List<Map> allItems = new ArrayList<Map>();

	/**
	 *  初始化Bank数据
	 */
	private void initBankGrid() {
		tabHost.setCurrentTab(1);
		bankGrid = (GridView) findViewById(ResourceIds.bank_grid);
		bankGrid.setSelector(new ColorDrawable(0));
		
		bankItems = new ArrayList<Map<String, Object>>();
		TypedArray bankIcons = getResources().obtainTypedArray(IdRes.mobileBankIcon);
		// The item count comes from the mobileBank string array, and each icon is read at the same
		// index from mobileBankIcon. getResourceId returns 0 when the icon array is shorter.
		for (int ix = 0; ix < getResources().getStringArray(IdRes.mobileBank).length; ix++) {
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("icon", bankIcons.getResourceId(ix, 0));
			item.put("title", getResources().getStringArray(IdRes.mobileBank)[ix]);

			bankItems.add(item);
			
			// Indexes 0, 1 and 2 start selected, so the first three bank services are default
			// favourites.
			if (ix == 0 || ix == 1 || ix == 2) {
				item.put("selected", true);// true
			} else {
				item.put("selected", false);
			}
			
			// The same map object is shared by bankItems, pending and allItems, so a "selected"
			// change made through any one of them shows in the others.
			CodeTables.pending.add(item);
			allItems.add(item);
		}
		bankIcons.recycle();
		bankAdapter = new GridItemAdapter(this, bankItems);
		bankGrid.setAdapter(bankAdapter);
		bankGrid.setOnItemClickListener(new MainListClickListener(this));
	}

	/**
	 * 乐享生活Grid
	 */
	GridView lifeGrid;

	/**
	 * 乐享生活初始化
	 */
	private void initLifeGrid() {
		tabHost.setCurrentTab(2);
		lifeGrid = (GridView) findViewById(ResourceIds.life_grid);
		lifeGrid.setSelector(new ColorDrawable(0));
		
		lifeItems = new ArrayList<Map<String, Object>>();
		TypedArray lifeIcons = getResources().obtainTypedArray(IdRes.enjoyLifeIcon);
		for (int ix = 0; ix < getResources().getStringArray(IdRes.enjoyLife).length; ix++) {
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("icon", lifeIcons.getResourceId(ix, 0));
			item.put("title", getResources().getStringArray(IdRes.enjoyLife)[ix]);
			lifeItems.add(item);
			// Only the first life entry starts selected.
			if(ix==0){
				item.put("selected", true);// true
			} else {
				item.put("selected", false);
			}
			CodeTables.pending.add(item);
			allItems.add(item);
		}
		
		lifeIcons.recycle();
		lifeAdapter = new GridItemAdapter(this, lifeItems);
		lifeGrid.setAdapter(lifeAdapter);
		lifeGrid.setOnItemClickListener(new MainPaymentClickListener(this));
	}

	/**
	 * 更多服务Grid
	 */
	GridView moreGrid;

	/**
	 * 更多服务初始化
	 */
	private void initMoreGrid() {
		// Unlike the bank and life grids, this one does not switch the current tab before looking
		// up its views.
		moreGrid = (GridView) findViewById(ResourceIds.more_grid);
		moreGrid.setSelector(new ColorDrawable(0));
		
		moreItems = new ArrayList<Map<String, Object>>();
		TypedArray moreIcons = getResources().obtainTypedArray(IdRes.moreServiceIcon);
		for (int ix = 0; ix < getResources().getStringArray(IdRes.moreService).length; ix++) {
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("icon", moreIcons.getResourceId(ix, 0));
			item.put("title", getResources().getStringArray(IdRes.moreService)[ix]);
			moreItems.add(item);
			
			// Indexes 1, 7 and 8 start selected. If the moreService array has fewer than nine
			// entries, only the indexes that exist can be flagged.
			if(ix==1||ix==7||ix==8){
				item.put("selected", true);// true
			} else {
				item.put("selected", false);
			}
			// 默认添加
			CodeTables.pending.add(item);
			allItems.add(item);
		}
		
		moreIcons.recycle();
		moreAdapter = new GridItemAdapter(this, moreItems);
		moreGrid.setAdapter(moreAdapter);
		moreGrid.setOnItemClickListener(new MainMenuItemClickListener(this));
	}


	/**
	 * 初始化侧边栏
	 */
	private void initSlidingMenu() {
		// 侧边栏
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;// 获取屏幕分辨率宽度
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setMode(1);
		slidingMenu.setTouchModeAbove(2);// 设置触摸屏幕的模式
		slidingMenu.setShadowWidthRes(DimenRes.shadow_width);
		slidingMenu.setShadowDrawable(DrawableRes.yinying);
		slidingMenu.setBehindOffsetRes(DimenRes.slidingmenu_offset);
		// 设定滑动菜单的宽度
		slidingMenu.setBehindWidth(screenWidth / 3 * 2);
		slidingMenu.setFadeDegree(0.35f);
		slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		slidingMenu.setMenu(Layout.home_menu_layout);
		// Touches on the banner pager are excluded from the menu's swipe handling, so the pager
		// must already exist; this method therefore has to run after initTabs.
		slidingMenu.addIgnoredView(viewPager);

		// The menu views are looked up only after setMenu, because home_menu_layout enters the
		// activity's view hierarchy there.
		menuIcon = (ImageView) findViewById(ResourceIds.menu_icon);
		menuName = (TextView) findViewById(ResourceIds.menu_name);
		menuWelcome = (TextView) findViewById(ResourceIds.menu_welcom);

		proinfoName = (TextView) findViewById(ResourceIds.proinfo_name);
		proinfoTitle = (TextView) findViewById(ResourceIds.proinfo_title);

		// 初始化更改称谓界面
		endearmentSetting = (RelativeLayout) findViewById(ResourceIds.endearmentSetting);
		endearmentSetting.setOnClickListener(new UpdateNameClickListener(this));
		// 初始化个人信息界面
		proinfoSetting = (RelativeLayout) findViewById(ResourceIds.proinfoSetting);
		proinfoSetting.setOnClickListener(new ObligateInfoClickListener(this));
		// 修改密码
		pswSetting = (RelativeLayout) findViewById(ResourceIds.pswSetting);
		pswSetting.setOnClickListener(new UpdatePasswordClickListener(this));
		// 修改交易密码
		transPswSetting = (RelativeLayout) findViewById(ResourceIds.transPswSetting);
		transPswSetting.setOnClickListener(new TransactionPasswordClickListener(this));
		// 帐户保护设置
		accountSetting = (RelativeLayout) findViewById(ResourceIds.accountSetting);
		accountSetting.setOnClickListener(new AccountSafeguardClickListener(this));
		// 注销
		quitButton = (ButtonView) findViewById(ResourceIds.quit);
		quitButton.setOnClickListener(new LogoutClickListener(this));
		// 登录
		loginButton = (ButtonView)findViewById(ResourceIds.my_login);
		loginButton.setOnClickListener(new MainLoginCheckClickListener(this));

		// 登录
		menuIcon.setOnClickListener(new MainLoginGuardClickListener(this));
		
		keyPswSetting = (RelativeLayout) findViewById(ResourceIds.keyPswSetting);
		keyDivider = (View) findViewById(ResourceIds.keydivider);
		keyPswSetting.setOnClickListener(new VCardPasswordClickListener(this));
	}

	int tabIndex;

	private List pendingItems = new ArrayList();


	/**
	 * 刷新页面游标
	 */
	final void refreshPageDots() {
		// 添加适配器
		viewPager.setAdapter(pagerAdapter);

		// 监听滑动停止后图片显示
		viewPager.setOnPageChangeListener(new BannerPageChangeListener(this));

		// 获取分辨率
		DisplayMetrics dm = new DisplayMetrics();
		// Dot size in pixels is chosen by screen width. Up to 480 gives 8, up to 540 gives 16, up
		// to 720 gives 20, up to 1080 gives 55, and anything wider gives 60; for example, a
		// 720-pixel screen gets 20 and a 1440-pixel screen gets 60.
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int w_screen = dm.widthPixels;
		int dot_w;
		if (w_screen <= 480) {
			dot_w = 8;
		} else if (w_screen <= 540) {
			dot_w = 16;
		} else if (w_screen <= 720) {
			dot_w = 20;
		} else if (w_screen <= 1080) {
			dot_w = 55;
		} else {
			dot_w = 60;
		}

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dot_w, dot_w);
		// Removing the old dots first keeps repeated calls from stacking duplicates. The result is
		// one dot per homeViews entry, with the first one selected.
		dotContainer.removeAllViews();
		pageDots.clear();

		for (int ix = 0; ix < homeViews.size(); ix++) {
			View dotView = new View(this);
			if (ix == 0) {
				dotView.setBackgroundResource(DrawableRes.slide_home_selected);
			} else {
				dotView.setBackgroundResource(DrawableRes.slide_home_normal);
			}
			pageDots.add(dotView);
			// 新增点数量
			dotContainer.addView(dotView, layoutParams);
		}
	}

	/**
	 * padKey请求初始化
	 */
	private void initPadKey() {
		ArrayList nameValuePairs = new ArrayList();

		// 设置调用模式
		CodeTables.mode = 1;

		// 请求服务器
		HttpRequestManager manager = new HttpRequestManager();
		// Same request as on the startup screen, with CodeTables.mode set to 1 and an empty
		// parameter list, but BannerRequestCallback handles the response.
		manager.send(this, "padKey", nameValuePairs);
		// 设置请求响应回调
		manager.setResponseCallback(new BannerRequestCallback(this));
	}

	/**
	 * 保存我的最爱
	 */
	public void saveMyLoveInfo() {
		SharedPreferences sceneSharedPrefs = getSharedPreferences("scenelist",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sceneSharedPrefs.edit();

		try {
			// The whole pending list is stored, unselected entries and their flags included, under
			// the "myLoveInfo" key that FlashActivity removes on a version change. On an
			// IOException only the stack trace is printed and nothing is committed.
			editor.putString("myLoveInfo",
					SerializeUtil.serialize(CodeTables.pending));
			editor.commit();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 读取我的最爱
	 */
	public List loadMyLoveInfo() {
		SharedPreferences sceneSharedPrefs = getSharedPreferences("scenelist",
				Activity.MODE_PRIVATE);

		// Any of the three caught exceptions is printed and null returned; onCreate then keeps the
		// freshly built pending list.
		String myLove = sceneSharedPrefs.getString("myLoveInfo", "");
		try {
			return SerializeUtil.deserialize(myLove);
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 主界面按特殊手势切换Tab
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// When the detector consumes the event, the event is turned into ACTION_CANCEL before
		// normal dispatch. Child views then abandon the touch instead of treating it as a click.
		if (gestureDetector.onTouchEvent(ev)) {
			ev.setAction(MotionEvent.ACTION_CANCEL);
		}
		return super.dispatchTouchEvent(ev);
	}

	GridView loveGrid;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Activity onCreate事件
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_main);

		// pending is a shared list, so it is emptied before initTabs fills it; otherwise entries
		// left by an earlier MainActivity would accumulate.
		CodeTables.pending.clear();

		// titleBar
		initTitleBar();

		// 初始化Tabhost 捷径
		initTabs();

		// 初始化侧边栏
		initSlidingMenu();

		// 注册到Application
		((MapApplication) getApplication()).addActivity(this);
		prefs = new PreferenceStore(this); // read by VCardPasswordClickListener (isHasCard)

		// selectedItems exists only after initTabs has run. A loaded list replaces the built one
		// entirely, so the stored order and flags win over the defaults set in the grid
		// initializers.
		selectedItems.clear();
		List myLoveInfo = loadMyLoveInfo();
		if (myLoveInfo != null) {
			CodeTables.pending.clear();
			CodeTables.pending.addAll(myLoveInfo);
		}
	}

	/**
	 * 返回
	 */
	private long lastBackPressTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Back 事件
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// Exit needs two back presses within 2000 ms. For example, a press at t shows the
			// toast and records t; a press at t+1500 exits; a press at t+2500 shows the toast
			// again.
			if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出程序",
						Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				// 按两次强制退出

				// 保存我的最爱到SharedPreferences
				saveMyLoveInfo();

				CodeTables.setDebugMode(false);

				// 清空公共参数
				CodeTables.reset();
				// 清除已签约用户

				AccountStore.getSignedAccounts().clear();
				// 清除账号缓存
				AccountStore.getAccountNos().clear();
				// 清除所有Activity
				ActivityStack.getInstance().finishAll();
				// 杀死进程
				android.os.Process.killProcess(android.os.Process.myPid());
			}
			// Back is always consumed here, so the default finish of this activity never happens.
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * 重写方法
	 */
	@Override
	protected void onPause() {
		// 刷新线程池
		refreshExecutor.shutdown();
		// Shutdown stops further rotation ticks. A shut-down executor cannot be restarted, so
		// onResume creates a new one each time.
		super.onPause();
	}

	/**
	 * 重写方法
	 */
	@Override
	protected void onResume() {
		super.onResume();

		// 设置侧边栏信息
		if (CodeTables.getDebugMode()) {
			// When CodeTables.getDebugMode() is true, the menu shows the stored customer name and
			// reserved message; otherwise it offers a login prompt.
			menuIcon.setBackgroundResource(DrawableRes.edge_icon_login);
			menuName.setVisibility(View.VISIBLE);
			proinfoName.setVisibility(View.VISIBLE);
			proinfoTitle.setVisibility(View.VISIBLE);
			menuName.setText(CodeTables.getExtra("customerNameCN"));
			menuWelcome.setText("，欢迎您");
			// The literal string "null" stands for an unset reserved message here, so a
			// placeholder text is shown instead.
			if ("null".equals(CodeTables.getExtra("customerMessage"))) {
				proinfoTitle.setVisibility(View.GONE);
				proinfoName.setText("您在我行还没设置预留信息");
			} else {
				proinfoTitle.setVisibility(View.VISIBLE);
				proinfoName.setText(CodeTables.getExtra("customerMessage"));
			}
		} else {
			menuIcon.setBackgroundResource(DrawableRes.edge_icon_logout);
			menuName.setVisibility(View.GONE);
			proinfoName.setVisibility(View.GONE);
			proinfoTitle.setVisibility(View.GONE);
			menuName.setText("");
			menuWelcome.setText("点击登录");
		}
		if (CodeTables.getDebugMode()) {
			if(quitButton != null && loginButton != null){
				quitButton.setVisibility(View.VISIBLE);
				loginButton.setVisibility(View.GONE);
			}
		} else {
			if(quitButton != null && loginButton != null){
				quitButton.setVisibility(View.GONE);
				loginButton.setVisibility(View.VISIBLE);
			}
		}
		
		// 添加我的最爱项
		selectedItems.clear();
		// Favourites are rebuilt in pending order on every resume. Every pending entry must carry
		// a Boolean "selected", which all maps built in this class do.
		for (Object item : CodeTables.pending) {
			if ((Boolean) ((Map<String, Object>) item).get("selected")) {
				selectedItems.add(((Map<String, Object>) item));
			}
		}
		loveAdapter.notifyDataSetChanged();

		// 自动切换图片
		refreshExecutor = Executors.newSingleThreadScheduledExecutor();
		// The first rotation runs after 1 second and then every 5 seconds, on the executor's own
		// thread rather than the UI thread.
		refreshExecutor.scheduleAtFixedRate(
				new BannerRotateRunnable(this),
				1, 5, TimeUnit.SECONDS);

	}

	/**
	 * 重写onstart方法
	 */
	@Override
	protected void onStart() {
		super.onStart();
	}
}
