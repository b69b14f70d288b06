package com.bridetor.nxybank.stub;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the stand-in for the bank's server, used by the tests and the launcher (not the bank's
 * code). 理财 (app/financing): money moves between a card's current sub-account ("000") and its
 * fixed ("001", savePeriod M3 ... Y5) or 周周乐 ("004", savePeriod "Z7") sub-accounts.
 *
 * <p>Each transfer first takes a challenge (iosGetChallenge.do), kept with the session and used
 * once. The result calls answer ec "000000" as the app's result callbacks test; a refused
 * transfer answers ec "-1" (the one non-zero ec whose reply reaches those callbacks, which then
 * show the failure page with ec and em); a wrong password or SMS code answers 3001 / 3002 (a
 * toast, and the user types again).
 */
public final class FinancingEndpoints implements Area {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String CHALLENGE = "financing:challenge";
    private static final String[] PERIODS = {"M3", "M6", "Y1", "Y2", "Y3", "Y5"};
    private static final String[] RATES = {"1.10", "1.30", "1.50", "1.90", "2.20", "2.25"};
    private static final String WEEK_ENJOY_RATE = "1.35";
    private static final BigDecimal FIXED_MINIMUM = new BigDecimal("50.00");
    private static final BigDecimal WEEK_ENJOY_MINIMUM = new BigDecimal("50000.00");

    @Override
    public void register(Registry endpoints, BankState state) {
        endpoints.secured("iosGetChallenge.do", (params, session) -> challenge(state, params, session));
        endpoints.secured("iosCurrent2fixed.do", (params, session) -> deposit(state, params, session, false));
        endpoints.secured("iosCurrentToWeekEnjoy.do", (params, session) -> deposit(state, params, session, true));
        endpoints.secured("iosFixed2current.do", (params, session) -> withdraw(state, params, session, false));
        endpoints.secured("iosWeekEnjoyToCurrent.do", (params, session) -> withdraw(state, params, session, true));
        SigningEndpoints.addQrSubmit((params, flow, session) -> completeQr(state, params, flow, session));
    }

    /**
     * The QR route of 定期转活期 / 周周乐转活期 (QRcodeSubmitActivity's submit, once the V盾 phone has
     * confirmed the text that ErActivity.sendSignedRequest sent to qrCodeios.do): the withdrawal,
     * when the confirmed text names this one's amount and accounts; null when the flow is not a
     * financing one.
     */
    static JSONObject completeQr(BankState state, Map<String, String> params, JSONObject flow, Session session)
            throws Exception {
        String text = flow.getString("signData");
        boolean weekEnjoy = text.startsWith("周周乐账户:");
        if (!weekEnjoy && !text.startsWith("支取金额:")) {
            return null;
        }
        String amount = String.valueOf(params.get("transferAmt"));
        boolean named = weekEnjoy
                ? text.startsWith("周周乐账户:" + params.get("fixedAccountNo") + ";") && text.contains("交易金额:" + amount + "元;")
                : text.startsWith("支取金额:" + amount + "元;转出账户:" + params.get("fixedAccountNo") + ";");
        if (!named) {
            throw new Refusal("-1", "确认的交易与提交的交易不符");
        }
        checkChallenge(session, params.get("challenge"), params.get("currentAccountNo"), BankState.amount(amount));
        session.remove(CHALLENGE);
        return moveToCurrent(state, session.customer(), params, weekEnjoy);
    }

    /** {accountNo, amount} -> challenge, kept with the session for this card and amount. */
    static JSONObject challenge(BankState state, Map<String, String> params, Session session) throws Exception {
        state.requireAccountOf(session.customer(), params.get("accountNo"));
        JSONObject pending = new JSONObject();
        pending.put("accountNo", params.get("accountNo"));
        pending.put("amount", BankState.money(BankState.amount(String.valueOf(params.get("amount")))));
        pending.put("challenge", String.format("%08d", RANDOM.nextInt(100000000)));
        session.put(CHALLENGE, pending);
        JSONObject reply = Replies.ok();
        reply.put("challenge", pending.getString("challenge"));
        return reply;
    }

