/*
 * Builds the first page of the transfer flow: a swipeable row of account cards above a payee form.
 * onCreate wires the title bar, cards, inputs, purpose spinner, bank field and confirm button, in
 * that order. initCards sizes the pager, fills cardViews, calls initDots, which depends on those
 * card views, and then queries the first card's balance. The chosen receiving bank lives in the
 * static CodeTables.registry together with the CodeTables.initialized flag: onActivityResult
 * writes them, onResume reads them and onDestroy resets them. Listener classes in the same package
 * reach the form through the package-private fields.
 */
package com.bridetor.nxybank.app.agricultural;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.common.adapter.SpinnerTitleAdapter;
import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.IdRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

/**
 * 农信快汇转账首页
 */
public class AgriculturalActivity extends BaseActivity{
	private TitleBar titleBar;
	private ViewPager viewPager;
	private AgriculturalPagerAdapter cardAdapter;
	/**
	 * Dot views, one per card and in card order; the dot at index 0 starts with the selected
	 * drawable.
	 */
	ArrayList pageDots;
	
	// 转账表单内容
	ImageView accNameIcon;
	ImageView accNameLine;
	ImageView recAccountLine;
	ImageView payAmountLine;
	ImageView payRemLine;
	EditText accNameInput;
	EditText recAccountInput;
	EditText payAmountInput;
	EditText payRemInput;
	EditText payAmountLargeInput;
	EditText chargeFeeInput;
	TableRow largeMoneyRow;
	TableRow handFeeRow;
	ToggleButton urgentToggle;
	Spinner payUseSpinner;
	TextView recBankText;
	private ButtonView okButton;
	
	/**
	 * Inflated card views, one per CodeTables.history entry and in the same order, so a card index
	 * is also an index into history; SubAccountQueryCallback looks its card up here.
	 */
	ArrayList cardViews = new ArrayList();
	/**
	 * Starts at 0, matching the first dot being shown as selected and the balance query for card
	 * 0.
	 */
	int selectedIndex = 0;
	boolean bankSelected = false;
	/**
	 * Filled from the interUseName string array in initPayUseSpinner and used as the spinner
	 * adapter's data.
	 */
	private ArrayList payUseNames = new ArrayList();

	/**
	 * 查询账户卡片余额
	 */
	final void queryBalance(int cardIndex){
		// cardIndex must be within the size of CodeTables.history, or get throws.
		String card = (String) ((Map) CodeTables.history.get(cardIndex)).get("accountNo");
		// The request carries the single parameter accountNo. The callback is built with
		// cardIndex, so the reply updates that card's view and that history entry.
		List params = new ArrayList();
		params.add(new BasicNameValuePair("accountNo", card));
		// 初始化请求管理器
		HttpRequestManager requestManager = new HttpRequestManager();
		// 发送请求
		requestManager.send(this, "iosAccountQuery.do", params);
		// 接收返回值
		requestManager.setResponseCallback(new SubAccountQueryCallback(this, cardIndex));
	}
	
	/**
	 * 绑定点击事件、显示卡号
	 */
	private void bindCard(View cardView, String card){
		// Shows the account number through StringMasker.formatCardNumber; each card's bank info
		// button gets its own listener bound to this activity.
		TextView cardno = (TextView) cardView.findViewById(ResourceIds.bankId);
		cardno.setText(StringMasker.formatCardNumber(card));
		Button bt = (Button) cardView.findViewById(ResourceIds.bankInfo);
		bt.setOnClickListener(new BankInfoClickListener(this));
	}
	
	/**
	 * 初始化顶部工具条
	 */
	private void initTitleBar(){
		titleBar = (TitleBar) findViewById(ResourceIds.title);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("农信银快汇");
        // 返回上一页
        titleBar.setOnTitleBarClickListener(new AgriculturalDismissCallback(this));
	}
	
