/*
 * Handles the reply to the fee detail request sent by TuitionListItemClickListener. It copies
 * seven string fields of the JSON into a Bundle and opens TuitionInquiryDetailActivity from the
 * list activity held by that listener. A null reply, or a reply missing any of the seven keys,
 * opens nothing.
 */
package com.bridetor.nxybank.app.life.tuition;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class FeeDetailCallback implements JsonCallback {
    /**
     * Supplies listActivity, the context that the detail screen is started from.
     */
    final TuitionListItemClickListener listener;

    FeeDetailCallback(TuitionListItemClickListener itemclicklistener) {
        listener = itemclicklistener;
    }

    @Override
    public void onJsonReceived(JSONObject json) {
        if (json != null) {
            Bundle bundle = new Bundle();
            Logger.info("tuition","tuitionret:" + json);
            try {
                bundle.putString("amount", json.getString("amount").toString());
                bundle.putString("feeNo", json.getString("feeNo").toString());
                bundle.putString("orderSubmitTime", json.getString("orderSubmitTime").toString());
                bundle.putString("accountNo", json.getString("accountNo").toString());
                bundle.putString("feeCode", json.getString("feeCode").toString());
                bundle.putString("orderFlowNo", json.getString("orderFlowNo").toString());
                bundle.putString("orderState", json.getString("orderState").toString());
                // Navigation runs only after all seven fields were read, because a missing key
                // jumps to the catch first.
                ActivityRouter.startActivityWithBundle(listener.listActivity,
                        TuitionInquiryDetailActivity.class, bundle);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
