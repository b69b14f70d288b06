package com.bridetor.nxybank.mitavik.app.scan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;

import cn.passguard.PassGuardEdit;

import com.common.base.ActivityRouter;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.common.view.MessageDialog;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.StringIds;
import com.bridetor.nxybank.common.views.TitleBar;
import com.bridetor.nxybank.mitavik.app.SignResult;
import com.bridetor.nxybank.mitavik.app.http.RequestController;
import com.bridetor.nxybank.mitavik.app.log.DesCipher;
import com.bridetor.nxybank.mitavik.app.log.DialogHelper;
import com.bridetor.nxybank.mitavik.app.log.HexUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * The scanned transaction for a V盾 of the first kind (pref isNewCard not 1): the scan's
 * "type,extra,keyHex,dataHex,seqNb" is decrypted and its "label:value;" pairs are listed; the
 * V盾 password signs the text, and an NNP transaction's signature goes to checkQRCode.do.
 */
public class ActivityScanResultSim extends Activity {

	static Context context;
	ScrollView scrollView;
	Dialog loadingDialog;
	Handler handler = new SignResultHandler(this);
	String signSrcDataName;
	String pin;

	private PassGuardEdit passwordEdit;
	private String businessType;
	private String seqNb;
	private String[] leftLabels = new String[0];
	private String[] rightValues = new String[0];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.scan_result);
		context = this;
		TitleBar titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("数字签名");
		titleBar.setOnTitleBarClickListener(new SignStringCallback(this));
		initPassword();
		if (!parseExtras(getIntent().getExtras())) {
			return;
		}
		initList();
		scrollView = (ScrollView) findViewById(ResourceIds.scroll);
		scrollView.post(new SignScrollTask(this));
	}

	private void initPassword() {
		Button okButton = (Button) findViewById(ResourceIds.button_ok);
		okButton.setVisibility(View.VISIBLE);
		okButton.setOnClickListener(new SignClickListener(this));
		passwordEdit = (PassGuardEdit) findViewById(ResourceIds.pass);
		PassGuardEdit.setLicense(getResources().getString(StringIds.psw_license));
		passwordEdit.setEncrypt(true);
		passwordEdit.setMaxLength(6);
		passwordEdit.setShowPassword(false);
		passwordEdit.c();
	}

	/** False when the scan is not to be signed here (face-to-face pay, V盾 password reset). */
	private boolean parseExtras(Bundle bundle) {
		String[] parts = bundle.getString("encyptSS").split(",", -1);
		businessType = parts[0];
		seqNb = parts[4];
		byte[] keyBytes = HexUtil.hexToBytes(parts[2]);
		// 非24字节且不少于16字节的密钥截取前16字节
		if (keyBytes != null && keyBytes.length != 24 && keyBytes.length >= 16) {
			byte[] keyBytes16 = new byte[16];
			System.arraycopy(keyBytes, 0, keyBytes16, 0, 16);
			keyBytes = keyBytes16;
		}
		try {
			DesCipher.keyBytes = keyBytes;
			signSrcDataName = new String(DesCipher.decrypt(HexUtil.hexToBytes(parts[3])), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.showAltToast(this, "二维码内容无法识别！");
			finish();
			return false;
		}
		if (signSrcDataName.contains("付款类型:当面付;")) {
			ToastUtils.showAltToast(this, "请使用当面付的“付”进行扫码。");
			finish();
			return false;
		}
		if (signSrcDataName.contains("currentBusinessCode:vkeypaswordReset")) {
			Bundle newBundle = new Bundle();
			newBundle.putString("valString", signSrcDataName);
			newBundle.putString("seqNb", seqNb);
			ActivityRouter.startActivityWithBundle(this, ActivityScanResetPass.class, newBundle);
			finish();
			return false;
		}
		if (seqNb != null && !"".equals(seqNb)) {
			List<NameValuePair> parameters = new ArrayList<NameValuePair>();
			parameters.add(new BasicNameValuePair("flowNo", seqNb));
			RequestController controller = new RequestController();
			controller.send(this, "iosFirstCheck.do", parameters);
			controller.setCallback(new SignJsonCallback(this));
		}
		// "label:value;" pairs; a last part without ":" (the random suffix) is not listed.
		List<String[]> pairs = new ArrayList<String[]>();
		for (String item : signSrcDataName.split(";")) {
			String[] content = item.split(":", 2);
			if (content.length == 2) {
				pairs.add(content);
			}
		}
		leftLabels = new String[pairs.size()];
		rightValues = new String[pairs.size()];
		for (int i = 0; i < pairs.size(); i++) {
			leftLabels[i] = pairs.get(i)[0];
			rightValues[i] = pairs.get(i)[1];
			if (leftLabels[i].contains("付款人账号") || leftLabels[i].contains("付款账号")
					|| leftLabels[i].contains("转出账户")) {
				rightValues[i] = StringMasker.formatCardNumber(rightValues[i]);
			}
		}
		return true;
	}

	private void initList() {
		ListView listView = (ListView) findViewById(ResourceIds.acctMagList);
		ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
		for (int i = 0; i < leftLabels.length; i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("LeftItemText", leftLabels[i] + ":");
			map.put("RightItemText", rightValues[i]);
			items.add(map);
		}
		listView.setAdapter(new SimpleAdapter(this, items, Layout.default_info_list_item,
				new String[] { "LeftItemText", "RightItemText" },
				new int[] { ResourceIds.LeftItemText, ResourceIds.RightItemText }));
		DialogHelper.fitListViewHeight(listView);
	}

	/** The password is checked for presence, then the text is signed on a worker thread. */
	void startPinCheck() {
		pin = passwordEdit.getOutput5();
		if (passwordEdit.getOutput3() == 0) {
			DialogHelper.showAlert(this, "提示", "请输入V盾密码");
			return;
		}
		loadingDialog = DialogHelper.createImageDialog(this);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		new Thread(new SignTask(this)).start();
	}

	void handleSignResult(SignResult result) {
		String code = result.getCode();
		if ("0".equals(code) || "1001".equals(code)) {
			MessageDialog.showNotice(this, result.getMessage());
			passwordEdit.e();
		} else if ("NNP".equals(businessType)) {
			List<NameValuePair> parameters = new ArrayList<NameValuePair>();
			parameters.add(new BasicNameValuePair("signData", result.getSignature()));
			parameters.add(new BasicNameValuePair("flowNo", seqNb));
			parameters.add(new BasicNameValuePair("EMP_SID", CodeTables.getToken()));
			RequestController controller = new RequestController();
			controller.send(this, "checkQRCode.do", parameters);
			controller.setCallback(new SignResultCallback(this));
		} else {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		if (context == this)
			context = null;
		super.onDestroy();
	}
}
