package com.bridetor.nxybank.app.life.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bridetor.nxybank.AppDriver;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.app.qrcode.QRcodeSubmitActivity;
import com.bridetor.nxybank.stub.BankServer;
import com.bridetor.nxybank.stub.SigningEndpoints;
import com.common.config.CodeTables;
import com.mitavik.bakapp.SIMHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Movie tickets (电影票) and their orders, from the menu screen after the app's login, against the
 * stand-in bank's "cinemas", "movies" and "moviePlans" (shows from tomorrow on): 西安万达影城 takes
 * part in the bank offer (every ticket 19.90), 西安横店电影城 does not. Customer zhangsan's card
 * ...0011 has 52,380.75 available, ...0029 has 1,200.00.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the day tabs and the seat map size themselves from decoded images
public class MovieTest {

    private static String available(String accountNo) throws Exception {
        return BankServer.state().currentSubAccount(BankServer.state().findAccount(accountNo))
                .getString("balanceAvailable");
    }

    private static JSONObject plan(String planId) throws Exception {
        JSONArray plans = BankServer.state().collection("moviePlans");
        for (int i = 0; i < plans.length(); i++) {
            if (planId.equals(plans.getJSONObject(i).getString("planId"))) {
                return plans.getJSONObject(i);
            }
        }
        throw new AssertionError("no plan " + planId);
    }

    private static void assertScreen(AppDriver app, Class<?> screen) {
        assertTrue(app.screen(), screen.isInstance(app.current()));
    }

    /**
     * From the movie list: the first movie (流浪地球3), its first show tomorrow, the seats at the
     * given grid positions (row 1 of 1号厅 is "AAAA_AAAA": positions 0-3 and 5-8), confirmed.
     */
    private static AppDriver chooseSeats(AppDriver app, int... seats) {
        app.tap("选座购票");
        assertScreen(app, MovieMatchesActivity.class);
        app.tap("选座");
        for (int seat : seats) {
            app.pick("seatId", seat);
        }
        return app.tap("确认选座");
    }

    @Test
    public void ticketsAreBoughtBySmsCodeAndTradePassword() throws Exception {
        AppDriver app = AppDriver.loginAndOpen(MovieTicketActivity.class);
        assertTrue(app.texts(), app.texts().contains("西安万达影城") && app.texts().contains("流浪地球3")
                && app.texts().contains("星际远航"));
        chooseSeats(app, 2, 3);
        assertScreen(app, TicketsActivity.class);
        assertTrue(app.texts(), app.texts().contains("¥19.90 * 2 = ¥39.80") && app.texts().contains("1排3座")
                && app.texts().contains("余额：52,380.75元"));
        app.type("mobile", "13800138000").tap("下一步");
        assertScreen(app, PaymentActivity.class);
        app.type("mobileConfirmCode", BankServer.lastSmsCode()).type("confirmCode", "123456").tap("确定");
        assertScreen(app, PaySuccessActivity.class);
        assertTrue(app.texts(), app.texts().contains("影片名称：流浪地球3\n影院：西安万达影城\n单价：19.90元\n订票 张数：2\n总金额：39.80元"));
        assertEquals("52340.95", available("6230001000000000011"));
        assertEquals("[\"1-1\",\"1-2\",\"1-3\",\"1-4\"]", plan("P1001").getJSONArray("sold").toString());
    }

    @Test
    public void ticketsAreBoughtByQrCodeConfirmedOnTheVKeyPhone() throws Exception {
        SIMHelper.issueNewCard();
        SIMHelper.setInserted(true);
        AppDriver app = AppDriver.openLogin(MovieTicketActivity.class).logIn("zhaoliu", "zl1357");
        new PreferenceStore(app.current()).putValue("isTurn", 1);
        chooseSeats(app, 5).type("mobile", "13500135000").tap("下一步");
        assertScreen(app, QRcodeSubmitActivity.class);
        SigningEndpoints.confirmOnOtherDevice(CodeTables.getExtra("flowNo"), SIMHelper.INITIAL_PIN);
        app.advance(3000);
        assertScreen(app, PaySuccessActivity.class);
        assertEquals("19980.10", available("6230001000000000078"));
    }

    /**
     * The V盾 route (zhaoliu, isTurn -1): the V盾 password is asked for, the order is submitted and
     * its text handed to the SIM key, which (its result codes being emptied strings in the source)
     * reports no V盾, so nothing is paid.
     */
    @Test
    public void theVKeyRouteStopsAtTheSimKey() throws Exception {
        SIMHelper.issueNewCard();
        SIMHelper.setInserted(true);
        AppDriver app = AppDriver.openLogin(MovieTicketActivity.class).logIn("zhaoliu", "zl1357");
        new PreferenceStore(app.current()).putValue("isTurn", -1);
        chooseSeats(app, 5).type("mobile", "13500135000").tap("确定");
        assertTrue(app.texts(), app.texts().contains("请输入V盾密码！"));
        app.back().type("pinCode", SIMHelper.INITIAL_PIN).tap("确定").advance(3000);
        assertTrue(app.texts(), app.texts().contains("没有发现V盾"));
        assertEquals("20000.00", available("6230001000000000078"));
    }

