/*
 * Requests the city list for the chosen bank and province. It requires both spinner selections and
 * shows a toast and returns if either is missing. It then converts each selected index into a code
 * through the provinceCode and bankCode string arrays and posts "iosCityQuery.do".
 * CityQueryCallback then loads the city spinner from the reply.
 */
package com.bridetor.nxybank.app.payee;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.common.base.HttpRequestManager;
import com.common.callback.Action;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.IdRes;

/**
 * 查询城市列表
 */
class CityQueryListener implements Action {
    final PayeeBankInqueryActivity activity;

    CityQueryListener(PayeeBankInqueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.bankNameSpinner.getSelected()) {
            ToastUtils.showShortToast(activity, "请先选择银行");
            return;
        }

        if (!activity.provinceSpinner.getSelected()) {
            ToastUtils.showShortToast(activity, "请先选择省份");
            return;
        }

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The codes are looked up by spinner index, so selected province 3 sends provinceCode[3].
        // The spinner and array orders must match.
        params.add(new BasicNameValuePair("provinceCode",
                activity.getResources().getStringArray(IdRes.provinceCode)[activity.provinceSpinner.getSeletedItem()]));
        params.add(new BasicNameValuePair("bankType", activity
                .getResources().getStringArray(IdRes.bankCode)[activity.bankNameSpinner.getSeletedItem()]));

        HttpRequestManager query = new HttpRequestManager();
        query.send(activity, "iosCityQuery.do", params);
        query.setResponseCallback(new CityQueryCallback(this));
    }
}
