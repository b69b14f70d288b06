package com.bridetor.nxybank.app.financing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;

import com.bridetor.nxybank.AppDriver;
import com.bridetor.nxybank.app.personalloan.PersonalLoanMainActivity;
import com.bridetor.nxybank.app.personalloan.RepaymentHistoryInqueryActivity;
import com.bridetor.nxybank.app.sharesinquiry.SharesVarificationActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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

    @Test
    public void explore() {
        AppDriver app = open(FinancingMainActivity.class);
        System.out.println(app.screen());
        app.pick("id_financing_listview", 1);
        System.out.println(app.screen());
        app.type("id_financing_transitorily_longinquity_edit_jiaoyijine", "2000").tap("确定");
        System.out.println(app.screen());
        app.tap("确定");
        System.out.println(app.screen());
        app.type("confirmCode", "135790").tap("获取手机验证码");
        System.out.println(app.screen());
        app.type("id_financing_transitorily_longinquity_edit_phone", com.bridetor.nxybank.stub.BankServer.lastSmsCode()).tap("确定");
        System.out.println(app.screen());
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
