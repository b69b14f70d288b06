/*
 * Handles the balance-query response for one account page. It finds the sub-account whose type is
 * "000" and shows that account's available balance, split into integer and decimal parts, together
 * with its total balance on that page. It also copies a few of the sub-account's fields into the
 * stored signed-account entry at the same position. For the page shown now, it records the
 * available balance in the activity's amount field.
 */
package com.bridetor.nxybank.app.inner;

import android.view.View;
import android.widget.TextView;

import com.common.base.JsonCallback;
import com.common.base.MoneyFormatter;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.common.session.AccountStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BalanceQueryCallback implements JsonCallback {
    final InnerTransferActivity activity;
    /**
     * The index of both the pager page and the signed-account entry this response belongs to; it
     * is fixed at creation, so a response that arrives after the user has swiped still updates the
     * page it was requested for.
     */
    private final int position;

    BalanceQueryCallback(final InnerTransferActivity activity, final int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onJsonReceived(final JSONObject json) {
        try {
            if (json != null) {
                // A missing iSubAccountInfos array or any missing field throws JSONException and
                // lands in the catch below, which shows a toast.
                final JSONArray _subAccounts = json.getJSONArray("iSubAccountInfos");
                for (int _idx = 0; _idx < _subAccounts.length(); _idx++) {
                    // Only sub-accounts with accountType "000" are shown; if several match, each
                    // later one overwrites the texts set by the earlier ones.
                    if ("000".equals(_subAccounts.getJSONObject(_idx).getString("accountType"))) {
                        final View _pageView = this.activity.pageViews.get(position);
                        final TextView _intPart = (TextView) _pageView.findViewById(com.bridetor.nxybank.ResourceIds.intenter);
                        _intPart.setText(MoneyFormatter.extractIntegerPart(_subAccounts.getJSONObject(_idx).getString("balanceAvailable")));
                        final TextView _decimalPart = (TextView) _pageView.findViewById(com.bridetor.nxybank.ResourceIds.decimal);
                        final TextView _balanceText = (TextView) _pageView.findViewById(com.bridetor.nxybank.ResourceIds.balance);
                        // The decimal view gets "." plus the extracted decimals and a yuan suffix,
                        // so the two views together read as one amount.
                        _decimalPart.setText("." + MoneyFormatter.extractDecimals(_subAccounts.getJSONObject(_idx).getString("balanceAvailable")) + "元");
                        _balanceText.setText(MoneyFormatter.formatCurrency(_subAccounts.getJSONObject(_idx).getString("balance")));
                        // The stored list is written only when it has entries, and position is
                        // used as the index into it, the same index as the page.
                        if (AccountStore.getSignedAccounts().size() > 0) {
                            AccountStore.getSignedAccounts().get(position).put("balanceAvailable", _subAccounts.getJSONObject(_idx).getString("balanceAvailable"));
                            AccountStore.getSignedAccounts().get(position).put("openDate", _subAccounts.getJSONObject(_idx).getString("openDate"));
                            AccountStore.getSignedAccounts().get(position).put("openNodeNameSt", _subAccounts.getJSONObject(_idx).getString("openNodeNameSt"));
                        }
                        // This value is the limit that TransferConfirmClickListener checks the
                        // amount against, so only the page shown now sets it.
                        if (position == this.activity.selectedIndex) {
                            this.activity.amount = Double.valueOf(_subAccounts.getJSONObject(_idx).getString("balanceAvailable"));
                        }
                    }
                }
            }
        } catch (final JSONException _jsonEx) {
            // On a parse failure the page keeps its earlier texts and amount is left unchanged.
            _jsonEx.printStackTrace();
            ToastUtils.showShortToast(this.activity,
                    "后台数据解析，请联系服务器客服！");
        }
    }
}
