package com.bridetor.nxybank.stub;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the stand-in for the bank's server, used by the tests and the launcher (not the bank's
 * code). The payee book (常用收款人), kept in the data file's top-level "payees" list: {customerId
 * (whose book), recAccount, recAccountName, recAccountCurrency, recAccountOpenBank, recAlias,
 * recBankType ("0" this bank; "2"/"3" other banks), unionBankNo, accCorpFlag}. A customer's payees
 * are known by their account number.
 */
public final class PayeeEndpoints implements Area {

    /** The fields of an iRecAccountInfo row; PayeeMainDataCallback reads all of them. */
    static final String[] PAYEE_FIELDS = {"recAccount", "recAccountName", "recAccountCurrency",
        "recAccountOpenBank", "recAlias", "recBankType", "unionBankNo", "accCorpFlag"};

    @Override
    public void register(Registry endpoints, BankState state) {
        endpoints.secured("iosPayBookQuery.do", (params, session) -> query(state, params, session));
        endpoints.secured("iosPayBookAdd.do", (params, session) -> add(state, params, session));
        endpoints.secured("iosPayBookModify.do", (params, session) -> modify(state, params, session));
        endpoints.secured("iosPayBookDelete.do", (params, session) -> delete(state, params, session));
    }

    /**
     * {turnPageBeginPos (from 1), turnPageShowNum, flag ("all", or one recBankType)} ->
     * iRecAccountInfo: one page of the customer's payees, in the order they were added.
     */
    static JSONObject query(BankState state, Map<String, String> params, Session session) throws Exception {
        String flag = params.get("flag");
        int from = count(params.get("turnPageBeginPos"), "起始位置");
        int size = count(params.get("turnPageShowNum"), "每页条数");
        JSONArray rows = new JSONArray();
        int position = 0;
        JSONArray payees = state.collection("payees");
        for (int i = 0; i < payees.length(); i++) {
            JSONObject payee = payees.getJSONObject(i);
            if (!isOwn(payee, session) || !"all".equals(flag) && !payee.optString("recBankType").equals(flag)) {
                continue;
            }
            position++;
            if (position >= from && position < from + size) {
                JSONObject row = new JSONObject();
                for (String field : PAYEE_FIELDS) {
                    row.put(field, payee.optString(field, ""));
                }
                rows.put(row);
            }
        }
        JSONObject reply = Replies.ok();
        reply.put("iRecAccountInfo", rows);
        return reply;
    }

    /**
     * {recAccount, recAccountName, recAccountCurrency, recAlias, recBankType, unionBankNo,
     * recAccountOpenBank, accCorpFlag} -> a new payee. A payee of this bank must be an account of
     * the bank under that name (its branch becomes the opening bank); another bank's payee needs
     * its bank (unionBankNo and name). An account already in the book is refused.
     */
    static JSONObject add(BankState state, Map<String, String> params, Session session) throws Exception {
        String recAccount = given(params, "recAccount");
        if (!recAccount.matches("\\d{8,32}")) {
            throw new Refusal("1201", "收款人账号不正确：" + recAccount);
        }
        if (find(state, session, recAccount) != null) {
            throw new Refusal("1202", "收款人" + recAccount + "已在常用收款人中");
        }
        String type = given(params, "recBankType");
        String openBank = given(params, "recAccountOpenBank");
        String unionBankNo = given(params, "unionBankNo");
        String name = given(params, "recAccountName");
        if (name.isEmpty()) {
            throw new Refusal("1204", "收款人户名不能为空");
        }
        if ("0".equals(type)) {
            openBank = checkOwnBankPayee(state, recAccount, name);
            unionBankNo = "";
        } else if ("2".equals(type) || "3".equals(type)) {
            if (openBank.isEmpty() || unionBankNo.isEmpty()) {
                throw new Refusal("1205", "请选择收款人开户机构");
            }
        } else {
            throw new Refusal("1206", "收款人类型不正确：" + type);
        }
        JSONObject payee = new JSONObject();
        payee.put("customerId", session.customer().optString("customerId"));
        payee.put("recAccount", recAccount);
        payee.put("recAccountName", name);
        payee.put("recAccountCurrency", given(params, "recAccountCurrency").isEmpty() ? "CNY" : given(params, "recAccountCurrency"));
        payee.put("recAccountOpenBank", openBank);
        payee.put("recAlias", given(params, "recAlias"));
        payee.put("recBankType", type);
        payee.put("unionBankNo", unionBankNo);
        payee.put("accCorpFlag", given(params, "accCorpFlag").isEmpty() ? "0" : given(params, "accCorpFlag"));
        state.collection("payees").put(payee);
        JSONObject reply = Replies.ok();
        reply.put("em", "收款人已添加");
        return reply;
    }

