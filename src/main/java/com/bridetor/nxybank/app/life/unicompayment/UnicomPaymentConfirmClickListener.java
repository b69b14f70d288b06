package com.bridetor.nxybank.app.life.unicompayment;

import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.base.InputValidator;
import com.common.view.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Step 2 of the SMS way: the SMS code and the trade password confirm the payment kept by step 1.
 * A cancelled request shows the "result unknown" notice (TransferNoticeAction).
 */
class UnicomPaymentConfirmClickListener implements View.OnClickListener {
    final UnicomPaymentThirdOKActivity activity;

    UnicomPaymentConfirmClickListener(UnicomPaymentThirdOKActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!InputValidator.validateInput(activity, activity.mobileCodeEdit, 4)) {
            return;
        }
        if (activity.passwordEdit.getOutput3() == 0) {
            ToastUtils.showShortToast(activity, "请输入交易密码！");
            return;
        }
        // Disabled until FeeSubmitCallback enables it again, so the payment cannot go twice.
        activity.submitButton.setEnabled(false);
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("dynamicPass1", activity.mobileCodeEdit.getText().toString().trim()));
        params.add(new BasicNameValuePair("confirmCode", activity.passwordEdit.getOutput1()));
        HttpRequestManager request = new HttpRequestManager();
        request.send(activity, "iosFeeChargeStep2.do", params);
        request.setCancelCallback(new TransferNoticeAction(this));
        request.setResponseCallback(new FeeSubmitCallback(this));
    }
}
