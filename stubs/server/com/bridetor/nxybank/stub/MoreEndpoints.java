package com.bridetor.nxybank.stub;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the stand-in for the bank's server, used by the tests and the launcher (not the bank's
 * code). The "more" area: bank notices, coupons, limits, the branch finder and the personal
 * settings (transaction and login password, nickname, reserved message, account protection),
 * with the captcha image that the password screens show.
 *
 * <p>Data file: "bulletins" [{messageId, messageTitle, messageTime (yyyyMMddHHmmss),
 * messageContent (HTML)}], newest first; "coupons" [{customerId, couponsNo, securityCode, amt,
 * custType, beginTime, endTime (yyyyMMdd), status ("0" unused)}]; "limits" [{customerId,
 * "iSafeLimit" [...], "iCstLimit" [...], "iAccLimit" [...]}] in the reply's own form;
 * "branches" [{memberBankId, name, address, latitude, longitude, telephone, businessHours}].
 * The customer's nickname is its customerAlias, the reserved message its customerMessage ("null"
 * when none), the account protection its accountProtect ("true"/"false", "false" when absent).
 */
public final class MoreEndpoints implements Area {

    /** The session key of the captcha code last drawn for that session. */
    static final String CAPTCHA = "more.captcha";
    /** The session key of the code of the last picture drawn (this one or generateImage.do's), checked or not. */
    static final String LAST_PICTURE = "captcha.lastPicture";
    /** A transaction password: 6 to 18 letters and digits, neither all digits nor all letters. */
    static final String TRADE_PASSWORD = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$";
    /** A login password: 6 to 20 characters with a letter and a digit. */
    static final String LOGIN_PASSWORD = "^(?=.*[0-9])(?=.*[a-zA-Z]).{6,20}$";

    private static final Random RANDOM = new Random();

    @Override
    public void register(Registry endpoints, BankState state) {
        endpoints.secured("iosBankNoticeQuery.do", (params, session) -> bulletins(state));
        endpoints.secured("iosQueryCoupons.do", (params, session) -> coupons(state, params, session));
        endpoints.secured("iosLimitSettingStep1.do", (params, session) -> limits(state, session));
        endpoints.open("QueryBankSiteInfo.do", (params, session) -> branches(state, params));
        endpoints.raw("VerifyImage4Ipad", (query, session) -> captchaImage(session));
        endpoints.secured("iosTransPwdModify.do", (params, session) -> tradePassword(state, params, session));
        endpoints.secured("iosLogonPwdModify.do", (params, session) -> loginPassword(state, params, session));
        endpoints.secured("iosCustAliasSetting.do", (params, session) -> nickname(params, session));
        endpoints.secured("iosCustSetting.do", (params, session) -> reservedMessage(params, session));
        endpoints.secured("iosFindAccountProtect.do", (params, session) -> protection(session));
        endpoints.secured("iosAccountProtectModif.do", (params, session) -> changeProtection(params, session));
    }

    /**
     * Whether typed is the captcha last drawn for this session. A code serves one check, right or
     * wrong, so the app shows a new image after each try.
     */
    public static boolean checkCaptcha(Session session, String typed) {
        Object code = session.remove(CAPTCHA);
        return code != null && typed != null && code.toString().equalsIgnoreCase(typed.trim());
    }

    /** No params -> iBankNotice [{messageTitle, messageId, messageTime, messageContent}]. */
    static JSONObject bulletins(BankState state) throws Exception {
        JSONArray rows = new JSONArray();
        JSONArray bulletins = state.collection("bulletins");
        for (int i = 0; i < bulletins.length(); i++) {
            JSONObject bulletin = bulletins.getJSONObject(i);
            JSONObject row = new JSONObject();
            for (String field : new String[] {"messageTitle", "messageId", "messageTime", "messageContent"}) {
                row.put(field, bulletin.optString(field, ""));
            }
            rows.put(row);
        }
        JSONObject reply = Replies.ok();
        reply.put("iBankNotice", rows);
        return reply;
    }

