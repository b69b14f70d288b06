package com.bridetor.nxybank.app.life.nationphonerecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bridetor.nxybank.AppDriver;
import com.bridetor.nxybank.app.life.mobilepayment.MobilePaymentInquiryListActivity;
import com.bridetor.nxybank.app.life.phonedatausagerecharge.PhoneDataUsageRechargeListActivity;
import com.bridetor.nxybank.app.life.phonedatausagerecharge.PhoneDataUsageRechargeSecondActivity;
import com.bridetor.nxybank.app.life.phonedatausagerecharge.PhoneDataUsageSelectActivity;
import com.bridetor.nxybank.app.life.phonedatausagerecharge.PhoneDateUsageRechargeActivity;
import com.bridetor.nxybank.app.life.phonedatausagerecharge.PhoneDateUsageRechargeThirdOkActivity;
import com.bridetor.nxybank.app.life.tuition.TuitionListActivity;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.stub.BankServer;
import com.bridetor.nxybank.stub.SigningEndpoints;
import com.mitavik.bakapp.SIMHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Phone top-up (手机充值), data top-up (流量充值) with its coupon picker, their records and the
 * fee-query hub (缴费查询), from their menu entries after the app's login, against the stand-in
 * bank's carriers (13800138000 is 移动: 50元 costs 49.90, the 500M package 30.00) and records.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneDataTest {

    private static JSONObject current(String loginName) throws Exception {
        JSONObject card = BankServer.state().findCustomer(loginName).getJSONArray("accounts").getJSONObject(0);
        return BankServer.state().currentSubAccount(card);
    }

    private static void assertScreen(AppDriver app, Class<?> screen) {
        assertTrue(app.screen(), screen.isInstance(app.current()));
    }

    /** On the third screen (SMS code sent on opening): the code, the trade password and 确定. */
    private static AppDriver pay(AppDriver app, String code, String tradePassword) {
        return app.type("phoneConfirmCode", code).type("confirmCode", tradePassword).tap("确定");
    }

    @Test
    public void phoneIsToppedUpBySmsCodeAndTradePassword() throws Exception {
        AppDriver app = AppDriver.loginAndOpen(NationPhoneRechargeMainActivity.class).type("actv", "13800138000");
        assertTrue(app.texts(), app.texts().contains("陕西西安移动") && app.texts().contains("¥9.98"));
        app.tap("¥50").tap("下一步");
        assertScreen(app, NationPhoneRechargeSecondActivity.class);
        app.tap("下一步");
        assertScreen(app, NationPhoneRechargeThirdOkActivity.class);
        pay(app, BankServer.lastSmsCode(), "123456");
        assertScreen(app, NationPhoneRechargeSuccessActivity.class);
        assertTrue(app.texts(), app.texts().contains("50元") && app.texts().contains("13800138000"));
        assertEquals("52330.85", current("zhangsan").getString("balanceAvailable"));
        assertEquals(3, BankServer.state().collection("phoneRecharges").length());
    }

    /** zhaoliu has a V盾: the new screen (isNewCard 1) with isTurn 1 asks for a QR code. */
    @Test
    public void phoneIsToppedUpByQrCodeConfirmedOnTheVKeyPhone() throws Exception {
        SIMHelper.issueNewCard();
        SIMHelper.setInserted(true);
        AppDriver app = AppDriver.openLogin(NationPhoneRechargeMainActivity.class).logIn("zhaoliu", "zl1357");
        new PreferenceStore(app.current()).putValue("isTurn", 1);
        new PreferenceStore(app.current()).putValue("isNewCard", 1);
        app.type("actv", "18912345678").tap("¥30").tap("下一步");
        assertScreen(app, NationPhoneRechargeSecondNewActivity.class);
        app.tap("下一步");
        SigningEndpoints.confirmOnOtherDevice(SigningEndpoints.waitingFlowNo(), SIMHelper.INITIAL_PIN);
        app.advance(3000);
        assertScreen(app, NationPhoneRechargeSuccessActivity.class);
        assertEquals("19970.03", current("zhaoliu").getString("balanceAvailable"));
    }

    /** The V盾 route (isTurn -1) asks for the V盾 password; the SIM key then reports no V盾. */
    @Test
    public void phoneVKeyRouteStopsAtTheSimKey() throws Exception {
        SIMHelper.issueNewCard();
        SIMHelper.setInserted(true);
        AppDriver app = AppDriver.openLogin(NationPhoneRechargeMainActivity.class).logIn("zhaoliu", "zl1357");
        new PreferenceStore(app.current()).putValue("isTurn", -1);
        app.type("actv", "13800138000").tap("下一步").tap("确定");
        assertTrue(app.texts(), app.texts().contains("请输入V盾密码！"));
        app.back().type("pinCode", SIMHelper.INITIAL_PIN).tap("确定").advance(3000);
        assertTrue(app.texts(), app.texts().contains("没有发现V盾"));
        assertEquals("20000.00", current("zhaoliu").getString("balanceAvailable"));
    }

    @Test
    public void phoneRecordsListAndShowDetail() {
        AppDriver app = AppDriver.loginAndOpen(NationPhoneRechargeMainActivity.class).tapId("rightBar");
        assertScreen(app, NationPhoneSelectActivity.class);
        app.pickDate("开始日期", 2025, 1, 1).tap("查询");
        assertScreen(app, NationPhoneRechargeListActivity.class);
        assertTrue(app.texts(), app.texts().contains("49.90") && !app.texts().contains("99.80"));
        app.pick("list", 1);
        assertScreen(app, NationPhoneRechargeDetailActivity.class);
        assertTrue(app.texts(), app.texts().contains("20250210091500000201"));
    }

    @Test
    public void feeQueryHubOpensEachCategorysRecords() {
        AppDriver app = AppDriver.loginAndOpen(NationPhoneRechargeSelectActivity.class);
        app.tapId("fenLei").tap("学费").pickDate("开始日期", 2025, 1, 1).tap("查询");
        assertScreen(app, TuitionListActivity.class);
        app.back().tapId("fenLei").tap("移动缴费").tap("查询");
        assertScreen(app, MobilePaymentInquiryListActivity.class);
    }

    @Test
    public void dataIsToppedUpBySmsCodeAndTradePassword() throws Exception {
        AppDriver app = AppDriver.loginAndOpen(PhoneDateUsageRechargeActivity.class).type("actv", "13800138000");
        // The package picker opens on 500M for 30.00元; a tap on a row picks another.
        app.tap("1G").tap("确定");
        assertTrue(app.texts(), app.texts().contains("1G流量包") && app.texts().contains("50.00元"));
        app.tap("充值");
        assertScreen(app, PhoneDataUsageRechargeSecondActivity.class);
        app.tap("下一步");
        assertScreen(app, PhoneDateUsageRechargeThirdOkActivity.class);
        pay(app, BankServer.lastSmsCode(), "123456");
        assertScreen(app, NationPhoneRechargeSuccessActivity.class);
        assertEquals("52330.75", current("zhangsan").getString("balanceAvailable"));
    }

    /** zhangsan's unused coupons valid today are the 20 and the 50 ones. */
    @Test
    public void couponPickerReturnsTheChosenCoupon() {
        AppDriver app = AppDriver.loginAndOpen(PhoneDateUsageRechargeActivity.class).type("actv", "13800138000").tap("确定");
        app.tap("未添加");
        assertScreen(app, NationPhoneRechargeCouponActivity.class);
        assertEquals(2, ((NationPhoneRechargeCouponActivity) app.current()).coupons.size());
        app.pick("listView", 0);
        assertScreen(app, PhoneDateUsageRechargeActivity.class);
        assertTrue(app.texts(), app.texts().contains("¥20.00") && app.texts().contains("10.00元"));
    }

    @Test
    public void dataRecordsListAndShowDetail() {
        AppDriver app = AppDriver.loginAndOpen(PhoneDateUsageRechargeActivity.class).tapId("rightBar");
        assertScreen(app, PhoneDataUsageSelectActivity.class);
        app.pickDate("开始日期", 2025, 1, 1).tap("查询");
        assertScreen(app, PhoneDataUsageRechargeListActivity.class);
        app.pick("list", 1);
        assertScreen(app, NationPhoneRechargeDetailActivity.class);
        assertTrue(app.texts(), app.texts().contains("20250305120000000301"));
    }

    @Test
    public void phoneTopUpChecksAndRefusals() throws Exception {
        AppDriver app = AppDriver.loginAndOpen(NationPhoneRechargeMainActivity.class).tap("下一步");
        assertEquals("请输入手机号码！", app.toast());
        app.type("actv", "17012345678");
        assertEquals("暂不支持为17012345678充值", app.toast());
        // The balance shown is queried again when the account is picked. 49.50 is less than
        // 50元's price of 49.90.
        current("zhangsan").put("balanceAvailable", "49.50");
        app.tapId("payAccount").tap("623  0001  0000  0000  0011");
        app.type("actv", "13800138000").tap("¥50").tap("下一步");
        assertEquals("账户可用余额不足", app.toast());
        current("zhangsan").put("balanceAvailable", "40.00");
        app.tapId("payAccount").tap("623  0001  0000  0000  0011");
        app.type("actv", "13800138000").tap("¥50").tap("下一步");
        assertEquals("账户可用余额不足", app.toast());
        app.tap("¥30").tap("下一步").tap("下一步");
        pay(app, "000000", "123456");
        assertEquals("短信验证码错误，请重新输入", app.toast());
        pay(app, BankServer.lastSmsCode(), "111111");
        assertEquals("交易密码错误，请重新输入", app.toast());
        current("zhangsan").put("balanceAvailable", "20.00");
        pay(app, BankServer.lastSmsCode(), "123456");
        assertEquals("账户可用余额不足", app.toast());
        assertEquals(2, BankServer.state().collection("phoneRecharges").length());
    }

    @Test
    public void dataTopUpChecksAndRefusals() throws Exception {
        AppDriver app = AppDriver.loginAndOpen(PhoneDateUsageRechargeActivity.class).tap("充值");
        assertEquals("请输入手机号码！", app.toast());
        app.type("actv", "1380013800").tap("充值");
        assertEquals("手机号码格式不正确，请重新输入！", app.toast());
        app.type("actv", "13800138000").tap("取消").tap("充值");
        assertEquals("请选择需要充值的流量面值！", app.toast());
        app.tap("选择充值流量").tap("确定").tap("充值").tap("下一步");
        pay(app, "000000", "123456");
        assertEquals("短信验证码错误，请重新输入", app.toast());
        assertEquals(1, BankServer.state().collection("flowRecharges").length());
    }
}
