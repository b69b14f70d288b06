/*
 * Validates the transfer form and posts it to iosExternalTransferSubmit.do, with
 * TransferResponseHandler taking the reply. The checks run in a fixed order and stop at the first
 * failure: payee name, receiving account, bank choice, amount format, amount ceiling and purpose
 * list. The payer fields come from the signed account that the account pager last selected, and
 * the amount decides both the urgent flag and the transfer channel.
 */
package com.bridetor.nxybank.app.inter;

import android.view.View;
import android.view.View.OnClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.common.base.HttpRequestManager;
import com.common.base.InputValidator;
import com.common.base.MoneyFormatter;
import com.common.config.CodeTables;
import com.bridetor.nxybank.common.session.AccountStore;
import com.common.view.ToastUtils;

/**
 * 转账提交按钮点击监听器
 *
 */
class TransferSubmitListener implements OnClickListener {
    
    final InterActivity activity;
    
    TransferSubmitListener(InterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // 校验数据合法性
        if (!InputValidator.validateInputNamed(activity, activity.accNameInput, 9, "账户名称")) {
            return;
        } else if (!InputValidator.validateInputNamed(activity, activity.recAccountInput, 3, "收款账号")) {
            return;
        } else if("".equals(activity.recAccountOpenBankView.getText().toString())){
        	ToastUtils.showShortToast(activity, "请选择开户行！");
        	return;
        } else if (!InputValidator.validateInputNamed(activity, activity.payAmountInput, 5, "转账金额")) {
            return;
        } else if (Double.valueOf(activity.payAmountInput.getText().toString()).doubleValue() > 999999999999D) {
            ToastUtils.showShortToast(activity, "转账金额不能超过999,999,999,999.00元！");
            return;
        } else if (activity.payUseSpinner.getAdapter().isEmpty()) {
            ToastUtils.showShortToast(activity, "请选择用途！");
            return;
        }
        // 组装上送请求参数
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        // Only the amount that is sent goes through MoneyFormatter.stripCommas; the threshold
        // checks below parse the raw field text.
        parameters.add(new BasicNameValuePair("payAmount", MoneyFormatter.stripCommas(activity.payAmountInput.getText().toString())));
        parameters.add(new BasicNameValuePair("recAccount", activity.recAccountInput.getText().toString()));
        parameters.add(new BasicNameValuePair("recAccountName", activity.accNameInput.getText().toString()));
        parameters.add(new BasicNameValuePair("recAccountOpenBank", activity.recAccountOpenBankView.getText().toString()));
        parameters.add(new BasicNameValuePair("unionBankNo", (String)CodeTables.registry.get("unionBankNo")));//收款银行联行号
        // Payer details come from the signed account at CodeTables.count, which
        // AdPageChangeListener sets to the selected account page.
        Map payer = (Map) AccountStore.getSignedAccounts().get(CodeTables.count);
        parameters.add(new BasicNameValuePair("payAccount", (String) payer.get("accountNo")));
        // 如勾选加急，加急标志为1；如加急未勾选，加急标志为0；如转账金额大于等于50000，加急标志为1
        if (activity.urgentFlagToggle.isChecked()
                || Double.valueOf(activity.payAmountInput.getText().toString()).doubleValue() >= 50000) {
            // Reached for 50000 even with the toggle off; 30000 lands here only when the toggle is
            // checked.
            parameters.add(new BasicNameValuePair("urgentFlag", "1"));
        } else {
            parameters.add(new BasicNameValuePair("urgentFlag", "0"));
        }
        // At 50000 or more, the urgent toggle is also forced on and locked.
        if (Double.valueOf(activity.payAmountInput.getText().toString()).doubleValue() >= 50000) {
            // Nothing in this listener re-enables the toggle, so it stays locked if the amount is
            // lowered afterwards.
            activity.urgentFlagToggle.setChecked(true);
            activity.urgentFlagToggle.setEnabled(false);
        }
        // 转账通道标志：转账金额大于等于50000，转账通道标志为2，小于50000，转账通道标志为1
        if (Double.valueOf(activity.payAmountInput.getText().toString()) >= 50000) {
            // For example, 50000 gives channel 2 and 49999.99 gives channel 1, matching the value
            // InquirySubmitListener recomputes.
            parameters.add(new BasicNameValuePair("channelFlag", "2"));
        } else {
            parameters.add(new BasicNameValuePair("channelFlag", "1"));
        }
        parameters.add(new BasicNameValuePair("customerName", CodeTables.getExtra("customerNameCN")));
        parameters.add(new BasicNameValuePair("accountOpenBankName", (String) payer.get("branchName")));
        parameters.add(new BasicNameValuePair("accountOpenBank", (String) payer.get("openBranch")));
        parameters.add(new BasicNameValuePair("payUse", (String)activity.payUseSpinner.getSelectedItem()));
        parameters.add(new BasicNameValuePair("payRem", activity.payRemInput.getText().toString()));
        // registMedium is sent here but is not carried into the later steps by the response
        // handler.
        parameters.add(new BasicNameValuePair("registMedium",  (String) payer.get("registMedium")));
        HttpRequestManager requestManager = new HttpRequestManager();
        requestManager.send(activity, "iosExternalTransferSubmit.do", parameters);
        // The handler keeps this listener and reads the form fields through its activity when the
        // reply arrives, so it sees the values present at that moment.
        requestManager.setResponseCallback(new TransferResponseHandler(this));
    }
}