	@SuppressLint("InflateParams")
	private void initCards(){
		int height = 0;
	    int width = 0;
	    // 获取指定资源图片的尺寸
	    BitmapFactory.Options options = new BitmapFactory.Options();
	    // With inJustDecodeBounds set, decodeResource fills only the size and density fields and
	    // allocates no bitmap.
	    options.inJustDecodeBounds = true;
	    BitmapFactory.decodeResource(getResources(), DrawableRes.bank_bg, options);
	    int w = options.outWidth;
	    int h = options.outHeight;
	    // The bounds are scaled by target density over source density, multiplying first so
	    // integer division loses less; for example 600x300 with inDensity 320 and inTargetDensity
	    // 480 gives 900x450.
	    height = h * options.inTargetDensity / options.inDensity;
	    width = w * options.inTargetDensity / options.inDensity;
	    
		viewPager = (ViewPager) findViewById(ResourceIds.viewpager);
		// The pager gets exactly the scaled card image size and is centred horizontally.
		ViewGroup.LayoutParams para = new LinearLayout.LayoutParams(width, height);
		((LinearLayout.LayoutParams)para).gravity = Gravity.CENTER_HORIZONTAL;
		viewPager.setLayoutParams(para);
		View cardView;
		
		for (int i = 0; i < CodeTables.history.size(); i++) {
			cardView = LayoutInflater.from(this).inflate(Layout.item_card, null);
			cardViews.add(cardView);
			bindCard(cardView, (String) ((Map) CodeTables.history.get(i)).get("accountNo"));
		}
		
		// initDots must run after this loop because it makes one dot per entry in cardViews.
		// CodeTables.history needs at least one entry, since queryBalance(0) reads entry 0.
		initDots();
		queryBalance(0);
	}
	
	/**
	 * 初始化收款人表单
	 */
	private void initInputs(){
		accNameIcon = (ImageView) findViewById(ResourceIds.accName_icon);
		// Tapping the name icon opens the payee list for a result with request code 0, which
		// onActivityResult handles.
		accNameIcon.setOnClickListener(new OpenPayeeListener(this));
		
		accNameLine = (ImageView) findViewById(ResourceIds.accName_line);
		accNameInput = (EditText) findViewById(ResourceIds.accName);
		accNameInput.setOnFocusChangeListener(new AgriculturalAccountFocusListener(this));
		recAccountLine = (ImageView) findViewById(ResourceIds.recAccount_line);
		recAccountInput = (EditText) findViewById(ResourceIds.recAccount);
		recAccountInput
		.setOnFocusChangeListener(new AgriculturalOtherFocusListener(this));
		payAmountLine = (ImageView) findViewById(ResourceIds.payAmount_line);
		payAmountInput = (EditText) findViewById(ResourceIds.payAmount);
		payAmountInput
		.setOnFocusChangeListener(new AgriculturalAmountFocusListener(this));
		payRemLine = (ImageView) findViewById(ResourceIds.payRem_line);
		payRemInput = (EditText) findViewById(ResourceIds.payRem);
		payRemInput
		.setOnFocusChangeListener(new AgriculturalRemarkFocusListener(this));

		payAmountLargeInput = (EditText) findViewById(ResourceIds.payAmountLa);
		chargeFeeInput = (EditText) findViewById(ResourceIds.chargeFee);
		largeMoneyRow = (TableRow) findViewById(ResourceIds.largeMoney);
		handFeeRow = (TableRow) findViewById(ResourceIds.handFee);
		urgentToggle = (ToggleButton) findViewById(ResourceIds.urgentFlag);
	}
	
	/**
	 * 填充开户支行
	 */
	private void refreshBankName(){
		// The flag is set once a bank has been chosen, as onActivityResult does. Until then the
		// field stays empty and shows a hint asking the user to pick the opening institution.
		if(CodeTables.initialized){
			recBankText.setText((CharSequence) CodeTables.registry.get("bankName"));
			recBankText.setHint("");
		}else{
			recBankText.setHint("请选择开户机构");
		}
	}

