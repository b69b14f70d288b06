package com.bridetor.nxybank.app.securitycenter;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.JsonCallback;
import com.common.callback.TitleBarClickListener;
import com.common.view.XListView;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.securitycenter.accountlist.SecurityLossAdapter;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账户挂失: the customer's accounts (iosQueryAccoInfo.do), each with a report-loss button.
 */
public class SecurityLossActivity extends BaseActivity {

	private TitleBar titleBar = null;

	XListView listView = null;

	List accounts = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_security_loss);
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("账户挂失");
		titleBar.setOnTitleBarClickListener(new TitleBarClickListener() {
			@Override
			public void onTextClick(String text) {
				ActivityRouter.finishCurrent(SecurityLossActivity.this);
			}
		});
		listView = (XListView) findViewById(ResourceIds.list);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		HttpRequestManager manager = new HttpRequestManager();
		manager.send(this, "iosQueryAccoInfo.do", new ArrayList<BasicNameValuePair>());
		manager.setResponseCallback(new JsonCallback() {
			@Override
			public void onJsonReceived(JSONObject json) {
				if (json == null) {
					return;
				}
				try {
					JSONArray array = json.getJSONArray("iosIAccountInfo");
					for (int i = 0; i < array.length(); i++) {
						Map<String, String> account = new HashMap<String, String>();
						for (String key : new String[] {"accountNo", "registMedium", "accountLastUse",
								"accountAlias", "accountType", "accountStat"}) {
							account.put(key, array.getJSONObject(i).getString(key));
						}
						accounts.add(account);
					}
					listView.setAdapter(new SecurityLossAdapter(accounts, SecurityLossActivity.this));
				} catch (JSONException e) {
					e.printStackTrace();
					listView.setAdapter(new SecurityLossAdapter(accounts, SecurityLossActivity.this));
				}
			}
		});
	}
}
