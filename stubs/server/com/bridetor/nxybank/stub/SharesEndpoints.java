package com.bridetor.nxybank.stub;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the stand-in for the bank's server, used by the tests and the launcher (not the bank's
 * code). 股金查询 (app/sharesinquiry): the data file's "shares", each a share account of a customer
 * (customerId) with its transactions and bonuses.
 *
 * <p>iosStockQuery.do checks the transaction password (confirmCode; 3001 when wrong) and answers
 * ec "999999" when the customer has no share account, the code the app's verification screen
 * waits for. The bonus query has no name in the app's first commit: iosGoQueryShareBonus.do and
 * its list iStockBonusList are the names ShareBonosActivity uses.
 */
public final class SharesEndpoints implements Area {

    private static final String[] ACCOUNT_FIELDS = {"stockAcct", "stockBgnDt", "openBrchNm", "merchAcct",
        "quaStockNum", "investNum"};

    @Override
    public void register(Registry endpoints, BankState state) {
        endpoints.secured("iosStockQuery.do", (params, session) -> accounts(state, params, session));
        endpoints.secured("iosGoQueryAcctTrans.do", (params, session) ->
                rows(params, "iStockAcctTranList", stockOf(state, params, session).optJSONArray("transactions"), "tranDt"));
        endpoints.secured("iosGoQueryShareBonus.do", (params, session) ->
                rows(params, "iStockBonusList", stockOf(state, params, session).optJSONArray("bonuses"), "shareDt"));
    }

    /** {confirmCode} -> iStockAcctList: the customer's share accounts. */
    static JSONObject accounts(BankState state, Map<String, String> params, Session session) throws Exception {
        if (!state.tradePasswordMatches(session.customer(), params.get("confirmCode"))) {
            throw new Refusal("3001", "交易密码错误，请重新输入");
        }
        JSONArray rows = new JSONArray();
        JSONArray shares = state.collection("shares");
        for (int i = 0; i < shares.length(); i++) {
            JSONObject stock = shares.getJSONObject(i);
            if (owns(session, stock)) {
                JSONObject row = new JSONObject();
                for (String field : ACCOUNT_FIELDS) {
                    row.put(field, stock.optString(field));
                }
                rows.put(row);
            }
        }
        if (rows.length() == 0) {
            throw new Refusal("999999", "未找到您的股金账户信息");
        }
        JSONObject reply = Replies.ok();
        reply.put("iStockAcctList", rows);
        return reply;
    }

    private static boolean owns(Session session, JSONObject stock) {
        return stock.optString("customerId").equals(session.customer().optString("customerId"));
    }

    private static JSONObject stockOf(BankState state, Map<String, String> params, Session session) {
        JSONArray shares = state.collection("shares");
        for (int i = 0; i < shares.length(); i++) {
            JSONObject stock = shares.optJSONObject(i);
            if (owns(session, stock) && stock.optString("stockAcct").equals(params.get("stockAcct"))) {
                return stock;
            }
        }
        throw new Refusal("6001", "股金账户" + params.get("stockAcct") + "不存在");
    }

    /**
     * The rows whose dateField lies in [bgnDt, endDt] (yyyyMMdd), from the offset turnPageBgnPos
     * (the first row is 0), at most turnPageShowQnt of them (all when absent).
     */
    static JSONObject rows(Map<String, String> params, String listName, JSONArray all, String dateField)
            throws Exception {
        String begin = String.valueOf(params.get("bgnDt"));
        String end = String.valueOf(params.get("endDt"));
        if (!begin.matches("\\d{8}") || !end.matches("\\d{8}")) {
            throw new Refusal("1002", "日期格式不正确");
        }
        if (begin.compareTo(end) > 0) {
            throw new Refusal("6002", "开始日期不能大于结束日期");
        }
        int from = number(params.get("turnPageBgnPos"), 0);
        int size = number(params.get("turnPageShowQnt"), Integer.MAX_VALUE);
        JSONArray rows = new JSONArray();
        int seen = 0;
        for (int i = 0; all != null && i < all.length(); i++) {
            JSONObject row = all.getJSONObject(i);
            String day = row.optString(dateField);
            if (day.compareTo(begin) >= 0 && day.compareTo(end) <= 0 && seen++ >= from && rows.length() < size) {
                rows.put(row);
            }
        }
        JSONObject reply = Replies.ok();
        reply.put(listName, rows);
        return reply;
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
