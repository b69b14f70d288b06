/*
 * Closes the payee form when the add-payee request returns any non-null body, without inspecting
 * that body. A null body leaves the form open.
 */
package com.bridetor.nxybank.app.payee;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;

import org.json.JSONObject;

class SubmitPayeeCallback implements JsonCallback {
    final SubmitPayeeClickListener submitListener;

    SubmitPayeeCallback(SubmitPayeeClickListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onJsonReceived(JSONObject body) {
        if (body != null) {
            ActivityRouter.finishCurrent(submitListener.activity);
        }
    }
}
