/*
 * Submit handler for the payee edit screen. It checks the name field through InputValidator and
 * requires an opening bank. It then posts the edited fields to iosPayBookModify.do and hands the
 * reply to PayeeModifyResultCallback.
 */
package com.bridetor.nxybank.app.payee;

import android.os.Bundle;
import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.base.InputValidator;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class PayeeModifySubmitListener implements View.OnClickListener {
    final PayeeModifyActivity activity;

    PayeeModifySubmitListener(PayeeModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing is sent unless InputValidator accepts the name field.
        if (InputValidator.validateInput(activity, activity.nameEdit, 9)) {
            // An empty bank name stops the submit with a toast, and no request is made.
            if (activity.bankNameView.getText().length() == 0) {
                ToastUtils.showShortToast(activity, "开户行不能为空");
            } else {
                List<NameValuePair> parm = new ArrayList<NameValuePair>();
                String recBankType = null;
                // recBankType comes from the extras of the launching intent. Without extras it
                // stays null and is sent as a null value.
                Bundle extras = activity.intent.getExtras();
                if (extras != null) {
                    recBankType = extras.getString("recBankType");

                }
                parm.add(new BasicNameValuePair("recAccountName", activity.nameEdit.getText().toString()));//收款人账号名称
                // The account number is taken from the launching intent, so it cannot be changed
                // on this screen.
                parm.add(new BasicNameValuePair("recAccount", activity.intent.getStringExtra("recAccountStr")));//收款人账号
                parm.add(new BasicNameValuePair("recBankType", recBankType));//银行类型
                // ProvinceCode and recAccountOpenBank below both carry the same bank name text.
                parm.add(new BasicNameValuePair("ProvinceCode", activity.bankNameView.getText().toString()));//归属地
                parm.add(new BasicNameValuePair("recAlias", activity.markEdit.getText().toString()));//收款人别名
                parm.add(new BasicNameValuePair("recAccountOpenBank", activity.bankNameView.getText().toString()));
                AppLog.info("qgy", "parm:" + parm.toString());

                HttpRequestManager httpRequestManager = new HttpRequestManager();
                httpRequestManager.send(activity
                        , "iosPayBookModify.do"
                        , parm);
                // The callback holds this listener as its owner so it can reach the activity when
                // the reply arrives.
                httpRequestManager.setResponseCallback(new PayeeModifyResultCallback(this));


            }
        }
    }
}
