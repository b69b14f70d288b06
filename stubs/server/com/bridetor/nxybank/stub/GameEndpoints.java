package com.bridetor.nxybank.stub;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import com.mitavik.bakapp.FileManager;
import com.mitavik.bakapp.SIMHelper;

/**
 * Part of the stand-in for the bank's server, used by the tests and the launcher (not the bank's
 * code). Game cards (游戏充值) and Q币 (Q币充值), sold from the data file's "gameCards":
 * <ul>
 * <li>iosQueryGame.do and iosQueryQQGame.do list the cards of type "game" and "qq";
 * <li>iosQueryGameArea.do lists a game card's areas;
 * <li>iosGameRechargeConfirm.do checks an order (card, count, total price, account, balance,
 * stock) and keeps it with the session;
 * <li>iosGameRechargeSubmit.do pays the kept order, confirmed by the trade password and the SMS
 * code or by a V盾 signature of its text (the QR route completes it through SigningEndpoints);
 * <li>iosGameRechargeQuery.do pages the card's orders ("gameOrders").
 * </ul>
 * A card: {cardId, type ("game" or "qq"), goodsName, count (the counts offered: "1-5" or
 * "1-3,5,10"), limit (face value), price (the selling price of one), issuePrice, stock, areas
 * [{area, group}]}. A sale lowers the card's stock and the card's current sub-account by price x
 * count (with a history entry) and writes an order (orderState "33" = 交易成功).
 */
public final class GameEndpoints implements Area {

    private static final String PENDING = "gameOrder";
    static final String[] ORDER_FIELDS = {"limit", "cardId", "orderState", "price", "orderSubmitTime", "count",
        "orderFlowNo", "payAccount", "gameAccount", "goodsName", "tranAmt", "state", "area", "group"};

    @Override
    public void register(Registry endpoints, BankState state) {
        endpoints.secured("iosQueryGame.do", (params, session) -> cards(state, "game"));
        endpoints.secured("iosQueryQQGame.do", (params, session) -> cards(state, "qq"));
        endpoints.secured("iosQueryGameArea.do", (params, session) -> areas(state, params));
        endpoints.secured("iosGameRechargeConfirm.do", (params, session) -> confirm(state, params, session));
        endpoints.secured("iosGameRechargeSubmit.do", (params, session) -> submit(state, params, session));
        endpoints.secured("iosGameRechargeQuery.do", (params, session) -> query(state, params, session));
        SigningEndpoints.addQrSubmit((params, flow, session) -> completeQr(state, params, flow, session));
    }

    /** {} -> iGameTypeList [{goodsName, count, cardId, limit, price, issuePrice}] of the type. */
    static JSONObject cards(BankState state, String type) throws Exception {
        JSONArray rows = new JSONArray();
        JSONArray cards = state.collection("gameCards");
        for (int i = 0; i < cards.length(); i++) {
            JSONObject card = cards.getJSONObject(i);
            if (type.equals(card.optString("type"))) {
                JSONObject row = new JSONObject();
                for (String field : new String[] {"goodsName", "count", "cardId", "limit", "price", "issuePrice"}) {
                    row.put(field, card.optString(field));
                }
                rows.put(row);
            }
        }
        JSONObject reply = Replies.ok();
        reply.put("iGameTypeList", rows);
        return reply;
    }

    /** {cardId} -> iGameTypeList [{area, group}]: the game card's areas (none for a card without). */
    static JSONObject areas(BankState state, Map<String, String> params) throws Exception {
        JSONArray areas = card(state, params.get("cardId")).optJSONArray("areas");
        JSONObject reply = Replies.ok();
        reply.put("iGameTypeList", areas == null ? new JSONArray() : areas);
        return reply;
    }

