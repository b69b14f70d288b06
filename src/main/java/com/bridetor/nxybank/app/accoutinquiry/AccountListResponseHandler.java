/*
 * Parses the sub-account reply for one card and spreads it over shared state: the activity's
 * accounts list that feeds the row adapter, CodeTables.lookup keyed by card number, and the card's
 * entry in CodeTables.history. The handler is bound to the card position the request was sent for,
 * and stored rows keep the order of the iSubAccountInfos array, which the item-click listener
 * relies on when it indexes by tapped row. The sub-account of type "000" also updates the card
 * page with its available and full balance. The adapter is refreshed at the end on every path past
 * the first check.
 */
package com.bridetor.nxybank.app.accoutinquiry;

import android.view.View;
import android.widget.TextView;

import com.common.base.JsonCallback;
import com.common.base.MoneyFormatter;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AccountListResponseHandler implements JsonCallback {
   final AccountInquiryActivity activity;

    /**
     * position is the card index the request was made for; it stays fixed while CodeTables.count
     * moves with the pager.
     */
    AccountListResponseHandler(AccountInquiryActivity activity, int position){

        this.activity = activity;
        this.position = position;
    }
    private final int position;

    @Override
    public void onJsonReceived(JSONObject json) {
        // A reply for a card that is no longer shown is dropped; the card is queried again when it
        // is shown.
        if (position != CodeTables.count) {
            return;
        }
        // Both stores are emptied before parsing, so a null reply leaves the current card with no
        // rows; lookup is cleared for every card, not just this one.
        activity.accounts.clear();
        CodeTables.lookup.clear();
        if (json != null) {
            try {
                JSONArray iSubAccountInfos = json.getJSONArray("iSubAccountInfos");
                // l collects the full field map of each sub-account, while accounts gets a
                // three-field map per sub-account in the same order, so row k of the list and
                // element k of l describe the same sub-account.
                List l = new ArrayList();
                for(int i=0;i<iSubAccountInfos.length();i++){
                    Map m = new HashMap();
                    // Each map records the card number the activity has selected as its parent
                    // account.
                    m.put("superAccountNo",activity.selectedAccountNo );
                    AppLog.debug("tester","superAccountNo : "+activity.selectedAccountNo);
                    m.put("subAccountNo", iSubAccountInfos.getJSONObject(i).getString("subAccountNo"));
                    AppLog.debug("tester","subAccountNo : "+iSubAccountInfos.getJSONObject(i).getString("subAccountNo"));
                    m.put("currencyType", iSubAccountInfos.getJSONObject(i).getString("currencyType"));
                    m.put("openDate", iSubAccountInfos.getJSONObject(i).getString("openDate"));
                    m.put("openNode", iSubAccountInfos.getJSONObject(i).getString("openNode"));
                    m.put("openNodeName", iSubAccountInfos.getJSONObject(i).getString("openNodeName"));
                    m.put("accountStat", iSubAccountInfos.getJSONObject(i).getString("accountStat"));
                    m.put("accountType", iSubAccountInfos.getJSONObject(i).getString("accountType"));
                    m.put("accountKind", iSubAccountInfos.getJSONObject(i).getString("accountKind"));
                    m.put("cashFlag", iSubAccountInfos.getJSONObject(i).getString("cashFlag"));
                    m.put("balanceAvailable", iSubAccountInfos.getJSONObject(i).getString("balanceAvailable"));
                    m.put("balance", iSubAccountInfos.getJSONObject(i).getString("balance"));
                    m.put("interestBeginDate", iSubAccountInfos.getJSONObject(i).getString("interestBeginDate"));
                    m.put("interestEndDate", iSubAccountInfos.getJSONObject(i).getString("interestEndDate"));
                    m.put("interestRate", iSubAccountInfos.getJSONObject(i).getString("interestRate"));
                    m.put("savePeriod", iSubAccountInfos.getJSONObject(i).getString("savePeriod"));
                    m.put("accountNo", iSubAccountInfos.getJSONObject(i).getString("accountNo"));
                    AppLog.debug("tester","accountNo : "+iSubAccountInfos.getJSONObject(i).getString("accountNo"));

                    m.put("openNodeNameSt", iSubAccountInfos.getJSONObject(i).getString("openNodeNameSt"));
                    l.add(m);
                    Map map1 = new HashMap();
                    map1.put("accountType", iSubAccountInfos.getJSONObject(i).getString("accountType"));
                    map1.put("balanceAvailable", iSubAccountInfos.getJSONObject(i).getString("balanceAvailable"));
                    map1.put("savePeriod", iSubAccountInfos.getJSONObject(i).getString("savePeriod"));
                    activity.accounts.add(map1);
                    // For type "000" the card's history entry is overwritten with that
                    // sub-account's fields and its balances are shown on the card; with two such
                    // entries the later one wins, and with none the card page keeps its old
                    // figures.
                    if ("000".equals(iSubAccountInfos.getJSONObject(i).getString("accountType"))){
                    CodeTables.history.get(position).put("subAccountNo",iSubAccountInfos.getJSONObject(i).getString("subAccountNo") );
                    AppLog.debug("tester","subAccountNo000 : "+iSubAccountInfos.getJSONObject(i).getString("subAccountNo") );
                    CodeTables.history.get(position).put("openDate",iSubAccountInfos.getJSONObject(i).getString("openDate") );
                    CodeTables.history.get(position).put("openNode",iSubAccountInfos.getJSONObject(i).getString("openNode") );
                    CodeTables.history.get(position).put("openNodeName",iSubAccountInfos.getJSONObject(i).getString("openNodeName") );
                    CodeTables.history.get(position).put("accountStat",iSubAccountInfos.getJSONObject(i).getString("accountStat") );
                    CodeTables.history.get(position).put("accountType",iSubAccountInfos.getJSONObject(i).getString("accountType") );
                    CodeTables.history.get(position).put("accountKind",iSubAccountInfos.getJSONObject(i).getString("accountKind") );
                    CodeTables.history.get(position).put("cashFlag",iSubAccountInfos.getJSONObject(i).getString("cashFlag") );
                    CodeTables.history.get(position).put("balanceAvailable",iSubAccountInfos.getJSONObject(i).getString("balanceAvailable") );
                    CodeTables.history.get(position).put("balance",iSubAccountInfos.getJSONObject(i).getString("balance") );
                    CodeTables.history.get(position).put("interestBeginDate",iSubAccountInfos.getJSONObject(i).getString("interestBeginDate") );
                    CodeTables.history.get(position).put("interestEndDate",iSubAccountInfos.getJSONObject(i).getString("interestEndDate") );
                    CodeTables.history.get(position).put("interestRate",iSubAccountInfos.getJSONObject(i).getString("interestRate") );
                    CodeTables.history.get(position).put("savePeriod",iSubAccountInfos.getJSONObject(i).getString("savePeriod") );
                    CodeTables.history.get(position).put("openNodeNameSt",iSubAccountInfos.getJSONObject(i).getString("openNodeNameSt") );


                        // cards is indexed by the same position as history, so this is the page of
                        // the card this reply belongs to.
                        View subAccountView = activity.cards.get(position) ;
                        TextView  intenter=   (TextView)subAccountView.findViewById(ResourceIds.intenter);
                        TextView  decimal=   (TextView)subAccountView.findViewById(ResourceIds.decimal);
                        TextView  balance=   (TextView)subAccountView.findViewById(ResourceIds.balance);
                        // balanceAvailable feeds the large figure as an integer part and a "."
                        // plus decimals plus 元 part, while balance goes through formatCurrency
                        // into its own field.
                        intenter.setText(MoneyFormatter.extractIntegerPart( iSubAccountInfos.getJSONObject(i).getString("balanceAvailable")));
                        decimal.setText("."+ MoneyFormatter.extractDecimals( iSubAccountInfos.getJSONObject(i).getString("balanceAvailable"))+"元");
                        balance.setText(MoneyFormatter.formatCurrency(iSubAccountInfos.getJSONObject(i).getString("balance")));

                        // This writes to the entry at position, the same entry the lines above
                        // use.
                        CodeTables.history.get(position).put("balanceAvailable",iSubAccountInfos.getJSONObject(i).getString("balanceAvailable"));
                }
                    // Runs once per sub-account, putting the same growing list under the card's
                    // accountNo each time, so after the loop that key holds every parsed
                    // sub-account.
                    CodeTables.lookup.put((String)CodeTables.history.get(position).get("accountNo"),l);
                }
            } catch (JSONException e) {
                // A missing field or wrong type stops parsing at that sub-account; maps added
                // before it stay in accounts and lookup, and a short toast is shown.
                e.printStackTrace();
                ToastUtils.showShortToast(activity,"后台数据解析，请联系服务器客服！");
            }
        }
        // Reached after both null and failed replies too, so the list redraws from whatever
        // accounts now holds.
        activity.accountAdapter.notifyDataSetChanged();
    }
}
