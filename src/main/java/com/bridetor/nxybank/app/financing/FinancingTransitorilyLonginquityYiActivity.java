/*
 * Runs the first step of four transfer flows between a current account and other products. The
 * short "flag" extra, read into productType, picks the flow (0 to 3). onCreate reads that type,
 * builds the title bar, shows or hides form rows for the type, and fills a card pager from signed
 * entries in CodeTables.history. onResume then calls loadAccount, which clears the form and sends
 * an account query handled by SubAccountInfoCallback. The OK button checks the amount in cents
 * against type-specific minimums and the shown balance, packs a Bundle and opens one of two
 * follow-up activities chosen by the isNewCard preference.
 */
package com.bridetor.nxybank.app.financing;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.MoneyFormatter;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.SpinnerView;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

/**
 * 0 活期转定期 1 定期转活期 2 活期转周周乐 3 周周乐转活期
 */

public class FinancingTransitorilyLonginquityYiActivity extends BaseActivity implements View.OnClickListener{

	/** 页面1标题 */
	private TextView titleText;
	/** 账号布局 */
	private RelativeLayout accountLayout;
	private TextView accountText;
	private View accountView;
	/** 账号下拉框 */
	SpinnerView accountSpinner;
	/** 交易金额 */
	private TextView amountLabel;
	EditText amountEdit;
	/** 是否支取全部布局 */
	private RelativeLayout allTransferLayout;
	private View allTransferView;
	/** 是否支取全部框 */
	ImageView allTransferToggle;
	/** 金额大小写布局 */
	RelativeLayout amountHintLayout;
	/** 金额大小写 */
	TextView amountHintText;
	View amountHintView;

	/** 定期期限布局 */
	private RelativeLayout dateLayout;
	private View dateView;
	/** 定期期限下拉框 */
	private SpinnerView periodSpinner;
	/**
	 * Display names for the period spinner, copied from periodLabels in initViews and filled only
	 * for type 0.
	 */
	private ArrayList periodNames;
	/** 自动转存布局 */
	private RelativeLayout transferLayout;
	/** 自动转存布局 */
	private View transferView;
	/** 是否自动转存 */
	private ImageView transferToggle;
	/** 确定 */
	private ButtonView okButton;

	private ViewPager viewPager;
	ArrayList<View> dotViews;
	private AdvPagerAdapter pagerAdapter;

	/** 转期种类 */
	short productType = 0;
	/**
	 * One inflated card view per signed account, in the same order as cardNames and openBranches;
	 * its size also sets the number of page dots.
	 */
	ArrayList<View> pageViews = new ArrayList<View>();
	int pageIndex = 0;
	ArrayList accountItems = new ArrayList();
	/**
	 * True means the amount is still typed by hand. onClick sets it false when it fills in the
	 * whole balance and locks the field.
	 */
	boolean allTransferOn = true;
	/**
	 * Parallel to periodCodes: the label at index i maps to the code at index i, so "一年" at index
	 * 2 gives "Y1" when the form is submitted.
	 */
	String[] periodLabels = {"三个月", "六个月", "一年", "两年", "三年", "五年"};
	String[] periodCodes = {"M3", "M6", "Y1", "Y2", "Y3", "Y5"};
	/**
	 * Sent as isZdzc for type 0. initViews sets it true, but onResume sets it false again, so the
	 * form starts with auto-transfer off.
	 */
	private boolean transferOn = true;
	/**
	 * Empty until loadAccount reads it. It is sent as both currentAccountNo and gotoAccountNo.
	 */
	private String accountNo = "";
	String currencyType = "";
	/**
	 * An empty value means the available current balance is not known, and types 0 and 2 refuse to
	 * submit. Before parsing, the value goes through MoneyFormatter.stripYuanSuffix.
	 */
	String balance = "";
	private TitleBar titleBar;
	int selectedIndex = 0;
	private List cardNames = new ArrayList();
	private List openBranches = new ArrayList();
	private String accountName = "";
	private String openBranch = "";
	/** 子账户 */
	List subAccounts = new ArrayList();