    /**
     * {cardId, limit, price (price x count), payAccount, goodsName, count, gameAccount,
     * registMedium, accountOpenBank, accountOpenBankName, customerName, issuePrice, area, group (the
     * game's zone; empty for a card without)} -> ec "000000"; the order is kept with the session for
     * the submit.
     */
    static JSONObject confirm(BankState state, Map<String, String> params, Session session) throws Exception {
        JSONObject card = card(state, params.get("cardId"));
        int count = count(card, params.get("count"));
        String gameAccount = params.get("gameAccount") == null ? "" : params.get("gameAccount").trim();
        if (gameAccount.isEmpty()) {
            throw new Refusal("4003", "请输入充值账号");
        }
        if ("qq".equals(card.optString("type")) && !gameAccount.matches("[1-9][0-9]{4,10}")) {
            throw new Refusal("4004", "QQ号码" + gameAccount + "格式不正确");
        }
        BigDecimal total = BankState.amount(card.getString("price")).multiply(BigDecimal.valueOf(count));
        // The app works the total out in float ("28.500002"): it is compared to the cent.
        if (!BankState.money(BankState.amount(String.valueOf(params.get("price")))).equals(BankState.money(total))) {
            throw new Refusal("4005", "商品价格已变更，应付" + BankState.money(total) + "元，请重新下单");
        }
        if (Integer.parseInt(card.optString("stock", "0")) < count) {
            throw new Refusal("4006", card.getString("goodsName") + "库存不足");
        }
        JSONObject account = check(state, session.customer(), params.get("payAccount"), total);

        JSONObject pending = new JSONObject();
        pending.put("cardId", card.getString("cardId"));
        pending.put("count", String.valueOf(count));
        pending.put("gameAccount", gameAccount);
        pending.put("payAccount", account.getString("accountNo"));
        pending.put("total", BankState.money(total));
        pending.put("area", params.get("area") == null ? "" : params.get("area"));
        pending.put("group", params.get("group") == null ? "" : params.get("group"));
        session.put(PENDING, pending);
        return Replies.ok("000000");
    }

    /**
     * The confirm's keys and either {dynamicPass1 (the SMS code), confirmCode (the trade
     * password)} or {signData (the V盾 package), signSrcDataName (the signed text), qrFlag} -> ec
     * "000000" with orderFlowNo, payAmount; the kept order is paid.
     */
    static JSONObject submit(BankState state, Map<String, String> params, Session session) throws Exception {
        JSONObject pending = pending(session, params);
        String signData = params.get("signData");
        if (signData != null && !signData.isEmpty()) {
            checkSignature(session.customer(), signData, params.get("signSrcDataName"));
            checkSignedText(pending, params.get("signSrcDataName"));
        } else {
            if (!state.tradePasswordMatches(session.customer(), params.get("confirmCode"))) {
                throw new Refusal("3001", "交易密码错误，请重新输入");
            }
            if (!session.checkSmsCode(params.get("dynamicPass1"))) {
                throw new Refusal("3002", "短信验证码错误，请重新输入");
            }
        }
        return sell(state, session, pending);
    }

    /**
     * The QR route (QRcodeSubmitActivity's submit, see SigningEndpoints): when the confirmed text
     * names the order kept in this session, the order is paid; otherwise the submit is not this
     * area's (null).
     */
    static JSONObject completeQr(BankState state, Map<String, String> params, JSONObject flow, Session session)
            throws Exception {
        JSONObject pending = (JSONObject) session.get(PENDING);
        String text = flow.getString("signData");
        if (pending == null || params.get("cardId") == null
                || !text.startsWith("付款账号:" + pending.getString("payAccount") + ";")) {
            return null;
        }
        pending(session, params);
        checkSignedText(pending, text);
        return sell(state, session, pending);
    }

