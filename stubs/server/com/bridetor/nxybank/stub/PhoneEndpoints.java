package com.bridetor.nxybank.stub;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the stand-in for the bank's server, used by the tests and the launcher (not the bank's
 * code). Phone top-up (手机充值), data top-up (流量充值) and the coupons they offer, from the data
 * file's "phoneCarriers" [{code (001/002/003), name (移动/联通/电信), area, prefixes [first 3
 * digits], faceValues {face: price}, flowPackages [{limit, flowNumber, price}]}], records
 * "phoneRecharges" / "flowRecharges" and "coupons":
 * <ul>
 * <li>iosQueryCompanyName.do {phone} -> postFee "segment|area|carrier"; iosQueryPrice.do
 * {companyName (code), limit} -> price; iosShowFlowLimit.do {companyName (name)} -> iFlowReCharge;
 * <li>iosMobileRechargeSubmit.do (ec "000000") and iosFlowRechargeSubmit.do keep the order with
 * the session; iosMobileRechargeConfirm.do and iosMobileFlowRechargeConfirm.do pay it, confirmed
 * by the SMS code and the trade password or by a V盾 signature of its text (the QR route
 * completes a top-up through SigningEndpoints);
 * <li>iosQueryMobileRecharge.do and iosQueryFlowCharge.do page the card's records;
 * iosQueryEffectiveCoupons.do pages the customer's unused coupons valid today.
 * </ul>
 * A payment lowers the card's current sub-account (with a history entry) and writes a record
 * (orderState "33" = 交易成功).
 */
public final class PhoneEndpoints implements Area {

    private static final String PENDING = "phoneOrder";
    private static final String[] MOBILE_FIELDS = {"orderFlowNo", "payAccount", "companyName", "phone", "price",
        "orderSubmitTime", "orderState", "limit", "state"};
    private static final String[] FLOW_FIELDS = {"companyName", "flowNumber", "orderFlowNo", "orderState",
        "orderSubmitTime", "payAccount", "phone", "price"};

    @Override
    public void register(Registry endpoints, BankState state) {
        endpoints.secured("iosQueryCompanyName.do", (params, session) -> {
            JSONObject carrier = carrierOfPhone(state, params.get("phone"));
            return Replies.ok().put("postFee", params.get("phone").substring(0, 7) + "|" + carrier.getString("area")
                    + "|" + carrier.getString("name"));
        });
        endpoints.secured("iosQueryPrice.do", (params, session) ->
                Replies.ok().put("price", price(carrier(state, "code", params.get("companyName")), params.get("limit"))));
        endpoints.secured("iosShowFlowLimit.do", (params, session) ->
                Replies.ok().put("iFlowReCharge", carrier(state, "name", params.get("companyName")).getJSONArray("flowPackages")));
        endpoints.secured("iosMobileRechargeSubmit.do", (params, session) -> mobileSubmit(state, params, session));
        endpoints.secured("iosFlowRechargeSubmit.do", (params, session) -> flowSubmit(state, params, session));
        endpoints.secured("iosMobileRechargeConfirm.do", (params, session) -> confirm(state, params, session, "mobile"));
        endpoints.secured("iosMobileFlowRechargeConfirm.do", (params, session) -> confirm(state, params, session, "flow"));
        endpoints.secured("iosQueryMobileRecharge.do", (params, session) ->
                records(state, params, session, "phoneRecharges", "iReCharge", MOBILE_FIELDS));
        endpoints.secured("iosQueryFlowCharge.do", (params, session) ->
                records(state, params, session, "flowRecharges", "iFlowReCharge", FLOW_FIELDS));
        endpoints.secured("iosQueryEffectiveCoupons.do", (params, session) -> coupons(state, params, session));
        SigningEndpoints.addQrSubmit((params, flow, session) -> {
            JSONObject pending = (JSONObject) session.get(PENDING);
            if (pending == null || !"mobile".equals(pending.getString("kind")) || params.get("phone") == null) {
                return null;
            }
            return pay(state, session, same(pending, params), flow.getString("signData"));
        });
    }

