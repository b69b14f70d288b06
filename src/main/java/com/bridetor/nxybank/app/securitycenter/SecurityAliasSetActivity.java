package com.bridetor.nxybank.app.securitycenter;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.view.XListView;
import com.bridetor.nxybank.R;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 别名设置
 */
public class SecurityAliasSetActivity extends BaseActivity {

	/** 头部栏 */
	private TitleBar titleBar = null;
	
	/** 列表 */
	XListView listView = null;
	
	/** 账号列表*/
	List aliases = new ArrayList();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_security_alias_set);
		initTitleBar();
		// This runs only in onCreate; unlike the add/delete page, there is no reload on onRestart.
		initListView();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.security_alias_set, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// action_settings is consumed here and does nothing else.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * 设置列表
	 */
	private void initListView(){
		listView = (XListView) findViewById(R.id.list);
		// Pull load and pull refresh are both off, so the list is filled only by the query below.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		// 发送请求
		List<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
		HttpRequestManager manager = new HttpRequestManager();
		// This is the same query as the add/delete page, but AccountListCallback handles the
		// reply.
		manager.send(this, "iosQueryAccoInfo.do", values);
		manager.setResponseCallback(new AccountListCallback(this));
	}
	
	/**
	 * 初始化头部栏
	 */
	private void initTitleBar(){
		titleBar = (TitleBar) findViewById(R.id.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("别名设置");
		titleBar.setOnTitleBarClickListener(new AliasSetBackListener(this));
	}
}
