/*
 * Shows the details of a scanned face-to-face payment code and the payer's account before the
 * payer confirms. The launching intent carries a comma-separated payload: the third field is a hex
 * DES key and the fourth is hex ciphertext. The ciphertext decrypts to semicolon-separated
 * "key:value" pairs, which fill the parallel keys/values arrays. onCreate runs parseBundle, then
 * readIntentExtras, then showResultList, which lists each pair and adds rows for the payer account
 * number and name. If the decrypted text lacks the face-to-face marker, validateQrCode shows a
 * toast and finishes the screen through the static context.
 */
package com.bridetor.nxybank.app.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.common.views.TitleBar;
import com.bridetor.nxybank.mitavik.app.AppLog;
import com.bridetor.nxybank.mitavik.app.log.DesCipher;
import com.bridetor.nxybank.mitavik.app.log.DialogHelper;
import com.bridetor.nxybank.mitavik.app.log.HexUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class GeneralActivityScanResultFaceToFace extends BaseActivity {
	/**
	 * Static so validateQrCode can reach the live activity; onCreate sets it and onDestroy clears
	 * it.
	 */
	static Context context;
	String resultText;
	String decodedPayInfo = "收款方:123#付款方:234";
	String payerCode;
	String selectedAccountNo;
	String encodedKey;
	String payeeCode;
	String encryptedPayload;
	String payeeAccount;
	String encryptedPayInfo;
	String extraToken;
	String payeeName;
	String payerAccountName;
	private String payerAccountNo;
	private String payAmount;
	private String payRemark;
	private ListView resultListView;
	private Button okButton;
	private ArrayList rowItems;
	private TitleBar titleBar;
	private SimpleAdapter listAdapter;
	/**
	 * If parseBundle returns before replacing these default arrays, showResultList lists these
	 * three rows.
	 */
	String[] values = { "1", "2", "3" };
	String[] keys = { "1", "2", "3" };

	public void initOkButton() {
		okButton = (Button) findViewById(ResourceIds.button_ok);
		okButton.setVisibility(View.VISIBLE);
		okButton.setOnClickListener(new GeneralTransferSubmitClickListener(this));
	}

    private void initTitleBar() {
        titleBar = ((TitleBar) findViewById(ResourceIds.title));
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("我要付款");
        titleBar.setOnTitleBarClickListener(new GeneralScanResultCallback(this));
    }
	
	/**
	 * Requires "encyptSS" to hold at least five comma fields: payee code, payer code, hex key, hex
	 * ciphertext and token; with fewer, it rejects the code and returns.
	 */
	public void parseBundle(Bundle data) {
		encryptedPayload = data.getString("encyptSS");
		resultText = data.getString("result");
		String[] parts = encryptedPayload.split(",");
		if (parts.length < 5) {
			validateQrCode(null);
			return;
		}
		payeeCode = parts[0];
		payerCode = parts[1];
		encodedKey = parts[2];
		encryptedPayInfo = parts[3];
		extraToken = parts[4];
		// 解密
		byte[] base64Decode_123 = HexUtil.decodeHex(encodedKey);
		try {
			// The key goes into a static field that decrypt reads, so it must be set before the
			// call.
			DesCipher.keyBytes = base64Decode_123;
			byte[] value = DesCipher.decrypt(HexUtil.decodeHex(encryptedPayInfo));
			String valString = new String(value, "UTF-8");
			decodedPayInfo = valString;
			AppLog.info("qgy", "valString=" + valString);
			String[] decodedValues = decodedPayInfo.split(";");
			AppLog.debug("geshi", decodedPayInfo);
			if (decodedValues != null) {
				int paramLength = 0;
				// Drops the last segment unless the text ends with ";": "a:1;b" gives 2 segments
				// and paramLength 1, and "a:1;b:2;" splits to 2 segments (the trailing empty one
				// is discarded) and gives paramLength 2.
				if (!decodedPayInfo.endsWith(";")) {
					paramLength = (decodedValues.length - 1);
				} else {
					paramLength = (decodedValues.length);
				}
				int count = 0;
				for (int j = 0; j < paramLength; j++) {
					// This can match only when the text ends with ";" (only then can j reach the
					// last index); "a:1;b;" splits to ["a:1","b"], and "b" has no colon, so
					// paramLength drops from 2 to 1.
					if (decodedValues[j].split(":").length == 1 && j == decodedValues.length - 1) {
						count = 1;
					}
				}
				if (count == 1) {
					paramLength = (decodedValues.length - 1);
				}
				keys = new String[paramLength];
				values = new String[paramLength];
				for (int i = 0; i < paramLength; i++) {
					String[] keyValue = decodedValues[i].split(":");
					keys[i] = keyValue[0];
					// A segment without a colon gets an empty value; with several colons, only the
					// text between the first and second colon is kept.
					values[i] = keyValue.length > 1 ? keyValue[1] : "";
				}
				// Picks fields by position; the first pair is skipped, and pairs two to five
				// become account, name, amount and remark only when at least five pairs were
				// parsed.
				if (values != null && values.length >= 5) {
					payeeAccount = values[1];
					payeeName = values[2];
					payAmount = values[3];
					payRemark = values[4];
				}
				// 验证二维码
				validateQrCode(decodedPayInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
			validateQrCode(null);
		}
	}

	// Shows a hint and closes the screen unless the code is a face-to-face payment code.
	public void validateQrCode(String qrcode) {
		// The marker must appear with its trailing semicolon; a null argument always rejects.
		if (qrcode == null || !qrcode.contains("付款类型:当面付;")) {
			ToastUtils.showAltToast(context, "请使用交易签名来扫描该二维码。");
			ActivityRouter.finishCurrent(context);
		}
	}


	public void readIntentExtras() {
		Bundle extras = getIntent().getExtras();
		payerAccountNo = extras.getString("accountNo");
		payerAccountName = extras.getString("accountName");
		// The selected account starts as the payer account passed in by the caller.
		selectedAccountNo = payerAccountNo;
	}

	public void showResultList() {
		resultListView = (ListView) findViewById(ResourceIds.acctMagList);
		rowItems = new ArrayList();
		// Relies on keys and values having the same length, which parseBundle keeps by allocating
		// both with paramLength.
		for (int i = 0; i < keys.length; i++) {
			HashMap item = new HashMap();
			item.put("LeftItemText", keys[i] + ":");
			item.put("RightItemText", values[i]);
			rowItems.add(item);
		}

		HashMap item2 = new HashMap();
		item2.put("LeftItemText", "付款人账号:");
		item2.put("RightItemText", payerAccountNo);
		rowItems.add(item2);
		HashMap item3 = new HashMap();
		item3.put("LeftItemText", "付款人户名:");
		item3.put("RightItemText", payerAccountName);
		rowItems.add(item3);
		listAdapter = new SimpleAdapter(this, rowItems, Layout.default_info_list_item, new String[] {
				"LeftItemText", "RightItemText" }, new int[] { ResourceIds.LeftItemText, ResourceIds.RightItemText });

		resultListView.setAdapter(listAdapter);
		resultListView.invalidate();
		// Called after the adapter is set so the height is measured from the real rows.
		DialogHelper.fitListViewHeight(resultListView);
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 11 is passed up to the caller and closes this screen, so the whole chain of
        // screens closes together.
        if (resultCode == 11) {
            this.setResult(11);
            finish();
        }
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.general_scan_result);
        context = GeneralActivityScanResultFaceToFace.this;
		initTitleBar();
		initOkButton();
		Bundle extras = getIntent().getExtras();
		parseBundle(extras);
		readIntentExtras();
		showResultList();
	}

	@Override
	protected void onDestroy() {
		// Clears the static only if it still points at this instance, so a newer instance's
		// context is kept.
		if (context == this) {
			context = null;
		}
		super.onDestroy();
	}

}
