/*
 * Sends the text of the reservation-info field on SecurityReservationInfoActivity as
 * "settingValue" to "iosCustSetting.do", with SaveCustomerMessageResponse handling the reply. An
 * empty field only shows a prompt. The text goes out untrimmed, while the response compares the
 * echoed value against the trimmed text.
 */
package com.bridetor.nxybank.app.securitycenter;

import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.view.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class SaveCustomerMessageClickListener implements View.OnClickListener {
    final SecurityReservationInfoActivity activity;
    SaveCustomerMessageClickListener(SecurityReservationInfoActivity reservactivity) {
        this.activity = reservactivity;
    }

    @Override
    public void onClick(View v) {
        // A null edit field also falls through to the prompt instead of failing.
        if (activity.reservInfoEdit != null && !activity.reservInfoEdit.getText().toString().equals("")) {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("settingValue", activity.reservInfoEdit
                    .getText().toString()));
            final HttpRequestManager manager = new HttpRequestManager();
            manager.send(activity, "iosCustSetting.do", params);
            manager.setResponseCallback(new SaveCustomerMessageResponse(this));
        } else {
            ToastUtils.showShortToast(activity, "请输入预留信息");
        }
    }
}
