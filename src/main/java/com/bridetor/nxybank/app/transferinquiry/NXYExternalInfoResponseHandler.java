/*
 * Parses a transfer-list reply for NXYExternalInfoActivity and appends its records to the
 * activity's transferList. Each element of "PaymentTradeResultList" becomes a HashMap of fifteen
 * string fields, and the page length is added to the running itemCount shown as "共N条记录". The first
 * reply builds an ExternalAdapter over transferList and attaches it to the list view; later pages
 * reuse it and only redraw. The list view's load-more and refresh indicators are stopped after a
 * null reply or a parse failure alike.
 */
package com.bridetor.nxybank.app.transferinquiry;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.app.transferinquiry.adapter.ExternalAdapter;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询转账列表接口 回调接口
 */
class NXYExternalInfoResponseHandler implements JsonCallback
{
    NXYExternalInfoResponseHandler(NXYExternalInfoActivity activity)
    {
        this.activity = activity;
    }

    final NXYExternalInfoActivity activity;

    /**
     * Filled one record at a time inside the loop; after parsing it refers to the last record
     * added.
     */
    private HashMap orderRecord; // 记录某条记录的交易信息（交易时间、收款人账户等）

    private ArrayList orderSubmitTimes; // 存储交易时间的list

    @Override
    public void onJsonReceived(JSONObject response)
    {
        if (response != null)
        {
            try
            {
                JSONArray array = response.getJSONArray("PaymentTradeResultList");
                // Running total across pages: pages of 10 and then 5 records give 15. The reset
                // callback sets it back to 0.
                activity.itemCount = (activity.itemCount + array.length());
                activity.recordText.setText(String.format("共%s条记录", activity.itemCount));
                Logger.info("devtag", "array:" + array);
                Logger.info("devtag", "长度：" + array.length());
                if (array.length() == 0)
                {
                    ToastUtils.showShortToast(activity, "没有更多记录！");
                }
                for (int i = 0; i < array.length(); i++)
                {
                    // Each element needs its own map because transferList stores the reference;
                    // reusing one map would make every row show the last record.
                    orderRecord = new HashMap();
                    orderSubmitTimes = new ArrayList();
                    // getString throws JSONException when a key is missing, which ends the loop;
                    // records added before that element stay in transferList.
                    orderRecord.put("orderFlowNo", array.getJSONObject(i).getString("orderFlowNo"));
                    orderRecord.put("businessCode", array.getJSONObject(i).getString("businessCode"));
                    orderRecord.put("payAccount", array.getJSONObject(i).getString("payAccount"));
                    orderRecord.put("recAccount", array.getJSONObject(i).getString("recAccount"));
                    orderRecord.put("recAccountName", array.getJSONObject(i).getString("recAccountName"));
                    orderRecord.put("recAccountOpenBank", array.getJSONObject(i).getString("recAccountOpenBank"));
                    orderRecord.put("unionBankNo", array.getJSONObject(i).getString("unionBankNo"));
                    orderRecord.put("currencyType", array.getJSONObject(i).getString("currencyType"));
                    orderRecord.put("orderSubmitTime", array.getJSONObject(i).getString("orderSubmitTime"));
                    orderRecord.put("payAmount", array.getJSONObject(i).getString("payAmount"));
                    orderRecord.put("chargeFee", array.getJSONObject(i).getString("chargeFee"));
                    orderRecord.put("payRem", array.getJSONObject(i).getString("payRem"));
                    orderRecord.put("orderState", array.getJSONObject(i).getString("orderState"));
                    orderRecord.put("hostErrorMessage", array.getJSONObject(i).getString("hostErrorMessage"));
                    orderRecord.put("payUse", array.getJSONObject(i).getString("payUse"));
                    activity.transferList.add(orderRecord);
                    orderSubmitTimes.add(array.getJSONObject(i).getString("orderSubmitTime"));
                }
                // Once loadedCount is set to 1 here, later replies skip this block. The adapter
                // wraps the same transferList object, so new rows appear through the
                // notifyDataSetChanged below.
                if (activity.loadedCount == 0)
                {
                        activity.adapter = new ExternalAdapter(activity, activity.transferList);
                        activity.listView.setAdapter(activity.adapter);
                        activity.loadedCount = 1;
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
                ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
            }
            // Runs after a parse failure as well, once the adapter exists, so records added before
            // the failure are shown.
            if (activity.adapter != null)
            {
                activity.adapter.notifyDataSetChanged();
            }
        }
        // Reached for a null reply as well, so the list view does not stay in its loading or
        // refreshing state.
        activity.listView.stopLoadMore();
        activity.listView.stopRefresh();
    }
}