    /**
     * {payAccount, beginDate, endDate (yyyyMMdd, or with the time yyyyMMddHHmmss),
     * turnPageBeginPos (from 1; 0 is taken as 1), turnPageShowNum} -> iGameRechargeList: the card's
     * orders in the range, newest first, and turnPageTotalNum. None found: ec "EBLN5001".
     */
    static JSONObject query(BankState state, Map<String, String> params, Session session) throws Exception {
        String payAccount = params.get("payAccount");
        state.requireAccountOf(session.customer(), payAccount);
        String begin = bound(params.get("beginDate"), "000000");
        String end = bound(params.get("endDate"), "235959");
        if (begin.compareTo(end) > 0) {
            throw new Refusal("1003", "查询开始时间不能大于结束时间");
        }
        List<JSONObject> found = new ArrayList<JSONObject>();
        JSONArray orders = state.collection("gameOrders");
        for (int i = 0; i < orders.length(); i++) {
            JSONObject order = orders.getJSONObject(i);
            String time = order.optString("orderSubmitTime");
            if (payAccount.equals(order.optString("payAccount")) && time.compareTo(begin) >= 0
                    && time.compareTo(end) <= 0) {
                found.add(order);
            }
        }
        found.sort((a, b) -> b.optString("orderSubmitTime").compareTo(a.optString("orderSubmitTime")));
        int from = Math.max(1, number(params.get("turnPageBeginPos")));
        int size = Math.max(1, number(params.get("turnPageShowNum")));
        JSONArray rows = new JSONArray();
        for (int i = from - 1; i < Math.min(found.size(), from - 1 + size); i++) {
            JSONObject row = new JSONObject();
            for (String field : ORDER_FIELDS) {
                row.put(field, found.get(i).optString(field));
            }
            rows.put(row);
        }
        JSONObject reply = found.isEmpty() ? Replies.ok("EBLN5001") : Replies.ok();
        if (found.isEmpty()) {
            reply.put("em", "没有查询到符合条件的充值记录");
        }
        reply.put("iGameRechargeList", rows);
        reply.put("turnPageTotalNum", String.valueOf(found.size()));
        return reply;
    }

    /** The order kept by the confirm; the submit must name the same card, count and accounts. */
    private static JSONObject pending(Session session, Map<String, String> params) throws Exception {
        JSONObject pending = (JSONObject) session.get(PENDING);
        if (pending == null) {
            throw new Refusal("4007", "订单已失效，请重新下单");
        }
        for (String key : new String[] {"cardId", "count", "payAccount"}) {
            if (!pending.getString(key).equals(params.get(key))) {
                throw new Refusal("4008", "提交的订单与确认的订单不一致");
            }
        }
        if (!pending.getString("gameAccount").equals(String.valueOf(params.get("gameAccount")).trim())) {
            throw new Refusal("4008", "提交的订单与确认的订单不一致");
        }
        return pending;
    }

    /** Sells the kept order: stock, balance, history and the order record. */
    private static JSONObject sell(BankState state, Session session, JSONObject pending) throws Exception {
        JSONObject card = card(state, pending.getString("cardId"));
        int count = Integer.parseInt(pending.getString("count"));
        if (Integer.parseInt(card.optString("stock", "0")) < count) {
            throw new Refusal("4006", card.getString("goodsName") + "库存不足");
        }
        BigDecimal total = BankState.amount(pending.getString("total"));
        JSONObject account = check(state, session.customer(), pending.getString("payAccount"), total);
        String flowNo = state.nextFlowNo();
        String time = BankState.timestamp();

        JSONObject current = state.currentSubAccount(account);
        BigDecimal balance = BankState.amount(current.getString("balance")).subtract(total);
        BigDecimal available = BankState.amount(current.getString("balanceAvailable")).subtract(total);
        current.put("balance", BankState.money(balance));
        current.put("balanceAvailable", BankState.money(available));
        JSONObject entry = new JSONObject();
        entry.put("transferFlowNo", flowNo);
        entry.put("transferDate", time);
        entry.put("debitCreditCode", "D");
        entry.put("debitAmt", BankState.money(total));
        entry.put("creditAmt", "0.00");
        entry.put("balance", BankState.money(balance));
        entry.put("balanceAvailable", BankState.money(available));
        entry.put("currencyType", "CNY");
        entry.put("opponencyAccount", pending.getString("gameAccount"));
        entry.put("opponencyacctName", card.getString("goodsName"));
        entry.put("noteCode", "GAME");
        entry.put("noteMsg", "qq".equals(card.optString("type")) ? "Q币充值" : "游戏充值");
        entry.put("remark", card.getString("goodsName") + " x" + count);
        entry.put("channelFlag", "2");
        entry.put("transferNode", account.optString("openBranch"));
        entry.put("transferNodeName", account.optString("branchName"));
        state.history(current).put(entry);
        card.put("stock", String.valueOf(Integer.parseInt(card.optString("stock", "0")) - count));

        JSONObject order = new JSONObject();
        order.put("orderFlowNo", flowNo);
        order.put("payAccount", account.getString("accountNo"));
        order.put("cardId", card.getString("cardId"));
        order.put("goodsName", card.getString("goodsName"));
        order.put("limit", card.optString("limit"));
        order.put("price", BankState.money(total));
        order.put("count", String.valueOf(count));
        order.put("gameAccount", pending.getString("gameAccount"));
        order.put("area", pending.getString("area"));
        order.put("group", pending.getString("group"));
        order.put("tranAmt", BankState.money(total));
        order.put("orderSubmitTime", time);
        order.put("orderState", "33");
        order.put("state", "0");
        state.collection("gameOrders").put(order);
        session.remove(PENDING);

        JSONObject reply = Replies.ok("000000");
        reply.put("orderFlowNo", flowNo);
        reply.put("payAmount", BankState.money(total));
        return reply;
    }

