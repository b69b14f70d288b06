package com.bridetor.nxybank.stub;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the stand-in for the bank's server, used by the tests and the launcher (not the bank's
 * code). The same-bank transfer (行内转账) in two steps:
 * <ul>
 * <li>iosInnerTransferSubmit.do checks the transfer (the payer's card, the payee's account and
 * name at this bank, the amount against the available balance) and keeps it with the session
 * under a new challenge;
 * <li>iosInnerTransferConfrim.do (sic) confirms the kept transfer, by the trade password and the
 * SMS code sent for it, or by a V盾 signature of its text, and moves the money;
 * <li>on the QR route the transfer is made when its text is confirmed on the V盾 phone and
 * QRcodeSubmitActivity submits it (SigningEndpoints calls completeQr).
 * </ul>
 * A transfer that is made lowers the payer's current sub-account and raises the payee's, writes
 * an entry to both histories (the iAccountDeal fields that the account inquiry shows) and a record
 * to the data file's "transfers" list (bankType "0", see RecordsEndpoints).
 */
public final class TransferEndpoints implements Area {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String PENDING = "innerTransfer:";

    @Override
    public void register(Registry endpoints, BankState state) {
        endpoints.secured("iosInnerTransferSubmit.do", (params, session) -> submit(state, params, session));
        endpoints.secured("iosInnerTransferConfrim.do", (params, session) -> confirm(state, params, session));
        SigningEndpoints.addQrSubmit((params, flow, session) -> completeQr(state, flow, session));
    }

    /**
     * {payAccount, recAccount, recAccountName, payAmount, payUse, payRem, ...} -> challenge,
     * recAccountOpenBank (the payee's branch), totalNo (the flow number the transfer will get).
     */
    static JSONObject submit(BankState state, Map<String, String> params, Session session) throws Exception {
        JSONObject customer = session.customer();
        BigDecimal amount = BankState.amount(String.valueOf(params.get("payAmount")));
        JSONObject payee = check(state, customer, params.get("payAccount"), params.get("recAccount"),
                params.get("recAccountName"), amount);

        JSONObject pending = new JSONObject();
        for (String key : new String[] {"payAccount", "recAccount", "recAccountName", "payUse", "payRem"}) {
            pending.put(key, params.get(key) == null ? "" : params.get(key));
        }
        pending.put("payAmount", BankState.money(amount));
        pending.put("flowNo", state.nextFlowNo());
        String challenge = String.format("%08d", RANDOM.nextInt(100000000));
        pending.put("challenge", challenge);
        session.put(PENDING + challenge, pending);
        session.put(PENDING + "qr", pending);

        JSONObject reply = Replies.ok();
        reply.put("challenge", challenge);
        reply.put("recAccountOpenBank", payee.optString("openBranch"));
        reply.put("totalNo", pending.getString("flowNo"));
        return reply;
    }

    /**
     * {challenge, payAccount, recAccount, payAmount, ...} and either confirmCode (trade password)
     * and dynamicPass1 (the SMS code), or signData and signSrcDataName (the V盾 route) -> the
     * transfer is made; the reply carries its flowNo.
     */
    static JSONObject confirm(BankState state, Map<String, String> params, Session session) throws Exception {
        JSONObject customer = session.customer();
        String challenge = params.get("challenge");
        JSONObject pending = (JSONObject) session.get(PENDING + challenge);
        if (pending == null) {
            throw new Refusal("2006", "交易已失效，请重新提交转账");
        }
        BigDecimal amount = BankState.amount(pending.getString("payAmount"));
        if (!pending.getString("payAccount").equals(params.get("payAccount"))
                || !pending.getString("recAccount").equals(params.get("recAccount"))
                || amount.compareTo(BankState.amount(String.valueOf(params.get("payAmount")))) != 0) {
            throw new Refusal("2007", "确认的交易与提交的交易不一致");
        }
        String signData = params.get("signData");
        if (signData != null && !signData.isEmpty()) {
            // The V盾 package must sign this very text (SignHelper signs its platform-charset bytes).
            String text = String.valueOf(params.get("signSrcDataName"));
            if (!Arrays.equals(SigningEndpoints.verifiedContent(customer, signData), text.getBytes())) {
                throw new Refusal("3003", "签名数据与交易不符");
            }
            checkSignedText(pending, text);
        } else {
            if (!state.tradePasswordMatches(customer, params.get("confirmCode"))) {
                throw new Refusal("3001", "交易密码错误，请重新输入");
            }
            Session.SmsCode sms = session.smsCode();
            if (sms == null || !pending.getString("payAccount").equals(sms.params.get("payAccount"))
                    || !pending.getString("recAccount").equals(sms.params.get("recAccount"))
                    || !session.checkSmsCode(params.get("dynamicPass1"))) {
                throw new Refusal("3002", "短信验证码错误，请重新输入");
            }
        }
        String flowNo = transfer(state, customer, pending.getString("payAccount"), pending.getString("recAccount"),
                pending.getString("recAccountName"), amount, pending.getString("payUse"), pending.getString("payRem"),
                pending.getString("flowNo"));
        session.remove(PENDING + challenge);
        session.remove(PENDING + "qr");
        JSONObject reply = Replies.ok();
        reply.put("flowNo", flowNo);
        return reply;
    }

