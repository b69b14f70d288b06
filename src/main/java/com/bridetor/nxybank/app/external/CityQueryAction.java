/*
 * When run, fetches the city list for the chosen bank and province after checking that both
 * pickers have a selection. The reply goes to CityQueryResponseHandler, which fills the city
 * picker.
 */
package com.bridetor.nxybank.app.external;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.common.base.HttpRequestManager;
import com.common.callback.Action;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.IdRes;

class CityQueryAction implements Action {

    final InquiryOpenBankActivity owner;

    CityQueryAction(InquiryOpenBankActivity activity) {
        owner = activity;
    }

    @Override
    public void run() {
        // The bank is checked before the province. The first missing choice shows its toast and
        // nothing is sent.
        if (!owner.bankNameSpinner.getSelected()) {
            ToastUtils.showShortToast(owner, "\u8bf7\u5148\u9009\u62e9\u94f6\u884c");
            return;
        }

        if (!owner.provinceSpinner.getSelected()) {
            ToastUtils.showShortToast(owner, "\u8bf7\u5148\u9009\u62e9\u7701\u4efd");
            return;
        }

        List<NameValuePair> queryMap = new ArrayList();
        // Selected picker positions index the provinceCode and bankCode resource arrays exactly as
        // BankQueryClickListener does, so both requests carry the same codes.
        String[] provinceCodes = owner.getResources().getStringArray(IdRes.provinceCode);
        String[] bankCodes = owner.getResources().getStringArray(IdRes.bankCode);
        queryMap.add(new BasicNameValuePair("provinceCode", provinceCodes[owner.provinceSpinner.getSeletedItem()]));
        queryMap.add(new BasicNameValuePair("bankType", bankCodes[owner.bankNameSpinner.getSeletedItem()]));

        HttpRequestManager httpRequestManager = new HttpRequestManager();
        httpRequestManager.send(owner, "iosCityQuery.do", queryMap);
        httpRequestManager.setResponseCallback(new CityQueryResponseHandler(this));

    }


}
