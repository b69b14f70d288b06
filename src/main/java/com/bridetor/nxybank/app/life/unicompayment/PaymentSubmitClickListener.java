/*
 * Validates the payment form, then asks the server for the fee details of the entered phone
 * number. Checks run in this order: phone field, chosen account, amount field, amount against the
 * available balance, then the 10 to 1000 range. The first failure shows a message and stops the
 * click. The request goes to iosFeeChargeQry.do, and its reply is handled by
 * FeeChargeResponseHandler, which reads this listener's owner.
 */
package com.bridetor.nxybank.app.life.unicompayment;

import android.text.TextUtils;
import android.view.View;

import com.common.base.AppConfig;
import com.common.base.HttpRequestManager;
import com.common.base.InputValidator;
import com.common.base.MoneyFormatter;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class PaymentSubmitClickListener implements View.OnClickListener {


    final UnicomPaymentMainActivity owner;

    PaymentSubmitClickListener(UnicomPaymentMainActivity owner) {
        this.owner = owner;
    }

    /**
     * This value is kept across clicks and refreshed only when payMessage is non-empty. Otherwise
     * the last parsed balance is used, or 0 before any balance was parsed.
     */
    private double balance;

    @Override
    public void onClick(View v) {
        if (!InputValidator.validateInput(owner, owner.phoneEdit, 0))
            return;
        if ("".equals(owner.accountSpinner.getText().toString())) {
            ToastUtils.showShortToast(owner, "请先选择账户");
            return;
        }

        //判断输入的金额不得大于账户余额（ps,卡内金额）
        if (!InputValidator.validateInput(owner, owner.amountEdit, 5))
            return;


        try {
            // A non-numeric amount or balance ends in the NumberFormatException branch below.
            final double payMoney = Double.parseDouble(owner.amountEdit.getText().toString());
            if (!TextUtils.isEmpty(owner.payMessage)) {
                balance = Double.parseDouble(owner.payMessage);
            }
            // The balance check comes before the range check. With a balance of 500, an amount of
            // 800 gets the balance message, while 5 passes this check and gets the range message.
            if (payMoney > balance) {
                ToastUtils.showShortToast(owner, "缴费金额不得大于账户余额。");
                return;
            }
            //判断是否是大于10元小于1000元
            if (payMoney < 10 || payMoney > 1000) {
                ToastUtils.showShortToast(owner, "缴费金额为10元-1000元");
                return;
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtils.showShortToast(owner, "缴费金额格式转换错误。");
            return;
        }

        {
            List<NameValuePair> nvps = new ArrayList<NameValuePair>();
            System.out.println("传递后台数据-----------------------------------");
            System.out.println("移动编号100010");
            System.out.println("电话" + owner.phoneEdit.getText().toString());
            System.out.println("备注为空");
            System.out.println("传递到下一界面参数如下-----------------------------------");
            System.out.println("accountNo" + owner.selectedAccount);
            System.out.println("accountName" + (String) ((Map) CodeTables.history.get(owner.selectedIndex)).get("accountName"));
            System.out.println("openBank" + owner.orderNo);
            System.out.println("msgDesc" + owner.phoneNumber);
            System.out.println("msgValue" + owner.feeAmount);
            System.out.println("payPhoneNumber" + owner.phoneEdit.getText().toString());
            System.out.println("payMoney" + MoneyFormatter.formatCurrency(owner.amountEdit.getText().toString()));
            // feeCode is a fixed value, feeNo is the phone number typed in, and backup1 is sent
            // empty.
            nvps.add(new BasicNameValuePair("feeCode", "100020"));
            nvps.add(new BasicNameValuePair("feeNo", owner.phoneEdit.getText().toString()));
            nvps.add(new BasicNameValuePair("backup1", ""));


            String appId = AppConfig.getAppId();
            // branchId is the first four characters of the app id, which must be at least four
            // characters long or substring throws.
            String branchId = appId.substring(0, 4);
            nvps.add(new BasicNameValuePair("branchId", branchId));
            final HttpRequestManager hrm = new HttpRequestManager();
            hrm.send(owner, "iosFeeChargeQry.do", nvps);
            hrm.setResponseCallback(new FeeChargeResponseHandler(this));
        }
    }
}
