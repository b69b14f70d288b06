package com.bridetor.nxybank.app.life.gameprepaid;

import static com.bridetor.nxybank.AppDriver.available;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bridetor.nxybank.AppDriver;
import com.bridetor.nxybank.app.life.qqmoney.QqMoneyRechargeActivity;
import com.bridetor.nxybank.app.life.qqmoney.QqMoneyRechargeInfoActivity;
import com.bridetor.nxybank.app.life.qqmoney.QqMoneyRechargeQueryActivity;
import com.bridetor.nxybank.app.life.qqmoney.QqMoneyRechargeQueryListActivity;
import com.bridetor.nxybank.app.life.qqmoney.QqMoneyRechargeQueryListXiangQingActivity;
import com.bridetor.nxybank.app.life.qqmoney.QqResultFailActivity;
import com.bridetor.nxybank.app.life.qqmoney.QqVarificationActivity;
import com.bridetor.nxybank.app.life.qqmoney.QqlResultSucessActivity;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.stub.BankServer;
import com.bridetor.nxybank.stub.SigningEndpoints;
import com.common.config.CodeTables;
import com.mitavik.bakapp.SIMHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Game cards (游戏充值) and Q币 (Q币充值) and their records, from their menu screens after the
 * app's login, against the stand-in bank's "gameCards" (盛大一卡通 9.50, Q币10元 10.00 ...) and the
 * two seeded "gameOrders" of customer zhangsan's card ...0011 (52,380.75 available).
 */
@RunWith(RobolectricTestRunner.class)
public class GameQqTest {

    private static String stock(String cardId) throws Exception {
        JSONArray cards = BankServer.state().collection("gameCards");
        for (int i = 0; i < cards.length(); i++) {
            if (cardId.equals(cards.getJSONObject(i).getString("cardId"))) {
                return cards.getJSONObject(i).getString("stock");
            }
        }
        throw new AssertionError("no card " + cardId);
    }

    private static void assertScreen(AppDriver app, Class<?> screen) {
        assertTrue(app.screen(), screen.isInstance(app.current()));
    }

    /** On the game main screen: picks the card and the count and types the game account twice. */
    private static AppDriver order(AppDriver app, String card, String count, String account) {
        app.tapId("gameCategory").tap(card).tapId("gameNumber").tap(count);
        return app.type("gameAccount", account).type("gameAccountConfirmation", account).tap("下一步");
    }

    /** On the Q币 screen: picks the goods and the count and types the QQ number twice. */
    private static AppDriver orderQq(AppDriver app, String goods, String count, String qq) {
        app.tapId("id_activity_qqmoney_recharge_qqmoney_spinner").tap(goods)
                .tapId("id_activity_qqmoney_recharge_num_spinner").tap(count);
        return app.type("id_activity_qqmoney_recharge_qq_accountNo_edit", qq)
                .type("id_activity_qqmoney_recharge_qq_accountNo_edit2", qq).tap("下一步");
    }

    @Test
    public void gameCardIsBoughtBySmsCodeAndTradePassword() throws Exception {
        AppDriver app = AppDriver.loginAndOpen(GameMainActivity.class);
        assertTrue(app.texts(), app.texts().contains("52,380.75元") && app.texts().contains("电信一区"));
        order(app, "盛大一卡通(10元)", "3", "sd_player01");
        assertScreen(app, GameConfirmationPrepaidActivity.class);
        assertTrue(app.texts(), app.texts().contains("28.50元") && app.texts().contains("sd_player01"));
        app.tap("确定");
        assertScreen(app, GameConfirmPaymentActivity.class);
        app.type("mobileConfirmCode", BankServer.lastSmsCode()).type("confirmCode", "123456").tap("确定");
        assertScreen(app, GameRechargeSuccessActivity.class);
        assertTrue(app.texts(), app.texts().contains("您为游戏账户sd_player01充值游戏盛大一卡通(10元)充值30.0元"));
        assertEquals("52352.25", available("zhangsan"));
        assertEquals("47", stock("G1001"));
        // The chosen 游戏区服 goes with the order.
        JSONArray orders = BankServer.state().collection("gameOrders");
        JSONObject order = orders.getJSONObject(orders.length() - 1);
        assertEquals("电信一区 101", order.getString("area") + " " + order.getString("group"));
    }

    @Test
    public void gameCardIsBoughtByQrCodeConfirmedOnTheVKeyPhone() throws Exception {
        SIMHelper.issueNewCard();
        SIMHelper.setInserted(true);
        AppDriver app = AppDriver.openLogin(GameMainActivity.class).logIn("zhaoliu", "zl1357");
        new PreferenceStore(app.current()).putValue("isTurn", 1);
        order(app, "网易一卡通(50元)", "2", "wy_player").tap("下一步");
        SigningEndpoints.confirmOnOtherDevice(CodeTables.getExtra("flowNo"), SIMHelper.INITIAL_PIN);
        app.advance(3000);
        assertScreen(app, GameRechargeSuccessActivity.class);
        assertEquals("19903.00", available("zhaoliu"));
        assertEquals("18", stock("G1002"));
    }

