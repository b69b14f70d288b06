/*
 * Validates the add-account form of SecurityAddDeleteSecondActivity and, once every check passes,
 * posts the account number, password and alias to "iosSavingCardAppend.do". The checks run in a
 * fixed order: account number, alias byte length, alias characters, password presence, then the
 * value of getOutput3(). The first check that fails shows its toast and stops. The reply goes to
 * AccountAddResponse, which leads on to AccountQueryResponse; that class rebuilds
 * CodeTables.history and finishes this screen.
 */
package com.bridetor.nxybank.app.securitycenter;

import android.view.View;

import com.common.base.DeviceInfo;
import com.common.base.HttpRequestManager;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.common.views.TextFilter;
import com.bridetor.nxybank.common.views.VersionUtil;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class AccountAddClickListener implements View.OnClickListener {
    /**
     * The response callbacks read this field through the listener to show toasts on this screen
     * and to finish it.
     */
    final SecurityAddDeleteSecondActivity activity;

    AccountAddClickListener(SecurityAddDeleteSecondActivity securityAddDeleteSecondActivity) {
        this.activity = securityAddDeleteSecondActivity;
    }

    @Override
    public void onClick(View arg0) {
        if (!"".equals(activity.accountNameEdit.getText().toString())
                && activity.accountNameEdit.getText().toString() != null) {
            // 添加别名
            activity.accountTitle = activity.aliasEdit.getText().toString();
            // getBytes uses the platform default charset, which is UTF-8 on Android. A Chinese
            // character counts as 3 bytes and an ASCII one as 1, so the range 3..18 matches the
            // toast's 1-6 Chinese or 3-18 other characters. For example, "ab" is 2 bytes and is
            // rejected, while a two-character Chinese alias is 6 bytes and passes.
            if (activity.accountTitle.getBytes().length >= 3
                    && activity.accountTitle.getBytes()
                    .length <= 18) {
                if (!TextFilter
                        .isAlphanumericChinese(activity.aliasEdit.getText().toString())) {
                    ToastUtils.showAltToast(
                            activity,
                            "您输入的内容，不能含有空格或特殊字符！");

                } else {
                    if (!"".equals(activity.passwordEdit.getOutput1())
                            && activity.passwordEdit.getOutput1() != null) {

                        // Any value below 6 shows the six-digit prompt. A value of 6 or more lets
                        // the request go out.
                        if (activity.passwordEdit.getOutput3() < 6) {
                            ToastUtils.showShortToast(
                                    activity, "请输入6位密码");
                        } else {
                            List<NameValuePair> params = new ArrayList<NameValuePair>();
                            params.add(new BasicNameValuePair("accountNo",
                                    activity.accountNameEdit.getText().toString()));
                            params.add(new BasicNameValuePair("password",
                                    activity.passwordEdit.getOutput1()));
                            params.add(new BasicNameValuePair("accountAlias",
                                    activity.aliasEdit.getText().toString()));
                            // Only checkCode, sent empty, goes into headers. deviceId and
                            // versionId are added to params alongside the form fields.
                            List<NameValuePair> headers = new ArrayList<NameValuePair>();
                            params.add(new BasicNameValuePair("deviceId",
                                    DeviceInfo.getDeviceId2(activity)));
                            params.add(new BasicNameValuePair("versionId", VersionUtil.getVersionId(activity)));
                            headers.add(new BasicNameValuePair("checkCode", ""));

                            // A new manager is made per click. Its reply goes to an
                            // AccountAddResponse built with this listener, so the response can
                            // reach the activity.
                            final HttpRequestManager manager = new HttpRequestManager();
                            manager.sendWithExtraParams(activity, "iosSavingCardAppend.do", params, headers);
                            manager.setResponseCallback(new AccountAddResponse(AccountAddClickListener.this));
                        }
                    } else {
                        ToastUtils.showShortToast(activity, "请输入密码");
                    }
                }

            } else {
                Logger.info("qgy", "长度："
                        + activity.accountTitle.getBytes().length);
                ToastUtils.showShortToast(
                        activity, "昵称设置1-6个汉字或3-18个字符");
            }
        } else {
            ToastUtils.showShortToast(activity, "请输入账号");
        }
    }
}
