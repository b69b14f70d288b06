package com.bridetor.nxybank.stub;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

import com.mitavik.bakapp.FileManager;
import com.mitavik.bakapp.SIMHelper;

/**
 * Part of the stand-in for the bank's server, used by the tests and the launcher (not the bank's
 * code). Movie tickets (电影票), from the data file's "movieCities", "movieActivity", "cinemas",
 * "movies", "moviePlans" and "movieOrders":
 * <ul>
 * <li>iosMovieCityQuery.do, iosMovieActivityQuery.do, iosCinemaQuery.do, iosCinemaIdQuery.do: the
 * cities of the bank's branch, the running bank offer (stt), a city's cinemas, a cinema by name;
 * <li>iosMovieListQuery.do, iosMovieDetailQuery.do, iosMoviePlanQuery.do, iosQuerySeats.do: the
 * movies a cinema shows, a movie's intro, its show times there, a show's seats (their answers in
 * reMessage, URL-encoded JSON, as the app reads them); the posters are GET moviePoster?movieId=;
 * <li>iosOrderSubmit.do locks the chosen seats for the customer (15 minutes) under a new orderId;
 * <li>iosOrderConfirm.do pays the locked order, confirmed by the trade password and the SMS code or
 * by a V盾 signature (the QR route completes it through SigningEndpoints): the account's balance
 * goes down, the seats are sold, the order is written to "movieOrders";
 * <li>iosOrderDetailQuery.do pages the account's orders.
 * </ul>
 * A cinema: {cinemaId, cinemaFlag, cinemaName, cinemaAddress, cityName, activity ("1" = takes part
 * in the bank offer), halls [{hallName, rows}]}; a hall row is a string of 'A' (a seat), 'L' and
 * 'R' (the halves of a couple seat) and '_' (an aisle): seatRow is the row, seatCol the seat's
 * number in its row, seatNo "row-col". A plan (show): {planId, cinemaId, movieId, day (days from
 * today), time, hallName, screenType, language, price, sold [seatNo]}. In a cinema of the offer
 * every ticket costs the offer's bankPrice.
 */
public final class MovieEndpoints implements Area {

    private static final long LOCK_MILLIS = 15 * 60 * 1000L;
    static final String[] ORDER_FIELDS = {"orderFlowNo", "payAccount", "unitPrice", "orderSubmitTime", "price",
        "movieName", "orderId", "featureTime", "seatInfo", "cinemaName", "orderState", "count", "state", "mobile"};
    private static final String[] MOVIE_FIELDS = {"movieId", "movieName", "has2D", "has3D", "publishTime",
        "minPrice", "minVipPrice", "score", "actor", "director", "country", "hot_priority", "movieType",
        "movieLength", "hot", "hot_planCount"};

    @Override
    public void register(Registry endpoints, BankState state) {
        endpoints.secured("iosMovieCityQuery.do", (params, session) -> cities(state, params));
        endpoints.secured("iosMovieActivityQuery.do", (params, session) -> offer(state));
        endpoints.secured("iosCinemaQuery.do", (params, session) -> cinemas(state, params));
        endpoints.secured("iosCinemaIdQuery.do", (params, session) -> cinemaByName(state, params));
        endpoints.secured("iosMovieListQuery.do", (params, session) -> movies(state, params));
        endpoints.secured("iosMovieDetailQuery.do", (params, session) -> detail(state, params));
        endpoints.secured("iosMoviePlanQuery.do", (params, session) -> plans(state, params));
        endpoints.secured("iosQuerySeats.do", (params, session) -> seats(state, params));
        endpoints.secured("iosOrderSubmit.do", (params, session) -> submit(state, params, session));
        endpoints.secured("iosOrderConfirm.do", (params, session) -> confirm(state, params, session));
        endpoints.secured("iosOrderDetailQuery.do", (params, session) -> orders(state, params, session));
        endpoints.raw("moviePoster", (query, session) -> poster(state, query.get("movieId")));
        SigningEndpoints.addQrSubmit((params, flow, session) -> completeQr(state, params, flow, session));
    }

