package com.bridetor.nxybank.app.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bridetor.nxybank.AppDriver;
import com.bridetor.nxybank.app.more.about.AboutUsActivity;
import com.bridetor.nxybank.app.more.bankingbulletin.BankingBulletinMainActivity;
import com.bridetor.nxybank.app.more.bankingbulletin.BankingBulletinXiangQingActivity;
import com.bridetor.nxybank.app.more.coupon.Coupon;
import com.bridetor.nxybank.app.more.coupon.CouponActivity;
import com.bridetor.nxybank.app.more.coupon.CouponPager;
import com.bridetor.nxybank.app.more.customer.CustomerServiceActivity;
import com.bridetor.nxybank.app.more.limit.LimitSettingActivity;
import com.bridetor.nxybank.app.more.micro.MicroBankActivity;
import com.bridetor.nxybank.app.more.safe.SafetyTipsActivity;
import com.bridetor.nxybank.app.more.setting.SettingAccountSafeguardActivity;
import com.bridetor.nxybank.app.more.setting.SettingMainActivity;
import com.bridetor.nxybank.app.more.setting.SettingObligateInfoActivity;
import com.bridetor.nxybank.app.more.setting.SettingTransactionPasswordActivity;
import com.bridetor.nxybank.app.more.setting.SettingUpdateKeyPasswordNewActivity;
import com.bridetor.nxybank.app.more.setting.SettingUpdateNameActivity;
import com.bridetor.nxybank.app.more.setting.SettingUpdatePasswordActivity;
import com.bridetor.nxybank.app.more.sitequery.SiteInfo;
import com.bridetor.nxybank.app.more.sitequery.SiteQueryMainActivity;
import com.bridetor.nxybank.app.more.sitequery.SiteQueryMapActivity;
import com.bridetor.nxybank.stub.BankServer;
import com.common.config.CodeTables;
import com.mitavik.bakapp.SIMHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    private static void assertShows(AppDriver d, String... texts) {
        for (String text : texts) {
            assertTrue("no \"" + text + "\" on " + d.screen(), d.texts().contains(text));
        }
    }

    private static JSONObject zhangsan() {
        return BankServer.state().findCustomer("zhangsan");
    }

    private static List<Integer> amounts(List<?> coupons) {
        List<Integer> amounts = new ArrayList<>();
        for (Object coupon : coupons) {
            amounts.add(((Coupon) coupon).getAmount());
        }
        return amounts;
    }

    /** Fills the old, new and confirm fields of both password screens and the captcha. */
    private static AppDriver typePasswords(AppDriver d, String old, String fresh, String again, String code) {
        return d.type("id_financing_transitorily_longinquity_yuanpassword", old)
                .type("id_financing_transitorily_longinquity_xianpassword1", fresh)
                .type("id_financing_transitorily_longinquity_xianpassword2", again)
                .type("acc_code", code);
    }

    /** The screen that the main menu's entry with this title opens from the start (no login needed). */
    private static AppDriver fromMenu(String title, Class<?> screen) {
        AppDriver d = AppDriver.start().menu(title);
        assertTrue(d.screen(), screen.isInstance(d.current()));
        return d;
    }

    /** Job 1: the four static screens, opened through their menu entries (no login needed). */
    @Test
    public void staticScreensShowTheirText() {
        assertShows(fromMenu("关于我们", AboutUsActivity.class), "关于我们", "Version：v1.0", "欢迎使用手机银行版权所有");
        assertShows(fromMenu("客户服务", CustomerServiceActivity.class), "客户服务", "400-000-0000", "96000");
        assertShows(fromMenu("微信银行", MicroBankActivity.class), "微信银行");
        assertShows(fromMenu("安全提示", SafetyTipsActivity.class), "安全提示", "请致电客服热线96000.");
    }

    /** Job 2: the notices, newest first, and one opened. */
    @Test
    public void bankNoticesListAndOpen() {
        AppDriver d = AppDriver.loginAndOpen(BankingBulletinMainActivity.class);
        assertShows(d, "关于手机银行系统升级的公告", "谨防电信诈骗的提示", "2025-01-05");
        d.pick("id_banking_bulletin_listview", 1);
        assertTrue(d.screen(), d.current() instanceof BankingBulletinXiangQingActivity);
        assertShows(d, "谨防电信诈骗的提示", "2025-02-20", "请勿向任何人透露您的密码和短信验证码。");
    }

    /**
     * Job 3 (nothing in the app starts CouponActivity: opened after the login as a menu entry
     * would): unused coupons are status 0 within their dates; the rest, expired ones included, are
     * on the used page.
     */
    @Test
    public void couponsSplitIntoUnusedAndUsed() {
        AppDriver d = AppDriver.loginAndOpen(CouponActivity.class);
        assertEquals(List.of(20, 50), amounts(CouponPager.unusedCoupons));
        assertEquals(List.of(30, 10), amounts(CouponPager.usedCoupons));
        assertShows(d, "2025-01-01至2099-12-31", "2020-01-01至2020-12-31");
        d.tap("已使用/已过期");
        assertEquals(1, ((android.support.v4.view.ViewPager) d.find("coupon_viewpager")).getCurrentItem());
    }

    /**
     * Job 4: the three limit tabs: kinds of authentication, the customer, each account. (Their
     * ImageTextButtons read the drawables' density: NATIVE graphics.)
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void limitTabsShowTheCustomersLimits() {
        AppDriver d = AppDriver.loginAndOpen(LimitSettingActivity.class);
        assertEquals(2, ((ListView) d.find("tab1")).getAdapter().getCount());
        assertEquals(1, ((ListView) d.find("tab2")).getAdapter().getCount());
        assertEquals(2, ((ListView) d.find("tab3")).getAdapter().getCount());
        assertShows(d, "手机动态密码", "普通USBKEY", "50,000.00元", "用户日累计限额", "1,000,000.00元",
                "623  0001  0000  0000  0029", "20,000.00元");
    }

    /** Job 5: the five branches nearest the phone's location, nearest first, then one on the map. */
    @Test
    public void branchFinderListsTheNearestBranchesAndMapsOne() {
        AppDriver.setLocation(34.2605, 108.9468);
        AppDriver d = fromMenu("网点查询", SiteQueryMainActivity.class);
        assertShows(d, "您附近共有5个网点", "示例农信社钟楼支行", "59m", "示例农信社营业部", "830m");
        ListView list = (ListView) d.find("tab1");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((SiteInfo) list.getAdapter().getItem(i)).getName());
        }
        assertEquals(List.of("示例农信社钟楼支行", "示例农信社营业部", "示例农信社南门支行", "示例农信社北关支行",
                "示例农信社小寨支行"), names);

        d.pick("tab1", 0);
        assertTrue(d.screen(), d.current() instanceof SiteQueryMapActivity);
        assertEquals("34.261000", d.current().getIntent().getStringExtra("latitude"));
    }

    /** Job 6: the settings list opens each screen; the nickname screen changes the nickname. */
    @Test
    public void settingsListAndNickname() {
        AppDriver d = AppDriver.loginAndOpen(SettingMainActivity.class);
        d.tap("修改昵称");
        assertTrue(d.screen(), d.current() instanceof SettingUpdateNameActivity);
        assertShows(d, "zhangsan");
        d.type("id_setting_update_name_edit_yuliuinfo", "1234").tap("确定");
        assertEquals("昵称不能为纯数字！", d.toast());
        d.type("id_setting_update_name_edit_yuliuinfo", "zhang2025").tap("确定");
        assertEquals("昵称修改成功！", d.toast());
        assertTrue(d.screen(), d.current() instanceof SettingMainActivity);
        assertEquals("zhang2025", zhangsan().optString("customerAlias"));
        d.tap("预留信息设置");
        assertTrue(d.screen(), d.current() instanceof SettingObligateInfoActivity);
    }

    /** Job 6: the transaction password changes with the server's captcha. */
    @Test
    public void transactionPasswordChanges() {
        AppDriver d = AppDriver.loginAndOpen(SettingTransactionPasswordActivity.class);
        typePasswords(d, "123456", "abc123", "abc123", d.captcha()).tapId("id_seeting_update_password_ok");
        assertEquals("交易密码修改成功！", d.toast());
        assertFalse(d.current() instanceof SettingTransactionPasswordActivity);
        assertEquals("abc123", zhangsan().optString("tradePassword"));
    }

    /** The transaction password's checks in their order, the server's refusals, the V盾 gate. */
    @Test
    public void transactionPasswordRulesAndRefusals() {
        AppDriver d = AppDriver.loginAndOpen(SettingTransactionPasswordActivity.class);
        String[][] cases = {
            {"", "abc123", "abc123", "1", "请输入原密码!"},
            {"123456", "123456", "123456", "1", "输入的新交易密码不能与原交易密码一致，请重新输入！"},
            {"123456", "abcdef", "abcdef", "1", "新密码格式错误"},
            {"123456", "abc123", "abc124", "1", "新密码与再次输入的新密码不一致，请重新输入新密码！!"},
            {"123456", "abc123", "abc123", "", "请输入验证码"},
        };
        for (String[] c : cases) {
            typePasswords(d, c[0], c[1], c[2], c[3]).tapId("id_seeting_update_password_ok");
            assertEquals(c[4], d.toast());
        }
        String code = d.captcha();
        typePasswords(d, "123456", "abc123", "abc123", code.equals("0000") ? "1111" : "0000")
                .tapId("id_seeting_update_password_ok");
        assertEquals("验证码错误，请重新输入", d.toast());
        assertNotEquals(null, d.captcha());
        typePasswords(d, "654321", "abc123", "abc123", d.captcha()).tapId("id_seeting_update_password_ok");
        assertEquals("原交易密码错误", d.toast());
        assertEquals("123456", zhangsan().optString("tradePassword"));

        d = AppDriver.openLogin(SettingTransactionPasswordActivity.class).logIn("zhaoliu", "zl1357");
        assertEquals("V盾用户不能修改交易密码，详情请咨询柜台人员。", d.toast());
        // A long toast, after the short ones above.
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        assertFalse(d.current() instanceof SettingTransactionPasswordActivity);
    }

    /** Job 6: the login password changes; a wrong old one and a weak new one are refused. */
    @Test
    public void loginPasswordChangesAndRefusals() {
        AppDriver d = AppDriver.loginAndOpen(SettingUpdatePasswordActivity.class);
        typePasswords(d, "abc123", "abcdef", "abcdef", "1").tapId("id_seeting_update_password_ok");
        assertEquals("新密码须为6-20位字母和数字的组合", d.toast());
        typePasswords(d, "abc999", "abc456", "abc456", d.captcha()).tapId("id_seeting_update_password_ok");
        assertEquals("原登录密码错误", d.toast());
        assertEquals("", ((TextView) d.find("id_financing_transitorily_longinquity_xianpassword1")).getText().toString());
        typePasswords(d, "abc123", "abc456", "abc456", d.captcha()).tapId("id_seeting_update_password_ok");
        assertEquals("密码修改成功！", d.toast());
        assertFalse(d.current() instanceof SettingUpdatePasswordActivity);
        assertEquals("abc456", zhangsan().optString("password"));
    }

    /** Job 6: the reserved message and the account protection switch. */
    @Test
    public void reservedMessageAndAccountProtection() {
        AppDriver d = AppDriver.loginAndOpen(SettingObligateInfoActivity.class);
        assertShows(d, "您在我行还没设置预留信息");
        d.tap("确定");
        assertEquals("请输入预留信息内容！", d.toast());
        d.type("id_setting_obligate_info_edit_yuliuinfo", "abc def!").tap("确定");
        assertEquals("您输入的内容，不能含有空格或特殊字符！", d.toast());
        d.type("id_setting_obligate_info_edit_yuliuinfo", "平安喜乐2025").tap("确定");
        assertEquals("预留信息设置成功！", d.toast());
        assertEquals("平安喜乐2025", CodeTables.getExtra("customerMessage"));
        assertEquals("平安喜乐2025", zhangsan().optString("customerMessage"));

        d = AppDriver.loginAndOpen(SettingAccountSafeguardActivity.class);
        assertShows(d, "账号保护未开启");
        d.tap("设定保护");
        assertEquals("账号保护设定成功！", d.toast());
        assertShows(d, "账号保护已开启", "解除保护");
        assertTrue(CodeTables.getCheckEnabled());
        d.tap("解除保护");
        assertShows(d, "账号保护未开启");
        assertEquals("false", zhangsan().optString("accountProtect"));
    }

    /** The tries left on the SIM-key stand-in's card (its status answer's first data byte). */
    private static int cardTriesLeft() {
        SIMHelper card = new SIMHelper(RuntimeEnvironment.getApplication());
        assertTrue(card.send(""));
        return Integer.parseInt(card.receive().substring(12, 14), 16);
    }

    /**
     * Job 6: the V盾 PIN change of a V盾 customer, checked on the screen, then done on the SIM-key
     * stand-in: a wrong old PIN costs a try, the right one changes the PIN. (BakApi's result codes
     * are emptied in its source, so the screen cannot tell the card's answers apart.) In "first"
     * mode (after the first login) a too simple PIN is refused before the card is asked.
     */
    @Test
    public void keyPinChange() {
        SIMHelper.issueNewCard();
        AppDriver d = AppDriver.openLogin(SettingUpdateKeyPasswordNewActivity.class).logIn("zhaoliu", "zl1357");
        assertShows(d, "修改V盾密码");
        String[][] cases = {
            {"", "", "", "请输入原密码!"},
            {"123456", "13579", "13579", "密码不足6位!"},
            {"123456", "123456", "123456", "新密码不能与原密码相同!"},
            {"123456", "135790", "135791", "两次输入密码不一致!"},
        };
        for (String[] c : cases) {
            d.type("password_old", c[0]).type("password1", c[1]).type("password2", c[2]).tap("确定");
            assertShows(d, c[3]);
            d.tap("确认");
        }
        d.type("password_old", "654321").type("password1", "135790").type("password2", "135790").tap("确定");
        assertEquals(SIMHelper.MAX_TRIES - 1, cardTriesLeft());
        d.tap("确认");
        d.type("password_old", "123456").type("password1", "135790").type("password2", "135790").tap("确定");
        assertEquals(SIMHelper.MAX_TRIES, cardTriesLeft());

        d.current().startActivity(new Intent(d.current(), SettingUpdateKeyPasswordNewActivity.class).putExtra("come", "first"));
        d.settle();
        assertShows(d, "V盾密码设置");
        d.type("password1", "111111").type("password2", "111111").tap("确定");
        assertShows(d, "您输入的密码过于简单，请重新输入！");
    }
}
