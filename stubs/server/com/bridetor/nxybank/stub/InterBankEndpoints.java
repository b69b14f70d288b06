package com.bridetor.nxybank.stub;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the stand-in for the bank's server, used by the tests and the launcher (not the bank's
 * code). Transfers to accounts at other banks:
 * <ul>
 * <li>跨行转账 (app/inter), the quick remit to a rural-credit bank (app/external, recBankType "3")
 * and 农信银快汇 (app/agricultural): iosExternalTransferSubmit.do checks the transfer and keeps it
 * with the session under a new challenge, with its fee; iosExternalTransferConfrim.do (sic)
 * confirms it by the trade password and the SMS code, by a V盾 signature of its text, or (农信银快汇)
 * by the trade password and the code of the generateImage.do picture; on the QR route the transfer
 * is made when its text is confirmed on the V盾 phone (SigningEndpoints calls completeQr);
 * <li>跨行快汇 to other banks (app/external): iosInterFeeQuery.do gives the fee,
 * iosInterTransferSubmit.do and iosInterTransferConfirm.do submit and confirm;
 * <li>the bank lookups: iosCityQuery.do, iosBankQuery.do, iosBankQueryByUnionNo.do over the data
 * file's "interBanks" and "interCities".
 * </ul>
 * The payee's account is at another bank, outside this server: a transfer lowers the payer's
 * current sub-account by the amount and the fee, writes the payer's history (the amount and the
 * fee as two entries) and a record to the "transfers" list (bankType "2" other banks, "1"
 * 农信银快汇). The fee comes from the data file's "interBankFees".
 */
public final class InterBankEndpoints implements Area {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String PENDING = "interTransfer:";
    private static final String CAPTCHA = "interTransfer.captcha";

    @Override
    public void register(Registry endpoints, BankState state) {
        endpoints.secured("iosExternalTransferSubmit.do", (params, session) -> submit(state, params, session));
        endpoints.secured("iosExternalTransferConfrim.do", (params, session) -> confirm(state, params, session));
        endpoints.secured("iosInterFeeQuery.do", (params, session) -> feeQuery(state, params));
        endpoints.secured("iosInterTransferSubmit.do", (params, session) -> quickSubmit(state, params, session));
        endpoints.secured("iosInterTransferConfirm.do", (params, session) -> quickConfirm(state, params, session));
        endpoints.secured("iosCityQuery.do", (params, session) -> cityQuery(state, params));
        endpoints.secured("iosBankQuery.do", (params, session) -> bankQuery(state, params));
        endpoints.secured("iosBankQueryByUnionNo.do", (params, session) -> bankByUnionNo(state, params));
        endpoints.raw("generateImage.do", (query, session) -> captchaImage(query, session));
        SigningEndpoints.addQrSubmit((params, flow, session) -> completeQr(state, flow, session));
    }

    /**
     * The QR route of 跨行快汇 (QRcodeSubmitActivity's submit, see SigningEndpoints): when the
     * confirmed flow's text names the payer and payee of the transfer submitted last in this
     * session, the transfer is made. Otherwise the submit is not this area's (null).
     */
    static JSONObject completeQr(BankState state, JSONObject flow, Session session) throws Exception {
        JSONObject pending = (JSONObject) session.get(PENDING + "last");
        String text = flow.getString("signData");
        if (pending == null || !text.startsWith("付款人账号:" + pending.getString("payAccount") + ";收款人账号:"
                + pending.getString("recAccount") + ";")) {
            return null;
        }
        return made(state, session, pending);
    }

