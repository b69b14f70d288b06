/*
 * Handles one page of the trade record query. On result code "000000" it turns each entry of
 * iAccountDeal into a map of its fields and appends it to the activity's shared tradeList. It
 * creates and attaches the adapter on the first successful reply. Rows accumulate across pages
 * until RefreshListener clears the list, and ItemClickListener reads them back by position. Any
 * other code, or a null reply, adds nothing, and the refresh and load-more indicators are stopped
 * on every path.
 */
package com.bridetor.nxybank.app.accoutinquiry;

import com.common.base.JsonCallback;
import com.common.base.JsonUtils;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.app.accoutinquiry.adapter.TradeAdapter;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TradeRecordCallback implements JsonCallback {
    final TradeListActivity owner;

    TradeRecordCallback(TradeListActivity tradeListActivity) {
        owner = tradeListActivity;
    }

    @Override
    public void onJsonReceived(JSONObject jo) {
        // A null reply skips straight to stopping the indicators at the end.
        if (jo != null) {
            AppLog.info("qgy", "zhanghuret:" + jo);
            try {
                // A missing ec key throws into the outer catch, which only logs, and the
                // indicators are still stopped below.
                if (jo.getString("ec").equals("000000")) {
                    try {
                        JSONArray iAccountDeal = jo.getJSONArray("iAccountDeal");
                        // An empty page means there are no further records. The rest still runs,
                        // so the adapter is created even for an empty first page.
                        if (0 == iAccountDeal.length()) {
                            ToastUtils.showShortToast(owner, "没有更多记录！");
                        } else {
                            AppLog.debug("XieYanZ", iAccountDeal.get(iAccountDeal.length() - 1).toString());
                        }
                        for (int i = 0; i < iAccountDeal.length(); i++) {
                            HashMap<String, String> temp = new HashMap<String, String>();
                            // Each value is read through JsonUtils.getJsonString. Several of these
                            // keys are the ones ItemClickListener copies into the detail Bundle.
                            temp.put("debitCreditCode", JsonUtils.getJsonString(iAccountDeal.getJSONObject(i), "debitCreditCode"));
                            temp.put("debitAmt", JsonUtils.getJsonString(iAccountDeal.getJSONObject(i), "debitAmt"));
                            temp.put("creditAmt", JsonUtils.getJsonString(iAccountDeal.getJSONObject(i), "creditAmt"));
                            temp.put("transferDate", JsonUtils.getJsonString(iAccountDeal.getJSONObject(i), "transferDate"));
                            temp.put("currencyType", JsonUtils.getJsonString(iAccountDeal.getJSONObject(i), "currencyType"));
                            temp.put("currIden", JsonUtils.getJsonString(iAccountDeal.getJSONObject(i), "currIden"));
                            temp.put("packageTellerNo", JsonUtils.getJsonString(iAccountDeal.getJSONObject(i), "packageTellerNo"));
                            temp.put("balance", JsonUtils.getJsonString(iAccountDeal.getJSONObject(i), "balance"));
                            temp.put("opponencyAccount", JsonUtils.getJsonString(iAccountDeal.getJSONObject(i), "opponencyAccount"));
                            temp.put("opponencyacctName", JsonUtils.getJsonString(iAccountDeal.getJSONObject(i), "opponencyacctName"));
                            temp.put("transferFlowNo", JsonUtils.getJsonString(iAccountDeal.getJSONObject(i), "transferFlowNo"));
                            temp.put("vouchersType", JsonUtils.getJsonString(iAccountDeal.getJSONObject(i), "vouchersType"));
                            temp.put("vouchersNo", JsonUtils.getJsonString(iAccountDeal.getJSONObject(i), "vouchersNo"));
                            temp.put("transferNode", JsonUtils.getJsonString(iAccountDeal.getJSONObject(i), "transferNode"));
                            temp.put("noteCode", JsonUtils.getJsonString(iAccountDeal.getJSONObject(i), "noteCode"));
                            temp.put("noteMsg", JsonUtils.getJsonString(iAccountDeal.getJSONObject(i), "noteMsg"));
                            temp.put("remark", JsonUtils.getJsonString(iAccountDeal.getJSONObject(i), "remark"));
                            temp.put("balanceAvailable", JsonUtils.getJsonString(iAccountDeal.getJSONObject(i), "balanceAvailable"));
                            temp.put("channelFlag", JsonUtils.getJsonString(iAccountDeal.getJSONObject(i), "channelFlag"));
                            temp.put("transferNodeName", JsonUtils.getJsonString(iAccountDeal.getJSONObject(i), "transferNodeName"));
                            temp.put("openNodeNameSt", JsonUtils.getJsonString(iAccountDeal.getJSONObject(i), "openNodeNameSt"));
                            // Rows are appended, not replaced, so each load-more page extends the
                            // rows already shown.
                            owner.tradeList.add(temp);
                        }
                        // itemCount works as a created-once flag: it is 0 before the first
                        // successful reply and 1 after, so later pages reuse the same adapter over
                        // the same list.
                        if (owner.itemCount == 0) {
                            owner.tradeAdapter = new TradeAdapter(owner,
                                    owner.tradeList);
                            owner.listView.setAdapter(owner.tradeAdapter);
                            owner.itemCount = 1;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showShortToast(owner, "后台数据解析，请联系服务器客服！");
                    }
                    // Outside the inner try, so it also runs after a parse error and, once an
                    // adapter exists, shows whatever rows were added before the error.
                    if (owner.tradeAdapter != null) {
                        owner.tradeAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Non-success codes stop the indicators here and again at the end of the
                    // method.
                    owner.listView.stopRefresh();
                    owner.listView.stopLoadMore();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // This is reached on every path, including a null reply or an ec parse error, so both stop
        // calls are made whatever the reply was.
        owner.listView.stopRefresh();
        owner.listView.stopLoadMore();
    }
}
