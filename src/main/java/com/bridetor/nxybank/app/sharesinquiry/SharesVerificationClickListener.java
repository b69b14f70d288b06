/*
 * Submits the trading password on the verification screen: empty input refocuses the field with a
 * notice, otherwise the input's getOutput1 value is sent to the share-account query and the reply
 * goes to SharesVerificationResponseHandler.
 */
package com.bridetor.nxybank.app.sharesinquiry;

import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.view.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class SharesVerificationClickListener implements View.OnClickListener {

	final SharesVarificationActivity activity;

	SharesVerificationClickListener(SharesVarificationActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		String password = activity.passwordInput.getText().toString();
		if("".equals(password)){
			activity.passwordInput.requestFocus();
			ToastUtils.showShortToast(activity, "请输入交易密码！");
			return;
		}

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Only the typed text is checked for emptiness; the value sent is getOutput1, not that
		// text.
		params.add(new BasicNameValuePair("confirmCode", activity.passwordInput.getOutput1()));

		HttpRequestManager request = new HttpRequestManager();
		// ec "999999" (no share account) reaches the callback, which hands it to the error handler.
		request.setIgnoredErrorCode("999999");
		request.send(activity, "iosStockQuery.do", params);
		request.setResponseCallback(new SharesVerificationResponseHandler(this));
	}
}
