/*
 * Shows the result screen after a same-bank transfer. onCreate binds the title bar, writes a
 * summary from the Intent extras, wires the buttons and finally may save the payee. The payee is
 * saved through iosPayBookAdd.do, and only once, guarded by a CodeTables flag that it resets.
 * Pressing back clears to the main screen through ActivityRouter instead of the default handling.
 */
package com.bridetor.nxybank.app.inner;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.MoneyFormatter;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;
import com.bridetor.nxybank.mitavik.app.AppLog;

/**
 * The result of a same-bank transfer (also the face-to-face payment's): what was paid to whom.
 */
public class InnerTransferSuccessActivity extends BaseActivity {

	private ButtonView backButton;
	private ButtonView againButton;
	private ButtonView addPayeeButton;
	/**
	 * Created in onCreate, but no method in this class reads it.
	 */
	private PreferenceStore scanHelper;
	private TextView contentView;

	private TitleBar titleBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_inner_transfer_success);
		scanHelper = new PreferenceStore(this);
		initTitleBar();
		initContent();
		initButtons();
		addPayeeIfAsked();
	}

	/**
	 * The transfer form's 存为常用收款人 toggle (CodeTables extra payeeTogglButtonChecked) adds the
	 * payee to the payee book once the transfer is through; the extra is then spent.
	 */
	private void addPayeeIfAsked() {
		Intent intent = getIntent();
		// The flag must equal "true" exactly, so null or any other value skips the save. A null
		// recAccount skips it too.
		if (!"true".equals(CodeTables.getExtra("payeeTogglButtonChecked")) || intent.getStringExtra("recAccount") == null) {
			return;
		}
		// The flag is reset before the request is sent. The save is therefore spent even if the
		// request fails, and a recreated activity will not send it again.
		CodeTables.putExtra("payeeTogglButtonChecked", "false");
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("recAccount", intent.getStringExtra("recAccount")));
		params.add(new BasicNameValuePair("recAccountName", intent.getStringExtra("recAccountName")));
		// The payee is saved with fixed currency, type and corporate flag. The bank-number and
		// opening-bank fields are sent empty.
		params.add(new BasicNameValuePair("recAccountCurrency", "CNY"));
		params.add(new BasicNameValuePair("recBankType", "0"));
		params.add(new BasicNameValuePair("unionBankNo", ""));
		params.add(new BasicNameValuePair("recAccountOpenBank", ""));
		params.add(new BasicNameValuePair("accCorpFlag", "0"));
		HttpRequestManager request = new HttpRequestManager();
		request.send(this, "iosPayBookAdd.do", params);
		// The reply goes to SuccessEmptyResponseListener. Nothing on this screen waits for it.
		request.setResponseCallback(new SuccessEmptyResponseListener(this));
	}

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("转账结果");
		titleBar.setOnTitleBarClickListener(new SuccessCallback(this));
	}

	private void initContent() {
		contentView = (TextView) findViewById(ResourceIds.content);
		Intent intent = getIntent();
		// The summary is written only when all four extras are present. If any one is null, the
		// view keeps whatever the layout gave it.
		if (!(intent.getStringExtra("payAccount") == null || intent.getStringExtra("payAmount") == null
				|| intent.getStringExtra("recAccount") == null || intent.getStringExtra("recAccountName") == null)) {
			// The payer and payee accounts are formatted by different StringMasker methods. The
			// payee name is shown as received.
			contentView.setText(String.format("转出账号：%s\n转账金额：%s\n转入账号：%s\n转入户名：%s",
					StringMasker.formatCardNumber(intent.getStringExtra("payAccount")),
					MoneyFormatter.formatCurrency(intent.getStringExtra("payAmount")),
					StringMasker.groupInFours(intent.getStringExtra("recAccount")),
					intent.getStringExtra("recAccountName")));
		}
		// This log runs whether or not the summary was written. It records both the formatted and
		// the raw amount.
		AppLog.info("qgy", "金额4：" + MoneyFormatter.formatCurrency(intent.getStringExtra("payAmount")) + "======"
				+ intent.getStringExtra("payAmount"));
	}

	private void initButtons() {
		backButton = (ButtonView) findViewById(ResourceIds.backBtn);
		againButton = (ButtonView) findViewById(ResourceIds.againBtn);
		// Found, but no listener is attached to it here.
		addPayeeButton = (ButtonView) findViewById(ResourceIds.addPayeeBtn);
		backButton.setOnClickListener(new SuccessBackClickListener(this));
		// The again button is wired to SuccessHomeClickListener.
		againButton.setOnClickListener(new SuccessHomeClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key's ACTION_DOWN is consumed here. Every other key and action goes to the
		// default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			ActivityRouter.clearToMain(this);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
