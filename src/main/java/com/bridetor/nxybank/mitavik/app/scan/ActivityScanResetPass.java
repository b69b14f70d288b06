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

import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.TitleBar;
import com.bridetor.nxybank.mitavik.app.http.RequestController;
import com.bridetor.nxybank.mitavik.app.log.DialogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * V盾 password reset from a QR code made at the bank's counter (its text holds
 * "currentBusinessCode:vkeypaswordReset"). The "label:value;" pairs are listed; on confirm the
 * V盾 is asked to reset its password with the card number the bank gave (the certNo pair).
 */
public class ActivityScanResetPass extends Activity {

	static Context context;
	Dialog loadingDialog;
	Handler handler = new ResetPassHandler(this);
	String certNo;
	ScrollView scrollView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.scan_reset);
		context = this;
		TitleBar titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("V盾密码重置");
		titleBar.setOnTitleBarClickListener(new ResetPassStringCallback(this));

		Bundle extras = getIntent().getExtras();
		ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
		for (String item : extras.getString("valString").split(";")) {
			String[] content = item.split(":", 2);
			if (content.length < 2) {
				continue;
			}
			if ("certNo".equals(content[0])) {
				certNo = content[1];
			}
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("LeftItemText", content[0] + ":");
			map.put("RightItemText", content[1]);
			items.add(map);
		}
		ListView listView = (ListView) findViewById(ResourceIds.acctMagList);
		listView.setAdapter(new SimpleAdapter(this, items, Layout.default_info_list_item,
				new String[] { "LeftItemText", "RightItemText" },
				new int[] { ResourceIds.LeftItemText, ResourceIds.RightItemText }));
		DialogHelper.fitListViewHeight(listView);
		scrollView = (ScrollView) findViewById(ResourceIds.scroll);
		scrollView.post(new ResetPassScrollTask(this));

		String seqNb = extras.getString("seqNb");
		if (seqNb != null && !"".equals(seqNb)) {
			List<NameValuePair> parameters = new ArrayList<NameValuePair>();
			parameters.add(new BasicNameValuePair("flowNo", seqNb));
			RequestController controller = new RequestController();
			controller.send(this, "iosFirstCheck.do", parameters);
			controller.setCallback(new ResetPassJsonCallback(this));
		}

		Button okButton = (Button) findViewById(ResourceIds.button_ok);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startReset();
			}
		});
	}

	/** Asks the V盾 on a worker thread; ResetPassHandler shows the outcome. */
	void startReset() {
		if (certNo == null || "".equals(certNo)) {
			DialogHelper.showAlert(this, "提示", "二维码中没有V盾编号，无法重置。");
			return;
		}
		loadingDialog = com.bridetor.nxybank.common.views.DialogHelper.createLoadingDialog(this);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		new Thread(new ResetPassQueryTask(this)).start();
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