    /**
     * {turnPageBeginPos (from 1), turnPageShowNum} -> couponsList: that page of the customer's
     * coupons, with turnPageTotalNum.
     */
    static JSONObject coupons(BankState state, Map<String, String> params, Session session)
            throws Exception {
        String customerId = session.customer().optString("customerId");
        List<JSONObject> mine = new ArrayList<JSONObject>();
        JSONArray coupons = state.collection("coupons");
        for (int i = 0; i < coupons.length(); i++) {
            if (customerId.equals(coupons.getJSONObject(i).optString("customerId"))) {
                mine.add(coupons.getJSONObject(i));
            }
        }
        int begin = number(params.get("turnPageBeginPos"), "turnPageBeginPos");
        int count = number(params.get("turnPageShowNum"), "turnPageShowNum");
        if (begin < 1 || count < 1) {
            throw new Refusal("1101", "翻页参数不正确");
        }
        JSONArray rows = new JSONArray();
        for (int i = begin - 1; i < mine.size() && i < begin - 1 + count; i++) {
            JSONObject coupon = mine.get(i);
            JSONObject row = new JSONObject();
            for (String field : new String[] {"couponsNo", "securityCode", "custType", "beginTime",
                "endTime", "status"}) {
                row.put(field, coupon.optString(field, ""));
            }
            row.put("amt", BankState.money(BankState.amount(coupon.getString("amt"))));
            rows.put(row);
        }
        JSONObject reply = Replies.ok();
        reply.put("turnPageTotalNum", String.valueOf(mine.size()));
        reply.put("couponsList", rows);
        return reply;
    }

    /** No params -> the customer's iSafeLimit, iCstLimit and iAccLimit (amounts as "50000.00"). */
    static JSONObject limits(BankState state, Session session) throws Exception {
        JSONObject customer = session.customer();
        JSONObject mine = null;
        JSONArray limits = state.collection("limits");
        for (int i = 0; i < limits.length(); i++) {
            if (customer.optString("customerId").equals(limits.getJSONObject(i).optString("customerId"))) {
                mine = limits.getJSONObject(i);
            }
        }
        if (mine == null) {
            throw new Refusal("1201", "未查询到客户的限额信息");
        }
        JSONObject reply = Replies.ok();
        for (String list : new String[] {"iSafeLimit", "iCstLimit", "iAccLimit"}) {
            JSONArray rows = new JSONArray();
            JSONArray source = mine.optJSONArray(list);
            for (int i = 0; source != null && i < source.length(); i++) {
                JSONObject row = new JSONObject(source.getJSONObject(i).toString());
                for (String amount : new String[] {"singleLimit", "dayMax"}) {
                    if (row.has(amount)) {
                        row.put(amount, BankState.money(BankState.amount(row.getString(amount))));
                    }
                }
                if (row.has("accountNo")) {
                    state.requireAccountOf(customer, row.getString("accountNo"));
                }
                rows.put(row);
            }
            reply.put(list, rows);
        }
        return reply;
    }

