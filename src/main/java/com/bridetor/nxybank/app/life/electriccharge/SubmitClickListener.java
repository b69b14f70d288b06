/*
 * Validates the main screen and sends the bill query. The checks run in order (city chosen,
 * supplier chosen, account number of 5 to 13 characters), with one toast for the first failure. It
 * then sends the fee code, the account number and two parts of the selected supplier code to
 * iosFeeChargeQry.do. ChargeQueryCallback opens the confirmation screen from the reply.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.common.base.HttpRequestManager;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import org.apache.http.message.BasicNameValuePair;

class SubmitClickListener implements View.OnClickListener {

    final ElectricChargeMainActivity mainActivity;

    SubmitClickListener(ElectricChargeMainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClick(View view) {
        if ("".equals(mainActivity.citySpinner.getText().toString()) || mainActivity.citySpinner.getText().toString() == null) {
            ToastUtils.showShortToast(mainActivity, "请先选择城市");
        } else {
            // CityInfoCallback blanks the supplier text whenever a non-empty list arrives for a
            // new city, so this check also catches a supplier picked before the city changed.
            if ("".equals(mainActivity.powerSupplySpinner.getText().toString()) || mainActivity.powerSupplySpinner.getText().toString() == null) {
                ToastUtils.showShortToast(mainActivity, "请先选择供电局");
            } else {
                // Only the length is checked: 5 to 13 characters pass, while 4 or 14 fail.
                if (mainActivity.electricNumberEdit.getText().toString().equals("")) {
                    ToastUtils.showShortToast(mainActivity, "请输入用电户号！");
                } else if (mainActivity.electricNumberEdit.getText().toString().length() < 5
                        || mainActivity.electricNumberEdit.getText().toString().length() > 13) {
                    ToastUtils.showShortToast(mainActivity, "缴费用电户号为5至13位数字！");
                } else {
                    // selectedPowerSupply must be non-null and contain "|". backup1 takes the text
                    // after the last "|" and backup2 the text before the first, so "12|34|56"
                    // gives backup1 "56" and backup2 "12". With no "|", the backup2 substring end
                    // of -1 throws.
                    List params = new ArrayList();
                    // 缴费类型代码
                    params.add(new BasicNameValuePair("feeCode",
                                                      "100052"));
                    // 户号
                    params.add(new BasicNameValuePair("feeNo",
                                                      mainActivity.electricNumberEdit.getText().toString()));
                    // 供电局No
                    params.add(new BasicNameValuePair("backup1",
                                                      mainActivity.selectedPowerSupply.substring(mainActivity.selectedPowerSupply.lastIndexOf("|")
                                                              +
                                                              1,
                                                              mainActivity.selectedPowerSupply.length())));
                    // 城市No
                    params.add(new BasicNameValuePair("backup2",
                                                      mainActivity.selectedPowerSupply.substring(0,
                                                              mainActivity.selectedPowerSupply.indexOf("|"))));
                    Logger.info("dev_a",
                            "下一步接口backup1" + mainActivity.selectedPowerSupply.substring(mainActivity.selectedPowerSupply.lastIndexOf("|") + 1,
                                    mainActivity.selectedPowerSupply.length()));
                    Logger.info("dev_a",
                            "下一步接口backup2" + mainActivity.selectedPowerSupply.substring(0, mainActivity.selectedPowerSupply.indexOf("|")));

                    HttpRequestManager queryRequest = new HttpRequestManager();
                    queryRequest.send(mainActivity,
                            "iosFeeChargeQry.do", params);
                    queryRequest.setResponseCallback(new ChargeQueryCallback(this));
                }
            }
        }
    }

}
