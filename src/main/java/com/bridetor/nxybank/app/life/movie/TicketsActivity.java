package com.bridetor.nxybank.app.life.movie;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.common.adapter.SpinnerTitleAdapter;
import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.InputValidator;
import com.common.base.MoneyFormatter;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.common.view.CustomGridView;
import com.common.view.MessageDialog;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.StringIds;
import com.bridetor.nxybank.app.life.movie.adapter.SeatAdapter;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;
import com.bridetor.nxybank.mitavik.app.SignHelper;
import com.bridetor.nxybank.mitavik.app.SignResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/*
 * 确认购票信息（V盾为旧卡时）：选择付款账户并查询余额，填写手机号后提交订单，
 * 再以短信验证码、V盾签名或二维码确认支付。
 */
public class TicketsActivity extends BaseActivity {

	private TitleBar titleBar;
	private TextView movieTimeView;
	TextView balanceView;
	Spinner accountSpinner;
	EditText mobileEdit;
	private PassGuardEdit pinEdit;
	private ButtonView nextButton;
	ButtonView okButton;

	/** The balance text's amount, as OrderSubmitClickListener reads it back. */
	String availableBalance;
	/** The unit price times the number of seats. */
	double totalPrice;
	/** The chosen seats; set when the order is submitted. */
	List seats;
	/** The submitted order (orderId), from the submit's reply. */
	JSONObject orderJson;
	Intent sourceIntent;
	int isTurn;
	private int hasCard;
	Dialog dialog;
	Handler handler = new LoadingHandler(this);
	SignResult signResult;
	/** The text confirmed on the V盾 phone (QR route). */
	String signData;

	private String formatTime(String time) {
		if (time == null || "".equals(time)) {
			return "";
		}
		String[] vals = time.split(" ");
		return vals[0].substring(5, 7) + "月" + vals[0].substring(8, 10) + "日" + " " + vals[1].substring(0, 5);
	}

	@SuppressLint("DefaultLocale")
	private String formatTotalPrice(String price, int count) {
		Float p = Float.valueOf(price);
		return String.format("¥%s * %d = ¥%s", price, count, MoneyFormatter.formatAmount(String.valueOf(p * count)));
	}

	/** The seats' numbers, comma-separated, as the order submit sends them. */
	String joinSeatNos(List seats) {
		StringBuffer sb = new StringBuffer();
		for (Iterator itr = seats.iterator(); itr.hasNext();) {
			if (sb.length() != 0) {
				sb.append(",");
			}
			sb.append(((Map) itr.next()).get("seatNo"));
		}
		return sb.toString();
	}

	/** "row排col座" for each seat, comma-separated. */
	String joinSeatLabels(List seats) {
		StringBuffer sb = new StringBuffer();
		for (Iterator itr = seats.iterator(); itr.hasNext();) {
			Map map = (Map) itr.next();
			if (sb.length() != 0) {
				sb.append(",");
			}
			sb.append(String.format("%s排%s座", map.get("seatRow"), map.get("seatCol")));
		}
		return sb.toString();
	}