    /**
     * {recAccount, recAccountName, recAlias, recAccountOpenBank, recBankType, ProvinceCode} ->
     * the payee's name, alias and opening bank changed (the account number and type stay). A
     * payee of this bank keeps the account holder's name.
     */
    static JSONObject modify(BankState state, Map<String, String> params, Session session) throws Exception {
        JSONObject payee = require(state, session, given(params, "recAccount"));
        String name = given(params, "recAccountName");
        if ("0".equals(payee.optString("recBankType"))) {
            checkOwnBankPayee(state, payee.getString("recAccount"), name);
        } else if (name.isEmpty()) {
            throw new Refusal("1204", "收款人户名不能为空");
        }
        payee.put("recAccountName", name);
        payee.put("recAlias", given(params, "recAlias"));
        if (!given(params, "recAccountOpenBank").isEmpty()) {
            payee.put("recAccountOpenBank", given(params, "recAccountOpenBank"));
        }
        JSONObject reply = Replies.ok();
        reply.put("em", "收款人已修改");
        return reply;
    }

    /** {recAccount} -> the payee taken out of the customer's book. */
    static JSONObject delete(BankState state, Map<String, String> params, Session session) throws Exception {
        JSONObject payee = require(state, session, given(params, "recAccount"));
        JSONArray payees = state.collection("payees");
        for (int i = payees.length() - 1; i >= 0; i--) {
            if (payees.getJSONObject(i) == payee) {
                payees.remove(i);
            }
        }
        JSONObject reply = Replies.ok();
        reply.put("em", "收款人已删除");
        return reply;
    }

    /** The branch name of this bank's account recAccount held under name; refused otherwise. */
    private static String checkOwnBankPayee(BankState state, String recAccount, String name) {
        JSONObject holder = state.customerOfAccount(recAccount);
        if (holder == null) {
            throw new Refusal("1203", "本行无此账户：" + recAccount);
        }
        if (!holder.optString("customerNameCN").equals(name)) {
            throw new Refusal("1204", "收款人户名与账号不符");
        }
        return state.accountOf(holder, recAccount).optString("branchName");
    }

    private static boolean isOwn(JSONObject payee, Session session) {
        return payee.optString("customerId").equals(session.customer().optString("customerId"));
    }

    /** The customer's payee with this account number, or null. */
    private static JSONObject find(BankState state, Session session, String recAccount) {
        JSONArray payees = state.collection("payees");
        for (int i = 0; i < payees.length(); i++) {
            JSONObject payee = payees.optJSONObject(i);
            if (isOwn(payee, session) && payee.optString("recAccount").equals(recAccount)) {
                return payee;
            }
        }
        return null;
    }

    private static JSONObject require(BankState state, Session session, String recAccount) {
        JSONObject payee = find(state, session, recAccount);
        if (payee == null) {
            throw new Refusal("1207", "常用收款人中无此账号：" + recAccount);
        }
        return payee;
    }

    /**
     * A param as typed, trimmed; a missing one, or one the app sent from a null (it writes the text
     * "null"), is empty.
     */
    private static String given(Map<String, String> params, String name) {
        String value = params.get(name);
        return value == null || "null".equals(value.trim()) ? "" : value.trim();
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
