package com.bridetor.nxybank.stub;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the stand-in for the bank's server, used by the tests and the launcher (not the bank's
 * code). Bill payments by fee code (电费 100052, 有线电视 100080, and any other fee code whose
 * bills the data file holds):
 * <ul>
 * <li>iosgetCountyCodes.do lists a city's power supply bureaus ("feeCounties");
 * <li>iosFeeChargeQry.do finds a bill ("bills", by feeCode and feeNo);
 * <li>iosFeeChargeStep1.do checks a payment of it and keeps it with the session under a new
 * challenge;
 * <li>iosFeeChargeStep2.do confirms the kept payment by the trade password and the SMS code, or by
 * a V盾 signature of its text, and pays it;
 * <li>iosFeeChargeQuery.do pages the card's payment records ("feeRecords").
 * </ul>
 * A bill: {feeCode, feeNo, customerName, cityName, amount (still due), paid, msgDesc, msgValue,
 * optional backup1/backup2 (supplier and city the query must name) and balance (a prepaid
 * balance)}. Its msgValue is "|"-separated; a part written {field} shows the bill's field as it is
 * now (e.g. {amount}). Paying lowers the card's current sub-account (with a history entry), takes
 * the money off the amount due (the rest goes to the bill's balance, if it keeps one), marks the
 * bill paid once nothing is due, and writes a record (orderState "20"). A payment confirmed by QR
 * code is made through SigningEndpoints' submit (see qrSubmit).
 */
public final class FeeEndpoints implements Area {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String PENDING = "feePayment";
    private static final Pattern FIELD = Pattern.compile("\\{(\\w+)\\}");
    static final String[] RECORD_FIELDS = {"orderFlowNo", "accountNo", "orderSubmitTime", "currencyType",
        "amount", "fee", "branchId", "feeCode", "feeNo", "orderState", "remark"};

    @Override
    public void register(Registry endpoints, BankState state) {
        endpoints.secured("iosgetCountyCodes.do", (params, session) -> counties(state, params));
        endpoints.secured("iosFeeChargeQry.do", (params, session) -> query(state, params));
        endpoints.secured("iosFeeChargeStep1.do", (params, session) -> step1(state, params, session));
        endpoints.secured("iosFeeChargeStep2.do", (params, session) -> step2(state, params, session));
        endpoints.secured("iosFeeChargeQuery.do", (params, session) -> records(state, params, session));
        SigningEndpoints.addQrSubmit((params, flow, session) -> qrSubmit(state, flow, session));
    }

    /**
     * The QR route's submit (see SigningEndpoints): when the text confirmed on the V盾 phone is the
     * kept payment's, the payment is made; the app's electricity and cable-TV branches test
     * ec "000000".
     */
    static JSONObject qrSubmit(BankState state, JSONObject flow, Session session) throws Exception {
        JSONObject pending = (JSONObject) session.get(PENDING);
        if (pending == null || !signed(pending, flow.getString("signData"), BankState.amount(pending.getString("payAmount")))) {
            return null;
        }
        JSONObject reply = pay(state, session, flow.getString("signData"));
        reply.put("ec", "000000");
        return reply;
    }

    /** {cityCode} -> iCityInfo [{cityCode ("cityNo|countyNo|supplierNo"), cityName}]. */
    static JSONObject counties(BankState state, Map<String, String> params) throws Exception {
        JSONObject all = state.root().optJSONObject("feeCounties");
        JSONArray counties = all == null ? null : all.optJSONArray(String.valueOf(params.get("cityCode")));
        if (counties == null) {
            throw new Refusal("2101", "该城市暂未开通电费缴费");
        }
        JSONObject reply = Replies.ok();
        reply.put("iCityInfo", counties);
        return reply;
    }

    /**
     * {feeCode, feeNo, backup1, backup2} -> msgDesc, msgValue, payAmount (the amount due). A bill
     * paid off that keeps no balance has nothing due: ec "900003" (the tuition screen shows its em).
     */
    static JSONObject query(BankState state, Map<String, String> params) throws Exception {
        JSONObject bill = bill(state, params.get("feeCode"), params.get("feeNo"));
        for (String key : new String[] {"backup1", "backup2"}) {
            String given = params.get(key);
            if (given != null && !given.isEmpty() && bill.has(key) && !bill.getString(key).equals(given)) {
                throw new Refusal("2103", "100091".equals(bill.optString("feeCode")) ? "该学号不属于所选学校"
                        : "该户号不属于所选供电局");
            }
        }
        if (bill.optBoolean("paid") && !bill.has("balance")) {
            throw new Refusal("900003", "缴费号码" + params.get("feeNo") + "当前无欠费");
        }
        // "000000": the tuition screen's student number query tests that form (the others take it too).
        JSONObject reply = Replies.ok("000000");
        reply.put("msgDesc", bill.optString("msgDesc"));
        reply.put("msgValue", msgValue(bill));
        reply.put("payAmount", bill.getString("amount"));
        return reply;
    }

    /**
     * {feeCode, feeNo, payAccount, payAmount, customerName, branchId, msgDesc, msgValue,
     * registMedium, ...} -> cityName, feeCode, feeNo, payAccount, customerName (the bill's),
     * payAmount, challenge.
     */
    static JSONObject step1(BankState state, Map<String, String> params, Session session) throws Exception {
        JSONObject bill = bill(state, params.get("feeCode"), params.get("feeNo"));
        BigDecimal amount = BankState.amount(String.valueOf(params.get("payAmount")));
        JSONObject account = check(state, session.customer(), params.get("payAccount"), amount);

        JSONObject pending = new JSONObject();
        pending.put("feeCode", bill.getString("feeCode"));
        pending.put("feeNo", bill.getString("feeNo"));
        pending.put("payAccount", account.getString("accountNo"));
        pending.put("payAmount", BankState.money(amount));
        pending.put("challenge", String.format("%08d", RANDOM.nextInt(100000000)));
        session.put(PENDING, pending);

        JSONObject reply = Replies.ok();
        reply.put("cityName", bill.optString("cityName"));
        reply.put("feeCode", pending.getString("feeCode"));
        reply.put("feeNo", pending.getString("feeNo"));
        reply.put("payAccount", pending.getString("payAccount"));
        reply.put("customerName", bill.optString("customerName"));
        reply.put("payAmount", pending.getString("payAmount"));
        reply.put("challenge", pending.getString("challenge"));
        return reply;
    }

    /**
     * Either {dynamicPass1 (the SMS code), confirmCode (the trade password)} or {signData,
     * signSrcDataName, feeCode, payAccount, payAmount, feeNo} (the V盾 route) -> the kept payment is
     * made; the reply carries feeCode, feeNo, payAccount, customerName, payAmount, msgDesc, msgValue.
     */
    static JSONObject step2(BankState state, Map<String, String> params, Session session) throws Exception {
        JSONObject pending = (JSONObject) session.get(PENDING);
        if (pending == null) {
            throw new Refusal("2104", "缴费信息已失效，请重新缴费");
        }
        String signData = params.get("signData");
        if (signData != null && !signData.isEmpty()) {
            for (String key : new String[] {"feeCode", "feeNo", "payAccount"}) {
                if (!pending.getString(key).equals(params.get(key))) {
                    throw new Refusal("2105", "确认的缴费与提交的缴费不一致");
                }
            }
            return pay(state, session, params.get("signSrcDataName"));
        }
        if (!state.tradePasswordMatches(session.customer(), params.get("confirmCode"))) {
            throw new Refusal("3001", "交易密码错误，请重新输入");
        }
        if (!session.checkSmsCode(params.get("dynamicPass1"))) {
            throw new Refusal("3002", "短信验证码错误，请重新输入");
        }
        return pay(state, session, null);
    }

    /**
     * Pays the payment kept with the session by step 1 and returns step 2's reply. signedText,
     * when not null, must be a signed text of it (V盾 or QR route: 付款账号, 缴费代码, 缴费号码 if
     * named, and 付款金额). Also the way for a payment confirmed on the QR channel to be made.
     */
    public static JSONObject pay(BankState state, Session session, String signedText) throws Exception {
        JSONObject pending = (JSONObject) session.get(PENDING);
        if (pending == null) {
            throw new Refusal("2104", "缴费信息已失效，请重新缴费");
        }
        BigDecimal amount = BankState.amount(pending.getString("payAmount"));
        if (signedText != null && !signed(pending, signedText, amount)) {
            throw new Refusal("3003", "签名数据与交易不符");
        }
        JSONObject bill = bill(state, pending.getString("feeCode"), pending.getString("feeNo"));
        JSONObject account = check(state, session.customer(), pending.getString("payAccount"), amount);
        String flowNo = state.nextFlowNo();
        String time = BankState.timestamp();
        debit(state, account, amount, bill, flowNo, time);

        BigDecimal due = BankState.amount(bill.getString("amount"));
        BigDecimal settled = due.min(amount);
        bill.put("amount", BankState.money(due.subtract(settled)));
        bill.put("paid", due.compareTo(settled) == 0);
        if (bill.has("balance")) {
            bill.put("balance", BankState.money(BankState.amount(bill.getString("balance")).add(amount.subtract(settled))));
        }

        JSONObject record = new JSONObject();
        record.put("orderFlowNo", flowNo);
        record.put("accountNo", account.getString("accountNo"));
        record.put("orderSubmitTime", time);
        record.put("currencyType", "CNY");
        record.put("amount", BankState.money(amount));
        record.put("fee", "0.00");
        record.put("branchId", account.optString("openBranch"));
        record.put("feeCode", bill.getString("feeCode"));
        record.put("feeNo", bill.getString("feeNo"));
        record.put("orderState", "20");
        record.put("remark", bill.optString("customerName"));
        state.collection("feeRecords").put(record);
        session.remove(PENDING);

        JSONObject reply = Replies.ok();
        reply.put("feeCode", bill.getString("feeCode"));
        reply.put("feeNo", bill.getString("feeNo"));
        reply.put("payAccount", account.getString("accountNo"));
        reply.put("customerName", bill.optString("customerName"));
        reply.put("payAmount", BankState.money(amount));
        reply.put("msgDesc", bill.optString("msgDesc"));
        reply.put("msgValue", msgValue(bill));
        reply.put("orderFlowNo", flowNo);
        return reply;
    }

    /**
     * {accountNo, feeCode, beginDate, endDate (yyyyMMddHHmmss), turnPageBeginPos (from 1; 0 is
     * taken as 1), turnPageShowNum} -> iFeeRecord: the card's records of that fee code, newest
     * first, and turnPageTotalNum.
     */
    static JSONObject records(BankState state, Map<String, String> params, Session session) throws Exception {
        state.requireAccountOf(session.customer(), params.get("accountNo"));
        String begin = String.valueOf(params.get("beginDate"));
        String end = String.valueOf(params.get("endDate"));
        String feeCode = params.get("feeCode");
        List<JSONObject> found = new ArrayList<JSONObject>();
        JSONArray all = state.collection("feeRecords");
        for (int i = 0; i < all.length(); i++) {
            JSONObject record = all.getJSONObject(i);
            String time = record.optString("orderSubmitTime");
            if (record.optString("accountNo").equals(params.get("accountNo"))
                    && (feeCode == null || feeCode.isEmpty() || feeCode.equals(record.optString("feeCode")))
                    && time.compareTo(begin) >= 0 && time.compareTo(end) <= 0) {
                found.add(record);
            }
        }
        found.sort((a, b) -> b.optString("orderSubmitTime").compareTo(a.optString("orderSubmitTime")));
        int from = Math.max(1, number(params.get("turnPageBeginPos")));
        int size = Math.max(1, number(params.get("turnPageShowNum")));
        JSONArray rows = new JSONArray();
        for (int i = from - 1; i < Math.min(found.size(), from - 1 + size); i++) {
            JSONObject row = new JSONObject();
            for (String field : RECORD_FIELDS) {
                row.put(field, found.get(i).optString(field));
            }
            rows.put(row);
        }
        JSONObject reply = Replies.ok();
        reply.put("iFeeRecord", rows);
        reply.put("turnPageTotalNum", String.valueOf(found.size()));
        return reply;
    }

    private static JSONObject bill(BankState state, String feeCode, String feeNo) {
        JSONArray bills = state.collection("bills");
        for (int i = 0; i < bills.length(); i++) {
            JSONObject bill = bills.optJSONObject(i);
            if (bill.optString("feeCode").equals(feeCode) && bill.optString("feeNo").equals(feeNo)) {
                return bill;
            }
        }
        throw new Refusal("2102", "缴费号码" + feeNo + "不存在");
    }

    /** The bill's msgValue with each {field} part replaced by that field's value now. */
    private static String msgValue(JSONObject bill) {
        Matcher m = FIELD.matcher(bill.optString("msgValue"));
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(out, Matcher.quoteReplacement(bill.optString(m.group(1))));
        }
        return m.appendTail(out).toString();
    }

    /**
     * The customer's card with a current sub-account that holds the amount. Refused: a card not
     * the customer's (1001), an amount not above 0 (1002), no current sub-account or too little
     * money (2005).
     */
    private static JSONObject check(BankState state, JSONObject customer, String payAccount, BigDecimal amount) {
        JSONObject account = state.requireAccountOf(customer, payAccount);
        if (amount.signum() <= 0) {
            throw new Refusal("1002", "缴费金额必须大于0.00元");
        }
        JSONObject current = state.currentSubAccount(account);
        if (current == null || BankState.amount(current.optString("balanceAvailable")).compareTo(amount) < 0) {
            throw new Refusal("2005", "账户可用余额不足");
        }
        return account;
    }

    /** Whether the signed text names this payment's account, fee code, fee number and amount. */
    private static boolean signed(JSONObject pending, String text, BigDecimal amount) throws Exception {
        if (!text.contains("付款账号:" + pending.getString("payAccount") + ";")
                || !text.contains("缴费代码:" + pending.getString("feeCode") + ";")
                || text.contains("缴费号码:") && !text.contains("缴费号码:" + pending.getString("feeNo") + ";")) {
            return false;
        }
        Matcher m = Pattern.compile("付款金额:([0-9.,]+)(元)?;").matcher(text);
        return m.find() && BankState.amount(m.group(1)).compareTo(amount) == 0;
    }

    /** Lowers the card's current sub-account and writes its history entry. */
    private static void debit(BankState state, JSONObject account, BigDecimal amount, JSONObject bill,
            String flowNo, String time) throws Exception {
        JSONObject current = state.currentSubAccount(account);
        BigDecimal balance = BankState.amount(current.getString("balance")).subtract(amount);
        BigDecimal available = BankState.amount(current.getString("balanceAvailable")).subtract(amount);
        current.put("balance", BankState.money(balance));
        current.put("balanceAvailable", BankState.money(available));
        JSONObject entry = new JSONObject();
        entry.put("transferFlowNo", flowNo);
        entry.put("transferDate", time);
        entry.put("debitCreditCode", "D");
        entry.put("debitAmt", BankState.money(amount));
        entry.put("creditAmt", "0.00");
        entry.put("balance", BankState.money(balance));
        entry.put("balanceAvailable", BankState.money(available));
        entry.put("currencyType", "CNY");
        entry.put("opponencyAccount", bill.getString("feeNo"));
        entry.put("opponencyacctName", bill.optString("customerName"));
        entry.put("noteCode", "FEE");
        entry.put("noteMsg", "生活缴费");
        entry.put("remark", "缴费代码" + bill.getString("feeCode"));
        entry.put("channelFlag", "2");
        entry.put("transferNode", account.optString("openBranch"));
        entry.put("transferNodeName", account.optString("branchName"));
        state.history(current).put(entry);
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            throw new Refusal("1003", "分页参数不正确：" + text);
        }
    }
}