    /**
     * {payAccount, recAccount, recAccountName, recAccountOpenBank, unionBankNo, payAmount,
     * urgentFlag, channelFlag ("1" ordinary, "2" large or urgent, "4" rural-credit), payUse,
     * payRem, [phoneNo], registMedium ...} -> challenge, chargeFee.
     */
    static JSONObject submit(BankState state, Map<String, String> params, Session session) throws Exception {
        JSONObject customer = session.customer();
        BigDecimal amount = BankState.amount(String.valueOf(params.get("payAmount")));
        String channel = params.get("channelFlag") == null ? "1" : params.get("channelFlag");
        // The rural-credit channel (4) is charged the fee iosInterFeeQuery.do gives, never urgent.
        BigDecimal fee = fee(state, amount, !"4".equals(channel) && ("1".equals(params.get("urgentFlag")) || "2".equals(channel)));
        JSONObject bank = check(state, customer, params.get("payAccount"), params.get("recAccount"),
                params.get("recAccountName"), params.get("unionBankNo"), amount, fee);
        JSONObject pending = new JSONObject();
        for (String key : new String[] {"payAccount", "recAccount", "recAccountName", "payUse", "payRem"}) {
            pending.put(key, params.get(key) == null ? "" : params.get(key).trim());
        }
        pending.put("unionBankNo", bank.getString("unionBankNo"));
        pending.put("bankName", bank.getString("bankName"));
        pending.put("payAmount", BankState.money(amount));
        pending.put("chargeFee", BankState.money(fee));
        // A rural-credit transfer confirmed by the picture's code (农信银快汇) becomes bankType 1.
        pending.put("bankType", "2");
        pending.put("channelFlag", channel);
        return keep(session, pending);
    }

    /**
     * The submitted transfer (by challenge, else the one submitted last) with {payAccount,
     * recAccount, payAmount} and either confirmCode and dynamicPass1 (the trade password and the
     * SMS code; for 农信银快汇 dynamicPass1 and confirmCode are the trade password and the picture's
     * code), or signData and signSrcDataName (V盾) -> the transfer is made; flowNo.
     */
    static JSONObject confirm(BankState state, Map<String, String> params, Session session) throws Exception {
        JSONObject customer = session.customer();
        JSONObject pending = pending(session, params.get("challenge"));
        BigDecimal amount = BankState.amount(pending.getString("payAmount"));
        if (!pending.getString("payAccount").equals(params.get("payAccount"))
                || !pending.getString("recAccount").equals(params.get("recAccount"))
                || amount.compareTo(BankState.amount(String.valueOf(params.get("payAmount")))) != 0) {
            throw new Refusal("2007", "确认的交易与提交的交易不一致");
        }
        authorize(state, customer, session, pending, params);
        return made(state, session, pending);
    }

    /** {BusiTypCd, TranAmt} -> Fee, the fee of a quick remit of that amount. */
    static JSONObject feeQuery(BankState state, Map<String, String> params) throws Exception {
        BigDecimal amount = BankState.amount(String.valueOf(params.get("TranAmt")));
        if (amount.signum() <= 0) {
            throw new Refusal("1002", "转账金额必须大于0.00元");
        }
        JSONObject reply = Replies.ok();
        reply.put("Fee", BankState.money(fee(state, amount, false)));
        return reply;
    }

    /**
     * 跨行快汇 step 1: {PyrNm, PyrAcctNb, PyeIbsNb (the payee's bank), PyeAcctNb, PyeNm, TranAmt,
     * Fee, BusiTypCd, BusiClsCd, recAccBankName, payRem, [phoneNo]} -> challenge. The fee must be
     * the one iosInterFeeQuery.do gives.
     */
    static JSONObject quickSubmit(BankState state, Map<String, String> params, Session session) throws Exception {
        JSONObject customer = session.customer();
        BigDecimal amount = BankState.amount(String.valueOf(params.get("TranAmt")));
        BigDecimal fee = fee(state, amount, false);
        if (params.get("Fee") != null && !params.get("Fee").trim().isEmpty()
                && BankState.amount(params.get("Fee")).compareTo(fee) != 0) {
            throw new Refusal("2009", "手续费有误，请重新查询");
        }
        JSONObject bank = check(state, customer, params.get("PyrAcctNb"), params.get("PyeAcctNb"),
                params.get("PyeNm"), params.get("PyeIbsNb"), amount, fee);
        JSONObject pending = new JSONObject();
        pending.put("payAccount", params.get("PyrAcctNb").trim());
        pending.put("recAccount", params.get("PyeAcctNb").trim());
        pending.put("recAccountName", params.get("PyeNm").trim());
        pending.put("payUse", params.get("BusiClsCd") == null ? "" : params.get("BusiClsCd"));
        pending.put("payRem", params.get("payRem") == null ? "" : params.get("payRem"));
        pending.put("unionBankNo", bank.getString("unionBankNo"));
        pending.put("bankName", bank.getString("bankName"));
        pending.put("payAmount", BankState.money(amount));
        pending.put("chargeFee", BankState.money(fee));
        pending.put("bankType", "2");
        return keep(session, pending);
    }