	/** Queries the balance of the account at the spinner position; BalanceQueryCallback shows it. */
	void queryAccount(int position) {
		List params = new ArrayList();
		params.add(new BasicNameValuePair("accountNo", (String) AccountStore.getAccountNos().get(position)));
		HttpRequestManager request = new HttpRequestManager();
		request.send(this, "iosAccountQuery.do", params);
		request.setResponseCallback(new BalanceQueryCallback(this));
	}

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("确认购票信息");
		titleBar.setOnTitleBarClickListener(new ExitCallback(this));
	}

	private void initMovieInfo() {
		Intent props = getIntent();
		List seatList = (List) props.getParcelableArrayListExtra("selectedSeats").get(0);
		((TextView) findViewById(ResourceIds.movieName)).setText(props.getStringExtra("movieName"));
		((TextView) findViewById(ResourceIds.movieType)).setText(props.getStringExtra("screenType") + " "
				+ props.getStringExtra("language"));
		((TextView) findViewById(ResourceIds.cinemaName)).setText(props.getStringExtra("cinemaName"));
		movieTimeView = (TextView) findViewById(ResourceIds.movieTime);
		movieTimeView.setText(formatTime(props.getStringExtra("movieTime")));
		((TextView) findViewById(ResourceIds.standardPrice)).setText(formatTotalPrice(
				props.getStringExtra("standardPrice"), seatList.size()));
		totalPrice = Double.parseDouble(props.getStringExtra("standardPrice")) * seatList.size();
		balanceView = (TextView) findViewById(ResourceIds.balance);
		CustomGridView seatGrid = (CustomGridView) findViewById(ResourceIds.selectedSeats);
		seatGrid.setSelector(new ColorDrawable(0));
		seatGrid.setAdapter(new SeatAdapter(this, seatList));
	}

	private void initAccountSpinner() {
		accountSpinner = (Spinner) findViewById(ResourceIds.payAccount);
		ArrayList accountNames = new ArrayList();
		for (int i = 0; i < CodeTables.history.size(); i++) {
			if ("2".equals(((Map) CodeTables.history.get(i)).get("signFlag"))) {
				accountNames.add(StringMasker.formatCardNumber((String) ((Map) CodeTables.history.get(i)).get("accountNo")));
			}
		}
		SpinnerTitleAdapter adapter = new SpinnerTitleAdapter(this, accountNames);
		adapter.setRightDrawable(DrawableRes.spinner_icon);
		accountSpinner.setAdapter(adapter);
		accountSpinner.setOnItemSelectedListener(new AccountSpinnerListener(this));
	}

	/**
	 * isTurn 1 (QR): only okButton, labelled "下一步". Otherwise a customer without V盾 (isHasCard -1)
	 * gets nextButton (SMS code and trade password), one with V盾 the PIN field and okButton.
	 */
	private void initButtons() {
		mobileEdit = (EditText) findViewById(ResourceIds.mobile);
		pinEdit = (PassGuardEdit) findViewById(ResourceIds.pinCode);
		PassGuardEdit.setLicense(getResources().getString(StringIds.psw_license));
		pinEdit.setEncrypt(true);
		pinEdit.setCipherKey("CIPHER_KEY_PLACEHOLDER");
		pinEdit.setWatchOutside(true);
		pinEdit.setButtonPress(false);
		pinEdit.setMaxLength(6);
		pinEdit.setShowPassword(false);
		pinEdit.c();
		nextButton = (ButtonView) findViewById(ResourceIds.next);
		okButton = (ButtonView) findViewById(ResourceIds.ok);
		boolean pin = isTurn != 1 && hasCard != -1;
		int pinVisibility = pin ? View.VISIBLE : View.GONE;
		findViewById(ResourceIds.keymima).setVisibility(pinVisibility);
		findViewById(ResourceIds.keymimaveiw).setVisibility(pinVisibility);
		pinEdit.setVisibility(pinVisibility);
		boolean sms = isTurn != 1 && hasCard == -1;
		nextButton.setVisibility(sms ? View.VISIBLE : View.GONE);
		okButton.setVisibility(sms ? View.GONE : View.VISIBLE);
		if (isTurn == 1) {
			okButton.setText("下一步");
		}
		nextButton.setOnClickListener(new OrderSubmitClickListener(this));
		okButton.setOnClickListener(new TicketsButtonListener(this));
	}

	/** Asks for a QR code of the order's text, to be confirmed on the V盾 phone. */
	final void requestQrCode() {
		StringBuffer sb = new StringBuffer();
		sb.append("电影名字:").append(sourceIntent.getStringExtra("movieName")).append(";");
		sb.append("场次:").append(movieTimeView.getText().toString().replaceAll(":", "：")).append(";");
		sb.append("影院名称:").append(sourceIntent.getStringExtra("cinemaName")).append(";");
		sb.append("票价:").append(formatTotalPrice(sourceIntent.getStringExtra("standardPrice"), seats.size()))
				.append("元;");
		signData = sb.toString() + SignHelper.randomDigits(8);
		List params = new ArrayList();
		params.add(new BasicNameValuePair("signData", signData));
		params.add(new BasicNameValuePair("appCode", SignHelper.randomDigits(16)));
		params.add(new BasicNameValuePair("session", CodeTables.getToken()));
		HttpRequestManager request = new HttpRequestManager();
		request.send(this, "qrCodeios.do", params);
		request.setResponseCallback(new QrCodeRedirectCallback(this));
	}

	/** Signs the order's text with the V盾 (runs on FetchRunnable's thread). */
	final SignResult buildSignInfo() {
		StringBuffer source = new StringBuffer();
		source.append("电影名字").append(":").append(sourceIntent.getStringExtra("movieName")).append(";");
		source.append("场次").append(":").append(sourceIntent.getStringExtra("movieTime")).append(";");
		source.append("影院名称").append(":").append(sourceIntent.getStringExtra("cinemaName")).append(";");
		source.append("票价").append(":").append(sourceIntent.getStringExtra("standardPrice"));
		source.append(SignHelper.randomDigits(8));
		return SignHelper.sign(getApplication(), source.toString(), pinEdit.getOutput5());
	}

	/**
	 * Code "0": wrong PIN (the field is cleared); "1001": no V盾 or a failed step (a notice);
	 * otherwise the signed order is confirmed (iosOrderConfirm.do, PayResultCallback).
	 */
	protected void handleSignResult(SignResult result) {
		if ("0".equals(result.getCode())) {
			ToastUtils.showShortToast(this, result.getMessage());
			pinEdit.requestFocus();
			pinEdit.e();
		} else if ("1001".equals(result.getCode())) {
			MessageDialog.showNotice(this, result.getMessage());
		} else {
			Map account = (Map) AccountStore.getSignedAccounts().get(CodeTables.count);
			okButton.setEnabled(false);
			List params = new ArrayList();
			params.add(new BasicNameValuePair("signSrcDataName", result.getData()));
			params.add(new BasicNameValuePair("signData", result.getSignature()));
			params.add(new BasicNameValuePair("accountOpenBankName", (String) account.get("branchName")));
			params.add(new BasicNameValuePair("accountOpenBank", (String) account.get("openBranch")));
			params.add(new BasicNameValuePair("movieName", sourceIntent.getStringExtra("movieName")));
			params.add(new BasicNameValuePair("orderId", orderJson.optString("orderId")));
			params.add(new BasicNameValuePair("featureTime", sourceIntent.getStringExtra("movieTime")));
			params.add(new BasicNameValuePair("cinemaName", sourceIntent.getStringExtra("cinemaName")));
			params.add(new BasicNameValuePair("seatInfo", joinSeatLabels(seats)));
			params.add(new BasicNameValuePair("cinemaFlag", sourceIntent.getStringExtra("cinemaFlag")));
			params.add(new BasicNameValuePair("activityFlag", sourceIntent.getStringExtra("activityFlag")));
			params.add(new BasicNameValuePair("registMedium", (String) account.get("registMedium")));
			params.add(new BasicNameValuePair("chanllenge", ""));
			params.add(new BasicNameValuePair("qrFlag", "qrcode"));
			HttpRequestManager request = new HttpRequestManager();
			request.send(this, "iosOrderConfirm.do", params);
			request.setResponseCallback(new PayResultCallback(this));
		}
	}

	/**
	 * Checks the account, the mobile number, the V盾 PIN (when it is asked for) and the balance,
	 * then submits the order (iosOrderSubmit.do); OrderCreateCallback goes on to V盾 or QR.
	 */
	public void submitOrder() {
		if (accountSpinner.getAdapter().isEmpty()) {
			ToastUtils.showShortToast(this, "请选择付款账户！");
			return;
		}
		if (!InputValidator.validateInput(this, mobileEdit, 0)) {
			return;
		}
		if (isTurn == -1 && pinEdit.getOutput3() == 0) {
			pinEdit.requestFocus();
			MessageDialog.showNotice(this, "请输入V盾密码！");
			return;
		}
		String[] balance = balanceView.getText().toString().split("：");
		availableBalance = MoneyFormatter.stripYuanSuffix(balance[1]);
		if (totalPrice > Double.parseDouble(availableBalance)) {
			ToastUtils.showShortToast(this, "账户可用余额不足");
			return;
		}
		Intent intent = getIntent();
		seats = (List) intent.getParcelableArrayListExtra("selectedSeats").get(0);
		List params = new ArrayList();
		params.add(new BasicNameValuePair("cinemaFlag", intent.getStringExtra("cinemaFlag")));
		params.add(new BasicNameValuePair("planId", intent.getStringExtra("planId")));
		params.add(new BasicNameValuePair("seatNo", joinSeatNos(seats)));
		params.add(new BasicNameValuePair("mobileNo", mobileEdit.getText().toString()));
		params.add(new BasicNameValuePair("payAccount",
				(String) AccountStore.getAccountNos().get(accountSpinner.getSelectedItemPosition())));
		params.add(new BasicNameValuePair("cinemaId", intent.getStringExtra("cinemaId")));
		params.add(new BasicNameValuePair("movieId", intent.getStringExtra("movieId")));
		params.add(new BasicNameValuePair("activityFlag", intent.getStringExtra("activityFlag")));
		params.add(new BasicNameValuePair("count", String.valueOf(seats.size())));
		HttpRequestManager request = new HttpRequestManager();
		request.send(this, "iosOrderSubmit.do", params);
		request.setCancelCallback(new TicketsListener(this));
		request.setResponseCallback(new OrderCreateCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_tickets);
		PreferenceStore settings = new PreferenceStore(this);
		isTurn = settings.getInt("isTurn");
		hasCard = settings.getInt("isHasCard");
		initTitleBar();
		initMovieInfo();
		initAccountSpinner();
		initButtons();
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}
}
