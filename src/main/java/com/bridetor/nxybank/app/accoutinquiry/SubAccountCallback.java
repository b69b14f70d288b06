/*
 * Handles the reply to a sub-account query for one parent account. Each entry of iSubAccountInfos
 * becomes a map of its fields plus superAccountNo, and the list of maps is stored in the shared
 * CodeTables.lookup under that parent account. The finally block then reads the lookup entry for
 * the account recorded in CodeTables.history at CodeTables.count. It appends those sub-accounts to
 * the activity's spinner data, masked for display and raw for lookup by position. The owner is the
 * spinner listener, and screen state is reached through owner.activity.
 */
package com.bridetor.nxybank.app.accoutinquiry;

import com.common.base.JsonCallback;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询子账户
 *
 */

class SubAccountCallback implements JsonCallback {
    /**
     * This is reached only for its activity, which holds the sub-account lists and the adapter
     * this callback fills.
     */
    final TradeDetailInquirySpinnerListener owner;
    /**
     * The parent account the query was made for is fixed at construction and copied into every
     * row.
     */
    private final String superAccountNo;

    SubAccountCallback(TradeDetailInquirySpinnerListener trasactionInquiryActivity, String superAccountNo) {
        owner=trasactionInquiryActivity;
        this.superAccountNo = superAccountNo;
    }

    @Override
    public void onJsonReceived(JSONObject jo) {
        // The lookup is cleared on every reply, even a null one, so it ends up with at most one
        // entry: this reply's.
        CodeTables.lookup.clear();
        if (jo != null) {
            try {
                JSONArray iSubAccountInfos = jo
                        .getJSONArray("iSubAccountInfos");
                List<Map<String, String>> subTemps = new ArrayList<Map<String, String>>();
                // An empty array stores nothing, so the finally block finds no entry and adds no
                // rows.
                for (int i = 0; i < iSubAccountInfos.length(); i++) {
                    Map<String, String> temp = new HashMap<String, String>();
                    temp.put("superAccountNo", superAccountNo);
                    // getString throws on a missing key, which ends the loop early, but rows
                    // already parsed stay in the lookup.
                    temp.put("subAccountNo", iSubAccountInfos.getJSONObject(i)
                            .getString("subAccountNo"));
                    temp.put("currencyType", iSubAccountInfos.getJSONObject(i)
                            .getString("currencyType"));
                    temp.put("openDate", iSubAccountInfos.getJSONObject(i)
                            .getString("openDate"));
                    temp.put("openNode", iSubAccountInfos.getJSONObject(i)
                            .getString("openNode"));
                    temp.put("openNodeName", iSubAccountInfos.getJSONObject(i)
                            .getString("openNodeName"));
                    temp.put("accountStat", iSubAccountInfos.getJSONObject(i)
                            .getString("accountStat"));
                    temp.put("accountType", iSubAccountInfos.getJSONObject(i)
                            .getString("accountType"));
                    temp.put("accountKind", iSubAccountInfos.getJSONObject(i)
                            .getString("accountKind"));
                    temp.put("cashFlag", iSubAccountInfos.getJSONObject(i)
                            .getString("cashFlag"));
                    temp.put("balanceAvailable",
                            iSubAccountInfos.getJSONObject(i).getString(
                                    "balanceAvailable"));
                    temp.put("balance",
                            iSubAccountInfos.getJSONObject(i)
                                    .getString("balance"));
                    temp.put("interestBeginDate",
                            iSubAccountInfos.getJSONObject(i)
                                    .getString("interestBeginDate"));
                    temp.put("interestEndDate",
                            iSubAccountInfos.getJSONObject(i)
                                    .getString("interestEndDate"));
                    temp.put("interestRate", iSubAccountInfos.getJSONObject(i)
                            .getString("interestRate"));
                    temp.put("savePeriod", iSubAccountInfos.getJSONObject(i)
                            .getString("savePeriod"));
                    temp.put("accountNo", iSubAccountInfos.getJSONObject(i)
                            .getString("accountNo"));
                    temp.put("openNodeNameSt",
                            iSubAccountInfos.getJSONObject(i)
                                    .getString("openNodeNameSt"));
                    subTemps.add(temp);
                    // Stored on every pass with the same list object, so the lookup holds the rows
                    // parsed so far. The key is superAccountNo, the account this reply is for; the
                    // finally block reads by the account selected now, so a late reply adds no rows.
                    CodeTables.lookup.put(superAccountNo, subTemps);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showShortToast(owner.activity, "后台数据解析，请联系服务器客服！");
            } finally {
                // This also runs after a parse error, so any rows parsed before the error still
                // reach the spinner.
                List<Map<String, String>> subTemps = CodeTables.lookup
                        .get(CodeTables.history.get(CodeTables.count).get("accountNo"));
                for (int i = 0; subTemps != null && i < subTemps.size(); i++) {
                    // The masked text and the raw number are appended at the same index, so
                    // SearchClickListener can read the raw number by the spinner's selected
                    // position. Nothing here clears the two lists first.
                    owner.activity.subAccountViews.add(StringMasker.formatCardNumber(subTemps.get(i).get("subAccountNo"))
                    );
                    owner.activity.subAccountNumbers.add(subTemps.get(i).get("subAccountNo"));
                }
                owner.activity.subAccountAdapter.notifyDataSetChanged();
            }
        }

    }
}
