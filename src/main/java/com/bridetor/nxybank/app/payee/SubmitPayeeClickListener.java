/*
 * Submits a new payee once InputValidator accepts the name field under rule 9. With the outer
 * radio checked, submission stops while the bank label still shows its placeholder. Otherwise it
 * posts "iosPayBookAdd.do" with the account number, name and alias, fixed "CNY" and accCorpFlag
 * "0", and recBankType "2" for outer or "0" for inner. It also sends the union bank number and
 * bank name that InstitutionItemClickListener left in CodeTables.registry. SubmitPayeeCallback
 * closes the form on reply.
 */
package com.bridetor.nxybank.app.payee;

import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.base.InputValidator;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 添加收款账户
 */
class SubmitPayeeClickListener implements View.OnClickListener {

    final PayeeAddActivity activity;

    SubmitPayeeClickListener(PayeeAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (InputValidator.validateInput(activity, activity.nameEdit, 9)) {
            // ShowBankClickListener and ResetBankClickListener write this exact placeholder, so an
            // unchanged label means no institution was chosen. Inner mode skips the check.
            if ("请选择开户机构".equals(activity.bankNameView.getText().toString())
                    && activity.outerRadio.isChecked()) {
                ToastUtils.showShortToast(activity, "请选择开户机构！");
            } else {
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("recAccount",
                        activity.numberEdit.getText().toString()));
                params.add(new BasicNameValuePair("recAccountName",
                        activity.nameEdit.getText().toString()));
                params.add(new BasicNameValuePair("recAccountCurrency", "CNY"));
                params.add(new BasicNameValuePair("recAlias",
                        activity.markEdit.getText().toString()));
                if (activity.outerRadio.isChecked()) {
                    params.add(new BasicNameValuePair("recBankType", "2"));
                } else {
                    params.add(new BasicNameValuePair("recBankType", "0"));
                }
                // Both registry values are sent whichever radio is checked, so they carry whatever
                // the last institution pick stored.
                params.add(new BasicNameValuePair("unionBankNo", (String) CodeTables.registry.get("unionBankNo")));
                params.add(new BasicNameValuePair("recAccountOpenBank", (String) CodeTables.registry.get("bankName")));

                params.add(new BasicNameValuePair("accCorpFlag", "0"));
                // Send request.
                HttpRequestManager query = new HttpRequestManager();
                query.send(activity, "iosPayBookAdd.do", params);
                query.setResponseCallback(new SubmitPayeeCallback(this));
            }
        }
    }
}
