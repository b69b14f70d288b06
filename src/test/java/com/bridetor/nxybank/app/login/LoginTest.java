package com.bridetor.nxybank.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bridetor.nxybank.AppDriver;
import com.bridetor.nxybank.app.integration.IntegrateTypingActivity;
import com.bridetor.nxybank.app.more.bankingbulletin.BankingBulletinMainActivity;
import com.bridetor.nxybank.app.more.safe.SafetyTipsActivity;
import com.bridetor.nxybank.stub.BankServer;
import com.common.base.ActivityRouter;
import com.common.base.AppConfig;
import com.common.config.CodeTables;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static String field(AppDriver d, String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    @Test
    public void logsInByCardNumberAndOpensTheScreenThatAsked() {
        AppDriver d = AppDriver.openLogin(SafetyTipsActivity.class).tap("卡号登录");
        d.logIn("6230001000000000011", "abc123");
        assertTrue(d.screen(), d.current() instanceof SafetyTipsActivity);
        assertTrue(CodeTables.getDebugMode());
        assertEquals("张三", CodeTables.getExtra("customerNameCN"));
        assertEquals(2, CodeTables.history.size());
        assertTrue(BankServer.sessions().find(AppConfig.sessionToken).isLoggedIn());
    }

    @Test
    public void rememberedPhoneNumberComesBackMaskedAndLogsIn() {
        AppDriver d = AppDriver.openLogin(SafetyTipsActivity.class).tapId("tbutton_one");
        d.logIn("13800138000", "abc123");
        assertTrue(d.screen(), d.current() instanceof SafetyTipsActivity);

        d = AppDriver.openLogin(SafetyTipsActivity.class);
        assertEquals("138  ****  8000", field(d, "acc_name"));
        d.type("acc_psw", "abc123").type("acc_code", d.captcha()).tapId("login");
        assertTrue(d.screen(), d.current() instanceof SafetyTipsActivity);
    }

    @Test
    public void refusedLoginsLeaveNoSessionAndClearTheForm() {
        AppDriver d = AppDriver.openLogin(SafetyTipsActivity.class).tapId("login");
        assertEquals("请输入手机号", d.toast());
        d.type("acc_name", "zhangsan").tapId("login");
        assertEquals("请输入登录密码", d.toast());
        d.type("acc_psw", "abc123").tapId("login");
        assertEquals("请输入验证码", d.toast());

        String wrongCode = d.captcha().equals("0000") ? "1111" : "0000";
        d.type("acc_code", wrongCode).tapId("login");
        assertEquals("验证码错误，请重新输入", d.toast());
        assertEquals("", field(d, "acc_psw"));
        assertEquals("", field(d, "acc_code"));

        d.logIn("zhangsan", "abc999");
        assertEquals("登录密码错误", d.toast());
        d.logIn("6230009999999999999", "abc123");
        assertEquals("该卡号或手机号未开通手机银行", d.toast());

        assertTrue(d.current() instanceof LoginActivity);
        assertFalse(CodeTables.getDebugMode());
        assertFalse(BankServer.sessions().find(AppConfig.sessionToken).isLoggedIn());
    }

    @Test
    public void customerOfTheFormerMobileBankIntegratesThenLogsIn() {
        AppDriver d = AppDriver.openLogin(SafetyTipsActivity.class).logIn("wangwu", "ghi789");
        assertTrue(d.texts(), d.texts().contains("账户体系整合"));
        d.tap("整合");
        assertTrue(d.screen(), d.current() instanceof IntegrateTypingActivity);
        d.type("tradenumber", "6230001000000000045").type("loginpawd", "ghi789").type("tradepawd", "112233")
                .tapId("confirm");
        assertEquals("账户体系整合成功，请重新登录", d.toast());
        assertTrue(d.screen(), d.current() instanceof LoginActivity);
        d.tap("取消").logIn("wangwu", "ghi789");
        assertTrue(d.screen(), d.current() instanceof SafetyTipsActivity);
    }

    @Test
    public void expiredSessionShowsTheExpiryMessageAndTheLoginScreen() {
        AppDriver d = AppDriver.loginAndOpen(BankingBulletinMainActivity.class);
        BankServer.sessions().find(AppConfig.sessionToken).logout();
        ActivityRouter.startActivityOrLogin(d.current(), BankingBulletinMainActivity.class);
        d.settle();
        assertTrue(d.texts(), d.texts().contains("会话超时，请重新登录！"));
        d.tap("确认");
        assertTrue(d.screen(), d.current() instanceof LoginActivity);
        assertFalse(CodeTables.getDebugMode());
    }
}
