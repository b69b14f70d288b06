/*
 * Handles the JSON reply to the union bank number search in the same way as the name search. It
 * rebuilds filterList and resultList from "iBankInfo" at matching indexes and opens
 * InquiryOpenBankResultActivity with both lists in a bundle. It also prints the raw body to
 * standard output. A null body does nothing, and a parse failure shows a toast.
 */
package com.bridetor.nxybank.app.payee;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.app.external.InquiryOpenBankResultActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class UnionBankQueryCallback implements JsonCallback {
    final BankQueryClickListener bankQueryListener;

    UnionBankQueryCallback(BankQueryClickListener bankQueryListener) {
        this.bankQueryListener = bankQueryListener;
    }

    @Override
    public void onJsonReceived(JSONObject body) {
        // Prints before the null check, so a null reply is printed as well.
        System.out.println(body);
        try {
            if (body != null) {
                // Both lists are cleared first so that an earlier search's entries do not mix with
                // this result.
                bankQueryListener.activity.filterList.clear();
                bankQueryListener.activity.resultList.clear();
                JSONArray objArray = body.getJSONArray("iBankInfo");

                for (int i = 0; i < objArray.length(); i++) {
               
                    bankQueryListener.activity.filterList.add(objArray.getJSONObject(i).getString("unionBankNo"));
                    bankQueryListener.activity.resultList.add(objArray.getJSONObject(i).getString("bankName"));

                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("unionBankNos", bankQueryListener.activity.filterList);
                bundle.putStringArrayList("bankNames", bankQueryListener.activity.resultList);
                ActivityRouter.startActivityWithBundle(bankQueryListener.activity,
                        InquiryOpenBankResultActivity.class, bundle);
            }
        } catch (JSONException e) {
            // This is reached when "iBankInfo", an entry or one of its fields is missing. Entries
            // added before the failure remain in the lists.
            e.printStackTrace();
            ToastUtils.showShortToast(bankQueryListener.activity, "后台数据解析，请联系服务器客服！");
        }
    }
}
