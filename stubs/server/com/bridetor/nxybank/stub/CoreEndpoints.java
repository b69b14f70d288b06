package com.bridetor.nxybank.stub;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the stand-in for the bank's server, used by the tests and the launcher (not the bank's
 * code). The start-up and shared endpoints: the key hand-over, the version check, the account
 * (sub-account) query and the SMS code.
 */
public final class CoreEndpoints implements Area {

    /** The fields of an iSubAccountInfos row; AccountListResponseHandler reads all of them. */
    static final String[] SUB_ACCOUNT_FIELDS = {"subAccountNo", "currencyType", "openDate", "openNode",
        "openNodeName", "accountStat", "accountType", "accountKind", "cashFlag", "balanceAvailable",
        "balance", "interestBeginDate", "interestEndDate", "interestRate", "savePeriod", "accountNo",
        "openNodeNameSt"};

    @Override
    public void register(Registry endpoints, BankState state) {
        // padKey: in mode 1 every request is a key hand-over that the transport answers with an
        // empty body (see Dispatcher). A padKey sent in mode 2 (the app already holds its key,
        // e.g. MainActivity's second padKey) gets the same empty body.
        endpoints.open("padKey", (params, session) -> null);
        endpoints.open("ipadVersionManage.do", (params, session) -> versionCheck(state, params));
        endpoints.secured("iosAccountQuery.do", (params, session) -> accountQuery(state, params, session));
        endpoints.secured("iosSendMessageCode.do", (params, session) -> sendSmsCode(state, params, session));
        endpoints.secured("iosAccountDetail.do", (params, session) -> accountDetail(state, params, session));
        // The banner list and images and the update package: StartEndpoints.
    }

    /**
     * {deviceType, versionId, branchId} -> ipadVersion: empty when the app's versionId is the
     * bank's newest (or newer), else one entry {url, updateIdentifyReturn ("1" = forced),
     * versionIdReturn}.
     */
    static JSONObject versionCheck(BankState state, Map<String, String> params) throws Exception {
        JSONObject newest = state.appVersion();
        String newestId = newest.optString("versionId", "");
        JSONArray offers = new JSONArray();
        if (!newestId.isEmpty() && compareVersions(newestId, params.get("versionId")) > 0) {
            JSONObject offer = new JSONObject();
            offer.put("url", newest.optString("url", ""));
            offer.put("updateIdentifyReturn", "1".equals(newest.optString("forced")) ? "1" : "0");
            offer.put("versionIdReturn", newestId);
            offers.put(offer);
        }
        JSONObject reply = Replies.ok();
        reply.put("ipadVersion", offers);
        return reply;
    }

    /** {accountNo} -> iSubAccountInfos: every sub-account of the customer's card. */
    static JSONObject accountQuery(BankState state, Map<String, String> params, Session session)
            throws Exception {
        JSONObject account = state.requireAccountOf(session.customer(), params.get("accountNo"));
        JSONArray rows = new JSONArray();
        JSONArray subAccounts = state.subAccounts(account);
        for (int i = 0; i < subAccounts.length(); i++) {
            JSONObject subAccount = subAccounts.getJSONObject(i);
            JSONObject row = new JSONObject();
            for (String field : SUB_ACCOUNT_FIELDS) {
                row.put(field, subAccount.optString(field, account.optString(field, "")));
            }
            row.put("accountNo", account.getString("accountNo"));
            row.put("balance", BankState.money(BankState.amount(subAccount.getString("balance"))));
            row.put("balanceAvailable",
                    BankState.money(BankState.amount(subAccount.getString("balanceAvailable"))));
            rows.put(row);
        }
        JSONObject reply = Replies.ok();
        reply.put("iSubAccountInfos", rows);
        return reply;
    }

    /** {accountNo} -> balanceAvailable (and balance) of the customer's card's current sub-account. */
    static JSONObject accountDetail(BankState state, Map<String, String> params, Session session)
            throws Exception {
        JSONObject current = state.currentSubAccount(state.requireAccountOf(session.customer(), params.get("accountNo")));
        if (current == null) {
            throw new Refusal("1005", "账户没有活期子账户");
        }
        JSONObject reply = Replies.ok();
        reply.put("balanceAvailable", BankState.money(BankState.amount(current.getString("balanceAvailable"))));
        reply.put("balance", BankState.money(BankState.amount(current.getString("balance"))));
        return reply;
    }

    /**
     * Any params (payAccount, payAmount, mobileNo, tranType ...) -> flowNo. The code goes to the
     * customer's own mobile number (not the one in the request), is kept with the session with
     * the request's params, and is printed to the log (a test reads BankServer.lastSmsCode()).
     */
    static JSONObject sendSmsCode(BankState state, Map<String, String> params, Session session)
            throws Exception {
        String mobile = session.customer().optString("mobile", "");
        if (mobile.isEmpty()) {
            throw new Refusal("1004", "客户未登记手机号码，无法发送短信验证码");
        }
        Session.SmsCode sms = session.issueSmsCode(state.nextFlowNo(), mobile, params);
        System.out.println("[bank-server] SMS to " + mobile + ": code " + sms.code + " (flowNo " + sms.flowNo + ")");
        JSONObject reply = Replies.ok();
        reply.put("em", "短信验证码已发送至" + mobile);
        reply.put("flowNo", sms.flowNo);
        return reply;
    }

    /** Compares dotted versions part by part ("1.10" > "1.9"); a missing version is the oldest. */
    static int compareVersions(String a, String b) {
        if (b == null || b.isEmpty()) {
            return a == null || a.isEmpty() ? 0 : 1;
        }
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            String l = i < left.length ? left[i] : "0";
            String r = i < right.length ? right[i] : "0";
            int diff = l.matches("\\d+") && r.matches("\\d+")
                    ? Long.compare(Long.parseLong(l), Long.parseLong(r)) : l.compareTo(r);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }
}
