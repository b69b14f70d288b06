package com.bridetor.nxybank.app.payee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.nxybank.AppDriver;
import com.bridetor.nxybank.stub.BankServer;
import com.bridetor.nxybank.app.transferinquiry.ExternalListInfoActivity;
import com.bridetor.nxybank.app.transferinquiry.NXYExternalInfoActivity;
import com.bridetor.nxybank.app.transferinquiry.TransferDetailActivity;
import com.bridetor.nxybank.app.transferinquiry.TransferListInfoActivity;
import com.bridetor.nxybank.app.transferinquiry.TransferMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Transfer records (转账查询) and payees (常用收款人), from their first screens after the app's
 * login, against the stand-in bank's seeded "transfers" and "payees" of customer zhangsan. The
 * payee tabs (ImageTextButton) scale by the drawable's density, which BitmapFactory reports only
 * with native graphics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordsAndPayeesTest {

    /** Picks a day in the date picker that the tap opened and confirms it. */
    private static AppDriver pickDate(AppDriver app, String button, int year, int month, int day) {
        app.tap(button);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return app.settle();
    }

    /** The record list for 2025-02-01 .. 2025-03-31 of the tab with this label. */
    private static AppDriver queryRecords(AppDriver app, String tab) {
        app.tap(tab);
        pickDate(app, "选择开始日期", 2025, 2, 1);
        pickDate(app, "选择结束日期", 2025, 3, 31);
        return app.tap("查询");
    }

    /** Taps the button of the list row that shows text (a view tap, not a row click). */
    private static AppDriver tapInRow(AppDriver app, String text, String button) {
        ListView list = (ListView) app.find("list");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof ViewGroup && shows(row, text)) {
                find(row, button).performClick();
                return app.settle();
            }
        }
        throw new AssertionError("no row shows " + text + " on " + app.screen());
    }

    private static boolean shows(View v, String text) {
        return find(v, text) != null;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void transferRecordsListEachKindAndShowDetail() {
        AppDriver app = AppDriver.loginAndOpen(TransferMainActivity.class);
        queryRecords(app, "行内");
        assertTrue(app.current() instanceof TransferListInfoActivity);
        String list = app.texts();
        assertTrue(list, list.contains("共2条记录"));
        assertTrue(list, list.contains("交易可疑") && list.contains("主机处理中") && list.contains("房租"));

        app.tap("房租");
        assertTrue(app.current() instanceof TransferDetailActivity);
        String detail = app.texts();
        assertTrue(detail, detail.contains("李四") && detail.contains("1,200.00") && detail.contains("14:30"));

        app.back().back();
        queryRecords(app, "快汇");
        assertTrue(app.current() instanceof ExternalListInfoActivity);
        assertTrue(app.texts(), app.texts().contains("王五") && app.texts().contains("汇兑")
                && app.texts().contains("交易失败") && !app.texts().contains("李四"));

        app.back();
        queryRecords(app, "农信银");
        assertTrue(app.current() instanceof NXYExternalInfoActivity);
        assertTrue(app.texts(), app.texts().contains("赵六") && app.texts().contains("共1条记录"));
    }

    @Test
    public void doubtfulCheckSettlesByWhatThePayerCardShowsAndQueryDatesAreChecked() {
        AppDriver app = AppDriver.loginAndOpen(TransferMainActivity.class);
        // A day after today is refused by the picker; a start after the end by the query.
        pickDate(app, "选择结束日期", 2099, 1, 1);
        assertEquals("日期不能超过今天", app.toast());
        pickDate(app, "选择开始日期", 2025, 3, 2);
        pickDate(app, "选择结束日期", 2025, 3, 1);
        app.tap("查询");
        assertEquals("查询开始时间不能大于结束时间！", app.toast());
        assertTrue(app.current() instanceof TransferMainActivity);

        queryRecords(app, "行内");
        // The 1,200.00 transfer is booked on the card: done. The 500.00 one is not: failed.
        tapInRow(app, "房租", "状态查询");
        tapInRow(app, "其他", "状态查询");
        String list = app.texts();
        assertTrue(list, list.contains("交易成功") && list.contains("交易失败") && !list.contains("交易可疑"));
        app.back();
        queryRecords(app, "行内");
        assertTrue(app.texts(), app.texts().contains("交易成功") && app.texts().contains("交易失败"));
    }

    @Test
    public void payeesAddEditDelete() {
        AppDriver app = AppDriver.loginAndOpen(PayeeMainActivity.class);
        assertTrue(app.texts(), app.texts().contains("3条收款人记录") && app.texts().contains("王五"));

        // A payee of another bank, its bank picked from the institution list (中国农业银行).
        app.tapId("rightBar");
        assertTrue(app.current() instanceof PayeeAddActivity);
        app.type("payee_new_name", "孙七").type("payee_new_number", "6228480000000000008");
        app.tap("跨行收款人").tap("请选择开户机构").pick("list", 4);
        assertTrue(app.texts(), app.texts().contains("中国农业银行"));
        app.tap("添加");
        assertTrue(app.current() instanceof PayeeMainActivity);
        assertTrue(app.texts(), app.texts().contains("4条收款人记录") && app.texts().contains("孙七"));

        // The first row (李四) gets an alias.
        app.tap("编辑");
        assertTrue(app.current() instanceof PayeeModifyActivity);
        app.type("payee_modify_mark", "老李").tap("保存");
        assertTrue(app.current() instanceof PayeeMainActivity);
        app.tap("编辑");
        assertEquals("老李", ((TextView) app.find("payee_modify_mark")).getText().toString());
        app.back();

        app.tap("删除").tap("是");
        assertTrue(app.texts(), app.texts().contains("3条收款人记录") && !app.texts().contains("李四"));
    }

    @Test
    public void payeeChecksAndRefusals() {
        AppDriver app = AppDriver.loginAndOpen(PayeeMainActivity.class);
        app.tapId("rightBar");
        app.tap("添加");
        assertEquals("请输入姓名！", app.toast());
        // This bank's payee: the name must be the account holder's.
        app.type("payee_new_name", "王二").type("payee_new_number", "6230001000000000029").tap("添加");
        assertEquals("收款人户名与账号不符", app.toast());
        // Another bank's payee needs its institution; an account already in the book is refused.
        app.type("payee_new_name", "王五").type("payee_new_number", "6222020200000000001").tap("跨行收款人").tap("添加");
        assertEquals("请选择开户机构！", app.toast());
        app.tap("请选择开户机构").pick("list", 1).pick("list", 1);
        assertTrue(app.current() instanceof PayeeAddActivity);
        assertTrue(app.texts(), app.texts().contains("示例市农村信用合作联社"));
        app.tap("添加");
        assertEquals("收款人6222020200000000001已在常用收款人中", app.toast());
        app.tap("取消");

        app.tap("编辑").type("payee_modify_name", "李五").tap("保存");
        assertEquals("收款人户名与账号不符", app.toast());
        assertTrue(app.current() instanceof PayeeModifyActivity);

        // A delete that the bank refuses (李四, the first row, is gone by then) is not told as done.
        app.back().tap("删除");
        BankServer.state().collection("payees").remove(0);
        app.tap("是");
        assertEquals("常用收款人中无此账号：6230001000000000037", app.toast());
        assertFalse(ShadowToast.showedToast("删除成功！"));
    }

    @Test
    public void payeePickerReturnsThePayeeAndQuickRemitType() {
        AppDriver app = AppDriver.loginAndOpen(PayeeMainActivity.class);
        // As a transfer form opens it: other-bank payees only.
        Activity form = app.current();
        form.startActivityForResult(new Intent(form, PayeeMainActivity.class).putExtra("recBankType", "2"), 0);
        app.settle();
        Activity picker = app.current();
        ListView list = (ListView) app.find("payee_list_outter");
        assertEquals(2, list.getCount());
        View row = list.getChildAt(1);
        float x = row.getWidth() / 4f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("赵六", result.getStringExtra("recAccountName"));
        // 402100000018 is a rural-credit bank (KHKHXinYongSheBankNo): a quick-remit payee.
        assertEquals("3", result.getStringExtra("recBankType"));
        assertEquals("402100000018", result.getStringExtra("unionBankNo"));
        assertFalse(result.getStringExtra("recAccountOpenBank").isEmpty());
    }
}
