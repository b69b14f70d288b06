package com.bridetor.nxybank.app.more.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.InputValidator;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * <p>Title:修改昵称
 * <p>Description: shows the customer's nickname and changes it.
 * <p>NXYBANK SERVICE:iosCustAliasSetting (the code names none; this is the one its callbacks
 * imply: without parameters it answers the current customerAlias, with customerAlias it stores
 * the new one and echoes it)
 */
public class SettingUpdateNameActivity extends BaseActivity implements View.OnClickListener {

	private TitleBar titleBar;
	TextView hintText;				//当前昵称
	private EditText nicknameEdit;	//新昵称
	private Button submitButton;
	/** The nickname the server holds ("null" when none), set by AliasLoadCallback. */
	String currentNickname;
	/** The nickname sent last, which AliasUpdateCallback expects back. */
	String newNickname;

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("修改昵称");
		titleBar.setOnTitleBarClickListener(new SettingUpdateNameExitListener(this));
	}

	private void initViews() {
		hintText = (TextView) findViewById(ResourceIds.id_setting_update_name_yuliuinfo);
		nicknameEdit = (EditText) findViewById(ResourceIds.id_setting_update_name_edit_yuliuinfo);
		submitButton = (Button) findViewById(ResourceIds.id_setting_update_name_button);
		submitButton.setOnClickListener(this);
	}

	private void loadNickname() {
		HttpRequestManager requestManager = new HttpRequestManager();
		requestManager.send(this, "iosCustAliasSetting.do", new ArrayList<BasicNameValuePair>());
		requestManager.setResponseCallback(new AliasLoadCallback(this));
	}

	/**
	 * The nickname must pass InputValidator's nickname rule (4 to 20 characters, not all digits,
	 * not only symbols), which shows its own message.
	 */
	@Override
	public void onClick(View view) {
		if (view.getId() == ResourceIds.id_setting_update_name_button
				&& InputValidator.validateInput(this, nicknameEdit, 10)) {
			newNickname = nicknameEdit.getText().toString().trim();
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("customerAlias", newNickname));
			HttpRequestManager requestManager = new HttpRequestManager();
			requestManager.send(this, "iosCustAliasSetting.do", params);
			requestManager.setResponseCallback(new AliasUpdateCallback(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.setting_update_name_layout);
		initTitleBar();
		initViews();
		loadNickname();
	}
}
