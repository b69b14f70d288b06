package com.bridetor.nxybank.app.life.mobilepayment;

import static com.bridetor.nxybank.AppDriver.available;
import static com.bridetor.nxybank.AppDriver.bill;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bridetor.nxybank.AppDriver;
import com.bridetor.nxybank.app.life.unicompayment.UnicomPaymentFailActivity;
import com.bridetor.nxybank.app.life.unicompayment.UnicomPaymentInquiryDetailActivity;
import com.bridetor.nxybank.app.life.unicompayment.UnicomPaymentInquiryListActivity;
import com.bridetor.nxybank.app.life.unicompayment.UnicomPaymentMainActivity;
import com.bridetor.nxybank.app.life.unicompayment.UnicomPaymentResultActivity;
import com.bridetor.nxybank.app.life.unicompayment.UnicomPaymentSecondActivity;
import com.bridetor.nxybank.app.life.unicompayment.UnicomPaymentSecondNewActivity;
import com.bridetor.nxybank.app.life.unicompayment.UnicomPaymentThirdOKActivity;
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
 * China Mobile (移动缴费) and Unicom (联通缴费) phone bills, from their menu screens after the app's
 * login, against the stand-in bank's phone bills 13800138000 (China Mobile, 36.50 on the phone),
 * 13912345678 (China Mobile, 102.00) and 13012345678 (Unicom, 8.20).
 */
@RunWith(RobolectricTestRunner.class)
public class MobileUnicomTest {

    private static void assertScreen(AppDriver app, Class<?> screen) {
        assertTrue(app.screen(), screen.isInstance(app.current()));
    }

    private static String otherCode() {
        return "000000".equals(BankServer.lastSmsCode()) ? "000001" : "000000";
    }

    @Test
    public void mobileBillIsPaidBySmsCodeAndTradePassword() throws Exception {
        AppDriver app = AppDriver.loginAndOpen(MobilePaymentMainActivity.class).tap("通讯录").pickContact("+86 138 0013 8000");
        assertEquals("13800138000", ((TextView) app.find("payPhoneNumber")).getText().toString());
        app.type("payMoney", "50").tap("下一步");
        assertScreen(app, MobilePaymentSecondActivity.class);
        assertTrue(app.texts(), app.texts().contains("13800138000") && app.texts().contains("50.00元"));
        app.tap("下一步");
        assertScreen(app, MobilePaymentThirdOKActivity.class);
        app.type("mobileConfirmCode", BankServer.lastSmsCode()).type("confirmCode", "123456").tap("确认缴费");
        assertScreen(app, MobilePaymentResultActivity.class);
        // The phone's balance: 36.50 before, 86.50 after.
        assertTrue(app.texts(), app.texts().contains("50.00元") && app.texts().contains("张三") && app.texts().contains("86.5元"));
        assertEquals("52330.75", available("zhangsan"));
        assertEquals("86.50", bill("13800138000").getString("balance"));
    }

    @Test
    public void mobileRecordsListAndShowDetail() {
        AppDriver app = AppDriver.loginAndOpen(MobilePaymentMainActivity.class).tapId("rightBar");
        assertScreen(app, MobilePaymentInquiryMainActivity.class);
        app.pickDate("选择开始日期", 2025, 1, 1).tap("查询");
        assertScreen(app, MobilePaymentInquiryListActivity.class);
        // Only China Mobile's records of the dates chosen: not November's, not Unicom's.
        assertTrue(app.texts(), app.texts().contains("交易成功") && !app.texts().contains("30.00") && !app.texts().contains("50.00"));
        app.tap("缴费100.00元    13800138000");
        assertScreen(app, MobilePaymentInquiryDetailActivity.class);
        assertTrue(app.texts(), app.texts().contains("100.00元") && app.texts().contains("20250210080000000103"));
    }

    @Test
    public void unicomBillIsPaidBySmsCodeAndTradePassword() throws Exception {
        AppDriver app = AppDriver.loginAndOpen(UnicomPaymentMainActivity.class)
                .type("payPhoneNumber", "13012345678").type("payMoney", "20").tap("下一步");
        assertScreen(app, UnicomPaymentSecondActivity.class);
        app.tap("下一步");
        assertScreen(app, UnicomPaymentThirdOKActivity.class);
        app.type("mobileConfirmCode", BankServer.lastSmsCode()).type("confirmCode", "123456").tap("确认缴费");
        assertScreen(app, UnicomPaymentResultActivity.class);
        assertTrue(app.texts(), app.texts().contains("20.00元") && app.texts().contains("王芳"));
        assertEquals("52360.75", available("zhangsan"));
        assertEquals("28.20", bill("13012345678").getString("balance"));
    }

    @Test
    public void unicomRecordsListAndShowDetail() {
        AppDriver app = AppDriver.loginAndOpen(UnicomPaymentMainActivity.class).tapId("rightBar");
        app.pickDate("选择开始日期", 2025, 1, 1).tap("查询");
        assertScreen(app, UnicomPaymentInquiryListActivity.class);
        assertTrue(app.texts(), app.texts().contains("缴费50.00元    13012345678") && !app.texts().contains("100.00"));
        app.tap("缴费50.00元    13012345678");
        assertScreen(app, UnicomPaymentInquiryDetailActivity.class);
        assertTrue(app.texts(), app.texts().contains("50.00元") && app.texts().contains("交易成功"));
    }