	/**
	 * The typed amount, rewritten in onClick to two decimals before any check.
	 */
	private String amount = "";
	/** 提交开关 */
	boolean submitEnabled = false;
	/** 输入控制 */
	private TextWatcher amountWatcher = new TransitorilyYiAmountWatcher(this);

	/**
	 * 查询卡的信息
	 */
	final void loadAccount(int selectType){
		// Does nothing when there are no signed accounts. Otherwise it resets the selection and
		// both lists, so old sub-accounts from the previous account cannot be picked.
		if(AccountStore.getSignedAccounts().size() > 0){
			selectedIndex = 0;
			accountItems.clear();
			subAccounts.clear();
			// The name and branch come from the entry at selectType and are later sent with type 1
			// and 3 submissions.
			accountName = (String) ((Map) AccountStore.getSignedAccounts().get(selectType)).get("accountName");
			openBranch = (String) ((Map) AccountStore.getSignedAccounts().get(selectType)).get("openBranch");
			// 切换账户时清空上一个账户输入记录
			amountEdit.setText(null);
			amountHintText.setText(null);
			amountHintLayout.setVisibility(View.GONE);
			amountHintView.setVisibility(View.GONE);

			// Placeholder text for the withdrawal types. It has no "元", which is how onClick tells
			// that no real balance has been chosen.
			if(productType == 1){
				accountSpinner.setText("该账户没有定期存款");
			} else if(productType == 3){
				accountSpinner.setText("该账户没有周周乐");
			} else{
				accountSpinner.setText(null);
			}
			// Binds the spinner to the list just cleared above.
			accountSpinner.setData(accountItems);
			// 取得账号
			accountNo = (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("accountNo");
			// 发送　查询请求
			List params = new ArrayList();
			// The query carries only the account number. Its response is handled by a
			// SubAccountInfoCallback built with this activity and selectType.
			params.add(new BasicNameValuePair("accountNo", accountNo));
			HttpRequestManager request = new HttpRequestManager();
			request.send(this, "iosAccountQuery.do", params);
			request.setResponseCallback(new SubAccountInfoCallback(this, selectType));
		}
	}

	/**
	 * 设置当前页银行卡的信息
	 */
	private void bindCardView(View view, String accountId){
		TextView account = (TextView) view.findViewById(ResourceIds.bankId);
		// Shows the card number through StringMasker.formatCardNumber rather than as raw text.
		account.setText(StringMasker.formatCardNumber(accountId));
		Button cardInfo = (Button) view.findViewById(ResourceIds.bankInfo);
		cardInfo.setOnClickListener(new TransitorilyYiAccountInfoListener(this));
	}

	private void initTitleBar(){
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		// productType is used directly as an index into FinancingMainActivity.transferTypeLabels.
		titleBar.setTitle(FinancingMainActivity.transferTypeLabels[productType]);
		titleBar.setOnTitleBarClickListener(new TransitorilyYiBackCallback(this));
	}

	/**
	 * 初始化视图
	 */
	private void initViews(){
		/** 页面1标题 */
		titleText = (TextView) findViewById(ResourceIds.id_financing_transitorily_longinquity_textview_title);
		/** 账号 */
		accountLayout = (RelativeLayout) findViewById(ResourceIds.id_financing_transitorily_longinquity_zhanghao_layout);
		accountText = (TextView) findViewById(ResourceIds.id_financing_transitorily_longinquity_text_zhanghao);
		accountView = findViewById(ResourceIds.id_financing_transitorily_longinquity_zhanghao_view);
		accountSpinner = (SpinnerView) findViewById(ResourceIds.id_financing_transitorily_longinquity_zhanghao_spinner);
		/** 交易金额 */
		amountLabel = (TextView) findViewById(ResourceIds.id_financing_transitorily_longinquity_text_jiaoyijine);
		amountEdit = (EditText) findViewById(ResourceIds.id_financing_transitorily_longinquity_edit_jiaoyijine);
		amountEdit.addTextChangedListener(amountWatcher);
		/** 是否支取全部 */
		allTransferLayout = (RelativeLayout) findViewById(ResourceIds.id_financing_transitorily_longinquity_allzhiqu_layout);
		allTransferView = findViewById(ResourceIds.id_financing_transitorily_longinquity_allzhiqu_view);
		allTransferToggle = (ImageView) findViewById(ResourceIds.id_financing_transitorily_longinquity_allzhiqu_yes_no);
		/** 金额大小写 */
		amountHintLayout = (RelativeLayout) findViewById(ResourceIds.id_financing_transitorily_longinquity_text_jinedaxie_layout);
		amountHintText = (TextView) findViewById(ResourceIds.id_financing_transitorily_longinquity_edit_jinedaxie);
		amountHintView = findViewById(ResourceIds.id_financing_transitorily_longinquity_jinedaxie_view);
		/** 定期期限 */
		dateLayout = (RelativeLayout) findViewById(ResourceIds.id_financing_transitorily_longinquity_date_layout);
		dateView = findViewById(ResourceIds.id_financing_transitorily_longinquity_date_view);
		/** 自动转存 */
		transferLayout = (RelativeLayout) findViewById(ResourceIds.id_financing_transitorily_longinquity_zhuanun_layout);
		transferView = findViewById(ResourceIds.id_financing_transitorily_longinquity_zhuanun_view);
		transferToggle = (ImageView) findViewById(ResourceIds.id_financing_transitorily_longinquity_zhuanun_yes_no);
		/** 确定 */
		okButton = (ButtonView) findViewById(ResourceIds.id_financing_transitorily_longinquity_ok1);
		// OK is wired here for every type. The two toggles get this listener only in the branches
		// that show them.
		okButton.setOnClickListener(this);

		// Type 0 shows the period and auto-transfer rows. Types 1 and 3 show the account and
		// withdraw-all rows. Type 2 hides all four optional rows. Any other value skips every
		// branch and leaves the layout as inflated.
		if(productType == 0){
			// 页面标题
			titleText.setText("填写信息");
			// 账号不显示
			accountLayout.setVisibility(View.GONE);
			accountView.setVisibility(View.GONE);
			// 是否支取全部不显示
			allTransferLayout.setVisibility(View.GONE);
			allTransferView.setVisibility(View.GONE);
			// 交易金额
			amountLabel.setText("转存金额：");
			// 交易金额大小写隐藏
			amountHintLayout.setVisibility(View.GONE);
			amountHintView.setVisibility(View.GONE);
			// 定期期限
			dateLayout.setVisibility(View.VISIBLE);
			dateView.setVisibility(View.VISIBLE);
			periodSpinner = (SpinnerView) findViewById(ResourceIds.id_financing_transitorily_longinquity_date_spinner);
			// 设定下拉框数据
			periodNames = new ArrayList();
			for(int i = 0; i < periodLabels.length; i++){
				periodNames.add(periodLabels[i]);
			}
			// The first period, three months, is preselected so submit always has a label to map.
			periodSpinner.setText(((String) periodNames.get(0)).toString());
			periodSpinner.setData(periodNames);
			// 自动转存
			transferLayout.setVisibility(View.VISIBLE);
			transferView.setVisibility(View.VISIBLE);
			// The "kai" image pairs with transferOn true here. onResume later swaps both to the
			// off state.
			transferToggle.setBackgroundResource(DrawableRes.kai);
			transferToggle.setOnClickListener(this);
			transferOn = true;
		} else if(productType == 1){
			// 页面标题
			titleText.setText("填写信息");
			// 账号
			accountLayout.setVisibility(View.VISIBLE);
			accountView.setVisibility(View.VISIBLE);
			// 是否支取全部
			allTransferLayout.setVisibility(View.VISIBLE);
			allTransferView.setVisibility(View.VISIBLE);
			// Withdraw-all starts with the "guan" image and allTransferOn true, meaning the amount
			// is typed by hand.
			allTransferToggle.setBackgroundResource(DrawableRes.guan);
			allTransferToggle.setOnClickListener(this);
			allTransferOn = true;
			// 账号
			accountText.setText("定期账户：");
			// 交易金额
			amountLabel.setText("支取金额：");
			// 交易金额大小写隐藏
			amountHintLayout.setVisibility(View.GONE);
			amountHintView.setVisibility(View.GONE);
			// 定期期限
			dateLayout.setVisibility(View.GONE);
			dateView.setVisibility(View.GONE);
			// 自动转存
			transferLayout.setVisibility(View.GONE);
			transferView.setVisibility(View.GONE);
		} else if(productType == 2){
			// 页面标题
			titleText.setText("填写信息");
			// 账号
			accountLayout.setVisibility(View.GONE);
			accountView.setVisibility(View.GONE);
			// 是否支取全部
			allTransferLayout.setVisibility(View.GONE);
			allTransferView.setVisibility(View.GONE);
			// 交易金额
			amountLabel.setText("转存金额：");
			// 交易金额大小写隐藏
			amountHintLayout.setVisibility(View.GONE);
			amountHintView.setVisibility(View.GONE);
			// 定期期限
			dateLayout.setVisibility(View.GONE);
			dateView.setVisibility(View.GONE);
			// 自动转存
			transferLayout.setVisibility(View.GONE);
			transferView.setVisibility(View.GONE);
		} else if(productType == 3){
			// 页面标题
			titleText.setText("填写信息");
			// 账号
			accountLayout.setVisibility(View.VISIBLE);
			accountView.setVisibility(View.VISIBLE);
			// 是否支取全部
			allTransferLayout.setVisibility(View.VISIBLE);
			allTransferView.setVisibility(View.VISIBLE);
			allTransferToggle.setBackgroundResource(DrawableRes.guan);
			allTransferToggle.setOnClickListener(this);
			allTransferOn = true;
			// 账号
			accountText.setText("周周乐账户：");
			// 交易金额
			amountLabel.setText("支取金额：");
			// 交易金额大小写隐藏
			amountHintLayout.setVisibility(View.GONE);
			amountHintView.setVisibility(View.GONE);
			// 定期期限
			dateLayout.setVisibility(View.GONE);
			dateView.setVisibility(View.GONE);
			// 自动转存
			transferLayout.setVisibility(View.GONE);
			transferView.setVisibility(View.GONE);
		}
	}

	/**
	 * 初始化银行卡页面的viewpager控制器
	 */
	private void initCardPager(){
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// With inJustDecodeBounds only the image size and density fields are filled, and no pixels
		// are loaded.
		opt.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(getResources(), DrawableRes.bank_bg, opt);
		// 获取资源图片尺寸
		int imgWidth = opt.outWidth;
		int imgHeight = opt.outHeight;
		int dpi = opt.inTargetDensity;
		int dens = opt.inDensity;
		// 加载到内存的图片高度:height
		int picHeight = imgHeight * dpi / dens;
		// 加载到内存的图片宽度:width
		int picWidth = imgWidth * dpi / dens;

		// 银行卡翻页的控制器
		viewPager = (ViewPager) findViewById(ResourceIds.viewpager);

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				picWidth, picHeight);
		lp.gravity = Gravity.CENTER_HORIZONTAL;
		// The pager is sized to the scaled card image and centred horizontally.
		viewPager.setLayoutParams(lp);

		// 取得所有register返回的账号
		cardNames.clear();
		openBranches.clear();
		// Only history entries whose signFlag equals "2" become pages. Names and branches are
		// added in the same order, so index i in all three lists is the same card.
		for(int registedNumber = 0; registedNumber < CodeTables.history.size(); registedNumber++){
			// 判断哪个卡是已绑定的
			if(((Map) CodeTables.history.get(registedNumber)).get("signFlag").equals("2")){

				LayoutInflater inflater = LayoutInflater.from(this);
				View cardLayout = inflater.inflate(Layout.financing_card_item, null);
				pageViews.add(cardLayout);
				bindCardView(cardLayout, (String) ((Map) CodeTables.history.get(registedNumber)).get("accountNo"));
				cardNames.add((String) ((Map) CodeTables.history.get(registedNumber)).get("accountName"));
				openBranches.add((String) ((Map) CodeTables.history.get(registedNumber)).get("openBranch"));
			}
		}
		// Dots are built after the loop because their count comes from pageViews.
		initPageDots();
	}