    /**
     * 活期转定期 / 活期转周周乐: {accountNo, currencyType, savingPeriod, transferAmt, autoSavingFlag,
     * registMedium, fixedAccountNo, challenge[, confirmCode]} -> a new fixed (or 周周乐) sub-account
     * of the card holding transferAmt, taken from its current sub-account; the reply gives
     * transferAmt, accountNo, interestBeginDate, interestEndDate, interestRate.
     */
    static JSONObject deposit(BankState state, Map<String, String> params, Session session, boolean weekEnjoy)
            throws Exception {
        JSONObject customer = session.customer();
        JSONObject card = state.requireAccountOf(customer, params.get("accountNo"));
        BigDecimal amount = BankState.amount(String.valueOf(params.get("transferAmt")));
        checkChallenge(session, params.get("challenge"), params.get("fixedAccountNo"), amount);
        if (params.containsKey("confirmCode") && !state.tradePasswordMatches(customer, params.get("confirmCode"))) {
            throw new Refusal("3001", "交易密码错误，请重新输入");
        }
        session.remove(CHALLENGE);
        if (!params.get("accountNo").equals(params.get("fixedAccountNo"))) {
            throw new Refusal("-1", "定期账户须开立在转出的卡上");
        }
        String period = params.get("savingPeriod");
        String rate = weekEnjoy ? ("Z7".equals(period) ? WEEK_ENJOY_RATE : null) : rateOf(period);
        if (rate == null) {
            throw new Refusal("-1", "存期" + period + "不是可选的存期");
        }
        BigDecimal minimum = weekEnjoy ? WEEK_ENJOY_MINIMUM : FIXED_MINIMUM;
        if (amount.compareTo(minimum) < 0) {
            throw new Refusal("-1", (weekEnjoy ? "活期转周周乐" : "活期转定期") + "的起存金额为" + BankState.money(minimum) + "元");
        }
        JSONObject current = usableCard(state, card);
        if (BankState.amount(current.getString("balanceAvailable")).compareTo(amount) < 0) {
            throw new Refusal("-1", "活期账户可用余额不足");
        }
        String today = BankState.timestamp().substring(0, 8);
        JSONObject deposit = new JSONObject();
        deposit.put("subAccountNo", nextSubAccountNo(state, card));
        deposit.put("accountType", weekEnjoy ? "004" : "001");
        deposit.put("savePeriod", period);
        deposit.put("currencyType", current.optString("currencyType", "CNY"));
        deposit.put("balance", BankState.money(amount));
        deposit.put("balanceAvailable", BankState.money(amount));
        deposit.put("openDate", today);
        for (String field : new String[] {"openNode", "openNodeName", "openNodeNameSt"}) {
            deposit.put(field, current.optString(field));
        }
        deposit.put("accountStat", "01");
        deposit.put("accountKind", "2");
        deposit.put("cashFlag", "0");
        deposit.put("interestRate", rate);
        deposit.put("interestBeginDate", today);
        deposit.put("interestEndDate", endOf(period));
        deposit.put("autoSavingFlag", weekEnjoy ? "1" : String.valueOf(params.get("autoSavingFlag")));
        deposit.put("history", new JSONArray());
        state.subAccounts(card).put(deposit);
        book(state, card, current, amount.negate(), weekEnjoy ? "活期转周周乐" : "活期转定期");

        JSONObject reply = Replies.ok("000000");
        reply.put("transferAmt", BankState.money(amount));
        reply.put("accountNo", card.getString("accountNo"));
        reply.put("interestBeginDate", deposit.getString("interestBeginDate"));
        reply.put("interestEndDate", deposit.getString("interestEndDate"));
        reply.put("interestRate", rate);
        return reply;
    }

