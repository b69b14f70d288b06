/*
 * Turns the loan list reply into one map per loan for PersonalLoanMainActivity and binds them to
 * its ListView through a new LoanListAdapter. Each call first empties loanList and
 * CodeTables.lookup, then reads the iLoanAccountDetail array and copies a fixed set of string
 * fields from each element into a HashMap under the same key names.
 */
package com.bridetor.nxybank.app.personalloan;

import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.app.personalloan.adapter.LoanListAdapter;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PersonalLoanListCallback implements JsonCallback {
    final PersonalLoanMainActivity activity;
    /**
     * Holds the row being built; after the loop it still points at the last row, which is what the
     * log line after the loop prints.
     */
    private Map map;
    PersonalLoanListCallback(PersonalLoanMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject ret) {
        // Clearing happens before the null check, so a null or empty reply leaves both collections
        // empty.
        activity.loanList.clear();
        CodeTables.lookup.clear();
        if (ret != null) {
            Logger.info("qgy", "ret:" + ret);
            try {
                Logger.info("qgy", "iLoanAccountDetail:" +
                        ret.getJSONArray("iLoanAccountDetail"));
                // An empty array shows a toast and returns before any adapter is built, so the
                // ListView keeps whatever adapter it already had.
                if (ret.getJSONArray("iLoanAccountDetail").length() == 0) {
                    ToastUtils.showShortToast(activity, "未查询到贷款额度记录!");
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                JSONArray subData = ret.getJSONArray("iLoanAccountDetail");
                for(int i = 0; i < subData.length(); i++) {
                    // A new map per element keeps rows independent; reusing one map would make
                    // every list entry the same object holding the last loan.
                    map = new HashMap();
                    map.put("loanType",subData.getJSONObject(i).getString("loanType"));
                    map.put("loanContractNo",subData.getJSONObject(i).getString("loanContractNo"));
                    map.put("loanAccountNo",subData.getJSONObject(i).getString("loanAccountNo"));
                    map.put("loanState",subData.getJSONObject(i).getString("loanState"));
                    map.put("currencyType",subData.getJSONObject(i).getString("currencyType"));
                    map.put("loanBalance",subData.getJSONObject(i).getString("loanBalance"));
                    map.put("loanAmount",subData.getJSONObject(i).getString("loanAmount"));
                    map.put("loanRate",subData.getJSONObject(i).getString("loanRate"));
                    map.put("loanDate",subData.getJSONObject(i).getString("loanDate"));
                    map.put("loanDueDate",subData.getJSONObject(i).getString("loanDueDate"));
                    map.put("loanTerm",subData.getJSONObject(i).getString("loanTerm"));
                    map.put("paybackDate",subData.getJSONObject(i).getString("paybackDate"));
                    map.put("paybackAccountNo",subData.getJSONObject(i).getString("paybackAccountNo"));
                    map.put("paybackType",subData.getJSONObject(i).getString("paybackType"));
                    map.put("loanBankNo",subData.getJSONObject(i).getString("loanBankNo"));
                    map.put("loanBankName",subData.getJSONObject(i).getString("loanBankName"));
                    map.put("managerNo",subData.getJSONObject(i).getString("managerNo"));
                    map.put("managerName",subData.getJSONObject(i).getString("managerName"));
                    map.put("managerPhoneNo",subData.getJSONObject(i).getString("managerPhoneNo"));
                    map.put("loanTypeDesc",subData.getJSONObject(i).getString("loanTypeDesc"));
                    map.put("loanStateDesc",subData.getJSONObject(i).getString("loanStateDesc"));
                    map.put("paybackTypeDesc",subData.getJSONObject(i).getString("paybackTypeDesc"));
                    map.put("openNodeNameSt",subData.getJSONObject(i).getString("openNodeNameSt"));
                    // A row is appended only after all its keys are read; a missing key ends the
                    // loop, leaving earlier rows in loanList but no adapter set.
                    activity.loanList.add(map);
                }
                Logger.info("qgy", "map:" + map);
                Logger.info("qgy", "subData:" + activity.loanList);
                // The adapter is recreated on every reply rather than refreshed in place.
                activity.adapter = new LoanListAdapter(activity.loanList, activity);
                activity.listView.setAdapter(activity.adapter);
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
            }
        }
    }
}