    /**
     * The QR route (QRcodeSubmitActivity's submit, see SigningEndpoints): when the confirmed
     * flow's text is the one the app drew up for the transfer submitted last in this session, the
     * transfer is made. Otherwise the submit is not this area's (null).
     */
    static JSONObject completeQr(BankState state, JSONObject flow, Session session) throws Exception {
        JSONObject pending = (JSONObject) session.get(PENDING + "qr");
        String text = flow.getString("signData");
        if (pending == null || !text.startsWith("付款账号:" + pending.getString("payAccount") + ";")) {
            return null;
        }
        checkSignedText(pending, text);
        String flowNo = transfer(state, session.customer(), pending.getString("payAccount"),
                pending.getString("recAccount"), pending.getString("recAccountName"),
                BankState.amount(pending.getString("payAmount")), pending.getString("payUse"),
                pending.getString("payRem"), pending.getString("flowNo"));
        session.remove(PENDING + pending.getString("challenge"));
        session.remove(PENDING + "qr");
        JSONObject reply = Replies.ok();
        reply.put("flowNo", flowNo);
        return reply;
    }

    /**
     * Makes a same-bank transfer of the customer's (after checking it as the submit step does) and
     * returns its flow number. Also the way for a transfer confirmed on another channel (the QR
     * route) to be made.
     */
    public static String transfer(BankState state, JSONObject customer, String payAccount, String recAccount,
            String recAccountName, BigDecimal amount, String payUse, String payRem, String flowNo) throws Exception {
        JSONObject payee = check(state, customer, payAccount, recAccount, recAccountName, amount);
        JSONObject payer = state.accountOf(customer, payAccount);
        JSONObject payerOwner = customer;
        JSONObject payeeOwner = state.customerOfAccount(recAccount);
        String remark = payRem == null || payRem.isEmpty() ? (payUse == null ? "" : payUse) : payRem;
        String time = BankState.timestamp();
        if (flowNo == null) {
            flowNo = state.nextFlowNo();
        }
        book(state, payer, "D", amount.negate(), payee, payeeOwner, remark, time, flowNo);
        book(state, payee, "C", amount, payer, payerOwner, remark, time, flowNo);

        JSONObject record = new JSONObject();
        record.put("orderFlowNo", flowNo);
        record.put("bankType", "0");
        record.put("businessCode", "NB01");
        record.put("payAccount", payAccount);
        record.put("recAccount", recAccount);
        record.put("recAccountName", recAccountName);
        record.put("recAccountOpenBank", payee.optString("branchName"));
        record.put("unionBankNo", "");
        record.put("currencyType", "CNY");
        record.put("orderSubmitTime", time);
        record.put("payAmount", BankState.money(amount));
        record.put("chargeFee", "0.00");
        record.put("payRem", payRem == null ? "" : payRem);
        record.put("payUse", payUse == null ? "" : payUse);
        record.put("orderState", "20");
        record.put("hostErrorMessage", "");
        state.collection("transfers").put(record);
        return flowNo;
    }

