/*
 * Turns the "iosIAccountInfo" array of an account-list reply into one map per account in
 * activity.accounts. It then builds a new AccountAliasAdapter over that list and sets it on the
 * list view. Eleven string fields are copied per entry under the same keys the server uses. The
 * adapter is set both after a full parse and in the catch block, and rows are appended to
 * activity.accounts without clearing it first.
 */
package com.bridetor.nxybank.app.securitycenter;

import com.common.base.JsonCallback;
import com.bridetor.nxybank.app.securitycenter.accountlist.AccountAliasAdapter;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AccountListResponse implements JsonCallback {
    final SecurityAddDeleteActivity activity;
    AccountListResponse(SecurityAddDeleteActivity securityAddDeleteActivity) {
        this.activity = securityAddDeleteActivity;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        try {
            if (response != null) {
                // A reply without this key throws here, before any row is added. The catch still
                // sets an adapter over whatever activity.accounts already holds.
                JSONArray array = response.getJSONArray("iosIAccountInfo");
                Logger.info("qgy", "array:" + array);

                // Every key is read with getString, which throws when the key is missing. The
                // catch then shows the rows added so far.
                for (int i = 0; i < array.length(); i++) {
                    // Values are stored as Object. AccountDeleteResponse casts "accountNo" back to
                    // String when it reads a row.
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("accountStat", array.getJSONObject(i).getString("accountStat"));
                    map.put("accountAlias", array.getJSONObject(i).getString("accountAlias"));
                    map.put("accountLastUse", array.getJSONObject(i).getString("accountLastUse"));
                    map.put("accountType", array.getJSONObject(i).getString("accountType"));
                    map.put("signFlag", array.getJSONObject(i).getString("signFlag"));
                    map.put("currencyType", array.getJSONObject(i).getString("currencyType"));
                    map.put("registMedium", array.getJSONObject(i).getString("registMedium"));
                    map.put("openBranch", array.getJSONObject(i).getString("openBranch"));
                    map.put("branchName", array.getJSONObject(i).getString("branchName"));
                    map.put("accountNo", array.getJSONObject(i).getString("accountNo"));
                    map.put("accountNote", array.getJSONObject(i).getString("accountNote"));

                    // Rows are appended to the existing list, which is not cleared here. A second
                    // reply on the same list therefore adds its rows after the first.
                    activity.accounts.add(map);
                }
                // The activity is passed twice, as both of the non-list constructor arguments of
                // AccountAliasAdapter.
                activity.adapter = new AccountAliasAdapter(activity.accounts,
                        activity, activity);
                activity.listView.setAdapter(activity.adapter);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            activity.adapter = new AccountAliasAdapter(activity.accounts, activity, activity);
            activity.listView.setAdapter(activity.adapter);
        }
    }
}
