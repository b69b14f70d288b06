/*
 * Lets the user set a reserved message. initViews shows the current message from CodeTables, or a
 * gray hint when none is stored, and limits input through ChineseCharLimitFilter. A tap on the
 * submit button checks the text. If it passes, submitInfo sends it with whitespace stripped to
 * iosCustSetting.do, and the reply goes to SettingObligateInfoSaveCallback.
 */
package com.bridetor.nxybank.app.more.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.ColorRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.TextFilter;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * <p>Title:保留信息设置
 * <p>Description:
 * <p>NXYBANK SERVICE:iosCustSetting
 * <p>SERVICE PARAMETER:
 * 1."settingValue": 预留信息设置
 */
public class SettingObligateInfoActivity extends BaseActivity implements View.OnClickListener {
	
	private TitleBar titleBar;		//修改信息设置头部
	private TextView infoText;		//提示信息
	private EditText infoEdit;		//信息编辑栏
	private Button submitButton;	//提交按钮
	int minLength=15;
	int maxLength=33;
	
	/**
	 * 初始化保留信息设置头部title
	 */
	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("预留信息设置");
		titleBar.setOnTitleBarClickListener(new SettingObligateInfoExitListener(this));
	}
	/**
	 * <p>Title:初始化控件
	 * <p>Description:
	 */
	
	@SuppressLint("ResourceAsColor") private void initViews() {
		infoText = (TextView) findViewById(ResourceIds.id_setting_obligate_info_yuliuinfo);
		infoEdit = (EditText) findViewById(ResourceIds.id_setting_obligate_info_edit_yuliuinfo);
		// The filter is given this activity; setFilters replaces any filters set before, so this
		// is the only one on the field.
		InputFilter[] filters = { new ChineseCharLimitFilter(this) };	//限制输入的字数
		infoEdit.setFilters(filters);
		submitButton = (Button) findViewById(ResourceIds.id_setting_obligate_info_button);

		// The stored message is compared with the text "null": only that value selects the gray
		// not-set hint, and any other value is shown as it is, in black.
		if("null".equals(CodeTables.getExtra("customerMessage"))){
			infoText.setTextColor(getResources().getColor(ColorRes.c_gray_a));
			infoText.setText("您在我行还没设置预留信息");
		
		}else{
			infoText.setTextColor(getResources().getColor(ColorRes.c_black));
			infoText.setText(CodeTables.getExtra("customerMessage"));
		}
		
		
		submitButton.setOnClickListener(this);
	}
	
	/**
	 * <p>Title:保存预留信息
	 * <p>Description:
	 */
	private void submitInfo() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// onClick checked the raw text; the value sent is that text after
		// TextFilter.stripWhitespace.
		String settingValue = TextFilter.stripWhitespace(infoEdit.getText().toString()); 
		params.add(new BasicNameValuePair("settingValue", settingValue));
		
		HttpRequestManager requestManager = new HttpRequestManager();
		requestManager.send(this, "iosCustSetting.do", params);
		requestManager.setResponseCallback(new SettingObligateInfoSaveCallback(this));
	}
	
	@Override
	public void onClick(View view) { 
		String message =infoEdit.getText().toString();
		if(view.getId()==ResourceIds.id_setting_obligate_info_button) {
			// Checks run in order: an empty field shows a toast asking for input, then text
			// rejected by TextFilter.isAlphanumericChinese shows a toast saying spaces and special
			// characters are not allowed, and only text passing both is submitted.
			if (!"".equals(message)) {
				if (!TextFilter.isAlphanumericChinese(message)) {
					ToastUtils.showAltToast(SettingObligateInfoActivity.this, "您输入的内容，不能含有空格或特殊字符！");
		        } else {
		        	submitInfo();
		        }
			} else {
				ToastUtils.showAltToast(SettingObligateInfoActivity.this, "请输入预留信息内容！");
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.setting_obligate_info_layout);
		initTitleBar();
		initViews();
	}
}
