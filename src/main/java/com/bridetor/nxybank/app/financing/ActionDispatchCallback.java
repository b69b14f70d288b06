/*
 * Handles the JSON reply that carries a challenge for FinancingTransitorilyLonginquityErActivity.
 * It stores the challenge on the activity and, when it is non-empty, calls one of four activity
 * methods chosen by the activity's flag.
 */
package com.bridetor.nxybank.app.financing;

import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

class ActionDispatchCallback implements JsonCallback {
    final FinancingTransitorilyLonginquityErActivity activity;

    ActionDispatchCallback(FinancingTransitorilyLonginquityErActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject jsonObject) {
        // A null reply is ignored, so the challenge keeps its previous value and no step runs.
        if (jsonObject != null) {
            try {
                // getString throws JSONException when the key is absent, which lands in the catch
                // and shows a toast instead of dispatching.
                activity.challenge = jsonObject.getString("challenge");
                if (!"".equals(activity.challenge)) {

                    // Flags outside 0 to 3 store the challenge but call nothing.
                    switch (activity.flag) {
                        case 0:
                            activity.submitSavingTransfer();
                            break;
                        case 1:
                            activity.openSanActivityWithFlag();
                            break;
                        case 2:
                            activity.submitWeekEnjoy();
                            break;
                        case 3:
                            activity.openSanActivityForNotice();
                            break;

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
            }
        }
    }
}
