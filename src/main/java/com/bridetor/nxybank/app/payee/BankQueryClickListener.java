/*
 * Sends the open-bank search when the query button is clicked, and picks the request from the
 * selectedTab value that BankModeChangeListener sets. Tab 0 requires bank, province and city
 * selections. It then turns each selected spinner index into a code and posts "iosBankQuery.do"
 * with the typed name keyword. Province and bank codes come from string-array resources, and the
 * city code comes from unusedNames, which CityQueryCallback fills. Any other tab value posts
 * "iosBankQueryByUnionNo.do" with the typed union bank number. The reply goes to BankQueryCallback
 * or UnionBankQueryCallback respectively.
 */
package com.bridetor.nxybank.app.payee;

import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.IdRes;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 开户行查询
 */
class BankQueryClickListener implements View.OnClickListener {
    final PayeeBankInqueryActivity activity;

    BankQueryClickListener(PayeeBankInqueryActivity activity) {
        this.activity = activity;
    }

    /**
     * The checks run in the order bank, province, city and return at the first one missing, so
     * only one toast is shown per click.
     */
    @Override
    public void onClick(View v) {
        // 按行名查询
        if (activity.selectedTab == 0) {
            // 判断查询条件的合法性
            if (!activity.bankNameSpinner.getSelected()) {
                ToastUtils.showShortToast(activity, "请先选择银行");
                return;
            }

            if (!activity.provinceSpinner.getSelected()) {
                ToastUtils.showShortToast(activity, "请先选择省份");
                return;
            }

            if (!activity.citySpinner.getSelected()) {
                ToastUtils.showShortToast(activity, "请先选择城市");
                return;
            }

            List<NameValuePair> params = new ArrayList<NameValuePair>();
            // The selected spinner index is used directly as an index into the provinceCode array,
            // so selected item 2 sends provinceCode[2]. The spinner items must therefore be in the
            // same order as that array.
            params.add(new BasicNameValuePair("provinceCode", activity.getResources().getStringArray(
                    IdRes.provinceCode)[activity.provinceSpinner.getSeletedItem()]));
            Logger.info("provinceCode", activity.getResources().getStringArray(
                    IdRes.provinceCode)[activity.provinceSpinner.getSeletedItem()]);
            params.add(new BasicNameValuePair("bankType", activity
                    .getResources().getStringArray(IdRes.bankCode)[activity.bankNameSpinner.getSeletedItem()]));

            // unusedNames holds city codes in the same order as the city names shown in the
            // spinner. It has entries only after a city list reply has arrived.
            params.add(new BasicNameValuePair("cityCode", (String) activity.unusedNames.get(activity.citySpinner
                    .getSeletedItem())));
            Logger.info("cityCode", (String) activity.unusedNames.get(activity.citySpinner
                    .getSeletedItem()));
            Logger.info("bankType", activity.getResources().getStringArray(
                    IdRes.bankCode)[activity.bankNameSpinner.getSeletedItem()]);
            // The keyword is sent exactly as typed, including when the field is empty.
            params.add(new BasicNameValuePair("bankName", activity.markEdit.getText().toString()));

            // Send request.
            HttpRequestManager query = new HttpRequestManager();
            query.send(activity, "iosBankQuery.do", params);
            query.setResponseCallback(new BankQueryCallback(this));
        }
        // 按联行号查询
        else {
            // The union number is not checked before sending, so an empty field is sent as an
            // empty value.
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("unionBankNo", activity.markEdit.getText().toString()));

            // Send request.
            HttpRequestManager query = new HttpRequestManager();
            query.send(activity, "iosBankQueryByUnionNo.do", params);
            query.setResponseCallback(new UnionBankQueryCallback(this));
        }
    }
}
