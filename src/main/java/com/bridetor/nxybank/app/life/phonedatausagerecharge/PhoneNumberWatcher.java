/*
 * Watches the phone number field of the recharge screen after each edit. When exactly 11
 * characters are present and they pass validation, it resets the carrier, coupon and package
 * views. It then sends the number to iosQueryCompanyName.do, and CompanyNameResponseHandler turns
 * that reply into the carrier name and package list. Shorter input does nothing, and longer input
 * only shows a toast.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.base.InputValidator;
import com.common.view.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class PhoneNumberWatcher implements TextWatcher{
	
	final PhoneDateUsageRechargeActivity activity;
	
	PhoneNumberWatcher(PhoneDateUsageRechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		// An 11-character number that fails validation stops here, so no lookup is sent.
		if (activity.phoneInput.getText().length() == 11) {
			if (!InputValidator.validateInput(activity, activity.phoneInput, 0)) {
				ToastUtils.showShortToast(activity, "输入的手机号码有误");
				return;
			} 
		}
		if (activity.phoneInput.getText().length() > 11) {
			ToastUtils.showShortToast(activity, "请输入11位的手机号码");
			return;
		}
		if (activity.phoneInput.getText().length() == 11 ) {
			activity.resultLayout.setVisibility(View.GONE);
			activity.carrierView.setText("");
			// Resetting the coupon text to the not-added marker makes FlowPackageSelectListener
			// show the plain package price until a coupon is picked again.
			activity.addDiscountView.setText("未添加");
			activity.discountSelectedView.setText("选择充值流量");
			List<NameValuePair> companyParams = new ArrayList<NameValuePair>();
			companyParams.add(new BasicNameValuePair("phone", activity.phoneInput
					.getText().toString()));
			HttpRequestManager name = new HttpRequestManager();
			name.send(activity, "iosQueryCompanyName.do",
					companyParams);
			name.setResponseCallback(new CompanyNameResponseHandler(PhoneNumberWatcher.this));
			
		}
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {}

}
