/*
 * After a delete reply, this drops the deleted account from CodeTables.history and from the
 * activity's list, refreshes the adapter and calls loadAccounts. position is the row index in
 * activity.accounts that was fixed when this callback was built.
 */
package com.bridetor.nxybank.app.securitycenter;

import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;

import java.util.Map;

import org.json.JSONObject;

class AccountDeleteResponse implements JsonCallback {
    final SecurityAddDeleteActivity activity;
    private final int position;

    AccountDeleteResponse(SecurityAddDeleteActivity activity, int position) {

        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        if (response != null) {
            // Every history entry with the same accountNo is removed. After a removal shifts later
            // entries down, j-- makes the loop check the same index again. For example, with
            // entries A, X, X and X being deleted, j=1 removes X, j goes back to 1, and the second
            // X is removed too.
            for (int j = 0; j < CodeTables.history.size(); j++) {
                if (((String) activity.accounts.get(position).get("accountNo"))
                        .equals(CodeTables.history
                                .get(j).get("accountNo"))) {
                    CodeTables.history.remove(j);
                    j--;
                }
            }

            activity.accounts.remove(position);
            activity.adapter.notifyDataSetChanged();
            ToastUtils.showAltToast(activity, "账户删除成功！");

            activity.loadAccounts();
        }
    }
}
