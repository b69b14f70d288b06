/*
 * Shows one account card's balance from a sub-account query reply and copies details into the
 * signed-account list that AccountStore keeps. The position given at construction selects both the
 * card view in ExternalTransferActivity and the entry in AccountStore.getSignedAccounts(), so the
 * two lists must share the same order. Only entries whose accountType is 000 are used, and if
 * several match, each later one overwrites the card.
 */
package com.bridetor.nxybank.app.external;

import android.view.View;
import android.widget.TextView;

import com.common.base.JsonCallback;
import com.common.base.MoneyFormatter;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.mitavik.app.AppLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SubAccountBalanceHandler implements JsonCallback {

    final ExternalTransferActivity owner;

    /**
     * Index of the card that this reply belongs to, fixed per request so that replies for
     * different cards stay apart.
     */
    private final int position;

    SubAccountBalanceHandler(ExternalTransferActivity activity, int position) {
        owner = activity;
        this.position = position;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        JSONArray iSubAccountInfos;
        try {
            if (response != null) {
                iSubAccountInfos = response.getJSONArray("iSubAccountInfos");

                int i = 0;
                while (i < iSubAccountInfos.length()) {
                    // Entries with any other account type are skipped.
                    if ("000".equals(iSubAccountInfos.getJSONObject(i).getString("accountType")))
                    {
                        // Views are looked up in the card at position, which need not be the page
                        // currently visible.
                        View tempView = owner.cardViews.get(position);
                        owner.bankNameText = (TextView) tempView.findViewById(ResourceIds.intenter);
                        TextView decimal = (TextView) tempView
                                .findViewById(ResourceIds.decimal);
                        TextView balance = (TextView) tempView.findViewById(ResourceIds.balance);
                        // The available balance is split for display: the integer part goes to one
                        // view, and the decimals go to another with a leading point and a trailing
                        // unit.
                        owner.bankNameText.setText(MoneyFormatter.extractIntegerPart(iSubAccountInfos.getJSONObject(i).getString("balanceAvailable")));
                        AppLog.Logger.info("qgy", "headMoney:" + owner.bankNameText);
                        decimal.setText("." + MoneyFormatter.extractDecimals(iSubAccountInfos.getJSONObject(i).getString("balanceAvailable")) + "\u5143");
                        owner.accountNo = (iSubAccountInfos.getJSONObject(i).getString("balanceAvailable"));
                        AppLog.Logger.info("qgy", "balanceAvailable:" + iSubAccountInfos.getJSONObject(i).getString("balanceAvailable"));
                        AppLog.Logger.info("qgy", "footMoney:" + decimal);
                        balance.setText(
                                MoneyFormatter.formatCurrency(iSubAccountInfos.getJSONObject(i).getString("balance")));
                        // The open date, opening branch and available balance are written into the
                        // account map at the same position in AccountStore.
                        AccountStore.getSignedAccounts().get(position).put("openDate", iSubAccountInfos.getJSONObject(i).getString("openDate"));//开户日期
                        AccountStore.getSignedAccounts().get(position).put("openNodeNameSt", iSubAccountInfos.getJSONObject(i).getString("openNodeNameSt"));//开户网点
                        AppLog.Logger.info("qgy", "balance:" + balance);
                        AccountStore.getSignedAccounts().get(position).put("balanceAvailable", iSubAccountInfos.getJSONObject(i).getString("balanceAvailable"));

                    }
                    i++;
                }

            }
        } catch (JSONException e) {
            // A missing field stops processing at that entry and shows a parsing toast, while
            // values already set stay as they are.
            e.printStackTrace();
            ToastUtils.showShortToast(owner, "\u540e\u53f0\u6570\u636e\u89e3\u6790\uff0c\u8bf7\u8054\u7cfb\u670d\u52a1\u5668\u5ba2\u670d\uff01");
        }

    }
}