	/**
	 * 邦定viewpager的各个page和起控制器
	 */
	private void initPageDots(){
		pagerAdapter = new AdvPagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);
		// The adapter and page listener are built with this activity and read its shared fields.
		viewPager.setOnPageChangeListener(new PageChangeListener(this));

		// 设置银行卡页面下面的点
		dotViews = new ArrayList<View>();
		LinearLayout dotLayout = (LinearLayout) findViewById(ResourceIds.pagedot);
		int dotWidth;
		int dotHeight;
		DisplayMetrics outMetrics = new DisplayMetrics();

		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		int displayWidth = outMetrics.widthPixels;

		// 按屏幕宽度确定点的大小
		if(displayWidth <= 480){
			dotWidth = 8;
			dotHeight = 8;
		} else if(displayWidth <= 540){
			dotWidth = 16;
			dotHeight = 16;
		} else if(displayWidth <= 720){
			dotWidth = 20;
			dotHeight = 20;
		} else if(displayWidth <= 1080){
			dotWidth = 55;
			dotHeight = 55;
		} else{
			dotWidth = 60;
			dotHeight = 60;
		}

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotWidth, dotHeight);
		for(int i = 0; i < pageViews.size(); i++){
			View view = new View(this);
			// The first dot starts selected, matching the pager opening on page 0.
			if(i == 0){
				view.setBackgroundResource(DrawableRes.slide_adv_selected);
			} else{
				view.setBackgroundResource(DrawableRes.slide_adv_normal);
			}
			dotViews.add(view);
			dotLayout.addView(view, lp);
		}
	}

	@Override
	public void onClick(View v){
		if(v.getId() == ResourceIds.id_financing_transitorily_longinquity_allzhiqu_yes_no){
			// The spinner text holds the sub-account balance around a colon; type 1 reads the part
			// after it and type 3 the part before it.
			String account = accountSpinner.getText().toString();
			String subAccountBalance = null;
			if(1 == productType && account.contains(":")){
				// For example, "X:1000.00元" gives "1000.00元" for type 1.
				subAccountBalance = account.split(":")[1];
			} else if(3 == productType && account.contains(":")){
				subAccountBalance = account.split(":")[0];
			}
			// With no colon, or for types 0 and 2, subAccountBalance stays null and the tap always
			// takes the reset branch.
			if(allTransferOn && subAccountBalance != null){
				allTransferToggle.setBackgroundResource(DrawableRes.kai);
				allTransferOn = false;
				amountEdit.setText(subAccountBalance);
				// The field is locked so the filled-in full balance cannot be edited.
				amountEdit.setFocusable(false);
				amountEdit.setFocusableInTouchMode(false);
			} else{
				allTransferToggle.setBackgroundResource(DrawableRes.guan);
				allTransferOn = true;
				amountEdit.setText(null);
				amountEdit.setFocusableInTouchMode(true);
				amountEdit.setFocusable(true);
				// Unlocking restores touch focus and moves the cursor back to the emptied amount
				// field.
				amountEdit.requestFocus();
			}
		} else if(v.getId() == ResourceIds.id_financing_transitorily_longinquity_zhuanun_yes_no){
			if(transferOn){
				transferToggle.setBackgroundResource(DrawableRes.guan);
				transferOn = false;
			} else{
				transferToggle.setBackgroundResource(DrawableRes.kai);
				transferOn = true;
			}
		} else if(v.getId() == ResourceIds.id_financing_transitorily_longinquity_ok1){
			// Every submission is gated on submitEnabled, which starts false. When it is false,
			// the message below is shown.
			if(submitEnabled){
				Bundle bundle = new Bundle();
				bundle.putShort("flag", productType);
				// 获得金额
				amount = amountEdit.getText().toString();
				if(!"".equals(amount)){
					// Normalizes to two decimals with a dot; for example, "50.5" becomes "50.50".
					// Locale.US keeps the decimal point whatever the device locale.
					amount = String.format(Locale.US, "%.2f", Double.parseDouble(MoneyFormatter.stripYuanSuffix(amount)));
				}
				if(productType == 0){
					//活期转定期
					if("".equals(balance)){
						ToastUtils.showAltToast(this, "获取活期账户可用余额失败!");
					} else if("".equals(amount)){
						ToastUtils.showAltToast(this, "请您输入转存金额!");
					} else if(Double.parseDouble(amount) * 100 < 5000){
						ToastUtils.showAltToast(this, "活期转定期业务的起存金额为50.00元!");
					} else if(Double.parseDouble(amount) * 100 > Double.parseDouble(MoneyFormatter.stripYuanSuffix(balance)) * 100){
						ToastUtils.showAltToast(this, "转存金额不能大于可用余额!");
					} else{
						//赋传值
						bundle.putString("businessMoney", amount);
						bundle.putString("currentAccountNo", accountNo);
						bundle.putString("gotoAccountNo", accountNo);
						String selectPeriod = periodSpinner.getText().toString();
						String selectPeriodValue = "";
						// Maps the selected label to its code by index. If no label matches,
						// savePeriodValue stays empty.
						for(int i = 0; i < periodLabels.length; i++){
							if(selectPeriod.equals(periodLabels[i])){
								selectPeriodValue = periodCodes[i];
							}
						}
						bundle.putString("savePeriod", selectPeriod);
						bundle.putString("savePeriodValue", selectPeriodValue);
						bundle.putString("currencyType", currencyType);
						bundle.putBoolean("isZdzc", transferOn);
						PreferenceStore preferenceStore = new PreferenceStore(this);
						// Only a stored value of 1 opens the new follow-up activity; any other
						// value opens the other one.
						int isNewCard = preferenceStore.getInt("isNewCard");
						if(isNewCard == 1){
							ActivityRouter.startActivityWithBundle(this, FinancingTransitorilyLonginquityErNewActivity.class, bundle);
						} else{
							ActivityRouter.startActivityWithBundle(this, FinancingTransitorilyLonginquityErActivity.class, bundle);
						}
					}
				} else if(productType == 1){
					//定期转活期
					if(!accountSpinner.getText().toString().contains("元")){
						ToastUtils.showAltToast(this, "您没有可选择的定期账户!");
					} else{
						//拆分定期余额字符串
						String[] balances = accountSpinner.getText().toString().split(":");
						//定期转活期业务，交易金额不允许为空
						if("".equals(amount)){
							ToastUtils.showAltToast(this, "请您输入支取金额!");
						}
						//支取金额不能大于定期账户余额
						else if(Double.parseDouble(amount) * 100 > Double.parseDouble(MoneyFormatter.stripYuanSuffix(balances[1])) * 100){
							ToastUtils.showAltToast(this, "支取金额不能大于定期账户余额!");
						}
						//支取金额小于5000，提示不允许支取
						else if(Double.parseDouble(amount) * 100 < 5000){
							ToastUtils.showAltToast(this, "定期转活期业务的支取金额至少为50.00元!");
						}
						//若支取部分，则剩余金额必须 大于等于5000
						else if(Double.parseDouble(amount) * 100 != Double.parseDouble(MoneyFormatter.stripYuanSuffix(balances[1])) * 100
								&& (Double.parseDouble(MoneyFormatter.stripYuanSuffix(balances[1])) * 100 - Double.parseDouble(amount) * 100) < 5000){
							ToastUtils.showAltToast(this, "定期转活期业务支取后的留存金额至少为50.00元!");
						} else{
							// "1" marks a partial withdrawal and "2" a full one.
							if(Double.parseDouble(amount) * 100 < Double.parseDouble(MoneyFormatter.stripYuanSuffix(balances[1])) * 100){
								bundle.putString("operationType", "1");
							} else if(Double.parseDouble(amount) * 100 == Double.parseDouble(MoneyFormatter.stripYuanSuffix(balances[1])) * 100){
								bundle.putString("operationType", "2");
							} else{
								bundle.putString("operationType", "");
							}
							bundle.putString("businessMoney", amount);
							bundle.putString("currentAccountNo", accountNo);
							bundle.putString("gotoAccountNo", accountNo);
							bundle.putString("savePeriod", balances[0]);
							//子账户
							int selectedIndex = accountSpinner.getSeletedItem();
							if(selectedIndex == -1){
								selectedIndex = 0;
							}
							bundle.putString("currencyType", ((SubAccount) subAccounts.get(selectedIndex)).getCurrencyType());
							bundle.putString("accountName", accountName);
							bundle.putString("openBranch", openBranch);
							bundle.putString("subAccountNo", ((SubAccount) subAccounts.get(selectedIndex)).getSubAccountNo());
							// The full term balance is sent with the suffix stripped.
							bundle.putString("fixedBalance", MoneyFormatter.stripYuanSuffix(balances[1]));
							PreferenceStore preferenceStore = new PreferenceStore(this);
							int isNewCard = preferenceStore.getInt("isNewCard");
							if(isNewCard == 1){
								ActivityRouter.startActivityWithBundle(this, FinancingTransitorilyLonginquityErNewActivity.class, bundle);
							} else{
								ActivityRouter.startActivityWithBundle(this, FinancingTransitorilyLonginquityErActivity.class, bundle);
							}
						}
					}
				} else if(productType == 2){
					//活期转周周乐
					if("".equals(balance)){
						ToastUtils.showAltToast(this, "获取活期账户可用余额失败!");
					} else if("".equals(amount)){
						ToastUtils.showAltToast(this, "请您输入转存金额!");
					} else if(Double.parseDouble(amount) * 100 < 5000000){
						ToastUtils.showAltToast(this, "活期转周周乐业务的起存金额为50,000.00元!");
					} else if(Double.parseDouble(amount) * 100 > Double.parseDouble(MoneyFormatter.stripYuanSuffix(balance)) * 100){
						ToastUtils.showAltToast(this, "转存金额不能大于可用余额!");
					} else{
						//赋传值
						bundle.putString("businessMoney", amount);
						bundle.putString("currentAccountNo", accountNo);
						bundle.putString("gotoAccountNo", accountNo);
						bundle.putString("currencyType", currencyType);
						PreferenceStore preferenceStore = new PreferenceStore(this);
						int isNewCard = preferenceStore.getInt("isNewCard");
						if(isNewCard == 1){
							ActivityRouter.startActivityWithBundle(this, FinancingTransitorilyLonginquityErNewActivity.class, bundle);
						} else{
							ActivityRouter.startActivityWithBundle(this, FinancingTransitorilyLonginquityErActivity.class, bundle);
						}
					}
				} else if(productType == 3){
					//周周乐转活期
					if(!accountSpinner.getText().toString().contains("元")){
						ToastUtils.showAltToast(this, "您没有可选择的周周乐账户!");
					} else{
						//拆分周周乐余额字符串
						String[] balances = accountSpinner.getText().toString().split(":");
						//周周乐转活期业务，交易金额不允许为空
						if("".equals(amount)){
							ToastUtils.showAltToast(this, "请您输入支取金额!");
						}
						//支取金额不能大于周周乐账户余额
						else if(Double.parseDouble(amount) * 100 > Double.parseDouble(MoneyFormatter.stripYuanSuffix(balances[0])) * 100){
							ToastUtils.showAltToast(this, "支取金额不能大于周周乐账户余额!");
						}
						//支取金额小于5000000，提示不允许支取
						else if(Double.parseDouble(amount) * 100 < 5000000){
							ToastUtils.showAltToast(this, "周周乐转活期业务的支取金额至少为50,000.00元!");
						}
						//若支取部分，则剩余金额必须 大于等于5000000
						else if(Double.parseDouble(amount) * 100 != Double.parseDouble(MoneyFormatter.stripYuanSuffix(balances[0])) * 100
								&& (Double.parseDouble(MoneyFormatter.stripYuanSuffix(balances[0])) * 100 - Double.parseDouble(amount) * 100) < 5000000){
							// The partial-withdrawal remainder is compared in cents against 5000000.
							ToastUtils.showAltToast(this, "周周乐转活期业务支取后的留存金额至少为50,000.00元!");
						} else{
							if(Double.parseDouble(amount) * 100 < Double.parseDouble(MoneyFormatter.stripYuanSuffix(balances[0])) * 100){
								bundle.putString("operationType", "1");
							} else if(Double.parseDouble(amount) * 100 == Double.parseDouble(MoneyFormatter.stripYuanSuffix(balances[0])) * 100){
								// A full withdrawal for type 3 is marked "3", not the "2" used by
								// type 1.
								bundle.putString("operationType", "3");
							} else{
								bundle.putString("operationType", "");
							}
							bundle.putString("businessMoney", amount);
							bundle.putString("currentAccountNo", accountNo);
							bundle.putString("gotoAccountNo", accountNo);
							// Type 3 has no period, so an empty savePeriod is sent.
							bundle.putString("savePeriod", "");
							//子账户选择 未选择时默认第一行
							int selectedIndex = accountSpinner.getSeletedItem();
							if(selectedIndex == -1){
								selectedIndex = 0;
							}
							bundle.putString("currencyType", ((SubAccount) subAccounts.get(selectedIndex)).getCurrencyType());
							bundle.putString("accountName", accountName);
							bundle.putString("openBranch", openBranch);
							bundle.putString("subAccountNo", ((SubAccount) subAccounts.get(selectedIndex)).getSubAccountNo());
							PreferenceStore preferenceStore = new PreferenceStore(this);
							int isNewCard = preferenceStore.getInt("isNewCard");
							if(isNewCard == 1){
								ActivityRouter.startActivityWithBundle(this, FinancingTransitorilyLonginquityErNewActivity.class, bundle);
							} else{
								ActivityRouter.startActivityWithBundle(this, FinancingTransitorilyLonginquityErActivity.class, bundle);
							}
						}
					}
				}
			} else{
				// Shown when submitEnabled is false, whatever the type.
				ToastUtils.showAltToast(this, "该账户为存折账户，不可操作理财业务！");
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(Layout.financing_transitorily_longinquity_layout1);

		Bundle bundle = getIntent().getExtras();
		// A missing flag gives 0 from getShort, which opens the current-to-term form.
		productType = bundle.getShort("flag");

		// Reset before the views are built, so the first loadAccount in onResume uses the first
		// signed account.
		CodeTables.count = 0;

		initTitleBar();
		initViews();
		initCardPager();
	}

	@Override
	protected void onResume(){
		super.onResume();
		// Runs on every resume, so returning to this screen clears the amount and queries the
		// account again.
		loadAccount(CodeTables.count);
		// 选择子帐户dialog　点击事件
		accountSpinner.setOnSpinnerItemClickListener(new TransitorilyYiDialogCallback(this));
		// Auto-transfer is turned off after each resume, overriding the on state set in initViews.
		transferToggle.setBackgroundResource(DrawableRes.guan);
		transferOn = false;
	}
}
