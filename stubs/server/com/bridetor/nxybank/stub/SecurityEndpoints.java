package com.bridetor.nxybank.stub;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the stand-in for the bank's server, used by the tests and the launcher (not the bank's
 * code). The security centre (安全中心) and the charity donation (公益捐款). The login password,
 * reserved message and account protection are MoreEndpoints'; the donation's payment is the
 * same-bank transfer of TransferEndpoints.
 * <ul>
 * <li>iosQueryAccoInfo.do {} -> iosIAccountInfo: the customer's bound cards.
 * <li>iosSavingCardUncord.do {accountNo, accountType, registMedium}: unbinds a card (never the last
 * one); it goes to the data file's "unboundCards" [{customerId, the account's fields}].
 * <li>iosSavingCardAppend.do {accountNo, password (the card's = the trade password), accountAlias,
 * deviceId, versionId}: binds one of the customer's unbound cards again, with the alias.
 * <li>iosAliasManage.do {accountNo, accountAlias} -> echoes the new alias.
 * <li>iosMNLogonQ.do {} -> mobileNo ("null" when mobile-number login is off, the customer's
 * mobileLogon "0"); iosMobileNoCtr.do {operationType "0" on, "1" off}. LoginEndpoints refuses a
 * login by mobile number while it is off.
 * <li>iosMobileDeviceDisBurden.do {password (trade password), versionId}: unbinds this device and
 * ends the session.
 * <li>iosDonation.do {} -> iDonationInfo [{rcvAcc, rcvName, bankName, rcvInfo}]: the data file's
 * "donations" [{rcvAcc, rcvInfo}], named by the owner and branch of rcvAcc (an account of this
 * bank, so a donation is a same-bank transfer). Its QR route (text "付款人账号:...;收款人账号:...;
 * 收款人户名:...;金额:N元;") is completed here.
 * </ul>
 */
public final class SecurityEndpoints implements Area {

    @Override
    public void register(Registry endpoints, BankState state) {
        endpoints.secured("iosQueryAccoInfo.do", (params, session) -> accounts(state, session));
        endpoints.secured("iosSavingCardUncord.do", (params, session) -> unbindCard(state, params, session));
        endpoints.secured("iosSavingCardAppend.do", (params, session) -> appendCard(state, params, session));
        endpoints.secured("iosAliasManage.do", (params, session) -> alias(state, params, session));
        endpoints.secured("iosMNLogonQ.do", (params, session) -> mobileLogon(session));
        endpoints.secured("iosMobileNoCtr.do", (params, session) -> switchMobileLogon(params, session));
        endpoints.secured("iosMobileDeviceDisBurden.do", (params, session) -> unbindDevice(state, params, session));
        endpoints.secured("iosDonation.do", (params, session) -> donations(state));
        SigningEndpoints.addQrSubmit((params, flow, session) -> donateByQr(state, flow, session));
    }

    static JSONObject accounts(BankState state, Session session) throws Exception {
        JSONArray rows = new JSONArray();
        JSONArray accounts = state.accounts(session.customer());
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject row = new JSONObject();
            for (String field : new String[] {"accountStat", "accountAlias", "accountLastUse", "accountType",
                "signFlag", "currencyType", "registMedium", "openBranch", "branchName", "accountNo", "accountNote"}) {
                row.put(field, accounts.getJSONObject(i).optString(field, ""));
            }
            rows.put(row);
        }
        JSONObject reply = Replies.ok();
        reply.put("iosIAccountInfo", rows);
        return reply;
    }

    static JSONObject unbindCard(BankState state, Map<String, String> params, Session session) throws Exception {
        JSONObject customer = session.customer();
        JSONObject account = state.requireAccountOf(customer, params.get("accountNo"));
        JSONArray accounts = state.accounts(customer);
        if (accounts.length() <= 1) {
            throw new Refusal("1801", "对不起，不能删除所有账号！");
        }
        for (int i = 0; i < accounts.length(); i++) {
            if (accounts.get(i) == account) {
                accounts.remove(i);
            }
        }
        account.put("customerId", customer.optString("customerId"));
        state.collection("unboundCards").put(account);
        return Replies.ok();
    }

    static JSONObject appendCard(BankState state, Map<String, String> params, Session session) throws Exception {
        JSONObject customer = session.customer();
        String accountNo = String.valueOf(params.get("accountNo")).trim();
        if (state.accountOf(customer, accountNo) != null) {
            throw new Refusal("1802", "该账户已追加，无需重复追加");
        }
        JSONArray unbound = state.collection("unboundCards");
        int at = -1;
        for (int i = 0; i < unbound.length(); i++) {
            JSONObject card = unbound.getJSONObject(i);
            if (card.optString("accountNo").equals(accountNo)
                    && card.optString("customerId").equals(customer.optString("customerId"))) {
                at = i;
            }
        }
        if (at < 0) {
            throw new Refusal("1803", "账号" + accountNo + "不存在或不属于当前客户");
        }
        if (!state.tradePasswordMatches(customer, params.get("password"))) {
            throw new Refusal("1804", "账户密码错误");
        }
        JSONObject card = (JSONObject) unbound.remove(at);
        card.remove("customerId");
        card.put("accountAlias", checkAlias(params.get("accountAlias")));
        state.accounts(customer).put(card);
        return Replies.ok();
    }

    static JSONObject alias(BankState state, Map<String, String> params, Session session) throws Exception {
        JSONObject account = state.requireAccountOf(session.customer(), params.get("accountNo"));
        account.put("accountAlias", checkAlias(params.get("accountAlias")));
        JSONObject reply = Replies.ok();
        reply.put("accountAlias", account.getString("accountAlias"));
        return reply;
    }

    /** An alias: 3 to 18 bytes (UTF-8) of letters, digits and Chinese. */
    private static String checkAlias(String alias) {
        String text = alias == null ? "" : alias.trim();
        int bytes = text.getBytes(StandardCharsets.UTF_8).length;
        if (bytes < 3 || bytes > 18 || !text.matches("[0-9A-Za-z\\u4e00-\\u9fa5]+")) {
            throw new Refusal("1805", "别名设置1-6个汉字或3-18个字符");
        }
        return text;
    }

    static JSONObject mobileLogon(Session session) throws Exception {
        JSONObject customer = session.customer();
        JSONObject reply = Replies.ok();
        reply.put("mobileNo", "0".equals(customer.optString("mobileLogon")) ? "null" : customer.optString("mobile"));
        return reply;
    }

    static JSONObject switchMobileLogon(Map<String, String> params, Session session) throws Exception {
        String type = params.get("operationType");
        if (!"0".equals(type) && !"1".equals(type)) {
            throw new Refusal("1901", "操作类型不正确");
        }
        session.customer().put("mobileLogon", "0".equals(type) ? "1" : "0");
        return mobileLogon(session);
    }

    static JSONObject unbindDevice(BankState state, Map<String, String> params, Session session) throws Exception {
        if (!state.tradePasswordMatches(session.customer(), params.get("password"))) {
            throw new Refusal("3001", "交易密码错误，请重新输入");
        }
        session.logout();
        return Replies.ok();
    }

    static JSONObject donations(BankState state) throws Exception {
        JSONArray rows = new JSONArray();
        JSONArray donations = state.collection("donations");
        for (int i = 0; i < donations.length(); i++) {
            String rcvAcc = donations.getJSONObject(i).getString("rcvAcc");
            JSONObject account = state.findAccount(rcvAcc);
            JSONObject row = new JSONObject();
            row.put("rcvAcc", rcvAcc);
            row.put("rcvName", state.customerOfAccount(rcvAcc).optString("customerNameCN"));
            row.put("bankName", account.optString("branchName"));
            row.put("rcvInfo", donations.getJSONObject(i).optString("rcvInfo"));
            rows.put(row);
        }
        JSONObject reply = Replies.ok();
        reply.put("iDonationInfo", rows);
        return reply;
    }

    /** The donation's QR text names payer, payee, name and amount; the transfer's checks apply. */
    static JSONObject donateByQr(BankState state, JSONObject flow, Session session) throws Exception {
        String[] parts = flow.getString("signData").split(";");
        if (parts.length < 4 || !parts[0].startsWith("付款人账号:") || !parts[2].startsWith("收款人户名:")
                || !parts[3].startsWith("金额:") || !parts[3].endsWith("元")) {
            return null;
        }
        String recAccount = parts[1].substring(parts[1].indexOf(':') + 1);
        boolean donation = false;
        JSONArray donations = state.collection("donations");
        for (int i = 0; i < donations.length(); i++) {
            donation |= donations.getJSONObject(i).optString("rcvAcc").equals(recAccount);
        }
        if (!donation) {
            return null;
        }
        String flowNo = TransferEndpoints.transfer(state, session.customer(), parts[0].substring(6), recAccount,
                parts[2].substring(6), BankState.amount(parts[3].substring(3, parts[3].length() - 1)), "捐款", "", null);
        JSONObject reply = Replies.ok();
        reply.put("flowNo", flowNo);
        return reply;
    }
}
