package com.bridetor.nxybank.app.life.electriccharge;

import static com.bridetor.nxybank.AppDriver.available;
import static com.bridetor.nxybank.AppDriver.bill;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.bridetor.nxybank.AppDriver;
import com.bridetor.nxybank.app.life.finitetvfee.FiniteTVFeeConfirmationActivity;
import com.bridetor.nxybank.app.life.finitetvfee.FiniteTVFeeDetailResultActivity;
import com.bridetor.nxybank.app.life.finitetvfee.FiniteTVFeeMainActivity;
import com.bridetor.nxybank.app.life.finitetvfee.FiniteTVFeePaymentDetailActivity;
import com.bridetor.nxybank.app.life.finitetvfee.FiniteTVFeePaymentInformationNewActivity;
import com.bridetor.nxybank.app.life.finitetvfee.FiniteTVFeeResultFailActivity;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.stub.BankServer;
import com.bridetor.nxybank.stub.SigningEndpoints;
import com.common.config.CodeTables;
import com.mitavik.bakapp.SIMHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Electricity bill (电费) and cable-TV fee (有线电视费), from their menu screens after the app's
 * login, against the stand-in bank's bills 6101000123 (electricity, 156.80 due) and 88001234
 * (cable TV, 52.00 due, 3.50 balance) of customer zhangsan.
 */
@RunWith(RobolectricTestRunner.class)
public class ElectricityTvTest {

    /** From the electricity main screen to the confirmation screen of a bill. */
    private static AppDriver queryElectricity(AppDriver app, String supplier, String number) {
        return app.tapId("city").tap("西安市").tapId("power_supply_componey").tap(supplier)
                .type("user_electric_number", number).tap("下一步");
    }

    private static void assertScreen(AppDriver app, Class<?> screen) {
        assertTrue(app.screen(), screen.isInstance(app.current()));
    }

    @Test
    public void electricityBillIsPaidBySmsCodeAndTradePassword() throws Exception {
        AppDriver app = queryElectricity(AppDriver.loginAndOpen(ElectricChargeMainActivity.class), "新城区供电分局", "6101000123");
        assertScreen(app, ElectricChargeConfirmationActivity.class);
        assertTrue(app.texts(), app.texts().contains("西安市新城区长乐路1号") && app.texts().contains("156.80"));
        app.type("payment_amount", "156.80").tap("下一步");
        assertScreen(app, ElectricChargeInfoActivity.class);
        app.tap("下一步");
        assertScreen(app, ElectricChargePaymentActivity.class);
        app.type("mobileConfirmCode", BankServer.lastSmsCode()).type("confirmCode", "123456").tap("确认缴费");
        assertScreen(app, ElectricChargeSuccessActivity.class);
        assertTrue(app.texts(), app.texts().contains("156.80元") && app.texts().contains("DF202503000123"));
        assertEquals("52223.95", available("zhangsan"));
        assertEquals("0.00", bill("6101000123").getString("amount"));
        assertTrue(bill("6101000123").getBoolean("paid"));
    }

    @Test
    public void electricityBillIsPaidByQrCodeConfirmedOnTheVKeyPhone() throws Exception {
        SIMHelper.issueNewCard();
        SIMHelper.setInserted(true);
        AppDriver app = AppDriver.openLogin(ElectricChargeMainActivity.class).logIn("zhaoliu", "zl1357");
        new PreferenceStore(app.current()).putValue("isTurn", 1);
        queryElectricity(app, "新城区供电分局", "6101000123").type("payment_amount", "100").tap("下一步");
        app.tap("下一步");
        SigningEndpoints.confirmOnOtherDevice(CodeTables.getExtra("flowNo"), SIMHelper.INITIAL_PIN);
        app.advance(3000);
        assertScreen(app, ElectricChargeSuccessActivity.class);
        assertEquals("19900.00", available("zhaoliu"));
        assertEquals("56.80", bill("6101000123").getString("amount"));
    }

    @Test
    public void electricityRecordsListAndShowDetail() {
        AppDriver app = AppDriver.loginAndOpen(ElectricChargeMainActivity.class).tapId("rightBar");
        assertScreen(app, ElectricChargeInqueryMainActivity.class);
        app.pickDate("选择开始日期", 2025, 1, 1).tap("查询");
        assertScreen(app, ElectricChargeRecordListActivity.class);
        assertTrue(app.texts(), app.texts().contains("交易成功") && !app.texts().contains("98.00"));
        // A record has come, so 查看更多 asks for the next page (there is none).
        app.loadMore((ListView) app.find("list"));
        assertEquals("对不起，没有查询到缴费记录！", app.toast());
        app.tap("电费120.50元     6101000123");
        assertScreen(app, ElectricChargeRecordDetailActivity.class);
        assertTrue(app.texts(), app.texts().contains("120.50") && app.texts().contains("2025-02-15  10:30:00"));
    }