    /**
     * 跨行快汇 step 2: the transfer submitted last, confirmed by {confirmCode, dynamicPass1} or
     * {signData, signSrcDataName}; the step names no payer, payee or amount.
     */
    static JSONObject quickConfirm(BankState state, Map<String, String> params, Session session) throws Exception {
        JSONObject pending = pending(session, params.get("challenge"));
        authorize(state, session.customer(), session, pending, params);
        return made(state, session, pending);
    }

    /** {provinceCode, bankType} -> iCityInfo [{cityName, cityCode}]: the province's cities. */
    static JSONObject cityQuery(BankState state, Map<String, String> params) throws Exception {
        JSONArray cities = state.collection("interCities");
        JSONArray found = new JSONArray();
        for (int i = 0; i < cities.length(); i++) {
            JSONObject city = cities.getJSONObject(i);
            if (city.getString("provinceCode").equals(params.get("provinceCode"))) {
                found.put(new JSONObject().put("cityName", city.getString("cityName"))
                        .put("cityCode", city.getString("cityCode")));
            }
        }
        JSONObject reply = Replies.ok();
        reply.put("iCityInfo", found);
        return reply;
    }

    /**
     * {provinceCode, bankType, cityCode, bankName (part of the name)} -> iBankInfo [{unionBankNo,
     * bankName}]: the branches of that kind of bank in that city whose name holds the text.
     */
    static JSONObject bankQuery(BankState state, Map<String, String> params) throws Exception {
        String text = params.get("bankName") == null ? "" : params.get("bankName").trim();
        JSONArray banks = state.collection("interBanks");
        JSONArray found = new JSONArray();
        for (int i = 0; i < banks.length(); i++) {
            JSONObject bank = banks.getJSONObject(i);
            if (matches(bank, "provinceCode", params.get("provinceCode")) && matches(bank, "bankType", params.get("bankType"))
                    && matches(bank, "cityCode", params.get("cityCode")) && bank.getString("bankName").contains(text)) {
                found.put(row(bank));
            }
        }
        JSONObject reply = Replies.ok();
        reply.put("iBankInfo", found);
        return reply;
    }

    /** {unionBankNo} -> iBankInfo with the bank of that number; an unknown number is refused. */
    static JSONObject bankByUnionNo(BankState state, Map<String, String> params) throws Exception {
        JSONObject bank = bank(state, params.get("unionBankNo"));
        if (bank == null) {
            throw new Refusal("2008", "联行号" + params.get("unionBankNo") + "不存在");
        }
        JSONObject reply = Replies.ok();
        reply.put("iBankInfo", new JSONArray().put(row(bank)));
        return reply;
    }