    /**
     * 定期转活期 / 周周乐转活期: {subAccountNo, fixedAccountNo (the card), currentAccountNo, transferAmt,
     * operationType, challenge, ...} with signSrcDataName and signData (V盾) or confirmCode (the
     * transaction password), dynamicPass1 (the SMS code) and flowNo -> the amount leaves the fixed
     * (周周乐) sub-account for the card's current one; the reply gives transferAmt, currentAccountNo.
     */
    static JSONObject withdraw(BankState state, Map<String, String> params, Session session, boolean weekEnjoy)
            throws Exception {
        JSONObject customer = session.customer();
        BigDecimal amount = BankState.amount(String.valueOf(params.get("transferAmt")));
        state.requireAccountOf(customer, params.get("fixedAccountNo"));
        checkChallenge(session, params.get("challenge"), params.get("currentAccountNo"), amount);
        String signData = params.get("signData");
        if (signData != null && !signData.isEmpty()) {
            String signed = String.valueOf(params.get("signSrcDataName"));
            if (!signed.contains("转出账户:" + params.get("fixedAccountNo") + ";")
                    || !signed.contains("转入账户:" + params.get("currentAccountNo") + ";")
                    || !signed.contains("交易金额:" + params.get("transferAmt") + "元;")) {
                throw new Refusal("3003", "签名数据与交易不符");
            }
        } else {
            if (!state.tradePasswordMatches(customer, params.get("confirmCode"))) {
                throw new Refusal("3001", "交易密码错误，请重新输入");
            }
            Session.SmsCode sms = session.smsCode();
            if (sms == null || !sms.flowNo.equals(params.get("flowNo"))
                    || !String.valueOf(params.get("fixedAccountNo")).equals(sms.params.get("payAccount"))
                    || !session.checkSmsCode(params.get("dynamicPass1"))) {
                throw new Refusal("3002", "短信验证码错误，请重新输入");
            }
        }
        session.remove(CHALLENGE);
        return moveToCurrent(state, customer, params, weekEnjoy);
    }

    /**
     * The withdrawal itself, once the challenge and the password, SMS code or signature are
     * checked (also the way for a withdrawal confirmed on the QR channel to be made).
     */
    public static JSONObject moveToCurrent(BankState state, JSONObject customer, Map<String, String> params,
            boolean weekEnjoy) throws Exception {
        JSONObject card = state.requireAccountOf(customer, params.get("fixedAccountNo"));
        JSONObject target = state.requireAccountOf(customer, params.get("currentAccountNo"));
        BigDecimal amount = BankState.amount(String.valueOf(params.get("transferAmt")));
        JSONArray subAccounts = state.subAccounts(card);
        int index = -1;
        for (int i = 0; i < subAccounts.length(); i++) {
            JSONObject sub = subAccounts.getJSONObject(i);
            if (sub.optString("subAccountNo").equals(params.get("subAccountNo"))
                    && (weekEnjoy ? "004".equals(sub.optString("accountType")) && "Z7".equals(sub.optString("savePeriod"))
                            : "001".equals(sub.optString("accountType")))) {
                index = i;
            }
        }
        if (index < 0) {
            throw new Refusal("-1", (weekEnjoy ? "周周乐" : "定期") + "账户" + params.get("subAccountNo") + "不存在");
        }
        JSONObject deposit = subAccounts.getJSONObject(index);
        JSONObject current = usableCard(state, target);
        usableCard(state, card);
        BigDecimal balance = BankState.amount(deposit.getString("balance"));
        BigDecimal minimum = weekEnjoy ? WEEK_ENJOY_MINIMUM : FIXED_MINIMUM;
        String name = weekEnjoy ? "周周乐" : "定期";
        if (amount.compareTo(balance) > 0) {
            throw new Refusal("-1", "支取金额不能大于" + name + "账户余额");
        }
        if (amount.compareTo(minimum) < 0) {
            throw new Refusal("-1", name + "转活期的支取金额至少为" + BankState.money(minimum) + "元");
        }
        boolean full = amount.compareTo(balance) == 0;
        if (full != !"1".equals(params.get("operationType"))) {
            throw new Refusal("-1", "支取方式" + params.get("operationType") + "与支取金额不符");
        }
        if (!full && balance.subtract(amount).compareTo(minimum) < 0) {
            throw new Refusal("-1", name + "转活期业务支取后的留存金额至少为" + BankState.money(minimum) + "元");
        }
        if (full) {
            subAccounts.remove(index);
        } else {
            deposit.put("balance", BankState.money(balance.subtract(amount)));
            deposit.put("balanceAvailable",
                    BankState.money(BankState.amount(deposit.getString("balanceAvailable")).subtract(amount)));
        }
        book(state, target, current, amount, weekEnjoy ? "周周乐转活期" : "定期转活期");

        JSONObject reply = Replies.ok("000000");
        reply.put("transferAmt", BankState.money(amount));
        reply.put("currentAccountNo", target.getString("accountNo"));
        return reply;
    }

