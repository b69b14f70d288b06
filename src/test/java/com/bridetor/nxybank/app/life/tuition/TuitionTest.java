package com.bridetor.nxybank.app.life.tuition;

import static com.bridetor.nxybank.AppDriver.available;
import static com.bridetor.nxybank.AppDriver.bill;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bridetor.nxybank.AppDriver;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.app.qrcode.QRcodeSubmitActivity;
import com.bridetor.nxybank.stub.BankServer;
import com.bridetor.nxybank.stub.SigningEndpoints;
import com.common.config.CodeTables;
import com.mitavik.bakapp.SIMHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Tuition (学费), from its menu screen after the app's login, against the stand-in bank's student
 * 2021000101 of 西北大学 (4,500.00 due; 2021000303 owes nothing) and the tuition record of 2025-03-01.
 */
@RunWith(RobolectricTestRunner.class)
public class TuitionTest {

    /** On the main screen: school, student number (which queries the amount due) and amount. */
    private static AppDriver fill(AppDriver app, String school, String studentNo, String amount) {
        return app.tapId("paymentCategory").tap(school).type("studentNumber", studentNo).type("payMoney", amount);
    }

    /**
     * zhaoliu's login with the SIM key in the phone: the login's key check runs on a thread of its
     * own, whose answer is let in before the tuition screen is expected.
     */
    private static AppDriver logInWithVKey() {
        SIMHelper.issueNewCard();
        SIMHelper.setInserted(true);
        AppDriver app = AppDriver.openLogin(TuitionMainActivity.class).logIn("zhaoliu", "zl1357").advance(500);
        assertScreen(app, TuitionMainActivity.class);
        return app;
    }

    private static void assertScreen(AppDriver app, Class<?> screen) {
        assertTrue(app.screen(), screen.isInstance(app.current()));
    }

    @Test
    public void tuitionIsPaidBySmsCodeAndTradePassword() throws Exception {
        AppDriver app = fill(AppDriver.loginAndOpen(TuitionMainActivity.class), "西北大学", "2021000101", "4500");
        assertTrue(app.texts(), app.texts().contains("4,500.00"));
        app.tap("下一步");
        assertScreen(app, TuitionConfirmationActivity.class);
        app.tap("确认");
        assertScreen(app, TuitionVarificationActivity.class);
        app.type("mobileConfirmCode", BankServer.lastSmsCode()).type("confirmCode", "123456").tapId("ok");
        assertScreen(app, TuitionResultSuccessActivity.class);
        assertTrue(app.texts(), app.texts().contains("您已为西北大学学号2021000101,缴学费4500元"));
        assertEquals("47880.75", available("zhangsan"));
        assertEquals("0.00", bill("2021000101").getString("amount"));
    }

    /**
     * The V盾 route (zhaoliu, isTurn -1): the app asks for the V盾 password, sends step 1 and hands
     * the text to the SIM key, which (its result codes being emptied strings in the source) reports
     * no V盾, so nothing is paid.
     */
    @Test
    public void tuitionVKeyRouteStopsAtTheSimKey() throws Exception {
        AppDriver app = logInWithVKey();
        new PreferenceStore(app.current()).putValue("isTurn", -1);
        fill(app, "西北大学", "2021000101", "1000").tap("下一步");
        assertScreen(app, TuitionConfirmationActivity.class);
        app.tap("下一步");
        assertTrue(app.texts(), app.texts().contains("请输入V盾密码！"));
        app.back().type("pinCode", SIMHelper.INITIAL_PIN).tap("下一步").advance(3000);
        assertTrue(app.texts(), app.texts().contains("没有发现V盾"));
        assertEquals("4500.00", bill("2021000101").getString("amount"));
    }

    /** The QR route (zhaoliu, isTurn 1): step 1, then the payment text confirmed on the V盾 phone. */
    @Test
    public void tuitionIsPaidByQrCode() throws Exception {
        AppDriver app = logInWithVKey();
        new PreferenceStore(app.current()).putValue("isTurn", 1);
        fill(app, "西北大学", "2021000101", "1000").tap("下一步").tap("下一步");
        assertScreen(app, QRcodeSubmitActivity.class);
        SigningEndpoints.confirmOnOtherDevice(CodeTables.getExtra("flowNo"), SIMHelper.INITIAL_PIN);
        app.advance(3000);
        assertScreen(app, TuitionResultSuccessActivity.class);
        assertEquals("19000.00", available("zhaoliu"));
        assertEquals("3500.00", bill("2021000101").getString("amount"));
    }

    @Test
    public void tuitionRecordsListAndShowDetail() {
        AppDriver app = AppDriver.loginAndOpen(TuitionMainActivity.class).tapId("rightBar");
        assertScreen(app, TuitionInquiryActivity.class);
        app.pickDate("选择开始日期", 2025, 1, 1).tap("查询");
        assertScreen(app, TuitionListActivity.class);
        assertTrue(app.texts(), app.texts().contains("交易成功") && !app.texts().contains("120.50"));
        app.tap("学费3000.00元    2021000101");
        assertScreen(app, TuitionInquiryDetailActivity.class);
        assertTrue(app.texts(), app.texts().contains("2021000101") && app.texts().contains("2025-03-01  09:30:00"));
    }

    @Test
    public void tuitionChecksAndRefusals() throws Exception {
        AppDriver app = AppDriver.loginAndOpen(TuitionMainActivity.class).tap("下一步");
        assertEquals("学校不能为空", app.toast());
        app.tapId("paymentCategory").tap("西北大学").tap("下一步");
        assertEquals("学号不能为空", app.toast());
        // A student of another school, and an unknown one, are refused by the bank.
        app.type("studentNumber", "2021000202");
        assertEquals("该学号不属于所选学校", app.toast());
        app.type("studentNumber", "2021999999");
        assertEquals("缴费号码2021999999不存在", app.toast());
        // A student who owes nothing: the bank's notice (ec 900003), and no amount due to pay.
        app.type("studentNumber", "2021000303");
        assertTrue(app.texts(), app.texts().contains("缴费号码2021000303当前无欠费"));
        app.back().tap("下一步");
        assertEquals("没查询到应缴金额，请检查学号是否输入有误", app.toast());
        app.type("studentNumber", "2021000101").type("payMoney", "0.00").tap("下一步");
        assertEquals("付款金额不能为0元！", app.toast());
        // Five fen more than the balance of 52,380.75.
        app.type("payMoney", "52380.80").tap("下一步");
        assertEquals("账户余额不足", app.toast());
        app.type("payMoney", "60000").tap("下一步");
        assertEquals("账户余额不足", app.toast());

        app.type("payMoney", "100").tap("下一步").tap("确认");
        app.type("mobileConfirmCode", "000000").type("confirmCode", "123456").tapId("ok");
        assertEquals("短信验证码错误，请重新输入", app.toast());
        app.type("mobileConfirmCode", BankServer.lastSmsCode()).type("confirmCode", "111111").tapId("ok");
        assertEquals("交易密码错误，请重新输入", app.toast());
        assertEquals("4500.00", bill("2021000101").getString("amount"));
        assertEquals("52380.75", available("zhangsan"));
    }
}
