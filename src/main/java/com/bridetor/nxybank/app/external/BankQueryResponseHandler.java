/*
 * Turns a bank search reply into two parallel lists on InquiryOpenBankActivity and opens
 * InquiryOpenBankResultActivity with them. An empty result shows a toast and stays on the form. A
 * missing or malformed iBankInfo array shows a parsing toast instead. A null reply is ignored.
 */
package com.bridetor.nxybank.app.external;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BankQueryResponseHandler implements JsonCallback {

    final BankQueryClickListener owner;

    BankQueryResponseHandler(BankQueryClickListener listener) {
        owner = listener;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        JSONArray iBankInfo;
        if (response != null) {
            try {
                iBankInfo = response.getJSONArray("iBankInfo");

                // Clearing the lists first keeps entries from an earlier search out of the new
                // result.
                owner.owner.listItems.clear();
                owner.owner.resultItems.clear();
                int i = 0;
                while (i < iBankInfo.length()) {
                    // listItems and resultItems are cleared for each search, and must stay the same
                    // length. BankItemClickListener pairs them by position.
                    owner.owner.listItems.add(iBankInfo.getJSONObject(i).getString("unionBankNo"));
                    owner.owner.resultItems.add(iBankInfo.getJSONObject(i).getString("bankName"));

                    i++;
                }
                // Zero entries, such as an empty iBankInfo array, end here without opening the
                // result screen.
                if (owner.owner.resultItems.size() == 0) {
                    ToastUtils.showShortToast(owner.owner, "\u6ca1\u6709\u7b26\u5408\u6761\u4ef6\u7684\u5f00\u6237\u884c\uff0c\u8bf7\u68c0\u67e5\u8f93\u5165\u662f\u5426\u6b63\u786e\uff01");
                    return;
                }

                // Both lists go to the result screen under unionBankNos and bankNames, the keys
                // that BankItemClickListener reads back.
                Bundle extras = new Bundle();
                extras.putStringArrayList("unionBankNos", owner.owner.listItems);
                extras.putStringArrayList("bankNames", owner.owner.resultItems);

                ActivityRouter.startActivityWithBundle(owner.owner, InquiryOpenBankResultActivity.class, extras);

            } catch (JSONException e) {
                // If parsing fails partway through, the lists may already hold some entries, and
                // no result screen opens.
                e.printStackTrace();
                ToastUtils.showShortToast(owner.owner, "\u540e\u53f0\u6570\u636e\u89e3\u6790\uff0c\u8bf7\u8054\u7cfb\u670d\u52a1\u5668\u5ba2\u670d\uff01");
            }
        }
    }
}
