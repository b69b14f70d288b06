/*
 * Casts msg.obj to a Result, the type ResetPassQueryTask sends, after dismissing any showing
 * loading dialog. Codes "00" and "01" both call CodeTables.setDebugMode(false), clear the activity
 * stack and toast either a mismatch or a success message; only "01" also finishes the activity.
 * Any other code leaves the screen as it is.
 */
package com.bridetor.nxybank.mitavik.app.scan;

import android.os.Handler;
import android.os.Message;

import com.common.base.ActivityStack;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.mitavik.bakapp.Result;

class ResetPassHandler extends Handler {
    final ActivityScanResetPass activity;

    ResetPassHandler(ActivityScanResetPass activity) {
        this.activity = activity;
    }

    @Override
    public void  handleMessage(Message msg) {
        super.handleMessage(msg);
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }

        Result result = (Result)msg.obj;

        if ("00".equals(result.getCode())) {

            CodeTables.setDebugMode(false);
            ActivityStack.getInstance().clearAll();
            ToastUtils.showAltToast(activity, "V盾与客户信息不匹配，无法重置。");

        }else if ("01".equals(result.getCode())) {
            CodeTables.setDebugMode(false);
            ActivityStack.getInstance().clearAll();
            ToastUtils.showAltToast(activity, "V盾密码重置成功，请重新登陆！");

            activity.finish();
        }
    }
}
