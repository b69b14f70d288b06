package com.bridetor.nxybank.app.financing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.widget.ListView;

import android.support.v4.view.ViewPager;

import com.bridetor.nxybank.AppDriver;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.app.qrcode.QRcodeSubmitActivity;
import com.bridetor.nxybank.app.personalloan.PersonalLoanMainActivity;
import com.bridetor.nxybank.app.personalloan.RepaymentHistoryInqueryActivity;
import com.bridetor.nxybank.app.sharesinquiry.SharesVarificationActivity;

import com.bridetor.nxybank.stub.BankServer;
import com.bridetor.nxybank.stub.SigningEndpoints;
import com.mitavik.bakapp.SIMHelper;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * 理财业务, 个人贷款 and 股金查询, driven from each job's first screen after the app's login as
 * qianqi, the stand-in bank's customer with a card that holds fixed and 周周乐 deposits, a loan and
 * a share account.
 */
/*
 * Native graphics: the 理财 card pager sizes itself from BitmapFactory's decoded density, which
 * the legacy graphics shadows leave at 0.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class FinancingTest {

    private static AppDriver open(Class<? extends Activity> first) {
        return AppDriver.openLogin(first).logIn("qianqi", "qq2468");
    }

    /** Taps the date button, picks the day in the date picker and confirms it. */
    private static AppDriver pickDate(AppDriver app, String button, int year, int month, int day) {
        app.tap(button);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return app.settle();
    }

    private static void assertShows(AppDriver app, String... texts) {
        String screen = app.screen();
        for (String text : texts) {
            assertTrue("\"" + text + "\" not on " + screen, screen.contains(text));
        }
    }

    private static final String CARD = "6230001000000000052";

    /** The card's sub-account with this number (0001 current, 0002 fixed, 0003 周周乐), or null. */
    private static JSONObject sub(String accountNo, String subAccountNo) throws Exception {
        JSONArray subs = BankServer.state().subAccounts(BankServer.state().findAccount(accountNo));
        for (int i = 0; i < subs.length(); i++) {
            if (subAccountNo.equals(subs.getJSONObject(i).getString("subAccountNo"))) {
                return subs.getJSONObject(i);
            }
        }
        return null;
    }

    /** 定期转活期 of 2,000.00 from qianqi's six-month deposit, confirmed by password and SMS code. */
    @Test
    public void fixedDepositIsWithdrawnBySms() throws Exception {
        AppDriver app = open(FinancingMainActivity.class).pick("id_financing_listview", 1);
        assertShows(app, "定期账户：", "六个月:10,000.00元");
        app.type("id_financing_transitorily_longinquity_edit_jiaoyijine", "2000").tap("确定");
        assertShows(app, "定期存款：", "六个月", "2,000.00元");
        app.tap("确定").type("confirmCode", "135790").tap("获取手机验证码")
                .type("id_financing_transitorily_longinquity_edit_phone", BankServer.lastSmsCode()).tap("确定");
        assertShows(app, "交易成功", "您已成功从定期存款支取2,000.00元至尾号0052的活期账户。");
        assertEquals("122000.00", sub(CARD, "0001").getString("balance"));
        assertEquals("8000.00", sub(CARD, "0002").getString("balance"));
    }

    /**
     * zhaoliu (V盾) puts 1,000.00 into a three-month deposit, then takes 400.00 back: the V盾
     * route stops at the SIM key, the QR route moves the money once the V盾 phone confirms.
     */
    @Test
    public void vKeyCustomerDepositsThenWithdrawsByQr() throws Exception {
        SIMHelper.issueNewCard();
        SIMHelper.setInserted(true);
        String card = "6230001000000000078";
        AppDriver app = AppDriver.openLogin(FinancingMainActivity.class).logIn("zhaoliu", "zl1357")
                .advance(1000).pick("id_financing_listview", 0).type("id_financing_transitorily_longinquity_edit_jiaoyijine", "1000")
                .tap("确定").tap("确定");
        assertShows(app, "交易成功", "转存为三个月定期存款，年利率1.1%");
        assertEquals("19000.00", sub(card, "0001").getString("balance"));
        assertEquals("1000.00 M3", sub(card, "0002").getString("balance") + " " + sub(card, "0002").getString("savePeriod"));

        new PreferenceStore(app.current()).putValue("isTurn", -1);
        app.tap("再转一笔").pick("id_financing_listview", 1);
        assertShows(app, "三个月:1,000.00元");
        app.type("id_financing_transitorily_longinquity_edit_jiaoyijine", "400").tap("确定").tapId("ok");
        assertShows(app, "请输入V盾密码！");
        app.back().type("pinCode", SIMHelper.INITIAL_PIN).tapId("ok").advance(3000);
        assertShows(app, "没有发现V盾");

        new PreferenceStore(app.current()).putValue("isTurn", 1);
        app.back().back().type("id_financing_transitorily_longinquity_edit_jiaoyijine", "400").tap("确定").tap("下一步");
        assertTrue(app.screen(), app.current() instanceof QRcodeSubmitActivity);
        SigningEndpoints.confirmOnOtherDevice(SigningEndpoints.waitingFlowNo(), SIMHelper.INITIAL_PIN);
        app.advance(3000);
        assertShows(app, "交易成功", "支取400.00元至尾号0078的活期账户");
        assertEquals("19400.00", sub(card, "0001").getString("balance"));
        assertEquals("600.00", sub(card, "0002").getString("balance"));
    }

    @Test
    public void zhouZhouLeQueryListsTheCardsDeposits() {
        AppDriver app = open(FinancingMainActivity.class).pick("id_financing_listview", 4).tap("查询");
        assertTrue(app.current() instanceof FinancingZhouZhouLeQueryListActivity);
        assertShows(app, "623  0001  0000  0000  0052", "60,000.00元", "1.35%", "2025-01-06", "2025-01-13");
    }

    /** The amount checks of the four modes, the passbook, a wrong password and a wrong SMS code. */
    @Test
    public void transfersCheckAmountsCardAndConfirmation() throws Exception {
        AppDriver app = open(FinancingMainActivity.class).pick("id_financing_listview", 0);
        String amount = "id_financing_transitorily_longinquity_edit_jiaoyijine";
        app.tap("确定");
        assertEquals("请您输入转存金额!", app.toast());
        app.type(amount, "49.99").tap("确定");
        assertEquals("活期转定期业务的起存金额为50.00元!", app.toast());
        app.type(amount, "120000.01").tap("确定");
        assertEquals("转存金额不能大于可用余额!", app.toast());
        ((ViewPager) app.find("viewpager")).setCurrentItem(1);
        app.settle().type(amount, "100").tap("确定");
        assertEquals("该账户为存折账户，不可操作理财业务！", app.toast());

        app.back().pick("id_financing_listview", 2).type(amount, "49999.99").tap("确定");
        assertEquals("活期转周周乐业务的起存金额为50,000.00元!", app.toast());
        app.back().pick("id_financing_listview", 1).type(amount, "10000.01").tap("确定");
        assertEquals("支取金额不能大于定期账户余额!", app.toast());
        app.type(amount, "9960").tap("确定");
        assertEquals("定期转活期业务支取后的留存金额至少为50.00元!", app.toast());
        app.back().pick("id_financing_listview", 3).type(amount, "49999").tap("确定");
        assertEquals("周周乐转活期业务的支取金额至少为50,000.00元!", app.toast());
        app.type(amount, "50000").tap("确定");
        assertEquals("周周乐转活期业务支取后的留存金额至少为50,000.00元!", app.toast());

        app.type(amount, "60000").tap("确定").tap("确定").tap("确定");
        assertEquals("请输入交易密码！", app.toast());
        app.type("confirmCode", "135790").tap("确定");
        assertEquals("请先获取手机验证码！", app.toast());
        app.tap("获取手机验证码");
        String code = BankServer.lastSmsCode();
        app.type("confirmCode", "000000").type("id_financing_transitorily_longinquity_edit_phone", code).tap("确定");
        assertEquals("交易密码错误，请重新输入", app.toast());
        app.type("confirmCode", "135790").type("id_financing_transitorily_longinquity_edit_phone", code.equals("000000") ? "000001" : "000000").tap("确定");
        assertEquals("短信验证码错误，请重新输入", app.toast());
        assertTrue(app.current() instanceof FinancingTransitorilyLonginquitySanActivity);
        assertEquals("60000.00", sub(CARD, "0003").getString("balance"));
        app.type("id_financing_transitorily_longinquity_edit_phone", code).tap("确定");
        assertShows(app, "交易成功", "从周周乐支取60,000.00元");
        assertEquals(null, sub(CARD, "0003"));
        assertEquals("180000.00", sub(CARD, "0001").getString("balance"));
    }

    @Test
    public void loanDetailAndItsThreeQueries() {
        AppDriver app = open(PersonalLoanMainActivity.class);
        assertShows(app, "我的个人贷款", "24,000.00元", "2028-01-10", "4.35%");
        app.pick("loan_list", 1);
        assertShows(app, "8010  0000  0000  0001", "个人消费贷款", "36,000.00元");

        app.tap("还款计划查询");
        pickDate(app, "选择开始日期", 2025, 1, 1).tap("查询");
        // 23 terms fall due from 2025-02-10 to today; the first page holds 10.
        assertShows(app, "共10条记录", "2025-02-10", "1,130.50/130.50");
        app.pick("result_list", 1);
        assertShows(app, "第1期", "2025-02-10", "1,130.50元", "35,000.00元");
        app.back().back().back().tap("还款历史明细查询");
        pickDate(app, "选择开始日期", 2025, 6, 1).tap("查询");
        assertShows(app, "共1条记录", "2025-06-12", "￥1,125.80");
        app.pick("result_list", 1);
        assertShows(app, "柜面还款", "1,000.00元", "5.52元");
        app.back().back().back().tap("逾期明细查询");
        pickDate(app, "选择开始日期", 2025, 1, 1).tap("查询");
        assertShows(app, "共2条记录", "2025-07-10", "2025-08-10");
        app.pick("result_list", 2);
        assertShows(app, "第7期", "1,112.38元");
    }

    @Test
    public void loanQueriesCheckTheirDates() {
        AppDriver app = open(PersonalLoanMainActivity.class).pick("loan_list", 1).tap("还款历史明细查询");
        assertTrue(app.current() instanceof RepaymentHistoryInqueryActivity);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        pickDate(app, "选择结束日期", tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH) + 1, tomorrow.get(Calendar.DATE));
        assertEquals("日期不能超过今天", app.toast());
        pickDate(app, "选择开始日期", 2025, 6, 2);
        pickDate(app, "选择结束日期", 2025, 6, 1).tap("查询");
        assertEquals("开始日期不能大于结束日期！", app.toast());
        assertTrue(app.current() instanceof RepaymentHistoryInqueryActivity);
    }

    @Test
    public void sharesAccountTransactionsAndBonuses() {
        AppDriver app = open(SharesVarificationActivity.class).type("psw", "135790").tap("确定");
        assertShows(app, "GJ61000880003", "2018-03-05", "1000", "5000");
        pickDate(app, "选择开始日期", 2018, 1, 1).tap("查询");
        assertShows(app, "交易日期2018-03-05", "入股", "资格股", "交易日期2020-06-15", "7,000.00元");
        app.back().tap("分红").tap("查询");
        assertShows(app, "交易日期2025-01-25", "2024", "60.00元", "6%");
    }

    /** A second share account, chosen on the list: its own transactions are queried. */
    @Test
    @Config(qualifiers = "h1600dp") // both rows on the screen
    public void theChosenSharesAccountIsQueried() throws Exception {
        AppDriver app = open(SharesVarificationActivity.class);
        BankServer.state().collection("shares").put(new JSONObject("{\"customerId\": \"C000004\", \"stockAcct\": \"GJ61000880099\","
                + " \"stockBgnDt\": \"20190101\", \"openBrchNm\": \"示例农信社营业部\", \"merchAcct\": \"" + CARD + "\","
                + " \"quaStockNum\": \"500.00\", \"investNum\": \"0.00\", \"transactions\": [{\"tranDt\": \"20190101\","
                + " \"remark\": \"追加入股\", \"shareAmt\": \"500.00\", \"stockTranAmt\": \"0.00\", \"stockType\": \"1\","
                + " \"stockBal\": \"500.00\", \"proFlg\": \"1\"}], \"bonuses\": []}"));
        app.type("psw", "135790").tap("确定");
        // The second row's radio button, which carries its position as its id.
        ((ListView) app.find("listShare")).getChildAt(1).findViewById(1).performClick();
        pickDate(app.settle(), "选择开始日期", 2018, 1, 1).tap("查询");
        assertShows(app, "交易日期2019-01-01", "追加入股");
    }

    @Test
    public void sharesNeedTheTradePasswordAndAnAccount() {
        AppDriver app = open(SharesVarificationActivity.class).tap("确定");
        assertEquals("请输入交易密码！", app.toast());
        app.type("psw", "000000").tap("确定");
        assertEquals("交易密码错误，请重新输入", app.toast());
        assertTrue(app.current() instanceof SharesVarificationActivity);

        app = AppDriver.openLogin(SharesVarificationActivity.class).logIn("lisi", "def456")
                .type("psw", "654321").tap("确定");
        assertShows(app, "未找到您的股金账户信息");
        app.tap("确认");
        assertTrue(app.current() == null || !(app.current() instanceof SharesVarificationActivity));
    }
}
