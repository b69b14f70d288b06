package com.bridetor.nxybank.app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import com.bridetor.nxybank.AppDriver;
import com.bridetor.nxybank.app.inner.InnerTransferSubmitActivity;
import com.bridetor.nxybank.app.inner.InnerTransferSuccessActivity;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.stub.BankServer;
import com.bridetor.nxybank.stub.BankState;
import com.bridetor.nxybank.stub.FaceToFaceEndpoints;
import com.bridetor.nxybank.stub.SigningEndpoints;
import com.bridetor.nxybank.stub.TransferEndpoints;
import com.common.base.ActivityRouter;
import com.common.config.CodeTables;
import com.mitavik.bakapp.SIMHelper;

import java.math.BigDecimal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 当面付: zhangsan (6230001000000000011) pays, zhaoliu (6230001000000000078) collects. */
@RunWith(RobolectricTestRunner.class)
public class FaceToFaceTest {

    private static final String PAYER = "6230001000000000011";
    private static final String PAYEE = "6230001000000000078";

    private static String balance(String accountNo) throws Exception {
        BankState state = BankServer.state();
        return state.currentSubAccount(state.findAccount(accountNo)).getString("balanceAvailable");
    }

    /** zhaoliu's collect code for amount, as his phone asks for it (qrCodeios.do). */
    private static JSONObject collectCode(String text) throws Exception {
        return SigningEndpoints.startFlow("zhaoliu", text);
    }

    /**
     * The payer at 付 (zhangsan's two signed cards: the account screen first), then the camera. The
     * scanner's DES key is an emptied string in the app, so it reads no code: the scan result opens
     * with what it would hand on.
     */
    private static AppDriver scanned(String login, String password, String order) throws Exception {
        AppDriver app = AppDriver.openLogin(FaceToFaceMainActivity.class).logIn(login, password).tap("付");
        if (app.current() instanceof GeneralPayMoreActivity) {
            app.tap("下一步");
        }
        assertTrue(app.screen(), app.current() instanceof GeneralCaptureFaceToFaceActivity);
        Bundle b = new Bundle();
        b.putString("encyptSS", FaceToFaceEndpoints.scannedText(order));
        b.putString("result", order);
        b.putString("accountNo", ((GeneralCaptureFaceToFaceActivity) app.current()).accountNo);
        b.putString("accountName", ((GeneralCaptureFaceToFaceActivity) app.current()).accountName);
        int hasCard = new PreferenceStore(app.current()).getInt("isHasCard");
        ActivityRouter.startActivityWithBundle(app.current(), hasCard == 1 ? ActivityScanResultFaceToFace.class
                : GeneralActivityScanResultFaceToFace.class, b);
        return app.settle();
    }

    private static final String CODE = "付款类型:当面付;收款账号:" + PAYEE + ";收款人户名:赵六;收款金额:5.00;收款人开户行:示例农信社营业部;12345678";

    @Test
    public void payScansTheCollectCodeAndPaysWithSmsAndTradePassword() throws Exception {
        AppDriver app = scanned("zhangsan", "abc123", collectCode(CODE).getString("order"));
        assertTrue(app.texts(), app.texts().contains(PAYEE) && app.texts().contains("赵六") && app.texts().contains("5.00"));
        app.tap("确定");
        assertTrue(app.screen(), app.current() instanceof InnerTransferSubmitActivity);
        app.type("dynamicPass1", BankServer.lastSmsCode()).type("confirmCode", "123456").tap("确定");
        assertTrue(app.screen(), app.current() instanceof InnerTransferSuccessActivity);
        assertEquals("52375.75 20005.00", balance(PAYER) + " " + balance(PAYEE));
    }

    @Test
    public void collectShowsTheCodeAndSucceedsOncePaid() throws Exception {
        AppDriver app = AppDriver.openLogin(FaceToFaceMainActivity.class).logIn("zhaoliu", "zl1357");
        // An account index that another screen left past zhaoliu's one card.
        CodeTables.count = 5;
        app.tap("收");
        app.type("payMoney", "5").tap("下一步");
        assertTrue(app.screen(), app.current() instanceof GeneralReceSubmitActivity);
        String flowNo = SigningEndpoints.waitingFlowNo();
        String text = FaceToFaceEndpoints.scannedText(app.current().getIntent().getStringExtra("order"));
        assertTrue(text, text.startsWith("NNP,") && text.endsWith("," + flowNo));
        BankState state = BankServer.state();
        // zhangsan pays 4.00 (not this code), then 5.00.
        TransferEndpoints.transfer(state, state.findCustomer("zhangsan"), PAYER, PAYEE, "赵六", new BigDecimal("4.00"), "", "", null);
        app.advance(3500);
        assertTrue(app.screen(), app.current() instanceof GeneralReceSubmitActivity);
        TransferEndpoints.transfer(state, state.findCustomer("zhangsan"), PAYER, PAYEE, "赵六", new BigDecimal("5.00"), "", "", null);
        app.advance(3500);
        assertTrue(app.screen(), app.current() instanceof SuccessActivity);
    }

    @Test
    public void collectChecksTheAmount() {
        AppDriver app = AppDriver.openLogin(FaceToFaceMainActivity.class).logIn("zhaoliu", "zl1357").tap("收");
        app.tap("下一步");
        assertEquals("请输入收款金额！", app.toast());
        app.type("payMoney", "12.").tap("下一步");
        assertEquals("转账金额格式不正确，请重新输入！", app.toast());
        app.type("payMoney", "0").tap("下一步");
        assertEquals("输入的金额不正确！", app.toast());
        app.type("payMoney", "100001000");
        assertEquals("壹亿零壹仟元整", ((TextView) app.find("payMoneyBig")).getText().toString());
        assertTrue(app.screen(), app.current() instanceof GeneralReceActivity);
    }

    @Test
    public void payRefusesOtherCodesTooLittleMoneyAndAMissingVKeyPin() throws Exception {
        // A code that is not a face-to-face payment code closes the scan result.
        AppDriver app = scanned("zhangsan", "abc123", collectCode("收款账号:" + PAYEE + ";收款金额:5.00;12345678").getString("order"));
        assertEquals("请使用交易签名来扫描该二维码。", app.toast());
        assertTrue(app.screen(), !(app.current() instanceof GeneralActivityScanResultFaceToFace));

        app = scanned("zhangsan", "abc123", collectCode(CODE).getString("order"));
        BankServer.state().currentSubAccount(BankServer.state().findAccount(PAYER)).put("balanceAvailable", "4.00");
        app.tap("确定");
        assertEquals("账户可用余额不足", app.toast());

        // zhaoliu, a V盾 customer (isHasCard 1), pays zhangsan: the PIN is asked for first.
        SIMHelper.issueNewCard();
        SIMHelper.setInserted(true);
        app = scanned("zhaoliu", "zl1357", collectCode(CODE.replace(PAYEE + ";收款人户名:赵六", PAYER + ";收款人户名:张三")).getString("order"));
        assertTrue(app.screen(), app.current() instanceof ActivityScanResultFaceToFace);
        app.tap("确定");
        assertTrue(app.texts(), app.texts().contains("请输入V盾密码"));
        // BakApi's result codes are emptied strings: SignHelper never sees the key take the PIN.
        app.tap("确认").type("pass", "123456").tap("确定");
        assertTrue(app.texts(), app.texts().contains("没有发现V盾"));
        assertEquals("20000.00", balance(PAYEE));
    }
}
