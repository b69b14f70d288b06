/*
 * Rebuilds CodeTables.history from the account-query reply that AccountAddResponse requested, then
 * finishes the add-account screen, reached through the parent callback and its click listener.
 * Each element of "iosIAccountInfo" becomes a Map<String, String> holding the eleven server fields
 * plus "accountName". History is only appended to here; AccountAddResponse clears it before
 * sending the query. A JSONException leaves the rows parsed so far in history, prints the trace
 * and keeps the screen open.
 */
package com.bridetor.nxybank.app.securitycenter;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AccountQueryResponse implements JsonCallback {
    /**
     * This is the link back up the add chain. parent.clickListener.activity is the
     * SecurityAddDeleteSecondActivity that gets finished.
     */
    final AccountAddResponse parent;
    AccountQueryResponse(AccountAddResponse parent) {
        this.parent = parent;
    }

    @Override
        public void onJsonReceived(JSONObject response) {
            try {
                // A null reply leaves history empty, since AccountAddResponse cleared it, and
                // keeps the screen open.
                if (response != null) {
                    JSONArray array = response.getJSONArray("iosIAccountInfo");
                    Logger.info("qgy", "array:" + array);

                    // Each field is read with getString twice, once for the null test and once as
                    // the value. A missing key throws on the first read and jumps to the catch.
                    for (int i = 0; i < array.length(); i++) {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("accountStat", array.getJSONObject(i)
                                .getString("accountStat") == null ? "" : array
                                .getJSONObject(i).getString("accountStat"));
                        map.put("accountAlias", array.getJSONObject(i)
                                .getString("accountAlias") == null ? "" : array
                                .getJSONObject(i).getString("accountAlias"));
                        map.put("accountLastUse", array.getJSONObject(i)
                                .getString("accountLastUse") == null ? ""
                                : array.getJSONObject(i).getString(
                                "accountLastUse"));
                        map.put("accountType", array.getJSONObject(i)
                                .getString("accountType") == null ? "" : array
                                .getJSONObject(i).getString("accountType"));
                        map.put("signFlag", array.getJSONObject(i).getString(
                                "signFlag") == null ? "" : array.getJSONObject(
                                i).getString("signFlag"));
                        map.put("currencyType", array.getJSONObject(i).getString(
                                "currencyType") == null ? "" : array
                                .getJSONObject(i).getString("currencyType"));
                        map.put("registMedium", array.getJSONObject(i).getString(
                                "registMedium") == null ? "" : array
                                .getJSONObject(i).getString("registMedium"));
                        map.put("openBranch", array.getJSONObject(i)
                                .getString("openBranch") == null ? "" : array
                                .getJSONObject(i).getString("openBranch"));
                        map.put("branchName", array.getJSONObject(i).getString(
                                "branchName") == null ? "" : array.getJSONObject(
                                i).getString("branchName"));
                        map.put("accountNo", array.getJSONObject(i).getString(
                                "accountNo") == null ? "" : array.getJSONObject(
                                i).getString("accountNo"));
                        map.put("accountNote", array.getJSONObject(i).getString(
                                "accountNote") == null ? "" : array
                                .getJSONObject(i).getString("accountNote"));

                        // This value is the same on every row. It comes from the CodeTables extras
                        // under "customerNameCN", not from the reply.
                        map.put("accountName", CodeTables.getExtra("customerNameCN"));
                        CodeTables.history.add(map);
                    }
                    Logger.info("qgy", "卡信息:" + CodeTables.history);
                    // The screen is finished only after the loop completes. If any entry fails to
                    // parse, the add screen stays open.
                    ActivityRouter.finishCurrent(parent.clickListener.activity);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
}