    /**
     * {limit (face), price (the price queried), phone, payAccount, companyName (code), ...} -> ec
     * "000000"; the top-up is kept with the session.
     */
    static JSONObject mobileSubmit(BankState state, Map<String, String> params, Session session) throws Exception {
        JSONObject carrier = carrier(state, "code", params.get("companyName"));
        String price = price(carrier, params.get("limit"));
        if (!price.equals(BankState.money(BankState.amount(String.valueOf(params.get("price")))))) {
            throw new Refusal("5004", "充值价格已变更，应付" + price + "元");
        }
        keep(state, session, params, carrier, "mobile", params.get("limit"), price);
        return Replies.ok("000000");
    }

    /** {limit (package id), phone, payAccount, companyName (carrier name), ...} -> phone, flowNumber, price. */
    static JSONObject flowSubmit(BankState state, Map<String, String> params, Session session) throws Exception {
        JSONObject carrier = carrier(state, "name", params.get("companyName"));
        JSONArray packages = carrier.getJSONArray("flowPackages");
        for (int i = 0; i < packages.length(); i++) {
            JSONObject flowPackage = packages.getJSONObject(i);
            if (flowPackage.getString("limit").equals(params.get("limit"))) {
                keep(state, session, params, carrier, "flow", flowPackage.getString("flowNumber"), flowPackage.getString("price"));
                return Replies.ok().put("phone", params.get("phone")).put("flowNumber", flowPackage.getString("flowNumber"))
                        .put("price", flowPackage.getString("price"));
            }
        }
        throw new Refusal("5003", carrier.getString("name") + "没有该流量套餐");
    }

    /**
     * The kept order of that kind (payAccount, phone and price as kept) with {dynamicPass1 (the SMS
     * code), confirmCode (the trade password)} or {signData (the V盾 package), signSrcDataName (its
     * text)} -> ec "0" with orderFlowNo; the order is paid.
     */
    static JSONObject confirm(BankState state, Map<String, String> params, Session session, String kind) throws Exception {
        JSONObject pending = (JSONObject) session.get(PENDING);
        if (pending == null || !kind.equals(pending.getString("kind"))) {
            throw new Refusal("5006", "订单已失效，请重新充值");
        }
        same(pending, params);
        String signData = params.get("signData");
        if (signData != null && !signData.isEmpty()) {
            String text = String.valueOf(params.get("signSrcDataName"));
            if (!Arrays.equals(SigningEndpoints.verifiedContent(session.customer(), signData), text.getBytes())) {
                throw new Refusal("1108", "签名验证失败");
            }
            return pay(state, session, pending, text);
        }
        if (!state.tradePasswordMatches(session.customer(), params.get("confirmCode"))) {
            throw new Refusal("3001", "交易密码错误，请重新输入");
        }
        if (!session.checkSmsCode(params.get("dynamicPass1"))) {
            throw new Refusal("3002", "短信验证码错误，请重新输入");
        }
        return pay(state, session, pending, null);
    }

    /** The number's carrier must be the order's; the card must be the customer's. */
    private static void keep(BankState state, Session session, Map<String, String> params, JSONObject carrier,
            String kind, String limit, String price) throws Exception {
        if (carrierOfPhone(state, params.get("phone")) != carrier) {
            throw new Refusal("5005", "手机号码" + params.get("phone") + "不是" + carrier.getString("name") + "号码");
        }
        state.requireAccountOf(session.customer(), params.get("payAccount"));
        session.put(PENDING, new JSONObject().put("kind", kind).put("phone", params.get("phone"))
                .put("payAccount", params.get("payAccount")).put("companyName", carrier.getString("name"))
                .put("limit", limit).put("price", price));
    }