    /** {branchId (the app id's first 4 digits)} -> iMovieCity [{cityName}] of that branch. */
    static JSONObject cities(BankState state, Map<String, String> params) throws Exception {
        JSONArray rows = new JSONArray();
        JSONArray cities = state.collection("movieCities");
        for (int i = 0; i < cities.length(); i++) {
            if (cities.getJSONObject(i).optString("branchId").equals(params.get("branchId"))) {
                rows.put(new JSONObject().put("cityName", cities.getJSONObject(i).getString("cityName")));
            }
        }
        return Replies.ok().put("iMovieCity", rows);
    }

    /** {} -> stt: the running bank offer's number ("" when there is none). */
    static JSONObject offer(BankState state) throws Exception {
        JSONObject offer = state.root().optJSONObject("movieActivity");
        return Replies.ok().put("stt", offer == null ? "" : offer.optString("stt"));
    }

    /**
     * {cityName, stt} -> iCinemaTemp [{cinemaName, cinemaAddress, activityStt}]: the city's
     * cinemas; activityStt "0" when the cinema takes part in the offer stt, else "1".
     */
    static JSONObject cinemas(BankState state, Map<String, String> params) throws Exception {
        JSONObject offer = state.root().optJSONObject("movieActivity");
        boolean running = offer != null && offer.optString("stt").equals(params.get("stt"));
        JSONArray rows = new JSONArray();
        JSONArray cinemas = state.collection("cinemas");
        for (int i = 0; i < cinemas.length(); i++) {
            JSONObject cinema = cinemas.getJSONObject(i);
            if (cinema.optString("cityName").equals(params.get("cityName"))) {
                rows.put(new JSONObject().put("cinemaName", cinema.getString("cinemaName"))
                        .put("cinemaAddress", cinema.getString("cinemaAddress"))
                        .put("activityStt", running && "1".equals(cinema.optString("activity")) ? "0" : "1"));
            }
        }
        return Replies.ok().put("iCinemaTemp", rows);
    }

    /** {cinemaName} -> cinemaId1, cinemaAddress, cinemaName, cinemaFlag. */
    static JSONObject cinemaByName(BankState state, Map<String, String> params) throws Exception {
        JSONArray cinemas = state.collection("cinemas");
        for (int i = 0; i < cinemas.length(); i++) {
            JSONObject cinema = cinemas.getJSONObject(i);
            if (cinema.getString("cinemaName").equals(params.get("cinemaName"))) {
                return Replies.ok().put("cinemaId1", cinema.getString("cinemaId"))
                        .put("cinemaAddress", cinema.getString("cinemaAddress"))
                        .put("cinemaName", cinema.getString("cinemaName"))
                        .put("cinemaFlag", cinema.getString("cinemaFlag"));
            }
        }
        throw new Refusal("5001", "影院" + params.get("cinemaName") + "不存在");
    }

    /** {cinemaId, ...} -> reMessage {movies [...]}: the movies with shows still to come there. */
    static JSONObject movies(BankState state, Map<String, String> params) throws Exception {
        Set<String> showing = new LinkedHashSet<String>();
        for (JSONObject plan : comingPlans(state, params.get("cinemaId"), null)) {
            showing.add(plan.getString("movieId"));
        }
        JSONArray rows = new JSONArray();
        for (String movieId : showing) {
            JSONObject movie = movie(state, movieId);
            JSONObject row = new JSONObject();
            for (String field : MOVIE_FIELDS) {
                row.put(field, movie.optString(field));
            }
            String poster = posterUrl(movieId);
            row.put("pathVerticalS", poster).put("pathSquare", poster).put("pathHorizonB", poster);
            rows.put(row);
        }
        return encoded(new JSONObject().put("movies", rows));
    }

