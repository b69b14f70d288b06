package com.bridetor.nxybank.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the stand-in for the bank's server, used by the tests and the launcher (not the bank's
 * code). The transfer records (转账查询): the transfers the bank has made, kept in the data file's
 * top-level "transfers" list, which the transfer endpoints append to.
 *
 * <p>A record: {orderFlowNo (also the transferFlowNo of the payer's history entry), bankType ("0"
 * same bank, "1" rural-credit quick remit, "2" other banks), businessCode, payAccount, recAccount,
 * recAccountName, recAccountOpenBank, unionBankNo, currencyType, orderSubmitTime
 * (yyyyMMddHHmmss), payAmount, chargeFee, payRem, payUse, orderState ("20" done, "21" doubtful,
 * "30" failed ...), hostErrorMessage}.
 */
public final class RecordsEndpoints implements Area {

    /** The fields of a PaymentTradeResultList row; TransferListInfoResponseHandler reads all. */
    static final String[] RECORD_FIELDS = {"orderFlowNo", "businessCode", "payAccount", "recAccount",
        "recAccountName", "recAccountOpenBank", "unionBankNo", "currencyType", "orderSubmitTime",
        "payAmount", "chargeFee", "payRem", "orderState", "hostErrorMessage", "payUse"};

    /** States whose outcome the host has not told yet; the doubtful-transfer check settles them. */
    static final String[] UNSETTLED_STATES = {"01", "03", "10", "21", "99"};

    @Override
    public void register(Registry endpoints, BankState state) {
        endpoints.secured("iosTransferRusltQueryMore.do", (params, session) -> query(state, params, session));
        endpoints.secured("iosDubiousTransfer.do", (params, session) -> checkDoubtful(state, params, session));
    }

    /**
     * {payAccount, beginDate and endDate (yyyyMMdd + "000000"/"999999"), turnPageBeginPos (from
     * 1), turnPageShowNum, bankType} -> PaymentTradeResultList: the card's records of that kind
     * submitted in the range, newest first, one page of them.
     */
    static JSONObject query(BankState state, Map<String, String> params, Session session) throws Exception {
        String payAccount = params.get("payAccount");
        state.requireAccountOf(session.customer(), payAccount);
        String begin = dateBound(params.get("beginDate"));
        String end = dateBound(params.get("endDate"));
        if (begin.compareTo(end) > 0) {
            throw new Refusal("1003", "查询开始时间不能大于结束时间");
        }
        String bankType = params.get("bankType");
        if (!"0".equals(bankType) && !"1".equals(bankType) && !"2".equals(bankType)) {
            throw new Refusal("1003", "转账类型不正确：" + bankType);
        }
        int from = count(params.get("turnPageBeginPos"), "起始位置");
        int size = count(params.get("turnPageShowNum"), "每页条数");

        List<JSONObject> found = new ArrayList<JSONObject>();
        JSONArray records = state.collection("transfers");
        for (int i = 0; i < records.length(); i++) {
            JSONObject record = records.getJSONObject(i);
            String time = record.optString("orderSubmitTime");
            if (payAccount.equals(record.optString("payAccount")) && bankType.equals(record.optString("bankType"))
                    && time.compareTo(begin) >= 0 && time.compareTo(end) <= 0) {
                found.add(record);
            }
        }
        found.sort((a, b) -> b.optString("orderSubmitTime").compareTo(a.optString("orderSubmitTime")));

        JSONArray rows = new JSONArray();
        for (int i = from - 1; i < Math.min(found.size(), from - 1 + size); i++) {
            JSONObject row = new JSONObject();
            for (String field : RECORD_FIELDS) {
                row.put(field, found.get(i).optString(field, ""));
            }
            rows.put(row);
        }
        JSONObject reply = Replies.ok();
        reply.put("PaymentTradeResultList", rows);
        return reply;
    }

    /**
     * {orderFlowNo} -> orderState of one of the customer's records. An unsettled record is settled
     * now: done ("20") when the payer's card shows the debit with this flow number, else failed
     * ("30", with hostErrorMessage).
     */
    static JSONObject checkDoubtful(BankState state, Map<String, String> params, Session session) throws Exception {
        String flowNo = params.get("orderFlowNo");
        JSONObject record = null;
        JSONArray records = state.collection("transfers");
        for (int i = 0; i < records.length(); i++) {
            JSONObject candidate = records.getJSONObject(i);
            if (candidate.optString("orderFlowNo").equals(flowNo)
                    && state.accountOf(session.customer(), candidate.optString("payAccount")) != null) {
                record = candidate;
            }
        }
        if (record == null) {
            throw new Refusal("1101", "交易流水" + flowNo + "不存在");
        }
        for (String unsettled : UNSETTLED_STATES) {
            if (unsettled.equals(record.optString("orderState"))) {
                boolean booked = debitBooked(state, state.accountOf(session.customer(), record.getString("payAccount")), flowNo);
                record.put("orderState", booked ? "20" : "30");
                record.put("hostErrorMessage", booked ? "" : "主机未记账，交易失败");
            }
        }
        JSONObject reply = Replies.ok();
        reply.put("orderFlowNo", flowNo);
        reply.put("orderState", record.getString("orderState"));
        reply.put("hostErrorMessage", record.optString("hostErrorMessage", ""));
        return reply;
    }

    /** Whether a sub-account of the card has a debit whose transferFlowNo is flowNo. */
    private static boolean debitBooked(BankState state, JSONObject account, String flowNo) {
        JSONArray subAccounts = state.subAccounts(account);
        for (int i = 0; i < subAccounts.length(); i++) {
            JSONArray history = state.history(subAccounts.optJSONObject(i));
            for (int j = 0; j < history.length(); j++) {
                JSONObject entry = history.optJSONObject(j);
                if (flowNo.equals(entry.optString("transferFlowNo")) && "D".equals(entry.optString("debitCreditCode"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A range bound as the app sends it: yyyyMMdd followed by six digits. */
    private static String dateBound(String text) {
        if (text == null || !text.matches("\\d{14}")) {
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