    /** The confirm must name the kept order's card, number and price (with or without ¥ or 元). */
    private static JSONObject same(JSONObject pending, Map<String, String> params) throws Exception {
        String price = String.valueOf(params.get("price")).replace("¥", "").replace("元", "");
        if (!pending.getString("payAccount").equals(params.get("payAccount"))
                || !pending.getString("phone").equals(params.get("phone"))
                || !pending.getString("price").equals(BankState.money(BankState.amount(price)))) {
            throw new Refusal("5007", "提交的订单与确认的订单不一致");
        }
        return pending;
    }

    /** Pays the kept order: balance, history and record; a signed text must name its card and price. */
    private static JSONObject pay(BankState state, Session session, JSONObject pending, String signedText)
            throws Exception {
        BigDecimal amount = BankState.amount(pending.getString("price"));
        if (signedText != null) {
            Matcher price = Pattern.compile("价格:([0-9.,]+)元?;").matcher(signedText);
            if (!signedText.startsWith("付款账号:" + pending.getString("payAccount") + ";")
                    || !signedText.contains(pending.getString("phone")) || !price.find()
                    || BankState.amount(price.group(1)).compareTo(amount) != 0) {
                throw new Refusal("3003", "签名数据与订单不符");
            }
        }
        JSONObject account = state.requireAccountOf(session.customer(), pending.getString("payAccount"));
        JSONObject current = state.currentSubAccount(account);
        if (current == null || BankState.amount(current.getString("balanceAvailable")).compareTo(amount) < 0) {
            throw new Refusal("2005", "账户可用余额不足");
        }
        boolean mobile = "mobile".equals(pending.getString("kind"));
        String flowNo = state.nextFlowNo();
        String time = BankState.timestamp();
        BigDecimal balance = BankState.amount(current.getString("balance")).subtract(amount);
        BigDecimal available = BankState.amount(current.getString("balanceAvailable")).subtract(amount);
        current.put("balance", BankState.money(balance)).put("balanceAvailable", BankState.money(available));
        state.history(current).put(new JSONObject().put("transferFlowNo", flowNo).put("transferDate", time)
                .put("debitCreditCode", "D").put("debitAmt", BankState.money(amount)).put("creditAmt", "0.00")
                .put("balance", BankState.money(balance)).put("balanceAvailable", BankState.money(available))
                .put("currencyType", "CNY").put("opponencyAccount", pending.getString("phone"))
                .put("opponencyacctName", pending.getString("companyName")).put("noteCode", "PHONE")
                .put("noteMsg", mobile ? "手机充值" : "流量充值").put("remark", pending.getString("limit"))
                .put("channelFlag", "2").put("transferNode", account.optString("openBranch"))
                .put("transferNodeName", account.optString("branchName")));
        JSONObject record = new JSONObject().put("orderFlowNo", flowNo).put("payAccount", pending.getString("payAccount"))
                .put("companyName", pending.getString("companyName")).put("phone", pending.getString("phone"))
                .put("price", BankState.money(amount)).put("orderSubmitTime", time).put("orderState", "33")
                .put(mobile ? "limit" : "flowNumber", pending.getString("limit")).put("state", "0");
        state.collection(mobile ? "phoneRecharges" : "flowRecharges").put(record);
        session.remove(PENDING);
        return Replies.ok().put("orderFlowNo", flowNo).put("payAmount", BankState.money(amount));
    }

    /**
     * {payAccount, beginDate, endDate (yyyyMMddHHmmss), turnPageBeginPos (from 1), turnPageShowNum}
     * -> the card's records in the range, newest first, and turnPageTotalNum.
     */
    static JSONObject records(BankState state, Map<String, String> params, Session session, String collection,
            String key, String[] fields) throws Exception {
        String payAccount = params.get("payAccount");
        state.requireAccountOf(session.customer(), payAccount);
        String begin = String.valueOf(params.get("beginDate"));
        String end = String.valueOf(params.get("endDate"));
        if (!begin.matches("\\d{14}") || !end.matches("\\d{14}") || begin.compareTo(end) > 0) {
            throw new Refusal("1003", "查询日期不正确");
        }
        List<JSONObject> found = new ArrayList<JSONObject>();
        JSONArray all = state.collection(collection);
        for (int i = 0; i < all.length(); i++) {
            JSONObject record = all.getJSONObject(i);
            String time = record.optString("orderSubmitTime");
            if (payAccount.equals(record.optString("payAccount")) && time.compareTo(begin) >= 0 && time.compareTo(end) <= 0) {
                found.add(record);
            }
        }
        found.sort((a, b) -> b.optString("orderSubmitTime").compareTo(a.optString("orderSubmitTime")));
        return Replies.ok().put(key, page(found, params, fields)).put("turnPageTotalNum", String.valueOf(found.size()));
    }

