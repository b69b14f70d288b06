/*
 * Handles the server reply to a payee edit. A non-null reply is logged, the edit screen is
 * finished and a success toast is shown. A null reply leaves the screen open with no message.
 */
package com.bridetor.nxybank.app.payee;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.AppLog;

import org.json.JSONObject;

class PayeeModifyResultCallback implements JsonCallback {
    /**
     * Gives access to the edit screen, which is needed to finish it and to show the toast.
     */
    final PayeeModifySubmitListener owner;

    PayeeModifyResultCallback(PayeeModifySubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void onJsonReceived(JSONObject data) {
        if (data != null) {
            AppLog.info("qgy", "paybook:" + data.toString());
            ActivityRouter.finishCurrent(owner.activity);
            ToastUtils.showAltToast(owner.activity, "编辑成功！");
        }
    }
}