    /**
     * The challenge must be the session's, issued for this card and amount; the caller removes it
     * once the password, SMS code or signature is right, so a mistyped one can be typed again.
     */
    private static void checkChallenge(Session session, String challenge, String accountNo, BigDecimal amount)
            throws Exception {
        JSONObject pending = (JSONObject) session.get(CHALLENGE);
        if (pending == null || !pending.getString("challenge").equals(challenge)
                || !pending.getString("accountNo").equals(accountNo)
                || BankState.amount(pending.getString("amount")).compareTo(amount) != 0) {
            throw new Refusal("-1", "挑战码无效或已使用，请重新发起交易");
        }
    }

    /** The card's current sub-account; a passbook (registMedium not "1") is refused. */
    private static JSONObject usableCard(BankState state, JSONObject card) {
        if (!"1".equals(card.optString("registMedium"))) {
            throw new Refusal("-1", "该账户为存折账户，不可操作理财业务！");
        }
        JSONObject current = state.currentSubAccount(card);
        if (current == null) {
            throw new Refusal("-1", "该卡没有活期账户");
        }
        return current;
    }

    private static String rateOf(String period) {
        for (int i = 0; i < PERIODS.length; i++) {
            if (PERIODS[i].equals(period)) {
                return RATES[i];
            }
        }
        return null;
    }

    /** Today plus the period (M3 three months, Y1 a year, Z7 seven days) as yyyyMMdd. */
    private static String endOf(String period) {
        Calendar end = Calendar.getInstance();
        int count = Integer.parseInt(period.substring(1));
        end.add(period.charAt(0) == 'M' ? Calendar.MONTH : period.charAt(0) == 'Y' ? Calendar.YEAR : Calendar.DATE, count);
        return new SimpleDateFormat("yyyyMMdd").format(end.getTime());
    }

    private static String nextSubAccountNo(BankState state, JSONObject card) {
        int max = 0;
        JSONArray subAccounts = state.subAccounts(card);
        for (int i = 0; i < subAccounts.length(); i++) {
            try {
                max = Math.max(max, Integer.parseInt(subAccounts.getJSONObject(i).optString("subAccountNo")));
            } catch (Exception e) {
                // a sub-account number that is not a number takes no part
            }
        }
        return String.format("%04d", max + 1);
    }

    /** Changes the current sub-account's balances by change and writes its history entry. */
    private static void book(BankState state, JSONObject card, JSONObject current, BigDecimal change, String text)
            throws Exception {
        BigDecimal balance = BankState.amount(current.getString("balance")).add(change);
        BigDecimal available = BankState.amount(current.getString("balanceAvailable")).add(change);
        current.put("balance", BankState.money(balance));
        current.put("balanceAvailable", BankState.money(available));
        JSONObject entry = new JSONObject();
        entry.put("transferFlowNo", state.nextFlowNo());
        entry.put("transferDate", BankState.timestamp());
        entry.put("debitCreditCode", change.signum() < 0 ? "D" : "C");
        entry.put("debitAmt", change.signum() < 0 ? BankState.money(change.negate()) : "0.00");
        entry.put("creditAmt", change.signum() < 0 ? "0.00" : BankState.money(change));
        entry.put("balance", BankState.money(balance));
        entry.put("balanceAvailable", BankState.money(available));
        entry.put("currencyType", current.optString("currencyType", "CNY"));
        entry.put("opponencyAccount", card.getString("accountNo"));
        entry.put("opponencyacctName", "");
        entry.put("noteCode", "FINA");
        entry.put("noteMsg", text);
        entry.put("remark", text);
        entry.put("channelFlag", "2");
        entry.put("transferNode", card.optString("openBranch"));
        entry.put("transferNodeName", card.optString("branchName"));
        state.history(current).put(entry);
    }
}
