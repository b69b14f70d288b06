package com.bridetor.nxybank.app.securitycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bridetor.nxybank.AppDriver;
import com.bridetor.nxybank.app.login.LoginActivity;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.app.qrcode.QRcodeSubmitActivity;
import com.bridetor.nxybank.app.welfaredonation.WelfareDonationActivity;
import com.bridetor.nxybank.app.welfaredonation.WelfareDonationDetailOkActivity;
import com.bridetor.nxybank.app.welfaredonation.WelfareDonationResultInfoActivity;
import com.bridetor.nxybank.stub.BankServer;
import com.bridetor.nxybank.stub.BankState;
import com.bridetor.nxybank.stub.SigningEndpoints;
import com.common.base.AppConfig;
import com.mitavik.bakapp.SIMHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 安全中心 and 公益捐款, as zhangsan (cards ...0011 and ...0029); the charity's account is ...0904. */
@RunWith(RobolectricTestRunner.class)
public class SecurityDonationTest {

    private static final String CHARITY = "6230001000000000904";

    private static JSONObject zhangsan() {
        return BankServer.state().findCustomer("zhangsan");
    }

    private static String cards() throws Exception {
        JSONArray accounts = BankServer.state().accounts(zhangsan());
        StringBuilder numbers = new StringBuilder();
        for (int i = 0; i < accounts.length(); i++) {
            numbers.append(accounts.getJSONObject(i).getString("accountNo").substring(15)).append(' ');
        }
        return numbers.toString().trim();
    }

    private static String balance(String accountNo) {
        BankState state = BankServer.state();
        return state.currentSubAccount(state.findAccount(accountNo)).optString("balanceAvailable");
    }

    private static AppDriver centre(String row) {
        return AppDriver.loginAndOpen(SecurityCenterMainActivity.class).tap(row);
    }

    private static AppDriver donate(AppDriver app, String amount) {
        return app.tap("示例慈善总会").tap("我要捐款").type("payAmount", amount).tap("下一步");
    }

    @Test
    public void changeTheLoginPassword() {
        AppDriver app = centre("修改登录密码");
        app.type("oldPassword", "abc123").type("newPassword", "new456").type("repeatNewPassword", "new456")
                .type("code", app.captcha()).tapId("btnOk");
        assertEquals("new456", zhangsan().optString("password"));
        assertTrue(app.screen(), app.current() instanceof SecurityCenterMainActivity);
    }

    @Test
    public void deleteACardAndAddItBack() throws Exception {
        AppDriver app = centre("账户追加/删除").tap("删除");
        assertEquals("0029", cards());
        app.tap("+追加账户").type("accountName", "6230001000000000011").type("accountAlias", "工资卡")
                .type("accountPassword", "123456").tapId("btn_ok");
        assertEquals("0029 0011", cards());
        // Back on the list, which reloads itself (onRestart).
        assertTrue(app.screen(), app.current() instanceof SecurityAddDeleteActivity && app.texts().contains("工资卡"));
    }

    /** A donation after a card is deleted in the same session is paid from the card the form shows. */
    @Test
    public void aDonationAfterACardIsDeletedPaysFromTheCardShown() throws Exception {
        AppDriver app = AppDriver.loginAndOpen(WelfareDonationActivity.class);
        for (String amount : new String[] {"50", "20"}) {
            donate(app, amount).tap("下一步").type("dynamicPass1", BankServer.lastSmsCode()).type("confirmCode", "123456").tap("确定");
            assertTrue(app.screen(), app.current() instanceof WelfareDonationResultInfoActivity);
            if (amount.equals("50")) {
                app.tapId("backBtn").menu("安全中心").tap("账户追加/删除").tap("删除").back().back().menu("公益捐款");
            }
        }
        assertEquals("1180.00 100070.00", balance("6230001000000000029") + " " + balance(CHARITY));
    }

    @Test
    public void setACardsAlias() throws Exception {
        AppDriver app = centre("账户别名设置").tap("零用卡").type("accountName", "日常卡").tapId("btn_query");
        assertEquals("日常卡", BankServer.state().accountOf(zhangsan(), "6230001000000000029").getString("accountAlias"));
        assertTrue(app.screen(), app.current() instanceof SecurityCenterMainActivity);
    }

    @Test
    public void reservedMessageAccountProtectionAndMobileLogin() {
        AppDriver app = centre("预留信息设置").type("reservInfomation", "春暖花开").tapId("btnOk");
        app.tap("账号保护").tap("开启账号保护").tap("手机号登录").tapId("tlMobileLogin").back().tap("账号保护");
        assertTrue(app.screen(), app.current() instanceof SecurityAccountProtectionOtherActivity);
        assertEquals("春暖花开 true 0", zhangsan().optString("customerMessage") + " "
                + zhangsan().optString("accountProtect") + " " + zhangsan().optString("mobileLogon"));
    }