    /** {movieId, cinemaFlag} -> reMessage {movie: the movie's JSON as text, with intro}. */
    static JSONObject detail(BankState state, Map<String, String> params) throws Exception {
        JSONObject movie = movie(state, params.get("movieId"));
        JSONObject inner = new JSONObject().put("movieId", movie.getString("movieId"))
                .put("movieName", movie.getString("movieName")).put("intro", movie.optString("intro"));
        return encoded(new JSONObject().put("movie", inner.toString()));
    }

    /**
     * {cinemaId, movieId, cinemaFlag, ...} -> activityFlag ("1" when the cinema is in the offer),
     * bankPrice, actNo, systemTime and reMessage {plans [{featureTime, screenType, hallName, price,
     * planId, language}]}: the movie's shows to come there, by time.
     */
    static JSONObject plans(BankState state, Map<String, String> params) throws Exception {
        JSONObject cinema = cinema(state, params.get("cinemaId"));
        JSONArray rows = new JSONArray();
        for (JSONObject plan : comingPlans(state, cinema.getString("cinemaId"), params.get("movieId"))) {
            rows.put(new JSONObject().put("featureTime", featureTime(plan)).put("screenType", plan.optString("screenType"))
                    .put("hallName", plan.optString("hallName")).put("price", plan.getString("price"))
                    .put("planId", plan.getString("planId")).put("language", plan.optString("language")));
        }
        JSONObject offer = offerOf(state, cinema);
        JSONObject reply = encoded(new JSONObject().put("plans", rows));
        reply.put("activityFlag", offer == null ? "0" : "1");
        reply.put("bankPrice", offer == null ? "" : offer.getString("bankPrice"));
        reply.put("actNo", offer == null ? "" : offer.getString("actNo"));
        reply.put("systemTime", new SimpleDateFormat("yyyyMMddHH:mm:ss").format(new Date()));
        return reply;
    }

    /**
     * {cinemaFlag, planId} -> reMessage {error "OK", seats [{seatRow, seatCol, graphRow, graphCol,
     * seatNo, seatState ("0" free, "1" sold or held by an unpaid order), seatType ("1" couple),
     * isLoverL}]}.
     */
    static JSONObject seats(BankState state, Map<String, String> params) throws Exception {
        JSONObject plan = findPlan(state, params.get("planId"));
        if (plan == null) {
            return encoded(new JSONObject().put("error", "场次" + params.get("planId") + "不存在"));
        }
        Set<String> taken = taken(state, plan);
        JSONArray rows = new JSONArray();
        for (JSONObject seat : hallSeats(state, plan)) {
            rows.put(new JSONObject(seat.toString()).put("seatState", taken.contains(seat.getString("seatNo")) ? "1" : "0"));
        }
        return encoded(new JSONObject().put("error", "OK").put("seats", rows));
    }

