package com.bridetor.nxybank.app.accoutinquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bridetor.nxybank.AppDriver;
import com.bridetor.nxybank.app.external.ExternalTransferActivity;
import com.bridetor.nxybank.app.inner.InnerTransferActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Account inquiry (账户查询): the card overview, the transaction detail and the account info, from
 * the overview that the menu entry opens after the app's login as zhangsan, against the stand-in
 * bank's accounts and histories (card ...0011: current 52,380.75 with 3 entries in 2025 and a
 * one-year deposit; card ...0029: current 1,200.00 with 24 entries in 2026). Native graphics, as on
 * a device: the overview sizes its card pager from the decoded bounds of its card image.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountsTest {

    /** The overview, as its menu entry (账户查询) opens it after the login. */
    private static AppDriver openOverview() {
        return AppDriver.loginAndOpen(AccountInquiryActivity.class);
    }

    /** The date-range tab of the detail inquiry, from the given start day to today. */
    private static AppDriver history(AppDriver app, int year, int month, int day) {
        return app.tap("历史明细").pickDate("选择开始日期", year, month, day);
    }

    @Test
    public void overviewShowsCardsAndSubAccounts() {
        AppDriver app = openOverview();
        String screen = app.texts();
        assertTrue(screen, screen.contains("52,380"));
        assertTrue(screen, screen.contains("¥52,380.75") && screen.contains("活期"));
        assertTrue(screen, screen.contains("¥20,000.00") && screen.contains("一年"));

        app.tap("一年");
        assertEquals(RegularDetailActivity.class, app.current().getClass());
        screen = app.texts();
        assertTrue(screen, screen.contains("0002") && screen.contains("1.75%"));
        assertTrue(screen, screen.contains("2025-06-15") && screen.contains("20,000.00"));
        app.back();

        ((ViewPager) app.find("viewpager")).setCurrentItem(1);
        screen = app.settle().texts();
        assertTrue(screen, screen.contains("¥1,200.00"));
        assertFalse(screen, screen.contains("¥20,000.00"));

        // The bottom bar: same-bank transfer, quick remit (mobileBank[2] is 跨行快汇), detail.
        assertEquals(InnerTransferActivity.class, app.tap("行内转账").current().getClass());
        assertEquals(ExternalTransferActivity.class, app.back().tap("跨行快汇").current().getClass());
        assertEquals(TradeDetailInquiryActivity.class, app.back().tap("交易明细").current().getClass());
    }

    @Test
    public void tradeDetailListsTheRangeAndOpensATrade() {
        AppDriver app = openOverview();
        app.tap("活期");
        assertEquals(TradeDetailInquiryActivity.class, app.current().getClass());
        history(app, 2025, 1, 1).tap("查询");
        assertEquals(TradeListActivity.class, app.current().getClass());
        ListView list = (ListView) app.find("list");
        assertEquals(3, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        String screen = app.texts();
        assertTrue(screen, screen.indexOf("代发奖金") < screen.indexOf("行内转账"));

        app.tap("行内转账");
        assertEquals(TradeDetailActivity.class, app.current().getClass());
        screen = app.texts();
        assertTrue(screen, screen.contains("2025-02-10  14:30:00") && screen.contains("李四") && screen.contains("房租"));
        assertTrue(screen, screen.contains("一 1,200.00") && screen.contains("48,880.75"));
    }

    @Test
    public void accountInfoShowsTheCard() {
        AppDriver app = openOverview();
        ((ViewPager) app.find("viewpager")).setCurrentItem(1);
        app.settle().tap("账户信息");
        assertEquals(AccountInfoNoSignActivity.class, app.current().getClass());
        String screen = app.texts();
        assertTrue(screen, screen.contains("零用卡") && screen.contains("1,200.00") && screen.contains("正常"));
        assertTrue(screen, screen.contains("活期存款") && screen.contains("2020-01-08") && screen.contains("示例农信社城东分社"));

        // The same-bank transfer's card button shows the signed card.
        app.back().tap("行内转账").tap("账户信息");
        assertEquals(AccountInfoActivity.class, app.current().getClass());
        screen = app.texts();
        assertTrue(screen, screen.contains("工资卡") && screen.contains("52,380.75") && screen.contains("2015-03-12"));
    }

    @Test
    public void tradeListPagesByTwentyOnTheChosenAccount() {
        AppDriver app = openOverview();
        app.tap("交易明细");
        ((Spinner) app.find("spinner_account")).setSelection(1);
        app.settle();
        history(app, 2026, 1, 1).tap("查询");
        ListView list = (ListView) app.find("list");
        int rows = list.getHeaderViewsCount() + list.getFooterViewsCount();
        assertEquals(20, list.getAdapter().getCount() - rows);

        app.loadMore(list);
        assertEquals(24, list.getAdapter().getCount() - rows);
        app.loadMore(list);
        assertEquals(24, list.getAdapter().getCount() - rows);
        assertEquals("没有更多记录！", app.toast());
    }

    @Test
    public void dateRangeChecks() {
        AppDriver app = openOverview();
        app.tap("交易明细");
        history(app, 2026, 12, 1);
        String end = ((TextView) app.find("end_tv")).getText().toString();

        app.pickDate("选择结束日期", 2099, 1, 1);
        assertEquals("日期不能超过今天", app.toast());
        assertEquals(end, ((TextView) app.find("end_tv")).getText().toString());

        app.pickDate("选择结束日期", 2026, 11, 30).tap("查询");
        assertEquals("开始时间不能超过结束时间！", app.toast());
        assertEquals(TradeDetailInquiryActivity.class, app.current().getClass());
    }
}
