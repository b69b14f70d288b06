/*
 * Lists the user's bound accounts and deletes one on request. loadAccounts sends an empty query to
 * iosQueryAccoInfo.do, and AccountListResponse handles the reply. It runs on create and again on
 * every restart, so coming back to this screen reloads the list. onAccountAction receives a list
 * position through AccountActionCallback. It refuses when only one account remains; otherwise it
 * posts that account's number, type and medium to iosSavingCardUncord.do for
 * AccountDeleteResponse.
 */
package com.bridetor.nxybank.app.securitycenter;

import android.os.Bundle;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.view.ToastUtils;
import com.common.view.XListView;
import com.bridetor.nxybank.R;
import com.bridetor.nxybank.app.securitycenter.accountlist.AccountActionCallback;
import com.bridetor.nxybank.app.securitycenter.accountlist.AccountAliasAdapter;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

/**
 * 账户追加/删除
 */
public class SecurityAddDeleteActivity extends BaseActivity implements AccountActionCallback {

	/** 头部栏 */
	private TitleBar titleBar = null;

	/** 列表 */
	XListView listView = null;

	/** 账号列表*/
	List<Map> accounts = new ArrayList();

	/** 列表适配器 **/
	AccountAliasAdapter adapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_security_add_delete);
		initTitleBar();
		loadAccounts();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		loadAccounts();
	}

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(R.id.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightText("   +追加   ");
		titleBar.setTitle("账户追加/删除");
		titleBar.setOnTitleBarClickListener(new AddDeleteCloseCallback(this));
	}

	/**
	 * 加载账户列表
	 */
	final void loadAccounts() {
		// A new list replaces the old one, so rows from an earlier load do not carry over into
		// this load.
		listView = null;
		accounts = new ArrayList();
		// 查询已绑定账户
		listView = (XListView) findViewById(R.id.list);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		// 发送请求
		List<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
		HttpRequestManager manager = new HttpRequestManager();
		manager.send(this, "iosQueryAccoInfo.do", values);
		manager.setResponseCallback(new AccountListResponse(this));
	}

	/**
	 * @see com.bridetor.nxybank.app.securitycenter.accountlist.AccountActionCallback#onAccountAction(int)
	 */
	@Override
	public void onAccountAction(int id) {
		// With exactly one account deletion is refused. For example, with two accounts and id 1,
		// the second entry's fields are sent.
		if (accounts.size() == 1) {
			ToastUtils.showShortToast(this, "对不起，不能删除所有账号！");
		}else{
			List<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
			// id indexes accounts directly, so it must be a valid position in the current list.
			// Each of the three map values is cast to String.
			values.add(new BasicNameValuePair("accountNo", (String) ((Map) accounts.get(id)).get("accountNo")));
			values.add(new BasicNameValuePair("accountType", (String) ((Map) accounts.get(id)).get("accountType")));
			values.add(new BasicNameValuePair("registMedium", (String) ((Map) accounts.get(id)).get("registMedium")));
			HttpRequestManager manager = new HttpRequestManager();
			manager.send(this, "iosSavingCardUncord.do", values);
			// The position is handed to AccountDeleteResponse along with this activity.
			manager.setResponseCallback(new AccountDeleteResponse(this,id));
		}
	}
}
