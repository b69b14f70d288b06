package com.bridetor.nxybank.app.inter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bridetor.nxybank.AppDriver;
import com.common.base.AppConfig;
import com.common.base.StringMasker;
import com.bridetor.nxybank.app.agricultural.AgriculturalActivity;
import com.bridetor.nxybank.app.agricultural.AgriculturalSubmitActivity;
import com.bridetor.nxybank.app.agricultural.AgriculturalSuccessActivity;
import com.bridetor.nxybank.app.external.ExternalTransferActivity;
import com.bridetor.nxybank.app.external.ExternalTransferInquiryActivity;
import com.bridetor.nxybank.app.external.ExternalTransferSubmitActivity;
import com.bridetor.nxybank.app.external.ExternalTransferSuccessActivity;
import com.bridetor.nxybank.stub.BankServer;
import com.bridetor.nxybank.stub.BankState;
import com.bridetor.nxybank.stub.InterBankEndpoints;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * 跨行转账, 跨行快汇 and 农信银快汇. 跨行转账: zhangsan's card 6230001000000000011 pays 王五's account at 中国工商银行 (102100099996),
 * the bank found by its number through the bank search.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InterBankTest {

    private static final String PAYER = "6230001000000000011";
    private static final String PAYEE = "6222020200000000001";

    private static JSONObject current(String accountNo) {
        BankState state = BankServer.state();
        return state.currentSubAccount(state.findAccount(accountNo));
    }

    /** The form with the payee and the bank chosen by its number in the bank search. */
    private static AppDriver form(String unionBankNo) {
        return form(unionBankNo, PAYEE);
    }

    private static AppDriver form(String unionBankNo, String recAccount) {
        AppDriver app = AppDriver.loginAndOpen(InterActivity.class);
        app.type("accName", "王五").type("recAccount", recAccount).tapId("recAccountOpenBank");
        app.tap("精确查询").type("payeeMark", unionBankNo).tapId("payeeInquiry").pick("list", 0);
        assertTrue(app.screen(), app.current() instanceof InterActivity);
        return app;
    }

    @Test
    public void interBankTransferPaysTheAmountAndTheFee() throws Exception {
        AppDriver app = form("102100099996").type("payAmount", "1000").tap("下一步");
        assertTrue(app.screen(), app.current() instanceof InterInquiryActivity);
        assertTrue(app.texts(), app.texts().contains("手续费2.00元"));
        app.tap("确定");
        assertTrue(app.screen(), app.current() instanceof InterSubmitActivity);
        app.type("dynamicPass1", BankServer.lastSmsCode()).type("confirmCode", "123456").tap("确定");

        assertTrue(app.screen(), app.current() instanceof InterSuccessActivity);
        assertTrue(app.texts(), app.texts().contains("转入银行：中国工商银行"));
        assertEquals("51378.75", current(PAYER).getString("balanceAvailable"));
        JSONArray history = BankServer.state().history(current(PAYER));
        JSONObject debit = history.getJSONObject(history.length() - 2);
        assertEquals("D 1000.00 " + PAYEE + " 王五", debit.getString("debitCreditCode") + " "
                + debit.getString("debitAmt") + " " + debit.getString("opponencyAccount") + " "
                + debit.getString("opponencyacctName"));
        assertEquals("2.00", history.getJSONObject(history.length() - 1).getString("debitAmt"));
        JSONArray transfers = BankServer.state().collection("transfers");
        JSONObject record = transfers.getJSONObject(transfers.length() - 1);
        assertEquals("2 102100099996 2.00", record.getString("bankType") + " " + record.getString("unionBankNo")
                + " " + record.getString("chargeFee"));
    }

    /** 存为常用收款人 on: once the transfer is through, the payee is in the payee book with its bank. */
    @Test
    public void theSavePayeeToggleAddsThePayee() throws Exception {
        AppDriver app = form("102100099996", "6222020200000000019").tapId("payeeButton");
        app.type("payAmount", "10").tap("下一步").tap("确定");
        app.type("dynamicPass1", BankServer.lastSmsCode()).type("confirmCode", "123456").tap("确定");
        assertTrue(app.screen(), app.current() instanceof InterSuccessActivity);
        JSONObject payee = AppDriver.payee("6222020200000000019");
        assertEquals("王五 2 102100099996 中国工商银行", payee.getString("recAccountName") + " " + payee.getString("recBankType")
                + " " + payee.getString("unionBankNo") + " " + payee.getString("recAccountOpenBank"));
    }

    /** A card not signed for mobile banking (...0011) is not on the pager: the card shown, ...0029, is the one that pays. */
    @Test
    public void theSignedCardShownIsTheCardThatPays() throws Exception {
        AppDriver app = AppDriver.openLogin(InterActivity.class);
        BankServer.state().findAccount(PAYER).put("signFlag", "1");
        app.logIn("zhangsan", "abc123").type("accName", "王五").type("recAccount", PAYEE).tapId("recAccountOpenBank");
        app.tap("精确查询").type("payeeMark", "102100099996").tapId("payeeInquiry").pick("list", 0);
        app.type("payAmount", "10").tap("下一步");
        assertTrue(app.texts(), app.texts().contains(StringMasker.formatCardNumber("6230001000000000029")));
        app.tap("确定").type("dynamicPass1", BankServer.lastSmsCode()).type("confirmCode", "123456").tap("确定");
        assertTrue(app.screen(), app.current() instanceof InterSuccessActivity);
        assertEquals("6230001000000000029", lastRecord().getString("payAccount"));
    }

    @Test
    public void theFormAndTheBankRefuseBadInputTooLittleMoneyAWrongPasswordOrCode() throws Exception {
        AppDriver app = AppDriver.loginAndOpen(InterActivity.class);
        app.type("accName", "王五").type("recAccount", "6222").tap("下一步");
        assertTrue(app.toast(), app.toast().contains("收款账号"));
        app.type("recAccount", PAYEE).tap("下一步");
        assertEquals("请选择开户行！", app.toast());

        app = form("102100099996").type("payAmount", "60000").tap("下一步");
        assertEquals("账户可用余额不足", app.toast());
        app.type("payAmount", "10").tap("下一步").tap("确定");
        String code = BankServer.lastSmsCode();
        app.type("dynamicPass1", code).type("confirmCode", "111111").tap("确定");
        assertEquals("交易密码错误，请重新输入", app.toast());
        app.type("dynamicPass1", code.equals("000000") ? "000001" : "000000").type("confirmCode", "123456").tap("确定");
        assertEquals("短信验证码错误，请重新输入", app.toast());
        assertTrue(app.screen(), app.current() instanceof InterSubmitActivity);
        assertEquals("52380.75", current(PAYER).getString("balance"));
    }

    private static JSONObject lastRecord() throws Exception {
        JSONArray transfers = BankServer.state().collection("transfers");
        return transfers.getJSONObject(transfers.length() - 1);
    }

    /** 跨行快汇 to 中国工商银行 (the institution list's fourth row): fee query, SMS code, password. */
    @Test
    public void quickRemitPaysTheQueriedFee() throws Exception {
        AppDriver app = AppDriver.loginAndOpen(ExternalTransferActivity.class);
        // A contact's number shorter than "+86" is taken as it is.
        app.tapId("ib_pick_contact").pickContact("12");
        assertEquals("12", ((TextView) app.find("phoneNumber")).getText().toString());
        app.type("phoneNumber", "");
        app.type("accName", "王五").type("recAccount", PAYEE).tapId("recAccountOpenBank").pick("list", 3);
        app.type("payAmount", "3000").tap("下一步");
        assertTrue(app.screen(), app.current() instanceof ExternalTransferInquiryActivity);
        assertTrue(app.texts(), app.texts().contains("手续费5.00元"));
        app.tap("下一步");
        assertTrue(app.screen(), app.current() instanceof ExternalTransferSubmitActivity);
        app.type("dynamicPass1", BankServer.lastSmsCode()).type("confirmCode", "123456").tap("确定");
        assertTrue(app.screen(), app.current() instanceof ExternalTransferSuccessActivity);
        assertEquals("49375.75", current(PAYER).getString("balanceAvailable"));
        assertEquals("2 102100099996 3000.00 5.00", lastRecord().getString("bankType") + " "
                + lastRecord().getString("unionBankNo") + " " + lastRecord().getString("payAmount") + " "
                + lastRecord().getString("chargeFee"));
    }

    /** 跨行快汇 to a rural commercial bank: the fee that the submit answers is confirmed, charged and shown. */
    @Test
    public void quickRemitToARuralCommercialBankShowsTheFeeCharged() throws Exception {
        AppDriver app = AppDriver.loginAndOpen(ExternalTransferActivity.class);
        app.type("accName", "王五").type("recAccount", PAYEE).tapId("recAccountOpenBank").pick("list", 2).pick("list", 1);
        app.type("payAmount", "300").tap("下一步").tap("下一步");
        app.type("dynamicPass1", BankServer.lastSmsCode()).type("confirmCode", "123456").tap("确定");
        assertTrue(app.screen(), app.current() instanceof ExternalTransferSuccessActivity && app.texts().contains("手续费：2.00元"));
        assertEquals("52078.75", current(PAYER).getString("balanceAvailable"));
        assertEquals("2 314100000011 2.00", lastRecord().getString("bankType") + " "
                + lastRecord().getString("unionBankNo") + " " + lastRecord().getString("chargeFee"));
    }

    /**
     * 农信银快汇 to 示例市农村信用合作联社: the queried fee, the trade password and the picture's code. (The
     * picture's URL carries the payee's name unencoded, which Android's HttpURLConnection encodes
     * and the JDK's does not: a Latin name keeps the URL valid here.)
     */
    @Test
    public void ruralCreditRemitIsConfirmedByThePicturesCode() throws Exception {
        AppDriver app = AppDriver.loginAndOpen(AgriculturalActivity.class);
        app.type("accName", "WangWu").type("recAccount", PAYEE).tapId("recAccountOpenBank").pick("list", 1).pick("list", 1);
        assertTrue(app.texts(), app.texts().contains("示例市农村信用合作联社"));
        app.type("payAmount", "200").tap("下一步");
        assertTrue(app.texts(), app.texts().contains("手续费2.00元"));
        app.tap("确定");
        assertTrue(app.screen(), app.current() instanceof AgriculturalSubmitActivity);
        String code = InterBankEndpoints.captcha(BankServer.sessions().find(AppConfig.sessionToken));
        app.type("dynamicPass1", "123456").type("confirmCode", code.equals("0000") ? "0001" : "0000").tap("确定");
        assertEquals("验证码错误，请重新输入", app.toast());
        app.tapId("freshBtn");
        code = InterBankEndpoints.captcha(BankServer.sessions().find(AppConfig.sessionToken));
        app.type("confirmCode", code).tap("确定");
        assertTrue(app.screen(), app.current() instanceof AgriculturalSuccessActivity);
        assertEquals("52178.75", current(PAYER).getString("balanceAvailable"));
        assertEquals("1 402100000018 2.00", lastRecord().getString("bankType") + " "
                + lastRecord().getString("unionBankNo") + " " + lastRecord().getString("chargeFee"));
    }
}