    @Test
    public void electricityChecksAndRefusals() throws Exception {
        AppDriver app = AppDriver.loginAndOpen(ElectricChargeMainActivity.class).tap("下一步");
        assertEquals("请先选择城市", app.toast());
        app.tapId("city").tap("西安市").tap("下一步");
        assertEquals("请先选择供电局", app.toast());
        app.tapId("power_supply_componey").tap("新城区供电分局").tap("下一步");
        assertEquals("请输入用电户号！", app.toast());
        app.type("user_electric_number", "6101").tap("下一步");
        assertEquals("缴费用电户号为5至13位数字！", app.toast());
        // The bank refuses a number of another bureau, and an unknown number.
        app.type("user_electric_number", "6101000456").tap("下一步");
        assertEquals("该户号不属于所选供电局", app.toast());
        app.type("user_electric_number", "6101999999").tap("下一步");
        assertEquals("缴费号码6101999999不存在", app.toast());

        app.type("user_electric_number", "6101000123").tap("下一步");
        app.type("payment_amount", "0").tap("下一步");
        assertEquals("输入的金额不正确，请重新输入", app.toast());
        app.type("payment_amount", "60000").tap("下一步");
        assertEquals("账户可用余额不足", app.toast());

        // With the new V盾 (isNewCard 1) the information screen is the New one.
        new PreferenceStore(app.current()).putValue("isNewCard", 1);
        app.type("payment_amount", "50").tap("下一步");
        assertScreen(app, ElectricChargeInfoNewActivity.class);
        app.tap("下一步").type("mobileConfirmCode", "000000").type("confirmCode", "123456").tap("确认缴费");
        assertScreen(app, ElectricChargeFailureActivity.class);
        assertTrue(app.texts(), app.texts().contains("短信验证码错误，请重新输入"));
        assertEquals("156.80", bill("6101000123").getString("amount"));
        assertEquals("52380.75", available("zhangsan"));
    }

    @Test
    public void cableTvFeeIsPaidBySmsCodeAndTradePassword() throws Exception {
        AppDriver app = AppDriver.loginAndOpen(FiniteTVFeeMainActivity.class).type("payNumber", "88001234").tap("下一步");
        assertScreen(app, FiniteTVFeeConfirmationActivity.class);
        assertTrue(app.texts(), app.texts().contains("52.00") && app.texts().contains("52,380.75"));
        app.type("payAmount", "100").tap("下一步").tap("下一步");
        app.type("mobileConfirmCode", BankServer.lastSmsCode()).type("confirmCode", "123456").tap("确认缴费");
        assertScreen(app, FiniteTVFeeDetailResultActivity.class);
        assertTrue(app.texts(), app.texts().contains("100.00") && app.texts().contains("88001234"));
        assertEquals("52280.75", available("zhangsan"));
        assertEquals("0.00", bill("88001234").getString("amount"));
        assertEquals("51.50", bill("88001234").getString("balance"));
    }

    @Test
    public void cableTvRecordsListAndShowDetail() {
        AppDriver app = AppDriver.loginAndOpen(FiniteTVFeeMainActivity.class).tapId("rightBar");
        app.pickDate("选择开始日期", 2025, 1, 1).tap("查询");
        assertTrue(app.texts(), app.texts().contains("缴费98.00元    88001234") && !app.texts().contains("120.50"));
        app.tap("缴费98.00元    88001234");
        assertScreen(app, FiniteTVFeePaymentDetailActivity.class);
        assertTrue(app.texts(), app.texts().contains("98.00") && app.texts().contains("交易成功"));
    }

    @Test
    public void cableTvChecksAndRefusals() throws Exception {
        AppDriver app = AppDriver.loginAndOpen(FiniteTVFeeMainActivity.class).tap("下一步");
        assertEquals("请输入缴费号码", app.toast());
        app.type("payNumber", "88009999").tap("下一步");
        assertEquals("缴费号码88009999不存在", app.toast());
        app.type("payNumber", "88001234").tap("下一步");
        app.type("payAmount", "9.99").tap("下一步");
        assertEquals("输入的金额应为10元-2000元。", app.toast());
        app.type("payAmount", "2000.01").tap("下一步");
        assertEquals("输入的金额应为10元-2000元。", app.toast());
        // The second card holds 1,200.00.
        app.tapId("payUse").tap("623  0001  0000  0000  0029").type("payAmount", "1500").tap("下一步");
        assertEquals("账户可用余额不足！", app.toast());
        new PreferenceStore(app.current()).putValue("isNewCard", 1);
        app.type("payAmount", "20").tap("下一步");
        assertScreen(app, FiniteTVFeePaymentInformationNewActivity.class);
        app.tap("下一步").type("mobileConfirmCode", BankServer.lastSmsCode()).type("confirmCode", "111111").tap("确认缴费");
        assertScreen(app, FiniteTVFeeResultFailActivity.class);
        assertTrue(app.texts(), app.texts().contains("交易密码错误，请重新输入"));
        assertEquals("52.00", bill("88001234").getString("amount"));
    }
}