    /** zhaoliu, a V盾 customer, with the QR route on: the V盾 phone confirms, the money moves. */
    @Test
    public void mobileBillIsPaidByQrCodeConfirmedOnTheVKeyPhone() throws Exception {
        SIMHelper.issueNewCard();
        SIMHelper.setInserted(true);
        AppDriver app = AppDriver.openLogin(MobilePaymentMainActivity.class).logIn("zhaoliu", "zl1357");
        new PreferenceStore(app.current()).putValue("isTurn", 1);
        app.type("payPhoneNumber", "13912345678").type("payMoney", "30").tap("下一步").tap("下一步");
        assertScreen(app, QRcodeSubmitActivity.class);
        SigningEndpoints.confirmOnOtherDevice(CodeTables.getExtra("flowNo"), SIMHelper.INITIAL_PIN);
        app.advance(3000);
        assertScreen(app, MobilePaymentResultActivity.class);
        assertEquals("19970.00", available("zhaoliu"));
        assertEquals("132.00", bill("13912345678").getString("balance"));
    }

    /**
     * The V盾 way (the New screen, isNewCard 1): the PIN is asked for, then the SIM key, whose result
     * codes are emptied strings in the source, reports no V盾, so nothing is paid.
     */
    @Test
    public void unicomVKeyRouteStopsAtTheSimKey() throws Exception {
        SIMHelper.issueNewCard();
        SIMHelper.setInserted(true);
        AppDriver app = AppDriver.openLogin(UnicomPaymentMainActivity.class).logIn("zhaoliu", "zl1357");
        new PreferenceStore(app.current()).putValue("isNewCard", 1);
        app.type("payPhoneNumber", "13012345678").type("payMoney", "20").tap("下一步");
        assertScreen(app, UnicomPaymentSecondNewActivity.class);
        app.tap("确定");
        assertTrue(app.texts(), app.texts().contains("请输入V盾密码！"));
        app.back().type("pinCode", SIMHelper.INITIAL_PIN).tap("确定");
        assertTrue(app.texts(), app.texts().contains("没有发现V盾"));
        assertEquals("20000.00", available("zhaoliu"));
        assertEquals("8.20", bill("13012345678").getString("balance"));
    }

    @Test
    public void mobileChecksAndRefusals() throws Exception {
        AppDriver app = AppDriver.loginAndOpen(MobilePaymentMainActivity.class).tap("下一步");
        assertEquals("请输入手机号码！", app.toast());
        app.type("payPhoneNumber", "1380013800").tap("下一步");
        assertEquals("手机号格式不正确，请重新输入！", app.toast());
        app.type("payPhoneNumber", "13800138000").tap("下一步");
        assertEquals("请输入金额！", app.toast());
        app.type("payMoney", "9.99").tap("下一步");
        assertEquals("缴费金额为10元-1000元", app.toast());
        app.type("payMoney", "1000.01").tap("下一步");
        assertEquals("缴费金额为10元-1000元", app.toast());
        // The second card holds 1,200.00.
        app.tapId("paymentAccount").tap("623  0001  0000  0000  0029").type("payMoney", "1200.01").tap("下一步");
        assertEquals("缴费金额不得大于账户余额。", app.toast());
        // The bank knows no such China Mobile number (13012345678 is a Unicom one).
        app.type("payPhoneNumber", "13012345678").type("payMoney", "50").tap("下一步");
        assertEquals("缴费号码13012345678不存在", app.toast());

        app.type("payPhoneNumber", "13800138000").tap("下一步").tap("下一步").tap("确认缴费");
        assertEquals("请输入短信动态码！", app.toast());
        app.type("mobileConfirmCode", otherCode()).tap("确认缴费");
        assertEquals("请输入交易密码！", app.toast());
        app.type("confirmCode", "123456").tap("确认缴费");
        assertScreen(app, MobilePaymentFailActivity.class);
        assertTrue(app.texts(), app.texts().contains("短信验证码错误，请重新输入"));
        assertEquals("36.50", bill("13800138000").getString("balance"));
    }

    @Test
    public void unicomChecksAndRefusals() throws Exception {
        AppDriver app = AppDriver.loginAndOpen(UnicomPaymentMainActivity.class)
                .type("payPhoneNumber", "13012345678").type("payMoney", "1200").tap("下一步");
        assertEquals("缴费金额为10元-1000元", app.toast());
        app.type("payMoney", "20").tap("下一步").tap("下一步");
        app.type("mobileConfirmCode", BankServer.lastSmsCode()).type("confirmCode", "111111").tap("确认缴费");
        assertScreen(app, UnicomPaymentFailActivity.class);
        assertTrue(app.texts(), app.texts().contains("3001") && app.texts().contains("交易密码错误，请重新输入"));
        assertEquals("52380.75", available("zhangsan"));
        assertEquals("8.20", bill("13012345678").getString("balance"));
    }
}
