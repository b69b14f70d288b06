package com.bridetor.nxybank.app.life.unicompayment;

import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the inquiry list from the server response.
 */
class InquiryListResponseHandler implements JsonCallback {
    final UnicomPaymentInquiryListActivity owner;

    InquiryListResponseHandler(UnicomPaymentInquiryListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onJsonReceived(JSONObject jsonObject) {
        // The lookup table is cleared on every response, even a null one. Each page is appended;
        // a refresh empties the list before it asks again.
        CodeTables.lookup.clear();
        if (null != jsonObject) {
            AppLog.info("lhx", "ret   " + jsonObject);
            try {
                JSONArray iInquiryECXList = jsonObject.getJSONArray("iFeeRecord");
                // An empty array shows the toast but still falls through to the adapter refresh.
                if (iInquiryECXList.length() == 0) {
                    ToastUtils.showShortToast(owner, "对不起，没有查询到缴费记录！");
                }
                // Any missing field throws, which keeps the rows added so far and drops the rest.
                for (int i = 0; i < iInquiryECXList.length(); i++) {
                    Map item = new HashMap();
                    item.put("orderFlowNo", iInquiryECXList.getJSONObject(i).getString("orderFlowNo"));
                    item.put("accountNo", iInquiryECXList.getJSONObject(i).getString("accountNo"));
                    item.put("orderSubmitTime", iInquiryECXList.getJSONObject(i).getString("orderSubmitTime"));
                    item.put("currencyType", iInquiryECXList.getJSONObject(i).getString("currencyType"));
                    item.put("amount", iInquiryECXList.getJSONObject(i).getString("amount"));
                    item.put("fee", iInquiryECXList.getJSONObject(i).getString("fee"));
                    item.put("branchId", iInquiryECXList.getJSONObject(i).getString("branchId"));
                    item.put("feeCode", iInquiryECXList.getJSONObject(i).getString("feeCode"));
                    item.put("feeNo", iInquiryECXList.getJSONObject(i).getString("feeNo"));
                    item.put("orderState", iInquiryECXList.getJSONObject(i).getString("orderState"));
                    item.put("remark", iInquiryECXList.getJSONObject(i).getString("remark"));
                    owner.records.add(item);
                    // Load-more is turned on as soon as any record arrives.
                    owner.listView.setPullLoadEnable(true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showShortToast(owner, "后台数据解析，请联系服务器客服！");
            }
        }
        // This is outside the try and the null check, so the adapter refreshes even after a parse
        // error or a null response (after a refresh has emptied the list).
        owner.adapter.notifyDataSetChanged();
        // Both indicators stop on every path, including a null response, so the spinners never
        // hang.
        owner.listView.stopRefresh();
        owner.listView.stopLoadMore();
    }
}
