/*
 * Handles the reply to the account-append request. On any non-null reply it shows a success toast,
 * empties CodeTables.history and requests "iosQueryAccoInfo.do" with no parameters.
 * AccountQueryResponse uses the answer to that query to rebuild the history. A null reply does
 * nothing.
 */
package com.bridetor.nxybank.app.securitycenter;

import com.common.base.HttpRequestManager;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

class AccountAddResponse implements JsonCallback {
    final AccountAddClickListener clickListener;

    AccountAddResponse(AccountAddClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        if (response != null) {
            ToastUtils.showAltToast(clickListener.activity, "账户追加成功");
            // History is cleared before the query because AccountQueryResponse only appends to it.
            // Without the clear, the rebuilt list would hold each account twice.
            CodeTables.history.clear();
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            final HttpRequestManager manager = new HttpRequestManager();
            manager.send(clickListener.activity, "iosQueryAccoInfo.do", params);
            manager.setResponseCallback(new AccountQueryResponse(AccountAddResponse.this));
        }

    }
}
