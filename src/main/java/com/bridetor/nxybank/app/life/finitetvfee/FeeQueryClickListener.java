/*
 * Starts the fee query when its view is tapped. It reads the payment number typed on the main
 * screen and rejects an empty entry with a toast. Otherwise it posts the trimmed number to
 * iosFeeChargeQry.do with a fixed feeCode. The same trimmed number is saved in CodeTables under
 * feeNo, where PaymentStepOneClickListener later reads it. The reply goes to a FeeQueryCallback
 * built on this listener.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class FeeQueryClickListener implements View.OnClickListener {
    final FiniteTVFeeMainActivity activity;

    FeeQueryClickListener(FiniteTVFeeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Only an exactly empty entry is rejected; input made only of spaces passes this check and
        // is sent trimmed to an empty string.
        if ("".equals(this.activity.payNumberEdit.getText().toString())
                || this.activity.payNumberEdit.getText().toString() == null) {
            ToastUtils.showShortToast(this.activity, "请输入缴费号码");

        } else {
            String mobileNumber = this.activity.payNumberEdit.getText()
                    .toString();
            List<NameValuePair> requestData = new ArrayList<NameValuePair>();
            requestData.add(new BasicNameValuePair("feeCode", "100080"));
            requestData.add(new BasicNameValuePair("feeNo", this.activity.payNumberEdit
                    .getText().toString().trim()));
            CodeTables.putExtra("feeNo", this.activity.payNumberEdit
                    .getText().toString().trim());
            HttpRequestManager httpRequestManager = new HttpRequestManager();
            httpRequestManager.send(this.activity, "iosFeeChargeQry.do",
                    requestData);
            httpRequestManager
                    .setResponseCallback(new FeeQueryCallback(this));
        }
    }
}