    /**
     * {cinemaFlag, planId, seatNo (comma list), mobileNo, payAccount, cinemaId, movieId,
     * activityFlag, count} -> reMessage {error "OK", order: {orderId} as text}: the seats are held
     * for the customer for 15 minutes. A refused order has its reason in error.
     */
    static JSONObject submit(BankState state, Map<String, String> params, Session session) throws Exception {
        JSONObject account = state.requireAccountOf(session.customer(), params.get("payAccount"));
        JSONObject plan = findPlan(state, params.get("planId"));
        if (plan == null || !plan.getString("cinemaId").equals(params.get("cinemaId"))
                || !plan.getString("movieId").equals(params.get("movieId"))
                || time(plan) < System.currentTimeMillis()) {
            return encoded(new JSONObject().put("error", "场次不存在或已停止售票"));
        }
        String mobile = String.valueOf(params.get("mobileNo")).trim();
        if (!mobile.matches("1[0-9]{10}")) {
            return encoded(new JSONObject().put("error", "手机号码" + mobile + "不正确"));
        }
        List<String> seatNos = Arrays.asList(String.valueOf(params.get("seatNo")).split(","));
        if (seatNos.size() < 1 || seatNos.size() > 2 || !String.valueOf(seatNos.size()).equals(params.get("count"))) {
            return encoded(new JSONObject().put("error", "每次可购买1至2张票"));
        }
        Set<String> taken = taken(state, plan);
        List<JSONObject> chosen = new ArrayList<JSONObject>();
        for (String seatNo : seatNos) {
            JSONObject seat = null;
            for (JSONObject s : hallSeats(state, plan)) {
                if (s.getString("seatNo").equals(seatNo)) {
                    seat = s;
                }
            }
            if (seat == null) {
                return encoded(new JSONObject().put("error", "座位" + seatNo + "不存在"));
            }
            if (taken.contains(seatNo)) {
                return encoded(new JSONObject().put("error", label(seat) + "已售出，请重新选座"));
            }
            chosen.add(seat);
        }
        for (JSONObject seat : chosen) {
            String other = partner(seat);
            if (other != null && !seatNos.contains(other)) {
                return encoded(new JSONObject().put("error", "情侣座须两个座位一起购买"));
            }
        }
        JSONObject cinema = cinema(state, plan.getString("cinemaId"));
        JSONObject offer = offerOf(state, cinema);
        BigDecimal unit = BankState.amount(offer == null ? plan.getString("price") : offer.getString("bankPrice"));
        BigDecimal total = unit.multiply(BigDecimal.valueOf(chosen.size()));
        checkBalance(state, account, total);

        String seatInfo = "";
        for (JSONObject seat : chosen) {
            seatInfo += (seatInfo.isEmpty() ? "" : ",") + label(seat);
        }
        String orderId = "MO" + state.nextFlowNo();
        JSONObject lock = new JSONObject().put("orderId", orderId).put("planId", plan.getString("planId"))
                .put("seats", new JSONArray(seatNos)).put("seatInfo", seatInfo)
                .put("loginName", session.customer().getString("loginName"))
                .put("payAccount", account.getString("accountNo")).put("mobile", mobile)
                .put("unitPrice", BankState.money(unit)).put("total", BankState.money(total))
                .put("count", String.valueOf(chosen.size())).put("until", System.currentTimeMillis() + LOCK_MILLIS);
        state.collection("movieLocks").put(lock);
        return encoded(new JSONObject().put("error", "OK").put("order", new JSONObject().put("orderId", orderId)
                .put("seatInfo", seatInfo).put("price", BankState.money(total)).toString()));
    }

    /**
     * {orderId, ...} and either {dynamicPass1 (the SMS code), confirmCode (the trade password)} or
     * {signData (the V盾 package), signSrcDataName (the signed text)} -> orderState "05" (paid),
     * orderId, payAmount.
     */
    static JSONObject confirm(BankState state, Map<String, String> params, Session session) throws Exception {
        JSONObject lock = lock(state, params.get("orderId"), session);
        String signData = params.get("signData");
        if (signData != null && !signData.isEmpty()) {
            checkSignature(session.customer(), signData, params.get("signSrcDataName"));
        } else {
            if (!state.tradePasswordMatches(session.customer(), params.get("confirmCode"))) {
                throw new Refusal("3001", "交易密码错误，请重新输入");
            }
            if (!session.checkSmsCode(params.get("dynamicPass1"))) {
                throw new Refusal("3002", "短信验证码错误，请重新输入");
            }
        }
        return pay(state, lock);
    }

    /**
     * The QR route (QRcodeSubmitActivity's submit, see SigningEndpoints): when orderId names an
     * order held for this customer, the confirmed text must show its total ("= ¥total元;"); then
     * it is paid. Otherwise the submit is not this area's (null).
     */
    static JSONObject completeQr(BankState state, Map<String, String> params, JSONObject flow, Session session)
            throws Exception {
        String orderId = params.get("orderId");
        if (orderId == null || findLock(state, orderId) == null) {
            return null;
        }
        JSONObject lock = lock(state, orderId, session);
        Matcher total = Pattern.compile("= ¥([0-9.,]+)元;").matcher(flow.getString("signData"));
        if (!total.find() || !BankState.money(BankState.amount(total.group(1))).equals(lock.getString("total"))) {
            throw new Refusal("3003", "签名数据与订单不符");
        }
        return pay(state, lock);
    }

