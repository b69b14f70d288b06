/*
 * Submits the second payment step. It checks that the transaction password field is filled and
 * that the dynamic code passes InputValidator. It then disables the next button and posts both
 * values to iosFeeChargeStep2.do. A reply goes to ElectricChargeSubmitCallback, and
 * PayResultCallback is registered as the cancel callback.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.common.base.HttpRequestManager;
import com.common.base.InputValidator;
import com.common.view.ToastUtils;

import org.apache.http.message.BasicNameValuePair;

class PayClickListener implements View.OnClickListener {

	final ElectricChargePaymentActivity paymentActivity;

    PayClickListener(ElectricChargePaymentActivity activity) {
    	this.paymentActivity = activity;
    }

    @Override
    public void onClick(View view) {

        if ("".equals(paymentActivity.confirmCodePassEdit.getText().toString())) {
        	paymentActivity.confirmCodePassEdit.requestFocus();
            ToastUtils.showShortToast(paymentActivity, "请输入交易密码！");
        } else {
            if (InputValidator.validateInput(paymentActivity, paymentActivity.confirmCodeEdit, 4)) {
            	// The button is disabled before sending, so repeated taps cannot post the step
            	// twice while the request is pending.
            	paymentActivity.nextButton.setEnabled(false);

                //向后台发送数据，返回提示信息
                List params = new ArrayList();
                // dynamicPass1 carries the trimmed confirmCodeEdit text, while confirmCode carries
                // getOutput1 from the password field rather than its raw text.
                params.add(new BasicNameValuePair("dynamicPass1", paymentActivity.confirmCodeEdit.getText().toString().trim()));
                params.add(new BasicNameValuePair("confirmCode",
                        paymentActivity.confirmCodePassEdit.getOutput1()));
                HttpRequestManager request = new HttpRequestManager();
                request.send(paymentActivity, "iosFeeChargeStep2.do", params);
                request.setCancelCallback(new PayResultCallback(this));
                request.setResponseCallback(new ElectricChargeSubmitCallback(this));

            }
        }
    }
    
}
