package com.bridetor.nxybank.app.financing;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.base.DateUtils;
import com.common.base.MoneyFormatter;
import com.common.config.CodeTables;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.TitleBar;

/**
 * The result of a financing transfer. isFlag true: the amount, the last four digits of the card
 * and, for 活期转定期 / 活期转周周乐, the rate and the interest dates. isFlag false: the bank's ec and
 * em. "再转一笔" goes back to the financing menu, "返回首页" and the title button to the main screen.
 */
public class FinancingTransitorilyLonginquityOkActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.financing_transitorily_longinquity_layout5);
		Bundle extras = getIntent().getExtras();
		short flag = extras.getShort("flag");

		TitleBar titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle(FinancingMainActivity.transferTypeLabels[flag]);
		titleBar.setOnTitleBarClickListener(new TransitorilyOkBackCallback(this));

		TextView resultText = (TextView) findViewById(ResourceIds.id_financing_transitorily_longinquity_chenggong_textview);
		if (extras.getBoolean("isFlag")) {
			resultText.setText("交易成功");
			findViewById(ResourceIds.id_financing_transitorily_longinquity_isflag_layout2).setVisibility(View.GONE);
			String amount = MoneyFormatter.formatCurrency(extras.getString("transferAmt"));
			String card = extras.getString("currentAccountNo");
			String content;
			if (flag == 0) {
				content = "您已成功将" + amount + "从尾号" + card + "的活期账户转存为"
						+ CodeTables.getPeriodName(extras.getString("savingPeriod")) + "定期存款，年利率"
						+ extras.getString("interestRate") + ("1".equals(extras.getString("autoSavingFlag")) ? "，到期自动转存。" : "。");
			} else if (flag == 2) {
				content = "您已成功将" + amount + "从尾号" + card + "的活期账户转入周周乐，年利率" + extras.getString("interestRate") + "。";
			} else {
				content = "您已成功从" + (flag == 1 ? "定期存款" : "周周乐") + "支取" + amount + "至尾号" + card + "的活期账户。";
			}
			((TextView) findViewById(ResourceIds.id_financing_transitorily_longinquity_isflag_content)).setText(content);
			if (flag == 0 || flag == 2) {
				((TextView) findViewById(ResourceIds.id_financing_transitorily_longinquity_ok_qixidate))
						.setText(DateUtils.formatDate(extras.getString("interestBeginDate")));
				((TextView) findViewById(ResourceIds.id_financing_transitorily_longinquity_ok_daoxidate))
						.setText(DateUtils.formatDate(extras.getString("interestEndDate")));
			} else {
				findViewById(ResourceIds.id_financing_transitorily_longinquity_ok_text_qixidate).setVisibility(View.GONE);
				findViewById(ResourceIds.id_financing_transitorily_longinquity_ok_text_daoxidate).setVisibility(View.GONE);
			}
		} else {
			resultText.setText("交易失败");
			findViewById(ResourceIds.id_financing_transitorily_longinquity_isflag_layout1).setVisibility(View.GONE);
			((TextView) findViewById(ResourceIds.id_financing_transitorily_longinquity_chenggong_cuowudaima)).setText(extras.getString("ec"));
			((TextView) findViewById(ResourceIds.id_financing_transitorily_longinquity_chenggong_cuowushuiming)).setText(extras.getString("em"));
		}
		findViewById(ResourceIds.id_financing_transitorily_longinquity_zaizhuanyibi).setOnClickListener(this);
		findViewById(ResourceIds.id_financing_transitorily_longinquity_backmain).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceIds.id_financing_transitorily_longinquity_zaizhuanyibi) {
			ActivityRouter.popUntilClass(this, FinancingMainActivity.class);
		} else {
			ActivityRouter.clearToMain(this);
		}
	}
}
