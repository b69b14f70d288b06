/*
 * Validates the change-password form and, when it passes, posts the old, new and repeated
 * passwords, the captcha and the version id to iosLogonPwdModify.do. Checks run in this order: old
 * password, new password, repeat, non-empty captcha, then new equals repeat, and the first failure
 * stops the chain. The response goes to ChangePasswordResultCallback, which reaches the activity
 * through this listener's activity field.
 */
package com.bridetor.nxybank.app.securitycenter;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import com.common.base.HttpRequestManager;
import com.common.base.InputValidator;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.common.views.VersionUtil;

class ChangePasswordClickListener implements View.OnClickListener {
    final SecurityChangePasswordActivity activity;

    ChangePasswordClickListener(SecurityChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each password field is checked by InputValidator.validateInput with mode 7; a false
        // result on the old or repeated password gets no message from this method, unlike the new
        // password.
        if (InputValidator.validateInput(activity, activity.oldPasswordEdit,
                7)) {
            if (InputValidator.validateInput(activity, activity.newPasswordEdit,
                    7)) {
                if (InputValidator.validateInput(activity, activity.repeatPasswordEdit,
                        7)) {
                    // 判断验证码是否为空
                    if ("".equals(activity.captchaEdit.getText().toString())) {
                        activity.captchaEdit.requestFocus();
                        ToastUtils.showShortToast(activity, "请输入验证码！");
                    } else {
                        // The captcha is only checked for emptiness, and the new and repeated
                        // passwords must match exactly, so a trailing space makes them differ.
                        if (!activity.newPasswordEdit.getText().toString().equals(
                                activity.repeatPasswordEdit.getText().toString())) {
                            ToastUtils.showShortToast(activity, "新密码两次输入不一致");
                        } else {

                            List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
                            params.add(new BasicNameValuePair("oldPassowrd", activity.oldPasswordEdit.getText()
                                    .toString()));
                            params.add(new BasicNameValuePair("newPassword", activity.newPasswordEdit.getText()
                                    .toString()));
                            params.add(new BasicNameValuePair("reNewPassword", activity.repeatPasswordEdit.getText()
                                    .toString()));
                            params.add(new BasicNameValuePair("checkCode", activity.captchaEdit.getText().toString()));
                            params.add(new BasicNameValuePair("versionId", VersionUtil
                                    .getVersionId(activity)));
                            HttpRequestManager request = new HttpRequestManager();
                            request.send(activity, "iosLogonPwdModify.do", params);
                            request.setResponseCallback(new ChangePasswordResultCallback(this));
                        }
                    }
                }
            } else {
                // Reached only when the new password fails validateInput; this toast uses the
                // application context rather than the activity.
                ToastUtils.showShortToast(activity.getApplicationContext(), "密码设置过于简单,请重新设置");
            }
        }
    }
}
