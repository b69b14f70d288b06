/*
 * Collects a QQ coin recharge order and passes it to a confirmation screen. onCreate sets
 * CodeTables.count to 0 and builds the title bar, then calls initViews. initViews fills the
 * account spinner from CodeTables.history entries whose signFlag is "2", sends a balance query for
 * the first such account, and sends a goods query. Spinner taps go to listener objects that are
 * handed this activity. onClick checks the inputs in a fixed order and shows one toast for the
 * first failure. If every check passes, it packs the order into a Bundle and opens one of two
 * confirmation activities, chosen by the stored "isNewCard" preference.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.MoneyFormatter;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.EditTextWithDelete;
import com.bridetor.nxybank.common.views.SpinnerView;
import com.bridetor.nxybank.common.views.TitleBar;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class QqMoneyRechargeActivity extends BaseActivity implements
View.OnClickListener {
	private TitleBar titleBar;
	private SpinnerView accountSpinner;
	TextView balanceView;
	SpinnerView goodsSpinner;
	SpinnerView countSpinner;
	private EditTextWithDelete qqAccountEdit;
	private EditTextWithDelete qqAccountConfirmEdit;

	TextView faceValueView;
	TextView priceView;

	private ButtonView okButton;
	/**
	 * Index into accountNames and openBranches. It is taken from accountSpinner only in onClick,
	 * with -1 mapped to 0.
	 */
	private int selectedIndex;

	// 成员变量
	String balance;
	ArrayList maskedAccountNos = new ArrayList(); // 登记借记卡历史
	/**
	 * Appended to only when CodeTables.getCheckEnabled() is true. In that case queryAccount reads
	 * its first entry instead of the masked number.
	 */
	ArrayList accountNumbers = new ArrayList(); // 登记借记卡明文
	ArrayList goodsNames = new ArrayList(); // 商品名称
	ArrayList goodsList = new ArrayList(); // 充值金额
	/**
	 * These three lists are cleared in queryGames and not read anywhere else in this class.
	 */
	List goodsIds = new ArrayList();
	List goodsTypes = new ArrayList();
	List goodsBalances = new ArrayList();

	// 成员变量
	String currencyName = "";
	List cardIds = new ArrayList(); // 卡券ID
	List issuePrices = new ArrayList();
	/**
	 * Appended once per signFlag "2" entry, in step with maskedAccountNos. A spinner index
	 * therefore picks the matching holder name and opening branch.
	 */
	private List accountNames = new ArrayList();
	private List openBranches = new ArrayList();
	/**
	 * Starts as "" and is forwarded to the next screen unchanged unless other code assigns it
	 * first.
	 */
	String currencyType = "";
	String selectedAccountNo;
	
	/**
	 * 查询账户信息
	 */
	final void queryAccount(String accountNo) {
		// Records which account was queried. It then posts "iosAccountQuery.do" with a single
		// accountNo parameter, and BalanceResponseHandler receives the reply.
		selectedAccountNo = accountNo;
		List params = new ArrayList();
		params.add(new BasicNameValuePair("accountNo", accountNo));

		HttpRequestManager manager = new HttpRequestManager();
		manager.send(this, "iosAccountQuery.do", params);
		manager.setResponseCallback(new BalanceResponseHandler(this));
	}

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(4);
		titleBar.setTitle("Q币充值");
		titleBar.setOnTitleBarClickListener(new QqMoneyRechargeTitleBarListener(
				this));
	}

	private void initViews() {
		accountSpinner = (SpinnerView) findViewById(ResourceIds.id_activity_qqmoney_recharge_accountNo_spinner);

		// Only the name and branch lists are cleared here. The two account-number lists rely on
		// starting empty, because this private method is called only from onCreate.
		accountNames.clear();
		openBranches.clear();
		// Only entries whose signFlag is "2" are listed. With the check enabled, maskedAccountNos holds
		// masked numbers and accountNumbers holds the plain ones. Otherwise maskedAccountNos holds plain
		// numbers and accountNumbers stays empty.
		for (int i = 0; i < CodeTables.history.size(); i++) {
			// Every history entry needs a signFlag. Without it, get returns null and the equals
			// call throws NullPointerException.
			if (((Map) CodeTables.history.get(i)).get("signFlag").equals("2")) {
				if (CodeTables.getCheckEnabled()) {
					maskedAccountNos.add(StringMasker.formatCardNumber((String) ((Map) CodeTables.history
							.get(i)).get("accountNo")));
					accountNumbers.add((String) ((Map) CodeTables.history.get(i)).get(
							"accountNo"));
				} else {
					maskedAccountNos.add((String) ((Map) CodeTables.history.get(i)).get(
					"accountNo"));
				}
				// Name and branch are read from AccountStore.getSignedAccounts() at the same index
				// i used for CodeTables.history. That list must be in the same order and at least
				// as long.
				accountNames.add((String) ((Map) AccountStore.getSignedAccounts().get(i)).get(
				"accountName"));
				openBranches.add((String) ((Map) AccountStore.getSignedAccounts().get(i))
						.get("openBranch"));
			}
		}
		// With no qualifying account the spinner is left untouched, and no balance query follows.
		if (maskedAccountNos != null && maskedAccountNos.size() > 0) {
			accountSpinner.setText(maskedAccountNos.get(0).toString());
			accountSpinner.setData(maskedAccountNos);
		}
		// The balance query needs at least one account with signFlag "2". With none, no query
		// is sent.
		if (maskedAccountNos.size() > 0) {
		if(CodeTables.getCheckEnabled()){
			// With checking enabled, the server gets the plain number. The masked one is only
			// shown in the spinner.
			queryAccount(accountNumbers.get(0).toString());
		}else{
			
			queryAccount(maskedAccountNos.get(0).toString());
		}
		}

		balanceView = (TextView) findViewById(ResourceIds.id_activity_qqmoney_recharge_balance);

		accountSpinner
				.setOnSpinnerItemClickListener(new AccountSelectListener(this));


		goodsSpinner = (SpinnerView) findViewById(ResourceIds.id_activity_qqmoney_recharge_qqmoney_spinner);
		countSpinner = (SpinnerView) findViewById(ResourceIds.id_activity_qqmoney_recharge_num_spinner);

		queryGames();
		goodsSpinner.setOnSpinnerItemClickListener(new DenominationSelectListener(this));
		countSpinner.setOnSpinnerItemClickListener(new TotalRecalcListener(this));
		
		qqAccountEdit = (EditTextWithDelete) findViewById(ResourceIds.id_activity_qqmoney_recharge_qq_accountNo_edit);
		qqAccountConfirmEdit = (EditTextWithDelete) findViewById(ResourceIds.id_activity_qqmoney_recharge_qq_accountNo_edit2);
		
		faceValueView = (TextView) findViewById(ResourceIds.id_activity_qqmoney_recharge_mianzhi);
		priceView = (TextView) findViewById(ResourceIds.id_activity_qqmoney_recharge_jiage);

		okButton = (ButtonView) findViewById(ResourceIds.id_activity_qqmoney_recharge_ok);
		okButton.setOnClickListener(this);
	}

	
	/** 游戏查询 */
	private void queryGames() {
		// All six goods lists are emptied before the parameterless "iosQueryQQGame.do" request, so
		// the reply handled by GoodsListResponseHandler starts from empty lists.
		goodsNames.clear();
		goodsIds.clear();
		goodsTypes.clear();
		goodsBalances.clear();
		cardIds.clear();
		issuePrices.clear();

		List params = new ArrayList();
		HttpRequestManager manager = new HttpRequestManager();
		manager.send(QqMoneyRechargeActivity.this, "iosQueryQQGame.do", params);
		manager.setResponseCallback(new GoodsListResponseHandler(this));
	}

	 
	
	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceIds.id_activity_qqmoney_recharge_ok) {

			// Checks run top to bottom and stop at the first failure. The balance text is
			// confirmed non-empty before the price comparison below parses it.
			if ("".equals(accountSpinner.getText().toString())) {
				ToastUtils.showAltToast(QqMoneyRechargeActivity.this,
						"请选择付款账户！");
			} else if ("".equals(balanceView.getText().toString())) {
				ToastUtils.showAltToast(QqMoneyRechargeActivity.this,
						"可用余额不能为空！");
			}
			else if ("".equals(goodsSpinner.getText().toString())) {
				ToastUtils.showAltToast(QqMoneyRechargeActivity.this,
						"请选择QQ币！");
			} else if (("".equals(countSpinner.getText().toString()))) {
				ToastUtils.showAltToast(QqMoneyRechargeActivity.this,
						"请选择购买数量！");
			} 
			else if(Double.parseDouble(MoneyFormatter.stripYuanSuffix(priceView.getText().toString()))*100 > Double.parseDouble(MoneyFormatter.stripYuanSuffix(balanceView.getText().toString()))*100){
				// Reached when the price is larger than the balance after both suffixes are
				// stripped. For example, stripped texts 30.00 and 25.50 give 3000.0 > 2550.0, and
				// the order stops here. Text that does not parse as a number throws
				// NumberFormatException out of onClick.
				ToastUtils.showAltToast(QqMoneyRechargeActivity.this,
				"可用余额不足支付购买价格！");
			}else if ("".equals(qqAccountEdit.getText().toString())) {
				ToastUtils.showAltToast(QqMoneyRechargeActivity.this,
						"请输入QQ账号！");
			}else if (("".equals(qqAccountConfirmEdit.getText().toString()))) {
				ToastUtils.showAltToast(QqMoneyRechargeActivity.this,
						"请输入确认QQ账号！");
			}else if(!qqAccountConfirmEdit.getText().toString().equals(qqAccountEdit.getText().toString())){
				// The comparison is an exact String.equals with no trimming, so a trailing space
				// counts as a mismatch.
				ToastUtils.showAltToast(QqMoneyRechargeActivity.this,
				"确认QQ账号与QQ账号不一致！");
			}else {

				Bundle bundle = new Bundle();
				selectedIndex = accountSpinner.getSeletedItem();
				// An unselected spinner returns -1. This falls back to the first entry, which
				// matches the initial spinner text maskedAccountNos.get(0).
				if (selectedIndex == -1) {
					selectedIndex = 0;
				}
				// The paying account number comes from AccountStore.getAccountNos() at
				// CodeTables.count, which onCreate set to 0. The spinner choice only affects the
				// name and branch entries.
				bundle.putString("accountNo",
						AccountStore.getAccountNos().get(CodeTables.count).toString());
				AppLog.info("qgy", "accountNo:"+AccountStore.getAccountNos().get(CodeTables.count).toString());
				bundle.putString("accountName", accountNames.get(selectedIndex)
						.toString());

				// cardIds and issuePrices must be aligned with the goodsSpinner items, with -1
				// falling back to the first goods.
				int index = goodsSpinner.getSeletedItem();
				if (index == -1)
					index = 0;
				// goodsName is the spinner's display text. limit and price are the face value and
				// price views with the yuan suffix stripped.
				bundle.putString("goodsName", goodsSpinner.getText().toString());
				bundle.putString("limit",
						MoneyFormatter.stripYuanSuffix(faceValueView.getText()
								.toString()));
				bundle.putString("price",
						MoneyFormatter.stripYuanSuffix(priceView.getText()
								.toString()));
				// If the goods lists are still empty when OK is pressed, get(index) throws
				// IndexOutOfBoundsException.
				bundle.putString("cardId", cardIds.get(index).toString());
				bundle.putString("issuePrice", issuePrices.get(index).toString());
				
				bundle.putString("count", countSpinner.getText().toString());
				bundle.putString("gameAccount", qqAccountEdit.getText().toString());
				bundle.putString("openBranch", openBranches.get(selectedIndex).toString());
				bundle.putString("currencyType", currencyType);
				
				
				PreferenceStore cfgStore1 = new PreferenceStore(this); // 偏好数据存取器
				// A stored value of 1 opens QqMoneyRechargeInfoNewActivity. Any other value opens
				// QqMoneyRechargeInfoActivity.
				int isCard = cfgStore1.getInt("isNewCard");
				
				// 跳转Action
				if (isCard == 1) {
					ActivityRouter.startActivityWithBundle(this,
							QqMoneyRechargeInfoNewActivity.class, bundle);
				} else {
					ActivityRouter.startActivityWithBundle(this,
							QqMoneyRechargeInfoActivity.class, bundle);
				}

			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_qqmoney_recharge);
		// Reset before initViews. onClick and the next screen's CodeTables.history lookups then
		// use index 0.
		CodeTables.count = 0;
		// 初始化标题栏
		initTitleBar();

		// 初始化界面数据
		initViews();
	}
}