    @Test
    public void unbindThisDeviceLogsOut() {
        AppDriver app = centre("解除设备绑定").type("confirmCode", "123456").tapId("btnOk");
        assertTrue(app.screen(), app.current() instanceof LoginActivity);
        assertFalse(BankServer.sessions().find(AppConfig.sessionToken).isLoggedIn());
    }

    @Test
    public void reportLossShowsTheCard() {
        AppDriver app = centre("账户挂失").tap("挂失");
        assertTrue(app.texts(), app.current() instanceof SecurityLossSecondActivity && app.texts().contains("工资卡"));
    }

    @Test
    public void theSecurityRulesAndRefusals() throws Exception {
        AppDriver app = centre("修改登录密码");
        app.type("oldPassword", "abc999").type("newPassword", "new456").type("repeatNewPassword", "new456")
                .type("code", app.captcha()).tapId("btnOk");
        assertEquals("原登录密码错误", app.toast());
        app.back().tap("账户追加/删除").tap("+追加账户").type("accountName", "6230001000000000094")
                .type("accountAlias", "备用卡").type("accountPassword", "654321").tapId("btn_ok");
        assertEquals("账户密码错误", app.toast());
        app.type("accountAlias", "a#b").tapId("btn_ok");
        assertEquals("您输入的内容，不能含有空格或特殊字符！", app.toast());
        app.back().tap("删除").tap("删除");
        assertEquals("对不起，不能删除所有账号！", app.toast());
        app.back().tap("解除设备绑定").type("confirmCode", "111111").tapId("btnOk");
        assertEquals("交易密码错误，请重新输入", app.toast());
        AppDriver login = AppDriver.openLogin(SecurityCenterMainActivity.class);
        zhangsan().put("mobileLogon", "0");
        assertEquals("手机号登录未开通，请使用卡号或登录名登录", login.logIn("13800138000", "abc123").toast());
    }

    @Test
    public void donateBySmsCode() {
        AppDriver app = donate(AppDriver.loginAndOpen(WelfareDonationActivity.class), "50");
        assertTrue(app.screen(), app.current() instanceof WelfareDonationDetailOkActivity);
        app.tap("下一步").type("dynamicPass1", BankServer.lastSmsCode()).type("confirmCode", "123456").tap("确定");
        assertTrue(app.screen(), app.current() instanceof WelfareDonationResultInfoActivity);
        assertEquals("52330.75 100050.00", balance("6230001000000000011") + " " + balance(CHARITY));
    }

    @Test
    public void donateByQrCodeOnTheNewCardScreen() throws Exception {
        SIMHelper.issueNewCard();
        SIMHelper.setInserted(true);
        AppDriver app = AppDriver.openLogin(WelfareDonationActivity.class).logIn("zhaoliu", "zl1357");
        new PreferenceStore(app.current()).putValue("isTurn", 1);
        new PreferenceStore(app.current()).putValue("isNewCard", 1);
        donate(app, "20").tap("下一步");
        assertTrue(app.screen(), app.current() instanceof QRcodeSubmitActivity);
        SigningEndpoints.confirmOnOtherDevice(app.current().getIntent().getStringExtra("flowNo"), SIMHelper.INITIAL_PIN);
        app.advance(3000);
        assertTrue(app.screen(), app.current() instanceof WelfareDonationResultInfoActivity && app.texts().contains("示例农信社营业部"));
        assertEquals("19980.00 100020.00", balance("6230001000000000078") + " " + balance(CHARITY));
    }

    @Test
    public void theDonationChecksAndRefusals() {
        AppDriver app = donate(AppDriver.loginAndOpen(WelfareDonationActivity.class), "0");
        assertEquals("转账金额必须大于0.00元！", app.toast());
        app.type("payAmount", "60000").tap("下一步");
        assertEquals("可用余额不足", app.toast());
        app.type("payAmount", "10").tap("下一步").tap("下一步");
        String code = BankServer.lastSmsCode();
        app.type("dynamicPass1", code).type("confirmCode", "111111").tap("确定");
        assertEquals("交易密码错误，请重新输入", app.toast());
        app.type("dynamicPass1", code.equals("000000") ? "000001" : "000000").type("confirmCode", "123456").tap("确定");
        assertEquals("短信验证码错误，请重新输入", app.toast());
        assertEquals("52380.75", balance("6230001000000000011"));
    }
}