    /**
     * The checks of a same-bank transfer; returns the payee's account. Refused: a card not the
     * customer's (1001), an amount not above 0 (1002), an unknown payee account (2001), the payer's
     * own card as payee (2002), a name that is not the payee's (2003), no current sub-account
     * (2004), too little money (2005).
     */
    private static JSONObject check(BankState state, JSONObject customer, String payAccount, String recAccount,
            String recAccountName, BigDecimal amount) {
        JSONObject payer = state.requireAccountOf(customer, payAccount);
        if (amount.signum() <= 0) {
            throw new Refusal("1002", "转账金额必须大于0.00元");
        }
        JSONObject payee = recAccount == null ? null : state.findAccount(recAccount.trim());
        if (payee == null) {
            throw new Refusal("2001", "收款账号" + recAccount + "不是本行账户");
        }
        if (payee == payer) {
            throw new Refusal("2002", "收款账号不能与付款账号相同");
        }
        String owner = state.customerOfAccount(recAccount.trim()).optString("customerNameCN");
        if (!owner.equals(recAccountName == null ? "" : recAccountName.trim())) {
            throw new Refusal("2003", "收款人户名与收款账号不符");
        }
        JSONObject current = state.currentSubAccount(payer);
        if (current == null || state.currentSubAccount(payee) == null) {
            throw new Refusal("2004", "账户没有可转账的活期子账户");
        }
        if (BankState.amount(current.optString("balanceAvailable")).compareTo(amount) < 0) {
            throw new Refusal("2005", "账户可用余额不足");
        }
        return payee;
    }

    /** The V盾 and QR routes: the signed text must name this transfer's payer, payee, name and amount. */
    private static void checkSignedText(JSONObject pending, String text) throws Exception {
        String signed = text == null ? "" : text;
        String amount = pending.getString("payAmount");
        if (!signed.contains("付款账号:" + pending.getString("payAccount") + ";")
                || !signed.contains("收款账号:" + pending.getString("recAccount") + ";")
                || !signed.contains("收款人名称:" + pending.getString("recAccountName") + ";")
                || !amountSigned(signed, BankState.amount(amount))) {
            throw new Refusal("3003", "签名数据与交易不符");
        }
    }

    /**
     * Whether the amount in the signed text is this one: after "金额:" comes either ";" and the
     * amount followed by 8 random digits (the V盾 text) or the amount and "元;" (the QR text).
     */
    private static boolean amountSigned(String signed, BigDecimal amount) {
        int at = signed.indexOf("金额:");
        if (at < 0) {
            return false;
        }
        String rest = signed.substring(at + 3);
        String text = rest.startsWith(";") ? rest.substring(1, Math.max(1, rest.length() - 8))
                : rest.substring(0, Math.max(0, rest.indexOf("元;")));
        try {
            return new BigDecimal(text).compareTo(amount) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Writes one side of a transfer: the new balances of the current sub-account and its history entry. */
    private static void book(BankState state, JSONObject account, String side, BigDecimal change,
            JSONObject other, JSONObject otherOwner, String remark, String time, String flowNo) throws Exception {
        JSONObject current = state.currentSubAccount(account);
        BigDecimal balance = BankState.amount(current.getString("balance")).add(change);
        BigDecimal available = BankState.amount(current.getString("balanceAvailable")).add(change);
        current.put("balance", BankState.money(balance));
        current.put("balanceAvailable", BankState.money(available));

        JSONObject entry = new JSONObject();
        entry.put("transferFlowNo", flowNo);
        entry.put("transferDate", time);
        entry.put("debitCreditCode", side);
        entry.put("debitAmt", "D".equals(side) ? BankState.money(change.negate()) : "0.00");
        entry.put("creditAmt", "C".equals(side) ? BankState.money(change) : "0.00");
        entry.put("balance", BankState.money(balance));
        entry.put("balanceAvailable", BankState.money(available));
        entry.put("currencyType", "CNY");
        entry.put("opponencyAccount", other.getString("accountNo"));
        entry.put("opponencyacctName", otherOwner.optString("customerNameCN"));
        entry.put("noteCode", "TRAN");
        entry.put("noteMsg", "行内转账");
        entry.put("remark", remark);
        entry.put("channelFlag", "2");
        entry.put("transferNode", account.optString("openBranch"));
        entry.put("transferNodeName", account.optString("branchName"));
        JSONArray history = state.history(current);
        history.put(entry);
    }
}