    /** {turnPageBeginPos, turnPageShowNum} -> effectiveCouponsList: the customer's unused coupons valid today. */
    static JSONObject coupons(BankState state, Map<String, String> params, Session session) throws Exception {
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        String customerId = session.customer().optString("customerId");
        List<JSONObject> found = new ArrayList<JSONObject>();
        JSONArray coupons = state.collection("coupons");
        for (int i = 0; i < coupons.length(); i++) {
            JSONObject coupon = coupons.getJSONObject(i);
            if (customerId.equals(coupon.optString("customerId")) && "0".equals(coupon.optString("status"))
                    && coupon.optString("beginTime").compareTo(today) <= 0 && coupon.optString("endTime").compareTo(today) >= 0) {
                found.add(coupon);
            }
        }
        String[] fields = {"couponsNo", "securityCode", "amt", "custType", "beginTime", "endTime"};
        return Replies.ok().put("effectiveCouponsList", page(found, params, fields))
                .put("turnPageTotalNum", String.valueOf(found.size()));
    }

    private static JSONArray page(List<JSONObject> found, Map<String, String> params, String[] fields) throws Exception {
        int from, size;
        try {
            from = Math.max(1, Integer.parseInt(params.get("turnPageBeginPos").trim()));
            size = Math.max(1, Integer.parseInt(params.get("turnPageShowNum").trim()));
        } catch (RuntimeException e) {
            throw new Refusal("1003", "分页参数不正确");
        }
        JSONArray rows = new JSONArray();
        for (int i = from - 1; i < Math.min(found.size(), from - 1 + size); i++) {
            JSONObject row = new JSONObject();
            for (String field : fields) {
                row.put(field, found.get(i).optString(field));
            }
            rows.put(row);
        }
        return rows;
    }

    /** The carrier whose field (code or name) is value. */
    private static JSONObject carrier(BankState state, String field, String value) throws Exception {
        JSONArray carriers = state.collection("phoneCarriers");
        for (int i = 0; i < carriers.length(); i++) {
            if (carriers.getJSONObject(i).getString(field).equals(value)) {
                return carriers.getJSONObject(i);
            }
        }
        throw new Refusal("5002", "运营商" + value + "不存在");
    }

    /** The carrier of an 11-digit number, by its first 3 digits. */
    private static JSONObject carrierOfPhone(BankState state, String phone) throws Exception {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Refusal("5001", "手机号码格式不正确");
        }
        JSONArray carriers = state.collection("phoneCarriers");
        for (int i = 0; i < carriers.length(); i++) {
            JSONArray prefixes = carriers.getJSONObject(i).getJSONArray("prefixes");
            for (int j = 0; j < prefixes.length(); j++) {
                if (phone.startsWith(prefixes.getString(j))) {
                    return carriers.getJSONObject(i);
                }
            }
        }
        throw new Refusal("5001", "暂不支持为" + phone + "充值");
    }

    /** The carrier's price of a face value ("10.00" or "10"). */
    private static String price(JSONObject carrier, String limit) throws Exception {
        String face;
        try {
            face = BankState.amount(limit).stripTrailingZeros().toPlainString();
        } catch (RuntimeException e) {
            throw new Refusal("5002", "充值面值不正确");
        }
        String price = carrier.getJSONObject("faceValues").optString(face, null);
        if (price == null) {
            throw new Refusal("5002", carrier.getString("name") + "不支持" + face + "元面值");
        }
        return price;
    }
}
