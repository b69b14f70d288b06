/*
 * Turns the server's account-list JSON into rows for the alias-setting screen. onJsonReceived
 * reads the iosIAccountInfo array and appends one string map per account to the activity's shared
 * aliases list. It then binds an AccountListAdapter over that list and an AccountItemClickListener
 * that reaches the activity back through this callback. The normal path and the JSONException path
 * install the same adapter and listener, so the list shows whatever was parsed before a failure.
 */
package com.bridetor.nxybank.app.securitycenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.bridetor.nxybank.app.securitycenter.accountlist.AccountListAdapter;

class AccountListCallback implements JsonCallback {
    /**
     * Activity whose aliases list and listView this callback fills; AccountItemClickListener reads
     * it back through this field.
     */
    final SecurityAliasSetActivity activity;

    AccountListCallback(SecurityAliasSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject json) {
        try {
            // A null response leaves the list view without an adapter or click listener.
            if (null != json) {
                // A missing iosIAccountInfo key throws here, before anything is added, so the
                // catch binds the adapter over aliases as it already stood.
                JSONArray iosIAccountInfo = json
                        .getJSONArray("iosIAccountInfo");
                // Each element becomes a map of eleven string fields. getString throws on any
                // absent key, which ends the loop; the catch then shows the entries read so far.
                for (int i = 0; i < iosIAccountInfo.length(); i++) {
                    Map<String, String> account = new HashMap<String, String>();
                    account.put("accountStat",
                            iosIAccountInfo.getJSONObject(i).getString(
                                    "accountStat"));
                    account.put("accountAlias",
                            iosIAccountInfo.getJSONObject(i).getString(
                                    "accountAlias"));
                    account.put("accountLastUse",
                            iosIAccountInfo.getJSONObject(i).getString(
                                    "accountLastUse"));
                    account.put("accountType",
                            iosIAccountInfo.getJSONObject(i).getString(
                                    "accountType"));
                    account.put("signFlag",
                            iosIAccountInfo.getJSONObject(i).getString("signFlag"));
                    account.put("currencyType",
                            iosIAccountInfo.getJSONObject(i).getString(
                                    "currencyType"));
                    account.put("registMedium",
                            iosIAccountInfo.getJSONObject(i).getString(
                                    "registMedium"));
                    account.put("openBranch",
                            iosIAccountInfo.getJSONObject(i).getString(
                                    "openBranch"));
                    account.put("branchName",
                            iosIAccountInfo.getJSONObject(i).getString(
                                    "branchName"));
                    account.put("accountNo",
                            iosIAccountInfo.getJSONObject(i).getString("accountNo"));
                    account.put("accountNote",
                            iosIAccountInfo.getJSONObject(i).getString(
                                    "accountNote"));
                    // Entries are appended and never replace earlier ones, so a second response
                    // adds to the rows already held in aliases.
                    activity.aliases.add(account);
                }
                // The adapter and click listener are set after every element has been read.
                AccountListAdapter adapter = new AccountListAdapter(
                        activity.aliases, activity);
                activity.listView.setAdapter(adapter);
                activity.listView
                        .setOnItemClickListener(new AccountItemClickListener(
                                this));
            }
        } catch (JSONException e) {
            // Rebinding here keeps the list usable after a partial parse: if element 2 lacks
            // branchName, elements 0 and 1 are already in aliases and are shown.
            e.printStackTrace();
            activity.listView.setAdapter(new AccountListAdapter(activity.aliases, activity));
            activity.listView.setOnItemClickListener(new AccountItemClickListener(this));
        }
    }
}
