package com.bridetor.nxybank.stub;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the stand-in for the bank's server, used by the tests and the launcher (not the bank's
 * code). The login area: the logon and the account-system integration. The login screen's captcha
 * image (GET VerifyImage4Ipad) and the account-protect query after the login
 * (iosFindAccountProtect.do, settingValue) are MoreEndpoints', shared with the settings screens.
 *
 * <ul>
 * <li>iosLogon.do {logonType, loginName (card number, phone number or login name), password,
 * checkCode}: the name LogonResponseHandler implies (the app's code names none). Refusals, in this
 * order: captcha 1103, unknown customer 1101, a mobile number whose login is off 1104 (SecurityEndpoints), a customer not yet integrated EBLN00991, password
 * 1102. Success logs the session in (EMP_SID is the session id) and answers the customer's fields
 * and iAccountInfo[]; the customer's customerLastLogon and customerLogonCount then move on.
 * <li>iosAccountIntegrate.do {accountNo, password, tradePassword} (IntegrateTypingActivity): a
 * customer whose data has "integrated": "0" proves the card with both passwords and is integrated.
 * </ul>
 */
public final class LoginEndpoints implements Area {

    /** The iAccountInfo fields that LogonResponseHandler reads from every account. */
    static final String[] ACCOUNT_FIELDS = {"accountNo", "accountType", "accountAlias", "accountLastUse",
        "accountNote", "currencyType", "openBranch", "security", "signFlag", "accountStat", "registMedium",
        "hostState", "branchName"};

    @Override
    public void register(Registry endpoints, BankState state) {
        endpoints.open("iosLogon.do", (params, session) -> logon(state, params, session));
        endpoints.open("iosAccountIntegrate.do", (params, session) -> integrate(state, params));
    }

    /** The captcha code the session holds now (what its image shows), or null. */
    public static String captcha(Session session) {
        return session == null ? null : (String) session.get(MoreEndpoints.CAPTCHA);
    }

    /** The code of the captcha picture drawn last for the session (VerifyImage4Ipad or generateImage.do), or null. */
    public static String lastPicture(Session session) {
        return session == null ? null : (String) session.get(MoreEndpoints.LAST_PICTURE);
    }

    static JSONObject logon(BankState state, Map<String, String> params, Session session) throws Exception {
        if (!MoreEndpoints.checkCaptcha(session, params.get("checkCode"))) {
            throw new Refusal("1103", "验证码错误，请重新输入");
        }
        JSONObject customer = state.findCustomer(params.get("loginName"));
        if (customer == null) {
            throw new Refusal("1101", "该卡号或手机号未开通手机银行");
        }
        if ("0".equals(customer.optString("mobileLogon")) && customer.optString("mobile").equals(params.get("loginName").trim())) {
            throw new Refusal("1104", "手机号登录未开通，请使用卡号或登录名登录");
        }
        if ("0".equals(customer.optString("integrated"))) {
            throw new Refusal("EBLN00991", "请先完成账户体系整合再登录");
        }
        if (!state.passwordMatches(customer, params.get("password"))) {
            throw new Refusal("1102", "登录密码错误");
        }
        JSONObject reply = Replies.ok();
        reply.put("EMP_SID", session.login(customer));
        for (String field : new String[] {"customerNameCN", "customerAlias", "security", "customerLastLogon",
            "customerLogonCount", "customerMessage"}) {
            reply.put(field, customer.optString(field, ""));
        }
        reply.put("session_mobileNo", customer.optString("mobile", ""));
        JSONArray rows = new JSONArray();
        JSONArray accounts = state.accounts(customer);
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject row = new JSONObject();
            for (String field : ACCOUNT_FIELDS) {
                row.put(field, accounts.getJSONObject(i).optString(field, ""));
            }
            rows.put(row);
        }
        reply.put("iAccountInfo", rows);
        customer.put("customerLastLogon", BankState.timestamp());
        customer.put("customerLogonCount", String.valueOf(customer.optInt("customerLogonCount", 0) + 1));
        return reply;
    }

    static JSONObject integrate(BankState state, Map<String, String> params) throws Exception {
        JSONObject customer = state.customerOfAccount(params.get("accountNo"));
        if (customer == null) {
            throw new Refusal("1201", "卡号不存在");
        }
        if (!"0".equals(customer.optString("integrated"))) {
            throw new Refusal("1202", "该客户已完成账户体系整合，请直接登录");
        }
        if (!state.passwordMatches(customer, params.get("password"))) {
            throw new Refusal("1203", "网上银行登录密码错误");
        }
        if (!state.tradePasswordMatches(customer, params.get("tradePassword"))) {
            throw new Refusal("1204", "交易密码错误");
        }
        customer.put("integrated", "1");
        JSONObject reply = Replies.ok();
        reply.put("em", "账户体系整合成功，请重新登录");
        return reply;
    }
}