    /**
     * {payAccount, beginDate, endDate (yyyyMMdd followed by a time, e.g. 000000 and 999999),
     * turnPageBeginPos (from 1), turnPageShowNum} -> iMovieOrder: the account's orders submitted
     * in the range, newest first, and turnPageTotalNum.
     */
    static JSONObject orders(BankState state, Map<String, String> params, Session session) throws Exception {
        String payAccount = params.get("payAccount");
        state.requireAccountOf(session.customer(), payAccount);
        String begin = String.valueOf(params.get("beginDate"));
        String end = String.valueOf(params.get("endDate"));
        if (!begin.matches("\\d{8,14}") || !end.matches("\\d{8,14}")) {
            throw new Refusal("1003", "查询日期格式不正确");
        }
        if (begin.compareTo(end) > 0) {
            throw new Refusal("1003", "查询开始时间不能大于结束时间");
        }
        List<JSONObject> found = new ArrayList<JSONObject>();
        JSONArray orders = state.collection("movieOrders");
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
        return Replies.ok().put("iMovieOrder", rows).put("turnPageTotalNum", String.valueOf(found.size()));
    }

    /** A poster (GET moviePoster?movieId=): a PNG in the movie's own colour. */
    static RawEndpoint.Reply poster(BankState state, String movieId) throws Exception {
        int colour = movie(state, movieId).getString("movieName").hashCode() & 0xffffff;
        BufferedImage image = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, y < 130 ? colour : 0x202020);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new RawEndpoint.Reply("image/png", png.toByteArray());
    }

    /** Pays a held order: balance, history, the seats sold, the order record. */
    private static JSONObject pay(BankState state, JSONObject lock) throws Exception {
        JSONObject plan = findPlan(state, lock.getString("planId"));
        JSONObject cinema = cinema(state, plan.getString("cinemaId"));
        JSONObject movie = movie(state, plan.getString("movieId"));
        BigDecimal total = BankState.amount(lock.getString("total"));
        JSONObject account = state.findAccount(lock.getString("payAccount"));
        checkBalance(state, account, total);
        String flowNo = state.nextFlowNo();
        String time = BankState.timestamp();

        JSONObject current = state.currentSubAccount(account);
        BigDecimal balance = BankState.amount(current.getString("balance")).subtract(total);
        BigDecimal available = BankState.amount(current.getString("balanceAvailable")).subtract(total);
        current.put("balance", BankState.money(balance));
        current.put("balanceAvailable", BankState.money(available));
        state.history(current).put(new JSONObject().put("transferFlowNo", flowNo).put("transferDate", time)
                .put("debitCreditCode", "D").put("debitAmt", BankState.money(total)).put("creditAmt", "0.00")
                .put("balance", BankState.money(balance)).put("balanceAvailable", BankState.money(available))
                .put("currencyType", "CNY").put("opponencyAccount", cinema.getString("cinemaId"))
                .put("opponencyacctName", cinema.getString("cinemaName")).put("noteCode", "MOVIE")
                .put("noteMsg", "电影票").put("remark", movie.getString("movieName") + " " + lock.getString("seatInfo"))
                .put("channelFlag", "2").put("transferNode", account.optString("openBranch"))
                .put("transferNodeName", account.optString("branchName")));

        JSONArray sold = plan.optJSONArray("sold");
        if (sold == null) {
            sold = new JSONArray();
            plan.put("sold", sold);
        }
        JSONArray seatNos = lock.getJSONArray("seats");
        for (int i = 0; i < seatNos.length(); i++) {
            sold.put(seatNos.getString(i));
        }
        state.collection("movieOrders").put(new JSONObject().put("orderFlowNo", flowNo)
                .put("payAccount", lock.getString("payAccount")).put("unitPrice", lock.getString("unitPrice"))
                .put("orderSubmitTime", time).put("price", lock.getString("total"))
                .put("movieName", movie.getString("movieName")).put("orderId", lock.getString("orderId"))
                .put("featureTime", featureTime(plan)).put("seatInfo", lock.getString("seatInfo"))
                .put("cinemaName", cinema.getString("cinemaName")).put("orderState", "05")
                .put("count", lock.getString("count")).put("state", "").put("mobile", lock.getString("mobile")));
        JSONArray locks = state.collection("movieLocks");
        for (int i = locks.length() - 1; i >= 0; i--) {
            if (locks.getJSONObject(i).getString("orderId").equals(lock.getString("orderId"))) {
                locks.remove(i);
            }
        }
        return Replies.ok().put("orderState", "05").put("orderId", lock.getString("orderId"))
                .put("orderFlowNo", flowNo).put("payAmount", BankState.money(total));
    }

    /** The order held by iosOrderSubmit.do for this customer; refused when unknown or expired. */
    private static JSONObject lock(BankState state, String orderId, Session session) throws Exception {
        JSONObject lock = findLock(state, orderId);
        if (lock == null || !lock.getString("loginName").equals(session.customer().optString("loginName"))) {
            throw new Refusal("5004", "订单" + orderId + "不存在，请重新购票");
        }
        if (lock.getLong("until") < System.currentTimeMillis()) {
            throw new Refusal("5005", "订单已超过支付时限，座位已释放，请重新购票");
        }
        return lock;
    }

    private static JSONObject findLock(BankState state, String orderId) throws Exception {
        JSONArray locks = state.collection("movieLocks");
        for (int i = 0; i < locks.length(); i++) {
            if (locks.getJSONObject(i).getString("orderId").equals(orderId)) {
                return locks.getJSONObject(i);
            }
        }
        return null;
    }

    /** The plan's sold seats and those held by unpaid orders still within their time. */
    private static Set<String> taken(BankState state, JSONObject plan) throws Exception {
        Set<String> taken = new LinkedHashSet<String>();
        JSONArray sold = plan.optJSONArray("sold");
        for (int i = 0; sold != null && i < sold.length(); i++) {
            taken.add(sold.getString(i));
        }
        JSONArray locks = state.collection("movieLocks");
        for (int i = 0; i < locks.length(); i++) {
            JSONObject lock = locks.getJSONObject(i);
            if (lock.getString("planId").equals(plan.getString("planId"))
                    && lock.getLong("until") >= System.currentTimeMillis()) {
                for (int j = 0; j < lock.getJSONArray("seats").length(); j++) {
                    taken.add(lock.getJSONArray("seats").getString(j));
                }
            }
        }
        return taken;
    }

    /** The seats of the plan's hall, row by row: each {seatRow, seatCol, graphRow, graphCol, seatNo, seatType, isLoverL}. */
    private static List<JSONObject> hallSeats(BankState state, JSONObject plan) throws Exception {
        JSONArray halls = cinema(state, plan.getString("cinemaId")).getJSONArray("halls");
        for (int h = 0; h < halls.length(); h++) {
            if (!halls.getJSONObject(h).getString("hallName").equals(plan.getString("hallName"))) {
                continue;
            }
            List<JSONObject> seats = new ArrayList<JSONObject>();
            JSONArray rows = halls.getJSONObject(h).getJSONArray("rows");
            for (int r = 0; r < rows.length(); r++) {
                String row = rows.getString(r);
                int col = 0;
                for (int c = 0; c < row.length(); c++) {
                    char kind = row.charAt(c);
                    if (kind == '_') {
                        continue;
                    }
                    col++;
                    seats.add(new JSONObject().put("seatRow", String.valueOf(r + 1)).put("seatCol", String.valueOf(col))
                            .put("graphRow", String.valueOf(r + 1)).put("graphCol", String.valueOf(c + 1))
                            .put("seatNo", (r + 1) + "-" + col).put("seatType", kind == 'A' ? "0" : "1")
                            .put("isLoverL", kind == 'L'));
                }
            }
            return seats;
        }
        throw new Refusal("5003", "影厅" + plan.getString("hallName") + "不存在");
    }

    /** The other half of a couple seat (the next seat for a left half, the one before for a right half), or null. */
    private static String partner(JSONObject seat) throws Exception {
        if (!"1".equals(seat.getString("seatType"))) {
            return null;
        }
        int col = Integer.parseInt(seat.getString("seatCol")) + (seat.getBoolean("isLoverL") ? 1 : -1);
        return seat.getString("seatRow") + "-" + col;
    }

    private static String label(JSONObject seat) throws Exception {
        return seat.getString("seatRow") + "排" + seat.getString("seatCol") + "座";
    }

    /** The cinema's plans still to come (of one movie, or of all when movieId is null), by time. */
    private static List<JSONObject> comingPlans(BankState state, String cinemaId, String movieId) throws Exception {
        List<JSONObject> found = new ArrayList<JSONObject>();
        JSONArray plans = state.collection("moviePlans");
        for (int i = 0; i < plans.length(); i++) {
            JSONObject plan = plans.getJSONObject(i);
            if (plan.getString("cinemaId").equals(cinemaId) && (movieId == null || plan.getString("movieId").equals(movieId))
                    && time(plan) > System.currentTimeMillis()) {
                found.add(plan);
            }
        }
        found.sort((a, b) -> featureTime(a).compareTo(featureTime(b)));
        return found;
    }

    private static JSONObject findPlan(BankState state, String planId) {
        JSONArray plans = state.collection("moviePlans");
        for (int i = 0; i < plans.length(); i++) {
            if (plans.optJSONObject(i).optString("planId").equals(planId)) {
                return plans.optJSONObject(i);
            }
        }
        return null;
    }

    /** "yyyy-MM-dd HH:mm:ss": the plan's day (days from today) at its time. */
    private static String featureTime(JSONObject plan) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, plan.optInt("day"));
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " " + plan.optString("time");
    }

    private static long time(JSONObject plan) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(featureTime(plan)).getTime();
    }

    private static JSONObject cinema(BankState state, String cinemaId) {
        JSONArray cinemas = state.collection("cinemas");
        for (int i = 0; i < cinemas.length(); i++) {
            if (cinemas.optJSONObject(i).optString("cinemaId").equals(cinemaId)) {
                return cinemas.optJSONObject(i);
            }
        }
        throw new Refusal("5001", "影院" + cinemaId + "不存在");
    }

    private static JSONObject movie(BankState state, String movieId) {
        JSONArray movies = state.collection("movies");
        for (int i = 0; i < movies.length(); i++) {
            if (movies.optJSONObject(i).optString("movieId").equals(movieId)) {
                return movies.optJSONObject(i);
            }
        }
        throw new Refusal("5002", "影片" + movieId + "不存在");
    }

    /** The running offer when the cinema takes part in it, else null. */
    private static JSONObject offerOf(BankState state, JSONObject cinema) {
        JSONObject offer = state.root().optJSONObject("movieActivity");
        return offer != null && "1".equals(cinema.optString("activity")) ? offer : null;
    }

    private static String posterUrl(String movieId) {
        return "https://" + BankServer.HOST + ":" + BankServer.PORT + "/perbank/moviePoster?movieId=" + movieId;
    }

    /** A reply whose answer is in reMessage, as URL-encoded JSON text. */
    private static JSONObject encoded(JSONObject message) throws Exception {
        return Replies.ok().put("reMessage", URLEncoder.encode(message.toString(), StandardCharsets.UTF_8));
    }

    private static void checkBalance(BankState state, JSONObject account, BigDecimal amount) {
        JSONObject current = state.currentSubAccount(account);
        if (current == null || BankState.amount(current.optString("balanceAvailable")).compareTo(amount) < 0) {
            throw new Refusal("2005", "账户可用余额不足");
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
        if (!"0000000100".equals(customer.optString("security")) || !Arrays.equals(parts[1], SIMHelper.cardCertificate())) {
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

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            throw new Refusal("1003", "分页参数不正确：" + text);
        }
    }
}