    /**
     * {queryType "1", memberBankId, longitude, latitude, queryCount} -> the bank's queryCount
     * branches nearest the point, nearest first, each {name, address, latitude, longitude,
     * telephone, businessHours, distance (whole metres)}; empty when the bank has none. The reply
     * body is that bare JSON array (the branch finder's own channel reads a list); a refusal is
     * the usual {ec, em} object.
     */
    static JSONObject branches(BankState state, Map<String, String> params) throws Exception {
        if (!"1".equals(params.get("queryType"))) {
            throw new Refusal("1301", "不支持的网点查询方式");
        }
        final double latitude = degrees(params.get("latitude"), "latitude", 90);
        final double longitude = degrees(params.get("longitude"), "longitude", 180);
        int count = number(params.get("queryCount"), "queryCount");
        String bank = params.get("memberBankId");
        List<JSONObject> found = new ArrayList<JSONObject>();
        JSONArray branches = state.collection("branches");
        for (int i = 0; i < branches.length(); i++) {
            JSONObject branch = branches.getJSONObject(i);
            if (branch.optString("memberBankId").equals(bank)) {
                JSONObject row = new JSONObject();
                for (String field : new String[] {"name", "address", "latitude", "longitude",
                    "telephone", "businessHours"}) {
                    row.put(field, branch.optString(field, ""));
                }
                row.put("distance", String.valueOf(Math.round(metres(latitude, longitude,
                        branch.getDouble("latitude"), branch.getDouble("longitude")))));
                found.add(row);
            }
        }
        Collections.sort(found, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Long.compare(Long.parseLong(a.optString("distance")),
                        Long.parseLong(b.optString("distance")));
            }
        });
        final JSONArray rows = new JSONArray();
        for (int i = 0; i < found.size() && i < count; i++) {
            rows.put(found.get(i));
        }
        // The transport writes a reply's toString(): this one is the array itself.
        return new JSONObject() {
            @Override
            public String toString() {
                return rows.toString();
            }
        };
    }

    /** A PNG of a new 4-digit code, kept in the session for the next check. */
    static RawEndpoint.Reply captchaImage(Session session) throws Exception {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        session.put(CAPTCHA, code);
        session.put(LAST_PICTURE, code);
        System.out.println("[bank-server] captcha for session " + session.id + ": " + code);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(draw(code), "png", png);
        return new RawEndpoint.Reply("image/png", png.toByteArray());
    }

    /**
     * {oldPassword, newPassword, reNewPassword, versionId, deviceType, checkCode, deviceId}: checks
     * the captcha (ec -1), the old transaction password, then the new one, and changes it.
     */
    static JSONObject tradePassword(BankState state, Map<String, String> params, Session session)
            throws Exception {
        if (!checkCaptcha(session, params.get("checkCode"))) {
            throw new Refusal("-1", "验证码错误，请重新输入");
        }
        JSONObject customer = session.customer();
        if (!state.tradePasswordMatches(customer, params.get("oldPassword"))) {
            throw new Refusal("1401", "原交易密码错误");
        }
        String password = checkNewPassword(params.get("oldPassword"), params.get("newPassword"),
                params.get("reNewPassword"), TRADE_PASSWORD, "交易");
        customer.put("tradePassword", password);
        return Replies.ok();
    }

    /**
     * {oldPassowrd (sic, as the app sends it), newPassword, reNewPassword, versionId, checkCode,
     * deviceId}: checks the captcha (ec -1), the old login password, then the new one, and
     * changes it.
     */
    static JSONObject loginPassword(BankState state, Map<String, String> params, Session session)
            throws Exception {
        if (!checkCaptcha(session, params.get("checkCode"))) {
            throw new Refusal("-1", "验证码错误，请重新输入");
        }
        JSONObject customer = session.customer();
        if (!state.passwordMatches(customer, params.get("oldPassowrd"))) {
            throw new Refusal("1402", "原登录密码错误");
        }
        String password = checkNewPassword(params.get("oldPassowrd"), params.get("newPassword"),
                params.get("reNewPassword"), LOGIN_PASSWORD, "登录");
        customer.put("password", password);
        return Replies.ok();
    }

    /**
     * {} -> customerAlias (the nickname, "null" when none); {customerAlias} -> sets it (4 to 20
     * characters, not all digits, not only symbols) and echoes it.
     */
    static JSONObject nickname(Map<String, String> params, Session session) throws Exception {
        JSONObject customer = session.customer();
        String alias = params.get("customerAlias");
        if (alias != null) {
            alias = alias.trim();
            if (alias.matches("[0-9]*")) {
                throw new Refusal("1501", "昵称不能为纯数字");
            }
            if (!alias.matches("^(?![^a-zA-Z0-9]+$).{4,20}$")) {
                throw new Refusal("1502", "昵称格式不正确");
            }
            customer.put("customerAlias", alias);
        }
        JSONObject reply = Replies.ok();
        reply.put("customerAlias", customer.optString("customerAlias", "null"));
        return reply;
    }

    /** {settingValue} -> sets the reserved message (letters, digits, Chinese) and echoes it. */
    static JSONObject reservedMessage(Map<String, String> params, Session session) throws Exception {
        String message = params.get("settingValue");
        if (message == null || message.isEmpty()) {
            throw new Refusal("1601", "预留信息不能为空");
        }
        if (!message.matches("[0-9A-Za-z\\u4e00-\\u9fa5]{1,33}")) {
            throw new Refusal("1602", "预留信息只能包含汉字、字母和数字");
        }
        session.customer().put("customerMessage", message);
        JSONObject reply = Replies.ok();
        reply.put("settingValue", message);
        return reply;
    }

    /** {} -> settingValue: "true" when account protection is on, else "false". */
    static JSONObject protection(Session session) throws Exception {
        JSONObject reply = Replies.ok();
        reply.put("settingValue", protectionOf(session.customer()));
        return reply;
    }

    /** {settingValue, flag}: "true" turns account protection on, "false" off; echoes settingValue. */
    static JSONObject changeProtection(Map<String, String> params, Session session) throws Exception {
        String value = params.get("settingValue");
        if (!"true".equals(value) && !"false".equals(value)) {
            throw new Refusal("1701", "账号保护设置值不正确");
        }
        if (value.equals(protectionOf(session.customer()))) {
            throw new Refusal("1702", "true".equals(value) ? "账号保护已开启" : "账号保护已关闭");
        }
        session.customer().put("accountProtect", value);
        JSONObject reply = Replies.ok();
        reply.put("settingValue", value);
        return reply;
    }

    private static String protectionOf(JSONObject customer) {
        return "true".equals(customer.optString("accountProtect")) ? "true" : "false";
    }

    private static String checkNewPassword(String old, String password, String again, String rule,
            String kind) {
        if (password == null || !password.equals(again)) {
            throw new Refusal("1403", "两次输入的新" + kind + "密码不一致");
        }
        if (!password.matches(rule)) {
            throw new Refusal("1404", "新" + kind + "密码格式不正确");
        }
        if (password.equals(old)) {
            throw new Refusal("1405", "新" + kind + "密码不能与原密码相同");
        }
        return password;
    }

    private static int number(String text, String name) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            throw new Refusal("1001", "参数" + name + "不正确：" + text);
        }
    }

    private static double degrees(String text, String name, double limit) {
        double value;
        try {
            value = new BigDecimal(text.trim()).doubleValue();
        } catch (RuntimeException e) {
            throw new Refusal("1303", "定位坐标" + name + "不正确：" + text);
        }
        if (Math.abs(value) > limit) {
            throw new Refusal("1303", "定位坐标" + name + "不正确：" + text);
        }
        return value;
    }

    /** The great-circle distance in metres between two points given in degrees. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2)
                + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Digits 0-9 as 5x7 dot patterns, one string of rows per digit. */
    private static final String[] DIGITS = {
        "01110100011001110101110011000101110", "00100011000010000100001000010001110",
        "01110100010000100010001000100011111", "11111000100010000010000011000101110",
        "00010001100101010010111110001000010", "11111100001111000001000011000101110",
        "00110010001000011110100011000101110", "11111000010001000100010000100001000",
        "01110100011000101110100011000101110", "01110100011000101111000010001001100",
    };

    /** The code drawn in dark dots of 4x4 pixels on a light ground, each digit shifted a little. */
    private static BufferedImage draw(String code) {
        int scale = 4;
        BufferedImage image = new BufferedImage(code.length() * 7 * scale + 2 * scale, 11 * scale,
                BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, RANDOM.nextInt(8) == 0 ? 0xc8c8c8 : 0xf0f0f0);
            }
        }
        for (int d = 0; d < code.length(); d++) {
            String dots = DIGITS[code.charAt(d) - '0'];
            int left = scale + d * 7 * scale;
            int top = scale + RANDOM.nextInt(3) * scale / 2;
            for (int i = 0; i < dots.length(); i++) {
                if (dots.charAt(i) == '1') {
                    for (int x = 0; x < scale; x++) {
                        for (int y = 0; y < scale; y++) {
                            image.setRGB(left + (i % 5) * scale + x, top + (i / 5) * scale + y, 0x203060);
                        }
                    }
                }
            }
        }
        return image;
    }
}