    @Test
    public void ordersAreListedAndShownInDetail() {
        AppDriver app = AppDriver.loginAndOpen(MovieTicketActivity.class).tap("订单  ");
        assertScreen(app, OrderInquiryActivity.class);
        app.pickDate("选择开始日期", 2025, 1, 1).tap("查询");
        assertScreen(app, OrderListActivity.class);
        assertTrue(app.texts(), app.texts().contains("流浪地球3 -2张") && app.texts().contains("购票成功")
                && app.texts().contains("2025-02-20  10:15:00"));
        app.tap("星际远航 -1张");
        assertScreen(app, OrderDetailActivity.class);
        assertTrue(app.texts(), app.texts().contains("MO20250220101500000202") && app.texts().contains("退款成功")
                && app.texts().contains("38.00元"));
    }

    @Test
    public void seatRulesAndATakenSeat() throws Exception {
        AppDriver app = AppDriver.loginAndOpen(MovieTicketActivity.class).tap("选座购票").tap("选座");
        assertTrue(app.texts(), app.texts().contains("（剩余30个座位）"));
        app.tap("确认选座");
        assertEquals("请选择座位！", app.toast());
        // A sold seat cannot be chosen; at most two seats; a couple seat comes as a pair.
        app.pick("seatId", 0).pick("seatId", 2).pick("seatId", 3).pick("seatId", 5);
        assertEquals("1次最多购买2张！", app.toast());
        assertTrue(app.texts(), app.texts().contains("（剩余28个座位）") && app.texts().contains("1排3座"));
        app.pick("seatId", 2).pick("seatId", 3).pick("seatId", 27);
        assertTrue(app.texts(), app.texts().contains("4排1座") && app.texts().contains("4排2座"));
        // Another buyer takes 4排1座 before this order is submitted: the bank refuses it.
        plan("P1001").getJSONArray("sold").put("4-1");
        app.tap("确认选座").type("mobile", "13800138000").tap("下一步");
        assertEquals("4排1座已售出，请重新选座", app.toast());
        assertScreen(app, TicketsActivity.class);
    }

    @Test
    public void ticketChecksAndPaymentRefusals() throws Exception {
        AppDriver app = AppDriver.loginAndOpen(MovieTicketActivity.class).tap("西安万达影城");
        assertScreen(app, MovieCinemaActivity.class);
        app.tap("西安横店电影城");
        assertTrue(app.texts(), app.texts().contains("西安市未央区凤城五路66号"));
        // The VIP hall's 680.00 tickets: two are more than card ...0029's 1,200.00.
        chooseSeats(app, 0, 1).tap("下一步");
        assertEquals("请输入手机号码！", app.toast());
        app.type("mobile", "1380013800").tap("下一步");
        assertEquals("手机号格式不正确，请重新输入！", app.toast());
        app.tapId("payAccount").tap("623  0001  0000  0000  0029");
        assertTrue(app.texts(), app.texts().contains("余额：1,200.00元"));
        app.type("mobile", "13800138000").tap("下一步");
        assertEquals("账户可用余额不足", app.toast());
        // With card ...0011: a wrong trade password, then a wrong SMS code, are refused.
        app.tapId("payAccount").tap("623  0001  0000  0000  0011").tap("下一步");
        assertScreen(app, PaymentActivity.class);
        app.tap("确定");
        assertEquals("请输入交易密码！", app.toast());
        app.type("mobileConfirmCode", BankServer.lastSmsCode()).type("confirmCode", "111111").tap("确定");
        assertEquals("交易密码错误，请重新输入", app.toast());
        app.type("mobileConfirmCode", "000000").type("confirmCode", "123456").tap("确定");
        assertEquals("短信验证码错误，请重新输入", app.toast());
        assertScreen(app, PaymentActivity.class);
        assertEquals("52380.75", available("6230001000000000011"));
    }

    @Test
    public void orderInquiryDateChecks() {
        AppDriver app = AppDriver.loginAndOpen(MovieTicketActivity.class).tap("订单  ");
        app.pickDate("选择结束日期", 2099, 1, 1);
        assertEquals("日期不能超过今天", app.toast());
        app.pickDate("选择开始日期", 2025, 3, 1).pickDate("选择结束日期", 2025, 2, 1).tap("查询");
        assertEquals("查询开始时间不能大于结束时间！", app.toast());
        assertScreen(app, OrderInquiryActivity.class);
    }
}