    private static JSONObject card(BankState state, String cardId) {
        JSONArray cards = state.collection("gameCards");
        for (int i = 0; i < cards.length(); i++) {
            if (cards.optJSONObject(i).optString("cardId").equals(cardId)) {
                return cards.optJSONObject(i);
            }
        }
        throw new Refusal("4001", "商品" + cardId + "不存在或已下架");
    }

    /** The count asked for, when the card offers it ("1-5" offers 1 to 5; "1-3,5,10" also 5, 10). */
    private static int count(JSONObject card, String text) {
        int count;
        try {
            count = Integer.parseInt(String.valueOf(text).trim());
        } catch (NumberFormatException e) {
            throw new Refusal("4002", "购买数量不正确：" + text);
        }
        for (String part : card.optString("count").split(",")) {
            String[] range = part.trim().split("-");
            int low = Integer.parseInt(range[0].trim());
            int high = Integer.parseInt(range[range.length - 1].trim());
            if (count >= low && count <= high) {
                return count;
            }
        }
        throw new Refusal("4002", card.optString("goodsName") + "不能购买" + count + "份");
    }

    /** The customer's card with a current sub-account that holds the amount. */
    private static JSONObject check(BankState state, JSONObject customer, String payAccount, BigDecimal amount) {
        JSONObject account = state.requireAccountOf(customer, payAccount);
        JSONObject current = state.currentSubAccount(account);
        if (current == null || BankState.amount(current.optString("balanceAvailable")).compareTo(amount) < 0) {
            throw new Refusal("2005", "账户可用余额不足");
        }
        return account;
    }

    /** The signed text must name the order's account and its total price (价格, with or without 元). */
    private static void checkSignedText(JSONObject pending, String text) throws Exception {
        Matcher price = Pattern.compile("价格:([0-9.,]+)元?;").matcher(String.valueOf(text));
        if (!String.valueOf(text).startsWith("付款账号:" + pending.getString("payAccount") + ";") || !price.find()
                || !BankState.money(BankState.amount(price.group(1))).equals(pending.getString("total"))) {
            throw new Refusal("3003", "签名数据与订单不符");
        }
    }

    /**
     * The V盾 route: signData is the V盾's PKCS#7 package (BakApi.buildPackage, hex) of the text;
     * its certificate must be the customer's V盾 and its signature must verify over the text.
     */
    private static void checkSignature(JSONObject customer, String pkg, String text) throws Exception {
        byte[][] parts;
        try {
            parts = SigningEndpoints.unpack(FileManager.hexToBytes(pkg));
        } catch (RuntimeException e) {
            throw new Refusal("1106", "签名数据格式不正确");
        }
        if (!"0000000100".equals(customer.optString("security"))
                || !Arrays.equals(parts[1], SIMHelper.cardCertificate())) {
            throw new Refusal("1107", "签名证书不是该客户的V盾证书");
        }
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(parts[1]));
        Signature verifier = Signature.getInstance(SIMHelper.SIGNATURE_ALGORITHM);
        verifier.initVerify(cert.getPublicKey());
        verifier.update(parts[0]);
        if (!verifier.verify(parts[2]) || text == null || !Arrays.equals(parts[0], text.getBytes())) {
            throw new Refusal("1108", "签名验证失败");
        }
    }

    /** A date as the app sends it (yyyyMMdd, or yyyyMMddHHmmss) as a time bound. */
    private static String bound(String text, String time) {
        if (text != null && text.matches("\\d{8}")) {
            return text + time;
        }
        if (text == null || !text.matches("\\d{14}")) {
            throw new Refusal("1003", "查询日期格式不正确：" + text);
        }
        return text;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            throw new Refusal("1003", "分页参数不正确：" + text);
        }
    }
}
