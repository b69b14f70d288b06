/*
 * Turns the limit query response into display rows. Each entry of iSafeLimit, iCstLimit and
 * iAccLimit becomes a map of four label/value pairs, added in turn to the first, second and third
 * tab list. Codes become names through CodeTables, amounts pass through MoneyFormatter, and
 * account numbers pass through StringMasker. All three adapters are notified at the end, even when
 * the response is null or parsing fails.
 */
package com.bridetor.nxybank.app.more.limit;

import com.common.base.JsonCallback;
import com.common.base.MoneyFormatter;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LimitSettingDataCallback implements JsonCallback {

    final LimitSettingActivity activity;

    LimitSettingDataCallback(LimitSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject json) {
        if (json != null) {
            try {
                JSONArray array = json.getJSONArray("iSafeLimit");
                for (int i = 0; i < array.length(); i++) {
                    // Every row in all three tabs uses the same keys, key_1 to key_4 and value_1
                    // to value_4.
                    Map map = new HashMap();
                    map.put("key_1", "认证方式");
                    map.put("value_1", CodeTables.getPayModeName(array.getJSONObject(i).getString("limitKind")));
                    map.put("key_2", "币种");
                    map.put("value_2", CodeTables.getCurrencyName(array.getJSONObject(i).getString("currencyType")));
                    map.put("key_3", "单笔限额");
                    map.put("value_3", MoneyFormatter.formatCurrency(array.getJSONObject(i).getString("singleLimit")));
                    map.put("key_4", "日累计限额");
                    map.put("value_4", MoneyFormatter.formatCurrency(array.getJSONObject(i).getString("dayMax")));
                    activity.tab1Data.add(map);
                }

                // The arrays are read in order, so an exception in any one ends parsing there;
                // rows already added stay, and later arrays are not read.
                JSONArray array2 = json.getJSONArray("iCstLimit");
                for (int i = 0; i < array2.length(); i++) {
                    Map map = new HashMap();
                    map.put("key_1", "限额种类");
                    // The response gives no limit kind here, so the row shows a fixed label
                    // meaning user daily cumulative limit.
                    map.put("value_1", "用户日累计限额");
                    map.put("key_2", "币种");
                    map.put("value_2", CodeTables.getCurrencyName(array2.getJSONObject(i).getString("currencyType")));
                    map.put("key_3", "日累计限额");
                    map.put("value_3", MoneyFormatter.formatCurrency(array2.getJSONObject(i).getString("dayMax")));
                    // A user row has only three pairs, so the fourth is filled with empty strings
                    // to keep the same four-key shape as the other tabs.
                    map.put("key_4", "");
                    map.put("value_4", "");
                    activity.tab2Data.add(map);
                }

                JSONArray array3 = json.getJSONArray("iAccLimit");
                for (int i = 0; i < array3.length(); i++) {
                    Map map = new HashMap();
                    map.put("key_1", "账号");
                    map.put("value_1", StringMasker.formatCardNumber(array3.getJSONObject(i).getString("accountNo")));
                    map.put("key_2", "币种");
                    map.put("value_2", CodeTables.getCurrencyName(array3.getJSONObject(i).getString("currencyType")));
                    map.put("key_3", "单笔限额");
                    map.put("value_3", MoneyFormatter.formatCurrency(array3.getJSONObject(i).getString("singleLimit")));
                    map.put("key_4", "日累计限额");
                    map.put("value_4", MoneyFormatter.formatCurrency(array3.getJSONObject(i).getString("dayMax")));
                    activity.tab3Data.add(map);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
            }
        }

        // Runs outside both the null check and the catch, so the lists are refreshed with whatever
        // was added, even nothing.
        activity.tab1Adapter.notifyDataSetChanged();
        activity.tab2Adapter.notifyDataSetChanged();
        activity.tab3Adapter.notifyDataSetChanged();
    }
}