	/**
	 * 初始化用途控件
	 */
	private void initPayUseSpinner(){
		payUseSpinner = (Spinner) findViewById(ResourceIds.payUse);
		// The spinner entries are copied in order from the interUseName string array into
		// payUseNames.
		String[] names = getResources().getStringArray(IdRes.interUseName);
		for (String string : names) {
			payUseNames.add(string);
		}
		SpinnerTitleAdapter adapter = new SpinnerTitleAdapter(this,payUseNames);
		adapter.setRightDrawable(DrawableRes.spinner_icon2);
		payUseSpinner.setAdapter(adapter);
	}
	
	/***
	 * 打开开户支行查询页
	 */
	private void initBankField(){
		recBankText = (TextView) findViewById(ResourceIds.recAccountOpenBank);
		recBankText.setOnClickListener(new OpenBankListener(this));
	}
	
	/**
	 * 初始化确定按钮
	 */
	private void initOkButton(){
		okButton = (ButtonView) findViewById(ResourceIds.ok);
		okButton.setOnClickListener(new AgriculturalNextClickListener(this));
	}
	
	/**
	 * 添加并初始化圆点
	 */
	private void initDots() {
		// Needs viewPager to be found and cardViews to be filled, so it is called only at the end
		// of initCards.
		cardAdapter = new AgriculturalPagerAdapter(this);
		viewPager.setAdapter(cardAdapter);
		viewPager.setOnPageChangeListener(new AgriculturalPageChangeListener(this));
		
		pageDots = new ArrayList();
		LinearLayout dotLayout = (LinearLayout) findViewById(ResourceIds.pagedot);
		
		DisplayMetrics outMetrics = new DisplayMetrics();  
	    getWindowManager().getDefaultDisplay().getMetrics(outMetrics);  
	    int width = outMetrics.widthPixels;
	    // Dot size in pixels follows the screen width: up to 480 gives 8, up to 540 gives 16, up
	    // to 720 gives 20, up to 1080 gives 55, and anything wider gives 60. For example, a screen
	    // 720 pixels wide gets 20x20 dots.
	    int cc = 8;
	    if (width <= 480) {
	    	cc = 8; 
	    } else if(width <= 540){
	    	cc = 16;
	    } else if (width <= 720) {
	    	cc = 20;
	    } else if (width <= 1080) { 
	    	cc = 55;
	    } else { 
	    	cc = 60;
	    }
		int q = cc;
		// 圆点背景尺寸
		ViewGroup.LayoutParams para;
		// One params object is shared by all dots, so every dot is q by q.
		para = new LinearLayout.LayoutParams(q, q);

		for (int i = 0; i < cardViews.size(); i++) {
			View dot = new View(this);
			if(i==0){
				dot.setBackgroundResource(DrawableRes.slide_adv_selected);
			}else{
				dot.setBackgroundResource(DrawableRes.slide_adv_normal);
			}
			pageDots.add(dot);
			dotLayout.addView(dot, para);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 is the payee list started by OpenPayeeListener, and data is read without
		// a null check, so a RESULT_OK reply must carry an Intent. The bank name and unionBankNo
		// go into the shared registry, and the flag is set so refreshBankName keeps showing the
		// bank on later resumes.
		if (resultCode == Activity.RESULT_OK && requestCode == 0) {
			accNameInput.setText(data.getStringExtra("recAccountName"));
			recAccountInput.setText(data.getStringExtra("recAccount"));
			CodeTables.registry.put("bankName", data.getStringExtra("recAccountOpenBank"));
			CodeTables.registry.put("unionBankNo", data.getStringExtra("unionBankNo"));
			//开户支行选择后的状态
			CodeTables.initialized = true;
			recBankText.setText((CharSequence) CodeTables.registry.get("bankName"));
			recBankText.setHint("");
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_agricultural);
		initTitleBar();
		initCards();
		initInputs();
		initPayUseSpinner();
		// recBankText is found here, before onResume calls refreshBankName.
		initBankField();
		initOkButton();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		//开户支行选择后的状态,恢复默认
		CodeTables.initialized = false;
		CodeTables.registry.clear();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		//刷新开户支行显示
		refreshBankName();
	}
}