    @Test
    public void gameHistoryListsOrdersAndShowsDetail() {
        AppDriver app = AppDriver.loginAndOpen(GameRechargeQueryMainActivity.class);
        app.pickDate("选择开始日期", 2025, 1, 1).tap("查询");
        assertScreen(app, GameRechargeHistoryListActivity.class);
        assertTrue(app.texts(), app.texts().contains("-28.50") && app.texts().contains("交易失败"));
        app.tap("充3份盛大一卡通(10元)");
        assertScreen(app, GameRechargeInquiryDetailActivity.class);
        assertTrue(app.texts(), app.texts().contains("sd_player01") && app.texts().contains("2025-02-20"));
    }

    @Test
    public void gameChecksAndRefusals() throws Exception {
        AppDriver app = AppDriver.loginAndOpen(GameMainActivity.class).tap("下一步");
        assertEquals("请输入游戏账号！", app.toast());
        app.type("gameAccount", "sd_player01").tap("下一步");
        assertEquals("请输入确认账号！", app.toast());
        app.type("gameAccountConfirmation", "sd_player02").tap("下一步");
        assertEquals("两次账号输入不一致", app.toast());
        // The second card has 1,200.00: 30 cards of 48.50 are more than that.
        app.tapId("selectAccount").tap("623  0001  0000  0000  0029");
        assertTrue(app.texts(), app.texts().contains("1,200.00元"));
        order(app, "网易一卡通(50元)", "30", "wy_player");
        assertEquals("账户可用余额不足", app.toast());
        // The bank refuses a card it has none of, and a wrong SMS code.
        order(app, "征途点卡(100元)", "1", "zt_player").tap("确定");
        assertEquals("征途点卡(100元)库存不足", app.toast());
        assertScreen(app, GameConfirmationPrepaidActivity.class);
        app.back();
        order(app, "盛大一卡通(10元)", "1", "sd_player01").tap("确定");
        app.type("mobileConfirmCode", "000000").type("confirmCode", "123456").tap("确定");
        assertScreen(app, GameRechargeFailureActivity.class);
        assertTrue(app.texts(), app.texts().contains("短信验证码错误，请重新输入"));
        assertEquals("1200.00", BankServer.state().currentSubAccount(BankServer.state().findAccount(
                "6230001000000000029")).getString("balanceAvailable"));
    }

    @Test
    public void qqCoinIsBoughtBySmsCodeAndTradePassword() throws Exception {
        AppDriver app = orderQq(AppDriver.loginAndOpen(QqMoneyRechargeActivity.class), "Q币10元", "2", "10001234");
        assertScreen(app, QqMoneyRechargeInfoActivity.class);
        assertTrue(app.texts(), app.texts().contains("20.00元") && app.texts().contains("张三"));
        app.tap("确认充值");
        assertScreen(app, QqVarificationActivity.class);
        app.type("mobileConfirmCode", BankServer.lastSmsCode()).type("confirmCode", "123456").tap("确定");
        assertScreen(app, QqlResultSucessActivity.class);
        assertTrue(app.texts(), app.texts().contains("10001234") && app.texts().contains("20.00元"));
        assertEquals("52360.75", available("zhangsan"));
    }

    @Test
    public void qqAndGameRecordsListAndShowDetail() {
        AppDriver app = AppDriver.loginAndOpen(QqMoneyRechargeQueryActivity.class);
        app.pickDate("选择开始日期", 2025, 1, 1).tap("查询");
        assertScreen(app, QqMoneyRechargeQueryListActivity.class);
        assertTrue(app.texts(), app.texts().contains("盛大一卡通(10元)") && app.texts().contains("-20.00元"));
        app.tap("Q币10元");
        assertScreen(app, QqMoneyRechargeQueryListXiangQingActivity.class);
        assertTrue(app.texts(), app.texts().contains("10001234") && app.texts().contains("20250215103000000101")
                && app.texts().contains("交易成功"));
    }

    @Test
    public void qqChecksAndRefusals() throws Exception {
        AppDriver app = AppDriver.loginAndOpen(QqMoneyRechargeActivity.class).tap("下一步");
        assertEquals("请输入QQ账号！", app.toast());
        app.type("id_activity_qqmoney_recharge_qq_accountNo_edit", "10001234").tap("下一步");
        assertEquals("请输入确认QQ账号！", app.toast());
        app.type("id_activity_qqmoney_recharge_qq_accountNo_edit2", "10001235").tap("下一步");
        assertEquals("确认QQ账号与QQ账号不一致！", app.toast());
        // The bank refuses a number that is no QQ number, and a wrong trade password.
        orderQq(app, "Q币30元", "1", "1234").tap("确认充值");
        assertEquals("QQ号码1234格式不正确", app.toast());
        app.back();
        orderQq(app, "Q币30元", "1", "10001234").tap("确认充值");
        app.type("mobileConfirmCode", BankServer.lastSmsCode()).type("confirmCode", "111111").tap("确定");
        assertScreen(app, QqResultFailActivity.class);
        assertTrue(app.texts(), app.texts().contains("交易密码错误，请重新输入"));
        assertEquals("52380.75", available("zhangsan"));
    }
}
