package com.bridetor.nxybank.app.life.gameprepaid;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.MoneyFormatter;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.SpinnerView;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

/**
 * 游戏充值: the paying account and its balance, the game card, the count, the game area and the
 * game account typed twice. GameMainSubmitClickListener checks them and opens the confirmation.
 */
public class GameMainActivity extends BaseActivity {
	private TitleBar titleBar;
	SpinnerView accountSpinner;
	SpinnerView categorySpinner;
	SpinnerView numberSpinner;
	SpinnerView zoneSpinner;
	EditText gameAccountEdit;
	EditText gameAccountConfirmEdit;
	TextView limitView;
	TextView limitTotalView;
	TextView accountMoneyTotalView;

	/** The available balance of the chosen account, as text; "0" until the query answers. */
	String accountNo = "0";
	/** The total price: one card's price times the count. */
	Float totalPrice = Float.valueOf(0);
	/** One card's face value. */
	float totalLimit;
	/** The index of the chosen card in the per-card lists below. */
	int selectedIndex;
	int zoneIndex;

	List accountNoList = new ArrayList();
	List openBranchList = new ArrayList();
	// Per card, aligned by index (see GameListResponseHandler): name, counts offered, id, face
	// value ("limit", kept in priceList), price ("price", kept in limitList), issuePrice.
	List categoryNames = new ArrayList();
	List numberRanges = new ArrayList();
	List cardIdList = new ArrayList();
	List priceList = new ArrayList();
	List limitList = new ArrayList();
	List zoneList = new ArrayList();
	List numberList = new ArrayList();
	List zoneNames = new ArrayList();
	List zoneIds = new ArrayList();

	/** Asks for the balance of the account at the index (GameBalanceResponseHandler shows it). */
	final void queryAccount(int index) {
		List params = new ArrayList();
		params.add(new BasicNameValuePair("accountNo", (String) accountNoList.get(index)));
		HttpRequestManager manager = new HttpRequestManager();
		manager.send(this, "iosAccountQuery.do", params);
		manager.setResponseCallback(new GameBalanceResponseHandler(this));
	}

	/**
	 * Shows the chosen card: its counts (the first one picked), face value and total, and asks for
	 * its game areas.
	 */
	final void updateGameInfo() {
		numberList.clear();
		// "1-3,5,10" offers 1, 2, 3, 5 and 10; only the first part may be a range.
		String[] parts = ((String) numberRanges.get(selectedIndex)).split(",");
		for (int i = 0; i < parts.length; i++) {
			if (i == 0 && parts[0].contains("-")) {
				String[] range = parts[0].split("-");
				for (int n = Integer.parseInt(range[0]); n <= Integer.parseInt(range[1]); n++) {
					numberList.add(String.valueOf(n));
				}
			} else {
				numberList.add(parts[i]);
			}
		}
		numberSpinner.setText((String) numberList.get(0));
		numberSpinner.setData(numberList);
		totalLimit = Float.parseFloat((String) priceList.get(selectedIndex));
		limitView.setText("¥" + MoneyFormatter.formatAmount(String.valueOf(totalLimit)));
		totalPrice = Float.parseFloat((String) limitList.get(selectedIndex))
				* Integer.parseInt(numberSpinner.getText());
		limitTotalView.setText("¥" + MoneyFormatter.formatAmount(String.valueOf(totalPrice)));

		zoneNames.clear();
		zoneIds.clear();
		zoneIndex = 0;
		zoneSpinner.setText("");
		List params = new ArrayList();
		params.add(new BasicNameValuePair("cardId", (String) cardIdList.get(selectedIndex)));
		HttpRequestManager manager = new HttpRequestManager();
		manager.send(this, "iosQueryGameArea.do", params);
		manager.setResponseCallback(new GameAreaListResponseHandler(this));
	}

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(4);
		titleBar.setTitle("游戏充值");
		titleBar.setOnTitleBarClickListener(new GameMainNavListener(this));
	}

	private void initViews() {
		accountSpinner = (SpinnerView) findViewById(ResourceIds.selectAccount);
		accountMoneyTotalView = (TextView) findViewById(ResourceIds.currentBalance);
		categorySpinner = (SpinnerView) findViewById(ResourceIds.gameCategory);
		numberSpinner = (SpinnerView) findViewById(ResourceIds.gameNumber);
		zoneSpinner = (SpinnerView) findViewById(ResourceIds.gameZoom);
		limitView = (TextView) findViewById(ResourceIds.tvLimit);
		limitTotalView = (TextView) findViewById(ResourceIds.tvPrice);
		gameAccountEdit = (EditText) findViewById(ResourceIds.gameAccount);
		gameAccountConfirmEdit = (EditText) findViewById(ResourceIds.gameAccountConfirmation);

		// The signed accounts, in the order of CodeTables.history (CodeTables.count indexes them).
		List shown = new ArrayList();
		for (int i = 0; i < CodeTables.history.size(); i++) {
			Map account = (Map) CodeTables.history.get(i);
			if ("2".equals(account.get("signFlag"))) {
				accountNoList.add(account.get("accountNo"));
				openBranchList.add(account.get("openBranch"));
				shown.add(StringMasker.formatCardNumber((String) account.get("accountNo")));
			}
		}
		if (shown.size() > 0) {
			accountSpinner.setText((String) shown.get(0));
			accountSpinner.setData(shown);
			queryAccount(CodeTables.count);
		}
		accountSpinner.setOnSpinnerItemClickListener(new GameMainCountSelectListener(this));
		categorySpinner.setOnSpinnerItemClickListener(new GameCardSelectListener(this));
		numberSpinner.setOnSpinnerItemClickListener(new GameAmountSelectListener(this));

		ButtonView submitButton = (ButtonView) findViewById(ResourceIds.btnConfirmation);
		submitButton.setOnClickListener(new GameMainSubmitClickListener(this));

		HttpRequestManager manager = new HttpRequestManager();
		manager.send(this, "iosQueryGame.do", new ArrayList());
		manager.setResponseCallback(new GameListResponseHandler(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_game_main);
		// The first account is the default; the confirmation and SMS screens read CodeTables.count.
		CodeTables.count = 0;
		initTitleBar();
		initViews();
	}
}
