package com.bridetor.nxybank.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the stand-in for the bank's server, used by the tests and the launcher (not the bank's
 * code). The account inquiry's transaction detail (交易明细): iosTransferQuery.do lists one
 * sub-account's history (the entries that the data file holds and that transfers and payments
 * write) in a date range, newest first, one page at a time. The sub-account list itself is
 * CoreEndpoints' iosAccountQuery.do.
 */
public final class AccountEndpoints implements Area {

    /** The fields of an iAccountDeal row; TradeRecordCallback reads all of them. */
    static final String[] DEAL_FIELDS = {"debitCreditCode", "debitAmt", "creditAmt", "transferDate",
        "currencyType", "currIden", "packageTellerNo", "balance", "opponencyAccount", "opponencyacctName",
        "transferFlowNo", "vouchersType", "vouchersNo", "transferNode", "noteCode", "noteMsg", "remark",
        "balanceAvailable", "channelFlag", "transferNodeName", "openNodeNameSt"};

    @Override
    public void register(Registry endpoints, BankState state) {
        endpoints.secured("iosTransferQuery.do", (params, session) -> tradeQuery(state, params, session));
    }

    /**
     * {accountNo, subAccountNo, beginDate and endDate (yyyyMMdd), flag "query", turnPageBeginPos
     * (from 1), turnPageShowNum} -> iAccountDeal: the sub-account's transactions made on those days,
     * newest first, one page of them; ec "000000" (TradeRecordCallback compares that string).
     */
    static JSONObject tradeQuery(BankState state, Map<String, String> params, Session session) throws Exception {
        JSONObject account = state.requireAccountOf(session.customer(), params.get("accountNo"));
        JSONObject subAccount = null;
        JSONArray subAccounts = state.subAccounts(account);
        for (int i = 0; i < subAccounts.length(); i++) {
            if (subAccounts.getJSONObject(i).optString("subAccountNo").equals(params.get("subAccountNo"))) {
                subAccount = subAccounts.getJSONObject(i);
            }
        }
        if (subAccount == null) {
            throw new Refusal("1005", "子账户" + params.get("subAccountNo") + "不存在");
        }
        String begin = day(params.get("beginDate"));
        String end = day(params.get("endDate"));
        if (begin.compareTo(end) > 0) {
            throw new Refusal("1003", "查询开始时间不能大于结束时间");
        }
        if (end.compareTo(BankState.timestamp().substring(0, 8)) > 0) {
            throw new Refusal("1003", "查询结束时间不能超过今天");
        }
        int from = count(params.get("turnPageBeginPos"), "起始位置");
        int size = count(params.get("turnPageShowNum"), "每页条数");

        List<JSONObject> found = new ArrayList<JSONObject>();
        JSONArray history = state.history(subAccount);
        for (int i = 0; i < history.length(); i++) {
            JSONObject entry = history.getJSONObject(i);
            String date = entry.optString("transferDate");
            String dayOf = date.length() >= 8 ? date.substring(0, 8) : date;
            if (dayOf.compareTo(begin) >= 0 && dayOf.compareTo(end) <= 0) {
                found.add(entry);
            }
        }
        found.sort((a, b) -> b.optString("transferDate").compareTo(a.optString("transferDate")));

        JSONArray rows = new JSONArray();
        for (int i = from - 1; i < Math.min(found.size(), from - 1 + size); i++) {
            JSONObject row = new JSONObject();
            for (String field : DEAL_FIELDS) {
                row.put(field, found.get(i).optString(field, ""));
            }
            if (row.getString("openNodeNameSt").isEmpty()) {
                row.put("openNodeNameSt", subAccount.optString("openNodeNameSt"));
            }
            rows.put(row);
        }
        JSONObject reply = Replies.ok("000000");
        reply.put("turnPageTotalNum", String.valueOf(found.size()));
        reply.put("iAccountDeal", rows);
        return reply;
    }

    /** A day as the app sends it: yyyyMMdd. */
    private static String day(String text) {
        if (text == null || !text.matches("\\d{8}")) {
            throw new Refusal("1003", "查询日期格式不正确：" + text);
        }
        return text;
    }

    private static int count(String text, String what) {
        try {
            int value = Integer.parseInt(text.trim());
            if (value >= 1) {
                return value;
            }
        } catch (RuntimeException e) {
            // refused below
        }
        throw new Refusal("1003", what + "不正确：" + text);
    }
}
