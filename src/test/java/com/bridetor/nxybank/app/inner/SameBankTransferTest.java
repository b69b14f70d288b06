package com.bridetor.nxybank.app.inner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.bridetor.nxybank.AppDriver;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.app.qrcode.QRcodeSubmitActivity;
import com.bridetor.nxybank.stub.BankServer;
import com.bridetor.nxybank.stub.BankState;
import com.bridetor.nxybank.stub.SigningEndpoints;
import com.common.config.CodeTables;
import com.mitavik.bakapp.SIMHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * 行内转账: zhangsan's card 6230001000000000011 pays lisi's 6230001000000000037. The form sizes its
 * card pager from the card image's density, which only the native graphics give.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SameBankTransferTest {

    private static final String PAYER = "6230001000000000011";
    private static final String PAYEE = "6230001000000000037";
    private static final String VKEY = "6230001000000000078";

    /** The form filled in and sent on: the confirmation screen opens. */
    private static AppDriver toInquiry(AppDriver app, String name, String account, String amount) {
        app.type("accName", name).type("recAccount", account).type("payAmount", amount).tap("下一步");
        assertTrue(app.screen(), app.current() instanceof InnerTransferInquiryActivity);
        return app;
    }

    private static JSONObject current(String accountNo) {
        BankState state = BankServer.state();
        return state.currentSubAccount(state.findAccount(accountNo));
    }

    private static JSONObject lastEntry(String accountNo) throws Exception {
        JSONArray history = BankServer.state().history(current(accountNo));
        return history.getJSONObject(history.length() - 1);
    }

    @Test
    public void smsTransferMovesTheMoneyAndWritesBothHistories() throws Exception {
        AppDriver app = toInquiry(AppDriver.loginAndOpen(InnerTransferActivity.class), "李四", PAYEE, "100.50");
        app.tap("下一步");
        assertTrue(app.screen(), app.current() instanceof InnerTransferSubmitActivity);
        app.type("dynamicPass1", BankServer.lastSmsCode()).type("confirmCode", "123456").tap("确定");

        assertTrue(app.screen(), app.current() instanceof InnerTransferSuccessActivity);
        assertTrue(app.texts(), app.texts().contains("转入户名：李四"));
        assertEquals("52280.25", current(PAYER).getString("balanceAvailable"));
        assertEquals("8900.50", current(PAYEE).getString("balanceAvailable"));
        JSONObject debit = lastEntry(PAYER);
        JSONObject credit = lastEntry(PAYEE);
        assertEquals("D 100.50 " + PAYEE + " 李四 52280.25", debit.getString("debitCreditCode") + " "
                + debit.getString("debitAmt") + " " + debit.getString("opponencyAccount") + " "
                + debit.getString("opponencyacctName") + " " + debit.getString("balance"));
        assertEquals("C 100.50 " + PAYER + " 张三", credit.getString("debitCreditCode") + " "
                + credit.getString("creditAmt") + " " + credit.getString("opponencyAccount") + " "
                + credit.getString("opponencyacctName"));
        assertEquals(debit.getString("transferFlowNo"), credit.getString("transferFlowNo"));
    }

    /** 存为常用收款人 on: once the transfer is through, the payee is in the payee book. */
    @Test
    public void theSavePayeeToggleAddsThePayee() throws Exception {
        assertNull(AppDriver.payee("6230001000000000045"));
        AppDriver app = AppDriver.loginAndOpen(InnerTransferActivity.class).tapId("payeeButton");
        toInquiry(app, "王五", "6230001000000000045", "10").tap("下一步");
        app.type("dynamicPass1", BankServer.lastSmsCode()).type("confirmCode", "123456").tap("确定");
        assertTrue(app.screen(), app.current() instanceof InnerTransferSuccessActivity);
        assertEquals("王五 0", AppDriver.payee("6230001000000000045").getString("recAccountName") + " "
                + AppDriver.payee("6230001000000000045").getString("recBankType"));
    }

    @Test
    public void theFormRefusesBadInput() {
        AppDriver app = AppDriver.loginAndOpen(InnerTransferActivity.class);
        app.type("accName", "李四").type("recAccount", "6230001").type("payAmount", "10").tap("下一步");
        assertTrue(app.toast(), app.toast().contains("收款账号"));
        app.type("recAccount", PAYEE).type("phoneNumber", "1234").tap("下一步");
        assertEquals("手机号码格式不正确，请重新输入", app.toast());
        app.type("phoneNumber", "").type("payAmount", "0").tap("下一步");
        assertEquals("转账金额必须大于0.00元！", app.toast());
        app.type("payAmount", "60000").tap("下一步");
        assertEquals("转账金额不能超过可用余额！", app.toast());
        assertTrue(app.screen(), app.current() instanceof InnerTransferActivity);
        // A name past 30 characters with a character to strip: stripped, then cut to 30.
        app.type("accName", "ABCDEFGHIJKLMNOPQRSTUVWXYZ ABCDEFGH");
        assertEquals("ABCDEFGHIJKLMNOPQRSTUVWXYZABCD", ((EditText) app.find("accName")).getText().toString());
    }

    @Test
    public void theBankRefusesAnUnknownPayeeAWrongNameTooLittleMoneyAWrongCodeOrPassword() throws Exception {
        AppDriver app = toInquiry(AppDriver.loginAndOpen(InnerTransferActivity.class), "李四",
                "6230001000000009999", "10");
        app.tap("下一步");
        assertEquals("收款账号6230001000000009999不是本行账户", app.toast());
        toInquiry(app.back(), "王五", PAYEE, "10").tap("下一步");
        assertEquals("收款人户名与收款账号不符", app.toast());
        toInquiry(app.back(), "李四", PAYEE, "10");
        current(PAYER).put("balanceAvailable", "5.00");
        app.tap("下一步");
        assertEquals("账户可用余额不足", app.toast());
        current(PAYER).put("balanceAvailable", "52380.75");

        app.tap("下一步");
        String code = BankServer.lastSmsCode();
        app.type("dynamicPass1", code).type("confirmCode", "111111").tap("确定");
        assertEquals("交易密码错误，请重新输入", app.toast());
        app.type("dynamicPass1", code.equals("000000") ? "000001" : "000000").type("confirmCode", "123456").tap("确定");
        assertEquals("短信验证码错误，请重新输入", app.toast());
        assertTrue(app.screen(), app.current() instanceof InnerTransferSubmitActivity);
        assertEquals("52380.75", current(PAYER).getString("balance"));
    }

    /** zhaoliu, a V盾 customer, with his V盾 on the phone, the QR route on or off. */
    private static AppDriver vKeyCustomer(boolean qr) {
        SIMHelper.issueNewCard();
        SIMHelper.setInserted(true);
        AppDriver app = AppDriver.openLogin(InnerTransferActivity.class).logIn("zhaoliu", "zl1357");
        new PreferenceStore(app.current()).putValue("isTurn", qr ? 1 : -1);
        return toInquiry(app, "李四", PAYEE, "20");
    }

    /**
     * The V盾 route: the app hands the text to the SIM key, which (its result codes being emptied
     * strings in the source) reports no V盾, so nothing is confirmed.
     */
    @Test
    public void theVKeyRouteStopsAtTheSimKey() throws Exception {
        AppDriver app = vKeyCustomer(false).tap("确定");
        assertTrue(app.texts(), app.texts().contains("请输入V盾密码！"));
        app.back().type("pinCode", SIMHelper.INITIAL_PIN).tap("确定");
        assertTrue(app.texts(), app.texts().contains("没有发现V盾"));
        assertEquals("20000.00", current(VKEY).getString("balance"));
    }

    /** The QR route: the V盾 phone confirms the code shown; the app submits, the money moves. */
    @Test
    public void theQrRouteMovesTheMoneyOnceTheVKeyPhoneConfirms() throws Exception {
        AppDriver app = vKeyCustomer(true).tap("下一步");
        assertTrue(app.screen(), app.current() instanceof QRcodeSubmitActivity);
        SigningEndpoints.confirmOnOtherDevice(CodeTables.getExtra("flowNo"), SIMHelper.INITIAL_PIN);
        app.advance(3000);
        assertTrue(app.screen(), app.current() instanceof InnerTransferSuccessActivity);
        assertEquals("19980.00", current(VKEY).getString("balance"));
        assertEquals("C 20.00 " + VKEY, lastEntry(PAYEE).getString("debitCreditCode") + " "
                + lastEntry(PAYEE).getString("creditAmt") + " " + lastEntry(PAYEE).getString("opponencyAccount"));
    }
}
