/*
 * Handles the reply to an add-payee request from AddPayeeClickListener: on a non-null reply it
 * clears back to the main screen and shows a toast, but only when the activity's qrCodePrefs is
 * set.
 */
package com.bridetor.nxybank.app.external;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.AppLog;

import org.json.JSONObject;

class AddSuccessCallback implements JsonCallback {

    final AddPayeeClickListener owner;

    AddSuccessCallback(AddPayeeClickListener activity) {
        owner = activity;
    }

    @Override
    public void onJsonReceived(JSONObject res) {
        // A null reply does nothing, so neither navigation nor a message happens.
        if (res != null) {
            if (owner.activity.qrCodePrefs != null) {
                ActivityRouter.clearToMain(owner.activity);
                ToastUtils.showAltToast(owner.activity, "\u6dfb\u52a0\u6210\u529f\uff01");
            } else {
                AppLog.Logger.debug("qgy", "msharedPre==null");
            }
        }
    }
}
