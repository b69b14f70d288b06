/*
 * Shows one bulletin in full: the title, a date and the HTML content, all read from the launching
 * intent's extras under the BulletinAdapter key constants. The intent must carry those extras, or
 * initViews fails.
 */
package com.bridetor.nxybank.app.more.bankingbulletin;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.TitleBar;

public class BankingBulletinXiangQingActivity extends BaseActivity{

	private TitleBar titleBar;
	private TextView titleText;
	private TextView dateText;
	private TextView contentText;

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("银行公告");
		titleBar.setOnTitleBarClickListener(new DetailBackListener(this));
	}
	
	private void initViews(){
		titleText = (TextView) findViewById(ResourceIds.id_xiangqing_title);
		dateText = (TextView) findViewById(ResourceIds.id_xiang_date);
		contentText = (TextView) findViewById(ResourceIds.id_xiang_neirong);
		titleText.setText(	getIntent().getExtras().getString(BulletinAdapter.MESSAGETITLE));
		// The time must have at least eight characters; its first eight become yyyy-MM-dd, e.g.
		// 12345678 becomes 1234-56-78, and a shorter string throws
		// StringIndexOutOfBoundsException.
		String tempDate = getIntent().getExtras().getString(BulletinAdapter.MESSAGETIME);
		StringBuffer temp = new StringBuffer();
		temp.append(tempDate.substring(0, 4)).append("-")
		.append(tempDate.substring(4, 6)).append("-")
		.append(tempDate.substring(6, 8));
		dateText.setText(temp);
		// Concatenating with the two-space indent turns the Spanned from Html.fromHtml into plain
		// text, so tags are removed and no styling is kept.
		contentText.setText("  "+Html.fromHtml(getIntent().getExtras().getString(BulletinAdapter.MESSAGECONTENT)));
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.banking_bulletin_xiangqing_layout);
		initTitleBar();
		initViews();
	}
	
}