    /**
     * GET generateImage.do?recAccount=&payAmount=&recAccountName=&EMP_SID= -> a PNG of a new
     * 4-digit code, kept with the session for the 农信银快汇 transfer submitted last.
     */
    static RawEndpoint.Reply captchaImage(Map<String, String> query, Session session) throws Exception {
        if (session == null || !session.isLoggedIn()) {
            return new RawEndpoint.Reply("text/plain", Replies.NOT_LOGGED_IN.getBytes("UTF-8"));
        }
        String code = String.format("%04d", RANDOM.nextInt(10000));
        session.put(CAPTCHA, code);
        session.put(MoreEndpoints.LAST_PICTURE, code);
        JSONObject pending = (JSONObject) session.get(PENDING + "last");
        if (pending != null && "4".equals(pending.optString("channelFlag"))) {
            pending.put("bankType", "1");
        }
        BufferedImage image = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 80, 30);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 20));
        g.drawString(code, 12, 22);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new RawEndpoint.Reply("image/png", png.toByteArray());
    }

    /** The code of the picture last drawn for this session (what the user reads off it), or null. */
    public static String captcha(Session session) {
        return (String) session.get(CAPTCHA);
    }

    /** The fee of a transfer of this amount: the tier it falls in, plus the urgent fee. */
    static BigDecimal fee(BankState state, BigDecimal amount, boolean urgent) throws Exception {
        JSONObject fees = state.root().getJSONObject("interBankFees");
        JSONArray tiers = fees.getJSONArray("tiers");
        BigDecimal fee = BigDecimal.ZERO;
        for (int i = 0; i < tiers.length(); i++) {
            JSONObject tier = tiers.getJSONObject(i);
            fee = BankState.amount(tier.getString("fee"));
            if (tier.optString("upTo").isEmpty() || amount.compareTo(BankState.amount(tier.getString("upTo"))) <= 0) {
                break;
            }
        }
        return urgent ? fee.add(BankState.amount(fees.getString("urgentFee"))) : fee;
    }

    /**
     * The checks of a transfer to another bank; returns the payee's bank. Refused: a card not the
     * customer's (1001), an amount not above 0 (1002), a malformed payee account (2001), no
     * payee name (2003), no current sub-account (2004), too little money for the amount and the
     * fee (2005), an unknown bank (2008).
     */
    private static JSONObject check(BankState state, JSONObject customer, String payAccount, String recAccount,
            String recAccountName, String unionBankNo, BigDecimal amount, BigDecimal fee) throws Exception {
        JSONObject payer = state.requireAccountOf(customer, payAccount);
        if (amount.signum() <= 0) {
            throw new Refusal("1002", "转账金额必须大于0.00元");
        }
        if (recAccount == null || !recAccount.trim().matches("\\d{8,32}")) {
            throw new Refusal("2001", "收款账号格式不正确");
        }
        if (recAccountName == null || recAccountName.trim().isEmpty()) {
            throw new Refusal("2003", "请输入收款人户名");
        }
        JSONObject bank = bank(state, unionBankNo);
        if (bank == null) {
            throw new Refusal("2008", "收款行行号不存在，请重新选择开户行");
        }
        JSONObject current = state.currentSubAccount(payer);
        if (current == null) {
            throw new Refusal("2004", "账户没有可转账的活期子账户");
        }
        if (BankState.amount(current.optString("balanceAvailable")).compareTo(amount.add(fee)) < 0) {
            throw new Refusal("2005", "账户可用余额不足");
        }
        return bank;
    }

    private static JSONObject keep(Session session, JSONObject pending) throws Exception {
        String challenge = String.format("%08d", RANDOM.nextInt(100000000));
        pending.put("challenge", challenge);
        session.put(PENDING + challenge, pending);
        session.put(PENDING + "last", pending);
        JSONObject reply = Replies.ok();
        reply.put("challenge", challenge);
        reply.put("chargeFee", pending.getString("chargeFee"));
        return reply;
    }

    private static JSONObject pending(Session session, String challenge) {
        JSONObject pending = (JSONObject) session.get(PENDING + (challenge == null || challenge.isEmpty() ? "last" : challenge));
        if (pending == null) {
            throw new Refusal("2006", "交易已失效，请重新提交转账");
        }
        return pending;
    }

    /** The V盾 signature, or the trade password with the SMS code (or with the picture's code). */
    private static void authorize(BankState state, JSONObject customer, Session session, JSONObject pending,
            Map<String, String> params) throws Exception {
        String signData = params.get("signData");
        if (signData != null && !signData.isEmpty()) {
            String text = String.valueOf(params.get("signSrcDataName"));
            if (!Arrays.equals(SigningEndpoints.verifiedContent(customer, signData), text.getBytes())
                    || !text.startsWith("付款人账号:" + pending.getString("payAccount") + ";收款人账号:"
                            + pending.getString("recAccount") + ";")
                    || !text.contains("付款金额:")) {
                throw new Refusal("3003", "签名数据与交易不符");
            }
            return;
        }
        if ("1".equals(pending.optString("bankType"))) {
            // 农信银快汇: dynamicPass1 is the trade password, confirmCode the picture's code.
            if (!state.tradePasswordMatches(customer, params.get("dynamicPass1"))) {
                throw new Refusal("3001", "交易密码错误，请重新输入");
            }
            String code = (String) session.remove(CAPTCHA);
            if (code == null || !code.equals(params.get("confirmCode") == null ? null : params.get("confirmCode").trim())) {
                throw new Refusal("3004", "验证码错误，请重新输入");
            }
            return;
        }
        if (!state.tradePasswordMatches(customer, params.get("confirmCode"))) {
            throw new Refusal("3001", "交易密码错误，请重新输入");
        }
        Session.SmsCode sms = session.smsCode();
        if (sms == null || !pending.getString("payAccount").equals(sms.params.get("payAccount"))
                || !session.checkSmsCode(params.get("dynamicPass1"))) {
            throw new Refusal("3002", "短信验证码错误，请重新输入");
        }
    }

    /** Makes the kept transfer: the payer's side, the fee, the history and the record. */
    private static JSONObject made(BankState state, Session session, JSONObject pending) throws Exception {
        JSONObject customer = session.customer();
        BigDecimal amount = BankState.amount(pending.getString("payAmount"));
        BigDecimal fee = BankState.amount(pending.getString("chargeFee"));
        JSONObject payer = state.requireAccountOf(customer, pending.getString("payAccount"));
        JSONObject current = state.currentSubAccount(payer);
        if (current == null || BankState.amount(current.optString("balanceAvailable")).compareTo(amount.add(fee)) < 0) {
            throw new Refusal("2005", "账户可用余额不足");
        }
        String flowNo = state.nextFlowNo();
        String time = BankState.timestamp();
        String remark = pending.getString("payRem").isEmpty() ? pending.getString("payUse") : pending.getString("payRem");
        book(state, payer, current, amount, pending, remark, "跨行转账", time, flowNo);
        if (fee.signum() > 0) {
            book(state, payer, current, fee, pending, "手续费", "手续费", time, flowNo);
        }
        JSONObject record = new JSONObject();
        record.put("orderFlowNo", flowNo);
        record.put("bankType", pending.getString("bankType"));
        record.put("businessCode", "1".equals(pending.getString("bankType")) ? "NX01" : "KH01");
        record.put("payAccount", pending.getString("payAccount"));
        record.put("recAccount", pending.getString("recAccount"));
        record.put("recAccountName", pending.getString("recAccountName"));
        record.put("recAccountOpenBank", pending.getString("bankName"));
        record.put("unionBankNo", pending.getString("unionBankNo"));
        record.put("currencyType", "CNY");
        record.put("orderSubmitTime", time);
        record.put("payAmount", BankState.money(amount));
        record.put("chargeFee", BankState.money(fee));
        record.put("payRem", pending.getString("payRem"));
        record.put("payUse", pending.getString("payUse"));
        record.put("orderState", "20");
        record.put("hostErrorMessage", "");
        state.collection("transfers").put(record);
        session.remove(PENDING + pending.getString("challenge"));
        session.remove(PENDING + "last");
        JSONObject reply = Replies.ok();
        reply.put("flowNo", flowNo);
        return reply;
    }

    /** One debit of the payer's current sub-account and its history entry. */
    private static void book(BankState state, JSONObject payer, JSONObject current, BigDecimal amount,
            JSONObject pending, String remark, String note, String time, String flowNo) throws Exception {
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
        entry.put("opponencyAccount", pending.getString("recAccount"));
        entry.put("opponencyacctName", pending.getString("recAccountName"));
        entry.put("noteCode", "TRAN");
        entry.put("noteMsg", note);
        entry.put("remark", remark);
        entry.put("channelFlag", "2");
        entry.put("transferNode", payer.optString("openBranch"));
        entry.put("transferNodeName", payer.optString("branchName"));
        state.history(current).put(entry);
    }

    private static JSONObject bank(BankState state, String unionBankNo) throws Exception {
        JSONArray banks = state.collection("interBanks");
        for (int i = 0; unionBankNo != null && i < banks.length(); i++) {
            if (banks.getJSONObject(i).getString("unionBankNo").equals(unionBankNo.trim())) {
                return banks.getJSONObject(i);
            }
        }
        return null;
    }

    private static boolean matches(JSONObject bank, String key, String wanted) {
        return wanted == null || wanted.isEmpty() || bank.optString(key).equals(wanted);
    }

    private static JSONObject row(JSONObject bank) throws Exception {
        return new JSONObject().put("unionBankNo", bank.getString("unionBankNo")).put("bankName", bank.getString("bankName"));
    }
}
