/*
 * Fills the loan detail screen of PersonalLoanDetailActivity from one JSON reply, copying each
 * field into a text view, with amounts formatted by MoneyFormatter, dates by DateUtils and account
 * numbers by StringMasker.groupInFours.
 */
package com.bridetor.nxybank.app.personalloan;

import com.common.base.DateUtils;
import com.common.base.JsonCallback;
import com.common.base.MoneyFormatter;
import com.common.base.StringMasker;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class PersonalLoanDetailCallback2 implements JsonCallback {
    final PersonalLoanDetailActivity activity;
    PersonalLoanDetailCallback2(PersonalLoanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject ret) {
        try {
            // A null reply leaves every view unchanged and shows no message.
            if (ret != null) {
                Logger.info("qgy", "Loanret:" + ret);
                // Views are set one by one in this order; a missing key throws JSONException at
                // that point, so earlier views show the new values while later ones keep their
                // previous text.
                activity.loanAccountView.setText(StringMasker.groupInFours(ret.getString("loanAccountNo")));
                // loanAmount feeds both this view and loanTotalView below, and loanTypeDesc
                // likewise feeds two views further down.
                activity.loanAccountReView.setText(MoneyFormatter.formatCurrency(ret.getString("loanAmount")));
                activity.remainderAmountView.setText(MoneyFormatter.formatCurrency(ret.getString("loanBalance")));
                activity.loanDeadlineView.setText(DateUtils.formatDate(ret.getString("loanDueDate")));
                activity.repaymentAccountView.setText(StringMasker.groupInFours(ret.getString("paybackAccountNo")));
                activity.contractNumberView.setText(ret.getString("loanContractNo"));
                activity.loanTotalView.setText(MoneyFormatter.formatCurrency(ret.getString("loanAmount")));
                activity.loanPeriodView.setText(ret.getString("loanTerm"));
                activity.loanTimeView.setText(DateUtils.formatDate(ret.getString("loanDate")));
                activity.loanStatusView.setText(ret.getString("loanStateDesc"));
                // The rate string is shown as received with a percent sign appended, so "4.35"
                // becomes "4.35%".
                activity.annualRateView.setText(ret.getString("loanRate") + "%");
                activity.loanTypeView.setText(ret.getString("loanTypeDesc"));
                activity.loanTv1View.setText(ret.getString("loanTypeDesc"));
                activity.latticePointView.setText(ret.getString("loanBankName"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
           ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
        }
    }
}
